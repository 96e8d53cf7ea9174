/*
 * Lists the user's recharge records as plain text rows from one request with arguments "1" and
 * "50". Each row shows the amount in yuan, the time and the state. The empty label appears when no
 * row results.
 */
package jalroza.com.zhiyue.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.bean.UpmonyInfo;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.http.HttpManager;

/**
 * 充值记录
 */
public class MonylistActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("充值记录");
        final ListView listView = (ListView) findViewById(R.id.listView);
        final TextView tvEmpty = (TextView) findViewById(R.id.tv_empty);
        api = "Book_monylist_Servlet?";
        HttpManager.getmonylist(mActivity, api, MyApplication.uid, "1", "50", new JsonCallback<UpmonyInfo>() {
            @Override
            public void onSuccess(Response<UpmonyInfo> response) {
                UpmonyInfo body = response.body();
                List<String> rows = new ArrayList<>();
                if (body != null && "000".equals(body.getStatus())) {
                    for (UpmonyInfo.ResultBean order : body.getResult()) {
                        // Fee is divided by 100f, so 600 shows as "充值6.0元" and 1990 as "充值19.9元".
                        rows.add("充值" + order.getFee() / 100f + "元  " + order.getTime() + "  " + order.getState());
                    }
                }
                // The adapter is set even with no rows, so the list is always bound after a
                // successful response.
                listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
                // Rows are empty for a null body, a status other than "000", or zero orders.
                if (rows.isEmpty()) {
                    tvEmpty.setText("暂无充值记录");
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
