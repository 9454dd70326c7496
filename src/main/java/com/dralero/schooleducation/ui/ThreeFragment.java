/*
 * Shows four cards that open question-practice screens, but only when the VIP flag checked on each
 * tap is set; otherwise it shows a dialog that can switch the host MainActivity to another
 * fragment. Taps are filtered twice: once by the binding class's debounced listener and again by
 * ViewUtils.isNotDoubleClick. The host is stored in initData, and the purchase dialog's button
 * uses it later. The right title icon opens the message screen through a separate no-argument
 * click handler.
 */
package com.dralero.schooleducation.ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.ui.my.MsgActivity;
import com.dralero.schooleducation.ui.tk.LnztListActivity;
import com.dralero.schooleducation.ui.tk.ct.CtlxListActivity;
import com.dralero.schooleducation.ui.tk.mnks.MnksListActivity;
import com.dralero.schooleducation.ui.tk.zjlx.ZjlxList0Activity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.dialog.DialogUtils;
import com.dralero.schooleducation.util.dialog.dialogfragment.BaseDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.CommonDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.ViewHolder;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import io.reactivex.functions.Consumer;

public class ThreeFragment extends BaseFragment {
    @BindView(R.id.card_zjlx)
    CardView cardZjlx;
    @BindView(R.id.card_lnzt)
    CardView cardLnzt;
    @BindView(R.id.card_mnks)
    CardView cardMnks;
    @BindView(R.id.card_ctlx)
    CardView cardCtlx;
    @BindView(R.id.topView)
    View topView;
    /**
     * Assigned in initData. Used only by the purchase dialog's button to switch the host's
     * fragment.
     */
    MainActivity mainActivity;

    @Override
    protected void initData() {
        initStatusBar(topView,true);
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        mainActivity= (MainActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_three;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.card_zjlx, R.id.card_lnzt, R.id.card_mnks, R.id.card_ctlx})
    public void onViewClicked(View view) {
        // When this check fails, the tap is dropped and nothing else runs.
        if (ViewUtils.isNotDoubleClick()) {
            // The flag is read again on every tap, so a change in VIP state applies on the next
            // click without reloading the fragment.
            if(SharePrefUtils.getIsVip()){
                switch (view.getId()) {
                    case R.id.card_zjlx:
                        toActivity(ZjlxList0Activity.class);
                        break;
                    case R.id.card_lnzt:
                        // This card needs WRITE_EXTERNAL_STORAGE before it opens. RxPermissions
                        // needs an Activity, so mContext is cast to one. The result arrives
                        // asynchronously in accept(), after this click handler has already
                        // returned.
                        new RxPermissions(((Activity) mContext)).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // If permission is refused, a toast is shown and the user stays on
                                // this fragment.
                                if (granted) {
                                    // 已经获取权限
                                    toActivity(LnztListActivity.class);
                                } else {
                                    // 未获取权限
                                    ToastUtils.showToast(getString(R.string.permission_never_ask));
                                }
                            }
                        });

                        break;
                    case R.id.card_mnks:
                        MnksListActivity.start(mContext,false);
                        break;
                    case R.id.card_ctlx:
                        CtlxListActivity.start(mContext, "错题练习");
                        break;
                }
            }else {
                // For non-VIP users, the warning layout is inflated as a dialog, and its views are
                // filled in convertView.
                DialogUtils.showDialog(getChildFragmentManager(), R.layout.layout_warning, new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        holder.setText(R.id.tv_content,"请先购买课程\n解锁题库");
                        TextView btn=holder.getView(R.id.btn);
                        btn.setText("去购买课程");
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Asks the host to switch to fragment index 1, then closes the
                                // dialog.
                                mainActivity.changeFragment(1);
                                dialog.dismiss();
                            }
                        });
                        // The close icon only dismisses the dialog and does not change the
                        // fragment.
                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * This no-argument overload is what the binding calls for title_iv_r. Card clicks go to the
     * View overload instead.
     */
    @OnClick(R.id.title_iv_r)
    public void onViewClicked() {
        MsgActivity.start(mContext);
    }
}
