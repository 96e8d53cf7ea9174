/*
 * Receives a request's body text on success, or the exception on failure.
 */
package jalroza.com.zhiyue.http;

public interface HttpCallBackListener {
    void onFinish(String response);

    void onError(Exception e);
}
