/*
 * Wires a MnksResultActivity to its window. It assigns seven view fields and routes clicks from
 * five views to the activity's onViewClicked, which dispatches by view id. The constructor does
 * all the lookups and listener setup in one pass. unbind nulls the fields, detaches each listener,
 * and refuses to run a second time. Four of the clickable views exist only as listener sources, so
 * the binding itself keeps references to all five clickable views for unbind.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class MnksResultActivity_ViewBinding implements Unbinder {
  private MnksResultActivity target;

  /**
   * Only btnOnlineSureView is also exposed as a target field. The other four are held here purely
   * so unbind can remove their listeners.
   */
  private View btnOnlineSureView;
  private View titleFinishView;
  private View rlCuoView;
  private View rlCxksView;
  private View rlHgsjView;

  public MnksResultActivity_ViewBinding(MnksResultActivity target) {
    // The decor view is the root for every lookup, so this constructor needs the content view to
    // be in place already.
    this(target, target.getWindow().getDecorView());
  }

  public MnksResultActivity_ViewBinding(final MnksResultActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes the required lookup throw IllegalStateException,
    // naming the field in the message.
    target.llMnks = Utils.findRequiredViewAsType(source, R.id.ll_mnks, "field 'llMnks'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click: castView checks that the view is a TextView,
    // and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_online_sure, "field 'btnOnlineSure' and method 'onViewClicked'");
    target.btnOnlineSure = Utils.castView(view, R.id.btn_online_sure, "field 'btnOnlineSure'", TextView.class);
    btnOnlineSureView = view;
    // Every listener in this constructor forwards to onViewClicked. The debouncing wrapper ignores
    // rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvDuiNum = Utils.findRequiredViewAsType(source, R.id.tv_dui_num, "field 'tvDuiNum'", TextView.class);
    target.tvCuoNum = Utils.findRequiredViewAsType(source, R.id.tv_cuo_num, "field 'tvCuoNum'", TextView.class);
    target.tvDuiFen = Utils.findRequiredViewAsType(source, R.id.tv_dui_fen, "field 'tvDuiFen'", TextView.class);
    // title_finish, rl_cuo, rl_cxks and rl_hgsj are bound for clicks only and get no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cuo, "method 'onViewClicked'");
    rlCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cxks, "method 'onViewClicked'");
    rlCxksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hgsj, "method 'onViewClicked'");
    rlHgsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MnksResultActivity target = this.target;
    // A binding can be released once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMnks = null;
    target.btnOnlineSure = null;
    target.topView = null;
    target.titleContent = null;
    target.tvDuiNum = null;
    target.tvCuoNum = null;
    target.tvDuiFen = null;

    // The anonymous listeners hold the target, so each one is detached to keep the views from
    // referencing the activity afterwards.
    btnOnlineSureView.setOnClickListener(null);
    btnOnlineSureView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    rlCuoView.setOnClickListener(null);
    rlCuoView = null;
    rlCxksView.setOnClickListener(null);
    rlCxksView = null;
    rlHgsjView.setOnClickListener(null);
    rlHgsjView = null;
  }
}
