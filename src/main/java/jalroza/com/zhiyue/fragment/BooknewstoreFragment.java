/*
 * Shows a paged book store list whose header holds a banner carousel and four shortcut buttons.
 * initData inflates the header, wires the shortcuts, then requests page 1. Only a response with
 * status "000" and a non-empty result creates the adapter, attaches the header, installs the
 * paging listeners and starts loading the banner. Later pages come through getNextPage, which
 * appends to the shared list all and refreshes that same adapter, so paging depends on the first
 * request having succeeded. Every response path of both requests ends the pull-to-refresh
 * indicator.
 */
package jalroza.com.zhiyue.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import jalroza.com.zhiyue.Cfg;
import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.BangdanActivity;
import jalroza.com.zhiyue.activity.BookdetailsActivity;
import jalroza.com.zhiyue.activity.ClassifyActivity;
import jalroza.com.zhiyue.activity.CommonActivity;
import jalroza.com.zhiyue.activity.SearchActivity;
import jalroza.com.zhiyue.adapter.BookstoreAdapter;
import jalroza.com.zhiyue.base.BaseFragment;
import jalroza.com.zhiyue.bean.Binner;
import jalroza.com.zhiyue.bean.BookstoreInfo;
import jalroza.com.zhiyue.callback.XzCallBack;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.ImageUtils;
import jalroza.com.zhiyue.utils.Utils;

