// Plain stand-in for Umeng's analytics service (not rebuilt): errors are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void reportError(Context context, Throwable e) {
        Log.e("MobclickAgent", "reportError", e);
    }
}
