/*
 * Keeps process-wide state in static fields. onCreate initializes the OkGo client and HttpManager,
 * then loads uid, Isman, IsWXuser and PID from SpUtils so that screens can read them directly, as
 * each request does with MyApplication.uid.
 */
package jalroza.com.zhiyue;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;

import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.SpUtils;

public class MyApplication extends Application {
    public static Context context;
    public static String uid;
    public static boolean islooking;
    public static boolean Isman;
    //自动订阅: readcontent 的 type
    public static int isZD;
    public static boolean IsWXuser;
    public static String PID;
    public static boolean ISSHIWU;
    public static String isNewUser = "0";
    public static int counter;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        OkGo.getInstance().init(this);
        HttpManager.init(this);
        uid = SpUtils.getString("userid");
        // Isman comes from the "sex" key. BangdanActivity sends channel "1" when it is true and
        // "2" otherwise.
        Isman = SpUtils.getBoolean("sex");
        IsWXuser = SpUtils.getBoolean(Cfg.IsWXuser);
        PID = SpUtils.getString("pid");
    }
}
