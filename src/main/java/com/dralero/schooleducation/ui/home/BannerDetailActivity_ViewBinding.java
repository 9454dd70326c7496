/*
 * Binds BannerDetailActivity's views and its back button. The one-argument constructor searches
 * the activity's decor view, and the two-argument one looks up each id in source. title_finish
 * gets a DebouncingOnClickListener that calls onViewClicked. unbind clears every field and throws
 * IllegalStateException if it is called a second time.
 */
package com.dralero.schooleducation.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  private BannerDetailActivity target;

  private View view2131296818;

  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The button is kept in view2131296818 so unbind can detach the same listener later.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296818 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;

    // Removing the listener drops the inner class's reference to target, which would otherwise
    // stay reachable from the button.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
