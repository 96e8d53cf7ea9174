/*
 * Parses an OkGo HTTP response into T through JsonConvert and shows a short toast when a request
 * fails. The target type comes from a constructor argument, or else from the subclass's generic
 * superclass.
 */
package jalroza.com.zhiyue.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import jalroza.com.zhiyue.MyApplication;
import jalroza.com.zhiyue.utils.ToastUtils;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // Code -1 gets a fixed network message and sets MyApplication.islooking; every other code
        // toasts the exception's own message.
        if (response.code() == -1) {
            MyApplication.islooking = true;
            ToastUtils.showShortText(MyApplication.context, "网络连接开小差了");
        } else {
            ToastUtils.showShortText(MyApplication.context, response.getException().getMessage());
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // Resolving the type this way needs a concrete parameterized subclass such as new
                // JsonCallback<Book>(){}; a raw subclass makes the cast or index fail. The result
                // is stored in type, so later calls skip this step.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                // A Class is used only when no Type was given, so the Type constructor takes
                // precedence.
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }
        JsonConvert<T> convert = new JsonConvert<T>(type);
        return convert.convertResponse(response);
    }

}
