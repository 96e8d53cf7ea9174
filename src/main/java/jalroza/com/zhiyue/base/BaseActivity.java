/*
 * Base for every screen. onCreate stores mActivity, sets the layout from getLayoutRes, binds
 * ButterKnife, and then runs initData before initListener, so listeners can use the views and
 * fields that initData sets.
 */
package jalroza.com.zhiyue.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    /**
     * http请求的标记
     **/
    protected String api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    public abstract int getLayoutRes();

    protected abstract void initData();

    protected abstract void initListener();
}
