/*
 * Builds a plain loading dialog, sends one user-behaviour event to the server as JSON, and tests
 * whether a timestamp falls on the current local day. DialogCallback shows this dialog during
 * requests. upUserInfo builds its record from MyApplication's uid and PID plus its own arguments,
 * and posts it through HttpManager.UPinfo.
 */
package jalroza.com.zhiyue.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.bean.DefaultMsg;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.http.HttpManager;

public class Utils {

    /**
     * 加载中对话框
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(msg);
        layout.addView(textView);
        // The dialog keeps the platform's default window and its cancelable flag; DialogCallback
        // turns cancelable off.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * 上传用户行为: 一条事件
     *
     * @param event 行为编号
     * @param page  页面编号
     */
    public static void upUserInfo(Activity activity, int event, int page, String bookid, String chapterid,
                                  String content, String remark) {
        try {
            JSONObject json = new JSONObject();
            json.put("userid", MyApplication.uid);
            json.put("pid", MyApplication.PID);
            json.put("event", event);
            json.put("page", page);
            json.put("bookid", bookid);
            json.put("chapterid", chapterid);
            json.put("content", content);
            json.put("remark", remark);
            // Device local time in 24-hour form, so 2 pm is written as hour 14.
            json.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // onSuccess is empty, so the reply is parsed and then dropped.
            HttpManager.UPinfo(activity, json.toString(), new JsonCallback<DefaultMsg>() {
                @Override
                public void onSuccess(Response<DefaultMsg> response) {
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent and the error is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 是否是今天 (yyyy-MM-dd HH:mm:ss)
     */
    public static boolean IsToday(String time) throws ParseException {
        // Both dates are reduced to their day in the default time zone, so the time of day is
        // ignored: 23:59:59 on the previous day and 00:00:00 today count as different days. A
        // string that cannot be parsed throws ParseException to the caller.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        return day.format(date).equals(day.format(new Date()));
    }
}
