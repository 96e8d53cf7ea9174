/*
 * Connects 25 view fields of BookstoreFragment to views found by id in a source layout, then
 * clears them again on unbind. The constructor fills every field in one pass and fails on the
 * first missing or wrongly typed view, so the layout must contain all 25 ids. unbind may run once
 * per instance: it nulls each field and the stored target, and a repeated call throws
 * IllegalStateException.
 */
package jalroza.com.zhiyue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.view.MyGridView;
import jalroza.com.zhiyue.view.MyListView;

/**
 * T may be BookstoreFragment or a subclass; fields are written directly, so in BookstoreFragment
 * they must be visible to this package, not private.
 */
public class BookstoreFragment_ViewBinding<T extends BookstoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BookstoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Field names and ids differ in places, e.g. llsearchstore reads ll_search_store and mMZBanner
    // reads new_banner, so renaming an id means changing the id argument here, not the field.
    target.tv_title_jingpin = Utils.findRequiredViewAsType(source, R.id.tv_title_jingpin, "field 'tv_title_jingpin'", TextView.class);
    target.tv_title_man = Utils.findRequiredViewAsType(source, R.id.tv_title_man, "field 'tv_title_man'", TextView.class);
    target.tv_title_hot = Utils.findRequiredViewAsType(source, R.id.tv_title_hot, "field 'tv_title_hot'", TextView.class);
    target.tv_title_sax = Utils.findRequiredViewAsType(source, R.id.tv_title_sax, "field 'tv_title_sax'", TextView.class);
    target.llsearchstore = Utils.findRequiredViewAsType(source, R.id.ll_search_store, "field 'llsearchstore'", LinearLayout.class);
    // MyGridView and MyListView are project view classes; the view must be that class or a
    // subclass, so a plain GridView or ListView in the layout makes this lookup throw.
    target.gridviewMan = Utils.findRequiredViewAsType(source, R.id.gridview_man, "field 'gridviewMan'", MyGridView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'mMZBanner'", MZBannerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.gridviewWoMan = Utils.findRequiredViewAsType(source, R.id.gridview_woman, "field 'gridviewWoMan'", MyGridView.class);
    target.gridviewjingpin = Utils.findRequiredViewAsType(source, R.id.gridview_jingpin, "field 'gridviewjingpin'", MyGridView.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    target.tvjingpin = Utils.findRequiredViewAsType(source, R.id.tv_jingpin, "field 'tvjingpin'", TextView.class);
    target.gridviewhot = Utils.findRequiredViewAsType(source, R.id.gridview_hot, "field 'gridviewhot'", MyGridView.class);
    target.mylistviewhot = Utils.findRequiredViewAsType(source, R.id.mylistviewhot, "field 'mylistviewhot'", MyListView.class);
    target.tvhot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvhot'", TextView.class);
    target.tvman = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvman'", TextView.class);
    target.tvwoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvwoman'", TextView.class);
    target.ivman = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivman'", ImageView.class);
    target.ivwoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivwoman'", ImageView.class);
    target.ivclassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivclassify'", ImageView.class);
    target.ivlist = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivlist'", ImageView.class);
    target.llman = Utils.findRequiredViewAsType(source, R.id.ll_man, "field 'llman'", LinearLayout.class);
    target.llwoman = Utils.findRequiredViewAsType(source, R.id.ll_woman, "field 'llwoman'", LinearLayout.class);
    target.llclassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'llclassify'", LinearLayout.class);
    target.lllist = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'lllist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target acts as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view tree; they stay null
    // until a new binding fills them.
    target.tv_title_jingpin = null;
    target.tv_title_man = null;
    target.tv_title_hot = null;
    target.tv_title_sax = null;
    target.llsearchstore = null;
    target.gridviewMan = null;
    target.mMZBanner = null;
    target.scrollview = null;
    target.gridviewWoMan = null;
    target.gridviewjingpin = null;
    target.mylistview = null;
    target.tvjingpin = null;
    target.gridviewhot = null;
    target.mylistviewhot = null;
    target.tvhot = null;
    target.tvman = null;
    target.tvwoman = null;
    target.ivman = null;
    target.ivwoman = null;
    target.ivclassify = null;
    target.ivlist = null;
    target.llman = null;
    target.llwoman = null;
    target.llclassify = null;
    target.lllist = null;

    // Clearing target last makes a second unbind hit the check above.
    this.target = null;
  }
}
