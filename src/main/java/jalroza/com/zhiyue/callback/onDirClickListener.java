/*
 * Listener receiving an OkGo Progress record and a path string.
 */
package jalroza.com.zhiyue.callback;

import com.lzy.okgo.model.Progress;

public interface onDirClickListener {

    void onDirClick(Progress progress, String path);
}
