/*
 * Lets a new user pick a sex, registers them with the server as a non-WeChat user, and then opens
 * the main screen. A tap on one of the two layout areas reaches onViewClicked, which passes "1" or
 * "2" to goMain and records the choice in MyApplication and SpUtils. goMain sends the request
 * through HttpManager. Only a response whose status is "000" leads to storing the returned user
 * fields, starting MainActivity, setting session values on MyApplication, writing the user id to a
 * file on external storage and closing this screen.
 */
package jalroza.com.zhiyue.activity;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import jalroza.com.zhiyue.Cfg;
import jalroza.com.zhiyue.MainActivity;
import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.bean.UserInfo;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.BookUtil;
import jalroza.com.zhiyue.utils.FileUtils;
import jalroza.com.zhiyue.utils.SpUtils;
import jalroza.com.zhiyue.wxapi.Constants;

public class SaxchooseActivity extends BaseActivity {

    @Override
    protected void initListener() {

    }

    //1男
    private void goMain(String sex) {
        api = "Book_newuser_servlet";
        String channel = Cfg.CHANNELNAME;
        String appid = Constants.APP_ID;
        // The sex value ("1" for the man choice, "2" for the woman choice) is sent along with the
        // channel name and app id.
        HttpManager.getNormaluserinfo(mActivity, api, channel, appid, sex, new JsonCallback<UserInfo>() {
            @Override
            public void onSuccess(Response<UserInfo> response) {
                if (response != null) {
                    UserInfo body = response.body();
                    // A null response, a null body or any status other than "000" leaves the user
                    // on this screen with nothing stored.
                    if (body != null && body.getStatus().equals("000")) {
                        int userid = body.getUserid();
                        SpUtils.putString("userid",userid+"");
                        MyApplication.uid = userid+"";
                        SpUtils.putInt("topUpDian", body.getTopUpDian());
                        int fee = body.getFee();
                        String nickname = body.getNickname();
                        SpUtils.putString("start_time", body.getStart_time() + "");
                        String headimgurl = body.getHeadimgurl();
                        int topUpDian = body.getTopUpDian();

                        SpUtils.putString("userid", userid + "");
                        SpUtils.putString("fee", fee + "");
                        SpUtils.putString("nickname", nickname);
                        SpUtils.putString("headimgurl", headimgurl + "");
                        SpUtils.putString("topUpDian", topUpDian + "");

                        // Marks the account as not a WeChat login, both in memory and in stored
                        // preferences.
                        MyApplication.IsWXuser =  false ;
                        SpUtils.putBoolean(Cfg.IsWXuser, false);
                        Intent intent =new Intent(SaxchooseActivity.this,MainActivity.class);
                        startActivity(intent);
                        //页面打开一个shiwuid
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                        String time = format.format(date);
                        // Math.random() is in [0,1), so the factor is in [1,10) and the result is
                        // a 4-digit number from 1000 to 9999; for example, 0.5 gives 5.5 * 1000 =
                        // 5500.
                        int number = (int) ((Math.random() * 9 + 1) * 1000);
                        // The id is the uid, then the 14-digit yyyyMMddHHmmss stamp, then the
                        // random number; uid "42" with 5500 gives "42", the stamp, and then
                        // "5500".
                        MyApplication.PID = MyApplication.uid + time + number;
                        MyApplication.ISSHIWU =  false ;
                        /*标记为新用户*/
                        MyApplication.isNewUser =  "1" ;
                        Log.e("shiwuid", "shiwuid="+MyApplication.PID);

                        //保存id
                        try {
                            // The old file is deleted first so that it holds only the new id. Any
                            // exception from either call is caught and dropped, so the finish
                            // below still runs.
                            BookUtil.delFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Cfg.CHANNELNAME + "uid.txt");
                            FileUtils.saveFile(userid + "",
                                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Cfg.CHANNELNAME + "uid.txt");
                        } catch (Exception e) {
                        }
                        // Closes this screen after MainActivity has been started, so it is no
                        // longer on the back stack.
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Hides the status bar while the sex choice is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sax_choose_new;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.ll_man, R.id.ll_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // goMain only starts the request, so Isman and the stored "sex" flag (true for man)
            // are set whether or not the server accepts the user.
            case R.id.ll_man:
                goMain("1");
                MyApplication.Isman = true;
                SpUtils.putBoolean("sex", true);
                break;
            case R.id.ll_woman:
                goMain("2");
                MyApplication.Isman = false;
                SpUtils.putBoolean("sex", false);
                break;
        }
    }
}
