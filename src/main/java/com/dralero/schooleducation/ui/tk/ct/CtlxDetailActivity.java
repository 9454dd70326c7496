/*
 * Lets the user re-answer one saved wrong question at a time, chosen by the ctid id that start
 * puts into the intent. getDetail posts uid and ctid. setData then fills the views, counts the
 * correct options and hides the answer panel. Tapping options marks them right or wrong, and once
 * enough options are tapped the handler reveals the answer panel. The back and next buttons fetch
 * another question by taking its id from the current response, and they are blocked at either end
 * of the page range the server reports.
 */
package com.dralero.schooleducation.ui.tk.ct;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.tk.AnswerNormalAdapter;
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

public class CtlxDetailActivity extends BaseActivity {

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
    private AnswerNormalAdapter mAdapter;
    private TiPicAdapter picAdapter;
    private ZjlxDetailBean.DataBean dataBean;
    /**
     * Id of the question to fetch; replaced by getStid or getXtid when the user navigates.
     */
    private String ctid = "";
    /**
     * Taps accepted before the answer is revealed: 1 for single-answer types, or the number of
     * correct options for multiple choice.
     */
    private int answerNum = 1;
    private String uid = "";
    private int type = 0;//单选0 多选1

    /**
     * Callers pass the wrong-question id that initData reads back as ctid.
     */
    public static void start(Context context, String ctid) {
        Intent intent = new Intent(context, CtlxDetailActivity.class);
        intent.putExtra("ctid", ctid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        WebViewUtils.init(webView);
        initStatusBar(topView, true);
        uid = SharePrefUtils.getUserId();
        ctid = getIntent().getStringExtra("ctid");
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        picAdapter = new TiPicAdapter(R.layout.item_tk_iv);
        recyclerView2.setAdapter(picAdapter);
        // Both lists leave vertical scrolling to the outer NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AnswerNormalAdapter(R.layout.item_ti_answer);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Back starts selected, so taps on it are ignored until the first response arrives, since
        // its branch reads dataBean.
        btnBack.setSelected(true);
        getDetail();
    }

    private void getDetail() {
        OkGo.<String>post("http://school.example/index.php/api/tiku/ctshow")
                .tag(this)
                .params("uid", uid)
                .params("ctid", ctid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZjlxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZjlxDetailBean.class);
                        // Only code "0" replaces the question; otherwise the previous one stays
                        // and the message is shown.
                        if (bean.getCode().equals("0")) {
                            dataBean = bean.getData();
                            setData();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void setData() {
        // Each new question starts with answers hidden in the list, and message 0 hides the answer
        // panel.
        mAdapter.setShowAnswer(false);
        handler.sendEmptyMessage(0);
        titleContent.setText("错题时间："+dataBean.getAddtime());
        // Reset before the switch so a single-answer question after a multiple-choice one needs
        // one tap again.
        answerNum = 1;
        type = Integer.parseInt(dataBean.getType());
        switch (type) {
            case 0:
                tvTiType.setText("单选题");
                break;
            case 1:
                tvTiType.setText("多选题");
                // Counts options whose answer flag is 1: flags 1,0,1,0 give answerNum 2; with no
                // such option answerNum is 0 and no tap is accepted.
                int rightNum = 0;
                for (int i = 0; i < dataBean.getOption().size(); i++) {
                    if (dataBean.getOption().get(i).getAnswer() == 1) {
                        rightNum++;
                    }
                }
                answerNum = rightNum;
                break;
            case 2:
                tvTiType.setText("判断题");
                break;
        }
        // Page and pages come from the response; selected marks the end the user cannot move past.
        btnBack.setSelected(dataBean.getPage() == 1);
        btnNext.setSelected(dataBean.getPage() == dataBean.getPages());
        tvQuestion.setText("\u3000\u3000\u3000\u3000" + dataBean.getPage() + "/" + dataBean.getPages() + "、" + dataBean.getTopic());
        mAdapter.setNewData(dataBean.getOption());
        picAdapter.setNewData(dataBean.getPic());
        // The interface is rebuilt under the same name for each question from the image URLs in
        // its explanation HTML.
        webView.addJavascriptInterface(new MJavascriptInterface(mContext, StringUtils.returnImageUrlsFromHtml(dataBean.getExplain())), "imagelistener");
        webView.setWebViewClient(new MyWebViewClient(mContext));
        WebViewUtils.setH5Data(webView, dataBean.getExplain());
    }

    @Override
    protected void setListener() {
        // Uses mAdapter, which initData creates, so initData must have run first.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZjlxDetailBean.DataBean.OptionBean optionBean = mAdapter.getItem(position);
                // The adapter's selected count decides whether this tap is still accepted.
                int num = mAdapter.getSelected();
                switch (type) {
                    default:
                        // every type other than multiple choice takes a single answer
                        if (num == 0) {
                            // isRight becomes 2 for an option whose answer flag is 0, and 1
                            // otherwise.
                            if (optionBean.getAnswer() == 0) {
                                optionBean.setIsRight(2);
                            } else {
                                optionBean.setIsRight(1);
                            }
                            // A single accepted tap reveals the answers in the list and the answer
                            // panel together.
                            mAdapter.setShowAnswer(true);
                            mAdapter.setData(position, optionBean);
                            mAdapter.notifyDataSetChanged();
                            handler.sendEmptyMessage(1);
                        }
                        break;
                    case 1:
                        // With answerNum 2, a tap while getSelected returns 0 only marks the
                        // option; a tap while it returns 1 also reveals the answers and the panel.
                        if (num < answerNum) {
                            if (optionBean.getAnswer() == 0) {
                                optionBean.setIsRight(2);
                            } else {
                                optionBean.setIsRight(1);
                            }
                            mAdapter.setData(position, optionBean);
                            if (num + 1 == answerNum) {
                                mAdapter.setShowAnswer(true);
                                handler.sendEmptyMessage(1);
                            }
                            // Redraws the list after any reveal so the new mark and the shown
                            // answers appear together.
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_back:
                // Selected on the first page and before any data has loaded.
                if (btnBack.isSelected()) {
                    return;
                }
                if (dataBean.getPage() > 1) {
                    // The previous question's id comes from the current response through getStid.
                    ctid = dataBean.getStid();
                    getDetail();
                }
                break;
            case R.id.btn_next:
                if (btnNext.isSelected()) {
                    ToastUtils.showToast("结束");
                    return;
                }
                // Next starts unselected, so this guard covers taps before the first response.
                if (dataBean == null) {
                    return;
                }
                if (dataBean.getPage() < dataBean.getPages()) {
                    // The next question's id comes from the current response through getXtid.
                    ctid = dataBean.getXtid();
                    getDetail();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ctlx_detail;
    }

    /**
     * Built with the activity on the main thread, so it runs there. Message 0 hides the answer
     * panel and 1 shows it, and each change takes effect after the posting call returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    llAnswer.setVisibility(View.GONE);
                    break;
                case 1:
                    llAnswer.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
}
