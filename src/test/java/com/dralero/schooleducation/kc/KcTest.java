/*
 * The course tab, the course video (trial limit, progress, PDF), buying a course
 * (free order, Alipay, WeChat, offline voucher), course orders, my courses, watch history and
 * my cache, run from where a user starts them against the backend stand-in.
 */
package com.dralero.schooleducation.kc;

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
import android.view.ViewGroup;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.kc.KcVideoDetailActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.my.GklsActivity;
import com.dralero.schooleducation.ui.new1.RealNameConfirmActivity;
import com.dralero.schooleducation.ui.order.KcOrderActivity;
import com.dralero.schooleducation.ui.shop.KcConfirmActivity;
import com.dralero.schooleducation.ui.shop.KcDetailActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.SampleVideo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import backend.Store;

public class KcTest extends AppTest {
    @Test
    public void courseTabListsTheCategoryAndOpensACourseOrAChapter() {
        // Tab 1 for user 1 lists the category names and each course with its chapter titles.
        View tab = tab("1", 1);
        assertTrue(texts(tab), texts(tab).contains("消防培训|安全员|特种作业"));
        assertTrue(texts(tab).contains("消防基础入门（免费体验）|第1节 课程导学|第2节 核心知识讲解"));
        // Tapping a course title opens its video on chapter 1. The rl_right tile in the same row
        // opens chapter 2.
        tap(tab, "消防设施操作员（初级）精讲");
        Activity video = follow();
        assertTrue(texts(video).contains("消防设施操作员（初级）精讲"));
        assertEquals("第1节 课程导学", text(video, R.id.tv_kc_name));
        click(((ViewGroup) find(tab, "消防设施操作员（初级）精讲").getParent()).findViewById(R.id.rl_right));
        assertEquals("第2节 核心知识讲解", text(follow(), R.id.tv_kc_name));

        // a course left with one chapter: its recycled row shows no second tile of another course
        JsonArray chapters = backend().store().find("courses", "id", "101").getAsJsonArray("splist");
        // The higher index is removed first so the lower one does not shift. Chapters [0, 1, 2]
        // become [0, 1] and then [0], leaving only 第1节.
        chapters.remove(2);
        chapters.remove(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        // After the refresh, the recycled row must show only its own course title and one chapter
        // tile.
        assertEquals("消防基础入门（免费体验）|第1节 课程导学", texts((View) find(tab, "消防基础入门（免费体验）").getParent()));
    }

    @Test
    public void boughtCourseResumesSavesProgressOpensThePdfAndReleasesThePlayer() throws Exception {
        // The trial limit is set to 60 s, but uid 2 has bought course 102, so after 11 s the
        // rl_try_time overlay must be GONE.
        SharePrefUtils.saveTryTime(60);
        SharePrefUtils.saveUserId("2");
        ActivityController<KcVideoDetailActivity> controller = Robolectric.buildActivity(KcVideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KcVideoDetailActivity.class)
                        .putExtra("detail_id", "102").putExtra("times", -1)).setup();
        settle();
        KcVideoDetailActivity video = controller.get();
        SampleVideo player = video.findViewById(R.id.video_player);
        assertTrue(player.getCurrentPositionWhenPlaying() >= 120000);
        play(11);
        assertEquals(View.GONE, video.findViewById(R.id.rl_try_time).getVisibility());
        // The player reports progress while it plays. The record for cid 1021 passes its starting
        // point, and the newest history row for uid 2 shows 21%.
        assertTrue(record("1021").get("vals").getAsInt() > 120000);
        assertEquals("21%", Store.str(last("history", "2"), "jindu"));
        // back in fullscreen only leaves fullscreen: progress is still recorded
        int vals = record("1021").get("vals").getAsInt();
        click(player.getFullscreenButton());
        video.onBackPressed();
        assertFalse(video.isFinishing());
        // After leaving fullscreen, another 11 s of play must raise the stored value above the one
        // read before the fullscreen round trip.
        play(11);
        assertTrue(record("1021").get("vals").getAsInt() > vals);

        // Tapping list row 1 switches the player to chapter 2.
        click(row(video, 1));
        assertEquals("第2节 核心知识讲解", text(video, R.id.tv_kc_name));
        // back from another app: the reload stays on the video picked
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("第2节 核心知识讲解", text(video, R.id.tv_kc_name));
        // Both storage permissions are granted so the PDF download does not stop at a permission
        // request.
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The first tap asks for confirmation, and after 确定 the PDF is saved in the app's
        // downloads directory as "<chapter title>_kc<id>.pdf". The label then reads 查看, and the
        // next tap starts an ACTION_VIEW intent for that file.
        click(video.findViewById(R.id.tv_down));
        tap(dialog(), "确定");
        assertEquals("查看", text(video, R.id.tv_down));
        assertTrue(new File(video.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "第2节 核心知识讲解_kc1022.pdf").length() > 0);
        click(video.findViewById(R.id.tv_down));
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("第2节 核心知识讲解_kc1022.pdf", open.getData().getLastPathSegment());

        // After destroy, the player reports a duration of 0.
        controller.pause().stop().destroy();
        assertEquals(0, player.getDuration());
    }

