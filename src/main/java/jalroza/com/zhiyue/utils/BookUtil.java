/*
 * Book helpers. gotoyuedu asks HttpManager for "readcontent" with the global uid and isZD flag,
 * then branches on the reply's status string. "101" shows a top-up toast and opens PayActivity.
 * "200" shows a dialog, and on yes repeats the request with "1" in place of isZD. "000" reads the
 * chapter at once. In both reading paths the reply's content is passed to
 * HttpUtil.sendHttpRequest, and the response it delivers becomes the text of a new BookList sent
 * to ReadActivity as "extra_book". Any other status does nothing.
 */
package jalroza.com.zhiyue.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import java.io.File;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.PayActivity;
import jalroza.com.zhiyue.activity.ReadActivity;
import jalroza.com.zhiyue.callback.XzCallBack;
import jalroza.com.zhiyue.db.BookList;
import jalroza.com.zhiyue.http.HttpCallBackListener;
import jalroza.com.zhiyue.http.HttpManager;

public class BookUtil {

    /**
     * The boolean that delete returns is ignored, so a file that cannot be removed fails silently.
     */
    public static void delFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    //章节内容下载失败: 提示网络错误
    private static void showError(final Activity mActivity) {
        // Posts the toast to the UI thread, whichever thread reports the failure.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShortText(mActivity, "网络连接开小差了");
            }
        });
    }

    //阅读: 书籍详情, 阅读页和目录共用

    /**
     * @param bookId    书籍ID
     * @param chapterid 章节ID
     */
    public static void gotoyuedu(final Activity mActivity, final String bookId, final String bookName,
                                 final String chapterid, final int bookbookcase) {
        // bookId + "" turns a null id into the text "null" rather than passing null. isZD is sent
        // as text the same way.
        HttpManager.read(mActivity, "readcontent", MyApplication.uid, bookId + "", chapterid + "", MyApplication.isZD + "", new XzCallBack<BookList>() {
            @Override
            public void onSuccess(final BookList read) {
                //书籍为空报错
                if (read==null){
                    // A null reply throws out of the callback rather than being skipped.
                    throw new NullPointerException("BookList can not be null");
                }
                // The three status checks are separate ifs, but any status matches at most one of
                // them. A null status throws here.
                if (read.getStatus().equals("101")) {
                    ToastUtils.showShortText(mActivity, "余额不足请充值");
                    Intent intent = new Intent(mActivity, PayActivity.class);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }

                if (read.getStatus().equals("200")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    // The message is the server's hint text, e.g. the chapter price and current
                    // balance with a buy question.
                    String hint = read.getHint();
                    builder.setTitle("提示");
                    builder.setMessage(hint);
                    // Yes repeats the request with "1" in the isZD slot. The second reply's status
                    // is not checked; its content is fetched at once.
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //自动订阅
                            HttpManager.read(mActivity, "readcontent", MyApplication.uid, bookId + "", chapterid + "", "1", new XzCallBack<BookList>() {
                                @Override
                                public void onSuccess(final BookList newbookList) {
                                    HttpUtil.sendHttpRequest(newbookList.getContent(), new HttpCallBackListener() {
                                        @Override
                                        public void onFinish(String response) {
                                            String content = response.toString();
                                            Intent intent = new Intent(mActivity,ReadActivity.class);
                                            BookList list = new BookList();
                                            list.setContent(content);
                                            list.setBegin(0L);
                                            list.setBookid(bookId);
                                            // getChapterName() + "" gives "null" when the reply
                                            // has no chapter name.
                                            list.setChapterName(newbookList.getChapterName() + "");
                                            list.setBookName(bookName);
                                            // This path keeps the requested chapter id, while the
                                            // "000" path takes the id from the reply.
                                            list.setChapterid(chapterid);
                                            // Up and down come from the reply, so the new reader's
                                            // buttons can step on from this chapter.
                                            list.setDown(newbookList.getDown());
                                            list.setUp(newbookList.getUp());
                                            list.setPrice(newbookList.getPrice());
                                            // Forwarded so the reader passes the same value into
                                            // its next gotoyuedu call.
                                            intent.putExtra("bookbookcase",bookbookcase);
                                            Log.e("tag","bookbookcase="+bookbookcase);
                                            intent.putExtra("extra_book", list);
                                            mActivity.startActivity(intent);
                                            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            showError(mActivity);
                                        }

                                    });
                                }

                                // Cache hits and errors of the purchase request are ignored, so a
                                // failed purchase shows nothing.
                                @Override
                                public void onCacheSuccess(BookList list) {
                                }

                                @Override
                                public void onError(BookList list) {
                                }
                            });


                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No only closes the dialog, and nothing is requested.
                            dialog.dismiss();
                        }
                    });


                    AlertDialog dialog = builder.create();
                    dialog.show();
                }


                //000 可以直接阅读
                if (read.getStatus().equals("000")) {
                    // No purchase is needed, so the content is fetched and shown straight away.
                    HttpUtil.sendHttpRequest(read.getContent(), new HttpCallBackListener() {
                        @Override
                        public void onFinish(String response) {
                            String content = response.toString();
                            Intent intent = new Intent(mActivity,ReadActivity.class);
                            BookList list = new BookList();
                            list.setContent(content);
                            list.setBegin(0L);
                            list.setBookid(bookId);
                            list.setChapterName(read.getChapterName() + "");
                            list.setBookName(bookName);
                            list.setChapterid(read.getChapterid());
                            list.setPrice(read.getPrice());
                            list.setDown(read.getDown());
                            list.setUp(read.getUp());
                            intent.putExtra("bookbookcase",bookbookcase);

                            Log.e("tag","bookbookcase="+bookbookcase);
                            intent.putExtra("extra_book", list);
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }

                        @Override
                        public void onError(Exception e) {
                            showError(mActivity);
                        }

                    });
                }

            }


            @Override
            public void onCacheSuccess(BookList list) {
                // A cached reply runs through the same status checks as a fresh one.
                onSuccess(list);

            }

            // A failed first request shows no message.
            @Override
            public void onError(BookList list) {

            }
        });
    }
}

