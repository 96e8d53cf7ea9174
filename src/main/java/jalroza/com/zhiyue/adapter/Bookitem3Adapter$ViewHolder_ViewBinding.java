/*
 * Attaches the five views of a Bookitem3Adapter row to its ViewHolder fields and later detaches
 * them. ButterKnife.bind in the holder constructor creates this object, which keeps the holder
 * until unbind clears it.
 */
package jalroza.com.zhiyue.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalroza.com.zhiyue.R;

public class Bookitem3Adapter$ViewHolder_ViewBinding<T extends Bookitem3Adapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Bookitem3Adapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the described field if the id is missing from the row
    // layout or the view has another type, so a broken layout shows up as soon as the holder is
    // built.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvHot = null;

    this.target = null;
  }
}
