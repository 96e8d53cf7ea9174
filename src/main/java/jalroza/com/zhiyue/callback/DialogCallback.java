/*
 * Adds a loading dialog to a JSON request callback. The constructor builds the dialog once with
 * Utils.createLoadingDialog, onStart shows it and onFinish dismisses it, each after the parent's
 * own handling.
 */
package jalroza.com.zhiyue.callback;

import android.app.Activity;
import android.app.Dialog;

import com.lzy.okgo.request.base.Request;

import jalroza.com.zhiyue.utils.Utils;

/**
 * 请求时显示加载框
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private final Dialog dialog;

    public DialogCallback(Activity activity) {
        dialog = Utils.createLoadingDialog(activity, "加载中...");
        // Back presses cannot close it, so it stays up until onFinish runs.
        dialog.setCancelable(false);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        dialog.show();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        dialog.dismiss();
    }
}
