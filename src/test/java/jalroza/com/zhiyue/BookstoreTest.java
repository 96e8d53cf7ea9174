/*
 * Robolectric tests of the bookstore page in MainActivity and the screens it opens, run against
 * the test book server. Before each test a male user signs up, a fresh MainActivity is built, and
 * the test waits until its list holds three sections. Helpers read a section's custom name, a
 * channel button in the ll_selector header, or a book name by row. The tests cover paging and the
 * banner, per-section change-batch cycling, an unknown section style, the channel, category and
 * ranking screens, and search.
 */
package jalroza.com.zhiyue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import jalroza.com.zhiyue.activity.BangdanActivity;
import jalroza.com.zhiyue.activity.BangdanlistActivity;
import jalroza.com.zhiyue.activity.BookdetailsActivity;
import jalroza.com.zhiyue.activity.ClassifyActivity;
import jalroza.com.zhiyue.activity.CommonActivity;
import jalroza.com.zhiyue.activity.SearchActivity;
import jalroza.com.zhiyue.adapter.BookstoreAdapter;
import jalroza.com.zhiyue.bean.BookClassify;
import jalroza.com.zhiyue.bean.BookstoreInfo;
import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.bean.SearchInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BookstoreTest extends AppTest {
    private MainActivity main;
    /**
     * The real ListView inside the pull-to-refresh wrapper, which is the one that holds the
     * adapter.
     */
    private ListView list;

    @Before
    public void openStore() {
        signUp(true);
        // signUp already launched a MainActivity. This second one is built so the test holds its
        // views.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = ((PullToRefreshListView) main.findViewById(R.id.listView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    private String section(int position) {
        return ((BookstoreInfo.ResultBean) list.getAdapter().getItem(position)).getCustomName();
    }

    private View header(int child) {
        // Child 1 is the 女生 channel, child 2 the categories and child 3 the ranking, as the tests
        // below show.
        return ((LinearLayout) main.findViewById(R.id.ll_selector)).getChildAt(child);
    }

    private static String bookName(ListView listView, int position) {
        return ((BooktextBean) listView.getAdapter().getItem(position)).getBookName();
    }

    @Test
    public void storeShowsSectionsAndBannerLoadsTheNextPageAtTheEndAndOpensABook() {
        assertEquals("精品推荐", section(1));
        assertEquals("主编力荐", section(2));
        // The banner's pages live in the ViewPager that is child 0 of MZBannerView, and four pages
        // are expected.
        ViewPager banner = (ViewPager) ((MZBannerView) main.findViewById(R.id.new_banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 4);
        // All rows must be laid out for the scroll listener to see the end of the list. An idle
        // scroll state there loads the next page, adding two sections to make five.
        layoutTall(list);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("新书速递", section(3));
        GridView grid = (GridView) list.getChildAt(1).findViewById(R.id.gridview_one);
        grid.performItemClick(null, 2, 2);
        assertEquals("3", next(main, BookdetailsActivity.class).getIntent().getStringExtra("bookid"));
    }

    @Test
    public void changeBatchShowsTheNextBatchAndWrapsToTheFirstAfterTheLast() {
        layoutTall(list);
        GridView grid = (GridView) list.getChildAt(1).findViewById(R.id.gridview_one);
        TextView change = (TextView) list.getChildAt(1).findViewById(R.id.tv_title_change);
        // Four taps give batches led by these names. The fourth repeats the first, so the section
        // cycles through three batches.
        String[] firstOfBatch = {"龙渊剑主", "万古仙途", "总裁的契约妻", "龙渊剑主"};
        for (String name : firstOfBatch) {
            click(change);
            // Waits for both an enabled button and the expected first book before the next tap.
            waitFor(() -> change.isEnabled() && name.equals(((BooktextBean) grid.getAdapter().getItem(0)).getBookName()));
        }
        // Row 2 is built straight from the adapter with no recycled view, which gives a separate
        // row to test its own change button.
        View two = list.getAdapter().getView(2, null, list);
        TextView firstTitle = (TextView) two.findViewById(R.id.tv_title1);
        for (String name : new String[]{"医妃天下", "最强兵王", "医妃天下"}) {
            // Clearing the title first means each wait sees the refreshed text, even when it
            // matches text shown earlier, as 医妃天下 does.
            firstTitle.setText("");
            click(two.findViewById(R.id.tv_title_change));
            waitForText(firstTitle, name);
        }
    }

    @Test
    public void eachStyleOneSectionChangesItsOwnBooksAndAnUnknownStyleIsRecycled() {
        BookstoreInfo.ResultBean section = (BookstoreInfo.ResultBean) list.getAdapter().getItem(1);
        // A section with style 7 is the unknown one. The list puts it between two rows built from
        // the same style-one section.
        BookstoreInfo.ResultBean unknown = new Gson().fromJson("{\"style\":7}", BookstoreInfo.ResultBean.class);
        ListView rows = new ListView(main);
        rows.setAdapter(new BookstoreAdapter(main, Arrays.asList(section, unknown, section)));
        layoutTall(rows);
        ((BaseAdapter) rows.getAdapter()).notifyDataSetChanged();
        layoutTall(rows);
        GridView first = (GridView) rows.getChildAt(0).findViewById(R.id.gridview_one);
        GridView last = (GridView) rows.getChildAt(2).findViewById(R.id.gridview_one);
        TextView change = (TextView) rows.getChildAt(0).findViewById(R.id.tv_title_change);
        // Two taps move the first row to its second batch.
        for (String name : new String[]{"龙渊剑主", "万古仙途"}) {
            click(change);
            waitFor(() -> change.isEnabled() && name.equals(((BooktextBean) first.getAdapter().getItem(0)).getBookName()));
        }
        // The third row, built from the same section object, still leads with its first batch, so
        // each row keeps its own batch position.
        assertEquals("龙渊剑主", ((BooktextBean) last.getAdapter().getItem(0)).getBookName());
        first.performItemClick(null, 0, 0);
        // Item 0 of the first row now opens book 5, from the batch shown after the taps.
        assertEquals("5", next(main, BookdetailsActivity.class).getIntent().getStringExtra("bookid"));
    }

    @Test
    public void channelButtonsOpenThatChannelsSections() {
        click(header(1));
        CommonActivity common = next(main, CommonActivity.class);
        ListView sections = (ListView) common.findViewById(R.id.listView);
        // The 女生 channel screen lists two sections, the first named 女生新书.
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 2);
        assertEquals("女生", ((TextView) common.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("女生新书", ((BookstoreInfo.ResultBean) sections.getAdapter().getItem(0)).getCustomName());
        assertEquals(View.VISIBLE, ((LoadingLayout) common.findViewById(R.id.loading_layout)).getChildAt(0).getVisibility());
    }

    @Test
    public void categoriesListTheirBooksAndOpenDetails() {
        click(header(2));
        ClassifyActivity classify = next(main, ClassifyActivity.class);
        TabLayout tabs = (TabLayout) classify.findViewById(R.id.tab_layout);
        assertEquals("男生", tabs.getTabAt(0).getText().toString());
        assertEquals("女生", tabs.getTabAt(1).getText().toString());
        // The category grid may not exist right after the screen starts, so the test waits for it
        // before looking it up.
        waitFor(() -> classify.findViewById(R.id.lv_catalogue) != null);
        GridView categories = (GridView) classify.findViewById(R.id.lv_catalogue);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        assertEquals("都市", ((BookClassify.ResultBean) categories.getAdapter().getItem(1)).getTwoclassifctionname());
        // Category 都市 at position 1 lists two books, and its row 1 opens book 4.
        categories.performItemClick(null, 1, 1);
        BangdanlistActivity books = next(classify, BangdanlistActivity.class);
        ListView bookList = (ListView) books.findViewById(R.id.listView);
        waitFor(() -> bookList.getAdapter().getCount() == 2);
        assertEquals("都市神医", bookName(bookList, 0));
        bookList.performItemClick(null, 1, 1);
        assertEquals("4", next(books, BookdetailsActivity.class).getIntent().getStringExtra("bookid"));
    }

    @Test
    public void rankingListsTheChannelsBooksByHeat() {
        click(header(3));
        BangdanActivity ranking = next(main, BangdanActivity.class);
        ListView books = (ListView) ranking.findViewById(R.id.listView);
        // The ranking shows six books from 龙渊剑主 to 逆天邪尊, and row 1 opens book 2.
        waitFor(() -> books.getAdapter().getCount() == 6);
        assertEquals("龙渊剑主", bookName(books, 0));
        assertEquals("逆天邪尊", bookName(books, 5));
        books.performItemClick(null, 1, 1);
        assertEquals("2", next(ranking, BookdetailsActivity.class).getIntent().getStringExtra("bookid"));
    }

    @Test
    public void searchListsMatchesAndPopularBooksAndAnEmptyKeywordSendsNothing() {
        click(main.findViewById(R.id.ll_search_store));
        SearchActivity search = next(main, SearchActivity.class);
        ListView results = (ListView) search.findViewById(R.id.listView);
        // Searching with an empty keyword shows a toast and leaves the result list without an
        // adapter.
        click(search.findViewById(R.id.tv_search));
        waitForToast("请输入书名");
        assertNull(results.getAdapter());
        ((EditText) search.findViewById(R.id.et_search)).setText("都市");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> results.getAdapter() != null);
        // Result row 0, of type 1, holds the matches. Row 1 is of type 2.
        SearchInfo.ResultBean matches = (SearchInfo.ResultBean) results.getAdapter().getItem(0);
        assertEquals(1, matches.getType());
        assertEquals("都市神医", matches.getSection().get(0).getBookName());
        assertEquals(2, ((SearchInfo.ResultBean) results.getAdapter().getItem(1)).getType());
        layoutTall(results);
        // The matches are a nested list inside row 0, reachable only after layout. Its item 0
        // opens book 3.
        ListView found = (ListView) results.getChildAt(0).findViewById(R.id.listView_search);
        found.performItemClick(null, 0, 0);
        assertEquals("3", next(search, BookdetailsActivity.class).getIntent().getStringExtra("bookid"));
    }
}
