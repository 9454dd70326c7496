/*
 * Shows a full-screen picture whose URL comes from the "pic" Intent extra. The enter button routes
 * to login when no user id is stored and to the main screen otherwise, then finishes this screen.
 */
package com.dralero.schooleducation.ui.splash;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.util.statusbar.StatusBarUtil;

public class Splash2Activity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_in)
    TextView tvIn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash2;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentStatus(this, true);
        StatusBarUtil.setStatusBarTextColor(this, true);

        // The launcher must put the picture URL under the "pic" key.
        String pic = getIntent().getStringExtra("pic");
        // Glide loads the picture asynchronously into iv, tied to this context.
        Glide.with(mContext).load(pic).into(iv);
    }

    @Override
    protected void setListener() {
        tvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = SharePrefUtils.getUserId();
                KLog.e("--------用户uid--------" + userId);
                // An empty or null stored user id means no one is signed in, so login opens;
                // otherwise the main screen opens.
                if (TextUtils.isEmpty(userId)) {
                    toActivity(LoginActivity.class);
                } else {
                    toActivity(MainActivity.class);
                }
                // Finishing here removes this screen from the back stack.
                finish();
            }
        });
    }
}
