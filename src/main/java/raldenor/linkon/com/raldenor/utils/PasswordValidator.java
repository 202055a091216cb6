/*
 * Checks a password's length and character mix with one regular expression, and checks an identity
 * card number either by format alone (15 digits) or by format plus a weighted check character (18
 * characters).
 */
package raldenor.linkon.com.raldenor.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 密码与身份证号校验
 */
public class PasswordValidator {

    /**
     * 6-16位，字母和数字组合（两者都要有）
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    /**
     * 17 digits followed by a digit or X, in either case.
     */
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    /**
     * The 15-digit form is accepted on format alone, with no check character.
     */
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Null or empty gives false. The pattern needs at least one digit and one ASCII letter and
     * allows nothing else; for example, "abc123" passes and "abcdef" fails.
     */
    public static boolean isValid(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    /**
     * 18位（含末位校验码）或15位身份证号
     */
    public static boolean isValidIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        if (ID_CARD_15.matcher(idCard).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(idCard).matches()) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight and summed. sum % 11 then
        // indexes CHECK_CODES; for example, a remainder of 2 requires 'X'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // toUpperCase lets a lowercase x match the 'X' entry.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
