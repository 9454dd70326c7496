/*
 * Wires MnksListActivity's view fields to its layout and sends taps on title_finish to
 * onViewClicked. The one-argument constructor searches the activity's decor view, so it must run
 * after the content view is set; otherwise the required lookups throw. unbind clears the fields
 * and the click listener, and may run only once per binding.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;

/**
 * Binds the views of MnksListActivity and the click on title_finish; unbind undoes it.
 */
public class MnksListActivity_ViewBinding implements Unbinder {
  private MnksListActivity target;

  /**
   * Kept so that unbind can take the click listener off the same view it was put on.
   */
  private View titleFinishView;

  public MnksListActivity_ViewBinding(MnksListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MnksListActivity_ViewBinding(final MnksListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    // The description string is used in the error message if title_finish is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // The debouncing listener keeps a quick second tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MnksListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the check above instead of
    // touching fields that are already cleared.
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
