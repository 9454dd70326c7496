/*
 * Checks the my tab for user 2, the settings screen, the real-name verification form and the
 * online service page against the backend. The tab test walks a table of entries, tapping each one
 * by text or by view id and checking which activity it starts. filledIn prepares the real-name
 * form with a name, an ID number and three album photos, so both real-name tests start from the
 * same state and differ only in what they submit.
 */
package com.dralero.schooleducation.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.ChatActivity;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.ui.login.ForgetPswActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.my.GklsActivity;
import com.dralero.schooleducation.ui.my.MsgActivity;
import com.dralero.schooleducation.ui.my.MyBanActivity;
import com.dralero.schooleducation.ui.my.MyHcActivity;
import com.dralero.schooleducation.ui.my.PersonInfoActivity;
import com.dralero.schooleducation.ui.my.SettingActivity;
import com.dralero.schooleducation.ui.my.address.AddressListActivity;
import com.dralero.schooleducation.ui.new1.RealNameConfirmActivity;
import com.dralero.schooleducation.ui.order.KcOrderActivity;
import com.dralero.schooleducation.ui.order.MyOrderActivity;
import com.dralero.schooleducation.ui.tk.ct.CtjxActivity;
import com.dralero.schooleducation.ui.tk.ct.CtlxListActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import backend.Store;

/** The my tab, settings, real-name verification, online service. */
public class MyTabTest extends AppTest {
    @Test
    public void theMyTabShowsTheUserSavesItsFlagsAndOpensEveryEntry() {
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Loading the tab for user 2 also saves that user's VIP and verification flags to
        // preferences, which are checked next.
        View five = tab("2", 4);
        assertTrue(texts(five).contains("个人中心|学员小王"));
        assertTrue(SharePrefUtils.getIsVip() && SharePrefUtils.getIsAuth());
        // Each entry pairs a visible text, tapped with tap, or a view id, clicked directly, with
        // the activity class its tap must start. Each check reads the intent started by the tap
        // just before it.
        Object[][] entries = {{"实名认证", RealNameConfirmActivity.class}, {"我的课程", MyBanActivity.class},
                {"课程订单", KcOrderActivity.class}, {"我的订单", MyOrderActivity.class}, {"收货地址", AddressListActivity.class},
                {"我的缓存", MyHcActivity.class}, {"观看历史", GklsActivity.class}, {"我的错题", CtlxListActivity.class},
                {"错题解析", CtjxActivity.class}, {R.id.title_finish, SettingActivity.class}, {R.id.title_iv_r, MsgActivity.class},
                {R.id.iv_tx, PersonInfoActivity.class}};
        for (Object[] entry : entries) {
            if (entry[0] instanceof String) {
                tap(five, (String) entry[0]);
            } else {
                click(five.findViewById((Integer) entry[0]));
            }
            assertEquals(((Class<?>) entry[1]).getName(), started().getComponent().getClassName());
        }
        // The service entry first asks for confirmation in a dialog. Confirming starts a dial
        // intent with the shown number rather than placing a call.
        tap(five, "联系客服");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否拨打电话 400-800-1234 ？"));
        tap(dialog(), "确定");
        Intent call = started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void anUnknownUserOnTheMyTabIsSentToLogin() {
        // This is the same redirect as from the messages screen, here set off by loading the main
        // screen.
        SharePrefUtils.saveUserId("99");
        launch(MainActivity.class);
        assertEquals("登录已失效", toast());
        assertEquals("", SharePrefUtils.getUserId());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void settingsOpenTheirPagesAndLogOut() {
        login();
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.tv_about_us));
        assertTrue(html(follow()).contains("学海教育是一家专注职业技能培训的在线教育平台"));
        click(settings.findViewById(R.id.tv_privity));
        // The privacy and user-agreement entries pass their page as a "url" extra, so only the end
        // of the url's path is checked.
        assertTrue(started().getStringExtra("url").endsWith("/privacy/privacy.html"));
        click(settings.findViewById(R.id.tv_user));
        assertTrue(started().getStringExtra("url").endsWith("/privacy/user.html"));
        click(settings.findViewById(R.id.tv_modify_psw));
        assertEquals(ForgetPswActivity.class.getName(), started().getComponent().getClassName());
        click(settings.findViewById(R.id.tv_person_info));
        assertEquals(PersonInfoActivity.class.getName(), started().getComponent().getClassName());
        click(settings.findViewById(R.id.tv_logout));
        // Confirming logout clears the saved user id, starts login and finishes the settings
        // screen.
        tap(dialog(), "退出登录");
        assertEquals("", SharePrefUtils.getUserId());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /** The real-name screen of user 1 with the name and ID number typed and the three photos uploaded from the album. */
    private RealNameConfirmActivity filledIn(String name, String id) throws Exception {
        // Both permissions are granted because the chooser offers camera and album, though only
        // the album is used here.
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        login();
        RealNameConfirmActivity real = launch(RealNameConfirmActivity.class);
        type(real, R.id.et_name, name);
        type(real, R.id.et_no, id);
        // All three image slots are filled the same way: open the chooser, pick the album, and
        // answer the resulting request with a few bytes as the image.
        for (int slot : new int[]{R.id.iv_pic, R.id.iv_l, R.id.iv_r}) {
            click(real.findViewById(slot));
            tap(dialog(), "从相册选择");
            answer(real, new byte[]{1, 2, 3});
        }
        return real;
    }

    @Test
    public void aRealNameWithThreePhotosAndAValidIdNumberIsVerified() throws Exception {
        RealNameConfirmActivity real = filledIn("李四", "110101199003074515");
        click(real.findViewById(R.id.btn_sure));
        // The app refuses the first number with the invalid-ID toast; the second, which differs
        // only in its last digit, is accepted.
        assertEquals("请输入有效的身份证号", toast());
        type(real, R.id.et_no, "110101199003074514");
        click(real.findViewById(R.id.btn_sure));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("提交成功"));
        // Submitting stores a real_names record for user 1 with status "1" and uploads the photos,
        // and the back photo can be fetched from the store.
        JsonObject record = backend().store().find("real_names", "uid", "1");
        assertEquals("李四", Store.str(record, "name"));
        assertEquals("1", Store.str(record, "status"));
        assertTrue(backend().store().file(Store.str(record, "id_back")) != null);
        tap(dialog(), "确定");
        assertTrue(real.isFinishing());
        // Relaunching the screen reads the record back and shows the name with the verified
        // message.
        String again = texts(launch(RealNameConfirmActivity.class));
        assertTrue(again.contains("李四") && again.contains("实名认证成功"));
    }

