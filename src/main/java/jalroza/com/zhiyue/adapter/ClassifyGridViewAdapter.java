/*
 * Grid adapter that shows each second-level category name in one cell. The id of each item is its
 * position. The list can be swapped with setlist.
 */
package jalroza.com.zhiyue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.bean.BookClassify;

/**
 * 分类宫格
 */
public class ClassifyGridViewAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * Package-private and replaced by setlist. getCount reads it, so it must not be null.
     */
    List<BookClassify.ResultBean> bookLists;

    public ClassifyGridViewAdapter(Context context, List<BookClassify.ResultBean> l) {
        bookLists = l;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bookLists.size();
    }

    @Override
    public Object getItem(int position) {
        return bookLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_classify, null);
        }
        ((TextView) convertView).setText(bookLists.get(position).getTwoclassifctionname());
        return convertView;
    }

    /**
     * Only swaps the reference. Callers must call notifyDataSetChanged for the grid to redraw.
     */
    public void setlist(List<BookClassify.ResultBean> l) {
        bookLists = l;
    }
}
