/*
 * Shows a paged watch-history list, loaded from a backend by user id and page number, with
 * pull-to-refresh and load-more from the SmartRefreshLayout. The title's right button toggles an
 * edit mode that reveals a select-all bar and a delete button. Deleting posts the selected ids as
 * one comma-joined string and, on success, reloads from the first page. The page counter, the
 * cached uid and the edit flag are shared between the click handlers and the asynchronous request
 * callbacks.
 */
package com.dralero.schooleducation.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.my.GklsAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.kc.KcBean;
import com.dralero.schooleducation.bean.kc.KcSkListBean;
import com.dralero.schooleducation.ui.kc.KcVideoDetailActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import java.util.List;

public class GklsActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_all_select)
    TextView allSelect;
    @BindView(R.id.btn_del)
    TextView btnDel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    /**
     * Created in initData; onRefresh clears it, so it must exist before the first refresh.
     */
    private GklsAdapter mAdapter;
    /**
     * True only while onSelectClick mirrors the adapter's state onto the select-all box; the
     * select-all branch pushes a selection to every row only when this flag is false.
     */
    private boolean isItemCancle = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_gkls;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("观看历史");
        titleTvR.setText("编辑");
        // Read once here and reused by every list and delete request.
        uid = SharePrefUtils.getUserId();
        mAdapter = new GklsAdapter(R.layout.item_gkls);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        onRefresh(refreshLayout);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 each time the activity returns after being stopped.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnSelectClickListener(new GklsAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(int position) {
                // Toggles one row, then marks the select-all box selected only if the adapter now
                // reports every row selected.
                mAdapter.setPositionSelect(position);
                isItemCancle =true;
                allSelect.setSelected(mAdapter.isAllSelect());
                isItemCancle = false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KcBean kcBean = mAdapter.getItem(position);
                KcVideoDetailActivity.start(mContext, kcBean.getKcid(), kcBean.getSpid(), kcBean.getTimes());
            }
        });
    }

    /**
     * One-based page index: load-more raises it before requesting, refresh resets it to 1, and a
     * failed load-more lowers it back.
     */
    private int page = 1;
    private String uid = "";

    @OnClick({R.id.title_tv_r, R.id.title_finish, R.id.tv_all_select, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_tv_r:
                // Edit mode cannot be entered while the list is empty; the title label switches
                // between "编辑" and "取消" together with the mode.
                if (mAdapter.getItemCount() == 0) {
                    break;
                }
                isEdit = !isEdit;
                mAdapter.setIsEdit(isEdit);
                llAll.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                titleTvR.setText(isEdit ? "取消" : "编辑");
                break;
            case R.id.tv_all_select:
                // Flips the box and applies its new state to all rows; with no rows it does
                // nothing.
                if (mAdapter.getItemCount() > 0) {
                    allSelect.setSelected(!allSelect.isSelected());
                    if (!isItemCancle) {
                        mAdapter.setAllSelect(allSelect.isSelected());
                    }
                }
                break;
            case R.id.btn_del:
                List<Integer> selectedIds = mAdapter.getSelectedIds();
                if (selectedIds.size() > 0) {
                    // Serialising a list such as [12, 15] gives "[12,15]", and stripping the
                    // brackets leaves "12,15" as the lsid value; an empty selection sends nothing.
                    postDelete(new Gson().toJson(selectedIds).replace("[", "").replace("]", ""));
                }
                break;
        }
    }

    private void postDelete(String id) {
        OkGo.<String>post("http://edu-backend.example/index.php/api/myindex/delgkls")
                .tag(this)
                .params("uid", uid)
                .params("lsid", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        // The selection is cleared and the server's message is shown whatever the
                        // code; only code "0" triggers a reload from page 1.
                        mAdapter.setAllSelect(false);
                        allSelect.setSelected(false);
                        ToastUtils.showToast(baseBean.getMsg());
                        if (baseBean.getCode().equals("0")) {
                            onRefresh(refreshLayout);
                        }
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Closes the loading indicator after 800 ms, regardless of when the request completes.
        refreshlayout.finishLoadmore(800);
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 and empties both the adapter and the select-all box before requesting,
        // so the first page arrives into an empty list.
        refreshlayout.finishRefresh(800);
        page = 1;
        mAdapter.clear();
        allSelect.setSelected(false);
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://edu-backend.example/index.php/api/myindex/gklslist")
                .tag(this)
                .params("uid", uid)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcSkListBean kcSkListBean = JsonUtil.parseJsonToBean(response.body(), KcSkListBean.class);
                        if (kcSkListBean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            // Page 1 replaces the adapter's data; later pages append to it.
                            if (page == 1) {
                                mAdapter.setNewData(kcSkListBean.getData());
                            } else {
                                mAdapter.addData(kcSkListBean.getData());
                            }
                        } else if (kcSkListBean.getCode().equals("10")) {
                            // Code "10" shows the server message and hands over to
                            // toLoginActivity.
                            ToastUtils.showToast(kcSkListBean.getMsg());
                            toLoginActivity();
                        } else {
                            // Any other code on page 1 leaves edit mode, using the same steps as
                            // the title button, and shows the empty view. On later pages only the
                            // message is shown, and the page counter stays raised.
                            if (page == 1) {
                                if (isEdit) {
                                    isEdit = !isEdit;
                                    mAdapter.setIsEdit(isEdit);
                                    llAll.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                                    titleTvR.setText(isEdit ? "取消" : "编辑");
                                }
                                multiStatusView.showEmpty();
                            } else {
                                ToastUtils.showToast(kcSkListBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoing the increment lets the next load-more retry the same page: a
                        // failure while requesting page 3 sets page back to 2, so the next
                        // load-more asks for 3 again. A failed first page shows the error view
                        // instead.
                        if (page > 1) {
                            page--;
                        } else {
                            multiStatusView.showError();
                        }
                    }
                });
    }

    /**
     * Starts false; the title button toggles it, and it is forced back to false when page 1
     * returns a code other than "0" or "10".
     */
    private boolean isEdit = false;
}
