/*
 * Stand-in for OkGo 3.x (the request library): the base of the callbacks. Every hook but
 * onSuccess does nothing unless overridden; convertResponse turns the HTTP response into the body
 * on OkHttp's thread.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.Call;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(Call call, okhttp3.Response response) throws Throwable;
}
