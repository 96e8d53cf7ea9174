/*
 * Grid adapter that keeps the parent's list (bookLists) and context (mContext) but draws each cell
 * as a cover image with the book name.
 */
package jalroza.com.zhiyue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.utils.ImageUtils;

/**
 * 封面和书名的宫格
 */
public class BookStoreGridViewAdapter extends BookstoreGridViewSevenAdapter {

    public BookStoreGridViewAdapter(Context context, List<BooktextBean> l) {
        super(context, l);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is given. Title and image are set on every call, so
        // a reused cell never shows stale data.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_book_grid, null);
        }
        BooktextBean book = bookLists.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(book.getBookName());
        ImageUtils.loadImageCache(mContext, book.getCoverUrl(), (ImageView) convertView.findViewById(R.id.image));
        return convertView;
    }
}
