/*
 * Computes MD5 digests and renders them as uppercase hex text. md5Hex runs the bytes through
 * digest and then toHexString, and each stage yields null for null or empty input, so an empty
 * string yields null rather than a hex value.
 */
package raldenor.linkon.com.raldenor.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 保存需要用到的加密算法的字符串
 *
 */
public final class HashUtils {
    /**
     * DES
     */
    public static String desTransformation = "DES/ECB/NoPadding";
    /**
     * Triple DES
     */
    public static String desedeTransformation = "DESede/ECB/NoPadding";
    /**
     * AES
     */
    public static String aesTransformation = "AES/ECB/NoPadding";

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * MD5计算
     */
    public static String md5Hex(String content) {
        // getBytes() with no argument uses the platform default charset, so non-ASCII text can
        // hash differently if that charset differs.
        return md5Hex(content.getBytes());
    }

    /**
     * MD5计算
     */
    public static String md5Hex(byte[] content) {
        return toHexString(md5(content));
    }

    /**
     * MD5计算
     */
    public static byte[] md5(byte[] content) {
        return digest(content, "MD5");
    }


    /**
     * Returns null for null or empty content and also when the algorithm is not available, after
     * printing the stack trace.
     */
    private static byte[] digest(byte[] content, String algorithm) {
        byte[] ret = null;
        if ((content == null) || (content.length <= 0)) {
            return ret;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(content);
            ret = digest.digest();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    private static String toHexString(byte[] b) {
        String hex = null;

        if (b != null) {
            final int len = b.length;
            if (len > 0) {
                // Each byte becomes two characters, so the buffer is twice the input length; 16
                // MD5 bytes give 32 characters.
                char[] buf = new char[len << 1];
                for (int i = 0, j = 0; i < len; ++i) {
                    // The mask after the shift drops sign-extended bits from negative bytes: byte
                    // 0xA7 gives high nibble 10 → 'A' and low nibble 7 → '7', so "A7".
                    buf[j++] = HEX_DIGITS[(b[i] >>> 4) & 0x0f];
                    buf[j++] = HEX_DIGITS[b[i] & 0x0f];
                }
                hex = new String(buf);
            }
        }
        return hex;
    }

}
