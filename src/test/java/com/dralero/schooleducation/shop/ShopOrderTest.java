/*
 * Drives the order list of user 2 through the MyOrderActivity tabs and checks each result both on
 * screen (rows, labels, toasts) and in the backend store records. orders() saves the user id
 * before launching, order() reads a record by id, tab() switches tabs and settles, and tap()
 * clicks a button inside one row. Several tests change a store record between screen actions to
 * stand for a change made elsewhere, such as a seller's approval or a payment. They then check how
 * the screens react to it.
 */
package com.dralero.schooleducation.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.order.CommitTuiActivity;
import com.dralero.schooleducation.ui.order.MyOrderActivity;
import com.dralero.schooleducation.ui.order.MyOrderDetailActivity;
import com.dralero.schooleducation.ui.order.TuiDetailActivity;
import com.dralero.schooleducation.ui.order.TuiWlActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The shop orders of user 2 (seeded in every state), paying again, refunds and return logistics. */
public class ShopOrderTest extends AppTest {
    /**
     * The user id has to be saved before the launch, because the list is loaded for the saved user
     * when the screen opens.
     */
    private Activity orders() {
        SharePrefUtils.saveUserId("2");
        return launch(MyOrderActivity.class);
    }

    /**
     * Returns the live record from the store, so addProperty on it is seen by the next request. It
     * yields null once the order is deleted, which the tests use to check removal.
     */
    private JsonObject order(String id) {
        return backend().store().find("orders", "id", id);
    }

    /**
     * Selecting the tab triggers a reload, and settle lets that reload finish before the caller
     * counts rows.
     */
    private void tab(Activity orders, int i) {
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(i).select();
        settle();
    }

    /**
     * The row index counts within the current tab, and what tv_left or tv_right does depends on
     * the state of that row's order.
     */
    private void tap(Activity orders, int row, int button) {
        click(row(orders, row).findViewById(button));
    }

