/*
 * Reads navigation bar facts from the platform's own resources, and can keep a view's height equal
 * to the bottom of the window's visible area. The two lookups find resources by name in the
 * android package. assistActivity adds a global layout listener that is never removed.
 */
package jalroza.com.zhiyue.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class PhoneSystemManager {

    /**
     * 虚拟导航栏适配
     */
    public static class AndroidWorkaround {

        public static boolean checkDeviceHasNavigationBar(Context context) {
            Resources res = context.getResources();
            // getIdentifier returns 0 when the resource does not exist, so such a device reports
            // no bar instead of throwing.
            int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
            return id > 0 && res.getBoolean(id);
        }

        public static int getVirtualBarHeigh(Context context) {
            Resources res = context.getResources();
            int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
            // The result is in pixels, or 0 if the dimension is not defined.
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        //内容区高度跟随可见区域
        public static void assistActivity(final View content) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    content.getWindowVisibleDisplayFrame(r);
                    // When the keyboard opens, the visible bottom moves up and the view shrinks to
                    // end above it. Checking before setting avoids a layout request on every pass,
                    // since each request triggers this listener again.
                    if (content.getLayoutParams().height != r.bottom) {
                        content.getLayoutParams().height = r.bottom;
                        content.requestLayout();
                    }
                }
            });
        }
    }
}
