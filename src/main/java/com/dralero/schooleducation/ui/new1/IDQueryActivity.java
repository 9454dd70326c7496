/*
 * "身份证查询" (home category 7): a name and an ID number, checked here, then the online-exam
 * certificate of that person in IdDetailActivity.
 */
package com.dralero.schooleducation.ui.new1;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.util.IDCardUtils;
import com.dralero.schooleducation.util.ToastUtils;

/**
 * Validates the entered name and ID number locally and only then opens IdDetailActivity with a
 * query address built from them.
 */
public class IDQueryActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_no)
    EditText etNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_query;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("身份证查询");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        // The back button and the confirm button share this handler, and back returns before any
        // input is read.
        if (view.getId() == R.id.title_finish) {
            finish();
            return;
        }
        // Both inputs are trimmed, so spaces alone count as an empty name.
        String name = etName.getText().toString().trim(), no = etNo.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
        } else if (!IDCardUtils.validate_effective(no)) {
            ToastUtils.showToast("请输入有效的身份证号");
        } else {
            // The name is encoded with Uri.encode as a path segment, so Chinese characters become
            // percent-escaped UTF-8. The ID number is appended as typed.
            IdDetailActivity.start(mContext, "http://edu-portal.example/index.php/api/mnks/zscx/name/"
                    + Uri.encode(name) + "/id_code/" + no);
        }
    }
}
