/*
 * Binds PayActivity's three view fields and routes clicks on the back button and the six
 * fixed-amount rows to onViewClicked, keeping each clicked view so unbind can detach it later.
 * Views are looked up by id in source, and Butter Knife's required lookups throw when a view with
 * that id is absent from the layout.
 */
package jalroza.com.zhiyue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalroza.com.zhiyue.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear its listener. view2131230868 holds ib_back, and the following
   * fields hold rl_pay6 down to rl_pay1 in declaration order.
   */
  private View view2131230868;

  private View view2131231025;

  private View view2131231024;

  private View view2131231023;

  private View view2131231022;

  private View view2131231021;

  private View view2131231020;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131230868 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap on a row opens one payment sheet rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay1, "method 'onViewClicked'");
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay2, "method 'onViewClicked'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay3, "method 'onViewClicked'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay4, "method 'onViewClicked'");
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay5, "method 'onViewClicked'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay6, "method 'onViewClicked'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run only once: a second call throws because target was already cleared. It nulls the
   * activity's view fields and removes every click listener before dropping the target reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llCheck = null;
    target.mGridview = null;

    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;

    this.target = null;
  }
}
