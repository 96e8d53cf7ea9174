/*
 * Shows one channel's store sections in a list. It reads biaohao, titles the screen, and requests
 * page "1" with size "10" from the channel endpoint through HttpManager, which also gets the
 * LoadingLayout. A BookstoreAdapter is set only when the status is "000".
 */
package jalroza.com.zhiyue.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.adapter.BookstoreAdapter;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.bean.BookStore;
import jalroza.com.zhiyue.callback.XzCallBack;
import jalroza.com.zhiyue.http.HttpManager;

/**
 * 男生/女生频道: biaohao 1男 2女
 */
public class CommonActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, so the screen then shows channel 1 with the 男生 title.
        int biaohao = getIntent().getIntExtra("biaohao", 1);
        ((TextView) findViewById(R.id.tvTitle)).setText(biaohao == 1 ? "男生" : "女生");
        final ListView listView = (ListView) findViewById(R.id.listView);
        api = "Book_channel_Servlet?";
        HttpManager.bookmanorwomanstore((LoadingLayout) findViewById(R.id.loading_layout), mActivity, api, MyApplication.uid,
                biaohao + "", "1", "10", new XzCallBack<BookStore>() {
                    @Override
                    public void onSuccess(BookStore store) {
                        if (store != null && "000".equals(store.getStatus())) {
                            listView.setAdapter(new BookstoreAdapter(mActivity, store.getResult()));
                        }
                    }

                    // Errors and cached results leave the list without an adapter.
                    @Override
                    public void onError(BookStore store) {
                    }

                    @Override
                    public void onCacheSuccess(BookStore store) {
                    }
                });
    }

    @Override
    protected void initListener() {
    }
}
