/*
 * Channel store response: a status plus sections typed as BookstoreInfo.ResultBean, which
 * CommonActivity passes to BookstoreAdapter on status "000".
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class BookStore {
    private String status;
    private List<BookstoreInfo.ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<BookstoreInfo.ResultBean> getResult() {
        return result;
    }
}
