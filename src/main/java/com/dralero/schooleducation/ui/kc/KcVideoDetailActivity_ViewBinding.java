/*
 * Looks up the views of a KcVideoDetailActivity inside a root view, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's single onViewClicked, which gets the
 * clicked view. The constructor does every lookup at once. unbind reverses that by nulling the
 * activity's view fields and detaching the listeners. The clickable views are also kept in this
 * object's own fields, so unbind can still reach them after the activity's references are cleared.
 */
package com.dralero.schooleducation.ui.kc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.widget.SampleVideo;

public class KcVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding was already released.
   */
  private KcVideoDetailActivity target;

  /**
   * Kept only so unbind can remove the listener. rl_name and iv_finish get such holders too,
   * though the activity has no field for them.
   */
  private View rlTryTimeClick;

  private View tvDownClick;

  private View btnBuyClick;

  private View ivFinishClick;

  private View rlNameClick;

  public KcVideoDetailActivity_ViewBinding(KcVideoDetailActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public KcVideoDetailActivity_ViewBinding(final KcVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the root, or if a typed lookup finds
    // another class; the quoted text names the field in that error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SampleVideo.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_try_time, "field 'rlTryTime' and method 'onViewClicked'");
    target.rlTryTime = Utils.castView(view, R.id.rl_try_time, "field 'rlTryTime'", RelativeLayout.class);
    rlTryTimeClick = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivDownUp = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'ivDownUp'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvKcName = Utils.findRequiredViewAsType(source, R.id.tv_kc_name, "field 'tvKcName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTryTime = Utils.findRequiredViewAsType(source, R.id.tv_try_time, "field 'tvTryTime'", TextView.class);
    // iv_finish and rl_name are clickable only; the handler must tell them apart from the other
    // three by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    KcVideoDetailActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds the bound views after release.
    target.videoPlayer = null;
    target.tvName = null;
    target.rlTryTime = null;
    target.ivDownUp = null;
    target.tvContent = null;
    target.tvKcName = null;
    target.tvMoney = null;
    target.llContent2 = null;
    target.multiStatusView = null;
    target.recyclerView = null;
    target.tvDown = null;
    target.btnBuy = null;
    target.tvTryTime = null;

    // Removing the listeners breaks each view's link back to the activity through its anonymous
    // listener.
    rlTryTimeClick.setOnClickListener(null);
    rlTryTimeClick = null;
    tvDownClick.setOnClickListener(null);
    tvDownClick = null;
    btnBuyClick.setOnClickListener(null);
    btnBuyClick = null;
    ivFinishClick.setOnClickListener(null);
    ivFinishClick = null;
    rlNameClick.setOnClickListener(null);
    rlNameClick = null;
  }
}
