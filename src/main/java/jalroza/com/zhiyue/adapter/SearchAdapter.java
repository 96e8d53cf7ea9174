/*
 * Shows search sections in the parent's book list layout. They are copied into a new list, which
 * compiles because SectionBean is a BooktextBean subtype.
 */
package jalroza.com.zhiyue.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.bean.SearchInfo;

/**
 * 搜索: 匹配的书籍列表
 */
public class SearchAdapter extends BookstoreGridViewSevenAdapter {

    public SearchAdapter(Context context, List<SearchInfo.ResultBean.SectionBean> section) {
        super(context, new ArrayList<BooktextBean>(section));
    }
}
