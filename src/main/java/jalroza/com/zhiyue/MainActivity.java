/*
 * Hosts the two main tabs, a book store and a user page, as fragments in one container.
 * BaseActivity first sets the layout. initData then either sends a user with no stored uid to the
 * gender choice screen and finishes, or adds both fragments with the user page hidden.
 * initListener then wires the two tab labels so that each tap swaps which fragment is visible.
 */
package jalroza.com.zhiyue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import jalroza.com.zhiyue.activity.SaxchooseActivity;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.fragment.BooknewstoreFragment;
import jalroza.com.zhiyue.fragment.UserFragment;

/**
 * 主页: 书城和我的
 */
public class MainActivity extends BaseActivity {
    private BooknewstoreFragment storeFragment;
    private UserFragment userFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        //没有用户先选择性别
        if (TextUtils.isEmpty(MyApplication.uid)) {
            startActivity(new Intent(this, SaxchooseActivity.class));
            finish();
            return;
        }
        // Both fragments stay added to the same container for the activity's life. Switching tabs
        // only toggles visibility, so each keeps its views and loaded data.
        storeFragment = new BooknewstoreFragment();
        userFragment = new UserFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, storeFragment)
                .add(R.id.fl_content, userFragment).hide(userFragment).commit();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_tab_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(storeFragment, userFragment);
            }
        });
        findViewById(R.id.tv_tab_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(userFragment, storeFragment);
                // The broadcast goes out after the show/hide transaction is committed, on every
                // tap of the user tab, even when that tab is already showing.
                sendBroadcast(new Intent("tome"));
            }
        });
    }

    /**
     * Shows one fragment and hides the other in a single transaction. Both must already have been
     * added by initData.
     */
    private void showTab(Fragment show, Fragment hide) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
    }
}
