/*
 * Converts hex text to bytes and derives a long from a string's MD5. hexToLong hashes with
 * HashUtils.md5Hex, decodes the resulting hex with hexToBytes, and reads the first 8 bytes as a
 * long.
 */
package raldenor.linkon.com.raldenor.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Hex编解码
 */
public final class HexCodec {

    /**
     * Accepts only digits and uppercase A to F and throws IllegalArgumentException for anything
     * else, which is why hexToBytes uppercases its input first.
     */
    private static int hexDigitValue(char digit) {
        if (digit >= '0' && digit <= '9') {
            return digit - '0';
        } else if (digit >= 'A' && digit <= 'F') {
            return digit - 'A' + 10;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 对字符串取MD5，并将前8个字节转为非负long
     */
    public static long hexToLong(String metric) {
        String md5 = HashUtils.md5Hex(metric);

        byte[] bytes = hexToBytes(md5);
        ByteBuffer buff = ByteBuffer.allocate(128);
        buff.put(bytes, 0, bytes.length);
        ((Buffer) buff).flip();
        // After the flip, getLong reads the first 8 of the 16 digest bytes in big-endian order,
        // and Math.abs drops the sign.
        return Math.abs(buff.getLong());
    }

    /**
     * 十六进制字符串转byte[]
     */
    public static byte[] hexToBytes(String hex) {
        byte[] result = null;

        // Null, empty or whitespace-only input returns null.
        if (isBlank(hex)) {
            return result;
        }
        int len = hex.length();
        if (len % 2 != 0) {
            // Odd-length input gets a leading zero, so "ABC" becomes "0ABC" and decodes to the two
            // bytes 0x0A and 0xBC.
            hex = "0" + hex;
            len++;
        }

        hex = hex.toUpperCase();
        char[] tmp = hex.toCharArray();
        result = new byte[len >> 1];

        for (int i = 0; i < len; i = i + 2) {
            result[i >> 1] = (byte) ((hexDigitValue(tmp[i]) << 4) | hexDigitValue(tmp[i + 1]));
        }
        return result;
    }

    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        boolean isWhitespace = true;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                isWhitespace = false;
                break;
            }
        }
        return isWhitespace;
    }
}
