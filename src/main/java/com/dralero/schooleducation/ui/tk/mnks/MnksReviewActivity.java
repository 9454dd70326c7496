/*
 * Lets the user review an exam one question at a time, fetching each question from the server by
 * its 1-based page number. getDetail posts page, ctid and a ct flag, parses the reply into
 * ZjlxDetailBean, and refreshes count from every reply. A successful reply goes to setData, which
 * fills in the type label, the "page/count" header, the option list, a picture row and the
 * explanation HTML in a WebView. The back and next buttons use their selected state to mark the
 * first and last page. A click changes page and then requests it again.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.content.Context;
import android.content.Intent;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.tk.AnswerHgsjAdapter;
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

public class MnksReviewActivity extends BaseActivity {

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
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Shows the options of the current question and is replaced on each successful reply.
     */
    private AnswerHgsjAdapter mAdapter;
    /**
     * type is parsed from the reply in setData. page is the 1-based question index sent to the
     * server and shown in the header.
     */
    private int type = 0, page = 1;
    /**
     * Starting at 1 means next does nothing before the first reply, because page < count is false
     * until the real total arrives.
     */
    private int count = 1;
    private ZjlxDetailBean.DataBean dataBean;
    private String uid = "", ctid = "";
    private TiPicAdapter picAdapter;

    /**
     * Only ctid is put in the Intent, so when the activity is opened this way getDetail sends ct
     * as 0.
     */
    public static void start(Context mContext, String ctid) {
        Intent intent = new Intent(mContext, MnksReviewActivity.class);
        intent.putExtra("ctid", ctid);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        WebViewUtils.init(webView);
        initStatusBar(topView, true);
        titleContent.setText("回顾试卷");
        uid = SharePrefUtils.getUserId();
        ctid = getIntent().getStringExtra("ctid");
        recyclerView2.setNestedScrollingEnabled(false);
        // A staggered grid with one span and HORIZONTAL orientation lays the question pictures
        // side by side in a single sideways-scrolling row.
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        picAdapter = new TiPicAdapter(R.layout.item_tk_iv);
        recyclerView2.setAdapter(picAdapter);
        mAdapter = new AnswerHgsjAdapter(R.layout.item_ti_answer);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The first request is for page 1, so back starts selected. setData recomputes this flag
        // after every reply.
        btnBack.setSelected(true);
        getDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ctlx_detail;
    }

    @Override
    protected void setListener() {

    }

    private void getDetail() {
        // Each call fetches exactly one question. The tag groups the request under this activity,
        // which OkGo uses to cancel requests by tag.
        OkGo.<String>post("http://edu-portal.example/index.php/api/mnks/showhg")
                .tag(this)
                .params("page", page)
                .params("ctid", ctid)
                .params("ct", getIntent().getIntExtra("ct", 0)) // 1 from MnksLookErrorActivity: the wrong ones only
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZjlxDetailBean mBean = JsonUtil.parseJsonToBean(response.body(), ZjlxDetailBean.class);
                        // count is taken from every reply, including ones whose code is not "0",
                        // so the page limits always follow the latest response.
                        count = mBean.getCount();
                        // Only code "0" updates the screen. Any other code shows the server
                        // message and leaves the displayed question as it was.
                        if (mBean.getCode().equals("0")) {
                            dataBean = mBean.getData();
                            setData();
                        } else {
                            ToastUtils.showToast(mBean.getMsg());
                        }

                    }
                });
    }

    private void setData() {
        // The type arrives as a string. Values other than 0, 1 and 2 match no case, so the
        // previous label stays.
        type = Integer.parseInt(dataBean.getType());
        switch (type) {
            case 0://单选
                tvTiType.setText("单选题");
                break;
            case 1://多选
                tvTiType.setText("多选题");
                break;
            case 2://判断
                tvTiType.setText("判断题");
                break;
        }
        // Selected marks a boundary. With count 5, page 1 selects only back, page 5 selects only
        // next, and pages 2 to 4 select neither.
        btnBack.setSelected(page == 1);
        btnNext.setSelected(page == count ? true : false);
        // The leading full-width spaces indent the text. For example, page 3 of 5 reads "3/5、"
        // followed by the topic.
        tvQuestion.setText("　　　　" + page + "/" + count + "、" + dataBean.getTopic());
        mAdapter.setNewData(dataBean.getOption());
        picAdapter.setNewData(dataBean.getPic());
        // A fresh "imagelistener" interface is added for each question, carrying the image URLs
        // taken from that explanation's HTML. It and the client are set before the HTML is loaded
        // because a JavaScript interface takes effect on the next page load.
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
                // A selected back button means page is already 1, so the click is ignored. The
                // page > 1 test also guards against going below 1.
                if (btnBack.isSelected()) return;
                if (page > 1) {
                    page--;
                    getDetail();
                }
                break;
            case R.id.btn_next:
                // On the last question, next only shows the end toast and sends no request.
                if (btnNext.isSelected()) {
                    ToastUtils.showToast("结束");
                    return;
                }
                if (page < count) {
                    // page moves before the request, and the header and buttons catch up only when
                    // setData runs on the reply.
                    page++;
                    getDetail();
                }
                break;
        }
    }
}
