/*
 * Shows one book's details screen. It reads a book id from the launching intent, fetches the
 * book's details on every resume, loads a page of "also read" recommendations and fills the views
 * from both. The fields result, bookbookcase, result1 and pagenum are shared between the network
 * callbacks and the click handlers. The read and catalogue buttons act only once result has
 * arrived, and grid taps index into result1, the list currently shown. Tapping the recommendation
 * title asks for the next page and wraps back to page 1 when the server answers status "100".
 */
package jalroza.com.zhiyue.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;

import java.util.List;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.adapter.BookStoreGridViewAdapter;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.bean.BookDetailsInfo;
import jalroza.com.zhiyue.bean.BookSchedule;
import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.bean.LikeMore;
import jalroza.com.zhiyue.callback.DialogCallback;
import jalroza.com.zhiyue.callback.JsonCallback;
import jalroza.com.zhiyue.callback.XzCallBack;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.BookUtil;
import jalroza.com.zhiyue.utils.ImageUtils;
import jalroza.com.zhiyue.utils.KeyBoardListenerManager;
import jalroza.com.zhiyue.utils.PhoneSystemManager;
import jalroza.com.zhiyue.utils.ToastUtils;
import jalroza.com.zhiyue.utils.Utils;
import jalroza.com.zhiyue.view.FoldTextView;
import jalroza.com.zhiyue.view.MyGridView;

/**
 * 书籍详情
 */

