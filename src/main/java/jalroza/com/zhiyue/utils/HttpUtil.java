/*
 * Runs a GET on a new thread and hands the body text, or the exception, to an
 * HttpCallBackListener. Both callbacks run on that worker thread, not the UI thread, so a listener
 * that updates views must post back to the main thread itself.
 */
package jalroza.com.zhiyue.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import jalroza.com.zhiyue.http.HttpCallBackListener;

public class HttpUtil {

    /**
     * 子线程中GET请求, 结果交给listener
     */
    public static void sendHttpRequest(final String address, final HttpCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setRequestMethod("GET");
                    // Connecting and reading each get 8000 ms, so a host that cannot be reached,
                    // or a read that stalls, ends in onError.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line breaks, so each line gets '\n' added back; any
                        // non-empty body therefore ends with a newline.
                        response.append(line).append('\n');
                    }
                    reader.close();
                    // An exception thrown inside onFinish is caught below, so onError can run
                    // after onFinish.
                    listener.onFinish(response.toString());
                } catch (Exception e) {
                    // A status of 400 or more makes getInputStream throw, so HTTP errors arrive
                    // here too.
                    listener.onError(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
