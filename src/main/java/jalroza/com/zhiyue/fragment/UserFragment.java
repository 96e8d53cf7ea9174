/*
 * Shows the signed-in user's profile and account menu, keeping it current from both a local cache
 * and the server. initViews inflates and binds the layout and registers MyBroadcast; initData then
 * fills the bound views from values cached by SpUtils and creates the WeChat API object, so clicks
 * need initData to have run before mApi is used. gouserinfo fetches fresh user data on every
 * onResume and on each "tome" broadcast, updates the views, and writes the values back to the same
 * cache keys initData reads. onViewClicked routes each menu tap to an activity, a WeChat login
 * request or a WeChat mini-program launch.
 */
package jalroza.com.zhiyue.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import jalroza.com.zhiyue.Cfg;
import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.AboutActivity;
import jalroza.com.zhiyue.activity.MonylistActivity;
import jalroza.com.zhiyue.activity.PayActivity;
import jalroza.com.zhiyue.base.BaseFragment;
import jalroza.com.zhiyue.bean.DefaultMsg;
import jalroza.com.zhiyue.bean.UserInfo;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.filechooser.FileChooserActivity;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.ImageUtils;
import jalroza.com.zhiyue.utils.SpUtils;
import jalroza.com.zhiyue.utils.ToastUtils;
import jalroza.com.zhiyue.utils.Utils;
import jalroza.com.zhiyue.wxapi.Constants;

public class UserFragment extends BaseFragment {

