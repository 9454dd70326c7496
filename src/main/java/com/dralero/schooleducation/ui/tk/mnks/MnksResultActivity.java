/*
 * Shows the result of a finished exam from a data bean passed through the Intent, in one of two
 * modes chosen by the isOnline flag. In offline mode it shows the wrong-answer count and a panel
 * of follow-up actions. In online mode it shows a single pass/fail button. Clicks lead to a
 * certificate page, a retake of the same paper, the wrong-answer list or a review of the paper.
 * The retake forwards the received time and isOnline values unchanged. Every click branch reads
 * dataBean, so the handlers rely on initData having run first.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.tk.MnksResultBean;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.ui.new1.IdDetailActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

/**
 * 考试结果
 */
public class MnksResultActivity extends BaseActivity {
    @BindView(R.id.ll_mnks)
    LinearLayout llMnks;
    @BindView(R.id.btn_online_sure)
    TextView btnOnlineSure;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_dui_num)
    TextView tvDuiNum;
    @BindView(R.id.tv_cuo_num)
    TextView tvCuoNum;
    @BindView(R.id.tv_dui_fen)
    TextView tvDuiFen;
    /**
     * Set once in initData from the "data" extra. Retakes use its sjid, and the wrong-answer and
     * review screens use its ksid.
     */
    private MnksResultBean.DataBean dataBean;
    /**
     * Not shown on screen; it is only carried back to MnksActivity when the exam is started again.
     */
    private String time = "";
    private boolean isOnline;

    /**
     * The bean is stored as a Parcelable extra, matching the getParcelableExtra call in initData.
     * Opening the activity any other way leaves dataBean null.
     */
    public static void start(Context mContext, MnksResultBean.DataBean data, String time, boolean isOnline) {
        Intent intent = new Intent(mContext, MnksResultActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("time", time);
        intent.putExtra("isOnline", isOnline);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("考试成绩");
        // There is no null check after this read, so the extras written by start are a
        // precondition for every line below.
        dataBean = getIntent().getParcelableExtra("data");
        KLog.e(new Gson().toJson(dataBean));
        time = getIntent().getStringExtra("time");
        isOnline = getIntent().getBooleanExtra("isOnline", false);
        // The wrong-answer count is written only in offline mode, the same mode in which llMnks is
        // made visible below.
        if (!isOnline) {
            tvCuoNum.setText("做错" + dataBean.getCtcount() + "题");
        }
        tvDuiNum.setText(dataBean.getDdcount());
        // The two modes are exclusive. For example, isOnline=true hides llMnks and shows
        // btnOnlineSure, and isOnline=false does the reverse.
        llMnks.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        btnOnlineSure.setVisibility(!isOnline ? View.GONE : View.VISIBLE);
        tvDuiFen.setText(isOnline ? "考试得分" : "答对题数");
        // Only the string "1" counts as a pass. Any other value gets the red background and the
        // retake text. The styling is applied in both modes even though the button is hidden
        // offline.
        btnOnlineSure.setBackgroundResource(dataBean.getPass().equals("1") ? R.drawable.bg_blue_y : R.drawable.bg_red_yj20_s);
        btnOnlineSure.setText(dataBean.getPass().equals("1") ? "考试通过，请查看证书" : "考试失败，请重新考试");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mnks_result;
    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler serves all five views. The result button's action depends on pass, while the
     * other views always act the same way.
     */
    @OnClick({R.id.rl_cuo, R.id.rl_cxks, R.id.rl_hgsj, R.id.title_finish, R.id.btn_online_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_online_sure:
                if (dataBean.getPass().equals("1")) {
                    // The certificate URL joins the stored user id and the paper id. For example,
                    // user 7 and paper 12 end in /uid/7/zxks_id/12.
                    IdDetailActivity.start(mContext, "http://edu-portal.example/api/mnks/zsinfo/uid/" + SharePrefUtils.getUserId() + "/zxks_id/" + dataBean.getSjid());
                } else {
                    // A failed exam restarts the same paper with the same time and mode, and
                    // finish removes this result screen so Back does not return to it.
                    MnksActivity.start(mContext, dataBean.getSjid(), time, isOnline);
                    finish();
                }
                break;
            case R.id.rl_cuo:
                // The wrong-answer and review screens are keyed by ksid, while both retake paths
                // use sjid.
                MnksLookErrorActivity.start(mContext, dataBean.getKsid());
                break;
            case R.id.rl_cxks:
                MnksActivity.start(mContext, dataBean.getSjid(), time, isOnline);
                finish();
                break;
            case R.id.rl_hgsj:
                MnksReviewActivity.start(mContext, dataBean.getKsid());
                break;
            case R.id.title_finish:
                finish();
                break;
        }
    }
}
