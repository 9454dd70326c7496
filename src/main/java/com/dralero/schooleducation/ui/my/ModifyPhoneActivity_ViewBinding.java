/*
 * Connects a ModifyPhoneActivity to its layout through ButterKnife. Required views are looked up
 * by id into the activity's fields, and clicks on btn_code, title_finish and btn_sure all reach
 * onViewClicked. unbind clears the fields and listeners.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * Kept only for unbind; btn_sure and title_finish have no activity field, so these are their
   * only references.
   */
  private View btnCodeClickView;
  private View titleFinishClickView;
  private View btnSureClickView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Searches the decor view, which must already contain every required id, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // btn_code is both a typed field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it.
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
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    btnCodeClickView.setOnClickListener(null);
    btnCodeClickView = null;
    titleFinishClickView.setOnClickListener(null);
    titleFinishClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
