/*
 * Returns the strings joined in sorted order, for use in a signature.
 */
package jalroza.com.zhiyue.utils;

import java.util.Arrays;

public class StringUtil {

    /**
     * 参数排序后拼接, 用于签名
     */
    public static String stringSort(String[] array) {
        String[] sorted = array.clone();
        // The copy is sorted in case-sensitive String order, so "B" comes before "a", and the
        // caller's array keeps its own order.
        Arrays.sort(sorted);
        StringBuilder builder = new StringBuilder();
        for (String s : sorted) {
            builder.append(s);
        }
        return builder.toString();
    }
}
