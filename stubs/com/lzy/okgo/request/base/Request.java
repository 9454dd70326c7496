/*
 * Stand-in for OkGo 3.x (the request library): what every request shares. It collects the tag and
 * params, builds an OkHttp request (moved to the origin in the system property okgo.server when
 * that is set), sends it and reports to the callback in OkGo's order: onStart on the calling
 * thread, then onSuccess or onError, then always onFinish, both on the main looper.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    // Values are String or File; a later value replaces an earlier one of the same key.
    protected final Map<String, Object> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            params.put(key, file);
        }
        return (R) this;
    }

    /** The method, body or query of this kind of request, on the given url. */
    protected abstract okhttp3.Request.Builder build(HttpUrl url);

    /** The url as written, or with scheme, host and port of okgo.server when that is set. */
    protected HttpUrl target() {
        HttpUrl written = HttpUrl.get(url);
        String server = System.getProperty("okgo.server");
        if (server == null || server.isEmpty()) {
            return written;
        }
        HttpUrl origin = HttpUrl.get(server);
        return written.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }

    public void execute(AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        Call call;
        try {
            call = okGo.getOkHttpClient().newCall(build(target()).tag(tag).build());
        } catch (RuntimeException e) {
            // A malformed url fails like a network error.
            okGo.deliver(null, true, () -> {
                callback.onError(Response.error(e));
                callback.onFinish();
            });
            return;
        }
        okGo.track(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                okGo.deliver(c, true, () -> {
                    callback.onError(Response.error(e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                Response<T> result;
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = Response.success(callback.convertResponse(c, response));
                } catch (Throwable t) {
                    result = Response.error(t);
                }
                Response<T> delivered = result;
                okGo.deliver(c, true, () -> {
                    if (delivered.getException() == null) {
                        callback.onSuccess(delivered);
                    } else {
                        callback.onError(delivered);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
