/*
 * Binds SearchActivity's views and click handler by id, and undoes the binding in unbind.
 * title_tv_r is found once, stored as a TextView and given a click listener. title_content is
 * stored as an EditText, and title_finish only gets a listener. Both listeners forward to
 * onViewClicked, which tells the views apart by id.
 */
package com.dralero.schooleducation.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.schooleducation.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View titleTvRClickView;
  private View titleFinishClickView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.title_tv_r, "field 'titleTvR' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws a message naming the field if the
    // type differs.
    target.titleTvR = Utils.castView(view, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    titleTvRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same title_content id is a TextView in the other screens, but it must be an EditText in
    // this layout or the typed lookup throws.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishClickView = view;
    // Debouncing keeps a double tap on back from running finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleTvR = null;
    target.etContent = null;
    target.recyclerView = null;

    // Clearing the listeners stops the views from holding the activity after unbind.
    titleTvRClickView.setOnClickListener(null);
    titleTvRClickView = null;
    titleFinishClickView.setOnClickListener(null);
    titleFinishClickView = null;
  }
}
