/*
 * Shows one practice question at a time for a chapter and lets the user answer it. getDetail posts
 * the page number and chapter id, and on code "0" it stores the total count and the question, then
 * calls setData to fill the label, text, options, pictures and HTML explanation. Taps on options
 * mark them until the allowed number of picks is reached; then the answers are shown and the
 * answer panel is revealed through the handler. The next button posts whether the answer was right
 * and, once that request finishes, moves page forward. The back button moves it backward, and both
 * reload through getDetail.
 */
package com.dralero.schooleducation.ui.tk.zjlx;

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
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.tk.AnswerNormalAdapter;
import com.dralero.schooleducation.adapter.tk.TiPicAdapter;
import com.dralero.schooleducation.base.BaseFragment;
import com.dralero.schooleducation.bean.tk.ZjlxDetailBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.WebViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.util.web.MJavascriptInterface;
import com.dralero.schooleducation.util.web.MyWebViewClient;
import com.dralero.schooleducation.util.web.StringUtils;

public class Zjlx1Fragment extends BaseFragment {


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

    /**
     * Chapter id taken from the fragment's bundle and sent with every question request.
     */
    private String zjid = "";
    /**
     * 1-based index of the question on screen. It runs from 1 to count, and the back and next
     * buttons step it by one.
     */
    private int page = 1;
    /**
     * Total number of questions reported by the server. When page equals count, the next button is
     * marked selected.
     */
    private int count = 1;
    /**
     * How many option taps a question accepts. It is 1 by default and, for type 1, the number of
     * options whose answer flag is 1.
     */
    private int answerNum = 1;
    /**
     * Question kind parsed from the server: 1 is multiple choice, 2 is true/false and 0 is single
     * choice. Anything other than 1 takes the single-tap path.
     */
    private int type = 0;
    private AnswerNormalAdapter mAdapter;
    private TiPicAdapter picAdapter;
    private ZjlxDetailBean.DataBean dataBean;
    /**
     * Toggles the answer panel. Message 0 hides it (sent on each new question) and message 1 shows
     * it (sent once the allowed taps are used up).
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
    private String uid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fm_zjlx1;
    }

    /**
     * Uses mAdapter, which is created in initData, so the adapter must exist before this runs.
     */
    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZjlxDetailBean.DataBean.OptionBean item = mAdapter.getItem(position);
                int selected = mAdapter.getSelected();
                switch (type) {
                    case 1:
                        // Multiple choice takes taps while the adapter's selected count is below
                        // answerNum. With 2 correct options, the first tap (selected 0) is marked,
                        // and the second tap (selected 1, and 1+1 == 2) also reveals the answers.
                        // A question with no correct options gets answerNum 0 and ignores every
                        // tap.
                        if (selected < answerNum) {
                            // An option whose answer flag is 0 is marked 2, and any other option
                            // is marked 1.
                            item.setIsRight(item.getAnswer() == 0 ? 2 : 1);
                            mAdapter.setData(position, item);
                            if (selected + 1 == answerNum) {
                                mAdapter.setShowAnswer(true);
                                handler.sendEmptyMessage(1);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        // Single choice and true/false accept only the first tap, which marks it
                        // and reveals the answers at once.
                        if (selected == 0) {
                            item.setIsRight(item.getAnswer() == 0 ? 2 : 1);
                            mAdapter.setShowAnswer(true);
                            mAdapter.setData(position, item);
                            mAdapter.notifyDataSetChanged();
                            handler.sendEmptyMessage(1);

                        }
                        break;
                }

            }
        });
    }


    /**
     * Sets up the option list, a single-row horizontal picture strip and the WebView, then loads
     * the current page. Nested scrolling is turned off on both lists so they scroll with the
     * surrounding NestedScrollView.
     */
    @Override
    protected void initData() {
        WebViewUtils.init(webView);
        // The user id is needed later when the next button posts the answer record.
        uid= SharePrefUtils.getUserId();
        zjid = mBundle.getString("zjid");
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        picAdapter = new TiPicAdapter(R.layout.item_tk_iv);
        recyclerView2.setAdapter(picAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AnswerNormalAdapter(R.layout.item_ti_answer);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Treats the first page as selected until the first response arrives, so back clicks are
        // ignored meanwhile.
        btnBack.setSelected(true);
        getDetail();
    }

    private void getDetail() {
        OkGo.<String>post("http://campus-api.example/index.php/api/Tiku/zjtlist").tag(this)
                .params("page", page).params("zjid", zjid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ZjlxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZjlxDetailBean.class);
                // On any code other than "0", only the server message is toasted. count, dataBean
                // and the screen stay as they were.
                if (bean.getCode().equals("0")) {
                    count = bean.getCount();
                    dataBean = bean.getData();
                    setData();
                }else{
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Resets the answer state before showing the new question: the answers are hidden, the panel
     * is hidden, and answerNum goes back to 1.
     */
    private void setData() {
        mAdapter.setShowAnswer(false);
        handler.sendEmptyMessage(0);
        answerNum = 1;
        // parseInt throws if the server sends a type that is not a number. A numeric type outside
        // 0 to 2 leaves the type label as it was.
        type = Integer.parseInt(dataBean.getType());
        switch (type) {
            case 1:
                tvTiType.setText("多选题");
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
            case 0:
                tvTiType.setText("单选题");
                break;
        }
        // A selected button marks an edge: back on page 1, and next on the last page.
        // onViewClicked reads these flags.
        btnBack.setSelected(page == 1);
        btnNext.setSelected(page == count);
        // The question text is prefixed with four ideographic spaces and "page/count", for example
        // "3/10、" followed by the topic.
        tvQuestion.setText("　　　　" + page + "/" + count + "、" + dataBean.getTopic());
        mAdapter.setNewData(dataBean.getOption());
        picAdapter.setNewData(dataBean.getPic());
        // The script interface and client are set before the explanation HTML loads so they apply
        // to that page. Re-adding under the same "imagelistener" name replaces the object from the
        // previous question.
        webView.addJavascriptInterface(new MJavascriptInterface(mContext, StringUtils.returnImageUrlsFromHtml(dataBean.getExplain())), "imagelistener");
        webView.setWebViewClient(new MyWebViewClient(mContext));
        WebViewUtils.setH5Data(webView, dataBean.getExplain());
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back does nothing on the first page, because its selected flag is set there.
                if (btnBack.isSelected()) {
                    return;
                }
                if (page > 1) {
                    page = page - 1;
                    getDetail();
                }
                break;
            case R.id.btn_next:
                // No question has loaded yet (or its request failed): nothing to answer.
                if (dataBean == null) {
                    return;
                }
                // isTure(answerNum) decides correctness; the same result is sent below as isno, 1
                // for right and 0 for wrong.
                KLog.e("是否正确==" + mAdapter.isTure(answerNum));
                OkGo.<String>post("http://campus-api.example/index.php/api/tiku/ctin").tag(this)
                        .params("uid", uid)
                        .params("titype", 1)
                        .params("tid", dataBean.getId())
                        .params("isno",mAdapter.isTure(answerNum)?1:0)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {}

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                if (btnNext.isSelected()) {
                                    ToastUtils.showToast("答题结束");
                                } else {
                                    if (page < count) {
                                        page = page + 1;
                                        getDetail();
                                    }
                                }
                            }
                        });

                break;
        }
    }
}
