/*
 * Holds a list of second-level categories, each with an int id and a name. ClassifyGridViewAdapter
 * shows the name.
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class BookClassify {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int twoclassifctionid;
        private String twoclassifctionname;

        public int getTwoclassifctionid() {
            return twoclassifctionid;
        }

        public String getTwoclassifctionname() {
            return twoclassifctionname;
        }
    }
}
