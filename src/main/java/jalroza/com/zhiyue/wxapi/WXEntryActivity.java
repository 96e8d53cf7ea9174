/*
 * Handles results that the WeChat SDK sends back to this app, and onResp routes each one by its
 * error code. A successful login authorization is broadcast inside the app, and then
 * getAccessToken chains two WeChat OAuth requests: the code is exchanged for an access token and
 * openid, and that token is used to fetch the user profile. Depending on the persisted "paylogin"
 * and "mine" flags, the profile is posted to the app server through HttpManager.upbindUserInfo.
 * The server's reply is written into SpUtils, static MyApplication fields and a uid file before
 * the activity finishes. The loading dialog in mDialog and the request tag in api are shared
 * between these callbacks, onKeyDown and onDestroy.
 */
package jalroza.com.zhiyue.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jalroza.com.zhiyue.Cfg;
import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.bean.UserInfo;
import jalroza.com.zhiyue.callback.XzCallBack;
import jalroza.com.zhiyue.http.HttpCallBackListener;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.BookUtil;
import jalroza.com.zhiyue.utils.FileUtils;
import jalroza.com.zhiyue.utils.HttpUtil;
import jalroza.com.zhiyue.utils.SpUtils;
import jalroza.com.zhiyue.utils.ToastUtils;
import jalroza.com.zhiyue.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * SDK handle created in onCreate; onNewIntent relies on it already existing, since the SDK
	 * redelivers intents there.
	 */
	public IWXAPI mApi;
	/**
	 * Alias of this activity, used as the Context inside the nested anonymous callbacks.
	 */
	public Activity mActivity;
	/**
	 * True for one second after the first back press; a second press inside that window finishes
	 * the activity.
	 */
	private boolean mIsExit;
	/**
	 * Non-cancelable loading dialog shown by getAccessToken; every callback null-checks it, and
	 * onDestroy clears it.
	 */
	private Dialog mDialog;

	/**
	 * http请求的标记
	 **/
	protected String api = null;
	/**
	 * Holds whichever binding prompt was last built; a confirmed back exit drops the reference.
	 */
	AlertDialog.Builder builder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent status bar flag needs KITKAT (API 19) or higher, so older devices keep
		// the default bar.
		setContentView(R.layout.activity_wxlogin_entry);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 设置透明状态栏
		}
		mActivity = this;
		// The SDK must be created and registered with the app id before handleIntent, because
		// handleIntent dispatches the launching intent straight to onReq or onResp.
		mApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
		mApi.registerApp(Constants.APP_ID);
		mApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent rather than the one the
		// activity was created with.
		setIntent(intent);
		mApi.handleIntent(intent, this);
	}

	/**
	 * Requests that WeChat starts are ignored; only responses are acted on.
	 */
	@Override
	public void onReq(BaseReq baseReq) {

	}

	/**
	 * Every branch below ends in finish() except a successful SendAuth response, which leaves the
	 * activity open while getAccessToken runs.
	 */
	@Override
	public void onResp(BaseResp baseResp) {

		//发送小程序回调
		if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
			// Mini program launch responses are read here, but control still falls through to the
			// errCode switch, where ERR_OK for a response that is not SendAuth just finishes.
			WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
			String extraData = launchMiniProgramResp.extMsg;
		}
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				if (baseResp instanceof SendAuth.Resp) {
					//拿到了微信返回的code,立马再去请求access_token
					String code = ((SendAuth.Resp) baseResp).code;
					// The broadcast is limited to this app's own package, so only receivers inside
					// the app get the one-time code; the token exchange starts right after it.
					Intent authlogin = new Intent();
					authlogin.setAction("authlogin");
					authlogin.putExtra("code", code);
					authlogin.setPackage(getPackageName());
					sendBroadcast(authlogin);
					getAccessToken(code);
				} else {
					// Successful responses that are not login authorizations, such as share or
					// mini program results, need no further work here.
					finish();
				}
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				//发送被拒绝，回到程序，这里也要判断是这些操作是分享还是授权
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showShortText(WXEntryActivity.this, "微信授权失败");
					}
				});

				finish();
				break;
			// A user cancel or a general SDK error closes the activity without any message.
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				//发送取消~
				finish();
				break;
			case BaseResp.ErrCode.ERR_COMM:
				finish();
				break;
			default:
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showShortText(WXEntryActivity.this, "微信授权失败");
					}
				});
				finish();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 退出程序
			if (!TextUtils.isEmpty(api)) {
				// Cancels the in-flight server request tagged with api, if one was started, on
				// every back press, including the first of the pair.
				OkGo.getInstance().cancelTag(api);
			}
			if (mIsExit) {
				builder = null;
				finish();
			} else {
				ToastUtils.makeShortToast(this, "再按一次返回");
				mIsExit = true;
				// Resets the flag after 1000 ms, so two presses more than a second apart each only
				// show the hint.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mIsExit = false;
					}
				}, 1000);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * 获取openid accessToken值用于后期操作
	 */
	public void getAccessToken(String code) {
		// The dialog stays up across both WeChat requests and the server call; it is dismissed in
		// their error or result callbacks.
		mDialog = Utils.createLoadingDialog(mActivity, "加载中...");
		mDialog.setCancelable(false);
		mDialog.show();
		// Builds the authorization_code grant request from the app id, app secret and the code
		// just received.
		String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Constants.APP_ID + "&secret=" + Constants.WX_APPSecret + "&code=" + code + "&grant_type=authorization_code";
		HttpUtil.sendHttpRequest(path, new HttpCallBackListener() {
			@Override
			public void onFinish(String response) {
				try {
					// getString throws JSONException when a key is absent, for example in a WeChat
					// error reply, and the catch below sends that to this listener's onError,
					// which toasts and finishes.
					JSONObject object = new JSONObject(response);
					String ac = object.getString("access_token");       //获取到的accessToken
					String oid = object.getString("openid");       //存放微信id
					String fresh = object.getString("refresh_token");       //刷新的时候需要用
					// With an empty openid the method stops here, and no profile request is sent.
					if (oid.equals("")) {
						return;
					}
					// The openid is persisted under "wxopenid" before the profile request, so it
					// is kept even if that request fails.
					SpUtils.putString("wxopenid", oid);
					// Second step: the access token and openid fetch the WeChat user profile.
					final String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + ac + "&openid=" + oid;
					HttpUtil.sendHttpRequest(path, new HttpCallBackListener() {
						@Override
						public void onFinish(String re) {
							try {
								// Inside this listener, a JSONException (including a missing
								// "unionid" key) goes to the inner onError below, while other
								// exceptions are only reported to analytics and do not finish the
								// activity.
								JSONObject object = new JSONObject(re);
								//渠道号
								String channel = Cfg.CHANNELNAME;
								//存储用户的openid
								String openid = object.getString("openid");
								String nickname = object.getString("nickname");
								// Empty profile fields get fixed fallbacks before upload: nickname
								// and city become "无", sex "男", province "中国", and headimgurl a
								// default image address.
								if (TextUtils.isEmpty(nickname)) {
									nickname = "无";
								}
								String sex = object.getString("sex");
								if (TextUtils.isEmpty(sex)) {
									sex = "男";
								}
								String province = object.getString("province");
								String city = object.getString("city");
								if (TextUtils.equals(city, "")) {
									city = "无";
								}
								if (TextUtils.equals(province, "")) {
									province = "中国";
								}
								String headimgurl = object.getString("headimgurl");
								if (TextUtils.isEmpty(headimgurl)) {
									headimgurl = "http://cdn.bookapp.example/xs/img/user.png";
								}
								String unionId = object.getString("unionid");
								//绑定原账号
								if (SpUtils.getBoolean("paylogin")) {
									SpUtils.putBoolean("paylogin", false);
									// Tags the request so the back key can cancel it through OkGo.
									api = "Book_userbinding_servlet";
									HttpManager.upbindUserInfo(mActivity, api, MyApplication.uid, channel, openid, nickname, province, city, sex, headimgurl, unionId, Constants.APP_ID, new XzCallBack<UserInfo>() {
										@Override
										public void onSuccess(UserInfo userInfo) {
											// Only status "000" counts as success; any other
											// status, or a null reply, goes to the failure branch
											// that toasts and resets the WeChat-user flags.
											if (userInfo != null && userInfo.getStatus().equals("000")) {
												// In the "paylogin" flow, binding type 101 only
												// shows a notice, and its button finishes the
												// activity without storing anything.
												if (userInfo.getBinding_type() == 101) {
													builder = new AlertDialog.Builder(mActivity);
													builder.setTitle("提示");
													builder.setMessage("此用户已注册过,去我的页面微信登录");
													builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															dialog.dismiss();
															finish();
														}
													});
													//参数都设置完成了，创建并显示出来
													builder.create().show();
												} else if (userInfo.getBinding_type() == 102) {
													//存储免费赠送的点
													SpUtils.putInt("topUpDian", userInfo.getTopUpDian());
													int userid = userInfo.getUserid();
													int fee = userInfo.getFee();
													String nickname = userInfo.getNickname();
													String headimgurl = userInfo.getHeadimgurl();
													int topUpDian = userInfo.getTopUpDian();
													SpUtils.putString("start_time", userInfo.getStart_time());//注册时间
													try {
														// isNewUser becomes "1" when the stored registration
														// time is today according to Utils.IsToday, and "0"
														// otherwise; a parse failure is reported and leaves
														// the previous value unchanged.
														boolean today = Utils.IsToday(SpUtils.getString("start_time"));
														if (today) {
															MyApplication.isNewUser = "1";
														} else {
															MyApplication.isNewUser = "0";
														}
													} catch (ParseException e) {
														MobclickAgent.reportError(MyApplication.context, e);
													}

													SpUtils.putInt("binding_type", userInfo.getBinding_type());
													SpUtils.putBoolean("binding_type", true);
													SpUtils.putString("userid", userid + "");
													SpUtils.putString("fee", fee + "");
													SpUtils.putString("nickname", nickname);
													SpUtils.putString("headimgurl", headimgurl + "");
													SpUtils.putString("topUpDian", topUpDian + "");
													SpUtils.putBoolean(Cfg.IsWXuser, true);
													// uid is read back from SpUtils rather than taken
													// from userid, so the static field matches the
													// stored string.
													MyApplication.uid = SpUtils.getString("userid");
													SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
													String date = sdf.format(new Date(System.currentTimeMillis()));
													//生成随机数(1000-9999)
													int s = (int) ((Math.random() * 9 + 1) * 1000);
													//生成的订单号
													String pid = MyApplication.uid + date + s;
													MyApplication.PID = pid;
													try {
														String first = Environment.getExternalStorageDirectory().getAbsolutePath();
														String secondary = "/" + Cfg.CHANNELNAME;
														// The file name is the channel name followed
														// directly by uid.txt, so a channel named abc gives
														// a path ending in /abcuid.txt at the external
														// storage root; any failure here is swallowed.
														BookUtil.delFile(first + secondary + "uid.txt");
														FileUtils.saveFile(userid + "", first + secondary + "uid.txt");
													} catch (Exception e) {
													}
													finish();
												} else {
													//存储免费赠送的点
													SpUtils.putInt("topUpDian", userInfo.getTopUpDian());
													int userid = userInfo.getUserid();
													int fee = userInfo.getFee();
													String nickname = userInfo.getNickname();
													String headimgurl = userInfo.getHeadimgurl();
													int topUpDian = userInfo.getTopUpDian();
													SpUtils.putString("start_time", userInfo.getStart_time());
													try {
														boolean today = Utils.IsToday(SpUtils.getString("start_time"));
														if (today) {
															MyApplication.isNewUser = "1";
														} else {
															MyApplication.isNewUser = "0";
														}
													} catch (ParseException e) {
														MobclickAgent.reportError(MyApplication.context, e);
													}
													SpUtils.putInt("binding_type", userInfo.getBinding_type());
													SpUtils.putBoolean("binding_type", true);
													SpUtils.putString("userid", userid + "");
													SpUtils.putString("fee", fee + "");
													SpUtils.putString("nickname", nickname);
													SpUtils.putString("headimgurl", headimgurl + "");
													SpUtils.putString("topUpDian", topUpDian + "");
													SpUtils.putBoolean(Cfg.IsWXuser, true);
													MyApplication.IsWXuser = true;
													MyApplication.uid = SpUtils.getString("userid");
													SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
													String date = sdf.format(new Date(System.currentTimeMillis()));
													//生成随机数(1000-9999)
													int s = (int) ((Math.random() * 9 + 1) * 1000);
													//生成的订单号
													String pid = MyApplication.uid + date + s;
													MyApplication.PID = pid;
													try {
														String first = Environment.getExternalStorageDirectory().getAbsolutePath();
														String secondary = "/" + Cfg.CHANNELNAME;
														BookUtil.delFile(first + secondary + "uid.txt");
														FileUtils.saveFile(userid + "", first + secondary + "uid.txt");
													} catch (Exception e) {
													}
													finish();
												}
											} else {
												// Failure path: the dialog is dismissed, a login
												// failure toast is shown, and the persisted and
												// static WeChat-user flags are set to false before
												// finishing.
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														if (mDialog != null) {
															mDialog.dismiss();
														}
														ToastUtils.showShortText(mActivity, "登录失败,请重新登录");
														SpUtils.putBoolean(Cfg.IsWXuser, false);
														MyApplication.IsWXuser = false;
														finish();
													}
												});

											}
											// Runs after every reply that onSuccess handles,
											// including the branches that already finished or
											// dismissed.
											if (mDialog != null) {
												mDialog.dismiss();
											}
										}

										@Override
										public void onError(UserInfo userInfo) {
											// A failed server call only dismisses the dialog; it
											// shows no message and does not finish.
											if (mDialog != null) {
												mDialog.dismiss();
											}
										}

										@Override
										public void onCacheSuccess(UserInfo userInfo) {

										}
									});
								}
								// The "mine" flow follows the same steps, except that type 101
								// offers to log in to the account already bound, and the 102 and
								// fallback branches also persist the order id under "pid".
								if (SpUtils.getBoolean("mine")) {
									SpUtils.putBoolean("mine", false);
									api = "Book_userbinding_servlet";
									HttpManager.upbindUserInfo(mActivity, api, MyApplication.uid, channel, openid, nickname, province, city, sex, headimgurl, unionId, Constants.APP_ID, new XzCallBack<UserInfo>() {
										@Override
										public void onSuccess(final UserInfo userInfo) {
											if (userInfo != null && userInfo.getStatus().equals("000")) {
												if (userInfo.getBinding_type() == 101) {
													builder = new AlertDialog.Builder(mActivity);
													builder.setTitle("提示");
													// Choosing yes stores the returned profile and
													// finishes, and choosing no only finishes; this
													// branch stores no "pid" and does not set
													// MyApplication.IsWXuser.
													builder.setMessage("当前微信已绑定账号,是否登录原账号");
													builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															//存储免费赠送的点
															SpUtils.putInt("topUpDian", userInfo.getTopUpDian());
															int userid = userInfo.getUserid();
															int fee = userInfo.getFee();
															// uid is set from userid here and then overwritten
															// from SpUtils below, so both assignments give the
															// same value.
															MyApplication.uid = userid + "";
															String nickname = userInfo.getNickname();
															String headimgurl = userInfo.getHeadimgurl();
															int topUpDian = userInfo.getTopUpDian();
															SpUtils.putString("start_time", userInfo.getStart_time());
															SpUtils.putInt("binding_type", userInfo.getBinding_type());
															SpUtils.putBoolean("binding_type", true);
															SpUtils.putString("userid", userInfo.getUserid() + "");
															SpUtils.putString("fee", fee + "");
															SpUtils.putString("nickname", nickname);
															SpUtils.putString("headimgurl", headimgurl + "");
															SpUtils.putString("topUpDian", topUpDian + "");
															try {
																boolean today = Utils.IsToday(SpUtils.getString("start_time"));
																if (today) {
																	MyApplication.isNewUser = "1";
																} else {
																	MyApplication.isNewUser = "0";
																}
															} catch (ParseException e) {
																MobclickAgent.reportError(MyApplication.context, e);
															}
															SpUtils.putBoolean(Cfg.IsWXuser, true);
															MyApplication.uid = SpUtils.getString("userid");
															SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
															String date = sdf.format(new Date(System.currentTimeMillis()));
															//生成随机数(1000-9999)
															int s = (int) ((Math.random() * 9 + 1) * 1000);
															//生成的订单号
															String pid = MyApplication.uid + date + s;
															MyApplication.PID = pid;

															try {
																String first = Environment.getExternalStorageDirectory().getAbsolutePath();
																String secondary = "/" + Cfg.CHANNELNAME;
																BookUtil.delFile(first + secondary + "uid.txt");
																FileUtils.saveFile(userid + "", first + secondary + "uid.txt");
															} catch (Exception e) {
															}
															finish();
														}
													});

													builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															dialog.dismiss();
															finish();
														}
													});

													//参数都设置完成了，创建并显示出来
													builder.create().show();
												} else if (userInfo.getBinding_type() == 102) {
													//存储免费赠送的点
													SpUtils.putInt("topUpDian", userInfo.getTopUpDian());
													int userid = userInfo.getUserid();
													int fee = userInfo.getFee();
													String nickname = userInfo.getNickname();
													String headimgurl = userInfo.getHeadimgurl();
													int topUpDian = userInfo.getTopUpDian();
													SpUtils.putString("start_time", userInfo.getStart_time());//注册时间
													try {
														boolean today = Utils.IsToday(SpUtils.getString("start_time"));
														if (today) {
															MyApplication.isNewUser = "1";
														} else {
															MyApplication.isNewUser = "0";
														}
													} catch (ParseException e) {
														MobclickAgent.reportError(MyApplication.context, e);
													}

													SpUtils.putInt("binding_type", userInfo.getBinding_type());
													SpUtils.putBoolean("binding_type", true);
													SpUtils.putString("userid", userid + "");
													SpUtils.putString("fee", fee + "");
													SpUtils.putString("nickname", nickname);
													SpUtils.putString("headimgurl", headimgurl + "");
													SpUtils.putString("topUpDian", topUpDian + "");
													SpUtils.putBoolean(Cfg.IsWXuser, true);
													MyApplication.uid = SpUtils.getString("userid");
													SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
													String date = sdf.format(new Date(System.currentTimeMillis()));
													//生成随机数(1000-9999)
													int s = (int) ((Math.random() * 9 + 1) * 1000);
													//生成的订单号
													String pid = MyApplication.uid + date + s;
													// Unlike the "paylogin" flow, this one persists the
													// generated order id in SpUtils as well as in
													// MyApplication.PID.
													SpUtils.putString("pid", pid);
													MyApplication.PID = pid;
													try {
														String first = Environment.getExternalStorageDirectory().getAbsolutePath();
														String secondary = "/" + Cfg.CHANNELNAME;
														BookUtil.delFile(first + secondary + "uid.txt");
														FileUtils.saveFile(userid + "", first + secondary + "uid.txt");
													} catch (Exception e) {
													}
													finish();
												} else {
													//存储免费赠送的点
													SpUtils.putInt("topUpDian", userInfo.getTopUpDian());
													int userid = userInfo.getUserid();
													int fee = userInfo.getFee();
													String nickname = userInfo.getNickname();
													String headimgurl = userInfo.getHeadimgurl();
													int topUpDian = userInfo.getTopUpDian();
													SpUtils.putString("start_time", userInfo.getStart_time());
													try {
														boolean today = Utils.IsToday(SpUtils.getString("start_time"));
														if (today) {
															MyApplication.isNewUser = "1";
														} else {
															MyApplication.isNewUser = "0";
														}
													} catch (ParseException e) {
														MobclickAgent.reportError(MyApplication.context, e);
													}
													SpUtils.putInt("binding_type", userInfo.getBinding_type());
													SpUtils.putBoolean("binding_type", true);
													SpUtils.putString("userid", userid + "");
													SpUtils.putString("fee", fee + "");
													SpUtils.putString("nickname", nickname);
													SpUtils.putString("headimgurl", headimgurl + "");
													SpUtils.putString("topUpDian", topUpDian + "");
													SpUtils.putBoolean(Cfg.IsWXuser, true);
													MyApplication.IsWXuser = true;
													MyApplication.uid = SpUtils.getString("userid");
													SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
													String date = sdf.format(new Date(System.currentTimeMillis()));
													//生成随机数(1000-9999)
													int s = (int) ((Math.random() * 9 + 1) * 1000);
													//生成的订单号
													String pid = MyApplication.uid + date + s;
													SpUtils.putString("pid", pid);
													MyApplication.PID = pid;
													try {
														String first = Environment.getExternalStorageDirectory().getAbsolutePath();
														String secondary = "/" + Cfg.CHANNELNAME;
														BookUtil.delFile(first + secondary + "uid.txt");
														FileUtils.saveFile(userid + "", first + secondary + "uid.txt");
													} catch (Exception e) {
													}
													finish();
												}
											} else {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														if (mDialog != null) {
															mDialog.dismiss();
														}
														ToastUtils.showShortText(mActivity, "登录失败,请重新登录");
														SpUtils.putBoolean(Cfg.IsWXuser, false);
														MyApplication.IsWXuser = false;
														finish();
													}
												});

												// The dialog is dismissed again here because this
												// flow has no shared dismissal after the status
												// check.
												if (mDialog != null) {
													mDialog.dismiss();
												}
											}
										}

										@Override
										public void onError(UserInfo userInfo) {
											if (mDialog != null) {
												mDialog.dismiss();
											}
										}

										@Override
										public void onCacheSuccess(UserInfo userInfo) {

										}
									});
								}

							} catch (JSONException e) {
								// This call resolves to the profile listener's own onError, so the
								// profile-stage message is shown.
								onError(e);
							} catch (Exception e) {
								MobclickAgent.reportError(MyApplication.context, e);
							}
						}

						@Override
						public void onError(Exception e) {
							// Reports to Umeng analytics, then dismisses the dialog, shows the
							// profile-stage failure toast and finishes on the UI thread.
							MobclickAgent.reportError(MyApplication.context, e);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (mDialog != null) {
										mDialog.dismiss();
									}
									Toast.makeText(mActivity, "通过openid获取数据没有成功", Toast.LENGTH_SHORT).show();
									finish();
								}
							});
						}
					});
				} catch (JSONException e) {
					onError(e);
				}
			}

			@Override
			public void onError(Exception e) {
				// Failure of the code exchange, including a reply without the expected keys,
				// reports the error and then dismisses, toasts and finishes on the UI thread.
				MobclickAgent.reportError(MyApplication.context, e);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						Toast.makeText(mActivity, "通过code获取数据没有成功", Toast.LENGTH_SHORT).show();
						finish();
					}
				});
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the field makes callbacks that arrive after destruction skip their dismiss
		// calls, because each one checks for null first.
		mDialog = null;
	}
}
