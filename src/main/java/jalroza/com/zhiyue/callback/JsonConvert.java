/*
 * Parses an OkHttp response body straight from its character stream into the type given at
 * construction. One Gson instance is shared by all converters, and parse errors propagate to the
 * caller.
 */
package jalroza.com.zhiyue.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonConvert<T> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public T convertResponse(okhttp3.Response response) throws Throwable {
        return GSON.fromJson(response.body().charStream(), type);
    }
}
