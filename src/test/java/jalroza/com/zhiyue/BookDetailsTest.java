/*
 * Robolectric tests of the book details screen against the test book server. Each test starts from
 * a fresh male sign-up and keeps that user's server-side record for checks. The tests cover the
 * details fields and the also-read grid, adding a book to the shelf, reading a free chapter and
 * buying the next after the price dialog, and opening a chapter from the catalogue.
 */
package jalroza.com.zhiyue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import bookserver.BookServer;
import jalroza.com.zhiyue.activity.BookdetailsActivity;
import jalroza.com.zhiyue.activity.MarkActivity;
import jalroza.com.zhiyue.activity.ReadActivity;
import jalroza.com.zhiyue.bean.BooktextBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BookDetailsTest extends AppTest {
    /**
     * Server-side record of the signed-up account. Its shelf, balance and bought chapters show
     * what the app's requests changed.
     */
    private BookServer.User user;

    @Before
    public void signUp() {
        user = signUp(true);
    }

    private BookdetailsActivity details(String bookid) {
        BookdetailsActivity details = Robolectric.buildActivity(BookdetailsActivity.class,
                new Intent().putExtra("bookid", bookid)).setup().get();
        // The fields fill after a network reply, so the test waits for the chapter text before
        // reading any field.
        waitFor(() -> text(details, R.id.tv_chapter).length() > 0);
        return details;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String firstBook(GridView grid) {
        // Reads the first grid item's book name through the adapter, so the grid does not need to
        // be laid out.
        return ((BooktextBean) grid.getAdapter().getItem(0)).getBookName();
    }

    @Test
    public void detailsShowTheBookTheAlsoReadGridWrapsAndTheBookGoesOnTheShelf() {
        BookdetailsActivity details = details("3");
        assertEquals("都市神医", text(details, R.id.tv_booktitle));
        assertEquals("林枫", text(details, R.id.tv_content));
        assertEquals("连载", text(details, R.id.tv_name));
        assertEquals("第三章 风起", text(details, R.id.tv_chapter));
        assertEquals("开始阅读", text(details, R.id.tv_read_book));
        assertEquals("加入书架", text(details, R.id.tv_add_book));
        assertEquals("看过这本书的人还在看", text(details, R.id.tv_title_man));
        GridView grid = (GridView) details.findViewById(R.id.gridview_man);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8);
        // The grid starts with eight books. One tap on tv_man leaves four and the next restores
        // eight, so the control toggles.
        click(details.findViewById(R.id.tv_man));
        waitFor(() -> grid.getAdapter().getCount() == 4);
        click(details.findViewById(R.id.tv_man));
        waitFor(() -> grid.getAdapter().getCount() == 8);
        assertEquals("龙渊剑主", firstBook(grid));
        click(details.findViewById(R.id.tv_add_book));
        waitForToast("添加成功");
        // After the book is added, the button text changes and the server's shelf holds book id 3
        // as an int.
        assertEquals("已添加", text(details, R.id.tv_add_book));
        assertTrue(user.shelf.contains(3));
    }

    @Test
    public void readingOpensAFreeChapterAndBuysAPricedOneAfterTheHint() {
        BookdetailsActivity details = details("3");
        click(details.findViewById(R.id.tv_read_book));
        ReadActivity read = next(details, ReadActivity.class);
        assertEquals("都市神医", text(read, R.id.tv_booktitle));
        assertEquals("第一章 开端", text(read, R.id.tv_chapter));
        assertTrue(text(read, R.id.tv_content).startsWith("《都市神医》第一章。"));
        // Chapter two has a price, so this tap brings up the buy dialog instead of a reader.
        click(read.findViewById(R.id.tv_down_chapter));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本章需要20看点，当前余额100看点，是否购买？",
                org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // Pressing yes sends the purchase request, which opens the next reader.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ReadActivity second = next(read, ReadActivity.class);
        assertEquals("第二章 转折", text(second, R.id.tv_chapter));
        // The balance drops from 100 to 80 by the 20-point price, and the purchase is recorded as
        // "bookid:chapter", here "3:2".
        assertEquals(80, user.topUpDian);
        assertTrue(user.bought.contains("3:2"));
    }

    @Test
    public void catalogueListsTheChaptersAndOpensOne() {
        BookdetailsActivity details = details("7");
        click(details.findViewById(R.id.ll_mulu));
        MarkActivity mark = next(details, MarkActivity.class);
        ListView chapters = (ListView) mark.findViewById(R.id.listView);
        // Book 7's catalogue has three chapters and is titled with the book name.
        waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 3);
        assertEquals("倾城之恋", text(mark, R.id.tvTitle));
        // Row 0 opens the first chapter in a new reader.
        chapters.performItemClick(null, 0, 0);
        ReadActivity read = next(mark, ReadActivity.class);
        assertEquals("第一章 开端", text(read, R.id.tv_chapter));
    }
}
