/*
 * Connects KcConfirmActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on five views to its onViewClicked. The constructor must run before the activity
 * uses those fields. unbind reverses each assignment and removes each listener, and it may run
 * only once.
 */
package com.dralero.schooleducation.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;

public class KcConfirmActivity_ViewBinding implements Unbinder {
  private KcConfirmActivity target;

  /**
   * The clicked views are kept in these fields so that unbind can remove their listeners.
   * title_finish has no field in the activity and is held only here.
   */
  private View view7f090255;

  private View view7f0902b5;

  private View view7f0902b6;

  private View view7f090074;

  private View view7f090232;

  public KcConfirmActivity_ViewBinding(KcConfirmActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public KcConfirmActivity_ViewBinding(final KcConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the given field or method if the id is
    // missing from the layout.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to its field type,
    // and then given a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xx, "field 'tvXx' and method 'onViewClicked'");
    target.tvXx = Utils.castView(view, R.id.tv_xx, "field 'tvXx'", TextView.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPtzh = Utils.findRequiredViewAsType(source, R.id.tv_ptzh, "field 'tvPtzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.btn_buy, "field 'tvBuy'", TextView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    // title_finish is bound for clicks only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcConfirmActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvAllPrice = null;
    target.tvAli = null;
    target.tvWx = null;
    target.tvXx = null;
    target.tvPtzh = null;
    target.tvBuy = null;
    target.multiStatusView = null;

    // Removes the listeners before dropping the references, so the views no longer call into the
    // activity.
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
  }
}
