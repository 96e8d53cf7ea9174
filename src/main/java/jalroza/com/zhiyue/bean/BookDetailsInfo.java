/*
 * Response for one book's details: a status string plus a single result object with getters only.
 */
package jalroza.com.zhiyue.bean;

public class BookDetailsInfo {
    private String status;
    /**
     * A single object, unlike the list results of the other responses.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An int id, like BooktextBean's book id, which BangdanlistActivity turns into a string
         * with + "" before passing it on.
         */
        private int bookid;
        private String bookName;
        private String authorName;
        private String coverUrl;
        private String description;
        private String serialStatus;
        private String read_status;
        /**
         * Stored as an int, while the other identifying fields here are strings.
         */
        private int firstChapterId;
        /**
         * Also an int in BookSchedule; both responses expose this value the same way.
         */
        private int bookbookcase;
        private String updateChapterName;

        public int getBookid() {
            return bookid;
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

        public String getSerialStatus() {
            return serialStatus;
        }

        public String getRead_status() {
            return read_status;
        }

        public int getFirstChapterId() {
            return firstChapterId;
        }

        public int getBookbookcase() {
            return bookbookcase;
        }

        public String getUpdateChapterName() {
            return updateChapterName;
        }
    }
}
