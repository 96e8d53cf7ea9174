/*
 * Small response pairing a status string with an int bookbookcase value.
 */
package jalroza.com.zhiyue.bean;

public class BookSchedule {
    private String status;
    private int bookbookcase;

    public String getStatus() {
        return status;
    }

    public int getBookbookcase() {
        return bookbookcase;
    }
}