public class BookdetailsActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.gridview_man)
    MyGridView gridviewMan;
    @BindView(R.id.tv_title_man)
    TextView tvTitleMan;
    @BindView(R.id.tv_read_book)
    TextView tvReadBook;
    @BindView(R.id.tv_add_book)
    TextView tvAddBook;
    @BindView(R.id.tv_booktitle)
    TextView tvbookTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.text)
    FoldTextView tvtext;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.view_stub)
    ViewStub stub;
    @BindView(R.id.tv_chapter)
    TextView tvchapter;
    @BindView(R.id.parent)
    FrameLayout tvparent;

    /**
     * Replaced with a new adapter each time a non-empty recommendation page arrives.
     */
    private BookStoreGridViewAdapter GridViewAdapter;
    /**
     * Shelf flag taken from the server, where 0 means the book is already on the shelf and any
     * other value means it is not; it is also passed on to the catalogue and the reader.
     */
    private int bookbookcase;
    private String des;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Recommendation list behind the grid; item clicks use the grid position as an index into it,
     * so it must stay the same list the adapter was built from.
     */
    private List<BooktextBean> result1;
    private boolean isOpen = false;
    /**
     * Latest book details; null until the first details response arrives.
     */
    private BookDetailsInfo.ResultBean result;
    /**
     * Book id from the "bookid" extra, used for the details request, for adding to the shelf and
     * for opening the reader.
     */
    private String bookid;
    /**
     * Current recommendation page, starting at 1; the "change" button increments it before each
     * request.
     */
    private int pagenum = 1;
    private boolean ishuan = true;

    /**
     * On devices with a navigation bar, inflates view_stub and sets the inflated enuiNatView to
     * the virtual bar height. An inflated ViewStub leaves the hierarchy, so a later findViewById
     * returns null and the inflate runs only once.
     */
    private void doSpecialiSomethingAsVirtualBar() {
        KeyBoardListenerManager.newInstance(this).init();
        boolean hasNavigationBar = PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(this);
        if (hasNavigationBar) {
            PhoneSystemManager.AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
            ViewStub stub = (ViewStub) findViewById(R.id.view_stub);
            if (stub != null) {
                stub.inflate();
                View navView = findViewById(R.id.enuiNatView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) navView.getLayoutParams();
                layoutParams.height = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(this);
                navView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Only stores the id and sets fixed titles; the details request itself happens in onResume.
     */
    private void initdetail(Intent getintent) {
        bookid = getintent.getStringExtra("bookid");
        tvTitle.setText("书籍详情");
        tvTitleMan.setText("看过这本书的人还在看");
    }

    // 获取书籍详情页面
    private void getstail() {
        // api is a shared field reused for every endpoint, so it is set right before each request.
        api = "Book_booksparti_Servlet?";
        HttpManager.getbookdetails(mActivity, api, MyApplication.uid, bookid, new DialogCallback<BookDetailsInfo>(this) {
            @Override
            public void onSuccess(Response<BookDetailsInfo> response) {
                if (response != null) {
                    // result is assigned before the status check, so a response whose status is
                    // not "000" still replaces it.
                    result = response.body().getResult();

                    if (response.body().getStatus().equals("000")) {

                        // "Start reading" shows only when read_status is "0" and the first chapter
                        // id is 1; for example, read_status "0" with first chapter id 5 shows
                        // "continue reading".
                        if (TextUtils.equals(result.getRead_status(), "0") && result.getFirstChapterId() == 1) {
                            tvReadBook.setText("开始阅读");
                        } else {
                            tvReadBook.setText("继续阅读");
                        }
                        if (null != result) {
                            tvContent.setText(result.getAuthorName());
                            //判断书籍是否已经加入书架 0或者1 0表示加入书架
                            bookbookcase = result.getBookbookcase();
                            // 0 means the book is already on the shelf, so the button reads
                            // "added".
                            if (bookbookcase == 0) {
                                tvAddBook.setText("已添加");
                            } else {
                                tvAddBook.setText("加入书架");
                            }
                            ImageUtils.loadImageCache(BookdetailsActivity.this, result.getCoverUrl(), image);
                            tvHot.setVisibility(View.GONE);
                            // A serialStatus of "0" is shown as ongoing; any other value is shown
                            // as completed.
                            if (result.getSerialStatus().equals("0")) {
                                tvName.setText("连载");
                            } else {
                                tvName.setText("完本");
                            }
                            tvbookTitle.setText(result.getBookName());
                            // The plain description view is fixed at seven lines, and the folding
                            // text view below gets the same description.
                            tvDes.setLines(7);
                            bookbookcase = result.getBookbookcase();
                            tvDes.setText(result.getDescription());

                            tvtext.setText(response.body().getResult().getDescription());

                            tvchapter.setText(result.getUpdateChapterName());
                            Log.e("tag", "bookbookcase=" + bookbookcase);
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Loads the id and the first recommendation page; the details request follows in onResume.
        initdetail(getIntent());
        golike();
    }

    /**
     * Grid taps start this same class, so an existing instance can receive the new book here;
     * Android calls onResume after onNewIntent, so the details are refetched for the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest book instead of the one that first created the
        // activity.
        setIntent(intent);
        // A new book's recommendations start again from page 1.
        pagenum = 1;
        initdetail(intent);
        golike();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getstail();
    }

    //看了这本书的人还在看
    private void golike() {
        api = "Book_like_Servlet?";
        // Sends pagenum as the page to fetch.
        HttpManager.getlikelist(mActivity, api, MyApplication.uid, "1", pagenum + "", "8", new JsonCallback<LikeMore>() {
            @Override
            public void onSuccess(Response<LikeMore> response) {
                if (response.body() != null && response.body().getStatus().equals("000")) {
                    result1 = response.body().getResult();
                    if (result1 != null) {
                        // A null or empty list keeps the previous adapter and grid contents.
                        if (result1.size() > 0) {
                            GridViewAdapter = new BookStoreGridViewAdapter(mActivity, result1);
                            gridviewMan.setAdapter(GridViewAdapter);
                        }
                    }
                    //没有更多数据
                } else if (response.body() != null && response.body().getStatus().equals("100")) {
                    ToastUtils.showShortText(mActivity, "没有更多数据");
                    // Setting 0 means the next "change" tap increments it to 1, so paging restarts
                    // at the first page.
                    pagenum = 0;
                }
            }
        });

    }


    @Override
    protected void initListener() {
        // Opens a details screen for the tapped recommendation and reports the tap through
        // Utils.upUserInfo.
        gridviewMan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (result1 != null) {
                    if (result1.size() > 0) {
                        Intent intent = new Intent(mActivity, BookdetailsActivity.class);
                        // The id is turned into a string because the receiving side reads it with
                        // getStringExtra.
                        intent.putExtra("bookid", "" + result1.get(position).getBookId());
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        Utils.upUserInfo(mActivity, 22, 15, "" + result1.get(position).getBookId(), "", "", "");
                    }
                }
            }
        });
    }

    /**
     * 加入书架
     *
     * @param bookid 书籍ID
     */
    private void lookscheduleaddordelete(String bookid, String type) {

        // On status "000" it updates the label and the shelf flag from the response.
        // onCacheSuccess goes through the same path, and onError does nothing, so a failed request
        // leaves the button unchanged.
        api = "Book_bookrack_Servlet?";
        HttpManager.lookscheduleaddordelete(mActivity, api, MyApplication.uid, bookid, type, new XzCallBack<BookSchedule>() {
            @Override
            public void onSuccess(BookSchedule schedule) {
                if (null != schedule && TextUtils.equals(schedule.getStatus(), "000")) {
                    ToastUtils.showShortText(mActivity, "添加成功");
                    tvAddBook.setText("已添加");
                    // Storing the server's flag makes later taps show "saved to shelf" without a
                    // request when it is 0.
                    bookbookcase = schedule.getBookbookcase();
                }
            }

            @Override
            public void onCacheSuccess(BookSchedule schedule) {
                onSuccess(schedule);
            }

            @Override
            public void onError(BookSchedule schedule) {

            }
        });


    }

    //阅读

    /**
     * @param bookId    书籍ID
     * @param chapterid 章节ID
     */


    private void gotoyuedu(final String bookId, String chapterid) {
        // Needs result to be non-null for the book name; its only caller checks this first.
        // bookbookcase tells the reader the shelf state.
        BookUtil.gotoyuedu(mActivity, bookId, result.getBookName(), chapterid, bookbookcase);
    }

    @OnClick({R.id.ib_back, 2131231127, 2131230924, R.id.tv_add_book, R.id.tv_read_book, R.id.ll_mulu, R.id.tv_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_mulu:
                // The intent is built first but started only when details have loaded.
                Intent intent = new Intent(mActivity, MarkActivity.class);
                if (result != null) {
                    intent.putExtra("bookname", result.getBookName());
                    intent.putExtra("bookid", result.getBookid() + "");
                    intent.putExtra("bookbookcase", bookbookcase);
                    // The catalogue receives the first chapter id as its starting chapter.
                    intent.putExtra("chapterid", result.getFirstChapterId() + "");
                    startActivity(intent);
                    Utils.upUserInfo(mActivity, 5, 15, "" + result.getBookid(), "", "", "");
                }
                break;
            //加入书架
            case R.id.tv_add_book:


                // Already on the shelf, so it only shows a toast and sends no request.
                if (bookbookcase == 0) {
                    ToastUtils.showShortText(mActivity, "已保存到书架");
                } else {
                    // Not on the shelf, so it sends the request with type "0".
                    lookscheduleaddordelete(bookid, "0");

                }

                break;
            //阅读
            case R.id.tv_read_book:
                if (result != null) {
                    // Reading always opens at the first chapter id from the details, and any
                    // exception while launching is swallowed, so the tap then does nothing.
                    int firstChapterId = result.getFirstChapterId();
                    try {
                        gotoyuedu(bookid, firstChapterId + "");
                        Utils.upUserInfo(mActivity, 7, 15, "" + result.getBookid(), "", "", "");
                    } catch (Exception e) {

                    }

                }
                break;
            //查看过这本书的人还在看换一换
            case R.id.tv_man:
                api = "Book_like_Servlet?";
                // Incremented before the request, so from page 1 the request asks for page 2.
                pagenum++;
                HttpManager.getlikelist(mActivity, api, MyApplication.uid, "1", pagenum + "", "8", new JsonCallback<LikeMore>() {
                    @Override
                    public void onSuccess(Response<LikeMore> response) {
                        if (response.body() != null && response.body().getStatus().equals("000")) {
                            result1 = response.body().getResult();
                            if (result1 != null) {
                                if (result1.size() > 0) {
                                    GridViewAdapter = new BookStoreGridViewAdapter(mActivity, result1);
                                    gridviewMan.setAdapter(GridViewAdapter);
                                }
                            }
                            //没有更多数据
                        } else if (response.body() != null && response.body().getStatus().equals("100")) {
                            // When the server reports no more data, paging wraps to page 1 and
                            // refetches immediately. If page 1 also answers "100", the grid stays
                            // as it was.
                            pagenum = 1;
                            api = "Book_like_Servlet?";
                            HttpManager.getlikelist(mActivity, api, MyApplication.uid, "1", pagenum + "", "8", new JsonCallback<LikeMore>() {
                                @Override
                                public void onSuccess(Response<LikeMore> response) {
                                    if (response.body() != null && response.body().getStatus().equals("000")) {
                                        result1 = response.body().getResult();
                                        if (result1 != null) {
                                            if (result1.size() > 0) {
                                                GridViewAdapter = new BookStoreGridViewAdapter(mActivity, result1);
                                                gridviewMan.setAdapter(GridViewAdapter);
                                            }
                                        }
                                        //没有更多数据
                                    } else if (response.body() != null && response.body().getStatus().equals("100")) {

                                    }
                                }
                            });

                        }
                    }
                });

                break;
            default:

        }
    }


    @Override
    public int getLayoutRes() {
        // Layout inflated for this screen, which supplies every view bound above.
        return R.layout.activity_bookdetails;
    }

}
