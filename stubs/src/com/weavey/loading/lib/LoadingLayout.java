// Stand-in for LoadingLayout (not served): wraps its content and shows, by status, a loading view,
// the content or an error text.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Error = 2;
    public static final int Loading = 4;

    private View contentView;
    private final ProgressBar loadingView;
    private final TextView errorView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        errorView = new TextView(context);
        errorView.setText("加载失败");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(Success);
    }

    /**
     * Unlike the library, which also defines Empty and No_Network views, any status other than
     * Success, Error or Loading hides every child here.
     */
    public void setStatus(int status) {
        contentView.setVisibility(status == Success ? VISIBLE : GONE);
        loadingView.setVisibility(status == Loading ? VISIBLE : GONE);
        errorView.setVisibility(status == Error ? VISIBLE : GONE);
    }
}