    @Test
    public void anEmptyNameIsRefusedAndAnIdVerifiedForAnotherUserIsRejected() throws Exception {
        RealNameConfirmActivity real = filledIn("", "11010519491231002X");
        click(real.findViewById(R.id.btn_sure));
        // The empty name is refused before the ID number is even checked.
        assertEquals("请输入真实姓名", toast());
        type(real, R.id.et_name, "王小明");
        click(real.findViewById(R.id.btn_sure));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("认证失败"));
        // The backend refuses this ID number: the dialog reports failure and user 1's stored
        // record has status "0".
        assertEquals("0", Store.str(backend().store().find("real_names", "uid", "1"), "status"));
        tap(dialog(), "重新提交");
        // Choosing to resubmit clears the form, so the typed name is gone.
        assertFalse(texts(real).contains("王小明"));
    }

    @Test
    public void theOnlineServiceLoadsThePageTheServerNames() {
        login();
        ChatActivity chat = launch(ChatActivity.class);
        assertTrue(texts(chat).contains("在线客服"));
        com.tencent.smtt.sdk.WebView web = chat.findViewById(R.id.webView);
        // The library WebView wraps a platform WebView, reached through getView. Its shadow
        // reports the last loaded url, which must be the backend's online page.
        assertEquals(backend().origin() + "/privacy/online.html", shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }
}
