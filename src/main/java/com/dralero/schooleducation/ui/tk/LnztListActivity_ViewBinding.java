/*
 * Connects LnztListActivity's annotated fields and its back click handler to views in the inflated
 * layout, and clears them again in unbind. The two-argument constructor does every lookup;
 * findRequiredView and findRequiredViewAsType throw if an id is missing or of the wrong type, so a
 * layout lacking any of these ids fails at bind time instead of later.
 */
package com.dralero.schooleducation.ui.tk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;

public class LnztListActivity_ViewBinding implements Unbinder {
  private LnztListActivity target;

  /**
   * Keeps the title_finish view so unbind can remove its click listener.
   */
  private View view7f090232;

  public LnztListActivity_ViewBinding(LnztListActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LnztListActivity_ViewBinding(final LnztListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view7f090232 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LnztListActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    view7f090232.setOnClickListener(null);
    view7f090232 = null;
  }
}
