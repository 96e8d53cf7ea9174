// Stand-in for OkGo's Request: collects form fields and a tag, sends them as a POST through OkGo's client
// and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

public abstract class Request<T, R extends Request> {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        form.add(key, value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /**
     * The cache mode is ignored here, unlike OkGo, which uses it to decide whether to read or
     * write its response cache.
     */
    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).post(form.build()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, -1, e, call), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    deliver(callback, new Response<>(callback.convertResponse(response), response.code(), null, call), true);
                } catch (Throwable e) {
                    deliver(callback, new Response<T>(null, response.code(), e, call), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
