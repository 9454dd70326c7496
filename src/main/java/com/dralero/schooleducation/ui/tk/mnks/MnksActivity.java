/*
 * Runs a timed mock exam, one question per page, for the paper given by `sjid`. getDetail fetches
 * the question for `page` and setData draws it. `list` and `commitList` keep the visited questions
 * and their answers at index page-1, so Back can show cached questions again. Next stores the
 * current answer, sends it to the server with a right or wrong flag, and in that request's
 * onFinish either moves forward or, on the last question, opens the submit dialog. A TimeCount
 * started in initData shows the time left; when it ends it clears `isIng` and submits. postCommit
 * sends `commitList` as JSON and, on success, opens MnksWaitActivity and closes this screen.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.tk.AnswerMnksAdapter;
import com.dralero.schooleducation.adapter.tk.MnksResultBean;
import com.dralero.schooleducation.adapter.tk.TiPicAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.tk.MnksCommitBean;
import com.dralero.schooleducation.bean.tk.ZjlxDetailBean;
import com.dralero.schooleducation.util.TimeUtils;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.alertview.AlertViewFactory;
import com.dralero.schooleducation.widget.alertview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试
 */
public class MnksActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_ti_type)
    TextView tvTiType;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    private AnswerMnksAdapter mAdapter;
    private TiPicAdapter picAdapter;
    /**
     * The question on screen; it stays null until the first getDetail reply succeeds.
     */
    private ZjlxDetailBean.DataBean dataBean;
    private TimeCount timeCount;
    /**
     * Questions left with Next, where index page-1 is question `page`; a `page` greater than
     * list.size() means the current question is not cached yet.
     */
    private List<ZjlxDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Answers in the same order as `list`: question id, chosen answer string, and 1 if correct or
     * 0 if not.
     */
    private List<MnksCommitBean> commitList = new ArrayList<>();
    /**
     * 0 is single choice, 1 multiple choice and 2 true/false, following the labels that setData
     * sets.
     */
    private int type = 1;
    /**
     * Number of correct options that isTure checks against; setData sets it to 1, or for a
     * multiple-choice question to the count of options with answer 1.
     */
    private int answerNum = 1;
    private String sjid = "", uid = "";
    /**
     * `page` is the current 1-based question number, `count` is the total from the server, and
     * `time` is the exam length in minutes.
     */
    private int page = 1, count = 1, time = 2000;
    private boolean isOnline = false;
    /**
     * True until the countdown ends; after that, the dialog's -1 choice submits instead of closing
     * the dialog.
     */
    private boolean isIng = true;

    /**
     * `time` is minutes as text; initData parses it with Integer.parseInt, so it must hold a plain
     * integer.
     */
    public static void start(Context context, String sjid, String time, boolean isOnline) {
        Intent intent = new Intent(context, MnksActivity.class);
        intent.putExtra("sjid", sjid);
        intent.putExtra("time", time);
        intent.putExtra("isOnline", isOnline);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mnks;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleTvR.setTextColor(getResources().getColor(R.color.main_color));
        titleTvR.setText("交卷");
        llAnswer.setVisibility(View.GONE);
        uid = SharePrefUtils.getUserId();
        sjid = getIntent().getStringExtra("sjid");
        time = Integer.parseInt(getIntent().getStringExtra("time"));
        isOnline = getIntent().getBooleanExtra("isOnline", false);
        // Minutes become milliseconds with one tick per second: 30 gives 30*60*1000 = 1,800,000
        // ms.
        timeCount = new TimeCount(time * 60 * 1000, 1000, titleContent);
        timeCount.start();

        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        picAdapter = new TiPicAdapter(R.layout.item_tk_iv);
        recyclerView2.setAdapter(picAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AnswerMnksAdapter(R.layout.item_ti_answer);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // A selected button marks the first or last question: a selected Back ignores taps, and a
        // selected Next submits instead of moving on.
        btnBack.setSelected(true);

        getDetail();
    }

    /**
     * On code "0" this updates `count` and `dataBean` for the current `page`, then redraws through
     * setData.
     */
    private void getDetail() {
        OkGo.<String>post("http://school.example/index.php/api/mnks/mnkstlist")
                .tag(this)
                .params("page", page)
                .params("uid", uid)
                .params("sjid", sjid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZjlxDetailBean bean = JsonUtil.parseJsonToBean(response.body(), ZjlxDetailBean.class);
                        if (bean.getCode().equals("0")) {
                            count = bean.getCount();
                            dataBean = bean.getData();
                            setData();
                        } else if (bean.getCode().equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void setData() {
        // Reset so single-choice and true/false questions need one correct option; example:
        // options with answers 1,0,1,0 give answerNum 2.
        answerNum = 1;
        type = Integer.parseInt(dataBean.getType());
        switch (type) {
            case 0:
                tvTiType.setText("单选题");
                break;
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
        }
        btnBack.setSelected(page == 1);
        btnNext.setSelected(page == count);
        // Shows the position before the topic, e.g. "3/20、" for question 3 of 20.
        tvQuestion.setText("　　　　" + page + "/" + count + "、" + dataBean.getTopic());
        mAdapter.setNewData(dataBean.getOption());
        picAdapter.setNewData(dataBean.getPic());
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice and true/false questions keep one selection; multiple choice
                // toggles each tapped option.
                if (type != 1) {
                    mAdapter.setSelectOnly(position);
                } else {
                    mAdapter.setSelect(position);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (btnBack.isSelected()) {
                    return;
                }
                // Back does not store the current selection; only Next and postCommit write to
                // commitList. Any page above 1 was reached through Next, so list already holds
                // page-1.
                page--;
                dataBean = list.get(page - 1);
                KLog.e("上一题===" + page);
                setData();
                break;
            case R.id.btn_next:
                // No question has loaded yet (or its request failed): nothing to answer.
                if (dataBean == null) {
                    return;
                }
                // A new question is appended together with its answer; a revisited one has its
                // answer overwritten at index page-1.
                if (page > list.size()) {
                    list.add(dataBean);
                    commitList.add(new MnksCommitBean(dataBean.getId(), mAdapter.getAnswerStr(), mAdapter.isTure(answerNum) ? 1 : 0));
                } else {
                    commitList.set(page-1, new MnksCommitBean(dataBean.getId(), mAdapter.getAnswerStr(), mAdapter.isTure(answerNum) ? 1 : 0));
                }
                // Each answer is also sent on its own, with titype 2 and isno as the correct flag;
                // the reply is not read.
                OkGo.<String>post("http://school.example/index.php/api/tiku/ctin")
                        .tag(this)
                        .params("uid", uid)
                        .params("titype", 2)
                        .params("tid", dataBean.getId())
                        .params("isno", mAdapter.isTure(answerNum) ? 1 : 0)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // onFinish runs after the request succeeds or fails, so moving
                                // forward never depends on this reply.
                                if (btnNext.isSelected()) {
                                    commitSj();
                                    return;
                                }
                                KLog.e("下一题===" + page);
                                // Example: with page 3 just appended, list.size() is 3 and count
                                // is 10, so page becomes 4 and is fetched; then 4 < 3 is false.
                                // When revisiting page 2 with 5 cached, only the second branch
                                // runs and shows the cached page 3.
                                if (page == list.size() && page < count) {
                                    page++;
                                    getDetail();
                                }
                                if (page < list.size()) {
                                    page++;
                                    dataBean = list.get(page - 1);
                                    setData();
                                }
                            }
                        });
                break;
        }
    }

    @OnClick({R.id.title_finish, R.id.title_tv_r})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                // During an online exam, the title back button opens the submit dialog instead of
                // leaving.
                if (isOnline) {
                    commitSj();
                } else {
                    finish();
                }
                break;
            case R.id.title_tv_r:
                commitSj();
                break;
        }
    }

    private void commitSj() {
        // Choice 0 submits; choice -1 submits only after time is up and otherwise just closes the
        // dialog. The dialog cannot be cancelled.
        AlertViewFactory.getInstance().getCommitSjAlert(this, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    postCommit();
                } else if (position == -1) {
                    if (!isIng) {
                        postCommit();
                    } else {
                        AlertViewFactory.getInstance().getAlertView().dismiss();
                    }
                }
            }
        }).setCancelable(false).show();
    }

    private void postCommit() {
        // dataBean is null when the first question never loaded: nothing was answered.
        if (page > list.size() && dataBean != null) {
            list.add(dataBean);
            commitList.add(new MnksCommitBean(dataBean.getId(), mAdapter.getAnswerStr(), mAdapter.isTure(answerNum) ? 1 : 0));
        } else if (page <= list.size()) {
            // The current question is already cached, so its answer at index page-1 is replaced
            // with the latest selection.
            commitList.set(page - 1, new MnksCommitBean(dataBean.getId(), mAdapter.getAnswerStr(), mAdapter.isTure(answerNum) ? 1 : 0));
        }
        KLog.e(new Gson().toJson(commitList));
        OkGo.<String>post("http://school.example/index.php/api/mnks/tjks")
                .tag(this)
                .params("uid", uid)
                .params("sjid", sjid)
                .params("type", isOnline ? "2" : "1")
                .params("text", new Gson().toJson(commitList))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MnksResultBean bean = JsonUtil.parseJsonToBean(response.body(), MnksResultBean.class);
                        if (bean.getCode().equals("0")) {
                            // The result data, the exam length in minutes as text, and the online
                            // flag are passed on to the waiting screen.
                            MnksWaitActivity.start(mContext, bean.getData(),time + "", isOnline);
                            finish();
                        } else if (bean.getCode().equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // An online exam still running asks to submit; once time is up, Back leaves normally.
        if (isOnline && isIng) {
            commitSj();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any later onFinish from submitting after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Being an inner class lets it clear `isIng` and call postCommit on this activity.
     */
    public class TimeCount extends CountDownTimer {
        private TextView view;

        public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
            super(millisInFuture, countDownInterval);
            this.view = view;
        }

        @Override
        public void onFinish() {//计时完成时触发
            view.setText("考试结束");
            isIng = false;
            // When time is up, the answers are submitted straight away, without the dialog.
            postCommit();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds are left: 90,500 ms becomes 90 seconds.
            view.setText("倒计时：" + TimeUtils.convertSecToTimeString(millisUntilFinished / 1000));
        }
    }
}
