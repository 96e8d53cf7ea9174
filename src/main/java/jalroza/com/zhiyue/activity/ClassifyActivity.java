/*
 * Shows categories as two swipeable tabs, man first and woman second, through a ViewPager and
 * TabLayout.
 */
package jalroza.com.zhiyue.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.adapter.ClassifyAdapter;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.fragment.ManFragment;
import jalroza.com.zhiyue.fragment.WomanFragment;

/**
 * 分类: 男生/女生
 */
public class ClassifyActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("分类");
        // List order sets page order: position 0 is ManFragment and position 1 is WomanFragment.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ManFragment.newInstance());
        fragments.add(WomanFragment.newInstance());
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ClassifyAdapter(getSupportFragmentManager(), fragments, this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
    }
}
