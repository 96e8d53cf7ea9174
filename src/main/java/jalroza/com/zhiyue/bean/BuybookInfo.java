/*
 * The nested ResultBean carries a book name, chapter name and an integer topupDian value; the
 * outer class declares no fields of its own.
 */
package jalroza.com.zhiyue.bean;

public class BuybookInfo {
    public static class ResultBean {
        private String bookName;
        private String chapterName;
        private int topupDian;

        public String getBookName() {
            return bookName;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getTopupDian() {
            return topupDian;
        }
    }
}
