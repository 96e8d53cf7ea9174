/*
 * Builds a fragment that only inflates the bookmark layout; newInstance packs one string into its
 * arguments Bundle, and nothing in this class reads it back.
 */
package jalroza.com.zhiyue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.base.BaseFragment;

public class BookMarkFragment extends BaseFragment {

    public static final String ARGUMENT = "argument";

    /**
     * Use this instead of the constructor so the string is kept when Android recreates the
     * fragment from its arguments.
     */
    public static BookMarkFragment newInstance(String bannerItem){
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT,bannerItem);
        BookMarkFragment bookMarkFragment = new BookMarkFragment();
        bookMarkFragment.setArguments(bundle);
        return bookMarkFragment;
    }
    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_bookmark, null);
        return view;
    }

}
