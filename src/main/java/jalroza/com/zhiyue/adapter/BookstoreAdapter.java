/*
 * Binds a list of bookstore sections to the rows of a list view, choosing one of six layouts for
 * each section from its style number and using an empty row for any other style. getView inflates
 * a layout and caches its views in a holder the first time, then refills that holder on every bind
 * from the section's book list. Fixed slots are filled by the set…holder helpers, and variable
 * lists go to child grid or recycler adapters. Sections of style 1 and 2 have a refresh button
 * that asks HttpManager for the next page of that section, and two SparseIntArrays keep the page
 * numbers. Tapping a book opens the detail screen through toactivity, and the context must be an
 * Activity because the network and reporting calls cast it.
 */
package jalroza.com.zhiyue.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.BookdetailsActivity;
import jalroza.com.zhiyue.activity.ClassifyActivity;
import jalroza.com.zhiyue.bean.BookstoreInfo;
import jalroza.com.zhiyue.bean.BooktextBean;
import jalroza.com.zhiyue.bean.More;
import jalroza.com.zhiyue.callback.XzCallBack;
import jalroza.com.zhiyue.http.HttpManager;
import jalroza.com.zhiyue.utils.ImageUtils;
import jalroza.com.zhiyue.utils.Utils;
import jalroza.com.zhiyue.view.MyGridView;

/**
 * Multi-layout adapter: the view type chosen by getItemViewType decides which holder class and
 * which layout getView uses for a row.
 */
public class BookstoreAdapter extends BaseAdapter {

    /**
     * View-type ids returned by getItemViewType, one per section style. Every value from 1 to 7
     * must stay below getViewTypeCount(), which ListView needs for its recycling pools.
     */
    private int TITLE_ITEM_JPHJ_ONE = 1;
    private int TITLE__ITEM_JPZC_TWO = 2;
    private int TITLE__ITEM_XM_THREE = 3;
    private int TITLE__ITEM_FAVOR_BOOK_FOUR = 4;
    private int TITLE__ITEM_HIGH_BOOK_FIVE = 5;
    private int TITLE__ITEM_PUBLIC_SIX = 6;
    private int TITLE__ITEM_HOT_BOOK_SEVEN = 7;


    //每个栏目各自的换一换页码
    private final SparseIntArray pages_two = new SparseIntArray();
    /**
     * Missing keys read as 0, so the first press for a section stores and requests page 1. The map
     * belongs to the adapter, not a holder, so counts survive recycling and are shared by every
     * style-1 row with the same customid.
     */
    private final SparseIntArray pages_one = new SparseIntArray();

    private boolean last1 = true;
    private boolean last2 = true;
    private boolean last3 = true;
    private boolean last4 = true;
    private boolean last5 = true;
    private boolean last6 = true;
    private boolean last7 = true;


    /**
     * Created once from the constructor's context and reused for every inflate in getView.
     */
    private final LayoutInflater mInflater;
    /**
     * Backing list read by position on every adapter call. It is replaced only through setlist,
     * and each element supplies a style, a title, a change_open flag, ids and a book list.
     */
    List<BookstoreInfo.ResultBean> bookLists;
    /**
     * Used to inflate views, to start activities, and as a cast target for Activity in the network
     * and reporting calls. A context that is not an Activity makes those casts throw
     * ClassCastException.
     */
    Context mContext;

    /**
     * Stores the list reference as given rather than a copy, so later changes to that list appear
     * on the next bind.
     */
    public BookstoreAdapter(Context context, List<BookstoreInfo.ResultBean> list) {
        this.bookLists = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }


    /**
     * Maps the section's style straight to a type id: styles 1 to 6 give 1 to 6, and any other
     * style falls to 7. For example, style 3 gives type 3, while style 0 or 9 gives type 7, which
     * getView renders as the empty item_null row.
     */
    @Override
    public int getItemViewType(int position) {
        int style = bookLists.get(position).getStyle();
        if (style == 1) {
            return TITLE_ITEM_JPHJ_ONE;
        } else if (style == 2) {
            return TITLE__ITEM_JPZC_TWO;
        } else if (style == 3) {
            return TITLE__ITEM_XM_THREE;
        } else if (style == 4) {
            return TITLE__ITEM_FAVOR_BOOK_FOUR;
        } else if (style == 5) {
            return TITLE__ITEM_HIGH_BOOK_FIVE;
        } else if (style == 6) {
            return TITLE__ITEM_PUBLIC_SIX;
        } else {
            return TITLE__ITEM_HOT_BOOK_SEVEN;
        }

    }

    /**
     * One row per section. An empty list gives an empty view, and a null list throws here.
     */
    @Override
    public int getCount() {
        return bookLists.size();
    }

    /**
     * Returns the section object itself. getView reads the same list directly instead of calling
     * this.
     */
    @Override
    public BookstoreInfo.ResultBean getItem(int position) {
        return bookLists.get(position);
    }

