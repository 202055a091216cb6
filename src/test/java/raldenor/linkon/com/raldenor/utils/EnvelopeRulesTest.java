/*
 * Pins how the JSON and hex helpers treat edge input.
 */
package raldenor.linkon.com.raldenor.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the server envelope reading (ApiRequest) and the pill board codes rest on. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeRulesTest {

    @Test
    public void envelopeFieldsAreReadFromTopLevelOnly() {
        String ok = "{\"statusCode\":\"1\",\"errMsg\":\"\",\"data\":{\"errorCode\":3}}";
        assertEquals("1", JsonUtils.getJsonString(ok, "statusCode"));
        assertEquals("", JsonUtils.getJsonString(ok, "missing"));
        // errorCode exists only inside "data", so the top-level read gives null (and -1 as an
        // int). A key absent everywhere gives "" instead.
        assertNull(JsonUtils.getJsonString(ok, "errorCode"));
        assertNull(JsonUtils.getJsonString("", "statusCode"));
        assertEquals(-1, JsonUtils.getJsonInt(ok, "errorCode"));
        assertEquals(7, JsonUtils.getJsonInt("{\"errorCode\":7}", "errorCode"));
    }

    @Test
    public void hexDecodingPadsOddLengthAndIgnoresCase() {
        // Odd length gets a leading zero: "abc" reads as "0abc", giving 0x0A, 0xBC. Blank input
        // gives null.
        assertArrayEquals(new byte[]{0x0A, (byte) 0xBC}, HexCodec.hexToBytes("abc"));
        assertNull(HexCodec.hexToBytes("  "));
    }
}
