/*
 * Shows one guide picture whose URL is read from the arguments Bundle that GuideActivity fills for
 * each page.
 */
package com.dralero.schooleducation.ui.splash;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.util.ViewUtils;

public class GuideFragment extends BaseFragment {


    @BindView(R.id.iv)
    ImageView iv;
    private String pic = "";
    private boolean isEnd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_guide;
    }

    @Override
    protected void initData() {
        // Arguments must have been set before the fragment is shown; without them, the reads below
        // would fail on a null Bundle.
        Bundle arguments = getArguments();
        pic = arguments.getString("pic");
        isEnd = arguments.getBoolean("isEnd");
        // Loads the picture URL into the bound image view.
        ViewUtils.loadImage(mContext, pic, iv);

    }

    @Override
    protected void setListener() {
    }

}
