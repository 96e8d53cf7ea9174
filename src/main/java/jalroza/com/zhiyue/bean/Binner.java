/*
 * Holds a list of entries, each pairing an int book id with a tuijianUrl string. Values are read
 * only through getters.
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class Binner {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int bookId;
        private String tuijianUrl;

        public int getBookId() {
            return bookId;
        }

        public String getTuijianUrl() {
            return tuijianUrl;
        }
    }
}
