package com.dralero.schooleducation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.FiveFragment;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.ui.home.BannerDetailActivity;
import com.dralero.schooleducation.ui.home.XwzxActivity;
import com.dralero.schooleducation.ui.home.XwzxDetailActivity;
import com.dralero.schooleducation.ui.kc.KcVideoDetailActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.my.AboutUsActivity;
import com.dralero.schooleducation.ui.new1.IDQueryActivity;
import com.dralero.schooleducation.ui.new1.IdDetailActivity;
import com.dralero.schooleducation.ui.new1.RealNameConfirmActivity;
import com.dralero.schooleducation.ui.splash.GuideActivity;
import com.dralero.schooleducation.ui.splash.Splash2Activity;
import com.dralero.schooleducation.ui.tk.LnztListActivity;
import com.dralero.schooleducation.ui.tk.mnks.MnksListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** Guide and ad splash, main screen, home feed, banner and category taps, news; the ID query. */
public class HomeTest extends AppTest {
    @Test
    public void theGuideShowsTheStartPicturesAndTheAdSplashEnters() {
        GuideActivity guide = launch(GuideActivity.class);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) guide.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals(backend().origin() + "/files/guide3.png", pages.getItem(2).getArguments().getString("pic"));
        // No login() has run yet, so the guide's enter button has to lead to LoginActivity.
        click(guide.findViewById(R.id.tv_in));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // After login the ad splash's enter button must start MainActivity and finish the splash,
        // so back cannot return to it.
        login();
        Splash2Activity splash = (Splash2Activity) launch(new Intent(RuntimeEnvironment.getApplication(), Splash2Activity.class)
                .putExtra("pic", backend().origin() + "/files/ad.png"));
        click(splash.findViewById(R.id.tv_in));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMainScreenSwitchesTabsShowsTheNoticeAndExitsOnASecondBack() {
        login();
        MainActivity main = launch(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.radio_group);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("平台公告"));
        click(tabs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // The first back only toasts the exit hint and leaves the activity running. The second
        // back finishes it.
        main.onBackPressed();
        assertEquals("再次点击退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRejectedRealNameIsShownOnTheMainScreenAndLeadsToResubmit() {
        // The announcement setting is removed so that dialog() returns the rejected real-name
        // dialog and not the notice.
        backend().store().settings().remove("announcement");
        // A new real_names row for uid 1 reuses the name and id_code of the first stored row, with
        // status "0". Resubmitting from its dialog starts RealNameConfirmActivity with closeDialog
        // set to true.
        JsonObject rejected = Store.pick(backend().store().table("real_names").get(0).getAsJsonObject(), "name", "id_code");
        rejected.addProperty("uid", "1");
        rejected.addProperty("status", "0");
        backend().store().insert("real_names", rejected);
        login();
        launch(MainActivity.class);
        tap(dialog(), "重新提交");
        Intent next = started();
        assertEquals(RealNameConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("closeDialog", false));
    }

    @Test
    public void withTheShopHiddenTheTabsStillMatchThePages() {
        // With hid_shop set to 1, tab 3 is GONE, but tab 4 must still select the FiveFragment
        // page. Tab index and page index stay equal even with a tab hidden.
        backend().store().settings().addProperty("hid_shop", 1);
        View one = tab("1", 0);
        MainActivity main = (MainActivity) one.getContext();
        RadioGroup tabs = main.findViewById(R.id.radio_group);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(View.GONE, tabs.getChildAt(3).getVisibility());
        click(tabs.getChildAt(4));
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof FiveFragment);
        assertTrue(tabs.getChildAt(4).isSelected());

        // The home grid drops the 商城 entry, and its 课程中心 entry moves the pager to page 1 and moves
        // the selection from tab 4 to tab 1.
        assertFalse(texts(one).contains("商城"));
        tap(one, "课程中心");
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(4).isSelected());
    }

    @Test
    public void theHomeFeedShowsBannersCategoriesAndPagedNews() {
        View one = tab("1", 0);
        MainActivity main = (MainActivity) one.getContext();
        assertEquals(4, ((ViewPager) ((ViewGroup) one.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(texts(one).contains("题库练习|课程中心|历年真题|模拟考试|在线考试|商城|身份证查询|关于我们"));
        // iv_msg stays selected while user 1 has unread messages.
        assertTrue(one.findViewById(R.id.iv_msg).isSelected());
        // The first page gives 10 rows and one loadMore adds the remaining 3, for 13. A further
        // loadMore only toasts 没有更多数据了.
        assertEquals(10, rows(main));
        loadMore(main);
        assertEquals(13, rows(main));
        loadMore(main);
        assertEquals("没有更多数据了", toast());

        // every message read: the bell's dot goes on the next refresh
        JsonArray read = new JsonArray();
        backend().store().table("messages").forEach(m -> read.add(m.getAsJsonObject().get("id")));
        backend().store().user("1").add("readmsg", read);
        refresh(main);
        assertFalse(one.findViewById(R.id.iv_msg).isSelected());
        // refresh(main) reloads from the first page, so the list drops back to 10 rows.
        assertEquals(10, rows(main));

        // Row 1 opens news 202, while the iv_gg picture opens XwzxDetailActivity for news 201.
        click(row(main, 1));
        assertEquals("202", started().getStringExtra("id"));
        click(one.findViewById(R.id.iv_gg));
        Intent picture = started();
        assertEquals(XwzxDetailActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("201", picture.getStringExtra("id"));
    }

    @Test
    public void bannerTapsOpenTheDetailOrTheCourse() {
        View one = tab("1", 0);
        ViewGroup pages = (ViewGroup) ((ViewGroup) one.findViewById(R.id.banner)).getChildAt(0);
        // Banner page 0 opens BannerDetailActivity with its title, date and HTML body. Page 1
        // links to a course and starts KcVideoDetailActivity with detail_id 101.
        click(pages.getChildAt(0));
        BannerDetailActivity detail = (BannerDetailActivity) follow();
        assertTrue(texts(detail).contains("2024年春季招生简章|2024-03-01"));
        assertTrue(html(detail).contains("<p>春季班现已开放报名，报名即送全套电子讲义。</p>"));
        click(pages.getChildAt(1));
        Intent course = started();
        assertEquals(KcVideoDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("detail_id"));
    }

    @Test
    public void examCategoriesAskANonVipUserToBuyACourse() {
        // User 1 is expected to have no VIP. Each exam entry only shows the buy-course dialog and
        // starts nothing.
        View one = tab("1", 0);
        ViewPager pager = one.getRootView().findViewById(R.id.view_pager);
        for (String exam : new String[]{"历年真题", "模拟考试", "在线考试"}) {
            tap(one, exam);
            assertTrue(texts(dialog().getWindow().getDecorView()).contains("请先购买课程\n解锁题库"));
            assertNull(started());
        }
        // 去购买课程 moves the pager to the course page, 1. 题库练习 and 商城 select pages 2 and 3.
        tap(dialog(), "去购买课程");
        assertEquals(1, pager.getCurrentItem());
        tap(one, "题库练习");
        assertEquals(2, pager.getCurrentItem());
        tap(one, "商城");
        assertEquals(3, pager.getCurrentItem());
        tap(one, "身份证查询");
        assertEquals(IDQueryActivity.class.getName(), started().getComponent().getClassName());
        tap(one, "关于我们");
        AboutUsActivity about = (AboutUsActivity) follow();
        assertTrue(texts(about).contains("关于我们"));
        assertTrue(html(about).contains("学海教育是一家专注职业技能培训的在线教育平台"));
    }

    @Test
    public void aVipUserOpensThePastPapersAndTheMockAndOnlineExams() {
        // Storage permission is granted before user 2, who is expected to be a VIP, opens the home
        // tab.
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View one = tab("2", 0);
        tap(one, "历年真题");
        assertEquals(LnztListActivity.class.getName(), started().getComponent().getClassName());
        tap(one, "模拟考试");
        Intent mock = started();
        assertEquals(MnksListActivity.class.getName(), mock.getComponent().getClassName());
        // The getBooleanExtra defaults are the opposite of the expected values, so a missing
        // isOnline extra would fail both checks.
        assertFalse(mock.getBooleanExtra("isOnline", true));
        tap(one, "在线考试");
        assertTrue(started().getBooleanExtra("isOnline", false));
    }

    @Test
    public void theNewsListPagesAndOpensAnItem() {
        click(tab("1", 0).findViewById(R.id.ll_xwzx));
        XwzxActivity news = (XwzxActivity) follow();
        // The first news row shows a view count of 100.
        assertTrue(texts(news).contains("新闻资讯|消防设施操作员职业技能等级认定工作启动|消防设施操作员职业技能等级认定工作启动，详情请点击查看。|时间：2024-03-28|100"));
        // As on the home feed, the list holds 10 rows, then 13 after one loadMore, and a second
        // loadMore toasts that there is no more data.
        loadMore(news);
        assertEquals(13, rows(news));
        loadMore(news);
        assertEquals("没有更多数据了", toast());

        click(row(news, 0));
        XwzxDetailActivity detail = (XwzxDetailActivity) follow();
        assertTrue(texts(detail).contains("新闻详情|消防设施操作员职业技能等级认定工作启动|2024-03-28"));
        assertTrue(html(detail).contains("<p>消防设施操作员职业技能等级认定工作启动。</p>"));
        assertEquals("101", Store.str(backend().store().find("news", "id", "201"), "count"));
    }

    @Test
    public void theIdQueryChecksItsFieldsAndShowsThatPersonsCertificate() {
        login();
        IDQueryActivity query = launch(IDQueryActivity.class);
        // With both fields empty, the name is checked first and nothing is started.
        click(query.findViewById(R.id.btn_sure));
        assertEquals("请输入姓名", toast());
        type(query, R.id.et_name, "王小明");
        // This number differs from the accepted one only in its last character. The screen rejects
        // it with 请输入有效的身份证号 and starts nothing.
        type(query, R.id.et_no, "110105194912310021");
        click(query.findViewById(R.id.btn_sure));
        assertEquals("请输入有效的身份证号", toast());
        assertNull(started());
        type(query, R.id.et_no, "11010519491231002X");
        click(query.findViewById(R.id.btn_sure));
        IdDetailActivity certificate = (IdDetailActivity) follow();
        // The certificate WebView's URL carries the name, encoded with Uri.encode, and the ID
        // number as path segments after /mnks/zscx.
        assertTrue(shadowOf((WebView) certificate.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("/mnks/zscx/name/" + Uri.encode("王小明") + "/id_code/11010519491231002X"));
    }
}
