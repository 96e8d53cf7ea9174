/*
 * Searches books by name. A tap on the search label trims the input. An empty keyword only shows a
 * toast. Otherwise the first 10 matches are requested and shown with a BookstoreNewAdapter that
 * replaces the previous one.
 */
package jalroza.com.zhiyue.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.okgo.model.Response;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.adapter.BookstoreNewAdapter;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.bean.SearchInfo;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.ToastUtils;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {
    private EditText etSearch;
    private ListView listView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        etSearch = (EditText) findViewById(R.id.et_search);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                search(etSearch.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortText(mActivity, "请输入书名");
            return;
        }
        api = "Book_search_Servlet?";
        // Always asks for page "1" with size "10". There is no paging beyond the first 10 results.
        HttpManager.newsearchList(mActivity, api, MyApplication.uid, keyword, "1", "10", new JsonCallback<SearchInfo>() {
            @Override
            public void onSuccess(Response<SearchInfo> response) {
                SearchInfo body = response.body();
                // A null body or a status other than "000" leaves the previous results on screen.
                if (body != null && "000".equals(body.getStatus())) {
                    listView.setAdapter(new BookstoreNewAdapter(mActivity, body.getResult()));
                }
            }
        });
    }
}
