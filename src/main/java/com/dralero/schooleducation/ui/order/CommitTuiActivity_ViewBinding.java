/*
 * Wires CommitTuiActivity to its layout. Each view field is looked up by id under the given root,
 * and every id in CLICKS gets a debouncing listener that forwards the tapped view to
 * onViewClicked, which switches on its id. unbind clears the fields and listeners and can run only
 * once.
 */
package com.dralero.schooleducation.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dralero.schooleducation.R;

public class CommitTuiActivity_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.title_finish, R.id.tv_type1, R.id.tv_type2, R.id.iv_add, R.id.btn_sure};

  private CommitTuiActivity target;

  private View[] clickViews = new View[CLICKS.length];

  /**
   * Uses the window's decor view as the root, so the layout must already be set for the required
   * lookups to find their ids.
   */
  public CommitTuiActivity_ViewBinding(CommitTuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitTuiActivity_ViewBinding(final CommitTuiActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'ninePhotoLayout'", BGANinePhotoLayout.class);
    // Gives each view its own listener; the tapped view is passed through so onViewClicked can
    // tell which one fired.
    for (int i = 0; i < CLICKS.length; i++) {
      View view = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CommitTuiActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.etReason = null;
    target.etIntro = null;
    target.ninePhotoLayout = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
