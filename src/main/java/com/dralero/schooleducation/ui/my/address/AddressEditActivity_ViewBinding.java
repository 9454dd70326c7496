/*
 * Connects AddressEditActivity's fields to the views in its layout by id. Clicks on the region
 * row, the default icon, the save text and the back button all go to onViewClicked. Each lookup is
 * required, so a layout missing one of these ids fails at bind time with an exception that names
 * the field. unbind undoes this work and may run only once.
 */
package com.dralero.schooleducation.ui.my.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here means the bindings were already cleared.
   */
  private AddressEditActivity target;

  private View viewLlSsq;

  private View viewIvMr;

  private View viewTitleTvR;

  /**
   * The activity has no field for title_finish, so unbind can reach that view only through this
   * reference to remove its listener.
   */
  private View viewTitleFinish;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Binds against the window's decor view, so ids are searched across all of the window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
    target.etAddressTel = Utils.findRequiredViewAsType(source, R.id.et_address_tel, "field 'etAddressTel'", EditText.class);
    target.etAddressSsq = Utils.findRequiredViewAsType(source, R.id.et_address_ssq, "field 'etAddressSsq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ssq, "field 'llSsq' and method 'onViewClicked'");
    target.llSsq = Utils.castView(view, R.id.ll_ssq, "field 'llSsq'", LinearLayout.class);
    viewLlSsq = view;
    // The debouncing listener ignores more clicks until its reset has run on the main thread, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.llMr = Utils.findRequiredViewAsType(source, R.id.ll_mr, "field 'llMr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mr, "field 'ivMr' and method 'onViewClicked'");
    target.ivMr = Utils.castView(view, R.id.iv_mr, "field 'ivMr'", ImageView.class);
    viewIvMr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_r, "field 'titleTvR' and method 'onViewClicked'");
    target.titleTvR = Utils.castView(view, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    viewTitleTvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    viewTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etAddressName = null;
    target.etAddressTel = null;
    target.etAddressSsq = null;
    target.llSsq = null;
    target.etAddressDetail = null;
    target.llMr = null;
    target.ivMr = null;
    target.titleTvR = null;

    // Listeners are removed because each one holds the final target and calls into it.
    viewLlSsq.setOnClickListener(null);
    viewLlSsq = null;
    viewIvMr.setOnClickListener(null);
    viewIvMr = null;
    viewTitleTvR.setOnClickListener(null);
    viewTitleTvR = null;
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
  }
}
