/*
 * Shows a user's wrong questions one at a time, with the answer options, pictures and explanation,
 * fetched from the server by page number. initData sets up the views and calls getDetail. Each
 * successful response stores the total in count and the question in dataBean, and setData pushes
 * them into the views. The back and next buttons keep page within 1..count and fetch again. Their
 * selected state, recomputed in setData, is what stops movement past either end.
 */
package com.dralero.schooleducation.ui.tk.ct;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.tk.AnswerBtmsAdapter;
import com.dralero.schooleducation.adapter.tk.TiPicAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.tk.ZjlxDetailBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.WebViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.util.web.MJavascriptInterface;
import com.dralero.schooleducation.util.web.MyWebViewClient;
import com.dralero.schooleducation.util.web.StringUtils;

public class CtjxActivity extends BaseActivity {

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_ti_type)
    TextView tvTiType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    private AnswerBtmsAdapter mAdapter;
    private TiPicAdapter picAdapter;
    private ZjlxDetailBean.DataBean dataBean;
    /**
     * Parsed from the response's type string; setData also labels 2, and any other value leaves
     * the previous label in place.
     */
    private int type = 0;//单选0 多选1
    /**
     * 1-based index of the question on screen, sent as the page parameter and changed only by the
     * buttons.
     */
    private int page = 1;
    /**
     * Total number of questions reported by the server; stays 1 until the first successful
     * response.
     */
    private int count = 1;
    private String uid = "";

    @Override
    protected void initData() {
        WebViewUtils.init(webView);
        initStatusBar(topView, true);
        titleContent.setText("错题解析");
        uid = SharePrefUtils.getUserId();
        // Pictures scroll sideways in one row, and this list does not take part in the outer
        // NestedScrollView's nested scrolling.
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        picAdapter = new TiPicAdapter(R.layout.item_tk_iv);
        recyclerView2.setAdapter(picAdapter);
        mAdapter = new AnswerBtmsAdapter(R.layout.item_ti_answer);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Page starts at 1, so back begins blocked; setData recomputes this after each load.
        btnBack.setSelected(true);
        multiStatusView.showLoading();
        getDetail();
    }

    private void getDetail() {
        // tag(this) lets OkGo cancel this activity's requests by tag.
        OkGo.<String>post("http://school.example/index.php/api/tiku/ctlxlist")
                .tag(this)
                .params("page", page)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZjlxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZjlxDetailBean.class);
                        // A code of "0" means success. Any other code shows the server's message,
                        // and only page 1 switches to the empty state, since on later pages the
                        // previous question is still on screen.
                        if (bean.getCode().equals("0")) {
                            multiStatusView.showContent();
                            count = bean.getCount();
                            dataBean = bean.getData();
                            setData();
                        } else {
                            if (page == 1) {
                                multiStatusView.showEmpty();
                            }
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void setData() {
        // Integer.parseInt throws on a non-numeric type, so the server must send a numeric string.
        type = Integer.parseInt(dataBean.getType());
        switch (type) {
            case 0:
                tvTiType.setText("单选题");
                break;
            case 1:
                tvTiType.setText("多选题");
                break;
            case 2:
                tvTiType.setText("判断题");
                break;
        }
        // Selected doubles as the blocked flag read by onViewClicked: with count 5, page 1 selects
        // back and page 5 selects next; with count 1 both are selected.
        btnBack.setSelected(page == 1);
        btnNext.setSelected(page == count);
        // Four ideographic spaces indent the first line; page 2 of 7 gives "2/7、" followed by the
        // topic.
        tvQuestion.setText("\u3000\u3000\u3000\u3000" + page + "/" + count + "、" + dataBean.getTopic());
        mAdapter.setNewData(dataBean.getOption());
        picAdapter.setNewData(dataBean.getPic());
        // A new interface named imagelistener is registered for each question, built from the
        // image URLs found in its explanation HTML, before that HTML is loaded.
        webView.addJavascriptInterface(new MJavascriptInterface(mContext, StringUtils.returnImageUrlsFromHtml(dataBean.getExplain())), "imagelistener");
        webView.setWebViewClient(new MyWebViewClient(mContext));
        WebViewUtils.setH5Data(webView, dataBean.getExplain());
    }


    @OnClick({R.id.title_finish, R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_back:
                if (btnBack.isSelected()) {
                    return;
                }
                if (page > 1) {
                    // page changes before the request so that setData, run on the response, reads
                    // the new value.
                    page--;
                    getDetail();
                }
                break;
            case R.id.btn_next:
                if (btnNext.isSelected()) {
                    ToastUtils.showToast("结束");
                    return;
                }
                if (page < count) {
                    page++;
                    getDetail();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with CtlxDetailActivity.
        return R.layout.activity_ctlx_detail;
    }

    @Override
    protected void setListener() {
    }
}
