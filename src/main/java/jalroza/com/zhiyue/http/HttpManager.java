/*
 * Builds signed POST requests to the book backend through OkGo, one static method per server
 * action, and hands the parsed reply to a callback the caller supplies. Every method except UPinfo
 * signs the same way. It joins each parameter name to its value, passes that array to
 * StringUtil.stringSort, and puts a key string on both sides of the result.
 * MD5Utils.parseStrToMd5U32 then hashes this into the posted "sign". The static loading dialog
 * mDialog is shared by every method that shows progress, so init must run before those requests or
 * no dialog ever appears. Exceptions thrown while a request is still being built are reported to
 * MobclickAgent, and in that case no request goes out.
 */
package jalroza.com.zhiyue.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import jalroza.com.zhiyue.Cfg;
import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.bean.BDlist;
import jalroza.com.zhiyue.bean.Binner;
import jalroza.com.zhiyue.bean.BookClassify;
import jalroza.com.zhiyue.bean.BookDetailsInfo;
import jalroza.com.zhiyue.bean.BookHomeList;
import jalroza.com.zhiyue.bean.BookPlan;
import jalroza.com.zhiyue.bean.BookSchedule;
import jalroza.com.zhiyue.bean.BookStore;
import jalroza.com.zhiyue.bean.BookstoreInfo;
import jalroza.com.zhiyue.bean.BuybookInfo;
import jalroza.com.zhiyue.bean.CatalogueList;
import jalroza.com.zhiyue.bean.ClassifyInfo;
import jalroza.com.zhiyue.bean.DefaultMsg;
import jalroza.com.zhiyue.bean.LikeMore;
import jalroza.com.zhiyue.bean.MonyBillInfo;
import jalroza.com.zhiyue.bean.More;
import jalroza.com.zhiyue.bean.SearchInfo;
import jalroza.com.zhiyue.bean.SearchList;
import jalroza.com.zhiyue.bean.UpmonyInfo;
import jalroza.com.zhiyue.bean.UserInfo;
import jalroza.com.zhiyue.bean.Version;
import jalroza.com.zhiyue.callback.DialogCallback;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.callback.XzCallBack;
import jalroza.com.zhiyue.callback.XzResponse;
import jalroza.com.zhiyue.db.BookList;
import jalroza.com.zhiyue.utils.MD5Utils;
import jalroza.com.zhiyue.utils.StringUtil;
import jalroza.com.zhiyue.utils.Utils;

/**
 * All request methods are static and the class keeps no per-call state, so callers use it without
 * an instance; overlapping requests touch the same mDialog.
 */
public class HttpManager {
    private static HttpManager httpManager;
    /**
     * Created by init, then swapped in the onStart handlers for a dialog built on the calling
     * activity. Only the latest one is referenced. When two progress-showing requests overlap,
     * whichever finishes first dismisses the dialog that belongs to the later one.
     */
    private static Dialog mDialog;

    /**
     * Must be called before any request that uses mDialog. Each onStart handler only rebuilds and
     * shows the dialog when it is already non-null, so skipping init leaves every such request
     * without a progress dialog.
     */
    public static void init(Context context) {
        mDialog = Utils.createLoadingDialog(context, "加载中...");
        // Non-cancelable, so the Back key cannot close it while a request runs. The onSuccess and
        // onError handlers are therefore the only paths that take it down.
        mDialog.setCancelable(false);
    }

