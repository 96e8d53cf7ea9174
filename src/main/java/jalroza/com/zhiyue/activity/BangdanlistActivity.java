/*
 * Shows a growing list of books backed by one shared list. initData binds the adapter to books and
 * requests page 1. Each successful response passes through show, which appends its results. The
 * scroll listener asks for the next page when scrolling stops at the last row, and a row tap opens
 * BookdetailsActivity. Subclasses override load to change the source while keeping the rest.
 */
package jalroza.com.zhiyue.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.adapter.BookstoreGridViewSevenAdapter;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.bean.ClassifyInfo;
import jalroza.com.zhiyue.bean.LikeMore;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.http.HttpManager;

/**
 * 分类下的书籍列表, 滑到底部加载下一页
 */
public class BangdanlistActivity extends BaseActivity {
    /**
     * Protected so that subclasses can retitle the screen after super.initData.
     */
    protected TextView tvTitle;
    private ListView listView;
    /**
     * Final because the adapter keeps this same list; pages are appended in place and never
     * replace it.
     */
    private final List<BooktextBean> books = new ArrayList<>();
    private BookstoreGridViewSevenAdapter adapter;
    /**
     * Starts at 1 and only grows, by one for each bottom-of-list load.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("书单");
        listView = (ListView) findViewById(R.id.listView);
        adapter = new BookstoreGridViewSevenAdapter(mActivity, books);
        listView.setAdapter(adapter);
        load(page);
    }

    protected void load(int page) {
        api = "Book_classifybooks_Servlet?";
        HttpManager.getclassdifymanorwoman(mActivity, api, MyApplication.uid, getIntent().getStringExtra("twoclassid"),
                page + "", "10", new JsonCallback<ClassifyInfo>() {
                    @Override
                    public void onSuccess(Response<ClassifyInfo> response) {
                        show(response.body());
                    }
                });
    }

    /**
     * Takes LikeMore so that any response subtype, such as BDlist, can feed the list. A null body
     * or a status other than "000" adds nothing, and rows are appended without removing
     * duplicates.
     */
    protected void show(LikeMore body) {
        if (body != null && "000".equals(body.getStatus())) {
            books.addAll(body.getResult());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, BookdetailsActivity.class);
                // The int book id is sent as a string extra, for example 42 becomes "42".
                intent.putExtra("bookid", books.get(position).getBookId() + "");
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滚动到底部时加载下一页
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    page = page + 1;
                    load(page);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
