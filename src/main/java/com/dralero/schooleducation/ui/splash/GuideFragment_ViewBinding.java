/*
 * Binds GuideFragment's image view inside a root view that the caller supplies. It has no
 * window-based constructor, because a fragment has no window of its own.
 */
package com.dralero.schooleducation.ui.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    // Nulling the field releases the view reference held by the fragment.
    target.iv = null;
  }
}
