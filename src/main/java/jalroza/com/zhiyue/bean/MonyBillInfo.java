/*
 * Models a list reply: a status string and ResultBean rows. Each row holds an integer id, the
 * integer fields x_money and y_money, and the strings s_drop and y_drop. Because the amounts are
 * ints, they carry no fractional part.
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class MonyBillInfo {
    private String status;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private int x_money;
        private int y_money;
        private String s_drop;
        private String y_drop;

        public int getId() {
            return id;
        }

        public int getX_money() {
            return x_money;
        }

        public int getY_money() {
            return y_money;
        }

        public String getS_drop() {
            return s_drop;
        }

        public String getY_drop() {
            return y_drop;
        }
    }
}
