/*
 * Binds TwoFragment's five required views into its fields. It attaches a debounced listener to
 * title_iv_r that calls the fragment's onViewClicked(). unbind nulls those fields, removes the
 * listener, and throws if it is called a second time.
 */
package com.dralero.schooleducation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.widget.viewpager.NoScrollViewPager;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  /**
   * The icon has no field in the fragment, so it is kept here only so its listener can be cleared.
   */
  private View titleIvRView;

  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tabLayout2, "field 'tabLayout2'", TabLayout.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_iv_r, "method 'onViewClicked'");
    titleIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TwoFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tabLayout2 = null;
    target.btnMore = null;
    target.viewPager = null;

    // Removing the listener stops the view from holding the anonymous listener that captures the
    // fragment.
    titleIvRView.setOnClickListener(null);
    titleIvRView = null;
  }
}
