/*
 * Inflates the bookstore layout and binds its views with ButterKnife: title labels, several grid
 * and list views, a banner, a scroll view, and the man, woman, classify and list entries. Only
 * initViews is overridden, and it sets no adapters or listeners. Each bound view therefore shows
 * only what the layout itself defines.
 */
package jalroza.com.zhiyue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouwei.mzbanner.MZBannerView;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.base.BaseFragment;
import jalroza.com.zhiyue.view.MyGridView;
import jalroza.com.zhiyue.view.MyListView;

/**
 * 旧版书城
 */
public class BookstoreFragment extends BaseFragment {

    @BindView(R.id.tv_title_jingpin)
    TextView tv_title_jingpin;
    @BindView(R.id.tv_title_man)
    TextView tv_title_man;
    @BindView(R.id.tv_title_hot)
    TextView tv_title_hot;
    @BindView(R.id.tv_title_sax)
    TextView tv_title_sax;
    @BindView(R.id.ll_search_store)
    LinearLayout llsearchstore;
    @BindView(R.id.gridview_man)
    MyGridView gridviewMan;
    @BindView(R.id.new_banner)
    MZBannerView mMZBanner;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.gridview_woman)
    MyGridView gridviewWoMan;
    @BindView(R.id.gridview_jingpin)
    MyGridView gridviewjingpin;
    @BindView(R.id.mylistview)
    MyListView mylistview;
    @BindView(R.id.tv_jingpin)
    TextView tvjingpin;
    @BindView(R.id.gridview_hot)
    MyGridView gridviewhot;
    @BindView(R.id.mylistviewhot)
    MyListView mylistviewhot;
    @BindView(R.id.tv_hot)
    TextView tvhot;
    @BindView(R.id.tv_man)
    TextView tvman;
    @BindView(R.id.tv_woman)
    TextView tvwoman;
    @BindView(R.id.iv_man)
    ImageView ivman;
    @BindView(R.id.iv_woman)
    ImageView ivwoman;
    @BindView(R.id.iv_classify)
    ImageView ivclassify;
    @BindView(R.id.iv_list)
    ImageView ivlist;
    @BindView(R.id.ll_man)
    LinearLayout llman;
    @BindView(R.id.ll_woman)
    LinearLayout llwoman;
    @BindView(R.id.ll_classify)
    LinearLayout llclassify;
    @BindView(R.id.ll_list)
    LinearLayout lllist;

    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the XML root are not applied, because
        // there is no parent to build LayoutParams from.
        View view = layoutInflater.inflate(R.layout.fragment_bookstore, null);
        // Binding must come after inflation, because ButterKnife looks up each @BindView id in
        // this view. A required id that is missing makes bind throw.
        ButterKnife.bind(this, view);
        return view;
    }
}
