/*
 * Shows a waiting screen that carries an exam result bean, a time string and an online flag from
 * its launching intent, then opens the result screen with those same values after three seconds
 * and closes itself. start packs the three extras under the keys "data", "time" and "isOnline",
 * and initData reads them back under the same keys and schedules message 0. The handler does the
 * forwarding when that message arrives. onDestroy drops any pending message so the result screen
 * is not opened after this screen is gone.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.tk.MnksResultBean;
import com.dralero.schooleducation.base.BaseActivity;

/*
 * 生成考试结果
 */
public class MnksWaitActivity extends BaseActivity {

    private MnksResultBean.DataBean dataBean;
    private String time;
    private boolean isOnline;
    /**
     * Only message 0 is acted on. It passes the values read in initData on to the result screen
     * and then finishes this one, so back navigation skips the waiting screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                MnksResultActivity.start(mContext, dataBean, time,isOnline);
                finish();
            }
        }
    };

    /**
     * The extra keys here must match the ones initData reads. The bean must be Parcelable because
     * it is read back with getParcelableExtra.
     */
    public static void start(Context mContext, MnksResultBean.DataBean dataBean, String time,boolean isOnline) {
        Intent intent = new Intent(mContext, MnksWaitActivity.class);
        intent.putExtra("data", dataBean);
        intent.putExtra("time", time);
        intent.putExtra("isOnline",isOnline);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mnks_wait;
    }

    @Override
    protected void initData() {
        dataBean = getIntent().getParcelableExtra("data");
        KLog.e(new Gson().toJson(dataBean));
        time = getIntent().getStringExtra("time");
        // isOnline is read after this line, but still long before the delayed message can arrive,
        // so the handler sees the value from the intent.
        handler.sendEmptyMessageDelayed(0, 3000);
        isOnline = getIntent().getBooleanExtra("isOnline",false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a message still pending when the screen is destroyed would start the
        // result screen and call finish on a dead activity.
        handler.removeMessages(0);
    }
}
