/*
 * Reuses BangdanlistActivity's paged list for a ranking. It overrides load so that each page comes
 * from the ranking endpoint for the current channel instead of from a category.
 */
package jalroza.com.zhiyue.activity;

import com.lzy.okgo.model.Response;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.bean.BDlist;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.http.HttpManager;

/**
 * 榜单: 当前频道按热度排行
 */
public class BangdanActivity extends BangdanlistActivity {

    @Override
    protected void initData() {
        // super.initData assigns tvTitle and, through the overridden load, already requests page
        // 1, so the title is replaced after that request starts.
        super.initData();
        tvTitle.setText("榜单");
    }

    @Override
    protected void load(int page) {
        api = "Book_bangdan_Servlet?";
        // Channel is "1" when Isman is true, else "2". The page size is fixed at 10.
        HttpManager.getBDlist(mActivity, api, MyApplication.uid, MyApplication.Isman ? "1" : "2", page + "", "10",
                new JsonCallback<BDlist>() {
                    @Override
                    public void onSuccess(Response<BDlist> response) {
                        show(response.body());
                    }
                });
    }
}
