/*
 * Grid variant of the search adapter. It copies the sections into a new BooktextBean list, so
 * later changes to the passed list do not show.
 */
package jalroza.com.zhiyue.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.bean.SearchInfo;

/**
 * 搜索: 热门书籍宫格
 */
public class SearchGridViewAdapter extends BookStoreGridViewAdapter {

    public SearchGridViewAdapter(Context context, List<SearchInfo.ResultBean.SectionBean> section) {
        super(context, new ArrayList<BooktextBean>(section));
    }
}
