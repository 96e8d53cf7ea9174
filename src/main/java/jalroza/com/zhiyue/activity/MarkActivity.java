/*
 * Shows a book's chapters by name and opens the reader on a tap. initData requests the catalogue
 * for the intent's bookid. On status "000" it keeps the chapter list and builds a parallel list of
 * names in the same order. The click listener then uses the row position to pick the chapter id.
 */
package jalroza.com.zhiyue.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.bean.CatalogueList;
import jalroza.com.zhiyue.callback.DialogCallback;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.BookUtil;

/**
 * 目录
 */
public class MarkActivity extends BaseActivity {
    private ListView listView;
    /**
     * Starts empty and is replaced, not appended to, when the catalogue arrives. Its order must
     * match the adapter's names so that positions line up.
     */
    private List<CatalogueList.ResultBean> chapters = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("bookname"));
        listView = (ListView) findViewById(R.id.listView);
        api = "Book_catalogue_Servlet?";
        // Sends "1" and "1000" after the book id, so one request has to cover the whole catalogue.
        HttpManager.getcataloguelist(mActivity, api, MyApplication.uid, getIntent().getStringExtra("bookid"), "1", "1000",
                new DialogCallback<CatalogueList>(mActivity) {
                    @Override
                    public void onSuccess(Response<CatalogueList> response) {
                        CatalogueList body = response.body();
                        if (body != null && "000".equals(body.getStatus())) {
                            chapters = body.getResult();
                            List<String> names = new ArrayList<>();
                            for (CatalogueList.ResultBean chapter : chapters) {
                                names.add(chapter.getChapterName());
                            }
                            listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        // Attached before the catalogue loads, but no row exists to tap until the adapter is set.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping row 3 passes chapters.get(3)'s chapter id. The bookbookcase
                // extra defaults to 1 when absent.
                BookUtil.gotoyuedu(mActivity, getIntent().getStringExtra("bookid"), getIntent().getStringExtra("bookname"),
                        chapters.get(position).getChapterid(), getIntent().getIntExtra("bookbookcase", 1));
            }
        });
    }
}
