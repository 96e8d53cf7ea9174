/*
 * Shows BooktextBean books in a RecyclerView, one item_bookstore_three_item row each, and opens
 * BookdetailsActivity when a row is tapped. onCreateViewHolder inflates a row, and its ViewHolder
 * binds the views and installs the click listener once. onBindViewHolder then fills the texts and
 * cover and records the position. The listener later uses that position to read the book back from
 * the shared booktext list.
 */
package jalroza.com.zhiyue.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.BookdetailsActivity;
import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.utils.ImageUtils;

public class Bookitem3Adapter extends RecyclerView.Adapter<Bookitem3Adapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held as passed in, so the item count and each bound row read the caller's current list.
     */
    List<BooktextBean> booktext;
    Context mContext;

    public Bookitem3Adapter(Context context, List<BooktextBean> booktext) {
        this.mContext=context;
        this.booktext=booktext;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params resolve against it.
        View view=inflater.inflate(R.layout.item_bookstore_three_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BooktextBean bookMessageBean = booktext.get(position);

        String bookname = bookMessageBean.getBookName();
        String authorname = bookMessageBean.getAuthorName();
        String coverUrl = bookMessageBean.getCoverUrl();
        String description = bookMessageBean.getDescription();
        int  totalClick = bookMessageBean.getTotalClick();
        holder.tvTitle.setText(bookname);
        holder.tvContent.setText(description);
        holder.tvName.setText(authorname);
        // The click count gets a suffix; for example, a getTotalClick of 1200 is shown as
        // "1200热度".
        holder.tvHot.setText(totalClick+"热度");
        ImageUtils.loadImageCache(mContext,coverUrl,holder.image);
        // The listener is created once per holder, so this stored index is what ties a recycled
        // holder to the book it currently shows.
        holder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return booktext.size();
    }
    /**
     * Non-static so its click listener can reach mContext and booktext of the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BookdetailsActivity.class);
                    // The book id is sent as a string extra named "bookid", built by appending ""
                    // to the getter's value.
                    intent.putExtra("bookid", booktext.get(position).getBookId()+"");
                    mContext.startActivity(intent);
                }
            });

        }
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
