/*
 * String constants shared across the app; IsWXuser doubles as a stored preference key.
 */
package jalroza.com.zhiyue;

public class Cfg {
    //渠道号
    public static final String CHANNELNAME = "zhiyue";
    public static final String PACKAGENAME = "packagename";
    public static final String IsWXuser = "IsWXuser";
}
