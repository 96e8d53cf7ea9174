/*
 * Supplies two ViewPager tabs with fixed titles and takes each tab's fragment from the list passed
 * in. getCount comes from the title array, so the pager asks only for positions 0 and 1. The
 * fragments list therefore needs at least two entries.
 */
package jalroza.com.zhiyue.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import jalroza.com.zhiyue.fragment.ManFragment;

public class ClassifyAdapter extends FragmentPagerAdapter {
    private String chapterid;
    Activity mActivity;
    private ManFragment manFragment;
    private String bookid;
    private String bookname;

    private final String[] titles = {
            "男生","女生"
    };
    private ArrayList<Fragment> fragments;
    public ClassifyAdapter(FragmentManager fm, ArrayList<Fragment> fragments, Activity activity) {
        super(fm);
        bookid = bookid;
        bookname = bookname;
        this.fragments = fragments;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Returns the caller's fragment at that index; FragmentPagerAdapter calls this only when no
     * fragment for that position has already been added.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
