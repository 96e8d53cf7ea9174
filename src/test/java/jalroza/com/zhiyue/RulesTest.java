/*
 * Robolectric tests of rules the app applies to the book server's answers. A chapter the balance
 * cannot pay for leads to the recharge screen, and chapter one has no previous chapter. A search
 * call cancelled while the server is held shows the network toast. A recharge reports success only
 * when Pay answers "9000".
 */
package jalroza.com.zhiyue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bookserver.BookServer;
import jalroza.com.zhiyue.activity.BookdetailsActivity;
import jalroza.com.zhiyue.activity.PayActivity;
import jalroza.com.zhiyue.activity.ReadActivity;
import jalroza.com.zhiyue.activity.SearchActivity;

import pay.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTest {

    @After
    public void unpaidAgain() {
        // Puts Pay's scripted answer back after every test, so the "9000" set in the payment test
        // cannot make a later test's payment succeed.
        Pay.answerForTest("6001");
    }

    @Test
    public void tooLittleBalanceSendsToRechargeAndTheFirstChapterHasNoPrevious() {
        BookServer.User user = signUp(false);
        BookdetailsActivity details = Robolectric.buildActivity(BookdetailsActivity.class,
                new Intent().putExtra("bookid", "12")).setup().get();
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_chapter)).length() > 0);
        click(details.findViewById(R.id.tv_read_book));
        ReadActivity read = next(details, ReadActivity.class);
        click(read.findViewById(R.id.tv_up_chapter));
        waitForToast("已经是第一章");
        read.findViewById(R.id.tv_down_chapter).performClick();
        click(read.findViewById(R.id.tv_down_chapter));
        waitForToast("余额不足请充值");
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        next(read, PayActivity.class);
        // The refused chapter must leave the balance at 100 with nothing bought: BookServer's read
        // debits only when the balance covers the price and type is "1".
        assertEquals(100, user.topUpDian);
        assertTrue(user.bought.isEmpty());
    }

    @Test
    public void aFailedCallShowsTheNetworkToast() {
        signUp(true);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("龙");
        synchronized (server) { // the server answers nothing until the call is cancelled
            search.findViewById(R.id.tv_search).performClick();
            // BookServer.handle synchronizes on the same object, so the request cannot be answered
            // while this block holds it; cancelling by tag here makes OkGo fail the call first.
            OkGo.getInstance().cancelTag("Book_search_Servlet?");
        }
        waitForToast("网络连接开小差了");
        assertTrue(MyApplication.islooking);
    }

    @Test
    public void withoutOptionsPayOffersTheFixedAmountsAndOnlyAPaidAnswerIsSuccess() {
        BookServer.User user = signUp(true);
        ActivityController<PayActivity> controller;
        synchronized (server) {
            controller = Robolectric.buildActivity(PayActivity.class).create();
            // The charges request is cancelled the same way, so PayActivity gets no options from
            // book_jifeipage; ll_check is still expected to become visible.
            OkGo.getInstance().cancelTag("book_jifeipage");
        }
        PayActivity pay = controller.start().resume().visible().get();
        waitFor(() -> pay.findViewById(R.id.ll_check).getVisibility() == View.VISIBLE);
        Pay.answerForTest("9000");
        click(pay.findViewById(R.id.rl_pay4));
        click(UserTest.paySheet().getChildAt(0));
        waitForToast("支付成功");
        // rl_pay4 records fee 10800, which reads as 108.0元 by the ratio UserTest shows, where 3000
        // is listed as 充值30.0元.
        assertEquals(10800, server.orders.get(server.orders.size() - 1).get("fee"));
        assertEquals(user.userid, server.orders.get(server.orders.size() - 1).get("userid"));
    }
}
