/*
 * Fills IDQueryActivity's title views and its two input fields from the layout. Taps on
 * title_finish and on btn_sure both go to onViewClicked(View), which tells them apart by id.
 * unbind clears the fields and both listeners and can run only once.
 */
package com.dralero.schooleducation.ui.new1;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class IDQueryActivity_ViewBinding implements Unbinder {
  private IDQueryActivity target;

  /**
   * view2131296818 and view2131296365 hold the two clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296818;

  private View view2131296365;

  public IDQueryActivity_ViewBinding(IDQueryActivity target) {
    // The decor view is the search root, so the content view must exist before binding.
    this(target, target.getWindow().getDecorView());
  }

  public IDQueryActivity_ViewBinding(final IDQueryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the quoted field name, and the typed lookups
    // also throw on a class mismatch.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can check whether the back button was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IDQueryActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etName = null;
    target.etNo = null;

    // Clearing both listeners releases the anonymous classes, each of which holds the activity.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
