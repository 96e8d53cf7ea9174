/*
 * Shows one chapter. The BookList in the "extra_book" extra supplies the book title, chapter name
 * and text, and when a "path" extra is present the text is read from that file instead. The
 * previous and next buttons pass the neighbouring chapter id to BookUtil.gotoyuedu, which fetches
 * that chapter and starts a new reader.
 */
package jalroza.com.zhiyue.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.db.BookList;
import jalroza.com.zhiyue.utils.BookUtil;
import jalroza.com.zhiyue.utils.FileUtils;
import jalroza.com.zhiyue.utils.ToastUtils;

/**
 * 阅读: extra_book 的章节内容(本地txt按path读取), 上一章/下一章
 */
public class ReadActivity extends BaseActivity {
    /**
     * The chapter on screen. Each showChapter call replaces it, and the buttons read the book id
     * and the neighbouring chapter ids from it.
     */
    private BookList book;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_read;
    }

    @Override
    protected void initData() {
        showChapter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // showChapter reads getIntent(), so without this a reused activity would redraw the old
        // chapter.
        setIntent(intent);
        showChapter();
    }

    private void showChapter() {
        book = (BookList) getIntent().getSerializableExtra("extra_book");
        String path = getIntent().getStringExtra("path");
        // Only a local file import sets path. The file's text then replaces any content the extra
        // carried.
        if (path != null) {
            try {
                book.setContent(FileUtils.readText(path));
            } catch (IOException e) {
                ToastUtils.showShortText(mActivity, "文件读取失败");
                // A file that cannot be read closes the page instead of showing an empty chapter.
                finish();
                return;
            }
        }
        ((TextView) findViewById(R.id.tv_booktitle)).setText(book.getBookName());
        ((TextView) findViewById(R.id.tv_chapter)).setText(book.getChapterName());
        ((TextView) findViewById(R.id.tv_content)).setText(book.getContent());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_up_chapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnTo(book.getUp(), "已经是第一章");
            }
        });
        findViewById(R.id.tv_down_chapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnTo(book.getDown(), "已经是最后一章");
            }
        });
    }

    //章节ID为0: 没有上一章/下一章
    private void turnTo(String chapterid, String hint) {
        if ("0".equals(chapterid)) {
            ToastUtils.showShortText(mActivity, hint);
            return;
        }
        // When the "bookbookcase" extra is absent, as for a local file, 1 is passed on.
        BookUtil.gotoyuedu(mActivity, book.getBookid(), book.getBookName(), chapterid,
                getIntent().getIntExtra("bookbookcase", 1));
    }
}
