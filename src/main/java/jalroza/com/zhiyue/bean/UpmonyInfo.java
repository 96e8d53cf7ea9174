/*
 * Models a reply listing payment records: a status and ResultBean rows, each holding an integer
 * fee, a time and a state. Time is kept as plain text, so this class does no date parsing.
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class UpmonyInfo {
    private String status;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int fee;
        private String time;
        private String state;

        public int getFee() {
            return fee;
        }

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }
    }
}
