/*
 * Connects a GklsActivity to its layout through ButterKnife. The constructor finds each required
 * view by id and assigns the activity's fields. It sends clicks from the title's right button, the
 * select-all box, the delete button and title_finish to onViewClicked, whose switch on the view id
 * picks the action. unbind clears those fields and listeners, and it may run only once.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;

public class GklsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private GklsActivity target;

  /**
   * Kept only so unbind can detach the listeners; title_finish is bound for clicks alone and has
   * no activity field.
   */
  private View titleTvRClickView;
  private View allSelectClickView;
  private View btnDelClickView;
  private View titleFinishClickView;

  public GklsActivity_ViewBinding(GklsActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set; any
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public GklsActivity_ViewBinding(final GklsActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // One lookup feeds both the typed field and the click binding; castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.title_tv_r, "field 'titleTvR' and method 'onViewClicked'");
    target.titleTvR = Utils.castView(view, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    titleTvRClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, then
    // forwards the clicked view for the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'allSelect' and method 'onViewClicked'");
    target.allSelect = Utils.castView(view, R.id.tv_all_select, "field 'allSelect'", TextView.class);
    allSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
    btnDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are required too, although they take no clicks.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GklsActivity target = this.target;
    // Throws on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.titleTvR = null;
    target.llAll = null;
    target.allSelect = null;
    target.btnDel = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    titleTvRClickView.setOnClickListener(null);
    titleTvRClickView = null;
    allSelectClickView.setOnClickListener(null);
    allSelectClickView = null;
    btnDelClickView.setOnClickListener(null);
    btnDelClickView = null;
    titleFinishClickView.setOnClickListener(null);
    titleFinishClickView = null;
  }
}
