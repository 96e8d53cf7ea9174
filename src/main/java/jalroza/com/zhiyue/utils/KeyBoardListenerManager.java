/*
 * Makes the activity's window resize its content when the soft keyboard opens. It registers no
 * listener; nothing changes until init sets SOFT_INPUT_ADJUST_RESIZE on the window.
 */
package jalroza.com.zhiyue.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 软键盘弹出时内容区随之缩放
 */
public class KeyBoardListenerManager {
    private final Activity activity;

    private KeyBoardListenerManager(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListenerManager newInstance(Activity activity) {
        return new KeyBoardListenerManager(activity);
    }

    public void init() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
