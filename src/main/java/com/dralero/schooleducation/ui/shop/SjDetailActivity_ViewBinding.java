/*
 * Fills the view fields of an SjDetailActivity from its layout and forwards title_finish and
 * btn_buy clicks to its onViewClicked method through debouncing listeners. The two click targets
 * have no fields on the activity, so they are kept here only so unbind can remove their listeners.
 * unbind nulls the target reference first, which makes a second call throw, and then clears every
 * bound field.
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

public class SjDetailActivity_ViewBinding implements Unbinder {
    private SjDetailActivity target;

    private View viewFinish;
    private View viewBuy;

    public SjDetailActivity_ViewBinding(SjDetailActivity target) {
        // Searches from the decor view, so the content view must already be set; a missing id
        // makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SjDetailActivity_ViewBinding(final SjDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvWriter = Utils.findRequiredViewAsType(source, R.id.tv_writer, "field 'tvWriter'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredViewAsType also checks that the found view is a WebView and throws
        // otherwise.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both listeners call the same onViewClicked, which switches on the view id to finish the
        // screen or start the confirm screen.
        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SjDetailActivity target = this.target;
        // Clears target before touching any view, so a repeated unbind fails at once instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleContent = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvWriter = null;
        target.tvTitle = null;
        target.webView = null;
        target.multiStatusView = null;

        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
    }
}
