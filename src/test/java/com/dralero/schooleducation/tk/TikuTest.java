/*
 * The question bank under Robolectric against the backend stand-in: the tab's cards
 * behind the VIP flag, chapter practice, wrong questions, past papers, mock and online exams.
 */
package com.dralero.schooleducation.tk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.new1.IdDetailActivity;
import com.dralero.schooleducation.ui.tk.LnztListActivity;
import com.dralero.schooleducation.ui.tk.ct.CtlxListActivity;
import com.dralero.schooleducation.ui.tk.mnks.MnksActivity;
import com.dralero.schooleducation.ui.tk.mnks.MnksListActivity;
import com.dralero.schooleducation.ui.tk.mnks.MnksWaitActivity;
import com.dralero.schooleducation.ui.tk.zjlx.ZjlxList0Activity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/**
 * User "1" sees the question bank without VIP and user "2" with it. Several tests edit the store
 * directly or point the okgo.server property at an unreachable port to force a network failure.
 */
public class TikuTest extends AppTest {

    @Test
    public void questionBankCardsOpenOnlyForVip() {
        View tk = tab("1", 2);
        click(tk.findViewById(R.id.card_mnks));
        // Without VIP the mock exam card shows a purchase dialog and starts no screen.
        has(texts(dialog().getWindow().getDecorView()), "请先购买课程\n解锁题库");
        assertNull(started());

        tk = tab("2", 2);
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] cards = {R.id.card_zjlx, R.id.card_lnzt, R.id.card_mnks, R.id.card_ctlx};
        Class<?>[] screens = {ZjlxList0Activity.class, LnztListActivity.class, MnksListActivity.class, CtlxListActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // Each tap waits a second first, the same pause open uses.
            idle(Duration.ofSeconds(1));
            click(tk.findViewById(cards[i]));
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void chapterPracticeRecordsWrongAnswersForWrongQuestions() {
        // User 2's wrong-question records are cleared so that only this practice adds to them.
        for (JsonObject w : backend().store().where("wrong", "uid", "2")) {
            backend().store().remove("wrong", w);
        }
        View tk = tab("2", 2);
        Activity courses = open(tk, R.id.card_zjlx);
        has(texts(courses), "章节练习|消防设施操作员（初级）|消防设施操作员（中级）");
        tap(courses, "消防设施操作员（初级）");
        Activity chapters = follow();
        // Each chapter row shows its question count.
        has(texts(chapters), "第1章 消防基础知识|6题|第2章 燃烧与火灾|2题");
        idle(Duration.ofSeconds(1));
        tap(chapters, "第1章 消防基础知识");
        Activity practice = follow();
        View answer = ((FragmentActivity) practice).getSupportFragmentManager().getFragments().get(0).getView();
        // The full-width spaces are part of the question text as rendered.
        has(texts(answer), "　　　　1/6、发现火灾后，应立即拨打的火警电话是？|单选题");
        assertEquals(View.GONE, answer.findViewById(R.id.ll_answer).getVisibility());
        // Picking 110 reveals the answer panel and records question 5001 as wrong.
        tap(answer, "110");
        assertEquals(View.VISIBLE, answer.findViewById(R.id.ll_answer).getVisibility());
        click(answer.findViewById(R.id.btn_next));
        has(texts(answer), "　　　　2/6、燃烧必须同时具备的条件有？|多选题");
        // All three correct options are picked for the multiple-choice question, so nothing is
        // recorded for it.
        tap(answer, "可燃物");
        tap(answer, "助燃物");
        tap(answer, "引火源");
        click(answer.findViewById(R.id.btn_next));
        has(texts(answer), "　　　　3/6、使用灭火器时应站在火源的下风方向。|判断题");
        click(answer.findViewById(R.id.btn_back));
        has(texts(answer), "　　　　2/6、");
        List<String> wrong = new ArrayList<>();
        backend().store().where("wrong", "uid", "2").forEach(w -> wrong.add(Store.str(w, "tid") + "/" + Store.str(w, "titype")));
        // Only question 5001 with type 1 was recorded, which shows the correct multiple choice
        // added no record.
        assertEquals("[5001/1]", wrong.toString());

        tap(practice, "背题模式");
        // The second fragment holds the recite mode and starts again at question 1.
        View recite = ((FragmentActivity) practice).getSupportFragmentManager().getFragments().get(1).getView();
        has(texts(recite), "　　　　1/6、发现火灾后");

        Activity list = open(tk, R.id.card_ctlx);
        // The wrong list shows question 1 and leaves out the one answered correctly.
        has(texts(list), "错题练习|发现火灾后，应立即拨打的火警电话是？");
        assertFalse(texts(list).contains("燃烧必须"));
    }

    @Test
    public void chapterListsAskAFailedPageAgainAndPracticeWaitsForItsQuestion() {
        login();
        Activity courses = launch(ZjlxList0Activity.class);
        // The course list ends with 11 rows after the retry.
        failThenLoadMore(courses, "消防设施操作员（初级）", 11);
        tap(courses, "消防设施操作员（初级）");
        Activity chapters = follow();
        failThenLoadMore(chapters, "第1章 消防基础知识", 11);

        idle(Duration.ofSeconds(1));
        tap(chapters, "第1章 消防基础知识");
        // The server is made unreachable before the practice opens, so its question fetch fails
        // and moving on leaves the question text empty.
        System.setProperty("okgo.server", "http://127.0.0.1:1");
        Activity practice = follow();
        View answer = ((FragmentActivity) practice).getSupportFragmentManager().getFragments().get(0).getView();
        click(answer.findViewById(R.id.btn_next));
        assertEquals("", ((TextView) answer.findViewById(R.id.tv_question)).getText().toString());
    }

    /** A load-more that fails on the network keeps the list; the next one brings the same page. */
    private void failThenLoadMore(Activity list, String shown, int all) {
        System.setProperty("okgo.server", "http://127.0.0.1:1");
        loadMore(list);
        has(texts(list), shown);
        System.setProperty("okgo.server", backend().origin());
        loadMore(list);
        assertEquals(all, rows(list));
    }

    @Test
    public void wrongQuestionsPageByIdsAndExplanations() {
        View tk = tab("2", 2);
        Activity list = open(tk, R.id.card_ctlx);
        // Each wrong-question row shows its recorded time.
        has(texts(list), "错题练习|发现火灾后，应立即拨打的火警电话是？|2024-03-20 20:00|燃烧必须同时具备的条件有？");
        tap(list, "发现火灾后，应立即拨打的火警电话是？");
        Activity detail = follow();
        // Positions count across all 11 wrong questions, and each shows its own wrong time.
        has(texts(detail), "错题时间：2024-03-20 20:00|　　　　1/11、发现火灾后，应立即拨打的火警电话是？|单选题");
        tap(detail, "120");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_answer).getVisibility());
        click(detail.findViewById(R.id.btn_next));
        has(texts(detail), "错题时间：2024-03-19 20:03|　　　　2/11、燃烧必须同时具备的条件有？|多选题");
        click(detail.findViewById(R.id.btn_back));
        has(texts(detail), "　　　　1/11、发现火灾后");

