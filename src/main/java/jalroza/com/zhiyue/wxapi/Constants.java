/*
 * Holds two static string constants for the wxapi package: an app id and a secret.
 */
package jalroza.com.zhiyue.wxapi;

public class Constants {
    public static final String APP_ID = "wx00zhiyue0000000";
    public static final String WX_APPSecret = "WX_SECRET_PLACEHOLDER";
}
