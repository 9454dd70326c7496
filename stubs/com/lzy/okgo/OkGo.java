/*
 * Stand-in for OkGo 3.x (the request library the app calls for every HTTP request): the entry
 * point. It makes requests, keeps one OkHttpClient made on first use (no init call needed),
 * delivers callbacks on the main looper and cancels calls by tag. When the system property
 * okgo.server (e.g. http://127.0.0.1:8080) is set, requests go to that origin instead.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;

    private final OkHttpClient client = new OkHttpClient();
    // Calls whose last callback has not run yet, so cancelTag can still silence them.
    private final Set<Call> calls = Collections.synchronizedSet(new HashSet<>());

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels every call made with this tag; a cancelled call delivers no further callbacks. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (calls) {
            for (Call call : calls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /** Remembers a call until its last callback (see deliver) has run. */
    public void track(Call call) {
        calls.add(call);
    }

    /**
     * Runs r on the main looper unless the call (null when there is none) has been cancelled by
     * then. last marks the final delivery of a call, after which the call is forgotten.
     */
    public void deliver(Call call, boolean last, Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (call == null || !call.isCanceled()) {
                    r.run();
                }
            } finally {
                if (last && call != null) {
                    calls.remove(call);
                }
            }
        });
    }
}