        // The explanation entry is found from the tab's root view.
        click(tk.getRootView().findViewById(R.id.tv_ctjx));
        Activity explain = follow();
        has(texts(explain), "　　　　1/11、发现火灾后，应立即拨打的火警电话是？|单选题");
        click(explain.findViewById(R.id.btn_next));
        has(texts(explain), "　　　　2/11、燃烧必须");
    }

    @Test
    public void pastPaperDownloadsThenOpensAndAFailedOneSaysSo() {
        // Paper 702 is pointed at a .doc path, and its download later ends in 出错.
        backend().store().find("papers", "id", "702").addProperty("file", "/files/lnzt702.doc");
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity papers = open(tab("2", 2), R.id.card_lnzt);
        has(texts(papers), "历年真题|2023年消防设施操作员（初级）真题|上传时间：2024-01-15|大小：0.8MB|下载");
        tap(papers, "下载");
        // The paper is saved in the app's external Downloads folder under its title joined to a
        // file name.
        File file = new File(papers.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "2023年消防设施操作员（初级）真题_lnzt701.pdf");
        assertTrue(file.length() > 0);
        // After the download finishes, the row's label turns from 下载 to 查看.
        has(texts(papers), "大小：0.8MB|查看|2023年消防设施操作员（中级）真题");
        tap(papers, "查看");
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Opening the download asks for a viewer of type application/pdf.
        assertEquals("application/pdf", open.getType());

        tap(papers, "下载");
        has(texts(papers), "大小：1.1MB|出错");

        // The row of a running download is recycled for another paper: that paper's label stays.
        RecyclerView list = papers.findViewById(R.id.recyclerView);
        TextView down = row(papers, 2).findViewById(R.id.tv_down);
        down.performClick();
        // Row 2 is rebound to position 3 while its download runs, and it must show position 3's
        // label.
        list.getAdapter().bindViewHolder(list.findContainingViewHolder(down), 3);
        settle();
        assertEquals("下载", down.getText().toString());
    }

    @Test
    public void mockExamSubmitsAndShowsResultReviewAndWrongAnswers() {
        Activity list = open(tab("2", 2), R.id.card_mnks);
        has(texts(list), "模拟考试|模拟考试（一）|模拟考试（二）");
        // The list pages to 11 rows.
        loadMore(list);
        assertEquals(11, rows(list));
        tap(list, "模拟考试（一）");
        Activity exam = follow();
        has(texts(exam), "倒计时：");
        has(texts(exam), "　　　　1/5、发现火灾后，应立即拨打的火警电话是？|单选题");
        // One entry per question, with null skipping question 4. The result is 3 right and 2
        // wrong, and the stored row records sjid 601, type 1 and pass 1.
        choose(exam, "119", "黄色", "安全第一、预防为主、综合治理", null, "2米");
        Activity result = submit();
        has(texts(result), "3|答对题数|做错2题");
        JsonObject row = last("exam_results", "2");
        assertEquals("601|1|3|2|1", Store.str(row, "sjid") + "|" + Store.str(row, "type") + "|" + Store.str(row, "ddcount")
                + "|" + Store.str(row, "ctcount") + "|" + Store.str(row, "pass"));

        click(result.findViewById(R.id.rl_hgsj));
        Activity review = follow();
        has(texts(review), "回顾试卷|　　　　1/5、发现火灾后，应立即拨打的火警电话是？|单选题");
        click(result.findViewById(R.id.rl_cuo));
        Activity errors = follow();
        has(texts(errors), "查看错题|　　　　1/2、安全色中表示“禁止、停止”含义的颜色是？|单选题");
        View pick = find(errors.getWindow().getDecorView(), "黄色");
        // The review of errors marks the option the user picked, 黄色, as selected.
        assertTrue(((View) pick.getParent()).findViewById(R.id.iv_dui_cuo).isSelected());
        click(errors.findViewById(R.id.btn_next));
        // The second wrong question is compared with the topic read from the store.
        has(texts(errors), "　　　　2/2、" + Store.str(backend().store().find("questions", "id", "5010"), "topic"));
        click(result.findViewById(R.id.rl_cxks));
        // Retaking starts the exam again with sjid 601.
        assertEquals("601", started().getStringExtra("sjid"));
    }

    @Test
    public void onlineExamPassOpensCertificateAndFailRetakes() {
        tap(tab("2", 0), "在线考试");
        Activity list = follow();
        has(texts(list), "在线考试|消防设施操作员（初级）在线考试");
        tap(list, "消防设施操作员（初级）在线考试");
        Activity exam = follow();
        // All five answers are correct, so the score is 100 and the certificate opens.
        choose(exam, "119", "红色", "安全第一、预防为主、综合治理", "切断电源", "2米");
        Activity result = submit();
        has(texts(result), "100|考试得分|考试通过，请查看证书");
        click(result.findViewById(R.id.btn_online_sure));
        Activity cert = follow();
        assertEquals(IdDetailActivity.class, cert.getClass());
        // The certificate page URL ends with the user id 2 and exam 621.
        assertTrue(shadowOf((WebView) cert.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("/mnks/zsinfo/uid/2/zxks_id/621"));

        tap(list, "消防设施操作员（初级）在线考试");
        exam = follow();
        // Back on an unanswered exam brings up the submit dialog. Submitting scores 0 and stores
        // pass 0.
        exam.onBackPressed();
        settle();
        Activity failed = submit();
        has(texts(failed), "0|考试得分|考试失败，请重新考试");
        assertEquals("0", Store.str(last("exam_results", "2"), "pass"));
        click(failed.findViewById(R.id.btn_online_sure));
        // After a failed exam, the button starts the exam again.
        assertEquals(MnksActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void examTimerEndSubmitsWhatWasAnswered() {
        login();
        // The time extra "1" gives the exam one minute.
        Activity exam = launch(new Intent(RuntimeEnvironment.getApplication(), MnksActivity.class)
                .putExtra("sjid", "601").putExtra("time", "1"));
        // 110 is replaced by 119 after moving away and back, so question 1 counts once as right
        // and the 4 unanswered count as wrong, giving ddcount 1 and ctcount 4.
        tap(exam, "110");
        click(exam.findViewById(R.id.btn_next));
        click(exam.findViewById(R.id.btn_back));
        tap(exam, "119");
        // Letting the minute run out submits the exam without the dialog.
        idle(Duration.ofMinutes(1));
        settle();
        has(texts(exam), "考试结束");
        JsonObject row = last("exam_results", "1");
        assertEquals("1|4", Store.str(row, "ddcount") + "|" + Store.str(row, "ctcount"));
        assertEquals(MnksWaitActivity.class, follow().getClass());
    }

    @Test
    public void examWithAGoneSessionSendsToLogin() {
        // User 99 is not in the store, so loading the exam ends the session and starts login.
        SharePrefUtils.saveUserId("99");
        launch(new Intent(RuntimeEnvironment.getApplication(), MnksActivity.class).putExtra("sjid", "601").putExtra("time", "30"));
        assertEquals("登录已失效", toast());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Taps a card of the tab (past the double-tap guard) and shows the screen it opens. */
    private Activity open(View tab, int card) {
        idle(Duration.ofSeconds(1));
        click(tab.findViewById(card));
        return follow();
    }

    /** Picks the options of each question (comma-separated; null picks nothing), then Next. */
    private void choose(Activity exam, String... picks) {
        for (String pick : picks) {
            if (pick != null) {
                for (String option : pick.split(",")) {
                    tap(exam, option);
                }
            }
            click(exam.findViewById(R.id.btn_next));
        }
    }

    /** Confirms the submit dialog ("交卷"), waits out the wait screen and shows the result. */
    private Activity submit() {
        tap(dialog(), "交卷");
        Activity wait = follow();
        assertEquals(MnksWaitActivity.class, wait.getClass());
        idle(Duration.ofSeconds(3));
        return follow();
    }

    /**
     * The full text is passed as the message so a failed match prints it.
     */
    private static void has(String texts, String part) {
        assertTrue(texts, texts.contains(part));
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
