/*
 * Shows two tabs whose fragments swap inside one frame, both built with the same zjid taken from
 * the launching intent. Callers open it through start, which stores zjid under the key initData
 * reads back; the first mTitles entry labels Zjlx1Fragment and the second labels Zjlx2Fragment.
 */
package com.dralero.schooleducation.ui.tk.zjlx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;

import java.util.ArrayList;

public class ZjlxActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    /**
     * Order must match fragments: setTabData pairs title i with fragment i, so both lists hold
     * exactly two entries.
     */
    private String[] mTitles = {"答题模式", "背题模式"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String zjid = "";

    public static void start(Context context, String zjid) {
        Intent intent = new Intent(context, ZjlxActivity.class);
        intent.putExtra("zjid", zjid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        // getStringExtra gives null if the activity was launched without this extra; start always
        // puts it.
        zjid = getIntent().getStringExtra("zjid");
        // One Bundle is shared by both fragments, so each reads the same zjid under the key zjid.
        Bundle bundle = new Bundle();
        bundle.putString("zjid", zjid);
        Zjlx1Fragment fragment1 = new Zjlx1Fragment();
        fragment1.setArguments(bundle);
        Zjlx2Fragment fragment2 = new Zjlx2Fragment();
        fragment2.setArguments(bundle);
        fragments.add(fragment1);
        fragments.add(fragment2);
        // R.id.fl_change is the container the tab layout swaps the fragments into, so it must name
        // the FrameLayout bound as flChange.
        tabLayout.setTabData(mTitles, this, R.id.fl_change, fragments);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zjlx;
    }
}
