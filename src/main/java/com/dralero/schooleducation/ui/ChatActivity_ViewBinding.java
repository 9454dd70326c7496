/*
 * Connects ChatActivity's annotated fields to views in a layout and routes the back icon's click
 * to onViewClicked. unbind reverses both so the views and the listener stop referring to the
 * activity. unbind may run once per instance, because a second call throws.
 */
package com.dralero.schooleducation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.dralero.schooleducation.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view2131296818;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view,
    // which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // title_finish is fetched once as a plain View so the same reference fills the field, gets the
    // listener and is kept in view2131296818 for unbind.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails at once instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.webView = null;
    target.titleFinish = null;

    // Removing the listener drops the view's reference to the anonymous class that holds the
    // activity.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
