/*
 * Base for fragments. onAttach stores the host in mActivity, onCreateView returns whatever
 * initViews builds, and onActivityCreated runs initData, which does nothing unless a subclass
 * overrides it, after the view exists.
 */
package jalroza.com.zhiyue.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected String api;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, when the fragment is attached, so the host activity is
        // available.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected abstract View initViews(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState);

    protected void initData() {
    }
}
