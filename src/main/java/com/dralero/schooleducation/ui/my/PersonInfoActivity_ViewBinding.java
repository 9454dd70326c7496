/*
 * Connects PersonInfoActivity's fields to views in its layout and sends clicks on four views to
 * its onViewClicked(View) handler. The constructor looks up each view by ID under a root view. It
 * stores five views into the activity and keeps the four clickable ones in private fields.
 * unbind() reverses both steps. The constructor must run before the activity touches those fields,
 * and unbind() may run only once.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  private PersonInfoActivity target;

  /**
   * These clickable views are kept only so unbind() can detach their listeners, because the
   * activity has no fields for them.
   */
  private View titleFinishView;

  private View llTxView;

  private View llUserView;

  private View llPhoneView;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the search root, so IDs are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // Throws IllegalStateException naming the method if the layout lacks this ID, so a missing
    // view fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // All four listeners call one handler with the clicked view, so the activity must tell them
    // apart by view ID. The debouncing base drops a repeat click that comes before the first is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "method 'onViewClicked'");
    llTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.ivTx = null;
    target.tvUser = null;
    target.tvPhone = null;

    // Each anonymous listener holds the activity, so a view that outlives it would keep it
    // reachable unless the listener is removed.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    llTxView.setOnClickListener(null);
    llTxView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