    /**
     * The id is the position, so ids change whenever sections are inserted or removed before a
     * row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning 8 allows type ids 0 through 7. getItemViewType only produces 1 to 7, and that
     * range fits inside the limit.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }

    /**
     * Branches on the view type. Each branch reuses convertView's tagged holder when ListView
     * passes a recycled row of the same type, or inflates and tags a new one, and then rebinds
     * every text, visibility and listener. The rebind is needed because a recycled holder still
     * shows the previous section.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Computed once here so the branches below compare against a single value instead of
        // re-reading the style.
        int itemViewType = getItemViewType(position);
        final ViewOneHolder viewOneHolder;
        ViewTwoHolder viewTwoHolder;
        ViewThreeHolder viewThreeHolder;
        ViewFourHolder viewFourHolder;
        ViewFiveHolder viewFiveHolder;
        ViewSixHolder viewSixHolder;
        // Style 1: a title bar with a refresh button over a grid of books whose layout comes from
        // BookStoreGridViewOneAdapter.
        if (itemViewType == TITLE_ITEM_JPHJ_ONE) {
            // A null convertView means ListView has no recycled row of this type, so the layout is
            // inflated and its views are looked up once. Later binds skip findViewById by reading
            // the holder back from the tag.
            if (convertView == null) {
                viewOneHolder = new ViewOneHolder();
                convertView = mInflater.inflate(R.layout.item_bookstore_one, null);
                viewOneHolder.llbiaoti = (LinearLayout) convertView.findViewById(R.id.ll_biaoti);
                viewOneHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                viewOneHolder.llhuan = (LinearLayout) convertView.findViewById(R.id.ll_huan);
                viewOneHolder.tvTitleChange = (TextView) convertView.findViewById(R.id.tv_title_change);
                viewOneHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
                viewOneHolder.myGridView = (MyGridView) convertView.findViewById(R.id.gridview_one);
                // The tag is what lets the else branch below recover the holder. ListView only
                // hands back rows of the same view type, so the cast there matches.
                convertView.setTag(viewOneHolder);
            } else {
                viewOneHolder = (ViewOneHolder) convertView.getTag();
            }
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            BookstoreInfo.ResultBean resultBean = bookLists.get(position);
            // Only the exact string "0" hides the header and the refresh bar. Any other value,
            // including null, shows them, because TextUtils.equals treats null as unequal to "0".
            if (TextUtils.equals((bookLists.get(position).getChange_open()), "0")) {
                viewOneHolder.llhuan.setVisibility(View.GONE);
                viewOneHolder.llbiaoti.setVisibility(View.GONE);
            } else {
                viewOneHolder.llhuan.setVisibility(View.VISIBLE);
                viewOneHolder.llbiaoti.setVisibility(View.VISIBLE);
            }
            viewOneHolder.tvTitle.setText(bookLists.get(position).getCustomName());

            // Clearing the adapter first matters for recycled rows: if this section has no books,
            // the grid would otherwise keep the previous section's books.
            viewOneHolder.myGridView.setAdapter(null);
            if (booktext != null) {
                if (booktext.size() > 0) {
                    viewOneHolder.myGridView.setAdapter(new BookStoreGridViewOneAdapter(mContext, booktext));
                }
            }

            // The listener is replaced on every bind, so taps go to the current section. It casts
            // getItemAtPosition to BooktextBean, so the grid adapter's getItem must return one.
            viewOneHolder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    int bookId = ((BooktextBean) adapterView.getItemAtPosition(i)).getBookId();
                    toactivity(bookId + "");
                }
            });
            // Copied into finals so the click listener and the nested callbacks below keep this
            // section's values even after the row is recycled for another section.
            final int customid = bookLists.get(position).getCustomid();
            final int bookType = bookLists.get(position).getBookType();

            // The refresh button requests the next page of this section and swaps the grid
            // contents when a page arrives. The button is disabled until one of the callbacks
            // below re-enables it, which blocks overlapping requests on this row.
            viewOneHolder.tvTitleChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    viewOneHolder.tvTitleChange.setEnabled(false);
                    // Bumps the stored page before the request. Example: with no entry, get
                    // returns 0, so 1 is stored and page "1" is sent; the next press sends "2".
                    pages_one.put(customid, pages_one.get(customid) + 1);
                    // The request carries the user id, the section's customid, the new page and
                    // the book type, each turned into a string. The Activity cast needs mContext
                    // to be an Activity.
                    HttpManager.bookgenhuan_new((Activity) mContext, "Book_Custom_ification?", MyApplication.uid, customid + "", pages_one.get(customid) + "", bookType + "", new XzCallBack<More>() {
                        @Override
                        public void onSuccess(More s) {
                            // Stops the spinning icon started at the end of onClick and re-enables
                            // the button before the reply is even examined, so a reply of any
                            // status releases the control.
                            viewOneHolder.imageView.clearAnimation();
                            viewOneHolder.tvTitleChange.setEnabled(true);
                            // A null reply changes nothing except the animation and button state
                            // restored above.
                            if (s != null) {
                                // status "100": no more pages, start again from the first one
                                if (s.getStatus().equals("100")) {
                                    // Wraps the counter back to 1, so the press after a wrap
                                    // requests page 2. Example: pages 1 to 3 exist, the fourth
                                    // press gets "100", the row reloads page 1, and the fifth
                                    // press asks for page 2.
                                    pages_one.put(customid, 1);
                                    // Reloads the first page through a second request. Its
                                    // callbacks also reset the animation and the button, because
                                    // they run after the outer ones.
                                    HttpManager.bookgenhuan_new((Activity) mContext, "Book_Custom_ification?", MyApplication.uid, customid + "", pages_one.get(customid) + "", bookType + "", new XzCallBack<More>() {
                                        @Override
                                        public void onSuccess(More s) {
                                            // A second "100" at page 1 only keeps the counter at 1
                                            // and leaves the grid showing whatever it had.
                                            if (s.getStatus().equals("100")) {
                                                pages_one.put(customid, 1);
                                            } else if (s.getStatus().equals("000")) {
                                                // Only status "000" is read as carrying a result. A
                                                // non-empty list replaces the grid adapter, and an
                                                // empty or null one leaves the current books in
                                                // place.
                                                final List<BooktextBean> booktext = s.getResult().getBooktext();
                                                if (booktext != null) {
                                                    if (booktext.size() > 0) {
                                                        viewOneHolder.myGridView.setAdapter(new BookStoreGridViewOneAdapter(mContext, booktext));
                                                    }
                                                }
                                                viewOneHolder.imageView.clearAnimation();
                                                viewOneHolder.tvTitleChange.setEnabled(true);
                                            }
                                        }

                                        // A cached reply goes through the same status handling as
                                        // a network reply, and the spinner and button are then
                                        // reset whatever the status was.
                                        @Override
                                        public void onCacheSuccess(More s) {
                                            onSuccess(s);
                                            viewOneHolder.imageView.clearAnimation();
                                            viewOneHolder.tvTitleChange.setEnabled(true);
                                        }

                                        @Override
                                        public void onError(More s) {
                                            viewOneHolder.imageView.clearAnimation();
                                            viewOneHolder.tvTitleChange.setEnabled(true);
                                        }
                                    });

                                } else if (s.getStatus().equals("000")) {


                                    // Same replacement rule as the reload path: the grid changes
                                    // only when the page has at least one book.
                                    final List<BooktextBean> booktext = s.getResult().getBooktext();
                                    if (booktext != null) {
                                        if (booktext.size() > 0) {
                                            viewOneHolder.myGridView.setAdapter(new BookStoreGridViewOneAdapter(mContext, booktext));
                                        }
                                    }

                                }

                            }
                        }

                        // Clears the animation before delegating, and onSuccess then runs the same
                        // status branches as for a network reply.
                        @Override
                        public void onCacheSuccess(More list) {
                            viewOneHolder.imageView.clearAnimation();
                            onSuccess(list);
                            viewOneHolder.tvTitleChange.setEnabled(true);
                        }

                        // Restores the spinner and button. The page number stays advanced, as in
                        // the nested error callback.
                        @Override
                        public void onError(More list) {
                            viewOneHolder.imageView.clearAnimation();
                            viewOneHolder.tvTitleChange.setEnabled(true);
                        }
                    });

                    // Started after the request has been sent and cleared by whichever callback
                    // arrives. The linear interpolator keeps the rotation at a constant speed
                    // rather than easing in and out.
                    Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.load_animation);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    viewOneHolder.imageView.startAnimation(operatingAnim);
                }
            });

        } else if (itemViewType == TITLE__ITEM_JPZC_TWO) {
            // Style 2: a title bar with a refresh button over eight fixed book slots that
            // settwoholder fills.
            if (convertView == null) {
                viewTwoHolder = new ViewTwoHolder();
                convertView = mInflater.inflate(R.layout.item_bookstore_two, null);
                viewTwoHolder.llhuan = (LinearLayout) convertView.findViewById(R.id.ll_huan);
                viewTwoHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                viewTwoHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
                viewTwoHolder.tvTitleChange = (TextView) convertView.findViewById(R.id.tv_title_change);
                viewTwoHolder.llbiaoti = (LinearLayout) convertView.findViewById(R.id.ll_biaoti);
                viewTwoHolder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_one);
                viewTwoHolder.ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_two);
                viewTwoHolder.ll_3 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_three);
                viewTwoHolder.ll_4 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_four);
                viewTwoHolder.ll_5 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_five);
                viewTwoHolder.ll_6 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_six);
                viewTwoHolder.ll_7 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_seven);
                viewTwoHolder.ll_8 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_eight);
                viewTwoHolder.tvTitle1 = (TextView) convertView.findViewById(R.id.tv_title1);
                viewTwoHolder.image1 = (ImageView) convertView.findViewById(R.id.iv_image1);
                viewTwoHolder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
                viewTwoHolder.tvTitle2 = (TextView) convertView.findViewById(R.id.tv_title2);
                viewTwoHolder.image2 = (ImageView) convertView.findViewById(R.id.iv_image2);
                viewTwoHolder.tvName2 = (TextView) convertView.findViewById(R.id.tv_name2);
                viewTwoHolder.tvTitle3 = (TextView) convertView.findViewById(R.id.tv_title3);
                viewTwoHolder.image3 = (ImageView) convertView.findViewById(R.id.iv_image3);
                viewTwoHolder.tvName3 = (TextView) convertView.findViewById(R.id.tv_name3);
                viewTwoHolder.tvTitle4 = (TextView) convertView.findViewById(R.id.tv_title4);
                viewTwoHolder.image4 = (ImageView) convertView.findViewById(R.id.iv_image4);
                viewTwoHolder.tvName4 = (TextView) convertView.findViewById(R.id.tv_name4);
                viewTwoHolder.tvTitle5 = (TextView) convertView.findViewById(R.id.tv_title5);
                viewTwoHolder.image5 = (ImageView) convertView.findViewById(R.id.iv_image5);
                viewTwoHolder.tvName5 = (TextView) convertView.findViewById(R.id.tv_name5);
                viewTwoHolder.tvTitle6 = (TextView) convertView.findViewById(R.id.tv_title6);
                viewTwoHolder.image6 = (ImageView) convertView.findViewById(R.id.iv_image6);
                viewTwoHolder.tvName6 = (TextView) convertView.findViewById(R.id.tv_name6);
                viewTwoHolder.tvTitle7 = (TextView) convertView.findViewById(R.id.tv_title7);
                viewTwoHolder.image7 = (ImageView) convertView.findViewById(R.id.iv_image7);
                viewTwoHolder.tvName7 = (TextView) convertView.findViewById(R.id.tv_name7);
                viewTwoHolder.tvTitle8 = (TextView) convertView.findViewById(R.id.tv_title8);
                viewTwoHolder.image8 = (ImageView) convertView.findViewById(R.id.iv_image8);
                viewTwoHolder.tvName8 = (TextView) convertView.findViewById(R.id.tv_name8);
                convertView.setTag(viewTwoHolder);
            } else {
                viewTwoHolder = (ViewTwoHolder) convertView.getTag();
            }
            // Read fresh on every bind, because the holder may have been showing another section.
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            viewTwoHolder.tvTitle.setText(bookLists.get(position).getCustomName());
            final int size = booktext != null ? booktext.size() : 0;

            // Setting even an empty listener makes the header clickable, so taps on it are
            // consumed here and do nothing.
            viewTwoHolder.llbiaoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            BookstoreInfo.ResultBean resultBean = bookLists.get(position);
            // Same visibility rule as style 1: only change_open equal to "0" hides the header and
            // the refresh bar.
            if (TextUtils.equals((bookLists.get(position).getChange_open()), "0")) {
                viewTwoHolder.llhuan.setVisibility(View.GONE);
                viewTwoHolder.llbiaoti.setVisibility(View.GONE);
            } else {
                viewTwoHolder.llhuan.setVisibility(View.VISIBLE);
                viewTwoHolder.llbiaoti.setVisibility(View.VISIBLE);
            }
            // settwoholder reads indices 0 to 7, so it runs only with at least eight books. It
            // also sets the eight click listeners, so those listeners follow whichever list was
            // shown last.
            if (booktext != null) {
                if (booktext.size() >= 8) {
                    settwoholder(viewTwoHolder, booktext);
                }
            }
            // Used inside the anonymous listener, so both must stay effectively final.
            int customid = bookLists.get(position).getCustomid();
            int bookType = bookLists.get(position).getBookType();
            // Holder copy that the anonymous listener and callbacks can capture. The plain local
            // is not final because it is assigned in two branches.
            final ViewTwoHolder finalViewTwoHolder = viewTwoHolder;
            // Pages through this section with pages_two, a separate counter map from the one style
            // 1 uses, following the same steps: increment, request, wrap to 1 on "100".
            viewTwoHolder.tvTitleChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: the first press for a customid stores and sends 1, and later
                    // presses send 2, 3 and so on until the server replies "100".
                    pages_two.put(customid, pages_two.get(customid) + 1);
                    HttpManager.bookgenhuan_new((Activity) mContext, "Book_Custom_ification?", MyApplication.uid, customid + "", pages_two.get(customid) + "", bookType + "", new XzCallBack<More>() {
                        @Override
                        public void onSuccess(More s) {
                            // Clears the spinner and enables the button for a reply of any status,
                            // including a null reply.
                            finalViewTwoHolder.imageView.clearAnimation();
                            finalViewTwoHolder.tvTitleChange.setEnabled(true);
                            if (s != null) {
                                // A page replaces all eight slots, and their click targets, only
                                // when it holds at least eight books. Shorter pages leave the
                                // slots unchanged.
                                if (s.getStatus().equals("000")) {
                                    finalViewTwoHolder.tvTitleChange.setEnabled(true);
                                    if (s.getResult().getBooktext() != null) {
                                        if (s.getResult().getBooktext().size() >= 8) {
                                            settwoholder(finalViewTwoHolder, s.getResult().getBooktext());
                                        }
                                    }
                                }
                                // status "100": no more pages, start again from the first one
                                if (s.getStatus().equals("100")) {
                                    pages_two.put(customid, 1);
                                    // Requests page 1 again after the wrap. A "000" reply with
                                    // eight or more books refills the slots, and any other reply
                                    // leaves them as they are.
                                    HttpManager.bookgenhuan_new((Activity) mContext, "Book_Custom_ification?", MyApplication.uid, customid + "", pages_two.get(customid) + "", bookType + "", new XzCallBack<More>() {
                                        @Override
                                        public void onSuccess(More s) {
                                            finalViewTwoHolder.imageView.clearAnimation();
                                            finalViewTwoHolder.tvTitleChange.setEnabled(true);
                                            if (s != null) {
                                                if (s.getStatus().equals("000")) {
                                                    if (s.getResult().getBooktext() != null) {
                                                        if (s.getResult().getBooktext().size() >= 8) {
                                                            settwoholder(finalViewTwoHolder, s.getResult().getBooktext());
                                                        }
                                                    }
                                                }
                                            }

                                        }

                                        // A cached reply clears the spinner and then goes through
                                        // the same checks as a network reply.
                                        @Override
                                        public void onCacheSuccess(More s) {
                                            finalViewTwoHolder.imageView.clearAnimation();
                                            onSuccess(s);
                                        }

                                        // Only the spinner is stopped here, and the stored page
                                        // stays at 1.
                                        @Override
                                        public void onError(More s) {
                                            finalViewTwoHolder.imageView.clearAnimation();
                                        }
                                    });

                                }
                            }

                        }

                        // Cache replies are handled exactly like network replies, after the
                        // spinner is cleared.
                        @Override
                        public void onCacheSuccess(More s) {
                            finalViewTwoHolder.imageView.clearAnimation();
                            onSuccess(s);
                        }

                        // Stops the spinner. The counter keeps the page that failed, so the next
                        // press moves one page further.
                        @Override
                        public void onError(More s) {
                            finalViewTwoHolder.imageView.clearAnimation();
                        }
                    });


                    // Gives the same spin as style 1. It is cleared by whichever callback of this
                    // request arrives.
                    Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.load_animation);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    finalViewTwoHolder.imageView.startAnimation(operatingAnim);

                }
            });
        } else if (itemViewType == TITLE__ITEM_XM_THREE) {
            // Style 3: three detailed book slots, each with a cover, author, description and click
            // count, plus a link to the classification screen.
            if (convertView == null) {
                viewThreeHolder = new ViewThreeHolder();
                convertView = mInflater.inflate(R.layout.item_bookstore_three, null);
                viewThreeHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                viewThreeHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
                viewThreeHolder.tvLook = (TextView) convertView.findViewById(R.id.tv_title_look);
                viewThreeHolder.llhuan = (LinearLayout) convertView.findViewById(R.id.ll_huan);
                viewThreeHolder.llbiaoti = (LinearLayout) convertView.findViewById(R.id.ll_biaoti);
                viewThreeHolder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_one);
                viewThreeHolder.ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_two);
                viewThreeHolder.ll_3 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_three);

                viewThreeHolder.tvTitle1 = (TextView) convertView.findViewById(R.id.tv_title1);
                viewThreeHolder.image1 = (ImageView) convertView.findViewById(R.id.image1);
                viewThreeHolder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
                viewThreeHolder.tv_content1 = (TextView) convertView.findViewById(R.id.tv_content1);
                viewThreeHolder.tv_hot1 = (TextView) convertView.findViewById(R.id.tv_hot1);
                viewThreeHolder.tvTitle2 = (TextView) convertView.findViewById(R.id.tv_title2);
                viewThreeHolder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                viewThreeHolder.tvName2 = (TextView) convertView.findViewById(R.id.tv_name2);
                viewThreeHolder.tv_content2 = (TextView) convertView.findViewById(R.id.tv_content2);
                viewThreeHolder.tv_hot2 = (TextView) convertView.findViewById(R.id.tv_hot2);
                viewThreeHolder.tvTitle3 = (TextView) convertView.findViewById(R.id.tv_title3);
                viewThreeHolder.image3 = (ImageView) convertView.findViewById(R.id.image3);
                viewThreeHolder.tvName3 = (TextView) convertView.findViewById(R.id.tv_name3);
                viewThreeHolder.tv_content3 = (TextView) convertView.findViewById(R.id.tv_content3);
                viewThreeHolder.tv_hot3 = (TextView) convertView.findViewById(R.id.tv_hot3);
                convertView.setTag(viewThreeHolder);
            } else {
                viewThreeHolder = (ViewThreeHolder) convertView.getTag();
            }
            // Header text is set on every bind, so a recycled row never keeps the previous
            // section's title.
            viewThreeHolder.tvTitle.setText(bookLists.get(position).getCustomName());
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            BookstoreInfo.ResultBean resultBean = bookLists.get(position);
            // The empty listener makes the header consume taps without any action.
            viewThreeHolder.llbiaoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Same change_open rule: "0" hides the header and the refresh bar, and anything else
            // shows them.
            if (TextUtils.equals((bookLists.get(position).getChange_open()), "0")) {
                viewThreeHolder.llhuan.setVisibility(View.GONE);
                viewThreeHolder.llbiaoti.setVisibility(View.GONE);
            } else {
                viewThreeHolder.llbiaoti.setVisibility(View.VISIBLE);
                viewThreeHolder.llhuan.setVisibility(View.VISIBLE);
            }

            // setthreeholder reads indices 0 to 2, so both filling and the click listeners need at
            // least three books. The listeners capture this bind's list, so a tap opens the book
            // currently shown in that slot.
            if (booktext != null) {
                if (booktext.size() >= 3) {
                    setthreeholder(viewThreeHolder, booktext);
                    viewThreeHolder.ll_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(0).getBookId();
                            toactivity(bookId + "");
                        }
                    });
                    viewThreeHolder.ll_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(1).getBookId();
                            toactivity(bookId + "");
                        }
                    });
                    viewThreeHolder.ll_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(2).getBookId();
                            toactivity(bookId + "");
                        }
                    });
                }
            }
            // Opens ClassifyActivity and then reports the action through Utils.upUserInfo with the
            // fixed arguments shown. The Activity cast again needs mContext to be an Activity.
            viewThreeHolder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    mContext.startActivity(intent);
                    Utils.upUserInfo((Activity) mContext, 9, 5, "", "", "", "");
                }
            });
        } else if (itemViewType == TITLE__ITEM_FAVOR_BOOK_FOUR) {
            // Style 4: three detailed slots followed by four compact slots, filled by
            // setfourholder, plus the same classification link as style 3.
            if (convertView == null) {
                viewFourHolder = new ViewFourHolder();
                convertView = mInflater.inflate(R.layout.item_bookstore_four, null);
                viewFourHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                viewFourHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
                viewFourHolder.tvLook = (TextView) convertView.findViewById(R.id.tv_title_look);

                viewFourHolder.llhuan = (LinearLayout) convertView.findViewById(R.id.ll_huan);
                viewFourHolder.llbiaoti = (LinearLayout) convertView.findViewById(R.id.ll_biaoti);

                viewFourHolder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_one);
                viewFourHolder.ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_two);
                viewFourHolder.ll_3 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_three);
                viewFourHolder.ll_4 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_four);
                viewFourHolder.ll_5 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_five);
                viewFourHolder.ll_6 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_six);
                viewFourHolder.ll_7 = (LinearLayout) convertView.findViewById(R.id.ll_item_three_seven);
                viewFourHolder.tvTitle1 = (TextView) convertView.findViewById(R.id.tv_title1);
                viewFourHolder.image1 = (ImageView) convertView.findViewById(R.id.image1);
                viewFourHolder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
                viewFourHolder.tv_content1 = (TextView) convertView.findViewById(R.id.tv_content1);
                viewFourHolder.tv_hot1 = (TextView) convertView.findViewById(R.id.tv_hot1);
                viewFourHolder.tvTitle2 = (TextView) convertView.findViewById(R.id.tv_title2);
                viewFourHolder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                viewFourHolder.tvName2 = (TextView) convertView.findViewById(R.id.tv_name2);
                viewFourHolder.tv_content2 = (TextView) convertView.findViewById(R.id.tv_content2);
                viewFourHolder.tv_hot2 = (TextView) convertView.findViewById(R.id.tv_hot2);
                viewFourHolder.tvTitle3 = (TextView) convertView.findViewById(R.id.tv_title3);
                viewFourHolder.image3 = (ImageView) convertView.findViewById(R.id.image3);
                viewFourHolder.tvName3 = (TextView) convertView.findViewById(R.id.tv_name3);
                viewFourHolder.tv_content3 = (TextView) convertView.findViewById(R.id.tv_content3);
                viewFourHolder.tv_hot3 = (TextView) convertView.findViewById(R.id.tv_hot3);
                viewFourHolder.tvTitle4 = (TextView) convertView.findViewById(R.id.tv_title4);
                viewFourHolder.image4 = (ImageView) convertView.findViewById(R.id.iv_image4);
                viewFourHolder.tvName4 = (TextView) convertView.findViewById(R.id.tv_name4);
                viewFourHolder.tvTitle5 = (TextView) convertView.findViewById(R.id.tv_title5);
                viewFourHolder.image5 = (ImageView) convertView.findViewById(R.id.iv_image5);
                viewFourHolder.tvName5 = (TextView) convertView.findViewById(R.id.tv_name5);
                viewFourHolder.tvTitle6 = (TextView) convertView.findViewById(R.id.tv_title6);
                viewFourHolder.image6 = (ImageView) convertView.findViewById(R.id.iv_image6);
                viewFourHolder.tvName6 = (TextView) convertView.findViewById(R.id.tv_name6);
                viewFourHolder.tvTitle7 = (TextView) convertView.findViewById(R.id.tv_title7);
                viewFourHolder.image7 = (ImageView) convertView.findViewById(R.id.iv_image7);
                viewFourHolder.tvName7 = (TextView) convertView.findViewById(R.id.tv_name7);
                convertView.setTag(viewFourHolder);
            } else {
                viewFourHolder = (ViewFourHolder) convertView.getTag();
            }


            // As in the other styles, the empty listener only makes the header swallow taps.
            viewFourHolder.llbiaoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            viewFourHolder.tvTitle.setText(bookLists.get(position).getCustomName());
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            BookstoreInfo.ResultBean resultBean = bookLists.get(position);

            // Visibility of the header and the refresh bar follows the same "0" test on
            // change_open as the other styles.
            if (TextUtils.equals((bookLists.get(position).getChange_open()), "0")) {
                viewFourHolder.llhuan.setVisibility(View.GONE);
                viewFourHolder.llbiaoti.setVisibility(View.GONE);
            } else {
                viewFourHolder.llbiaoti.setVisibility(View.VISIBLE);
                viewFourHolder.llhuan.setVisibility(View.VISIBLE);
            }

            // Same target and report call as the style-3 browse link.
            viewFourHolder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    mContext.startActivity(intent);
                    Utils.upUserInfo((Activity) mContext, 9, 5, "", "", "", "");
                }
            });

            // Logs the book count under the tag "tag" on every bind of this style. A null list is
            // logged as 0.
            Log.e("tag", "booktext.size()=" + (booktext != null ? booktext.size() : 0));
            // setfourholder reads indices 0 to 6, so filling and the seven listeners below need at
            // least seven books. With fewer, nothing in the slots is rebound.
            if (booktext != null) {
                if (booktext.size() >= 7) {
                    setfourholder(viewFourHolder, booktext);

                    // Each slot opens the book at its own index in this bind's list: ll_1 maps to
                    // index 0, ll_2 to index 1, and so on up to ll_7 and index 6.
                    viewFourHolder.ll_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(0).getBookId();
                            toactivity(bookId + "");
                        }
                    });
                    viewFourHolder.ll_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(1).getBookId();
                            toactivity(bookId + "");
                        }
                    });
                    viewFourHolder.ll_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(2).getBookId();
                            toactivity(bookId + "");
                        }
                    });
                    viewFourHolder.ll_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(3).getBookId();
                            toactivity(bookId + "");
                        }
                    });

                    viewFourHolder.ll_5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(4).getBookId();
                            toactivity(bookId + "");
                        }
                    });
                    viewFourHolder.ll_6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(5).getBookId();
                            toactivity(bookId + "");
                        }
                    });
                    viewFourHolder.ll_7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int bookId = booktext.get(6).getBookId();
                            toactivity(bookId + "");
                        }
                    });


                }
            }
        } else if (itemViewType == TITLE__ITEM_HIGH_BOOK_FIVE) {
            // Style 5: a title over a horizontal RecyclerView of books.
            if (convertView == null) {
                viewFiveHolder = new ViewFiveHolder();
                convertView = mInflater.inflate(R.layout.item_bookstore_five, null);
                viewFiveHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                viewFiveHolder.recycle = (RecyclerView) convertView.findViewById(R.id.recycle);
                viewFiveHolder.llbiaoti = (LinearLayout) convertView.findViewById(R.id.ll_biaoti);
                convertView.setTag(viewFiveHolder);
            } else {
                viewFiveHolder = (ViewFiveHolder) convertView.getTag();
            }

            // An empty listener that makes the header consume taps.
            viewFiveHolder.llbiaoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            viewFiveHolder.tvTitle.setText(bookLists.get(position).getCustomName());
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            BookstoreInfo.ResultBean resultBean = bookLists.get(position);
            // Only the header reacts to change_open here, because this layout's holder has no
            // refresh bar.
            if (TextUtils.equals((bookLists.get(position).getChange_open()), "0")) {
                viewFiveHolder.llbiaoti.setVisibility(View.GONE);
            } else {
                viewFiveHolder.llbiaoti.setVisibility(View.VISIBLE);
            }

            // A new horizontal layout manager and a new Bookitem3Adapter are attached on every
            // bind. This replaces whatever the recycled row showed, and it also resets the
            // horizontal scroll position.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewFiveHolder.recycle.setLayoutManager(linearLayoutManager);
            Bookitem3Adapter adapter = new Bookitem3Adapter(mContext, booktext);
            viewFiveHolder.recycle.setAdapter(adapter);
        } else if (itemViewType == TITLE__ITEM_PUBLIC_SIX) {
            // Style 6: a title over a grid of books whose cells come from
            // BookstoreGridViewSevenAdapter.
            if (convertView == null) {
                viewSixHolder = new ViewSixHolder();
                convertView = mInflater.inflate(R.layout.item_bookstore_six, null);
                viewSixHolder.myGridView = (MyGridView) convertView.findViewById(R.id.gridview);
                viewSixHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                viewSixHolder.llbiaoti = (LinearLayout) convertView.findViewById(R.id.ll_biaoti);
                convertView.setTag(viewSixHolder);
            } else {
                viewSixHolder = (ViewSixHolder) convertView.getTag();
            }
            // Another empty listener, so taps on the header are consumed and nothing happens.
            viewSixHolder.llbiaoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            viewSixHolder.tvTitle.setText(bookLists.get(position).getCustomName());
            BookstoreInfo.ResultBean resultBean = bookLists.get(position);
            // Only the header depends on change_open in this layout.
            if (TextUtils.equals((bookLists.get(position).getChange_open()), "0")) {
                viewSixHolder.llbiaoti.setVisibility(View.GONE);
            } else {
                viewSixHolder.llbiaoti.setVisibility(View.VISIBLE);
            }
            // Logs each style-6 section's name under the tag "BookstoreInfo" on every bind.
            Log.e("BookstoreInfo", "" + bookLists.get(position).getCustomName());
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            // A new grid adapter is built from this section's list on each bind, so recycled rows
            // show the right books.
            BookstoreGridViewSevenAdapter gridViewAdapter = new BookstoreGridViewSevenAdapter(mContext, booktext);
            viewSixHolder.myGridView.setAdapter(gridViewAdapter);
            // Indexes the section's list directly by grid position, which assumes the grid adapter
            // shows the books in list order, one cell per book.
            viewSixHolder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    int bookId = booktext.get(i).getBookId();
                    toactivity(bookId + "");
                }
            });
        } else {
            // Type 7, reached by any style outside 1 to 6, inflates the placeholder layout anew
            // each time and ignores any recycled row.
            convertView = mInflater.inflate(R.layout.item_null, null);
        }

        return convertView;

    }

    /**
     * Every book tap in this adapter ends here. The id is passed as a String extra under "bookid",
     * so the receiving screen must read it as a string.
     */
    private void toactivity(String bookid) {
        Intent intent = new Intent(mContext, BookdetailsActivity.class);
        intent.putExtra("bookid", bookid);
        mContext.startActivity(intent);
    }

