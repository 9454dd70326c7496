/*
 * Shows the addresses for the user id stored in preferences in a list backed by AddressAdapter.
 * getAddressList loads the list on first show, on pull-to-refresh, on restart after another screen
 * closes, and after a new default is set. Row buttons open AddressEditActivity in edit mode,
 * delete the row, or make the row the default. The "code" extra decides whether tapping a row
 * returns that address to the caller.
 */
package com.dralero.schooleducation.ui.my.address;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.my.AddressAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.my.AddressBean;
import com.dralero.schooleducation.bean.my.AddressListBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

public class AddressListActivity extends BaseActivity implements OnRefreshListener{

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.btn_add)
    TextView btnAdd;

    private AddressAdapter mAdapter;

    /**
     * 0 by default; any other value makes a row tap return the address with RESULT_OK and finish.
     */
    private int code = 0;
    private String uid = "";

    public static final int ADDRESS_CHOOSE=200;

    public static void start(Context context, int code) {
        Intent intent=new Intent(context,AddressListActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("地址管理");
        code=getIntent().getIntExtra("code",0);
        uid = SharePrefUtils.getUserId();
        mAdapter = new AddressAdapter(R.layout.item_address);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        multStatusView.showLoading();
        getAddressList();
    }

    /**
     * Reloads when the activity comes back to the front, so addresses saved in AddressEditActivity
     * show without a manual refresh.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getAddressList();
    }

    /**
     * A reply with code "0" replaces the adapter's data instead of appending to it. Any other code
     * shows the empty view, and only a request error shows the error view.
     */
    private void getAddressList() {
        OkGo.<String>post("http://backend.example/index.php/api/myindex/myshdz")
                .tag(this)
                .params("uid",uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressListBean bean=JsonUtil.parseJsonToBean(response.body(),AddressListBean.class);
                        if (bean.getCode().equals("0")){
                            multStatusView.showContent();
                            mAdapter.setNewData(bean.getData());
                        }else {
                            multStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        multStatusView.showError();
                    }
                });
    }


    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadmore(false);
        multStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the retry view of the empty state acts: with no addresses it opens the
                // editor in add mode (-1).
                if (view.getId() == R.id.empty_retry_view) {
                    AddressEditActivity.start(mContext,-1,null);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (code!=0){
                    AddressBean bean=mAdapter.getItem(position);
                    // The activity's own start intent is reused as the result data, with the
                    // chosen bean under "address".
                    Intent intent=getIntent();
                    intent.putExtra("address",bean);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        mAdapter.setOnAddressEditListener(new AddressAdapter.OnAddressEditListener() {

            @Override
            public void onEditAddress(int position) {
                // Passing 0 puts the editor in edit mode with this row's bean.
                AddressEditActivity.start(mContext,0,mAdapter.getItem(position));
            }

            @Override
            public void onDelAddress(int position) {
                AddressBean bean=mAdapter.getItem(position);
                delAddress(bean.getId(),position);
            }

            @Override
            public void onSetMoren(int position) {
                setMoren(mAdapter.getItem(position));
            }
        });
    }

    /**
     * Makes one address the default by resending all of its fields to the update endpoint with
     * ismr "1". The server message is toasted whatever the code, and the whole list is reloaded so
     * each row shows the flags the server now returns.
     */
    private void setMoren(AddressBean bean) {
        OkGo.<String>post("http://backend.example/index.php/api/myindex/upshdz").tag(this)
                .params("uid", uid).params("id", bean.getId()).params("shr", bean.getShr())
                .params("phones", bean.getPhones()).params("ssq", bean.getSsq())
                .params("xxdz", bean.getXxdz()).params("ismr", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ToastUtils.showToast(JsonUtil.parseJsonToBean(response.body(), BaseBean.class).getMsg());
                        getAddressList();
                    }
                });
    }

    /**
     * On code "0" the row is removed from the adapter at the position taken when the button was
     * tapped, without a reload.
     */
    private void delAddress(String id, int position) {
        OkGo.<String>post("http://backend.example/index.php/api/myindex/delshdz")
                .tag(this)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean=JsonUtil.parseJsonToBean(response.body(),BaseBean.class);
                        ToastUtils.showToast(bean.getMsg());
                        if (bean.getCode().equals("0")){
                            mAdapter.remove(position);
                        }
                    }
                });
    }

    @OnClick({R.id.title_finish, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_add:
                AddressEditActivity.start(mContext,-1,null);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh spinner closes after a fixed 800 ms, whenever the request itself returns.
        refreshLayout.finishRefresh(800);
        getAddressList();
    }
}