    /**
     * 微信小程序链接
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void ConnetWXxcx(final Activity activity, String action, String paraid,
                                   final JsonCallback<DefaultMsg> xzCallBack) {
        // Everything up to execute runs on the calling thread, and getVersionName runs inside the
        // builder chain. A failure there ends up in the catch before any network work starts.
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Only paraid is signed here, so the array has one entry: for paraid "7" it is the
            // string "paraid7".
            String[] array = new String[]{"paraid" + paraid};
            // The hashed input is the key, then the output of StringUtil.stringSort for the
            // entries, then the key again. Signing and posting use the same paraid value, so the
            // two stay consistent.
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // The action string is both the last path segment of the URL and the OkGo tag, so OkGo
            // can cancel all pending requests for one action by that tag.
            OkGo.<DefaultMsg>post("http://books.example/Book_app/" + action).tag(action).params("paraid", paraid)
                    .params("v", getVersionName(activity)).params("sign", s).execute(new JsonCallback<DefaultMsg>() {
                @Override
                public void onSuccess(Response<DefaultMsg> response) {
                    // The caller gets the whole Response rather than just its body. Errors are
                    // left to JsonCallback's inherited onError, so xzCallBack hears nothing on
                    // failure.
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            // The exception goes to the analytics error report using the application context,
            // because the activity may no longer be usable at this point.
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    public static String getVersionName(Activity activity) throws Exception {
        // Reads versionName from this app's own package info. getPackageInfo declares
        // NameNotFoundException, which is why the method throws Exception; every call site in this
        // class sits inside a try block.
        return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
    }

    /**
     * 上传用户行为数据给后台
     *
     * @param context
     * @param xzCallBack
     */
    public static void UPinfo(Context context, final String json, final JsonCallback<DefaultMsg> xzCallBack) {
        // This request carries a behaviour payload rather than book parameters, and its caller
        // receives the raw Response on success.
        try {
            // Unlike the book endpoints, this key is combined with the current date, not with any
            // parameter values.
            String key = "BEHAVIOR_KEY_PLACEHOLDER";
            // The pattern gives an eight-digit year, month and day string in the device's default
            // time zone. The derived value therefore changes at local midnight and depends on the
            // device clock being set to the right day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date curDate = new Date(System.currentTimeMillis());
            String dateStr = formatter.format(curDate);
            // The posted "key" is the hash of the date string followed by the key string. The json
            // payload does not enter the hash, so its content can change without changing this
            // value.
            String s = MD5Utils.parseStrToMd5U32(dateStr + key);
            // Goes to a separate behaviour host, not the book API. The full URL doubles as the
            // tag, so cancelling by that tag stops any pending upload.
            OkGo.<DefaultMsg>post("http://behavior.example/app_user_behavior").tag("http://behavior.example/app_user_behavior").params("json", json)
                    .params("key", s).execute(new JsonCallback<DefaultMsg>() {
                @Override
                public void onSuccess(Response<DefaultMsg> response) {
                    // Only success is forwarded. A failed upload reaches the inherited
                    // JsonCallback handling and the caller is not told.
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 绑定微信
     *
     * @param activity
     * @param xzCallBack
     */
    public static void bindWX(final Activity activity, String action, final String userid, final String paraid, final String openid, final String nickname,
                              final String province, final String city, final String sex, final String headimgurl, final String unionid,
                              final String appid, final XzCallBack<UserInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Ten name+value entries are signed, one for each posted parameter other than v and
            // sign. A new parameter must be added both here and to the params chain for the sign
            // to cover it.
            String[] array = new String[]{"userid" + userid,
                    "paraid" + paraid, "openid" + openid, "nickname" + nickname, "province" + province, "city" + city, "sex" + sex, "headimgurl" + headimgurl,
                    "unionid" + unionid, "appid" + appid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // The params are added in a different order from the signed array. This is harmless
            // only when StringUtil.stringSort fixes the order, and the hash never sees the params
            // chain anyway.
            OkGo.<UserInfo>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid)
                    .params("paraid", paraid)
                    .params("openid", openid)
                    .params("nickname", nickname)
                    .params("sex", sex)
                    .params("province", province)
                    .params("city", city)
                    .params("headimgurl", headimgurl)
                    .params("unionid", unionid)
                    .params("appid", appid)
                    .params("v", getVersionName(activity)).params("sign", s).execute(new JsonCallback<UserInfo>() {
                @Override
                public void onSuccess(Response<UserInfo> response) {
                    // XzCallBack gets just the parsed body, not the Response wrapper, unlike the
                    // methods that take a JsonCallback.
                    xzCallBack.onSuccess(response.body());
                }

                @Override
                public void onStart(Request<UserInfo, ? extends Request> request) {
                    // The override only defers to JsonCallback, so start handling is the same as
                    // with no override.
                    super.onStart(request);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 设备登录
     *
     * @param activity
     * @param xzCallBack
     */
    public static void getNormaluserinfo(final Activity activity, String action, final String paraid, final String appid, final String sex,
                                         final JsonCallback<UserInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Two entries are signed; for paraid "7" and appid "a1" they are "paraid7" and
            // "appida1" before sorting.
            String[] array = new String[]{"paraid" + paraid, "appid" + appid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // This is the device-login request. It also posts sex, and it shows the shared dialog
            // while it runs.
            OkGo.<UserInfo>post("http://books.example/Book_app/" + action).tag(action).params("paraid", paraid)
                    .params("appid", appid).params("sex", sex).params("v", getVersionName(activity)).params("sign", s).execute(new JsonCallback<UserInfo>() {
                @Override
                public void onSuccess(Response<UserInfo> response) {
                    // The dialog is dismissed before the caller sees the reply, so anything the
                    // caller shows next is not hidden behind it.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // The full Response goes on to the caller, which reads body() itself.
                    xzCallBack.onSuccess(response);
                }

                @Override
                public void onError(Response<UserInfo> response) {
                    // Because the dialog cannot be cancelled by the user, the error path has to
                    // dismiss it too, or it would stay up after a failed login.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    super.onError(response);
                }

                @Override
                public void onStart(Request<UserInfo, ? extends Request> request) {
                    // The old dialog is dismissed before the reference is replaced, so it does not
                    // stay on screen with nothing left to close it. The new one is built on this
                    // activity so it appears over the current screen.
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = Utils.createLoadingDialog(activity, "加载中...");
                        mDialog.setCancelable(false);
                        mDialog.show();
                    }
                    // super.onStart runs after the dialog is shown, so any start handling in
                    // JsonCallback runs with the dialog already visible.
                    super.onStart(request);
                }
            });
        } catch (Exception e) {
            // The stack trace goes to the log here as well as to the analytics report.
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取账单信息
     *
     * @param activity
     * @param xzCallBack
     */
    public static void getBillinfo(final Activity activity, String action, final String userid, final String paraid, final String appid, JsonCallback<MonyBillInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // The signed array holds paraid and appid. userid, appid, paraid and v are posted,
            // plus the sign.
            String[] array = new String[]{"paraid" + paraid, "appid" + appid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            OkGo.<MonyBillInfo>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid)
                    .params("paraid", paraid).params("appid", appid).params("v", getVersionName(activity)).params("sign", s).execute(new JsonCallback<MonyBillInfo>() {
                @Override
                public void onSuccess(Response<MonyBillInfo> response) {
                     // The caller is handed the whole Response on success.
                     xzCallBack.onSuccess(response);
                }

                @Override
                public void onError(Response<MonyBillInfo> response) {
                    // Default error handling runs first, then the caller is told. Together with
                    // feedBack, this is one of only two methods here whose caller hears about a
                    // failed request.
                    super.onError(response);
                    xzCallBack.onError(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取用户信息
     *
     * @param activity
     * @param action
     * @param userid
     * @param xzCallBack
     */
    public static void getuserinfo(Activity activity, String action, final String userid, final JsonCallback<UserInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // For userid "42" the one entry is "userid42". The hashed input is the key, then
            // StringUtil.stringSort's output for that entry, then the key.
            String[] array = new String[]{"userid" + userid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // Only userid, v and sign are posted, and the parsed UserInfo comes back inside the
            // Response.
            OkGo.<UserInfo>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("sign", s).execute(new JsonCallback<UserInfo>() {
                @Override
                public void onSuccess(Response<UserInfo> response) {
                    // No dialog and no error forwarding: a failed lookup is left to JsonCallback's
                    // default handling.
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获赞和评论
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void getlikelist(final Activity activity, String action, final String userid, final String type, final String pageNumber,
                                   final String pageSize, final JsonCallback<LikeMore> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Four entries are signed. For userid "42", type "1", pageNumber "1" and pageSize "20"
            // they are "userid42", "type1", "pageNumber1" and "pageSize20".
            String[] array = new String[]{"userid" + userid,
                    "type" + type, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // pageNumber and pageSize are already Strings, so appending "" leaves them unchanged.
            // A null would be sent as the text "null", which matches what the signing array builds
            // from it.
            OkGo.<LikeMore>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).params("type", type)
                    .params("v", getVersionName(activity))
                    .params("pageNumber", pageNumber + "")
                    .params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<LikeMore>() {
                @Override
                public void onError(Response<LikeMore> response) {
                    // This runs on the error path so the non-cancelable dialog never outlives a
                    // failed page load.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    super.onError(response);
                }

                @Override
                public void onStart(Request<LikeMore, ? extends Request> request) {
                    // The dialog is rebuilt on the calling activity for every page request. Paging
                    // quickly therefore dismisses and replaces it each time.
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = Utils.createLoadingDialog(activity, "加载中...");
                        mDialog.setCancelable(false);
                        mDialog.show();
                    }
                    super.onStart(request);
                }

                @Override
                public void onSuccess(Response<LikeMore> response) {
                    // Dismissed before delivery so the caller can update its list with nothing
                    // covering it.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取升级信息
     *
     * @param activity
     * @param xzCallBack
     */
    public static void getverson(Activity activity, String action, final String userid, final JsonCallback<Version> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // editionType is the int 0, so the entry becomes "editionType0". The same int is
            // posted below through OkGo's int overload of params, which keeps signed and sent
            // values equal.
            String[] array = new String[]{"userid" + userid, "editionType" + 0};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // editionParaid is taken from Cfg.CHANNELNAME at call time, so the channel the app was
            // built for decides what the server is asked about.
            OkGo.<Version>post("http://books.example/Book_app/" + action).tag(action).
                    params("userid", userid).params("v", getVersionName(activity)).params("editionType", 0).
                            params("editionParaid", Cfg.CHANNELNAME).params("sign", s).execute(new JsonCallback<Version>() {
                @Override
                public void onSuccess(Response<Version> response) {
                    // The caller receives the Response holding the Version body. There is no
                    // dialog for this request, so it can run quietly in the background.
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取已经购买的书籍
     *
     * @param activity
     * @param xzCallBack
     */
    public static void getbuybookinfo(Activity activity, String action, final String userid, final String pageNumber, final String pageSize, final JsonCallback<BuybookInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Three entries are signed: userid, pageNumber and pageSize, each joined to its value.
            String[] array = new String[]{"userid" + userid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // No "v" is posted and getVersionName is never called, so this request cannot fail on
            // a missing package version.
            OkGo.<BuybookInfo>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("pageNumber", pageNumber + "").params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<BuybookInfo>() {
                @Override
                public void onSuccess(Response<BuybookInfo> response) {
                    // Purchased books come back in a Response; failures stay with JsonCallback's
                    // default onError.
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取充值记录
     *
     * @param activity
     * @param xzCallBack
     */
    public static void getmonylist(Activity activity, String action, final String userid, final String pageNumber, final String pageSize, final JsonCallback<UpmonyInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // The signature has the same three entries as the purchase list; this request also
            // posts the app version.
            String[] array = new String[]{"userid" + userid,
                    "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // Each page is one request; the caller decides pageNumber and pageSize, and the server
            // page is whatever those strings say.
            OkGo.<UpmonyInfo>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("pageNumber", pageNumber + "")
                    .params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<UpmonyInfo>() {
                @Override
                public void onSuccess(Response<UpmonyInfo> response) {
                    // The caller gets the Response carrying UpmonyInfo.
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 路由二级分类
     */
    public static void getclassdifymanorwoman(Activity activity, String action, final String userid, final String twoclassid, final String pageNumber, final String pageSize, JsonCallback<ClassifyInfo> jsonCallback) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Four entries are signed, with twoclassid in place of the type or customid used by
            // the other paged lists.
            String[] array = new String[]{"userid" + userid,
                    "twoclassid" + twoclassid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // The action picks which endpoint serves this second-level class listing, and the same
            // string is the cancel tag.
            OkGo.<ClassifyInfo>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("twoclassid", twoclassid)
                    .params("pageNumber", pageNumber + "")
                    .params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<ClassifyInfo>() {
                @Override
                public void onSuccess(Response<ClassifyInfo> response) {
                    // jsonCallback is not declared final, but Java 8 lets the anonymous class
                    // capture it because it is never reassigned.
                    jsonCallback.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取书的详情信息
     *
     * @param activity
     * @param xzCallBack
     */
    public static void getbookdetails(Activity activity, String action, final String userid, final String bookid, final DialogCallback<BookDetailsInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Two entries, "userid" and "bookid" each joined to its value, make up the signature.
            String[] array = new String[]{"userid" + userid, "bookid" + bookid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // This request uses a DialogCallback built from the activity rather than the shared
            // mDialog, so it never touches mDialog.
            OkGo.<BookDetailsInfo>post("http://books.example/Book_app/" + action).tag(action).
                    params("userid", userid).params("v", getVersionName(activity)).params("bookid", bookid).params("sign", s).execute(new DialogCallback<BookDetailsInfo>(activity) {
                @Override
                public void onSuccess(Response<BookDetailsInfo> response) {
                    // The caller's DialogCallback gets the Response through onSuccess only. Its
                    // other callbacks do not fire for this request, because the request runs on
                    // the new DialogCallback above.
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 书籍分类
     *
     * @param jsonCallback
     */
    public static void bookclassifyList(Activity activity, String action, final String userid, String classid, final JsonCallback<BookClassify> jsonCallback) {

        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // classid joins userid in the signature. classid is not final, which is fine because
            // the anonymous class never reads it.
            String[] array = new String[]{"userid" + userid, "classid" + classid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // The parsed BookClassify reaches jsonCallback wrapped in the Response.
            OkGo.<BookClassify>post("http://books.example/Book_app/" + action).tag(action).
                    params("v", getVersionName(activity)).params("userid", userid).
                            params("classid", classid).params("sign", s).execute(new JsonCallback<BookClassify>() {
                @Override
                public void onSuccess(Response<BookClassify> response) {
                    jsonCallback.onSuccess(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }


    /**
     * 搜索
     *
     * @param jsonCallback
     */
    public static void newsearchList(Activity activity, String action, final String userid, String bookname, final String pageNumber, final String pageSize, final JsonCallback<SearchInfo> jsonCallback) {

        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Four entries are signed, with bookname carried as typed, so a search term with
            // spaces is hashed with those spaces.
            String[] array = new String[]{"userid" + userid, "bookname" + bookname, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // The request is the same as searchList's; only the bean the reply is parsed into
            // differs, SearchInfo here.
            OkGo.<SearchInfo>post("http://books.example/Book_app/" + action).tag(action).
                    params("userid", userid).
                    params("v", getVersionName(activity))
                    .params("bookname", bookname).
                            params("pageNumber", pageNumber + "").
                            params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<SearchInfo>() {
                @Override
                public void onSuccess(Response<SearchInfo> response) {
                    // Only success is passed on; an empty or failed search gives the caller no
                    // callback from here.
                    jsonCallback.onSuccess(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 搜索
     *
     * @param jsonCallback
     */
    public static void searchList(Activity activity, String action, final String userid, String bookname, final String pageNumber, final String pageSize, final JsonCallback<SearchList> jsonCallback) {

        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Same four signed entries as newsearchList: userid, bookname, pageNumber and
            // pageSize.
            String[] array = new String[]{"userid" + userid, "bookname" + bookname, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // The reply is parsed into SearchList. Callers pick this method or newsearchList
            // according to which bean their endpoint returns.
            OkGo.<SearchList>post("http://books.example/Book_app/" + action).tag(action).
                    params("userid", userid).
                    params("v", getVersionName(activity))
                    .params("bookname", bookname).
                            params("pageNumber", pageNumber + "").
                            params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<SearchList>() {
                @Override
                public void onSuccess(Response<SearchList> response) {
                    // The caller receives the Response; errors are handled by JsonCallback's
                    // default.
                    jsonCallback.onSuccess(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 榜单列表
     *
     * @param jsonCallback
     */
    public static void getBDlist(Activity activity, String action, final String userid, final String customfirstid, final String pageNumber,
                                 final String pageSize, final JsonCallback<BDlist> jsonCallback) {

        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // The signature uses customfirstid along with userid and paging, the same shape as the
            // bookstore requests.
            String[] array = new String[]{"userid" + userid, "customfirstid" + customfirstid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // The BDlist reply is not cached here, because no cache mode is set on this request.
            OkGo.<BDlist>post("http://books.example/Book_app/" + action).tag(action).
                    params("userid", userid).params("customfirstid", customfirstid).
                    params("v", getVersionName(activity)).params("pageNumber", pageNumber + "").
                    params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<BDlist>() {
                @Override
                public void onSuccess(Response<BDlist> response) {
                    // The caller gets the Response carrying BDlist.
                    jsonCallback.onSuccess(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 更新绑定微信
     *
     * @param xzCallBack
     */
    public static void upbindUserInfo(Activity activity, String action, String userid, String paraid, String openid, String nickname, String province, String city, String sex, String headimgurl, String unionid, String appid, final XzCallBack<UserInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // The signed entries are built from the same arguments that are posted below, except v
            // and sign.
            String[] array = new String[]{"userid" + userid,
                    "paraid" + paraid, "openid" + openid, "province" + province, "city" + city, "sex" + sex, "headimgurl" + headimgurl,
                    "unionid" + unionid, "appid" + appid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // "v" is set twice in this chain, each time through its own getVersionName call. So
            // either call can be the one that throws into the catch.
            OkGo.<UserInfo>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("paraid", paraid)
                    .params("openid", openid).params("nickname", nickname)
                    .params("sex", sex).params("province", province)
                    .params("city", city)
                    .params("headimgurl", headimgurl)
                    .params("unionid", unionid)
                    .params("appid", appid).
                            params("v", getVersionName(activity)).
                            params("sign", s).execute(new JsonCallback<UserInfo>() {
                @Override
                public void onSuccess(Response<UserInfo> response) {
                    // Only the body goes to XzCallBack; a failure ends in JsonCallback's inherited
                    // onError without reaching the caller.
                    xzCallBack.onSuccess(response.body());
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 更新微信信息
     *
     * @param xzCallBack
     */
    public static void upUserInfo(Activity activity, String action, String paraid, String openid, String nickname, String province, String city, String sex, String headimgurl, String unionid, String appid, final XzCallBack<UserInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Same entries as upbindUserInfo minus userid, since this request carries no user id.
            String[] array = new String[]{"paraid" + paraid, "openid" + openid, "province" + province, "city" + city, "sex" + sex,
                    "headimgurl" + headimgurl, "unionid" + unionid, "appid" + appid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // Posts the WeChat profile fields under the given action and tags the request with
            // that action.
            OkGo.<UserInfo>post("http://books.example/Book_app/" + action).tag(action).params("paraid", paraid)
                    .params("openid", openid).params("nickname", nickname)
                    .params("sex", sex).params("province", province)
                    .params("v", getVersionName(activity))
                    .params("city", city)
                    .params("headimgurl", headimgurl)
                    .params("unionid", unionid)
                    .params("appid", appid).
                            params("v", getVersionName(activity)).
                            params("sign", s).execute(new JsonCallback<UserInfo>() {
                @Override
                public void onSuccess(Response<UserInfo> response) {
                    // The caller gets the parsed UserInfo body on success only.
                    xzCallBack.onSuccess(response.body());
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取目录
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void getcataloguelist(Activity activity, String action, final String userid, final String bookid, final String pageNumber,
                                        final String pageSize, final DialogCallback<CatalogueList> xzCallBack) {

        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Four entries are signed: userid, bookid, pageNumber and pageSize, so each catalogue
            // page has its own sign.
            String[] array = new String[]{"userid" + userid, "bookid" + bookid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // Like getbookdetails, this executes through a DialogCallback built from the activity
            // and leaves mDialog alone.
            OkGo.<CatalogueList>post("http://books.example/Book_app/" + action).tag(action).
                    params("userid", userid).
                    params("bookid", bookid).
                    params("pageNumber", pageNumber + "").
                    params("v", getVersionName(activity)).
                    params("pageSize", pageSize + "").
                    params("sign", s).execute(new DialogCallback<CatalogueList>(activity) {
                @Override
                public void onSuccess(Response<CatalogueList> response) {
                    // The caller's DialogCallback receives the catalogue Response through
                    // onSuccess.
                    xzCallBack.onSuccess(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 读取书的信息
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void read(Activity activity, String action, final String userid, final String bookid, final String chapterid, final String type, final XzCallBack<BookList> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Four entries are signed. For userid "42", bookid "9", chapterid "3" and type "1"
            // they are "userid42", "bookid9", "chapterid3" and "type1" before sorting.
            String[] array = new String[]{"userid" + userid,
                    "bookid" + bookid, "chapterid" + chapterid, "type" + type};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // FIRST_CACHE_THEN_REQUEST makes OkGo deliver any cached copy first and then still
            // call the network. The cached copy goes to onCacheSuccess, which this callback does
            // not override, so only the network reply reaches xzCallBack below.
            OkGo.<BookList>post("http://books.example/Book_app/" + action).tag(action).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).
                    params("userid", userid).params("bookid", bookid).params("v", getVersionName(activity)).params("chapterid", chapterid + "").params("type", type + "").params("sign", s).execute(new JsonCallback<BookList>() {
                @Override
                public void onStart(Request<BookList, ? extends Request> request) {
                    // The dialog still appears even when a cached copy exists, because onStart
                    // runs before the network request regardless of the cache.
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = Utils.createLoadingDialog(activity, "加载中...");
                        mDialog.setCancelable(false);
                        mDialog.show();
                    }
                    super.onStart(request);
                }

                @Override
                public void onSuccess(Response<BookList> response) {
                        // The dismiss comes before delivery so the chapter can be shown straight
                        // away.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // Only the BookList body is handed on, not the Response.
                        xzCallBack.onSuccess(response.body());

                }


                @Override
                public void onError(Response<BookList> response) {
                    // The error path also dismisses, because the dialog is non-cancelable and
                    // would otherwise stay over the reader.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取更多书籍
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void bookupla(Activity activity, String action, final String userid, final String customid, final String pageNumber,
                                final String pageSize, final XzCallBack<More> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Four entries are signed with customid; bookgenhuan_new and bookgenhuan build the
            // same array.
            String[] array = new String[]{"userid" + userid,
                    "customid" + customid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // No dialog and no explicit cache mode; the More body goes to XzCallBack.
            OkGo.<More>post("http://books.example/Book_app/" + action).tag(action).
                    params("userid", userid).
                    params("v", getVersionName(activity)).params("customid", customid).
                    params("pageNumber", pageNumber + "").params("pageSize", pageSize + "").
                    params("sign", s).execute(new JsonCallback<More>() {
                @Override
                public void onSuccess(Response<More> response) {
                    // Success is the only path that reaches the caller.
                    xzCallBack.onSuccess(response.body());
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 换一换
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void bookgenhuan_new(Activity activity, String action, final String userid, final String customid, final String pageNumber,
                                       final String pageSize, final XzCallBack<More> xzCallBack) {
        try {

            // Same signature shape as bookupla, with the key around the sorted entries.
            String key = "SIGN_KEY_PLACEHOLDER";
            String[] array = new String[]{"userid" + userid,
                    "customid" + customid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // NO_CACHE is set explicitly, so every call goes to the network and nothing is stored.
            // Each "change batch" tap therefore fetches a fresh page.
            OkGo.<More>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("customid", customid).params("pageNumber", pageNumber + "").params("pageSize", pageSize + "").cacheMode(CacheMode.NO_CACHE).
                    params("sign", s).execute(new JsonCallback<More>() {
                @Override
                public void onStart(Request<More, ? extends Request> request) {
                    // Both overrides only defer to JsonCallback, so this variant shows no progress
                    // of its own.
                    super.onStart(request);
                }

                @Override
                public void onSuccess(Response<More> response) {
                    // The caller gets the More body on success.
                    xzCallBack.onSuccess(response.body());
                }

                @Override
                public void onError(Response<More> response) {
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }


    /**
     * 换一换
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void bookgenhuan(Activity activity, String action, final String userid, final String customid, final String pageNumber,
                                   final String pageSize, final XzCallBack<More> xzCallBack) {
        try {

            // The signed array matches bookgenhuan_new; the two differ only in cache mode and
            // dialog handling.
            String key = "SIGN_KEY_PLACEHOLDER";
            String[] array = new String[]{"userid" + userid,
                    "customid" + customid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // No cache mode is set here, so this request follows OkGo's global cache setting
            // rather than forcing NO_CACHE.
            OkGo.<More>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("customid", customid).params("pageNumber", pageNumber + "").params("pageSize", pageSize + "").
                    params("sign", s).execute(new JsonCallback<More>() {
                @Override
                public void onStart(Request<More, ? extends Request> request) {
                    // Shows the shared dialog on this activity, replacing whatever instance
                    // mDialog held before.
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = Utils.createLoadingDialog(activity, "加载中...");
                        mDialog.setCancelable(false);
                        mDialog.show();
                    }
                    super.onStart(request);
                }

                @Override
                public void onSuccess(Response<More> response) {
                    // Dismissed before the body is delivered.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    xzCallBack.onSuccess(response.body());
                }

                @Override
                public void onError(Response<More> response) {
                    if (mDialog != null) {
                        // Dismissed on failure as well, since the user cannot close it.
                        mDialog.dismiss();
                    }
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }


    /**
     * 男生女生轮播
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void bookbinner(Activity activity, final String action, final String userid, final String type,
                                  final String classify, final String pageNumber, final String pageSize,
                                  final XzCallBack<Binner> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Five entries are signed: userid, type, classify, pageNumber and pageSize.
            String[] array = new String[]{"userid" + userid, "type" + type, "classify" + classify, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // classify and the page values are Strings, so the appended "" changes nothing unless
            // they are null.
            OkGo.<Binner>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).params("type", type).
                    params("v", getVersionName(activity)).params("classify", classify + "").params("pageNumber", pageNumber + "").
                    params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<Binner>() {
                @Override
                public void onSuccess(Response<Binner> response) {
                    // The caller gets the Binner body; failures are not forwarded.
                    xzCallBack.onSuccess(response.body());
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取最新书库
     *
     * @param activity
     * @param action
     * @param userid
     * @param customfirstid
     * @param pageNumber
     * @param pageSize
     */
    public static void newbookstore(Activity activity, String action, final String userid,
                                    final String customfirstid, final String pageNumber, final String pageSize, final XzCallBack<BookStore> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // The signature has the same four-entry shape as bookstore, with customfirstid.
            String[] array = new String[]{"userid" + userid,
                    "customfirstid" + customfirstid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // Cache-first mode: a cached store page is delivered through onCacheSuccess, which is
            // not overridden here. The network reply then reaches xzCallBack.
            OkGo.<BookStore>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("customfirstid", customfirstid).
                    cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).
                    params("pageNumber", pageNumber + "").
                    params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<BookStore>() {
                @Override
                public void onSuccess(Response<BookStore> response) {
                    // Only the network BookStore body is handed on here.
                    xzCallBack.onSuccess(response.body());
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 男生女生主页
     *
     * @param activity
     * @param action
     * @param userid
     * @param customfirstid
     * @param pageNumber
     * @param pageSize
     */
    public static void bookmanorwomanstore(final LoadingLayout loading_layout, final Activity activity, String action, final String userid,
                                           final String customfirstid, final String pageNumber, final String pageSize, final XzCallBack<BookStore> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Same signed entries as bookstore. The difference lies in how progress is shown.
            String[] array = new String[]{"userid" + userid,
                    "customfirstid" + customfirstid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // Progress is shown on the caller's LoadingLayout instead of mDialog. Several of these
            // pages can therefore load at once without competing for the shared dialog.
            OkGo.<BookStore>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("customfirstid", customfirstid).
                    params("pageNumber", pageNumber + "").
                    params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<BookStore>() {
                @Override
                public void onSuccess(Response<BookStore> response) {
                    // Each LoadingLayout call is null-checked, so a caller without a layout can
                    // pass null.
                    if (loading_layout != null) {
                        loading_layout.setStatus(LoadingLayout.Success);
                    }
                    xzCallBack.onSuccess(response.body());
                }

                @Override
                public void onError(Response<BookStore> response) {
                    // Switches the layout to its error state; the caller's xzCallBack is not told.
                    if (loading_layout != null) {
                        loading_layout.setStatus(LoadingLayout.Error);
                    }
                    super.onError(response);
                }

                @Override
                public void onStart(Request<BookStore, ? extends Request> request) {
                    // Sets the loading state before the request starts, so it is visible for the
                    // whole wait.
                    if (loading_layout != null) {
                        loading_layout.setStatus(LoadingLayout.Loading);
                    }
                    super.onStart(request);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 书城
     *
     * @param activity
     * @param action
     * @param userid
     * @param pageNumber
     * @param pageSize
     * @param xzCallBack
     */
    public static void getnewbookstore(final Activity activity, String action, final String userid,
                                       final String paraid, final String pageNumber, final String pageSize, final XzCallBack<BookstoreInfo> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // The fixed entry "typeandroidapp" is the name "type" joined to the constant
            // "androidapp" posted below. The constant is signed like every other parameter.
            String[] array = new String[]{"userid" + userid,
                    "paraid" + paraid, "pageNumber" + pageNumber, "pageSize" + pageSize, "typeandroidapp"};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // This is the only method here that posts to the separate bookstore host; the path
            // still ends in the action.
            OkGo.<BookstoreInfo>post("http://bookstore.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("paraid", paraid).
                    params("pageNumber", pageNumber + "").
                    params("pageSize", pageSize + "").
                    params("type", "androidapp").params("sign", s).execute(new JsonCallback<BookstoreInfo>() {
                @Override
                public void onSuccess(Response<BookstoreInfo> response) {
                    // The caller gets the BookstoreInfo body. The onError and onStart overrides
                    // below only defer to JsonCallback.
                    xzCallBack.onSuccess(response.body());
                }

                @Override
                public void onError(Response<BookstoreInfo> response) {
                    super.onError(response);
                }

                @Override
                public void onStart(Request<BookstoreInfo, ? extends Request> request) {
                    super.onStart(request);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 书城
     *
     * @param activity
     * @param action
     * @param userid
     * @param customfirstid
     * @param pageNumber
     * @param pageSize
     */
    public static void bookstore(Activity activity, String action, final String userid,
                                 final String customfirstid, final String pageNumber, final String pageSize, final XzCallBack<BookStore> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // The signature uses userid, customfirstid and paging, like newbookstore and
            // bookmanorwomanstore.
            String[] array = new String[]{"userid" + userid,
                    "customfirstid" + customfirstid, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // Same request as bookmanorwomanstore, but progress uses the shared mDialog and no
            // cache mode is set.
            OkGo.<BookStore>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid).
                    params("v", getVersionName(activity)).params("customfirstid", customfirstid).
                    params("pageNumber", pageNumber + "").
                    params("pageSize", pageSize + "").params("sign", s).execute(new JsonCallback<BookStore>() {
                @Override
                public void onSuccess(Response<BookStore> response) {
                    // Dismissed before the body is delivered.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    xzCallBack.onSuccess(response.body());
                }

                @Override
                public void onError(Response<BookStore> response) {
                    // The error path dismisses too, keeping the non-cancelable dialog from staying
                    // up.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    super.onError(response);
                }

                @Override
                public void onStart(Request<BookStore, ? extends Request> request) {
                    // Replaced with a dialog on this activity and shown. This is skipped when init
                    // never ran.
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = Utils.createLoadingDialog(activity, "加载中...");
                        mDialog.setCancelable(false);
                        mDialog.show();
                    }
                    super.onStart(request);
                }
            });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * Posts userid, bookid and type to the given action and hands the BookSchedule body to the
     * caller. type is passed through as given.
     */
    public static void lookscheduleaddordelete(Activity activity, String action, final String userid,
                                               final String bookid, final String type, final XzCallBack<BookSchedule> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";

            // Three entries are signed. For bookid "9" and type "1" these include "bookid9" and
            // "type1".
            String[] array = new String[]{"userid" + userid,
                    "bookid" + bookid, "type" + type};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            OkGo.<BookSchedule>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid)
                    .params("bookid", bookid).params("v", getVersionName(activity))
                    .params("type", type).params("sign", s)
                    .execute(new JsonCallback<BookSchedule>() {
                        @Override
                        public void onSuccess(Response<BookSchedule> response) {
                            // Only success reaches the caller; failures stay with JsonCallback's
                            // default onError.
                            xzCallBack.onSuccess(response.body());
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 反馈接口
     *
     * @param activity
     * @param action
     * @param xzCallBack
     */
    public static void feedBack(Activity activity, String action, final String userid,
                                String type, final String pageNumber, final String pageSize, final XzCallBack<BookHomeList> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Four entries are signed: userid, type, pageNumber and pageSize.
            String[] array = new String[]{"userid" + userid,
                    "type" + type, "pageNumber" + pageNumber, "pageSize" + pageSize};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // Cache-first: a cached copy goes to onCacheSuccess, which is not overridden, and the
            // network result then reaches onSuccess or onError below.
            OkGo.<BookHomeList>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid)
                    .params("type", type).
                    params("v", getVersionName(activity)).
                    cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).
                    params("pageNumber", pageNumber + "").
                    params("pageSize", pageSize + "").params("sign", s)
                    .execute(new JsonCallback<BookHomeList>() {
                        @Override
                        public void onError(Response<BookHomeList> response) {
                            super.onError(response);
                            // A failure is also reported to the caller through onSuccess, carrying
                            // whatever response.body() holds for the failed response. The caller
                            // cannot tell the two apart by callback and has to check the value it
                            // receives.
                            xzCallBack.onSuccess(response.body());
                        }

                        @Override
                        public void onSuccess(Response<BookHomeList> response) {
                            // A normal reply hands the BookHomeList body to the same callback
                            // method.
                            xzCallBack.onSuccess(response.body());
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }

    /**
     * 获取单本书章节
     *
     * @param activity
     * @param xzCallBack
     */
    public static void checkbook(Activity activity, String action, final String userid, String bookid, final XzCallBack<BookPlan> xzCallBack) {
        try {
            String key = "SIGN_KEY_PLACEHOLDER";
            // Two entries, userid and bookid, are signed.
            String[] array = new String[]{"userid" + userid,
                    "bookid" + bookid};
            String s = MD5Utils.parseStrToMd5U32(key + StringUtil.stringSort(array) + key);
            // No dialog and no cache mode; the BookPlan body goes to XzCallBack on success only.
            OkGo.<BookPlan>post("http://books.example/Book_app/" + action).tag(action).params("userid", userid)
                    .params("bookid", bookid).
                    params("v", getVersionName(activity)).params("sign", s)
                    .execute(new JsonCallback<BookPlan>() {
                        @Override
                        public void onSuccess(Response<BookPlan> response) {
                            xzCallBack.onSuccess(response.body());
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context, e);
        }
    }


    /**
     * Passes the body on only when OkGo's raw call is present, the HTTP code is 200 and the body's
     * status equals "000". In every other case it calls nothing, so the callback gets silence
     * rather than an error.
     */
    private static <T> void dealData(Response<XzResponse<T>> response, XzCallBack callBack, Activity activity) {
        if (response.getRawCall() != null) {
            if (response.code() == 200) {
                // TextUtils.equals treats a null status as not equal to "000", so a reply without
                // a status is dropped rather than throwing here.
                if (TextUtils.equals(response.body().getStatus(), "000")) {
                    callBack.onSuccess(response.body());
                }
            }
        }
    }

    /**
     * The cache-path twin of dealData. It checks the raw call and the status but not the HTTP
     * code, and routes a match to onCacheSuccess instead of onSuccess.
     */
    private static <T> void dealCacheData(Response<XzResponse<T>> response, XzCallBack callBack, Activity activity) {
        if (response.getRawCall() != null) {
            if (TextUtils.equals(response.body().getStatus(), "000")) {
                callBack.onCacheSuccess(response.body());
            }
        }
    }

}
