/*
 * Holds a user's profile: a status, numeric user id, nickname, avatar image URL, integer fee and
 * topUpDian values, start time as text, an integer binding type and a user type string. There are
 * only getters, so the fields can be set only by reflection, and a field that is never set stays
 * at 0 or null.
 */
package jalroza.com.zhiyue.bean;

public class UserInfo {
    private String status;
    private int userid;
    private String nickname;
    private String headimgurl;
    private int fee;
    private int topUpDian;
    private String start_time;
    private int binding_type;
    private String usertype;

    public String getStatus() {
        return status;
    }

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getFee() {
        return fee;
    }

    public int getTopUpDian() {
        return topUpDian;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getBinding_type() {
        return binding_type;
    }

    public String getUsertype() {
        return usertype;
    }
}
