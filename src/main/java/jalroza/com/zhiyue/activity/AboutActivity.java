/*
 * Shows the about screen with its title and the app version read through
 * HttpManager.getVersionName.
 */
package jalroza.com.zhiyue.activity;

import android.widget.TextView;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.http.HttpManager;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("关于");
        // If the version lookup throws, the exception is printed and the version label keeps
        // whatever text the layout gives it.
        try {
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + HttpManager.getVersionName(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
    }
}
