/*
 * Connects LoginActivity's annotated fields and click handler to its layout. The constructor finds
 * the title views and both input fields. It sends taps on btn_login and tv_forget to the same
 * onViewClicked(View), which tells them apart by id. unbind clears the fields and both listeners,
 * and it throws if called a second time.
 */
package com.dralero.schooleducation.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * btnLoginClick and tvForgetClick are kept only so unbind can remove the listeners set on them.
   */
  private View btnLoginClick;

  private View tvForgetClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views from the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if its id is missing, so a
    // layout lacking any of these views fails here.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is forwarded so the activity's switch can pick the branch by
        // view.getId().
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etPhone = null;
    target.etPsw = null;

    // Clearing the listeners releases the anonymous classes, which hold the activity through the
    // final target parameter.
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
    tvForgetClick.setOnClickListener(null);
    tvForgetClick = null;
  }
}
