/*
 * Robolectric tests of a signed-in user's features against the in-memory BookServer: the user tab,
 * recharge orders, WeChat binding, push notifications, behaviour events and the local file
 * chooser. Before each test, openUserTab signs up a user, builds MainActivity and waits until
 * tv_location has text. The tests then read or change the server's User, orders and events
 * directly, either to set up a case or to check what the app sent. RulesTest also calls paySheet
 * to reach the payment choices.
 */
package jalroza.com.zhiyue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import bookserver.BookServer;
import jalroza.com.zhiyue.activity.AboutActivity;
import jalroza.com.zhiyue.activity.BookdetailsActivity;
import jalroza.com.zhiyue.activity.MarkActivity;
import jalroza.com.zhiyue.activity.MonylistActivity;
import jalroza.com.zhiyue.activity.PayActivity;
import jalroza.com.zhiyue.activity.ReadActivity;
import jalroza.com.zhiyue.filechooser.FileChooserActivity;
import jalroza.com.zhiyue.utils.SpUtils;
import jalroza.com.zhiyue.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserTest extends AppTest {
    private BookServer.User user;
    /**
     * Kept so the first test can destroy MainActivity and count its receivers before and after.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openUserTab() {
        user = signUp(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // tv_location shows the user's id (asserted in the first test), so non-empty text means
        // the account has loaded before any test acts.
        waitFor(() -> text(main, R.id.tv_location).length() > 0);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The two choices of PayActivity's bottom sheet: 微信, 支付宝. */
    static ViewGroup paySheet() {
        // Takes whichever dialog was shown last, so call it right after the click that opens the
        // sheet; child 0 of design_bottom_sheet is the layout holding the choices, index 0 for 微信
        // and 1 for 支付宝.
        Dialog sheet = ShadowDialog.getLatestDialog();
        return (ViewGroup) ((ViewGroup) sheet.findViewById(android.support.design.R.id.design_bottom_sheet)).getChildAt(0);
    }

    @Test
    public void userTabShowsTheAccountRefreshedOnTheTabAndLinksToItsScreens() {
        // The balance is changed on the server object before the tab is opened, so tv_marriage
        // showing 55 proves the tab fetches fresh data rather than reusing what was loaded at
        // start.
        user.topUpDian = 55;
        click(main.findViewById(R.id.tv_tab_user));
        waitForText((TextView) main.findViewById(R.id.tv_marriage), "55");
        assertEquals(user.userid + "", text(main, R.id.tv_location));
        assertEquals("书友" + user.userid, text(main, R.id.tv_username));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_wx_login).getVisibility());
        click(main.findViewById(R.id.tv_wx_login));
        // In this environment the login click is expected to end in the not-installed toast.
        waitForToast("您还未安装微信客户端,无法登陆使用");
        click(main.findViewById(R.id.tv_buy));
        next(main, PayActivity.class);
        click(main.findViewById(R.id.tv_mony_list));
        MonylistActivity orders = next(main, MonylistActivity.class);
        // A new user has no orders, and Book_monylist_Servlet returns only the caller's orders, so
        // the empty view must read 暂无充值记录.
        waitForText((TextView) orders.findViewById(R.id.tv_empty), "暂无充值记录");
        click(main.findViewById(R.id.tv_about));
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals("知阅", text(about, R.id.tv_name));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Counts the receivers for action "tome" before destroy; destroying MainActivity must
        // remove exactly one of them.
        int listening = app.getReceiversForIntent(new Intent("tome")).size();
        controller.destroy();
        assertEquals(listening - 1, app.getReceiversForIntent(new Intent("tome")).size());
    }

    @Test
    public void rechargeOrdersTheChosenOptionWhichStaysUnpaid() {
        click(main.findViewById(R.id.tv_buy));
        PayActivity pay = next(main, PayActivity.class);
        GridView options = (GridView) pay.findViewById(R.id.gridview);
        // Waits for the four charge options from book_jifeipage; position 1, the second option, is
        // expected to order fee 3000.
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 4);
        // performItemClick with a null view still calls the grid's item listener for that
        // position.
        options.performItemClick(null, 1, 1);
        // Index 1 picks 支付宝. Book_xiaoshuo_pay stores every new order as 未支付, and nothing in this
        // test marks it paid.
        click(paySheet().getChildAt(1));
        waitFor(() -> !server.orders.isEmpty());
        Map<String, Object> order = server.orders.get(server.orders.size() - 1);
        assertEquals(user.userid, order.get("userid"));
        assertEquals(3000, order.get("fee"));
        assertEquals("未支付", order.get("state"));
        // A fresh MonylistActivity asks Book_monylist_Servlet again, which filters by userid, so
        // exactly one row is expected; fee 3000 appears as 30.0元.
        MonylistActivity list = Robolectric.buildActivity(MonylistActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("充值30.0元"));
    }

    @Test
    public void weChatLoginBindsTheAccountOrOffersTheOneAlreadyBound() {
        SpUtils.putBoolean("mine", true);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // BookServer derives the openid as "o" plus 20 hex digits of an MD5 of the code, so
        // replaying this resp later gives the same openid; that is what lets the second login find
        // the bound account.
        resp.code = "code-" + user.userid;
        entry.onResp(resp);
        waitFor(entry::isFinishing);
        // Binding answered 102: the server set usertype "1" and stored the openid, which starts
        // with "o" by construction.
        assertEquals("1", user.usertype);
        assertTrue(user.openid.startsWith("o"));
        assertTrue(SpUtils.getBoolean(Cfg.IsWXuser));
        assertEquals(user.nickname, SpUtils.getString("nickname"));
        // Any authlogin broadcast must be limited to the app's own package.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("authlogin".equals(sent.getAction())) assertEquals(main.getPackageName(), sent.getPackage());
        }

        // Clears MyApplication.uid before signing up again, so the second account, other, becomes
        // the current one.
        MyApplication.uid = null;
        BookServer.User other = signUp(false);
        SpUtils.putBoolean("mine", true);
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        again.onResp(resp);
        // The same code yields the openid now bound to user, so Book_userbinding_servlet answers
        // 101 with user's account. Accepting the dialog must log in as user and leave other
        // unbound, with usertype "0".
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前微信已绑定账号,是否登录原账号", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(user.userid + "", MyApplication.uid);
        assertEquals("0", other.usertype);

        WXEntryActivity refused = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty code makes BookServer's access_token answer errcode 40001 instead of a token.
        // The entry must then show the failure toast, finish, and leave no dialog showing.
        resp.code = "";
        refused.onResp(resp);
        waitForToast("通过code获取数据没有成功");
        assertTrue(refused.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        WXEntryActivity miniProgram = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A mini program response is expected to finish the entry at once, without waiting.
        miniProgram.onResp(new WXLaunchMiniProgram.Resp());
        assertTrue(miniProgram.isFinishing());
    }

    @Test
    public void anOpenedPushShowsTheBookForTheUsersGender() {
        // The opened notification carries sex "1" (the user came from signUp(true)), so the book
        // expected is bookid_man "2", not bookid_woman "8". The received broadcast is sent first,
        // as a device would.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"sex\":\"1\",\"bookid_man\":\"2\",\"bookid_woman\":\"8\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.ALERT", "新书上架"));
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookdetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("bookid"));
    }

    @Test
    public void aUserActionSendsOneBehaviourEventThatTheServerKeeps() {
        BookdetailsActivity details = Robolectric.buildActivity(BookdetailsActivity.class,
                new Intent().putExtra("bookid", "5")).setup().get();
        waitFor(() -> text(details, R.id.tv_chapter).length() > 0);
        click(details.findViewById(R.id.ll_mulu));
        next(details, MarkActivity.class);
        // app_user_behavior stores the json only when key matches the MD5 of today's yyyyMMdd date
        // joined to BEHAVIOR_KEY. A stored event with this user's id, event 5 and book "5"
        // therefore shows the app sent a correctly keyed event.
        String mine = "\"userid\":\"" + user.userid + "\"";
        waitFor(() -> server.events.stream().anyMatch(e -> e.contains(mine) && e.contains("\"event\":5")
                && e.contains("\"bookid\":\"5\"")));
    }

    @Test
    public void fileChooserBrowsesFoldersAndOpensATextFile() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "books");
        folder.mkdirs();
        // Writes a UTF-8 file under books/ in external storage, where the chooser starts listing.
        Files.write(new File(folder, "note.txt").toPath(), "本地的书".getBytes(StandardCharsets.UTF_8));
        click(main.findViewById(R.id.tv_up));
        FileChooserActivity chooser = next(main, FileChooserActivity.class);
        ListView files = (ListView) chooser.findViewById(R.id.listView);
        // Finds the position of the "books/" entry; folders are listed with a trailing slash.
        int books = -1;
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if ("books/".equals(files.getAdapter().getItem(i))) books = i;
        }
        files.performItemClick(null, books, books);
        // Inside books/, the only file is at position 0.
        assertEquals("note.txt", files.getAdapter().getItem(0));
        files.performItemClick(null, 0, 0);
        ReadActivity read = next(chooser, ReadActivity.class);
        assertEquals("本地的书", text(read, R.id.tv_content));
        // Back from inside books/ must go up one folder instead of finishing the chooser, so the
        // earlier position again holds "books/".
        chooser.onBackPressed();
        assertFalse(chooser.isFinishing());
        assertEquals("books/", files.getAdapter().getItem(books));
    }
}
