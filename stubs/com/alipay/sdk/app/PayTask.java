/*
 * Stand-in for the Alipay SDK (a billing service): PayTask never takes money. Every payV2 call
 * answers the status in resultStatus, "6001" (the user cancelled). The field is package-private:
 * only test code placed in this package may change it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers "resultStatus": "9000" paid, "6001" cancelled. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        return answer;
    }
}
