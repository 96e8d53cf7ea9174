/*
 * Binds BookdetailsActivity's view fields to views found under a source view and routes clicks on
 * five views to target.onViewClicked. unbind later clears every field and detaches those
 * listeners. Call the constructor once the layout exists, and call unbind at most once.
 */
package jalroza.com.zhiyue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.view.FoldTextView;
import jalroza.com.zhiyue.view.MyGridView;

public class BookdetailsActivity_ViewBinding<T extends BookdetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each of the five view fields keeps a view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131231142;

  private View view2131231162;

  private View view2131231108;

  private View view2131230868;

  private View view2131230944;

  @UiThread
  public BookdetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    view2131231142 = view;
    // All five click listeners call the same onViewClicked, so that method must tell the views
    // apart by the view it is given. DebouncingOnClickListener collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridviewMan = Utils.findRequiredViewAsType(source, R.id.gridview_man, "field 'gridviewMan'", MyGridView.class);
    target.tvTitleMan = Utils.findRequiredViewAsType(source, R.id.tv_title_man, "field 'tvTitleMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_book, "field 'tvReadBook' and method 'onViewClicked'");
    target.tvReadBook = Utils.castView(view, R.id.tv_read_book, "field 'tvReadBook'", TextView.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_book, "field 'tvAddBook' and method 'onViewClicked'");
    target.tvAddBook = Utils.castView(view, R.id.tv_add_book, "field 'tvAddBook'", TextView.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvbookTitle = Utils.findRequiredViewAsType(source, R.id.tv_booktitle, "field 'tvbookTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvtext = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvtext'", FoldTextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'stub'", ViewStub.class);
    target.tvchapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvchapter'", TextView.class);
    target.tvparent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'tvparent'", FrameLayout.class);
    // ib_back and ll_mulu have no target field; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mulu, "method 'onViewClicked'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.image = null;
    target.tvName = null;
    target.tvHot = null;
    target.tvContent = null;
    target.tvDes = null;
    target.tvMan = null;
    target.gridviewMan = null;
    target.tvTitleMan = null;
    target.tvReadBook = null;
    target.tvAddBook = null;
    target.tvbookTitle = null;
    target.tvTitle = null;
    target.tvtext = null;
    target.llRoot = null;
    target.stub = null;
    target.tvchapter = null;
    target.tvparent = null;

    // Listeners are removed before the references are dropped, since the views themselves may
    // outlive this binding.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;

    this.target = null;
  }
}
