/*
 * Binds XyActivity's four view fields and sends clicks on the title_finish view to the no-argument
 * onViewClicked(). That is the only view with a listener, so it is the only one kept privately for
 * unbind(). unbind() clears the fields once and throws on a repeat call.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class XyActivity_ViewBinding implements Unbinder {
  private XyActivity target;

  private View titleFinishView;

  public XyActivity_ViewBinding(XyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XyActivity_ViewBinding(final XyActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    View view;
    // Looked up once for both the ttFinish field and the click listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.title_finish, "field 'ttFinish'", ImageView.class);
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the handler takes no parameter.
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'ttContent'", TextView.class);
    // Throws IllegalStateException if the ID is absent or the view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    XyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.ttContent = null;
    target.webview = null;

    // Detaches the only listener, so the view no longer references the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
