/*
 * Checks the VIP screen's status text and course list, and the three payment ways of the buy
 * screen, against the backend's user, payments and vip_orders. The first test goes through both
 * online payments, which end unpaid, and then an offline voucher that leaves the user at isvip 2.
 * The second maps each isvip value from 0 to 2 to a status text and a reaction to the buy tap. The
 * third points the client at an unreachable server.
 */
package com.dralero.schooleducation.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.my.BuyVipActivity;
import com.dralero.schooleducation.ui.my.MyVipActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

/** The VIP screen (status, VIP courses) and buying VIP by Alipay, WeChat or an offline voucher. */
public class VipTest extends AppTest {
    @Test
    public void vipIsBoughtOnlineUnpaidThenByAVoucherLeftPending() throws Exception {
        login();
        JsonObject order = new JsonObject();
        order.addProperty("uid", "1");
        order.addProperty("kcid", "103");
        order.addProperty("state", "1");
        // A course order with state "1" for course 103 makes that VIP course show as bought, while
        // the other course keeps its buy button.
        backend().store().insert("kc_orders", order);
        // A controller is kept so the same activity can later be cycled back to resume and reload
        // its status.
        ActivityController<MyVipActivity> controller = Robolectric.buildActivity(MyVipActivity.class).setup();
        settle();
        MyVipActivity vip = controller.get();
        assertTrue(texts(vip).contains("测试用户|您还不是会员|会员课程|消防设施操作员（初级）精讲|购买|消防设施操作员（中级）精讲|已购买|"));

        click(vip.findViewById(R.id.tv_vip));
        BuyVipActivity buy = (BuyVipActivity) follow();
        assertEquals("购买会员|¥198.00|支付宝支付|微信支付|线下支付|立即支付", texts(buy));
        click(buy.findViewById(R.id.btn_buy));
        // awaitToast is used here because this toast comes later than the tap.
        awaitToast("取消支付");
        click(buy.findViewById(R.id.tv_wx));
        click(buy.findViewById(R.id.btn_buy));
        assertEquals("支付失败", toast());
        // Both online attempts leave payment records, none of them marked paid, and the user stays
        // at isvip 0.
        assertEquals(2, backend().store().where("payments", "type", "2").size());
        assertTrue(backend().store().where("payments", "paid", "1").isEmpty());
        assertEquals(0, user().get("isvip").getAsInt());

        click(buy.findViewById(R.id.tv_xx));
        assertTrue(texts(buy.findViewById(R.id.tv_ptzh)).startsWith("户名：学海教育科技有限公司"));
        assertEquals("上传支付凭证", texts(buy.findViewById(R.id.btn_buy)));
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(buy.findViewById(R.id.btn_buy));
        answer(buy, new byte[]{9, 9});
        assertEquals("凭证已上传，请等待审核", toast());
        assertTrue(buy.isFinishing());
        // The voucher upload sets isvip to 2 and stores a vip_orders row with state "0".
        assertEquals(2, user().get("isvip").getAsInt());
        assertEquals("0", Store.str(backend().store().table("vip_orders").get(0).getAsJsonObject(), "state"));

        // Cycling the activity back to resume reloads the status, which now shows the pending
        // text.
        controller.pause().stop().restart().start().resume();
        settle();
        assertTrue(texts(vip).contains("VIP(审核中)"));
    }

    @Test
    public void theStatusTextAndTheBuyTapFollowIsvip() {
        login();
        String[] texts = {"您还不是会员", "VIP用户", "VIP(审核中)"};
        String[] toasts = {null, "您已经是会员了", "正在审核"};
        for (int isvip = 0; isvip < 3; isvip++) {
            user().addProperty("isvip", isvip);
            MyVipActivity vip = launch(MyVipActivity.class);
            assertEquals(texts[isvip], texts(vip.findViewById(R.id.tv_vip)));
            click(vip.findViewById(R.id.tv_vip));
            assertEquals(toasts[isvip], toast());
            // Only isvip 0 starts the buy screen with no toast; 1 and 2 answer the tap with a
            // toast instead.
            assertEquals(isvip == 0, started() != null);
        }
    }

    @Test
    public void theVipListLostToTheNetworkShowsTheErrorView() {
        login();
        // The okgo.server property is pointed at port 1 on localhost, where the list request
        // fails.
        System.setProperty("okgo.server", "http://127.0.0.1:1");
        assertTrue(texts(launch(MyVipActivity.class)).contains("加载失败，点击重试"));
    }
}
