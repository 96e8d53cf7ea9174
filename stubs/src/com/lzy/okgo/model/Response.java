// Stand-in for OkGo's Response: the parsed body, the HTTP code (-1 when the network failed) and the error.
package com.lzy.okgo.model;

import okhttp3.Call;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;
    private final Call rawCall;

    public Response(T body, int code, Throwable exception, Call rawCall) {
        this.body = body;
        this.code = code;
        this.exception = exception;
        this.rawCall = rawCall;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public Call getRawCall() {
        return rawCall;
    }
}
