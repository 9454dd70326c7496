/*
 * Connects the views of an already laid-out window to the fields of a MnksLookErrorActivity and
 * sends clicks on the back, next and title-finish views to its single onViewClicked method. The
 * constructor fills every field first and then attaches listeners. unbind reverses both steps: it
 * clears the target's fields and removes the listeners, and it can run only once per binding. The
 * binding keeps its own references to the three clickable views so unbind can still reach them
 * after the target's fields are nulled.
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
 * Holds one target from construction until unbind; a null target marks the binding as already
 * released.
 */
public class MnksLookErrorActivity_ViewBinding implements Unbinder {
  private MnksLookErrorActivity target;

  /**
   * Kept only so unbind can detach listeners; the title-finish view has no matching field on the
   * target and is reachable only through titleFinishView.
   */
  private View btnBackView;
  private View btnNextView;
  private View titleFinishView;

  public MnksLookErrorActivity_ViewBinding(MnksLookErrorActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MnksLookErrorActivity_ViewBinding(final MnksLookErrorActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw IllegalStateException when an id is absent or the view
    // has another type, so the layout must supply each of these ids with a matching class.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvTiType = Utils.findRequiredViewAsType(source, R.id.tv_ti_type, "field 'tvTiType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    View view;
    // The description text names both the field and the method, and it appears in the exception
    // message if the view cannot be found.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // All three listeners forward to the same onViewClicked, which must tell the sources apart by
    // view id; the debouncing listener drops rapid repeated clicks.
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
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // Bound for clicks only, so nothing is stored on the target for this view.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MnksLookErrorActivity target = this.target;
    // A second call fails here instead of clearing the fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvTiType = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.llAnswer = null;
    target.webView = null;
    target.scrollView = null;
    target.btnBack = null;
    target.btnNext = null;
    target.topView = null;
    target.titleContent = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