    /**
     * Needs at least seven entries. Indices 0 to 2 fill the detailed slots, with the click count
     * shown followed by a fixed label: a count of 1200 shows as 1200 followed by that label.
     * Indices 3 to 6 fill only the name, author and cover. Click listeners are set by getView, not
     * here.
     */
    private void setfourholder(ViewFourHolder holder, List<BooktextBean> booktext) {
        holder.tvTitle1.setText(booktext.get(0).getBookName());
        ImageUtils.loadImageCache(mContext, booktext.get(0).getCoverUrl(), holder.image1);
        holder.tvName1.setText(booktext.get(0).getAuthorName());
        holder.tv_content1.setText(booktext.get(0).getDescription());
        holder.tv_hot1.setText(booktext.get(0).getTotalClick() + "热度");
        holder.tvTitle2.setText(booktext.get(1).getBookName());
        ImageUtils.loadImageCache(mContext, booktext.get(1).getCoverUrl(), holder.image2);
        holder.tvName2.setText(booktext.get(1).getAuthorName());
        holder.tv_content2.setText(booktext.get(1).getDescription());
        holder.tv_hot2.setText(booktext.get(1).getTotalClick() + "热度");
        holder.tvTitle3.setText(booktext.get(2).getBookName());
        ImageUtils.loadImageCache(mContext, booktext.get(2).getCoverUrl(), holder.image3);
        holder.tvName3.setText(booktext.get(2).getAuthorName());
        holder.tv_content3.setText(booktext.get(2).getDescription());
        holder.tv_hot3.setText(booktext.get(2).getTotalClick() + "热度");
        holder.tvTitle4.setText(booktext.get(3).getBookName());
        holder.tvName4.setText(booktext.get(3).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(3).getCoverUrl(), holder.image4);
        holder.tvTitle5.setText(booktext.get(4).getBookName());
        holder.tvName5.setText(booktext.get(4).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(4).getCoverUrl(), holder.image5);
        holder.tvTitle6.setText(booktext.get(5).getBookName());
        holder.tvName6.setText(booktext.get(5).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(5).getCoverUrl(), holder.image6);
        holder.tvTitle7.setText(booktext.get(6).getBookName());
        holder.tvName7.setText(booktext.get(6).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(6).getCoverUrl(), holder.image7);

    }