public class BooknewstoreFragment extends BaseFragment {

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private MZBannerView mMZBanner; //轮播图
    private BookstoreAdapter bookstoreAdapter;//适配器
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    /**
     * Number of the last page requested, starting at 1; each paging trigger raises it by one
     * before calling getNextPage, so the first scroll to the end sends "2".
     */
    private int page = 1;
    @BindView(R.id.ll_search_store)
    LinearLayout llSearchStore;
    /**
     * Set to an empty list in initData; getNextPage declares a local of the same name, so
     * responses never land in this field.
     */
    private List<BookstoreInfo.ResultBean> nextList;
    /**
     * Every row loaded so far across pages; the adapter is pointed at this list, so appended pages
     * show below the earlier ones.
     */
    private List<BookstoreInfo.ResultBean> all;
    private ListView refreshableView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Returned by ButterKnife.bind; calling unbind on it sets the bound view fields back to null.
     */
    Unbinder unbinder;

    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_bookstore_new, null);
        // After this call the @BindView fields point into view; before it they are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initData() {
        super.initData();
        nextList = new ArrayList<>();
        all = new ArrayList<>();

        // The header is inflated with no parent and attached to the list only once the first page
        // arrives; the ll_selector children are reached by index, so reordering them in the layout
        // changes which click does what.
        View view = View.inflate(mActivity, R.layout.bookstore_headview, null);
        mMZBanner = (MZBannerView) view.findViewById(R.id.new_banner);
        LinearLayout ll_select = (LinearLayout) view.findViewById(R.id.ll_selector);
        ll_select.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut reports its click through Utils.upUserInfo with its own code, then
                // opens CommonActivity with 1 here or 2 in the next handler via gocommon.
                Utils.upUserInfo(mActivity, 19, 5, "", "", "", "");
                gocommon(1);
            }
        });
        ll_select.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.upUserInfo(mActivity, 20, 5, "", "", "", "");
                gocommon(2);
            }
        });
        ll_select.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category screen with the same slide-in transition that every
                // navigation in this fragment uses.
                Intent intent = new Intent(mActivity, ClassifyActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity, 9, 5, "", "", "", "");
            }
        });
        ll_select.getChildAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BangdanActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity, 11, 5, "", "", "", "");
            }
        });
        // getNextPage assigns the same endpoint, so both requests differ only in the page
        // argument.
        api = "Book_shou2_Servlet?";
        // Sends the user id, the channel name and the page as strings, plus a fixed "2"; page is 1
        // on this first call.
        HttpManager.getnewbookstore(mActivity, api, MyApplication.uid, Cfg.CHANNELNAME + "", page + "", "2", new XzCallBack<BookstoreInfo>() {
            @Override
            public void onSuccess(BookstoreInfo info) {
                if (info != null) {
                    // Only status "000" fills the list; the "500" and "100" branches and any other
                    // status leave the screen empty apart from ending the refresh indicator.
                    if (info.getStatus().equals("000")) {
                        //正获取到数据
                        List<BookstoreInfo.ResultBean> result1 = info.getResult();
                        //设置适配器的信息
                        if (result1 != null && result1.size() > 0) {
                            refreshableView = listView.getRefreshableView();
                            // Pull-down is turned off; only pull-up is allowed, and it loads the
                            // next page.
                            listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
                            all.addAll(result1);
                            // The adapter is built with result1 but then switched by setlist to
                            // all, which already holds the same rows, so later appends to all show
                            // up in this adapter.
                            bookstoreAdapter = new BookstoreAdapter(mActivity, result1);
                            refreshableView.setAdapter(bookstoreAdapter);
                            bookstoreAdapter.setlist(all);
                            bookstoreAdapter.notifyDataSetChanged();
                            // The header is added here, after the adapter, so it appears only when
                            // the first page returned rows.
                            refreshableView.addHeaderView(view);
                            refreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {
                                    switch (scrollState) {//当停止滚动时
                                        case SCROLL_STATE_IDLE:
                                            // When scrolling stops with the final row on screen,
                                            // page goes from, say, 1 to 2 and getNextPage(2)
                                            // appends that page.
                                            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                                                //滚动到底部时加载下一页
                                                page = page + 1;
                                                getNextPage(page);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                }
                            });

                            // The banner is requested only after the first page succeeded, so a
                            // failed first request leaves the carousel empty.
                            initbanner();

                            llSearchStore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, SearchActivity.class);
                                    mActivity.startActivity(intent);
                                    mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                                    Utils.upUserInfo(mActivity, 1, 5, "", "", "", "");
                                }
                            });
                            // A second route to the same paging: pulling up at the end also raises
                            // page and fetches it, sharing the counter with the scroll listener.
                            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                                @Override
                                public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                                }

                                @Override
                                public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                                    page = page + 1;
                                    getNextPage(page);
                                }
                            });
                        }
                    } else if (info.getStatus().equals("500")) {
                    } else if (info.getStatus().equals("100")) {
                    }
                }
                // Reached for empty and non-"000" responses too, so the pull indicator is released
                // whatever the outcome.
                listView.onRefreshComplete();
            }

            @Override
            public void onCacheSuccess(BookstoreInfo binner) {
                // Cached data is not shown here; only the refresh indicator is released.
                listView.onRefreshComplete();
            }

            @Override
            public void onError(BookstoreInfo binner) {
                listView.onRefreshComplete();
            }
        });
    }

    /**
     * bookstoreAdapter must already exist; this holds because only the listeners installed after a
     * successful first page call this method. The parameter hides the field, so the value sent is
     * the one the caller just incremented.
     */
    private void getNextPage(int page) {
        api = "Book_shou2_Servlet?";
        HttpManager.getnewbookstore(mActivity, api, MyApplication.uid, Cfg.CHANNELNAME + "", page + "", "2", new XzCallBack<BookstoreInfo>() {
            @Override
            public void onSuccess(BookstoreInfo info) {
                if (info != null) {
                    if (info.getStatus().equals("000")) {
                        //正获取到数据
                        List<BookstoreInfo.ResultBean> nextList = info.getResult();
                        if (nextList != null && nextList.size() > 0) {
                            // Rows are appended to all rather than replacing it; an empty page or
                            // another status adds nothing, and page is not lowered again.
                            all.addAll(nextList);
                            bookstoreAdapter.setlist(all);
                            bookstoreAdapter.notifyDataSetChanged();
                        }
                    } else if (info.getStatus().equals("500")) {

                    } else if (info.getStatus().equals("100")) {

                    }
                }
                // Ends the pull-up indicator that onPullUpToRefresh started, whatever the response
                // held.
                listView.onRefreshComplete();
            }

            @Override
            public void onCacheSuccess(BookstoreInfo binner) {
                listView.onRefreshComplete();
            }

            @Override
            public void onError(BookstoreInfo binner) {
                listView.onRefreshComplete();
            }
        });
    }

    private void initHeadView() {
    }

    private void initbanner() {
        // Requests the banner list with fixed arguments; cached data goes through the same path as
        // fresh data, and an error leaves the banner as it was.
        HttpManager.bookbinner(mActivity, "Book_Tuijian_Servlet?", MyApplication.uid, "1", "00", "1", "4", new XzCallBack<Binner>() {
            @Override
            public void onSuccess(Binner binnerInfo) {
                List<Binner.ResultBean> result = binnerInfo.getResult();
                if (result != null && result.size() > 0) {
                    // Skips setting pages when the banner view is absent.
                    if (mMZBanner != null) {
                        setBanner(result);
                    }
                }
            }

            @Override
            public void onCacheSuccess(Binner binner) {
                onSuccess(binner);
            }

            @Override
            public void onError(Binner binner) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the carousel while the fragment is paused; this and onResume rely on mMZBanner
        // having been assigned in initData.
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel each time the fragment resumes.
        mMZBanner.start();
    }

    /**
     * Opens CommonActivity carrying the chosen number under the extra key "biaohao"; the shortcuts
     * pass 1 or 2.
     */
    private void gocommon(int bianhao) {
        Intent intent = new Intent(mActivity, CommonActivity.class);
        intent.putExtra("biaohao", bianhao);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    private void setBanner(final List<Binner.ResultBean> bannerinfo) {
        // The click handler indexes the same list passed to setPages, so position i opens the book
        // of entry i; its id is sent as a string, e.g. 42 becomes "42".
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Intent intent = new Intent(mActivity, BookdetailsActivity.class);
                Utils.upUserInfo(mActivity, 8, 5, bannerinfo.get(position).getBookId() + "", "", "", "");
                intent.putExtra("bookid", bannerinfo.get(position).getBookId() + "");
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        // 设置数据
        mMZBanner.setPages(bannerinfo, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    /**
     * Each holder keeps the ImageView from its own createView, so onBind fills the view made by
     * the same holder.
     */
    public class BannerViewHolder implements MZViewHolder<Binner.ResultBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_new, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_new);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Binner.ResultBean data) {
            // The image loads into the stored view, and the carousel's start is called again on
            // every bind.
            ImageUtils.loadImageCachelunbo(mActivity, data.getTuijianUrl(), mImageView);
            mMZBanner.start();
        }
    }
}
