/*
 * Uses ButterKnife to connect the two tappable areas of SaxchooseActivity's layout to its
 * onViewClicked method, and removes those links again on unbind.
 */
package jalroza.com.zhiyue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalroza.com.zhiyue.R;

public class SaxchooseActivity_ViewBinding<T extends SaxchooseActivity> implements Unbinder {
  protected T target;

  /**
   * Views are kept so that unbind can clear their listeners.
   */
  private View view2131230943;

  private View view2131230950;

  @UiThread
  public SaxchooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the string names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'onViewClicked'");
    view2131230943 = view;
    // The debouncing listener keeps rapid repeat taps from calling onViewClicked several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman, "method 'onViewClicked'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing listeners and references stops the views from holding on to the activity.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;

    this.target = null;
  }
}