    /**
     * Needs at least three entries and fills the detailed slots only, using the same
     * count-plus-label text as setfourholder. The slot click listeners are attached in getView.
     */
    private void setthreeholder(ViewThreeHolder holder, List<BooktextBean> booktext) {
        holder.tvTitle1.setText(booktext.get(0).getBookName());
        ImageUtils.loadImageCache(mContext, booktext.get(0).getCoverUrl(), holder.image1);
        holder.tvName1.setText(booktext.get(0).getAuthorName());
        holder.tv_content1.setText(booktext.get(0).getDescription());
        holder.tv_hot1.setText(booktext.get(0).getTotalClick() + "热度");
        holder.tvTitle2.setText(booktext.get(1).getBookName());
        ImageUtils.loadImageCache(mContext, booktext.get(1).getCoverUrl(), holder.image2);
        holder.tvName2.setText(booktext.get(1).getAuthorName());
        holder.tv_content2.setText(booktext.get(1).getDescription());
        holder.tv_hot2.setText(booktext.get(1).getTotalClick() + "热度");
        holder.tvTitle3.setText(booktext.get(2).getBookName());
        ImageUtils.loadImageCache(mContext, booktext.get(2).getCoverUrl(), holder.image3);
        holder.tvName3.setText(booktext.get(2).getAuthorName());
        holder.tv_content3.setText(booktext.get(2).getDescription());
        holder.tv_hot3.setText(booktext.get(2).getTotalClick() + "热度");

    }

