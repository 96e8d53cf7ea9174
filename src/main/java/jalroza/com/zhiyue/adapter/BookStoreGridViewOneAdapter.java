/*
 * Behaves exactly like BookStoreGridViewAdapter; it only passes the context and list through.
 */
package jalroza.com.zhiyue.adapter;

import android.content.Context;

import java.util.List;

import jalroza.com.zhiyue.bean.BooktextBean;

public class BookStoreGridViewOneAdapter extends BookStoreGridViewAdapter {

    public BookStoreGridViewOneAdapter(Context context, List<BooktextBean> l) {
        super(context, l);
    }
}
