/*
 * Holds one book's id, title, author, cover image URL, description and click count. It has no
 * setters, so its private fields can only be filled by reflection, for example by the Gson parsing
 * in JsonConvert.
 */
package jalroza.com.zhiyue.bean;

public class BooktextBean {
    private int bookId;
    private String bookName;
    private String authorName;
    private String coverUrl;
    private String description;
    private int totalClick;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getTotalClick() {
        return totalClick;
    }
}
