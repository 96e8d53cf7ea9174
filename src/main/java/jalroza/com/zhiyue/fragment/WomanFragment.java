/*
 * Shows a grid of book categories for one channel and opens the ranked list of the tapped
 * category. initData asks the server for the categories of classid, stores them in result and,
 * only when the list is non-empty, fills the grid through ClassifyGridViewAdapter. The item click
 * listener reads the same result list by grid position, starts BangdanlistActivity with that
 * category's id and reports the tap together with sex. classid and sex are protected fields read
 * by initData, so a subclass that assigns them queries and reports a different channel.
 */
package jalroza.com.zhiyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;

import java.util.List;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.BangdanlistActivity;
import jalroza.com.zhiyue.adapter.ClassifyGridViewAdapter;
import jalroza.com.zhiyue.base.BaseFragment;
import jalroza.com.zhiyue.bean.BookClassify;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.Utils;

public class WomanFragment extends BaseFragment {


    public static final String ARGUMENT = "argument";
    @BindView(R.id.lv_catalogue)
    GridView lv_catalogue;
    Unbinder unbinder;

    /**
     * Filled by the server reply and shared with the item click listener; it is null until a reply
     * arrives.
     */
    private List<BookClassify.ResultBean> result;
    //频道: 15女生, 14男生
    protected String classid = "15";
    protected String sex = "女";

    @Override
    protected void initData() {
        super.initData();

        getArguments().getString("bookid");

        HttpManager.bookclassifyList(mActivity, "Book_classify_Servlet?", MyApplication.uid, classid, new JsonCallback<BookClassify>() {
            @Override
            public void onSuccess(Response<BookClassify> response) {
                BookClassify body = response.body();
                result = body.getResult();
                // A null or empty result leaves the grid without an adapter, so it shows nothing
                // and no item can be tapped.
                if (result != null && result.size() > 0) {
                    ClassifyGridViewAdapter classifyGridViewAdapter = new ClassifyGridViewAdapter(mActivity, result);
                    classifyGridViewAdapter.setlist(result);
                    lv_catalogue.setAdapter(classifyGridViewAdapter);

                }

            }
        });

        // Registered right away, before the reply; taps only happen once the adapter is set, by
        // which point result holds the list the grid is showing.
        lv_catalogue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bangdanintent = new Intent(mActivity, BangdanlistActivity.class);
                // The grid position indexes result directly, e.g. tapping the third cell (position
                // 2) sends result.get(2)'s second-level category id as a string.
                bangdanintent.putExtra("twoclassid", result.get(position).getTwoclassifctionid() + "");
                bangdanintent.putExtra("榜单", 3);
                // With CLEAR_TOP, an existing BangdanlistActivity in the task has the activities
                // above it closed instead of a second copy being stacked.
                bangdanintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(bangdanintent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                Utils.upUserInfo(mActivity,10,8,result.get(position).getTwoclassifctionid()+"","","",sex);

            }
        });
    }

    /**
     * Always attaches an empty Bundle, so getArguments() in initData returns a Bundle rather than
     * null for fragments made here.
     */
    public static WomanFragment newInstance() {
        Bundle args = new Bundle();

        WomanFragment fragment = new WomanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_man layout, which supplies the lv_catalogue grid bound below.
        View view = inflater.inflate(R.layout.fragment_man, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


}
