/*
 * Connects the five @BindView fields of BooknewstoreFragment to views found by id in the inflated
 * layout; ButterKnife.bind finds this class by its name and returns it as the Unbinder the
 * fragment keeps. unbind clears those fields and the target, so a second call throws.
 */
package jalroza.com.zhiyue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import jalroza.com.zhiyue.R;

public class BooknewstoreFragment_ViewBinding<T extends BooknewstoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BooknewstoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llSearchStore = Utils.findRequiredViewAsType(source, R.id.ll_search_store, "field 'llSearchStore'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.ivDelete = null;
    target.llSearchStore = null;
    target.rlSearch = null;
    target.listView = null;

    this.target = null;
  }
}
