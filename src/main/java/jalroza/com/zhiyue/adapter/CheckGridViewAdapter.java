/*
 * Shows MonyBillInfo price entries as grid cells, each with a money amount, the points it gives
 * and any extra points. For each entry, getView turns the X and Y amounts into display strings
 * with a large number and a small unit. It then picks one of four layouts from two tests: whether
 * X and Y are equal, and whether S_drop is "0". When the amounts differ, Y is drawn struck through
 * in tvTitle with X beside it in tvTitle_r. A non-"0" S_drop adds a bracketed extra line.
 */
package jalroza.com.zhiyue.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.bean.MonyBillInfo;

public class CheckGridViewAdapter extends BaseAdapter {
    Context mContext;
    private final LayoutInflater mInflater;
    List<MonyBillInfo.ResultBean> bookLists;


    public CheckGridViewAdapter(Context context, List<MonyBillInfo.ResultBean> l) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_bill_list, null);
            holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_title);
            holder.tvTitleDown = (TextView)convertView.findViewById(R.id.tv_title_down);
            holder.tvTitle_r = (TextView)convertView.findViewById(R.id.tv_title_r);
            holder.tvTitleDown_r = (TextView)convertView.findViewById(R.id.tv_title_down_r);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MonyBillInfo.ResultBean bookListsReusltBean = bookLists.get(position);

        // A null entry returns the cell without binding any text.
        if(bookListsReusltBean==null)return convertView;
        // amounts are in cents; the number part is drawn larger than the currency unit
        float x_money = (float)bookListsReusltBean.getX_money()/100;
        String x_moneyOne = x_money + "";

        String x_moneyTwo =  x_money + "" + "元";
        SpannableString moneyx = new SpannableString(x_money + "" + "元");
        AbsoluteSizeSpan sss = new AbsoluteSizeSpan(23, true);
        AbsoluteSizeSpan sss2 = new AbsoluteSizeSpan(10, true);
        // Worked example: getX_money() 650 gives 6.5 and x_moneyOne "6.5" of length 3, so
        // characters 0 to 3 get 23dp and the unit at 3 to 4 gets 10dp. A value of 600 gives "6.0",
        // since float-to-string keeps one decimal. The true argument makes both sizes dip units.
        moneyx.setSpan(sss, 0, x_moneyOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyx.setSpan(sss2, x_moneyOne.length(), x_moneyTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        float y_money = (float)bookListsReusltBean.getY_money()/100;
        String y_moneyOne = y_money + "";
        String y_moneyTwo =  y_money + "" + "元";
        SpannableString moneyy = new SpannableString(y_money + "" + "元");
        // The Y number uses a smaller 18dp size; in the branches below it appears struck through
        // beside X.
        AbsoluteSizeSpan ssy = new AbsoluteSizeSpan(18, true);
        AbsoluteSizeSpan ssy2 = new AbsoluteSizeSpan(10, true);
        moneyy.setSpan(ssy, 0, y_moneyOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyy.setSpan(ssy2, y_moneyOne.length(), y_moneyTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The amounts are compared as their decimal strings, which is equality of the raw values,
        // and S_drop is compared with the string "0". A null S_drop does not equal "0", so it
        // falls into the branches that show the extra line.
        if (TextUtils.equals(bookListsReusltBean.getX_money()+"", bookListsReusltBean.getY_money()+"")&&TextUtils.equals(bookListsReusltBean.getS_drop(),"0")) {
            holder.tvTitle.setText(moneyx);
            holder.tvTitleDown.setText(bookListsReusltBean.getY_drop()+"看点");
        }else if(!TextUtils.equals(bookListsReusltBean.getX_money()+"", bookListsReusltBean.getY_money()+"")&&TextUtils.equals(bookListsReusltBean.getS_drop(),"0")){
            holder.tvTitle.setText(moneyy);
            holder.tvTitle_r.setText(moneyx);
            // Y in tvTitle gets the strike-through, while X in tvTitle_r is shown plain.
            holder.tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvTitleDown.setText(bookListsReusltBean.getY_drop()+"看点");
        }else if(TextUtils.equals(bookListsReusltBean.getX_money()+"", bookListsReusltBean.getY_money()+"")&&!TextUtils.equals(bookListsReusltBean.getS_drop(),"0")){
            holder.tvTitle.setText(moneyx);
            holder.tvTitleDown.setText(bookListsReusltBean.getY_drop()+"看点");
            // For example, an S_drop of "5" shows "(+5看点)" next to the Y_drop points.
            holder.tvTitleDown_r.setText("(+"+bookListsReusltBean.getS_drop()+"看点)");
        }else {
            holder.tvTitle.setText(moneyy);
            holder.tvTitle_r.setText(moneyx);
            holder.tvTitleDown.setText(bookListsReusltBean.getY_drop()+"看点");
            holder.tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvTitleDown_r.setText("(+"+bookListsReusltBean.getS_drop()+"看点)");
        }



        return convertView;
    }

    class ViewHolder {

       TextView tvTitle;
        TextView tvTitleDown;
        TextView tvTitle_r;
        TextView tvTitleDown_r;
    }
    public void setlist(List<MonyBillInfo.ResultBean> l) {
        bookLists  = l;
    }
}
