/*
 * Pairs a status with a single BookstoreInfo.ResultBean rather than a list.
 */
package jalroza.com.zhiyue.bean;

public class More {
    private String status;
    private BookstoreInfo.ResultBean result;

    public String getStatus() {
        return status;
    }

    public BookstoreInfo.ResultBean getResult() {
        return result;
    }
}
