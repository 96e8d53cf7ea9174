/*
 * Book store response: a status plus a list of sections. Each section carries its id, name, int
 * style and book type codes, a change_open string and its books.
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class BookstoreInfo {
    private String status;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * BookStore reuses this section type, so a change here affects both responses.
     */
    public static class ResultBean {
        private int customid;
        private String customName;
        private int style;
        private int bookType;
        private String change_open;
        /**
         * Holds BooktextBean items, the same type that the book list and grid adapters display.
         */
        private List<BooktextBean> booktext;

        public int getCustomid() {
            return customid;
        }

        public String getCustomName() {
            return customName;
        }

        public int getStyle() {
            return style;
        }

        public int getBookType() {
            return bookType;
        }

        public String getChange_open() {
            return change_open;
        }

        public List<BooktextBean> getBooktext() {
            return booktext;
        }
    }
}
