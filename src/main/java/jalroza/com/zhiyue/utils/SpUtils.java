/*
 * Reads and writes single values in the private preferences file "config". Writes use apply, so
 * they update memory at once and reach disk in the background. A missing key reads as null for a
 * string and false for a boolean; ints can be written but not read here.
 */
package jalroza.com.zhiyue.utils;

import android.content.Context;
import android.content.SharedPreferences;

import jalroza.com.zhiyue.MyApplication;

public class SpUtils {

    private static SharedPreferences sp() {
        // Every call fails if MyApplication.context is still null.
        return MyApplication.context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }
}
