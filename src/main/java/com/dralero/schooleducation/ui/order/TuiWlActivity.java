/*
 * Submits the return shipment for one refunded order. The carrier and tracking number typed here
 * are posted to mydd/tkwl with the user id and the order id from the "orderId" extra. On code "0"
 * it posts CommentEvent(4), the same event the refund form posts, and closes.
 */
package com.dralero.schooleducation.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写退货物流: the carrier and tracking number of the goods sent back for a refund of one order.
 */
public class TuiWlActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_no)
    EditText etNo;

    /**
     * Set once in initData from the extra; it is null if the extra was absent.
     */
    private String orderId;

    /**
     * The id passed here is read back in initData and sent as ddid.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, TuiWlActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tui_wl;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("填写退货物流");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.title_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Only title_finish is tested; any other bound click, which is btn_sure, falls through to
        // the submit.
        if (view.getId() == R.id.title_finish) {
            finish();
            return;
        }
        String company = etCompany.getText().toString().trim(), no = etNo.getText().toString().trim();
        // Both fields must be non-empty after trimming; one prompt covers either one missing.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(no)) {
            ToastUtils.showToast("请填写物流公司和物流单号");
            return;
        }
        // The user id is read from SharePrefUtils at submit time rather than stored.
        OkGo.<String>post("https://school.example/index.php/api/mydd/tkwl")
                .tag(this)
                .params("uid", SharePrefUtils.getUserId())
                .params("ddid", orderId)
                .params("tkwl", company)
                .params("tkdh", no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        // The server message is shown for every code; "0" then closes the page,
                        // "10" opens login, and other codes leave the form filled for another try.
                        ToastUtils.showToast(bean.getMsg());
                        if (bean.getCode().equals("0")) {
                            EventBus.getDefault().post(new CommentEvent(4));
                            finish();
                        } else if (bean.getCode().equals("10")) {
                            toLoginActivity();
                        }
                    }
                });
    }
}
