/*
 * Pairs a status string with a list of BooktextBean books; ClassifyInfo extends it unchanged.
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class LikeMore {
    private String status;
    private List<BooktextBean> result;

    public String getStatus() {
        return status;
    }

    public List<BooktextBean> getResult() {
        return result;
    }
}
