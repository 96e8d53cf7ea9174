// Stand-in for MZBannerView (not served): a ViewPager of pages made by MZViewHolders, turned on a timer
// between start() and pause(); a click on page i calls onPageClick(view, i).
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

/**
 * Unlike the library, this stub draws no page indicator and no side-peek page transform.
 */
public class MZBannerView extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager viewPager;
    private final Handler handler = new Handler();
    private BannerPageClickListener bannerPageClickListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wrapping from the last page back to 0 scrolls across every page, while the
                // library keeps moving forward through an endlessly repeated adapter.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        bannerPageClickListener = listener;
    }

    public <T> void setPages(final List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, datas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerPageClickListener != null) {
                            bannerPageClickListener.onPageClick(v, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, DELAY);
    }

    public void pause() {
        handler.removeCallbacks(turnPage);
    }
}
