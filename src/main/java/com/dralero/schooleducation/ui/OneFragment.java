/*
 * Drives the home screen: an auto-playing banner, a category pager, a promo image, an
 * unread-message icon and a paged news list that supports pull-to-refresh and load-more.
 * `onRefresh` reloads everything by starting independent OkGo requests whose callbacks fill the
 * shared fields `bannerList`, `cateList`, `newsid` and the adapter. The click handlers then read
 * those same fields, so a tap made before a response arrives sees the previous or empty data.
 * `initData` must create the adapter before it calls `onRefresh`, because `onRefresh` clears the
 * adapter.
 */
package com.dralero.schooleducation.ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.home.ZxAdapter;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.bean.home.BannerBean;
import com.dralero.schooleducation.bean.home.BannerListBean;
import com.dralero.schooleducation.bean.home.ZxDetailBean;
import com.dralero.schooleducation.bean.home.ZxListBean;
import com.dralero.schooleducation.ui.home.BannerDetailActivity;
import com.dralero.schooleducation.ui.home.XwzxActivity;
import com.dralero.schooleducation.ui.home.XwzxDetailActivity;
import com.dralero.schooleducation.ui.kc.KcVideoDetailActivity;
import com.dralero.schooleducation.ui.my.AboutUsActivity;
import com.dralero.schooleducation.ui.my.MsgActivity;
import com.dralero.schooleducation.ui.new1.IDQueryActivity;
import com.dralero.schooleducation.ui.tk.LnztListActivity;
import com.dralero.schooleducation.ui.tk.mnks.MnksListActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.banner.BannerImageLoader;
import com.dralero.schooleducation.util.dialog.DialogUtils;
import com.dralero.schooleducation.util.dialog.dialogfragment.BaseDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.CommonDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.ViewHolder;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.CategoryViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OneFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    @BindView(R.id.cateViewPager)
    CategoryViewPager cateViewPager;
    /**
     * One-based page number sent to the news list endpoint. The response callback reads it when
     * the response arrives and uses it to choose between replacing and appending the list.
     */
    private int page = 1;
    /**
     * Read from preferences in `initData` and sent to the unread-message endpoint.
     */
    private String uid = "";
    private ZxAdapter mAdapter;
    MainActivity mainActivity;
    /**
     * Category entries from the category endpoint. The pager listener indexes this list with the
     * pager's `index`, so it must stay aligned with what was passed to `setData`.
     */
    private List<BannerBean> cateList = new ArrayList<>();
    /**
     * Replaced wholesale by each banner response. The click handler bounds-checks against it
     * because a click can come from images of an earlier load.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * News id for the promo image, set by the `indexpic` response and null until then.
     */
    private String newsid;

    /**
     * Auto-play is started here and stopped in `onStop`, so the banner only cycles while the
     * fragment is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Shows the loading state and then triggers the first full load. `getList`'s `onFinish` is
     * what switches the status view back to content.
     */
    @Override
    protected void initData() {
        initStatusBar(topView, true);
        banner.setImageLoader(new BannerImageLoader());
        // The host must be `MainActivity`. Its `changeFragment` and `radioGroup` are used by the
        // category and dialog handlers.
        mainActivity = (MainActivity) getActivity();
        uid = SharePrefUtils.getUserId();
        recyclerView.setFocusable(false);
        // With nested scrolling off and no focus, the list does not scroll on its own or jump to
        // itself when it gains focus inside its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ZxAdapter(R.layout.item_zx);
        recyclerView.setAdapter(mAdapter);
        multiStatusView.showLoading();
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Type "1" opens a text detail built from title, detail and time. Type "2" opens the
        // course video for `kcid` with a fixed -1 argument. Any other type does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (position < bannerList.size()) {
                    if (bannerList.get(position).getType().equals("1")) {
                        BannerDetailActivity.start(mContext, bannerList.get(position).getTitle(), bannerList.get(position).getDetail(),
                                bannerList.get(position).getTime());
                    }
                    if (bannerList.get(position).getType().equals("2")) {
                        KcVideoDetailActivity.start(mContext, bannerList.get(position).getKcid(), -1);
                    }
                }
            }
        });
        // The type string of the tapped entry picks the action. Types "1", "2" and "6" switch main
        // tabs 2, 1 and 3. Types "3", "4" and "5" require VIP status and otherwise show the buy
        // dialog. Types "7" and "8" open activities. Unknown types are ignored.
        cateViewPager.setListener((position, item, index) -> {
            switch (cateList.get(index).getType()) {
                case "8":
                    toActivity(AboutUsActivity.class);
                    break;
                case "6":
                    mainActivity.changeFragment(3);
                    break;
                case "1":
                    mainActivity.changeFragment(2);
                    break;
                case "2":
                    //课程
                    mainActivity.changeFragment(1);
                    break;
                case "3":
                    // Only this case is guarded against a quick second tap; returning here skips
                    // both the VIP check and the permission request.
                    if (!ViewUtils.isNotDoubleClick()) {
                        return;
                    }
                    if (SharePrefUtils.getIsVip()) {
                        // Storage permission is requested on every tap. The list opens only when
                        // it is granted, and a denial shows a toast instead.
                        new RxPermissions((Activity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            toActivity(LnztListActivity.class);
                                        } else {
                                            ToastUtils.showToast(getString(R.string.permission_never_ask));
                                        }
                                    }
                                });
                    } else {
                        toBuyKc();
                    }
                    break;
                case "4":
                    if (SharePrefUtils.getIsVip()) {
                        // Same list screen as case "5", with the boolean flag false here and true
                        // there.
                        MnksListActivity.start(mContext, false);
                    } else {
                        toBuyKc();
                    }
                    break;
                case "5":
                    if (SharePrefUtils.getIsVip()) {
                        MnksListActivity.start(mContext, true);
                    } else {
                        toBuyKc();
                    }
                    break;
                case "7":
                    //身份证查询
                    toActivity(IDQueryActivity.class);
                    break;
                default:
                    break;
            }
        });
        // Opens the detail screen for the id of the adapter item at the tapped position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    XwzxDetailActivity.start(mContext, mAdapter.getItem(position).getId());
                }
        );
    }

    /**
     * Shows the warning dialog for non-VIP users. Its button switches to main tab 1 and then
     * dismisses, while the close icon only dismisses.
     */
    private void toBuyKc() {
        DialogUtils.showDialog(getChildFragmentManager(), R.layout.layout_warning,
                new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        holder.setText(R.id.tv_content, "请先购买课程\n解锁题库");
                        TextView btn = holder.getView(R.id.btn);
                        btn.setText("去购买课程");
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mainActivity.changeFragment(1);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_one;
    }

    /**
     * Posts the user id. On code "0", the message icon is selected exactly when `isno` equals "0".
     * For example, "0" gives selected and "1" gives unselected. Any other code leaves the icon as
     * it was.
     */
    private void getRedMsg() {
        OkGo.<String>post("http://school.example/index.php/api/index/isnomsg")
                .tag(this)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZxDetailBean.class);
                        KLog.e(response.body());
                        if (bean.getCode().equals("0")) {
                            KLog.e(bean.getData().getIsno());
                            ivMsg.setSelected(bean.getData().getIsno().equals("0"));
                        }
                    }
                });
    }

    /**
     * Fires three requests that complete in no fixed order. Each callback writes only its own
     * field and view, so the order does not matter.
     */
    private void getBanner() {
        OkGo.<String>post("http://school.example/index.php/api/index/bannerlsit").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BannerListBean bean = JsonUtil.parseJsonToBean(response.body(), BannerListBean.class);
                        if (bean.getCode().equals("0")) {
                            // The list is stored before the images are set, so click positions
                            // index the same data the banner shows.
                            bannerList = bean.getData();
                            banner.setImages(bean.getData());
                            banner.start();
                        }
                    }
                });
        OkGo.<String>post("http://school.example/index.php/api/index/category").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BannerListBean bean = JsonUtil.parseJsonToBean(response.body(), BannerListBean.class);
                        if (bean.getCode().equals("0")) {
                            cateList = bean.getData();
                            // When the main activity's fourth tab (child 3) is hidden, the entry
                            // at position 5 is dropped before the pager gets the list. For
                            // example, 8 entries become 7, and `cateList` stays aligned with the
                            // pager's indexes.
                            if (mainActivity.radioGroup.getChildAt(3).getVisibility() == View.GONE) {
                                cateList.remove(5);
                            }
                            cateViewPager.setData(cateList);
                        }
                    }
                });
        OkGo.<String>post("http://school.example/index.php/api/index/indexpic").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZxDetailBean.class);
                        if (bean.getCode().equals("0")) {
                            // Kept for the promo image click, which opens this news item.
                            newsid = bean.getData().getNewsid();
                            Glide.with(mContext).load(bean.getData().getPic()).into(ivGg);
                        }
                    }
                });
    }

    /**
     * Reached through the binding's debounced listeners for the promo image, the message icon and
     * the news section header.
     */
    @OnClick({R.id.iv_gg, R.id.iv_msg, R.id.ll_xwzx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gg:
                XwzxDetailActivity.start(mContext, newsid);
                break;
            case R.id.iv_msg:
                MsgActivity.start(mContext);
                break;
            case R.id.ll_xwzx:
                toActivity(XwzxActivity.class);
                break;
        }
    }

    /**
     * The indicator closes after 800 ms whatever the response does. `page` is bumped before the
     * request, so page 1 becomes a request for page 2.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore(800);
        page++;
        getList();
    }

    /**
     * The page is reset and the adapter cleared before `getList`, so the response with `page == 1`
     * replaces the list. Message state, banners, categories and the promo image are reloaded at
     * the same time.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(800);
        getRedMsg();
        getBanner();
        page = 1;
        mAdapter.clear();
        getList();
    }

    /**
     * Requests are tagged with this fragment. Code "0" replaces the data on page 1 and appends on
     * later pages. A non-zero code shows the server message only beyond page 1, so a failed first
     * page stays silent.
     */
    private void getList() {
        OkGo.<String>post("http://school.example/index.php/api/index/newlist").tag(this).params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZxListBean zxListBean = JsonUtil.parseJsonToBean(response.body(), ZxListBean.class);
                        if (zxListBean.getCode().equals("0")) {
                            if (page == 1) {
                                mAdapter.setNewData(zxListBean.getData());
                            } else {
                                mAdapter.addData(zxListBean.getData());
                            }
                        } else {
                            if (page != 1) {
                                ToastUtils.showToast(zxListBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        multiStatusView.showContent();
                    }
                });
    }
}
