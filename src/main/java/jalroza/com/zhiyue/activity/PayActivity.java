/*
 * Shows a recharge screen whose amount options come either from a server bill list loaded in
 * initData or, when that list is empty or fails to load, from six fixed layout rows handled by
 * onViewClicked. Choosing an amount opens a bottom sheet with two payment choices: grid items go
 * through pay and downpay, and fixed rows go through pay1 and downpay1. Both request paths sign a
 * set of order fields with an MD5 digest, post them with OkGo, and hand the returned body to
 * Pay.startPay together with mHandler, which shows a toast when the parsed status is 9000. The
 * shared mDialog field is the loading dialog for both request paths, and most user actions are
 * also reported through Utils.upUserInfo.
 */
package jalroza.com.zhiyue.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cardinfolink.util.PayResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import jalroza.com.zhiyue.Cfg;
import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.adapter.CheckGridViewAdapter;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.bean.MonyBillInfo;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.MD5Utils;
import jalroza.com.zhiyue.utils.StringUtil;
import jalroza.com.zhiyue.utils.ToastUtils;
import jalroza.com.zhiyue.utils.Utils;
import jalroza.com.zhiyue.wxapi.Constants;

import pay.Pay;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.gridview)
    GridView mGridview;
    /**
     * Taken from the launching intent's extras and null when absent. In that case the order
     * requests send "0", while the upUserInfo calls concatenate the text "null".
     */
    private String bookid;
    private String chapterid;
    /**
     * Loading dialog shared by downpay and downpay1. It is created and shown only while still
     * null, and dismissing it never sets it back to null.
     */
    private Dialog mDialog = null;

    /**
     * Sent as both child_para_id and mch_app_id in every order request, and included twice in the
     * signed string.
     */
    String mch_app_id = "http://book.example/WeixingzhxsPlue/books_shou_Servlet";
    /**
     * Sent as mch_app_name and included in the signature.
     */
    String mch_app_name = "示例书城";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("充值");
        Intent intent = getIntent();
        bookid = intent.getStringExtra("bookid");
        chapterid = intent.getStringExtra("chapterid");
        String channel_id = Cfg.CHANNELNAME;
        String app_id = Constants.APP_ID;
        // Requests the bill list. On status "000" with a non-empty result the grid is filled from
        // it; in every other case (other status, null body, empty list, network error) the
        // fixed-amount rows in llCheck are made visible instead.
        HttpManager.getBillinfo(mActivity, "book_jifeipage", MyApplication.uid,
                channel_id, app_id, new JsonCallback<MonyBillInfo>() {
                    @Override
                    public void onSuccess(Response<MonyBillInfo> response) {
                        MonyBillInfo body = response.body();
                        if (body != null && body.getStatus().equals("000")) {
                            // Stored in the field so the grid click listener can map a position
                            // back to its amount and id.
                            result = body.getResult();
                            if (result != null && result.size() > 0) {
                                CheckGridViewAdapter adapter = new CheckGridViewAdapter(
                                        mActivity, result
                                );
                                mGridview.setAdapter(adapter);
                            } else {
                                //当前情况做个默认值手动设置
                                llCheck.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llCheck.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<MonyBillInfo> response) {
                        super.onError(response);
                        llCheck.setVisibility(View.VISIBLE);
                    }
                });
        // Grid items exist only after the adapter built from result is set, so position indexes
        // that list. x_money is used both as the fee text and as money; for example, x_money 3000
        // gives fee "3000" and a body amount of 30.0 in downpay.
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int x_money = result.get(position).getX_money();
                int id1 = result.get(position).getId();
                pay("" + x_money, x_money, id1);
                Utils.upUserInfo(mActivity, 14, 13, "" + bookid, "",
                        "", x_money + "和charge_id=" + id1);
            }
        });
    }

    /**
     * Bill entries from the last successful load; stays null until then.
     */
    private List<MonyBillInfo.ResultBean> result;

    /**
     * Each fixed row pairs a fee string with a money value one hundredth of it. For example,
     * rl_pay4 sends fee "10800" with money 108, so downpay1 can print money directly in the body.
     */
    @OnClick({R.id.ib_back, R.id.rl_pay1, R.id.rl_pay2, R.id.rl_pay3, R.id.rl_pay4,
            R.id.rl_pay5, R.id.rl_pay6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // finish() only schedules the close, so the report after it still runs.
                finish();
                Utils.upUserInfo(mActivity, 13, 13, "" + bookid, "",
                        "", "");
                break;
            case R.id.rl_pay1:
                pay1("1200", 12);
                Utils.upUserInfo(mActivity, 14, 13, "" + bookid, "",
                        "", "1200");
                break;
            case R.id.rl_pay2:
                pay1("3000", 30);
                Utils.upUserInfo(mActivity, 14, 13, "" + bookid, "",
                        "", "3000");
                break;
            case R.id.rl_pay3:
                pay1("5000", 50);
                Utils.upUserInfo(mActivity, 14, 13, "" + bookid, "",
                        "", "5000");
                break;
            case R.id.rl_pay4:
                pay1("10800", 108);
                Utils.upUserInfo(mActivity, 14, 13, "" + bookid, "",
                        "", "10800");
                break;
            case R.id.rl_pay5:
                pay1("18800", 188);
                Utils.upUserInfo(mActivity, 14, 13, "" + bookid, "",
                        "", "18800");
                break;
            case R.id.rl_pay6:
                pay1("28800", 288);
                Utils.upUserInfo(mActivity, 14, 13, "" + bookid, "",
                        "", "28800");
                break;
        }
    }


    /**
     * Inflates item_pay into a bottom sheet. Its first child starts payment type "0" and its
     * second type "1", both through downpay with the bill's charge id. Each click also reports the
     * chosen method label.
     */
    private void pay(final String fee, final int money, final int chargeid) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_pay, null);
        bottomSheetDialog.setContentView(linearLayout);
        //微信
        linearLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downpay(fee, "0", mch_app_id, mch_app_name, money, chargeid);
                Utils.upUserInfo(mActivity, 16, 17, "" + bookid,
                        "", "", "WX");
            }
        });
        //支付宝
        linearLayout.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downpay(fee, "1", mch_app_id, mch_app_name, money, chargeid);
                Utils.upUserInfo(mActivity, 16, 17, "" + bookid,
                        "", "", "zhifubao");
            }
        });
        bottomSheetDialog.show();
        // Registered right after show(), before any user cancel can happen, so a swipe-away or
        // back press on the sheet is still reported.
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Utils.upUserInfo(mActivity, 17, 13, ""
                        + bookid, "", "", "");
            }
        });
    }

    /**
     * Same sheet as pay, but it routes to downpay1, which sends no charge_id and expects money in
     * whole units.
     */
    private void pay1(final String fee, final int money) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_pay, null);
        bottomSheetDialog.setContentView(linearLayout);
        linearLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downpay1(fee, "0", mch_app_id, mch_app_name, money);
                Utils.upUserInfo(mActivity, 16, 17, "" + bookid,
                        "", "", "WX");
            }
        });
        linearLayout.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downpay1(fee, "1", mch_app_id, mch_app_name, money);
                Utils.upUserInfo(mActivity, 16, 17, "" + bookid,
                        "", "", "zhifubao");
            }
        });
        bottomSheetDialog.show();
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Utils.upUserInfo(mActivity, 17, 13, ""
                        + bookid, "", "", "");
            }
        });
    }

    /**
     * Passed to Pay.startPay. Only messages with what 99999 are handled: their obj is read as a
     * result string and parsed with PayResult, and a toast appears just for status 9000. Other
     * statuses show nothing, and other what values fall through to the default handling.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 99999) {
                System.out.println(msg.obj);
                String resultInfo = (String) msg.obj;// 同步返回需要验证的信息
                PayResult result = new PayResult(resultInfo);
                result.getResult();
                String resultStatus = result.getResultStatus();

                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShortText(mActivity, "支付成功");
                }
            } else {
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Used by the fixed rows. money is the whole amount, so money 30 gives a body of 充值30元 while
     * fee stays "3000".
     */
    private void downpay1(String fee, String paytype, String appid, String mch_app_namet,
                          final int money) {
        String bodyDes = "充值" + money + "元";
        String useid = MyApplication.uid;
        String device_id = "1";
        String seckey = "SIGN_SECRET_PLACEHOLDER";
        // key and seckey wrap the sorted field list on both sides before hashing. Only the eight
        // fields listed enter the signature; pid, channel, user state, book, chapter and version
        // params are sent without being signed.
        String key = "book";
        //签名: 盐 + 排序后的参数 + 盐 的MD5
        String sign = MD5Utils.parseStrToMd5U32(key + seckey + StringUtil.stringSort(new String[]{"body" + bodyDes, "userid" + useid,
                "fee" + fee, "paytype" + paytype, "child_para_id" + appid, "mch_app_id" + appid, "mch_app_name" + mch_app_namet,
                "device_id" + device_id}) + key + seckey);

        try {
            // book_id and chapter_id fall back to "0" when empty or null. The request is tagged
            // with the endpoint name.
            OkGo.<String>post("http://ebook.example/Book_app/" + "Book_xiaoshuo_pay?")
                    .tag("Book_xiaoshuo_pay?")
                    .params("body", bodyDes)
                    .params("userid", useid)
                    .params("fee", fee)
                    .params("paytype", paytype)
                    .params("child_para_id", appid)
                    .params("mch_app_id", appid)
                    .params("mch_app_name", mch_app_namet)
                    .params("pid", MyApplication.PID)
                    .params("is_new_user", MyApplication.isNewUser)
                    .params("channel_id", Cfg.CHANNELNAME)
                    .params("uid", MyApplication.uid)
                    .params("book_id", TextUtils.isEmpty(bookid) ? "0" : bookid)
                    .params("chapter_id", TextUtils.isEmpty(chapterid) ? "0" : chapterid)
                    .params("counter", MyApplication.counter)
                    .params("v", HttpManager.getVersionName(mActivity))
                    .params("version", HttpManager.getVersionName(mActivity))
                    .params("platform_type", 0)
                    .params("device_id", device_id)
                    .params("sign", sign)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            if (mDialog == null) {
                                mDialog = Utils.createLoadingDialog(mActivity, "加载中...");
                                mDialog.setCancelable(false);
                                mDialog.show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any non-null response is handed to Pay.startPay whatever its
                            // content, and the loading dialog is closed afterwards either way.
                            if (response != null) {

                                //发起支付
                                Pay.startPay(PayActivity.this, response.body(), mHandler);

                            }
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }

                        }

                    });
        } catch (Exception e) {
            // Exceptions thrown while building or queueing the request are only printed.
            e.printStackTrace();
        }
    }

    /**
     * Used by grid items. money is in hundredths, so 1200 becomes a body of 充值12.0元, and charge_id
     * carries the bill id, which is sent but not part of the signed string.
     */
    private void downpay(String fee, String paytype, String appid, String mch_app_namet,
                         final int money, int chargeid) {
        // Float division keeps the decimal: 1250 gives 12.5 and 1200 gives 12.0.
        String bodyDes = "充值" + money / 100f + "元";
        String useid = MyApplication.uid;
        String device_id = "1";
        String seckey = "SIGN_SECRET_PLACEHOLDER";
        String key = "book";
        //签名: 盐 + 排序后的参数 + 盐 的MD5
        String sign = MD5Utils.parseStrToMd5U32(key + seckey + StringUtil.stringSort(new String[]{"body" + bodyDes, "userid" + useid,
                "fee" + fee, "paytype" + paytype, "child_para_id" + appid, "mch_app_id" + appid, "mch_app_name" + mch_app_namet,
                "device_id" + device_id})
                + key + seckey);

        try {

            OkGo.<String>post("http://ebook.example/Book_app/" + "Book_xiaoshuo_pay?")
                    .tag("Book_xiaoshuo_pay?")
                    .params("body", bodyDes)
                    .params("userid", useid)
                    .params("fee", fee)
                    .params("paytype", paytype)
                    .params("child_para_id", appid)
                    .params("mch_app_id", appid)
                    .params("mch_app_name", mch_app_namet)
                    .params("charge_id", chargeid)
                    .params("pid", MyApplication.PID)
                    .params("is_new_user", MyApplication.isNewUser)
                    .params("channel_id", Cfg.CHANNELNAME)
                    .params("uid", MyApplication.uid)
                    .params("book_id", TextUtils.isEmpty(bookid) ? "0" : bookid)
                    .params("chapter_id", TextUtils.isEmpty(chapterid) ? "0" : chapterid)
                    .params("counter", MyApplication.counter)
                    .params("v", HttpManager.getVersionName(mActivity))
                    .params("version", HttpManager.getVersionName(mActivity))
                    .params("platform_type", 0)
                    .params("device_id", device_id)
                    .params("sign", sign)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            if (mDialog == null) {
                                mDialog = Utils.createLoadingDialog(mActivity, "加载中...");
                                mDialog.setCancelable(false);
                                mDialog.show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {

                                //发起支付
                                Pay.startPay(PayActivity.this, response.body(), mHandler);

                            }
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the same event codes as the ib_back button, but with an empty book id.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.upUserInfo(mActivity, 13, 13, ""
                , "", "", "");
    }
}
