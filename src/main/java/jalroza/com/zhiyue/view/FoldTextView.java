/*
 * Shows at most three lines ending in an ellipsis, and each tap switches between that limit and no
 * limit. Only the constructor that takes an AttributeSet exists, as used by layout inflation.
 */
package jalroza.com.zhiyue.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 折叠显示几行, 点击展开/收起
 */
public class FoldTextView extends TextView {
    private static final int FOLD_LINES = 3;
    private boolean folded = true;

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                folded = !folded;
                // Integer.MAX_VALUE lifts the line limit; setting 3 again folds the text back
                // under the ellipsis.
                setMaxLines(folded ? FOLD_LINES : Integer.MAX_VALUE);
            }
        });
    }
}
