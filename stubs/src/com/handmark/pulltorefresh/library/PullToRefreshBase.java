// Stand-in for Android-PullToRefresh's PullToRefreshBase (not served): a layout around one scrolling view
// that reports a pull past its start or end to an OnRefreshListener2.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int touchSlop;
    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    /**
     * Unlike the library, which follows the pull while dragging and shows a header or footer
     * loading view, this stub draws nothing. It compares only the down and up positions and fires
     * the listener once per release.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !refreshing) {
            float dy = event.getY() - downY;
            if (dy < -touchSlop && (mode == Mode.PULL_UP_TO_REFRESH || mode == Mode.BOTH) && isReadyForPullEnd()) {
                refreshing = true;
                listener.onPullUpToRefresh(this);
            } else if (dy > touchSlop && (mode == Mode.PULL_DOWN_TO_REFRESH || mode == Mode.BOTH) && isReadyForPullStart()) {
                refreshing = true;
                listener.onPullDownToRefresh(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
