/*
 * Binds SettingActivity's three view fields and attaches a click listener to each of seven views,
 * all forwarding to onViewClicked(View). The title_finish view has two roles: it is stored as the
 * activity's titleFinish field and is also kept privately for its listener, so it is looked up
 * only once. The other six clickable views are held only so unbind() can detach their listeners.
 * unbind() clears the fields and listeners and may run only once.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View titleFinishView;

  private View tvPersonInfoView;

  private View tvModifyPswView;

  private View tvAboutUsView;

  private View tvPrivityView;

  private View tvUserView;

  private View tvLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    View view;
    // The description names both the field and the method, so an error for a missing ID says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, if the view found is not an
    // ImageView.
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // released, so a fast double tap on close runs finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a field binding with no listener. initData sets its text later.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // The activity has no fields for these six rows, so these private references are the only way
    // unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'onViewClicked'");
    tvPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_psw, "method 'onViewClicked'");
    tvModifyPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privity, "method 'onViewClicked'");
    tvPrivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    // Clears the activity's reference. The same view is still held by titleFinishView, which is
    // handled below.
    target.titleFinish = null;
    target.titleContent = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    tvPersonInfoView.setOnClickListener(null);
    tvPersonInfoView = null;
    tvModifyPswView.setOnClickListener(null);
    tvModifyPswView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvPrivityView.setOnClickListener(null);
    tvPrivityView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
