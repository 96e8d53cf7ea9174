/*
 * Carries a status string and three more string fields from a reply; Utils.upUserInfo uses it as
 * the reply type, though its onSuccess ignores it.
 */
package jalroza.com.zhiyue.bean;

public class DefaultMsg {
    private String status;
    private String repappid;
    private String sourceid;
    private String xcx_add;

    public String getStatus() {
        return status;
    }

    public String getRepappid() {
        return repappid;
    }

    public String getSourceid() {
        return sourceid;
    }

    public String getXcx_add() {
        return xcx_add;
    }
}
