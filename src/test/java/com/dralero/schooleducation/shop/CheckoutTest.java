/*
 * Checks book checkout. confirm opens a book's detail by id, taps buy and returns the confirm
 * screen that follows. The tests cover the default address, the quantity and the total, and an
 * online payment that leaves an unpaid order which a second payment reuses with the new quantity.
 * They also cover a free book ordered as paid, and a user without a default address who picks one
 * and pays offline by voucher. Each test reads the resulting order back from the backend's
 * "orders" table.
 */
package com.dralero.schooleducation.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.order.MyOrderDetailActivity;
import com.dralero.schooleducation.ui.shop.SjConfirmActivity;
import com.dralero.schooleducation.ui.shop.SjDetailActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Book checkout from the book's detail. */
public class CheckoutTest extends AppTest {
    private Activity confirm(String bookId) {
        // The book id goes in the detail_id extra, and the check below requires that buy leads
        // straight to the confirm screen.
        Activity detail = launch(new Intent(RuntimeEnvironment.getApplication(), SjDetailActivity.class)
                .putExtra("detail_id", bookId));
        click(detail.findViewById(R.id.btn_buy));
        Activity confirm = follow();
        assertTrue(confirm instanceof SjConfirmActivity);
        return confirm;
    }

    @Test
    public void defaultAddressQuantityAndTotalThenAlipayAndWechatLeaveTheOrderUnpaidWithTheCurrentQuantity() {
        login();
        Activity confirm = confirm("801");
        // User 1's default address fills in the receiver.
        assertTrue(texts(confirm).contains("收货人：测试用户|13800000000|收货地址：北京市北京市海淀区中关村大街1号"));
        JsonObject book = backend().store().find("books", "id", "801");
        // With the row out of the table the backend answers that the goods don't exist; the row is
        // put back afterwards.
        backend().store().table("books").remove(book); // taken off the shelf meanwhile
        click(confirm.findViewById(R.id.btn_buy));
        assertEquals("商品不存在", toast());
        assertFalse(dialog().isShowing()); // the pay wait alert
        backend().store().table("books").add(book);
        // Tapping minus at quantity 1 keeps it at 1.
        click(confirm.findViewById(R.id.iv_del));
        assertEquals("1", text(confirm, R.id.tv_buy_num));
        click(confirm.findViewById(R.id.iv_add));
        click(confirm.findViewById(R.id.iv_add));
        assertEquals("共3件商品", text(confirm, R.id.tv_num));
        // Two plus taps make three, and 135.00 for three puts the unit price at 45.00; five copies
        // later give 225.00.
        assertEquals("135.00", text(confirm, R.id.tv_all_price));

        click(confirm.findViewById(R.id.btn_buy));
        awaitToast("取消支付");
        assertFalse(confirm.isFinishing());
        // The order exists before payment succeeds: user 1, book 801, quantity 3, total 135.00,
        // state 0. The cancelled payment also leaves the confirm screen open.
        JsonObject order = last("orders", "1");
        assertEquals("1|801|3|135.00|0", order.get("uid").getAsString() + "|" + order.get("spid").getAsString() + "|"
                + order.get("sliang").getAsString() + "|" + order.get("jiage").getAsString() + "|" + order.get("state"));

        click(confirm.findViewById(R.id.iv_add));
        click(confirm.findViewById(R.id.iv_add));
        assertEquals("225.00", text(confirm, R.id.tv_all_price));
        click(confirm.findViewById(R.id.tv_wx));
        click(confirm.findViewById(R.id.btn_buy));
        assertEquals("支付失败", toast());
        // The table still has 15 rows, and the same order object read earlier now shows quantity 5
        // and 225.00, so the second payment rewrote the unpaid order in place.
        assertEquals(15, backend().store().table("orders").size()); // the unpaid order is paid again, not made anew
        assertEquals("5|225.00|0", order.get("sliang").getAsString() + "|" + order.get("jiage").getAsString() + "|" + order.get("state"));
        // After the failed payment the app moves on to that order's detail.
        Activity detail = follow();
        assertTrue(detail instanceof MyOrderDetailActivity);
        assertTrue(texts(detail).contains("x5|共5件商品|合计：|¥225.00|订单编号：" + order.get("scddh").getAsString()));
    }

    @Test
    public void aFreeBookIsOrderedPaid() {
        login();
        Activity confirm = confirm("812");
        // A free book shows the free text in place of both prices, and ordering it succeeds
        // without payment and is stored with state 1.
        assertEquals("免费", text(confirm, R.id.tv_price));
        assertEquals("免费", text(confirm, R.id.tv_all_price));
        click(confirm.findViewById(R.id.btn_buy));
        assertEquals("支付成功", toast());
        JsonObject order = last("orders", "1");
        assertEquals("812", order.get("spid").getAsString());
        assertEquals(1, order.get("state").getAsInt());
        Activity detail = follow();
        assertTrue(detail instanceof MyOrderDetailActivity);
        assertTrue(texts(detail).contains("应急救援员教材"));
    }

    @Test
    public void noAddressIsRefusedThenAChosenAddressAndAnOfflineVoucherMakeAWaitingOrder() throws Exception {
        SharePrefUtils.saveUserId("2");
        // Clearing the ismr flag of address 1302 leaves user 2 with no default, so the confirm
        // screen shows the choose-address prompt.
        backend().store().find("addresses", "id", "1302").addProperty("ismr", "0");
        Activity confirm = confirm("803");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_choose_address).getVisibility());
        click(confirm.findViewById(R.id.btn_buy));
        assertEquals("请选择收货地址", toast());
        // The refused order adds no row, so the table keeps its 14.
        assertEquals(14, backend().store().table("orders").size());

        click(confirm.findViewById(R.id.tv_choose_address));
        Activity addresses = follow();
        click(row(addresses, 1));
        // The address list's result is handed to the confirm screen by hand through its shadow,
        // then settle lets the screen apply it.
        shadowOf(confirm).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        settle();
        assertEquals("收货地址：江苏省南京市鼓楼区中山路8号", text(confirm, R.id.tv_address_location));

        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(confirm.findViewById(R.id.tv_xx));
        assertEquals("上传支付凭证", text(confirm, R.id.btn_buy));
        assertTrue(text(confirm, R.id.tv_ptzh).startsWith("户名：学海教育科技有限公司"));
        click(confirm.findViewById(R.id.btn_buy));
        // The voucher button starts a pick intent, which is answered with three bytes as the
        // photo.
        assertEquals(Intent.ACTION_PICK, answer(confirm, new byte[]{1, 2, 3}).getAction());
        JsonObject order = last("orders", "2");
        // The order stores user 2, book 803, the chosen address 1303, state 10 and zftype "2".
        assertEquals("2|803|1303|10|2", order.get("uid").getAsString() + "|" + order.get("spid").getAsString() + "|"
                + order.get("shid").getAsString() + "|" + order.get("state") + "|" + order.get("zftype").getAsString());
        // pingz holds a path whose first seven characters, "/files/", are dropped to find the
        // uploaded bytes in the store.
        assertTrue(backend().store().file(order.get("pingz").getAsString().substring(7)) != null);
        Activity detail = follow();
        assertTrue(texts(detail).contains("收货地址：江苏省南京市鼓楼区中山路8号"));
        // The order detail repeats the chosen address and the offline payment way.
        assertTrue(texts(detail).contains("支付方式：线下支付"));
    }
}
