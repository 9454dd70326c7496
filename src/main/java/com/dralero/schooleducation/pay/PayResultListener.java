package com.dralero.schooleducation.pay;

/**
 * Receives the outcome of a payment (from PayUtils or a zero-price order) through PayListenerUtils.
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
