/*
 * Fills AboutUsActivity's four view fields from its layout and forwards taps on title_finish to
 * onViewClicked. unbind reverses both and can run only once.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  /**
   * Remembered only so unbind can remove the click listener from this view.
   */
  private View view2131296818;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Resolves views from the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the quoted description in the message.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296818 = view;
    // Debouncing drops a second tap delivered before the first is handled, so finish runs once per
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // The null check makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.webView = null;
    target.multiStatusView = null;

    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
