/*
 * Binds ThreeFragment's views and click handlers. The constructor looks up each required view in
 * the inflated layout and casts the card views. Each clicked view is kept in a field so unbind can
 * later detach its listener. The four cards route to onViewClicked(View), which switches on the
 * view id. The title icon routes to the no-argument onViewClicked(). After unbind clears the
 * target, a second call throws.
 */
package com.dralero.schooleducation.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private ThreeFragment target;

  /**
   * These view references exist only so unbind can remove the listeners after the fragment's own
   * fields have been nulled.
   */
  private View zjlxView;

  private View lnztView;

  private View mnksView;

  private View ctlxView;

  private View titleIvRView;

  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that quotes the description string if the id is
    // missing from the layout.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.card_zjlx, "field 'cardZjlx' and method 'onViewClicked'");
    target.cardZjlx = Utils.castView(view, R.id.card_zjlx, "field 'cardZjlx'", CardView.class);
    zjlxView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that follow too closely. The clicked
    // view is passed on, so the fragment can tell the cards apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_lnzt, "field 'cardLnzt' and method 'onViewClicked'");
    target.cardLnzt = Utils.castView(view, R.id.card_lnzt, "field 'cardLnzt'", CardView.class);
    lnztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_mnks, "field 'cardMnks' and method 'onViewClicked'");
    target.cardMnks = Utils.castView(view, R.id.card_mnks, "field 'cardMnks'", CardView.class);
    mnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ctlx, "field 'cardCtlx' and method 'onViewClicked'");
    target.cardCtlx = Utils.castView(view, R.id.card_ctlx, "field 'cardCtlx'", CardView.class);
    ctlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title icon gets no field in the fragment, only a listener that calls the no-argument
    // overload.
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
    ThreeFragment target = this.target;
    // Calling unbind twice throws here instead of hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.cardZjlx = null;
    target.cardLnzt = null;
    target.cardMnks = null;
    target.cardCtlx = null;

    // Clearing each listener drops the anonymous listener that captures the fragment, so the views
    // no longer hold the fragment.
    zjlxView.setOnClickListener(null);
    zjlxView = null;
    lnztView.setOnClickListener(null);
    lnztView = null;
    mnksView.setOnClickListener(null);
    mnksView = null;
    ctlxView.setOnClickListener(null);
    ctlxView = null;
    titleIvRView.setOnClickListener(null);
    titleIvRView = null;
  }
}
