package com.dralero.schooleducation.pay;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralero.schooleducation.R;

/**
 * The bottom sheet for paying an order: the price, a choice of Alipay (0), WeChat (1) or offline
 * payment (2, which shows the offline account and asks for a voucher), and a pay button that
 * closes the sheet and reports the chosen way to the OnPayListener.
 */
public class PayPopWindow {

    public interface OnPayListener {
        void payType(int type);
    }

    private final Dialog dialog;
    private OnPayListener listener;
    private int type = 0;

    public PayPopWindow(Activity activity, String price, String offlineAccount) {
        dialog = new Dialog(activity, R.style.widget_dialog);
        dialog.setContentView(R.layout.pay_pop_window);
        ((TextView) dialog.findViewById(R.id.pay_tv_price)).setText(activity.getString(R.string.price_rmb, price));
        TextView tvAccount = dialog.findViewById(R.id.pay_tv_account);
        tvAccount.setText("线下支付账号：" + (TextUtils.isEmpty(offlineAccount) ? "" : offlineAccount.trim()));
        TextView btnPay = dialog.findViewById(R.id.pay_btn_pay);
        ((RadioGroup) dialog.findViewById(R.id.pay_rg_type)).setOnCheckedChangeListener((group, checkedId) -> {
            type = checkedId == R.id.pay_rb_wx ? 1 : checkedId == R.id.pay_rb_xx ? 2 : 0;
            tvAccount.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            btnPay.setText(type == 2 ? "上传支付凭证" : "立即支付");
        });
        btnPay.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.payType(type);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnPayLiatener(OnPayListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the sheet at the bottom of the activity's window. The anchor is not used: callers may
     * pass a view that was never attached to a window.
     */
    public void show(View anchor) {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
