package com.dralero.schooleducation.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dralero.schooleducation.bean.WxBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Starts a payment with the order the backend prepared: type 2 hands the Alipay order string to
 * the Alipay SDK, type 1 the WeChat prepay fields to WeChat. Alipay's result is reported through
 * PayListenerUtils; WeChat's would arrive at a WeChat callback activity, so here only a failed
 * start is reported.
 */
public class PayUtils {
    private static PayUtils instance;
    private static Context appContext;

    private PayUtils() {
    }

    public static synchronized PayUtils getInstance(Context context) {
        appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    public static void pay(Activity activity, int type, String aliOrderInfo, WxBean.DataBean wxData) {
        if (appContext == null) {
            getInstance(activity);
        }
        if (type == 2) {
            aliPay(activity, aliOrderInfo);
        } else if (type == 1) {
            wxPay(wxData);
        }
    }

    private static void aliPay(Activity activity, String orderInfo) {
        Handler main = new Handler(Looper.getMainLooper());
        // PayTask blocks until the user finishes, so it runs off the main thread
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            main.post(() -> {
                PayListenerUtils listeners = PayListenerUtils.getInstance(appContext);
                if ("9000".equals(status)) {
                    listeners.addSuccess();
                } else if ("6001".equals(status)) {
                    listeners.addCancel();
                } else {
                    listeners.addError();
                }
            });
        }).start();
    }

    private static void wxPay(WxBean.DataBean data) {
        PayListenerUtils listeners = PayListenerUtils.getInstance(appContext);
        if (data == null) {
            listeners.addError();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(appContext, data.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("未安装微信");
            listeners.addError();
            return;
        }
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = String.valueOf(data.getTimestamp());
        req.sign = data.getSign();
        if (!api.sendReq(req)) {
            listeners.addError();
        }
    }
}