    private static final int MSG_UPDATE_TOAST_TEXT = 1000001;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.tv_l)
    TextView tvL;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_mony_list)
    TextView tvMonyList;
    @BindView(R.id.tv_commont)
    TextView tvCommont;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Holds the binding returned by ButterKnife.bind in initViews; calling unbind on it nulls
     * every bound view field and removes the click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_wx_login)
    TextView tvwxlogin;
    /**
     * Created once in initViews and shared by both registerReceiver calls and the single
     * unregisterReceiver in onDestroy.
     */
    private MyBroadcast myBroadcast;
    private PackageManager pm;
    private long totalCacheSize;
    private PackageManager mPackageManager;
    /**
     * Created and registered with Constants.APP_ID in initData; both WeChat branches of
     * onViewClicked depend on it.
     */
    private IWXAPI mApi;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setText("我");
        View view = inflater.inflate(R.layout.fragment_user, null);
        unbinder = ButterKnife.bind(this, view);
        myBroadcast = new MyBroadcast();
        IntentFilter itf = new IntentFilter();
        // A "tome" broadcast makes MyBroadcast reload user info from the server.
        itf.addAction("tome");
        itf.setPriority(999);
        // Registered on the hosting activity, not the fragment, so it stays live until onDestroy
        // unregisters it.
        mActivity.registerReceiver(myBroadcast, itf);

        return view;
    }

    /**
     * Requests the profile for MyApplication.uid and, only when the body is present with status
     * "000", refreshes the views and cache; any other status leaves the screen showing the last
     * cached values.
     */
    private void gouserinfo() {
        HttpManager.getuserinfo(mActivity, "Book_userKogin_Servlet?", MyApplication.uid, new JsonCallback<UserInfo>() {
            @Override
            public void onSuccess(Response<UserInfo> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equals("000")) {
                        UserInfo user = response.body();
                        ImageUtils.loadImageWithCircle(mActivity, user.getHeadimgurl(), ivUserAvatar);
                        SpUtils.putInt("topUpDian",user.getTopUpDian());
                        user.getUserid();
                        tvLocation.setText(MyApplication.uid);
                        // Appending "" turns a null nickname into the text "null" rather than
                        // passing null to setText.
                        tvUsername.setText(user.getNickname() + "");
                        // Usertype "0" marks an account not yet linked to WeChat: the WeChat login
                        // entry is shown and MyApplication.IsWXuser is cleared; every other value
                        // hides it and sets the flag.
                        if (user.getUsertype().equals("0")) {
                            tvwxlogin.setVisibility(View.VISIBLE);
                            MyApplication.IsWXuser = false;
                        } else {
                            tvwxlogin.setVisibility(View.GONE);
                            MyApplication.IsWXuser = true;
                        }
                        int fee = user.getFee();
                        String nickname = user.getNickname();
                        String headimgurl = user.getHeadimgurl();
                        int topUpDian = user.getTopUpDian();
                        // These string keys are the ones initData reads on the next start, so the
                        // screen shows the last known profile before the network reply arrives.
                        SpUtils.putString("headimgurl", user.getHeadimgurl() + "");
                        SpUtils.putString("fee", fee + "");
                        SpUtils.putString("nickname", nickname);
                        SpUtils.putString("headimgurl", headimgurl);
                        SpUtils.putString("topUpDian", topUpDian + "");
                        // The balance is shown as text, e.g. a topUpDian of 120 appears as "120"
                        // and is cached as "120".
                        tvMarriage.setText(topUpDian + "");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        IntentFilter itf = new IntentFilter();
        itf.addAction("pay_success");
        itf.setPriority(999);
        // Adds a "pay_success" filter for the same receiver, but MyBroadcast only acts on the
        // "tome" action, so these intents reach onReceive and do nothing.
        mActivity.registerReceiver(myBroadcast, itf);
        String nickname = SpUtils.getString("nickname");
        String headimgurl = SpUtils.getString("headimgurl");
        String topUpDian = SpUtils.getString("topUpDian");
        SpUtils.getString("fee");

        tvLocation.setText(MyApplication.uid);
        // Shows cached values straight away; before the first successful gouserinfo these keys may
        // hold nothing.
        tvMarriage.setText(topUpDian);

        // TextUtils.equals with null is true only when headimgurl is itself null, so the avatar is
        // loaded for any cached URL, including an empty one.
        if (!TextUtils.equals(headimgurl, null)) {
            ImageUtils.loadImageWithCircle(mActivity, headimgurl, ivUserAvatar);
        }

        pm = mActivity.getPackageManager();

        tvUsername.setText(nickname);

        mApi = WXAPIFactory.createWXAPI(mActivity, Constants.APP_ID);
        mApi.registerApp(Constants.APP_ID);

    }

    @OnClick({R.id.tv_buy, R.id.tv_mony_list, R.id.tv_wx_login, R.id.tv_commont, R.id.tv_about, R.id.tv_clear, R.id.tv_up})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_buy:
                intent = new Intent(mActivity, PayActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity, 6, 12, "", "", "", "");

                break;
            case R.id.tv_mony_list:
                intent = new Intent(mActivity, MonylistActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.tv_wx_login:
                if (!mApi.isWXAppInstalled()) {
                    ToastUtils.showShortText(mActivity, "您还未安装微信客户端,无法登陆使用");
                    return;
                }
                // Stores the "mine" flag before sending, so it is already set when any WeChat auth
                // response comes back.
                SpUtils.putBoolean("mine", true);
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for profile access; state is a fixed value sent with
                // the request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_fpxzu";
                mApi.sendReq(req);
                break;
            // This entry has no action.
            case R.id.tv_commont:

                break;
            case R.id.tv_about:
                intent = new Intent(mActivity, AboutActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            // Despite its id, this entry launches a WeChat mini program whose target is fetched
            // from the server for Cfg.CHANNELNAME.
            case R.id.tv_clear:
                if (!mApi.isWXAppInstalled()) {
                    ToastUtils.showShortText(mActivity, "您还未安装微信客户端,无法登陆使用");
                    return;
                }
                HttpManager.ConnetWXxcx(mActivity, "Book_switch_app_servlet", Cfg.CHANNELNAME, new JsonCallback<DefaultMsg>() {
                    @Override
                    public void onSuccess(Response<DefaultMsg> response) {
                        if (response != null) {
                            DefaultMsg msg = response.body();
                            // Only status "000" launches; the original id comes from getSourceid
                            // and the page path from getXcx_add.
                            if (TextUtils.equals(msg.getStatus(), "000")) {
                                msg.getRepappid();
                                String sourceid = msg.getSourceid();
                                String xcxadd = msg.getXcx_add();

                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = sourceid; //填小程序原始id
                                req.path = xcxadd;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                mApi.sendReq(req);

                            }
                        }

                    }
                });


                break;

            // tv_up has no bound field; it is wired only to this click handler.
            case R.id.tv_up:
                intent = new Intent(mActivity, FileChooserActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

        }
    }

    /**
     * Handles only the "tome" action by refreshing user info; any other action delivered to it is
     * ignored.
     */
    private class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("tome")) {
                gouserinfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        // One unregister removes the receiver from every filter it was registered with on
        // mActivity.
        if (myBroadcast != null) {
            mActivity.unregisterReceiver(myBroadcast);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, e.g. after PayActivity closes, so a new balance
        // appears without a broadcast.
        gouserinfo();
    }


    /**
     * Opens the system app-details settings page for the package name written here as a literal
     * string.
     */
    private void gomannager() {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
        localIntent.setData(Uri.parse("package:" + "jalroza.com.zhiyue"));
        startActivity(localIntent);
    }

}
