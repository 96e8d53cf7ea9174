/*
 * Models a search reply: a status and a list of ResultBean groups, each with an integer type and a
 * list of sections. SectionBean adds nothing to BooktextBean, so each section entry holds one
 * book's fields.
 */
package jalroza.com.zhiyue.bean;

import java.util.List;

public class SearchInfo {
    private String status;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        private List<SectionBean> section;

        public int getType() {
            return type;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public static class SectionBean extends BooktextBean {
        }
    }
}
