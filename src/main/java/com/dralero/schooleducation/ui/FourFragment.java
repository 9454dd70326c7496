/*
 * Shows the shop tab: a banner carousel, a two-column category grid that starts with a header
 * cell, a single-row horizontal strip of courses, and a vertical list of product groups that each
 * hold their own nested list. initData connects each list to its adapter and then calls onRefresh,
 * which sends four independent POST requests. Each callback replaces one adapter's data only when
 * the parsed code is "0", so any other code leaves the previous content in place. The banner
 * entries are also kept in a field so a banner tap can look up the tapped entry, and auto-play
 * runs between onStart and onStop.
 */
package com.dralero.schooleducation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.shop.ScKcAdapter;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.bean.HotProBean;
import com.dralero.schooleducation.bean.home.BannerBean;
import com.dralero.schooleducation.bean.home.BannerListBean;
import com.dralero.schooleducation.bean.kc.KcSkListBean;
import com.dralero.schooleducation.bean.sc.SjBean;
import com.dralero.schooleducation.ui.home.BannerDetailActivity;
import com.dralero.schooleducation.ui.kc.KcVideoDetailActivity;
import com.dralero.schooleducation.ui.my.MsgActivity;
import com.dralero.schooleducation.ui.shop.SjDetailActivity;
import com.dralero.schooleducation.ui.shop.SjListActivity;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.banner.BannerImageLoader;
import com.dralero.schooleducation.util.json.JsonUtil;

import java.util.List;

