/*
 * Holds one chapter's data: status and hint, the chapter text, book and chapter ids and names, an
 * integer price, the up and down strings and a long begin value. It is Serializable, so it can be
 * written out whole, for example as an Intent extra. All its fields are primitives or Strings, so
 * default serialization covers every one of them.
 */
package jalroza.com.zhiyue.db;

import java.io.Serializable;

public class BookList implements Serializable {
    private String status;
    private String hint;
    private String content;
    private String bookid;
    private String bookName;
    private String chapterid;
    private String chapterName;
    private int price;
    private String up;
    private String down;
    /**
     * Written through setBegin but never read back by a getter in this class; it is 0 until set.
     */
    private long begin;

    public String getStatus() {
        return status;
    }

    public String getHint() {
        return hint;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }
}
