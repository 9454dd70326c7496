/*
 * Shows course categories as tabs over a non-swipeable pager. initData posts to the category
 * endpoint and parses the reply into KcCateListBean. When the reply is good, it creates one
 * TwoInnerFragment per category, passing the category id as an argument and using the name as the
 * tab title. The adapter, pager and tab layout are wired only inside that success callback.
 */
package com.dralero.schooleducation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.FragmentAdapter;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.bean.kc.KcCateListBean;
import com.dralero.schooleducation.ui.my.MsgActivity;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

public class TwoFragment extends BaseFragment {


    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tabLayout2)
    TabLayout tabLayout2;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.btn_more)
    TextView btnMore;

    private FragmentAdapter adapter;
    /**
     * Default titles that are replaced by the server's category names. No adapter is built from
     * them, so they are never shown if the request fails.
     */
    private String[] mTitles = new String[]{"电工", "钢筋工", "茶艺师", "评茶员", "美工"};
    /**
     * Cleared at the start of initData so a repeated call does not append duplicate pages.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();


    @Override
    protected void initData() {
        initStatusBar(topView,true);
        mFragments.clear();
        // Tagging with this fragment lets OkGo requests be cancelled by tag. OkGo delivers
        // StringCallback results on the main thread, so views can be touched in onSuccess.
        OkGo.<String>post("http://school.example/index.php/api/kecheng/course_cate")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcCateListBean bean = JsonUtil.parseJsonToBean(response.body(), KcCateListBean.class);
                        // The pager stays empty when the code is not "0" or the list is empty. For
                        // example, with three categories, mTitles gets three names and mFragments
                        // gets three pages at matching indices.
                        if (bean.getCode().equals("0") && bean.getData().size() > 0) {
                            mTitles = new String[bean.getData().size()];
                            for (int i = 0; i < bean.getData().size(); i++) {
                                mTitles[i] = bean.getData().get(i).getCate_name();
                                TwoInnerFragment fragment = new TwoInnerFragment();
                                Bundle bundle = new Bundle();
                                // Each page receives its category id under the key "id".
                                bundle.putString("id", bean.getData().get(i).getId());
                                fragment.setArguments(bundle);
                                mFragments.add(fragment);
                            }

                            // The child fragment manager is used because these pages are nested
                            // inside this fragment.
                            adapter = new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
                            viewPager.setAdapter(adapter);
                            // The tab layout takes its tab labels from the adapter attached to the
                            // pager.
                            tabLayout2.setupWithViewPager(viewPager);
                        }
                    }
                });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_two;
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_iv_r)
    public void onViewClicked() {
        MsgActivity.start(mContext);
    }
}
