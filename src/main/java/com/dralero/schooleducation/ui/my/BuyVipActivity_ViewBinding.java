/*
 * Connects a BuyVipActivity to its layout through ButterKnife: the constructor looks up each
 * required view by id, stores it in the activity's fields, and routes clicks on five views to the
 * activity's single onViewClicked method, while unbind reverses all of this. Views that carry
 * click listeners are also kept in this object's own fields, because unbind still needs them after
 * the activity's fields are cleared.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private BuyVipActivity target;

  /**
   * Each of these fields keeps a view only so unbind can remove its listener; title_finish has no
   * activity field, so its field here is its only reference.
   */
  private View tvAliClickView;
  private View tvWxClickView;
  private View tvXxClickView;
  private View btnBuyClickView;
  private View titleFinishClickView;

  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set; a
    // missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    tvAliClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, and it
    // passes the clicked view so onViewClicked can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xx, "field 'tvXx' and method 'onViewClicked'");
    target.tvXx = Utils.castView(view, R.id.tv_xx, "field 'tvXx'", TextView.class);
    tvXxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPtzh = Utils.findRequiredViewAsType(source, R.id.tv_ptzh, "field 'tvPtzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvMoney = null;
    target.tvAli = null;
    target.tvWx = null;
    target.tvXx = null;
    target.tvPtzh = null;
    target.btnBuy = null;

    // Detaching the listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it reachable.
    tvAliClickView.setOnClickListener(null);
    tvAliClickView = null;
    tvWxClickView.setOnClickListener(null);
    tvWxClickView = null;
    tvXxClickView.setOnClickListener(null);
    tvXxClickView = null;
    btnBuyClickView.setOnClickListener(null);
    btnBuyClickView = null;
    titleFinishClickView.setOnClickListener(null);
    titleFinishClickView = null;
  }
}
