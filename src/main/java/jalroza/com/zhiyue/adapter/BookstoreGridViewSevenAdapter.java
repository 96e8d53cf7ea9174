/*
 * Fills a grid or list with BooktextBean books, one ietm_book_list_seven cell each, showing title,
 * cover, author and description. getView inflates a cell only when no recycled view is given. It
 * caches the four views it uses in a ViewHolder stored as the cell's tag. On every call it rebinds
 * them from the item at that position.
 */
package jalroza.com.zhiyue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.utils.ImageUtils;

public class BookstoreGridViewSevenAdapter extends BaseAdapter {
    Context mContext;

    private final LayoutInflater mInflater;
    List<BooktextBean> bookLists;

    public BookstoreGridViewSevenAdapter(Context context, List<BooktextBean> l) {
        bookLists = l;
        this.mContext=context;
        mInflater= LayoutInflater.from(mContext);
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
        getItemViewType(position);
        ViewHolder holder = null;
        // A recycled view already carries its holder as its tag, so the findViewById lookups run
        // once per inflated cell rather than once per call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.ietm_book_list_seven, null);
            holder.tvTitle1 = (TextView)convertView.findViewById(R.id.tv_title1);
            holder.image1 = (ImageView) convertView.findViewById(R.id.image1);
            holder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
            holder.tv_content1 = (TextView) convertView.findViewById(R.id.tv_content1);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BooktextBean bookListsReusltBean = bookLists.get(position);

        holder.tvTitle1.setText(bookListsReusltBean.getBookName());

        // The cover is requested again on every bind, including for reused cells, so the image
        // call always gets the current item's URL.
        ImageUtils.loadImageCache(mContext,bookListsReusltBean.getCoverUrl(),holder.image1);
        holder.tvName1.setText(bookListsReusltBean.getAuthorName());
        holder.tv_content1.setText(bookListsReusltBean.getDescription());
        return convertView;
    }

    class ViewHolder {

        TextView tvTitle;
        ImageView imageView;
        TextView tvName1;
        TextView tv_content1;
        TextView tvTitle1;
        ImageView image1;
    }
    /**
     * Only swaps the reference; getCount and getView read the new list once the adapter is
     * redrawn, for example after notifyDataSetChanged.
     */
    public void setlist(List<BooktextBean> l) {
        bookLists   = l;
    }
}
