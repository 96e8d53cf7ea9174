/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 uppercase hex digits.
 */
package jalroza.com.zhiyue.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /**
     * 32位大写MD5
     */
    public static String parseStrToMd5U32(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes exactly two zero-padded digits; for example, 10 gives 0A.
                builder.append(String.format("%02X", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // A checked failure is rethrown unchecked. A null input also ends here, because
            // getBytes throws inside the try.
            throw new IllegalStateException(e);
        }
    }
}
