/*
 * Assigns Splash2Activity's image and enter button from its layout. unbind nulls both fields and
 * rejects a second call.
 */
package com.dralero.schooleducation.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class Splash2Activity_ViewBinding implements Unbinder {
  private Splash2Activity target;

  public Splash2Activity_ViewBinding(Splash2Activity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Splash2Activity_ViewBinding(Splash2Activity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
  }

  @Override
  public void unbind() {
    Splash2Activity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvIn = null;
  }
}
