// Plain stand-in for the payment (billing) service, which is not rebuilt. It never takes money: every order
// is answered unpaid (status 6001) to the handler as message 99999. Only a test's own call to
// answerForTest may change the status it answers.
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class Pay {
    private static String answer = "6001";

    public static void answerForTest(String resultStatus) {
        answer = resultStatus;
    }

    public static void startPay(Activity activity, String order, Handler handler) {
        Message msg = handler.obtainMessage(99999);
        msg.obj = "resultStatus={" + answer + "};result={" + order + "};memo={}";
        handler.sendMessage(msg);
    }
}
