/*
 * Lists book purchase records, one ietm_consumelist row each, showing book name, chapter name and
 * the amount spent. getView reuses a recycled row and its tagged ViewHolder when one is given.
 * Otherwise it inflates a row and caches its three text views. It then fills them from the record
 * at that position.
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
import jalroza.com.zhiyue.bean.BuybookInfo;

public class BuybookListAdapter extends BaseAdapter {
    Context mContext;
    private final LayoutInflater mInflater;
    List<BuybookInfo.ResultBean> bookLists;

    public BuybookListAdapter(Context context, List<BuybookInfo.ResultBean> l) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.ietm_consumelist, null);
            holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_title);
            holder.tvname = (TextView)convertView.findViewById(R.id.tv_name);
            // The tvcontent field holds the tv_price view, which shows the spent amount rather
            // than a description.
            holder.tvcontent = (TextView)convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BuybookInfo.ResultBean bookListsReusltBean = bookLists.get(position);

        holder.tvTitle.setText(bookListsReusltBean.getBookName());
        holder.tvname.setText(bookListsReusltBean.getChapterName());
        // For example, a getTopupDian of 30 is shown as "30看点".
        holder.tvcontent.setText(bookListsReusltBean.getTopupDian()+"看点");

        return convertView;
    }

    class ViewHolder {

        TextView tvTitle;
        TextView tvname;
        TextView tvcontent;
    }
    /**
     * Only swaps the record list; nothing here triggers a redraw.
     */
    public void setlist(List<BuybookInfo.ResultBean> l) {
        bookLists   = l;
    }
}
