/*
 * Holds only a status string; the type parameter T appears in no field.
 */
package jalroza.com.zhiyue.callback;

public class XzResponse<T> {
    private String status;

    public String getStatus() {
        return status;
    }
}
