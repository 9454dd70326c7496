/*
 * Shows a swipeable set of guide images fetched from the server, then leads into login or the main
 * screen. initData clears the first-launch flag and POSTs for the pictures. On success it builds
 * one GuideFragment per picture, passing the picture URL and a last-page flag, and attaches the
 * fragments to the pager and the dot indicator. A non-"0" response code skips the guide and goes
 * straight to login. The enter button picks login or main by the stored user id and closes the
 * guide.
 */
package com.dralero.schooleducation.ui.splash;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.FragmentAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.bean.home.BannerBean;
import com.dralero.schooleducation.bean.home.BannerListBean;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

//引导界面
public class GuideActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.tv_in)
    TextView tvIn;

    private List<BaseFragment> fragments;
    private FragmentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentStatus(this, true);
        StatusBarUtil.setStatusBarTextColor(this, true);
        // The flag is cleared before the request, so it is stored whether or not the request
        // succeeds.
        SharePrefUtils.saveIsFirst(false);
        fragments = new ArrayList<>();
        OkGo.<String>post("http://school-api.example/index.php/api/index/startpic")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BannerListBean bean = JsonUtil.parseJsonToBean(response.body(), BannerListBean.class);
                        if (bean.getCode().equals("0")) {
                            List<BannerBean> data = bean.getData();
                            // An empty list leaves the pager without an adapter, and only the
                            // enter button leads onward.
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    GuideFragment fragment = new GuideFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pic", data.get(i).getBanner());
                                    // Only the last index is flagged; with 3 pictures, only index
                                    // 2 gets isEnd true.
                                    bundle.putBoolean("isEnd", i == data.size() - 1);
                                    fragment.setArguments(bundle);
                                    fragments.add(fragment);
                                }
                                adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
                                viewPager.setAdapter(adapter);
                                circleIndicator.setViewPager(viewPager);
                            }
                        } else {
                            // A failed response code goes to login without checking the stored
                            // user id.
                            toActivity(LoginActivity.class);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        tvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = SharePrefUtils.getUserId();
                KLog.e("--------用户uid--------" + userId);
                // An empty or null user id sends the user to login; any other value goes to the
                // main screen.
                if (TextUtils.isEmpty(userId)) {
                    toActivity(LoginActivity.class);
                } else {
                    toActivity(MainActivity.class);
                }
                // Finishing here keeps the guide out of the back stack.
                finish();

            }
        });
    }

}