    /**
     * Needs at least eight entries and fills the name, author and cover of slots 1 to 8. Unlike
     * the other two fill helpers, it also binds each slot's click to the same list, so a refresh
     * that calls it moves both the content and the tap targets to the new page.
     */
    private void settwoholder(ViewTwoHolder holder, final List<BooktextBean> booktext) {
        holder.tvTitle1.setText(booktext.get(0).getBookName());
        holder.tvName1.setText(booktext.get(0).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(0).getCoverUrl(), holder.image1);
        holder.tvTitle2.setText(booktext.get(1).getBookName());
        holder.tvName2.setText(booktext.get(1).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(1).getCoverUrl(), holder.image2);
        holder.tvTitle3.setText(booktext.get(2).getBookName());
        holder.tvName3.setText(booktext.get(2).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(2).getCoverUrl(), holder.image3);
        holder.tvTitle4.setText(booktext.get(3).getBookName());
        holder.tvName4.setText(booktext.get(3).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(3).getCoverUrl(), holder.image4);
        holder.tvTitle5.setText(booktext.get(4).getBookName());
        holder.tvName5.setText(booktext.get(4).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(4).getCoverUrl(), holder.image5);
        holder.tvTitle6.setText(booktext.get(5).getBookName());
        holder.tvName6.setText(booktext.get(5).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(5).getCoverUrl(), holder.image6);
        holder.tvTitle7.setText(booktext.get(6).getBookName());
        holder.tvName7.setText(booktext.get(6).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(6).getCoverUrl(), holder.image7);
        holder.tvTitle8.setText(booktext.get(7).getBookName());
        holder.tvName8.setText(booktext.get(7).getAuthorName());
        ImageUtils.loadImageCache(mContext, booktext.get(7).getCoverUrl(), holder.image8);
        // Each listener captures the list passed to this call, so a tap opens the book currently
        // shown in that slot, not one from an earlier page.
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bookId = booktext.get(0).getBookId();
                toactivity(bookId + "");
            }
        });
        holder.ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bookId = booktext.get(1).getBookId();
                toactivity(bookId + "");
            }
        });
        holder.ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bookId = booktext.get(2).getBookId();
                toactivity(bookId + "");
            }
        });
        holder.ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bookId = booktext.get(3).getBookId();
                toactivity(bookId + "");
            }
        });
        holder.ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bookId = booktext.get(4).getBookId();
                toactivity(bookId + "");
            }
        });
        holder.ll_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bookId = booktext.get(5).getBookId();
                toactivity(bookId + "");
            }
        });
        holder.ll_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bookId = booktext.get(6).getBookId();
                toactivity(bookId + "");
            }
        });
        holder.ll_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bookId = booktext.get(7).getBookId();
                toactivity(bookId + "");
            }
        });
    }

    /**
     * Cached views of the style-1 layout, stored as the row's tag so recycled rows skip
     * findViewById.
     */
    class ViewOneHolder {
        public TextView tvHuanyihuan;
        TextView tvTitle;
        TextView tvTitleChange;
        ImageView imageView;
        MyGridView myGridView;
        LinearLayout llbiaoti;
        LinearLayout llhuan;
    }

    /**
     * Cached views of the style-6 layout: the header, its title and the book grid.
     */
    class ViewSixHolder {
        TextView tvTitle;
        MyGridView myGridView;
        LinearLayout llbiaoti;
        ImageView imageView;
    }


    /**
     * Cached views of the style-2 layout: the header, the refresh controls and eight slots. Each
     * slot has a container, a cover, a title and an author view.
     */
    class ViewTwoHolder {
        LinearLayout llbiaoti;
        LinearLayout llhuan;
        TextView tvTitle;
        TextView tvTitleChange;
        ImageView imageView;


        LinearLayout ll_1;
        LinearLayout ll_2;
        LinearLayout ll_3;
        LinearLayout ll_4;
        LinearLayout ll_5;
        LinearLayout ll_6;
        LinearLayout ll_7;
        LinearLayout ll_8;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView image6;
        ImageView image7;
        ImageView image8;
        private TextView tvTitle1;
        private TextView tvName1;
        private TextView tvTitle2;
        private TextView tvName2;
        private TextView tvTitle3;
        private TextView tvName3;
        private TextView tvTitle4;
        private TextView tvName4;
        private TextView tvTitle5;
        private TextView tvName5;
        private TextView tvTitle6;
        private TextView tvName6;
        private TextView tvTitle7;
        private TextView tvName7;
        private TextView tvTitle8;
        private TextView tvName8;


    }


    /**
     * Cached views of the style-3 layout: the header, the browse link and three detailed slots.
     * Each slot adds a description and a click-count view to the cover, title and author.
     */
    class ViewThreeHolder {
        LinearLayout llhuan;
        LinearLayout llbiaoti;
        TextView tvTitle;
        ImageView imageView;

        TextView tvLook;

        LinearLayout ll_1;
        LinearLayout ll_2;
        LinearLayout ll_3;
        ImageView image1;
        ImageView image2;
        ImageView image3;

        private TextView tvTitle1;
        private TextView tvName1;
        private TextView tvTitle2;
        private TextView tvName2;
        private TextView tvTitle3;
        private TextView tvName3;
        private TextView tv_content1;
        private TextView tv_content2;
        private TextView tv_content3;
        private TextView tv_hot1;
        private TextView tv_hot2;
        private TextView tv_hot3;


    }


    /**
     * Cached views of the style-4 layout: seven slots, where only the first three have description
     * and click-count views.
     */
    class ViewFourHolder {
        LinearLayout llhuan;
        LinearLayout llbiaoti;
        TextView tvTitle;
        ImageView imageView;
        TextView tvLook;


        LinearLayout ll_1;
        LinearLayout ll_2;
        LinearLayout ll_3;
        LinearLayout ll_4;
        LinearLayout ll_5;
        LinearLayout ll_6;
        LinearLayout ll_7;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView image6;
        ImageView image7;


        private TextView tvTitle1;
        private TextView tvName1;
        private TextView tvTitle2;
        private TextView tvName2;
        private TextView tvTitle3;
        private TextView tvName3;
        private TextView tvTitle4;
        private TextView tvName4;
        private TextView tvTitle5;
        private TextView tvName5;
        private TextView tvTitle6;
        private TextView tvName6;
        private TextView tvTitle7;
        private TextView tvName7;

        private TextView tv_content1;
        private TextView tv_content2;
        private TextView tv_content3;
        private TextView tv_hot1;
        private TextView tv_hot2;
        private TextView tv_hot3;


    }


    /**
     * Cached views of the style-5 layout: the header, its title and the horizontal RecyclerView.
     */
    class ViewFiveHolder {
        LinearLayout llbiaoti;
        TextView tvTitle;
        RecyclerView recycle;
        ImageView imageView;


    }

    /**
     * Swaps the backing list reference without notifying observers itself, so the list view
     * redraws from it only once notifyDataSetChanged is called or its rows are rebound.
     */
    public void setlist(List<BookstoreInfo.ResultBean> list) {
        this.bookLists = list;
    }
}
