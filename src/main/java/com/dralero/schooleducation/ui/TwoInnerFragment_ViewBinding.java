/*
 * Fills TwoInnerFragment's three view fields from its inflated layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type. unbind nulls the fields
 * and can run only once: a second call finds target already null and throws IllegalStateException.
 */
package com.dralero.schooleducation.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.schooleducation.R;

public class TwoInnerFragment_ViewBinding implements Unbinder {
  private TwoInnerFragment target;

  public TwoInnerFragment_ViewBinding(TwoInnerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type, naming the field in
    // its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    TwoInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStatusView = null;
  }
}
