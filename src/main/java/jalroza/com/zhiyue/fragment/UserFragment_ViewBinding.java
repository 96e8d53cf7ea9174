/*
 * Connects UserFragment's view fields and its click handler to the views of the inflated layout,
 * and later undoes that connection. The constructor looks up each required id in source, casts it
 * to the field's type and stores it on target; a missing id or wrong type makes the lookup fail
 * with an exception that names the field. For the seven clickable ids it installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked and keeps the view in its own
 * field. unbind nulls every field on target, removes those listeners and drops target, so a second
 * unbind throws IllegalStateException.
 */
package jalroza.com.zhiyue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalroza.com.zhiyue.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the binding is already
   * released.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view, assigned in the constructor, so unbind can
   * detach its listener after the fragment's fields are nulled.
   */
  private View view2131231112;

  private View view2131231144;

  private View view2131231118;

  private View view2131231117;

  private View view2131231106;

  private View view2131231191;

  private View view2131231196;

  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    target.tvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tvL'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llMyInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    // Clickable views are found without a type first, then cast into the field, so the same
    // reference can also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131231112 = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled, so a
    // fast double tap on the buy entry starts PayActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mony_list, "field 'tvMonyList' and method 'onViewClicked'");
    target.tvMonyList = Utils.castView(view, R.id.tv_mony_list, "field 'tvMonyList'", TextView.class);
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commont, "field 'tvCommont' and method 'onViewClicked'");
    target.tvCommont = Utils.castView(view, R.id.tv_commont, "field 'tvCommont'", TextView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvwxlogin' and method 'onViewClicked'");
    target.tvwxlogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvwxlogin'", TextView.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_up is bound only to the handler, with no field on target, so the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.ivGender = null;
    target.ivVip = null;
    target.tvLocation = null;
    target.tvMarriage = null;
    target.tvL = null;
    target.tvM = null;
    target.llInfo = null;
    target.llMyInfo = null;
    target.tvBuy = null;
    target.tvMonyList = null;
    target.tvCommont = null;
    target.tvAbout = null;
    target.tvClear = null;
    target.tvwxlogin = null;

    // Listeners are removed from the kept references because the fields on target were nulled just
    // above.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;

    // Clearing target releases the fragment and makes any later unbind hit the guard above.
    this.target = null;
  }
}