    @Test
    public void aSavedVideoMissingFromTheListStillLetsTheBuyerLeave() {
        SharePrefUtils.saveUserId("2");
        // spId 9999 matches no chapter in the list, and back must still finish the screen.
        Activity video = launch(new Intent(RuntimeEnvironment.getApplication(), KcVideoDetailActivity.class)
                .putExtra("detail_id", "102").putExtra("spId", "9999").putExtra("times", 0));
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void trialStopsACourseNotBoughtUntilAFreeOrderBuysIt() {
        SharePrefUtils.saveTryTime(60);
        KcVideoDetailActivity video = video("1", "101");
        assertEquals("免费", text(video, R.id.tv_money));
        // Uid 1 has not bought course 101, so playback stops once the 60 s trial limit passes. Ten
        // more seconds leave the position unchanged.
        play(61);
        SampleVideo player = video.findViewById(R.id.video_player);
        int stopped = player.getCurrentPositionWhenPlaying();
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_try_time).getVisibility());
        play(10);
        assertEquals(stopped, player.getCurrentPositionWhenPlaying());
        // Other chapters and the PDF download are both refused with 请先购买课程 while the course is
        // unbought.
        click(row(video, 1));
        assertEquals("请先购买课程", toast());
        click(video.findViewById(R.id.tv_down));
        assertEquals("请先购买课程", toast());
        // Without real-name auth, the buy button starts RealNameConfirmActivity and finishes the
        // video screen.
        click(video.findViewById(R.id.btn_buy));
        assertEquals(RealNameConfirmActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(video.isFinishing());

        // With isAuth saved as true, the same button leads to the purchase confirm screen.
        SharePrefUtils.saveIsAuth(true);
        video = video("1", "101");
        play(61);
        click(video.findViewById(R.id.btn_buy));
        Activity confirm = follow();
        assertTrue(texts(confirm).contains("消防基础入门（免费体验）"));
        click(confirm.findViewById(R.id.btn_buy));
        assertEquals("成功", toast());
        assertEquals(View.GONE, video.findViewById(R.id.rl_try_time).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.btn_buy).getVisibility());
        play(70);
        assertTrue(((SampleVideo) video.findViewById(R.id.video_player)).getCurrentPositionWhenPlaying() > 60000);
        assertEquals(View.GONE, video.findViewById(R.id.rl_try_time).getVisibility());
        assertEquals(1, user().get("isvip").getAsInt());

