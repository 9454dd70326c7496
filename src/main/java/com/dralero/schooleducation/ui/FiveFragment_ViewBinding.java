/*
 * Binds FiveFragment's fields to views found under source and gives each of the thirteen ids in
 * the fragment's @OnClick list a debounced listener. Each listener forwards the clicked view to
 * onViewClicked(View), which tells them apart by id. Views that are both fields and click targets
 * are found once, cast into the field and kept for unbind. The eight click-only views are kept
 * only in a view field. unbind nulls the nine fields and detaches all thirteen listeners, and a
 * second call throws.
 */
package com.dralero.schooleducation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class FiveFragment_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses it as the already-cleared
   * check.
   */
  private FiveFragment target;

  /**
   * Each view field keeps one clicked view so unbind can detach its listener. Fields exist only
   * for the click ids, not for views bound purely as fields.
   */
  private View view2131296818;

  private View view2131296819;

  private View view2131296578;

  private View view2131296885;

  private View view2131296891;

  private View view2131296940;

  private View view2131296882;

  private View view2131296945;

  private View view2131296944;

  private View view2131296943;

  private View view2131296865;

  private View view2131296873;

  private View view2131296888;

  /**
   * Only the two-argument form exists, so the caller passes the fragment's own root view as
   * source.
   */
  public FiveFragment_ViewBinding(final FiveFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The description names both the field and the method, so a missing view produces an error
    // that points at both uses.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so the fragment's switch can read its id.
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv_r, "field 'titleIvR' and method 'onViewClicked'");
    target.titleIvR = Utils.castView(view, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tx, "field 'ivTx' and method 'onViewClicked'");
    target.ivTx = Utils.castView(view, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // tvVip is looked up by R.id.tv_kchy, not R.id.tv_vip, and the tv_vip view bound below is a
    // separate click-only view.
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_kchy, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For a click-only view, no cast or field assignment happens, and the reference lives only in
    // view2131296940.
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kcdd, "method 'onViewClicked'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdkc, "method 'onViewClicked'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdhc, "method 'onViewClicked'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdct, "method 'onViewClicked'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ctjx, "method 'onViewClicked'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gkls, "method 'onViewClicked'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'onViewClicked'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FiveFragment target = this.target;
    // Without this check, a second unbind would run setOnClickListener on the view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views while the fragment object itself stays
    // alive.
    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.ivTx = null;
    target.tvNick = null;
    target.tvVip = null;
    target.tvLocation = null;
    target.tvMyOrder = null;

    // Each listener is an anonymous class holding target, so detaching all thirteen removes the
    // views' references to the fragment.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
