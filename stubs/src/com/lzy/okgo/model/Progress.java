// Stand-in for OkGo's download progress type, named by the app's onDirClickListener only.
package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * This stub has no fields, unlike OkGo's Progress, which carries download state.
 */
public class Progress implements Serializable {
}