        // The successful order also started the course order list, which shows the row as bought
        // at ¥0. Its detail button opens the congratulation text.
        Activity orders = follow();
        assertEquals(KcOrderActivity.class, orders.getClass());
        assertTrue(texts(orders).contains("已购买|消防基础入门（免费体验）|¥0"));
        click(row(orders, 0).findViewById(R.id.btn_detail));
        assertTrue(texts(follow()).contains("恭喜您购买消防基础入门（免费体验）课程成为会员"));
    }

    @Test
    public void pricedCourseEndsUnpaidOnlineAndAVoucherLeavesItWaiting() throws Exception {
        login();
        SharePrefUtils.saveIsAuth(true);
        Activity detail = launch(new Intent(RuntimeEnvironment.getApplication(), KcDetailActivity.class).putExtra("detail_id", "102"));
        // The priced course is shown at ¥299.00, and the confirm screen lists the offline
        // account's holder name.
        assertTrue(texts(detail).contains("消防设施操作员（初级）精讲|¥299.00"));
        click(detail.findViewById(R.id.btn_buy));
        KcConfirmActivity confirm = (KcConfirmActivity) follow();
        assertTrue(text(confirm, R.id.tv_ptzh).startsWith("户名：学海教育科技有限公司"));

        // The default payment choice reports its result later, so the test waits for 取消支付. WeChat
        // then fails at once with 支付失败.
        click(confirm.findViewById(R.id.btn_buy));
        awaitToast("取消支付");
        click(confirm.findViewById(R.id.tv_wx));
        click(confirm.findViewById(R.id.btn_buy));
        assertEquals("支付失败", toast());
        // Both attempts leave a payments row for uid 1, but neither creates a course order.
        assertEquals(2, backend().store().where("payments", "uid", "1").size());
        assertTrue(backend().store().where("kc_orders", "uid", "1").isEmpty());

        // The offline voucher path needs storage and camera permissions.
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(confirm.findViewById(R.id.tv_xx));
        click(confirm.findViewById(R.id.btn_buy));
        // The three bytes are handed back to the confirm screen as the voucher picture. The
        // resulting order has state "0" and a voucher path under /files/u.
        answer(confirm, new byte[]{1, 2, 3});
        assertEquals("成功", toast());
        JsonObject order = backend().store().where("kc_orders", "uid", "1").get(0);
        assertEquals("0", Store.str(order, "state"));
        assertTrue(Store.str(order, "pingz").startsWith("/files/u"));
        // A voucher order is still waiting, so the user does not become a VIP. Its detail shows
        // 等待卖家确认收款, and the video's buy button reads 等待确认.
        assertEquals(0, user().get("isvip").getAsInt());
        assertTrue(texts(follow()).contains("等待卖家确认收款|消防设施操作员（初级）精讲"));
        assertEquals("等待确认", text(video("1", "102"), R.id.btn_buy));
    }

    @Test
    public void courseOrdersPageByTabAndOpenTheirDetail() {
        // Uid 2's course orders show 10 rows on the first page and 12 after one loadMore.
        click(tab("2", 4).findViewById(R.id.tv_kcdd));
        Activity orders = follow();
        assertEquals(10, rows(orders));
        assertTrue(texts(orders).startsWith("课程订单|全部|待确认|已购买|2024-03-10 15:00:00|等待卖家确认收款|安全员C证考前精讲"));
        loadMore(orders);
        assertEquals(12, rows(orders));

        // The 待确认 tab filters down to one row, and its detail shows ll_wait instead of ll_success.
        // 已购买 lists 10 rows.
        tap(orders.findViewById(R.id.tabLayout), "待确认");
        assertEquals(1, rows(orders));
        click(row(orders, 0).findViewById(R.id.btn_detail));
        Activity detail = follow();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_wait).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_success).getVisibility());

        tap(orders.findViewById(R.id.tabLayout), "已购买");
        assertEquals(10, rows(orders));
        click(row(orders, 0).findViewById(R.id.btn_detail));
        assertTrue(texts(follow()).contains("恭喜您购买消防设施操作员（初级）精讲课程成为会员|订单编号：KC20240220901"));
    }

    @Test
    public void myCoursesAndCacheOpenWhatTheUserHas() throws Exception {
        View my = tab("2", 4);
        // My courses shows only the courses uid 2 bought, so 安全员C证考前精讲 is absent. Row 1 opens the
        // mid-level course's detail.
        click(my.findViewById(R.id.tv_wdkc));
        Activity ban = follow();
        assertTrue(texts(ban).contains("消防设施操作员（初级）精讲|消防设施操作员（中级）精讲"));
        assertFalse(texts(ban).contains("安全员C证考前精讲"));
        click(row(ban, 1));
        assertEquals("消防设施操作员（中级）精讲", text(follow(), R.id.tv_name));

        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(my.findViewById(R.id.tv_wdhc));
        Activity cache = follow();
        assertTrue(texts(cache).contains("暂无数据"));
        File dir = cache.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // A one-byte PDF written into the downloads directory appears in the cache list after
        // refresh. Tapping its row starts an intent whose last path segment is that file name.
        Files.write(new File(dir, "第1节 课程导学_kc1021.pdf").toPath(), new byte[]{'%'});
        refresh(cache);
        assertTrue(texts(cache).contains("第1节 课程导学_kc1021.pdf"));
        click(row(cache, 0));
        assertEquals("第1节 课程导学_kc1021.pdf", started().getData().getLastPathSegment());
    }

    @Test
    public void watchHistoryDeletesTheChosenRowsAndResumesOne() {
        click(tab("2", 4).findViewById(R.id.tv_gkls));
        GklsActivity gkls = (GklsActivity) follow();
        // Watch history shows 10 rows on the first page.
        assertEquals(10, rows(gkls));
        assertTrue(texts(gkls).contains("第1节 课程导学|观看至90%"));
        // Pointing okgo.server at an unreachable port makes this loadMore fail. Once the real
        // origin is restored, the test expects no retry text and expects the next loadMore to add
        // the 11th row.
        System.setProperty("okgo.server", "http://127.0.0.1:1");
        loadMore(gkls);
        System.setProperty("okgo.server", backend().origin());
        assertFalse(texts(gkls).contains("加载失败，点击重试"));
        loadMore(gkls);
        assertEquals(11, rows(gkls));
        // title_tv_r is tapped before any row's iv_select so that a row can be chosen.
        click(gkls.findViewById(R.id.title_tv_r));
        click(row(gkls, 0).findViewById(R.id.iv_select));
        click(gkls.findViewById(R.id.btn_del));
        assertEquals("删除成功", toast());
        // Deleting one of the 11 rows leaves 10 in the store, and history row 1111 is gone.
        assertEquals(10, history("2").size());
        assertNull(backend().store().find("history", "id", "1111"));

        click(row(gkls, 0));
        Intent resume = started();
        // The first row now resumes video 1111 at 195000 ms. spId names the video, not the history
        // row id.
        assertEquals("1111", resume.getStringExtra("spId"));
        assertEquals(195000, resume.getIntExtra("times", -1));

        // A row chosen before the list reloads with a newly watched one on top is no longer chosen.
        click(row(gkls, 0).findViewById(R.id.iv_select));
        // The copy without its id goes in as a new history row. With the row deleted earlier, the
        // store holds 10 + 1 = 11. Since the reload clears the earlier choice, this delete removes
        // nothing and the count stays 11.
        JsonObject watched = backend().store().find("history", "id", "1101").deepCopy();
        watched.remove("id");
        backend().store().insert("history", watched);
        refresh(gkls);
        assertFalse(row(gkls, 0).findViewById(R.id.iv_select).isSelected());
        click(gkls.findViewById(R.id.btn_del));
        assertEquals(11, history("2").size());
        // loadMore brings in the 11th row first, so select-all covers every stored row and the
        // delete empties uid 2's history.
        loadMore(gkls);
        click(gkls.findViewById(R.id.tv_all_select));
        click(gkls.findViewById(R.id.btn_del));
        assertTrue(history("2").isEmpty());
    }

    @Test
    public void aGoneSessionSendsToLogin() {
        // Uid 99 has no session, so the video screen toasts 登录已失效 and sends the user to login.
        // KcOrderActivity does the same.
        video("99", "102");
        assertEquals("登录已失效", toast());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        launch(KcOrderActivity.class);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Saves uid as the current user, then launches the video for course kcid with times -1, the
     * same value used above where playback resumes from the saved record.
     */
    private KcVideoDetailActivity video(String uid, String kcid) {
        SharePrefUtils.saveUserId(uid);
        return (KcVideoDetailActivity) launch(new Intent(RuntimeEnvironment.getApplication(), KcVideoDetailActivity.class)
                .putExtra("detail_id", kcid).putExtra("times", -1));
    }

    /** Lets the player run for the seconds given, with the requests it makes. */
    private void play(int seconds) {
        // Advances the main looper one second at a time and settles after each step. Requests the
        // player starts in one second are answered before the next second runs.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
    }

    private JsonObject record(String cid) {
        // Returns uid 2's first record whose cid matches. get() throws if there is none, so a
        // missing record fails the test.
        return backend().store().where("records", "uid", "2").stream().filter(r -> Store.str(r, "cid").equals(cid)).findFirst().get();
    }

    private List<JsonObject> history(String uid) {
        return backend().store().where("history", "uid", uid);
    }
}
