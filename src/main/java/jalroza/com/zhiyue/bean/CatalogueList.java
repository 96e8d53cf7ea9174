/*
 * Models a chapter list reply: a status string and a list of ResultBean entries, each pairing a
 * chapter id with its name. Chapter ids are kept as strings, not numbers.
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class CatalogueList {
    private String status;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String chapterid;
        private String chapterName;

        public String getChapterid() {
            return chapterid;
        }

        public String getChapterName() {
            return chapterName;
        }
    }
}
