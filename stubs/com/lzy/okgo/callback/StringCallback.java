/*
 * Stand-in for OkGo 3.x (the request library): a callback whose body is the response text.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Call call, okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
