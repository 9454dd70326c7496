/*
 * Binds XwzxActivity's five view fields and its back button. The one-argument constructor searches
 * the activity's decor view, and the two-argument one looks up each id in source and casts it to
 * the field's type. unbind nulls every field and can run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.dralero.schooleducation.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XwzxActivity_ViewBinding implements Unbinder {
  private XwzxActivity target;

  private View view2131296818;

  public XwzxActivity_ViewBinding(XwzxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XwzxActivity_ViewBinding(final XwzxActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    // title_finish is bound to onViewClicked through a DebouncingOnClickListener, which ignores a
    // click arriving right after a handled one. The view is kept in view2131296818 so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XwzxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    // Clearing the listener drops its hold on target, so the activity is not kept alive through
    // the button.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
