/*
 * Connects TuiWlActivity's fields and its two click targets to the views under a root; unbind
 * undoes this and throws if called twice.
 */
package com.dralero.schooleducation.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class TuiWlActivity_ViewBinding implements Unbinder {
  private TuiWlActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view, nor for
   * btn_sure.
   */
  private View titleFinishView;

  private View btnSureView;

  /**
   * The decor view is the root, so the layout must already be in the window.
   */
  public TuiWlActivity_ViewBinding(TuiWlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiWlActivity_ViewBinding(final TuiWlActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    // One listener serves both buttons; onViewClicked tells them apart by the id of the view it
    // receives.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    titleFinishView = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView.setOnClickListener(click);
    btnSureView = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    TuiWlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etCompany = null;
    target.etNo = null;

    // Listeners are removed before the references are dropped; after this the binding holds no
    // view.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
