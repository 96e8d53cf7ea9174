/*
 * A WomanFragment whose constructor replaces classid and sex; newInstance attaches an empty
 * argument Bundle.
 */
package jalroza.com.zhiyue.fragment;

import android.os.Bundle;

/**
 * 男生分类
 */
public class ManFragment extends WomanFragment {

    public ManFragment() {
        classid = "14";
        sex = "男";
    }

    public static ManFragment newInstance() {
        ManFragment fragment = new ManFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
