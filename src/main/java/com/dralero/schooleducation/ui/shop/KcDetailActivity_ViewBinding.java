/*
 * Connects KcDetailActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on title_finish and btn_buy to its onViewClicked. unbind clears those fields and
 * listeners, and it may run only once.
 */
package com.dralero.schooleducation.ui.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;

public class KcDetailActivity_ViewBinding implements Unbinder {
  private KcDetailActivity target;

  /**
   * Holds the two clickable views, which have no fields in the activity, so that unbind can detach
   * their listeners.
   */
  private View view7f090232;

  private View view7f090074;

  public KcDetailActivity_ViewBinding(KcDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KcDetailActivity_ViewBinding(final KcDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    // These two views are bound for clicks only, and each listener forwards to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.banner = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.webView = null;
    target.multiStatusView = null;

    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