public class FourFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView0)
    RecyclerView recyclerView0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter for the grouped product list in recyclerView2; getSjHot fills it.
     */
    private HotAdapter mAdapter;
    /**
     * Holds the same list the banner was last started with, so a banner position indexes it
     * directly; it stays null until the first banner response with code "0".
     */
    private List<BannerBean> bannerList;
    /**
     * Course strip adapter, created in initData; setListener gives it a click listener, so
     * setListener depends on initData having created it.
     */
    private ScKcAdapter kcAdapter;
    /**
     * Host activity, used by the category header to switch the pager to child 1; the cast requires
     * this fragment to be hosted by MainActivity.
     */
    MainActivity mainActivity;
    CateAdapter cateAdapter;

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

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        // Reuses the shared title bar: the back button is hidden and the right icon becomes the
        // message entry that onViewClicked handles.
        titleContent.setText("商城");
        titleFinish.setVisibility(View.GONE);
        titleIvR.setImageResource(R.drawable.selector_msg_sc);
        // setImages later receives BannerBean objects, so this loader is what turns each entry
        // into a picture; it must be set before getBanner calls banner.start.
        banner.setImageLoader(new BannerImageLoader());
        mainActivity = ((MainActivity) getActivity());
        kcAdapter = new ScKcAdapter(R.layout.item_sc_kc_home);
        recyclerView.setNestedScrollingEnabled(false);
        // One span in horizontal orientation gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(kcAdapter);
        initHot();
        initCateAdapter();
        // Loads the first content by calling the refresh handler directly; later pull gestures
        // reach the same method through the listener set in setListener.
        onRefresh(refreshLayout);
    }

    private void initHot() {
        mAdapter = new HotAdapter();
        recyclerView2.setFocusable(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(mAdapter);
    }

    private void initCateAdapter() {
        recyclerView0.setFocusable(false);
        recyclerView0.setNestedScrollingEnabled(false);
        // Two columns; because the header is laid out as a flow item, it takes one cell like a
        // category instead of spanning the whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView0.setLayoutManager(layoutManager);
        cateAdapter = new CateAdapter();
        recyclerView0.setAdapter(cateAdapter);
        // The header inflates the same cell layout as the category items, so it sits in the grid
        // as the first cell. Tapping it switches the main pager to child 1 instead of opening a
        // category.
        View header = View.inflate(mContext, R.layout.item_sc, null);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.changeFragment(1);
            }
        });
        cateAdapter.setHeaderView(header);
        cateAdapter.setHeaderViewAsFlow(true);
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the list screen for the tapped category's id.
                SjListActivity.start(mContext, cateAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected void setListener() {
        // Load-more is turned off, so pulling down to refresh is the only way to reload.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(this);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Type "1" opens a detail screen built from the banner's title, detail and time.
                // Type "2" opens the course video by kcid, with -1 as the second argument. Any
                // other type does nothing.
                if (bannerList.get(position).getType().equals("1")) {
                    BannerDetailActivity.start(mContext, bannerList.get(position).getTitle(), bannerList.get(position).getDetail(), bannerList.get(position).getTime());
                }
                if (bannerList.get(position).getType().equals("2")) {
                    KcVideoDetailActivity.start(mContext, bannerList.get(position).getKcid(), -1);

                }
            }
        });
        kcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KcVideoDetailActivity.start(mContext, kcAdapter.getItem(position).getId(), -1);
            }
        });

    }

    @OnClick(R.id.title_iv_r)
    public void onViewClicked(View view) {
        // The id check keeps this handler tied to the right title icon, even though it receives
        // whichever view was clicked.
        if (view.getId() == R.id.title_iv_r) {
            MsgActivity.start(mContext);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator closes after 800 ms whether or not the requests have answered.
        refreshlayout.finishRefresh(800);
        getBanner();
        getSjHot();
        getKcHot();
    }

    private void getBanner() {
        // Tagging with this fragment lets OkGo cancel the request by tag; every request in this
        // class uses the same tag.
        OkGo.<String>post("http://school-edu.example/index.php/api/Shangcheng/scbanner")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BannerListBean bannerListBean = JsonUtil.parseJsonToBean(response.body(), BannerListBean.class);
                        if (bannerListBean.getCode().equals("0")) {
                            // The field and the banner take the same list, which keeps banner
                            // positions aligned with bannerList for OnBannerClick.
                            bannerList = bannerListBean.getData();
                            banner.setImages(bannerListBean.getData());
                            banner.start();
                        }
                    }
                });
    }

    private void getKcHot() {
        OkGo.<String>post("http://school-edu.example/index.php/api/shangcheng/sptype_list")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The category data arrives in the banner shape and is parsed as
                        // BannerListBean; CateAdapter shows only each entry's icon.
                        BannerListBean bannerListBean = JsonUtil.parseJsonToBean(response.body(), BannerListBean.class);
                        if (bannerListBean.getCode().equals("0")) {
                            cateAdapter.setNewData(bannerListBean.getData());
                        }
                    }
                });

        // Second request of this method, which fills the horizontal course strip.
        OkGo.<String>post("http://school-edu.example/index.php/api/Shangcheng/hotblist")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcSkListBean kcBean = JsonUtil.parseJsonToBean(response.body(), KcSkListBean.class);
                        if (kcBean.getCode().equals("0")) {
                            kcAdapter.setNewData(kcBean.getData());
                        }
                    }
                });
    }


    private void getSjHot() {
        OkGo.<String>post("http://school-edu.example/index.php/api/shangcheng/hotsp")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HotProBean bean = JsonUtil.parseJsonToBean(response.body(), HotProBean.class);
                        if (bean.getCode().equals("0")) {
                            mAdapter.setNewData(bean.getData());
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fm_four;
    }


    /**
     * Each row shows a group name and a nested vertical list of that group's products.
     */
    public class HotAdapter extends BaseQuickAdapter<HotProBean.DataBean, BaseViewHolder> {

        public HotAdapter() {
            super(R.layout.item_hot_pro1);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotProBean.DataBean item) {
            helper.setText(R.id.tv_name, item.getType_name());
            // A new layout manager and adapter are built on every bind, so a recycled row never
            // keeps the previous group's items or click targets.
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ScSjAdapter scSjAdapter = new ScSjAdapter(R.layout.item_sc_sj);
            recyclerView.setAdapter(scSjAdapter);
            scSjAdapter.setNewData(item.getList());
            scSjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // scSjAdapter is captured from this bind, so a tap resolves against this row's
                    // own items.
                    SjDetailActivity.start(mContext, scSjAdapter.getItem(position).getId());
                }
            });
        }
    }

    public class ScSjAdapter extends BaseQuickAdapter<SjBean, BaseViewHolder> {

        public ScSjAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the adapter's backing list in place and redraws.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, SjBean item) {
            Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_name, item.getSptitle());
            helper.setText(R.id.tv_writer, item.getZuoze());
            helper.setText(R.id.tv_desc, item.getMiaoshu());
            // A price of zero shows a fixed label instead of an amount. For example, "0" or "0.00"
            // parse to 0.0 and take the first branch, while "12.5" is passed unchanged into the
            // price_rmb format.
            if (Double.parseDouble(item.getJiage()) == 0) {
                helper.setText(R.id.tv_price, "免费");
            } else {
                helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.price_rmb, item.getJiage()));
            }
        }
    }

    public class CateAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

        public CateAdapter() {
            super(R.layout.item_sc);
        }

        @Override
        protected void convert(BaseViewHolder helper, BannerBean item) {
            // Only the icon is bound; this adapter shows no category names.
            ViewUtils.loadRoundCircleImage(mContext, item.getIcon(), helper.getView(R.id.iv));
        }
    }

}
