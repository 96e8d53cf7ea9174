/*
 * Handles JPush broadcasts. Each broadcast restarts PushService, then onReceive dispatches by
 * action: a received notification has its extra JSON scanned for an orderId, and an opened
 * notification may launch BookdetailsActivity for a book picked from the extra JSON and the
 * MyApplication.Isman flag. Any other action only restarts the service.
 */
package jalroza.com.zhiyue.callback;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.service.PushService;

import java.util.HashMap;

import jalroza.com.zhiyue.Cfg;
import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.activity.BookdetailsActivity;

import org.json.JSONObject;

public class NotificationBroadcast extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    private String sex;
    private String bookid_man;
    private String bookid_woman;

    private static final String TYPE_ANOTHER = "13";
    private static final String TYPE_THIS = "12";
    private String packagename;

    private HashMap<String, String> map = new HashMap<String, String>();
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The service is started on every broadcast, before the action is checked.
        context.startService(new Intent(context, PushService.class));
        // The NotificationManager is fetched once per receiver instance and then reused.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            openNotification(context, bundle);
        }
    }

    /**
     * 接收到通知时
     *
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        JSONObject extraJson = null;

        /**
         * 通过 jpush web portal,传递自定义参数，
         * 当手机端收到这个推送时，已经可以解析自定义参数了
         */
        try {
            // A missing or malformed extra makes the JSONObject constructor throw; the exception
            // is only printed, so nothing is stored.
            extraJson = new JSONObject(extra);
            if (extraJson.has("orderId")) {
                String orderId = extraJson.getString("orderId");
                // The orderId is kept in the instance map and replaces any earlier value under
                // that key.
                map.put("orderId", orderId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户点击通知后
     *
     * @param context
     * @param bundle
     */
    private void openNotification(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(extra);
            jsonObject.optString("myKey");
            jsonObject.optString("bookid");
            // optString returns an empty string for absent keys, so the isEmpty checks below treat
            // a missing id as not set.
            bookid_man = jsonObject.optString("bookid_man");
            bookid_woman = jsonObject.optString("bookid_woman");
            packagename = jsonObject.optString(Cfg.PACKAGENAME);
            sex = jsonObject.optString("sex");
        } catch (Exception e) {
            // Unparseable extra JSON ends handling with no activity launched.
            return;
        }

        // Only sex equal to "1" leads to navigation; any other value or a missing key stops here.
        if (!TextUtils.isEmpty(sex) && TextUtils.equals(sex, "1")) {

            // MyApplication.Isman picks the id: true uses bookid_man, false uses bookid_woman. If
            // the picked id is empty nothing starts, even when the other id is set.
            if (!TextUtils.isEmpty(bookid_man) && MyApplication.Isman) {
                Intent mIntent = new Intent(context, BookdetailsActivity.class);
                mIntent.putExtra("bookid", bookid_man);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver
                // context rather than an Activity.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (!TextUtils.isEmpty(bookid_woman) && !MyApplication.Isman) {
                Intent mIntent = new Intent(context, BookdetailsActivity.class);
                mIntent.putExtra("bookid", bookid_woman);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            }
        }
    }


}
