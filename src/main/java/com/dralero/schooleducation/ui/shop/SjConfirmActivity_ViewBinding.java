/*
 * Connects the views of an SjConfirmActivity's layout to its fields and routes clicks to its two
 * handlers. The constructor looks up each view by resource id and stores it in the matching field
 * of the target. For clickable views it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked (iv_del and iv_add) or to onViewClicked1 (all the others, including the address
 * views, tv_ali, tv_wx, tv_xx, tv_ptzh, btn_buy and title_finish). Clickable views are also kept
 * in this object's own fields so unbind can detach their listeners. After one unbind the target's
 * view fields are null, and a second call throws.
 */
package com.dralero.schooleducation.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;

public class SjConfirmActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private SjConfirmActivity target;

    /**
     * These ten clickable views are held only so unbind can clear their listeners. unbind
     * dereferences all ten, so it relies on the constructor having assigned each one.
     */
    private View viewAddress;
    private View viewChooseAddress;
    private View viewDel;
    private View viewAdd;
    private View viewAli;
    private View viewWx;
    private View viewXx;
    private View viewPtzh;
    private View viewBuy;
    private View viewFinish;

    public SjConfirmActivity_ViewBinding(SjConfirmActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. Otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public SjConfirmActivity_ViewBinding(final SjConfirmActivity target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click target. Each such view is found
        // once, cast to the field type, remembered in a view field, then given a listener.
        View view;
        // findRequiredView throws if the id is not under source; the quoted text names the field
        // in that error message.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onViewClicked1'");
        target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
        viewChooseAddress = view;
        // The debouncing listener ignores further clicks until its reset has run on the main
        // thread, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
        target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
        // rl_address and tv_choose_address both go to onViewClicked1. The handler receives only
        // the clicked view v, so the view is all it has to tell them apart.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked1'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWriter = Utils.findRequiredViewAsType(source, R.id.tv_writer, "field 'tvWriter'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // iv_del and iv_add are the only two views wired to onViewClicked; every other click
        // target here uses onViewClicked1.
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked1'");
        target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
        viewAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked1'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xx, "field 'tvXx' and method 'onViewClicked1'");
        target.tvXx = Utils.castView(view, R.id.tv_xx, "field 'tvXx'", TextView.class);
        viewXx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ptzh, "field 'tvPtzh' and method 'onViewClicked1'");
        target.tvPtzh = Utils.castView(view, R.id.tv_ptzh, "field 'tvPtzh'", TextView.class);
        viewPtzh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        // The field is tvBuy but the id is btn_buy. castView throws if the view found under that
        // id is not a TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'tvBuy' and method 'onViewClicked1'");
        target.tvBuy = Utils.castView(view, R.id.btn_buy, "field 'tvBuy'", TextView.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
        // title_finish has no field on the target, so only the listener is attached, and the view
        // is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked1'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target and nulls it before anything else, so a second call hits the
        // IllegalStateException instead of clearing again.
        SjConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so any activity code that
        // touches them after unbind sees null.
        target.topView = null;
        target.titleContent = null;
        target.tvChooseAddress = null;
        target.tvAddressName = null;
        target.tvAddressTel = null;
        target.tvAddressLocation = null;
        target.rlAddress = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvWriter = null;
        target.tvDesc = null;
        target.tvPrice = null;
        target.ivDel = null;
        target.tvBuyNum = null;
        target.ivAdd = null;
        target.tvAllPrice = null;
        target.tvNum = null;
        target.tvAli = null;
        target.tvWx = null;
        target.tvXx = null;
        target.tvPtzh = null;
        target.tvBuy = null;
        target.multiStatusView = null;

        // Removing each listener breaks the link from the views back to the target, which every
        // anonymous listener above captures.
        viewChooseAddress.setOnClickListener(null);
        viewChooseAddress = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewAli.setOnClickListener(null);
        viewAli = null;
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewXx.setOnClickListener(null);
        viewXx = null;
        viewPtzh.setOnClickListener(null);
        viewPtzh = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
