package com.dralero.schooleducation.pay;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a payment result to every registered PayResultListener (the screens that started or show
 * a payment register in setListener and unregister in onDestroy). Call it on the main thread.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new CopyOnWriteArrayList<>();

    private PayListenerUtils() {
    }

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        for (PayResultListener listener : listeners) {
            listener.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener listener : listeners) {
            listener.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : listeners) {
            listener.onPayCancel();
        }
    }
}
