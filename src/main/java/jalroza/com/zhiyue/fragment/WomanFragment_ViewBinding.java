/*
 * Binds the lv_catalogue GridView of a WomanFragment. The constructor finds the view by id in
 * source and assigns it to the target's field, and fails when the view is absent or is not a
 * GridView. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package jalroza.com.zhiyue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalroza.com.zhiyue.R;

public class WomanFragment_ViewBinding<T extends WomanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WomanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_catalogue = Utils.findRequiredViewAsType(source, R.id.lv_catalogue, "field 'lv_catalogue'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_catalogue = null;

    this.target = null;
  }
}
