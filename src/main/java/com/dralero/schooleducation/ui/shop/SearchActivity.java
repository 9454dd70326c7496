/*
 * Runs a search screen for one type: it loads hot search terms for that type into a three-column
 * grid, then starts SjSearchListActivity with either a tapped term or text the user typed. The
 * type id travels in the launching Intent under "typeId". start writes it, and the hot-term
 * request and both search paths read it back, so every read must use the same key. The request
 * runs asynchronously and fills the adapter only on success.
 */
package com.dralero.schooleducation.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.shop.SearchAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.sc.HotSearchBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    EditText etContent;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        mAdapter = new SearchAdapter(R.layout.item_search);
        // Three vertical spans, so hot terms sit three to a row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setPadding(10, 0, 10, 0);

        // Posts the type id as the "sptype" parameter; tagging the request with this activity lets
        // it be cancelled by tag.
        OkGo.<String>post("http://api.example/index.php/api/shangcheng/hotss")
                .params("sptype", getIntent().getStringExtra("typeId"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HotSearchBean hotSearchBean = JsonUtil.parseJsonToBean(response.body(), HotSearchBean.class);
                        // Only a code of "0" fills the list; any other code leaves the grid as it
                        // was, empty on first load, and the user is not told.
                        if (hotSearchBean.getCode().equals("0")) {
                            // setNewData replaces the whole list rather than adding to it.
                            mAdapter.setNewData(hotSearchBean.getData());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tapped term's names value becomes the query, paired with the type id this
                // screen was opened with.
                SjSearchListActivity.start(mContext,
                        getIntent().getStringExtra("typeId"),
                        mAdapter.getItem(position).getNames());
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.title_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_tv_r:
                // Because of the trim, input made only of spaces counts as empty.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // Empty input shows a toast and starts no search.
                    ToastUtils.showToast("不能为空");
                } else {
                    SjSearchListActivity.start(mContext, getIntent().getStringExtra("typeId"), content);
                }
                break;
        }
    }

    /**
     * The id is stored under "typeId", the key that every read in this class uses.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("typeId", id);
        context.startActivity(intent);
    }
}
