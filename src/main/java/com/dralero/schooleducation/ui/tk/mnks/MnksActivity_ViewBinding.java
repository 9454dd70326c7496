/*
 * Serves one MnksActivity. The constructor stores each looked-up view in the activity's fields,
 * casting the ones that also take clicks, and keeps a separate reference to every clickable view.
 * All lookups are the required kind, so a missing id fails in the constructor. unbind clears the
 * activity's fields, detaches all four listeners and drops the target, so a second call throws.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

/**
 * Binds MnksActivity's fields to views in the layout by id; btn_back and btn_next go to
 * onViewClicked, title_finish and title_tv_r (交卷) to onViewClicked1. unbind reverses this.
 */
public class MnksActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks the binding as already cleared.
   */
  private MnksActivity target;

  /**
   * These four hold the clickable views so unbind can detach their listeners; three of them are
   * also stored in activity fields, and title_finish is not.
   */
  private View titleTvRView;
  private View btnBackView;
  private View btnNextView;
  private View titleFinishView;

  /**
   * Roots the lookups at the decor view, so the layout must already be set.
   */
  public MnksActivity_ViewBinding(MnksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MnksActivity_ViewBinding(final MnksActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // The lookup returns a plain View; castView checks that it is a TextView before it is stored
    // in titleTvR.
    view = Utils.findRequiredView(source, R.id.title_tv_r, "field 'titleTvR' and method 'onViewClicked1'");
    target.titleTvR = Utils.castView(view, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    titleTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTiType = Utils.findRequiredViewAsType(source, R.id.tv_ti_type, "field 'tvTiType'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    // btn_back and btn_next share onViewClicked, so that method must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // title_finish shares onViewClicked1 with title_tv_r and is looked up only to attach that
    // listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked1'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MnksActivity target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.titleTvR = null;
    target.webView = null;
    target.tvTiType = null;
    target.tvQuestion = null;
    target.recyclerView = null;
    target.llAnswer = null;
    target.btnBack = null;
    target.btnNext = null;
    target.llBottom = null;
    target.scrollView = null;
    target.recyclerView2 = null;

    // Each listener is removed before its reference is dropped, so no bound view calls back into
    // the released activity.
    titleTvRView.setOnClickListener(null);
    titleTvRView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
