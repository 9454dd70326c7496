/*
 * Wires ModifyUsernameActivity's views and clicks. The constructor looks up three views by id and
 * stores them in the activity's fields. It then puts debouncing click listeners on the back,
 * delete and confirm views, and each one forwards to onViewClicked. unbind reverses both steps and
 * may be called only once.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class ModifyUsernameActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ModifyUsernameActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View view2131296818;

  private View view2131296551;

  private View view2131296383;

  /**
   * Binds against the activity's decor view, so ids are searched across the whole window.
   */
  public ModifyUsernameActivity_ViewBinding(ModifyUsernameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyUsernameActivity_ViewBinding(final ModifyUsernameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change that drops an id fails here at bind time.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296818 = view;
    // The debouncing listener ignores further clicks until the main thread runs its reset, so a
    // rapid double tap on confirm fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyUsernameActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etName = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // the activity through the anonymous listeners.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