    @Test
    public void ordersByTabWithCancelRemindConfirmDeleteAndDetail() {
        // Reaching the list from the main screen's order entry covers the navigation as well as
        // the list itself.
        SharePrefUtils.saveUserId("2");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tv_my_order));
        Activity orders = follow();
        assertTrue(orders instanceof MyOrderActivity);
        // The first tab shows all 10 seeded orders of user 2.
        assertEquals(10, rows(orders));
        tab(orders, 1);
        assertEquals(3, rows(orders));
        assertEquals("待付款", texts(row(orders, 0).findViewById(R.id.tv_order_status)));
        // In the unpaid tab the left button cancels. Order 951 is removed from the store rather
        // than relabelled, so the tab falls from 3 rows to 2 and order() returns null.
        tap(orders, 0, R.id.tv_left);
        assertEquals("订单已取消", toast());
        assertEquals(2, rows(orders));
        assertNull(order("951"));

        tab(orders, 2);
        tap(orders, 0, R.id.tv_right);
        assertEquals("提醒成功", toast());
        tab(orders, 3);
        assertEquals("确认收货", texts(row(orders, 0).findViewById(R.id.tv_right)));
        // Confirming receipt sets state 3 and takes the row out of tab 3, leaving 1 row.
        tap(orders, 0, R.id.tv_right);
        assertEquals("已确认收货", toast());
        assertEquals(1, rows(orders));
        assertEquals(3, order("956").get("state").getAsInt());

        tab(orders, 4);
        assertEquals(3, rows(orders));
        // In tab 4 the second row's right button deletes order 958, and the first row then opens
        // the detail screen.
        tap(orders, 1, R.id.tv_right);
        assertEquals("订单已删除", toast());
        assertNull(order("958"));
        click(row(orders, 0));
        Activity detail = follow();
        assertTrue(detail instanceof MyOrderDetailActivity);
        // texts joins the texts of a view tree with "|", which is why several labels are matched
        // as one string.
        assertTrue(texts(detail).contains("订单编号：SC20240310956"));
        assertTrue(texts(detail).contains("物流公司：顺丰速运|物流单号：SF1000000956"));
    }

    @Test
    public void payingAgainByAlipayStaysUnpaidAndAnOfflineVoucherWaits() throws Exception {
        Activity orders = orders();
        tab(orders, 1);
        // The expected message is picked by channel: index 0 for Alipay, index 1 for WeChat.
        String[] said = {"订单不存在或已支付", "支付失败"};
        for (int channel : new int[]{R.id.pay_rb_ali, R.id.pay_rb_wx}) { // the order is paid elsewhere meanwhile
            tap(orders, 1, R.id.tv_right);
            // Marking the order paid after the dialog opens but before paying makes the server
            // refuse this payment.
            order("952").addProperty("state", 1);
            click(dialog().findViewById(channel));
            click(dialog().findViewById(R.id.pay_btn_pay));
            assertEquals(said[channel == R.id.pay_rb_ali ? 0 : 1], toast());
            assertFalse(dialog().isShowing()); // the pay wait alert
            // Resetting to unpaid lets the next pass open the pay dialog again on the same row.
            order("952").addProperty("state", 0);
        }
        // With no channel picked and the order unpaid, paying ends in a cancel. awaitToast waits
        // for that toast, and the state stays 0.
        tap(orders, 1, R.id.tv_right);
        Dialog pay = dialog();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥136.00"));
        click(pay.findViewById(R.id.pay_btn_pay));
        awaitToast("取消支付");
        assertEquals(0, order("952").get("state").getAsInt());

        // Permissions are granted first, because the offline path picks a voucher image.
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(orders, 1, R.id.tv_right);
        pay = dialog();
        click(pay.findViewById(R.id.pay_rb_xx));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("线下支付账号：户名：学海教育科技有限公司"));
        click(pay.findViewById(R.id.pay_btn_pay));
        // answer replies to the started pick intent with three bytes as the image and returns that
        // intent.
        assertEquals(Intent.ACTION_PICK, answer(orders, new byte[]{1, 2, 3}).getAction());
        assertEquals("凭证已提交，等待确认收款", toast());
        // Submitting the voucher moves the order to state 10, which the row labels 待确认收款.
        assertEquals(10, order("952").get("state").getAsInt());
        assertEquals("待确认收款", texts(row(orders, 1).findViewById(R.id.tv_order_status)));
    }

    @Test
    public void refundRequestThenReturnLogisticsMoveTheRefundState() throws Exception {
        Activity orders = orders();
        tab(orders, 2);
        // In tab 2 the left button opens the refund request form.
        tap(orders, 0, R.id.tv_left);
        Activity tui = follow();
        assertTrue(tui instanceof CommitTuiActivity);
        // Validation runs in order: the refund type first, then the reason.
        click(tui.findViewById(R.id.btn_sure));
        assertEquals("请选择退款类型", toast());
        click(tui.findViewById(R.id.tv_type2));
        click(tui.findViewById(R.id.btn_sure));
        assertEquals("请填写退款原因", toast());
        type(tui, R.id.et_reason, "不想要了");
        type(tui, R.id.et_intro, "买重了");
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(tui.findViewById(R.id.iv_add));
        assertEquals(Intent.ACTION_PICK, answer(tui, new byte[]{1, 2, 3}).getAction());
        assertEquals(View.VISIBLE, tui.findViewById(R.id.ninePhotoLayout).getVisibility());
        click(tui.findViewById(R.id.btn_sure));
        assertEquals("退款申请已提交", toast());
        assertTrue(tui.isFinishing());
        // Five fields are checked in one joined string. outstate 1 marks the request as pending,
        // tv_type2 maps to 退货退款, and tkpz holds one voucher from the single picked image.
        assertEquals("1|退货退款|不想要了|买重了|1", order("954").get("outstate") + "|" + order("954").get("tktype").getAsString()
                + "|" + order("954").get("tkyy").getAsString() + "|" + order("954").get("tksm").getAsString()
                + "|" + order("954").getAsJsonArray("tkpz").size());
        assertEquals(1, rows(orders)); // the list reloaded: 954 left the 待发货 tab

        tab(orders, 5);
        // In the refund tab, tv_tui shows the refund type and status joined by a comma.
        assertEquals("退货退款,申请中", texts(row(orders, 0).findViewById(R.id.tv_tui)));
        tap(orders, 0, R.id.tv_right);
        Activity detail = follow();
        assertTrue(detail instanceof TuiDetailActivity);
        assertTrue(texts(detail).startsWith("退款详情|退货退款  退款申请|填写退货物流"));
        click(detail.findViewById(R.id.tv_lrwld));
        // Entering return logistics starts nothing while the request is still pending (outstate
        // 1).
        assertNull(started()); // not approved yet

        order("954").addProperty("outstate", 2); // the seller approves
        // The detail is reopened so it loads the approved state.
        tap(orders, 0, R.id.tv_right);
        detail = follow();
        click(detail.findViewById(R.id.tv_lrwld));
        Activity wl = follow();
        assertTrue(wl instanceof TuiWlActivity);
        // An empty form is refused before anything is sent.
        click(wl.findViewById(R.id.btn_sure));
        assertEquals("请填写物流公司和物流单号", toast());
        type(wl, R.id.et_company, "顺丰速运");
        type(wl, R.id.et_no, "SF2000000954");
        click(wl.findViewById(R.id.btn_sure));
        assertTrue(wl.isFinishing());
        // Saving the logistics sets outstate 3, and the open detail screen refreshes without being
        // reopened.
        assertEquals(3, order("954").get("outstate").getAsInt());
        assertTrue(texts(detail).startsWith("退款详情|退货退款  退款中|"));
        assertTrue(texts(detail).contains("退货物流|顺丰速运|物流单号|SF2000000954"));

        tab(orders, 1); // rows reused from the refund tab
        // Rows in a non-refund tab hide the refund label and icon.
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.tv_tui).getVisibility());
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.iv_tui).getVisibility());
    }

    @Test
    public void aRefusedRequestStaysAndAGoneSessionGoesToLogin() {
        SharePrefUtils.saveUserId("2");
        // Launched straight with orderId 960, an order the store refuses refunds for.
        Activity tui = launch(new Intent(RuntimeEnvironment.getApplication(), CommitTuiActivity.class).putExtra("orderId", "960"));
        click(tui.findViewById(R.id.tv_type1));
        type(tui, R.id.et_reason, "不想要了");
        click(tui.findViewById(R.id.btn_sure));
        assertEquals("该订单不能申请退款", toast());
        // A refusal keeps the form open so the user can change it.
        assertFalse(tui.isFinishing());

        // Removing user 2 invalidates the session. The next submit clears the saved user id to ""
        // and starts LoginActivity.
        backend().store().table("users").remove(backend().store().user("2"));
        click(tui.findViewById(R.id.btn_sure));
        assertEquals("登录已失效", toast());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("", SharePrefUtils.getUserId());
    }
}
