/*
 * Builds a search result page in which each row is one SearchInfo.ResultBean section. A section is
 * drawn either as a MyListView of its books through SearchAdapter or as a GridView through
 * SearchGridViewAdapter. getItemViewType picks the form from the section's type. getView inflates
 * or reuses the matching holder and attaches a fresh inner adapter and click listener each time. A
 * tap on a book opens BookdetailsActivity with its id and reports the click through
 * Utils.upUserInfo, with a different second argument for each form.
 */
package jalroza.com.zhiyue.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.List;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.BookdetailsActivity;
import jalroza.com.zhiyue.bean.SearchInfo;
import jalroza.com.zhiyue.utils.Utils;
import jalroza.com.zhiyue.view.MyListView;

public class BookstoreNewAdapter extends BaseAdapter {
    Context mContext;
    private final LayoutInflater mInflater;
    List<String> bookLists;
    private List<SearchInfo.ResultBean> searchList;

    /**
     * View type for sections whose getType() is 1; every other type maps to TITLE__ITEM_JPZC_TWO.
     */
    private int TITLE_ITEM_JPHJ_ONE = 0;

    public BookstoreNewAdapter(Context mContext, List<SearchInfo.ResultBean> mlist) {
        this.mContext=mContext;
        mInflater= LayoutInflater.from(mContext);
        this.searchList=mlist;
    }

    private int TITLE__ITEM_JPZC_TWO =1;

    @Override
    public int getItemViewType(int position) {
        // Example: a section with getType() 1 gives 0 and the list form; getType() 2 or 0 gives 1
        // and the grid form.
        if(searchList.get(position).getType()==1){
            return TITLE_ITEM_JPHJ_ONE;
        }else {
            return TITLE__ITEM_JPZC_TWO;
        }

    }

    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getCount() {
        return searchList.size();
    }

    @Override
    public Object getItem(int i) {
        return searchList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int mPosition, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(mPosition);

        if(itemViewType==TITLE_ITEM_JPHJ_ONE){
            ViewOneHolder holder=null;

            // The list view only passes back a convertView of the same view type, so the cast of
            // its tag to ViewOneHolder matches the layout it was inflated from.
            if(convertView==null){
                holder=new ViewOneHolder();
                convertView = mInflater.inflate(R.layout.ietm_book_search_one,null);
                holder.listView= (MyListView) convertView.findViewById(R.id.listView_search);

                convertView.setTag(holder);
            }else {
                holder = (ViewOneHolder) convertView.getTag();
            }

            List<SearchInfo.ResultBean.SectionBean> section = searchList.get(mPosition).getSection();

            // A new inner adapter is built on every getView, so the inner list always shows the
            // section now at mPosition, even when the row view is reused.
            SearchAdapter searchAdapter = new SearchAdapter(mContext,section);

            holder.listView.setAdapter(searchAdapter);

            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The section is looked up again at click time through the final mPosition
                    // captured by this listener, and i indexes that section's book list.
                    gobookdetails(searchList.get(mPosition).getSection().get(i).getBookId()+"");
                    // The cast requires that the adapter was created with an Activity context; any
                    // other Context throws ClassCastException here.
                    Utils.upUserInfo((Activity) mContext,8,4,"","","","");
                }


            });

            return convertView;
        }else  {
            ViewTwoHolder holder=null;

            if(convertView==null){
                holder=new ViewTwoHolder();
                convertView = mInflater.inflate(R.layout.ietm_book_search,null);
                holder.gridView= (GridView) convertView.findViewById(R.id.gridview);

                convertView.setTag(holder);
            }else {
                holder = (ViewTwoHolder) convertView.getTag();
            }

            List<SearchInfo.ResultBean.SectionBean> section = searchList.get(mPosition).getSection();

            SearchGridViewAdapter searchAdapter = new SearchGridViewAdapter(mContext,section);

            holder.gridView.setAdapter(searchAdapter);

            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    gobookdetails(searchList.get(mPosition).getSection().get(i).getBookId()+"");
                    Utils.upUserInfo((Activity) mContext,22,4,"","","","");
                }


            });

            return convertView;
        }


    }

    private void gobookdetails(String bookId) {
        Intent intent = new Intent(mContext, BookdetailsActivity.class);
        intent.putExtra("bookid",bookId);
        mContext.startActivity(intent);
    }

    class ViewOneHolder{
        MyListView listView;

    }

    class ViewTwoHolder{
        GridView gridView;
    }


    /**
     * Replaces only the section list reference; the caller must redraw the view to see the change.
     */
    public void setlist(List<SearchInfo.ResultBean> mlist) {
        searchList=mlist;
    }
}
