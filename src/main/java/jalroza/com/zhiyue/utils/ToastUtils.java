/*
 * Shows a short toast; makeShortToast is only another name for showShortText. Call it from a
 * thread with a Looper, usually the main one.
 */
package jalroza.com.zhiyue.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void makeShortToast(Context context, String text) {
        showShortText(context, text);
    }
}
