/*
 * Drives the address screens reached from the my tab and checks both what they show and the rows
 * of the backend's "addresses" table for user 1. secondAddress seeds a non-default row so the
 * default tick has somewhere to move, and ismr reads a stored row's default flag by position. pick
 * and collectLists find a region picker's wheels by walking its view tree. Each test acts on a
 * list row or on the edit screen, then refreshes the list before checking it.
 */
package com.dralero.schooleducation.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.my.address.AddressEditActivity;
import com.dralero.schooleducation.ui.my.address.AddressListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** Addresses from the my tab (list, add with the region picker, edit, delete, default). */
public class AddressTest extends AppTest {
    /** A second address of user 1, not the default. */
    private void secondAddress() {
        // Inserted straight into the store for user 1 with ismr "0", so it follows the seeded
        // default and the list shows it as row 1.
        JsonObject a = new JsonObject();
        a.addProperty("uid", "1");
        a.addProperty("shr", "李四");
        a.addProperty("phones", "13600000000");
        a.addProperty("ssq", "上海市,上海市,浦东新区");
        a.addProperty("xxdz", "世纪大道1号");
        a.addProperty("shdz", "上海市上海市浦东新区世纪大道1号");
        a.addProperty("ismr", "0");
        backend().store().insert("addresses", a);
    }

    /**
     * The index is a position among user 1's rows as the store returns them; the tests read 0 as
     * the seeded address and 1 as the added one.
     */
    private String ismr(int index) {
        return Store.str(backend().store().where("addresses", "uid", "1").get(index), "ismr");
    }

    /** Picks the entry with the text in the picker's wheel (0 province, 1 city, 2 district). */
    private void pick(View picker, int wheel, String text) {
        // The wheels are collected afresh on every call, in view-tree order, and the wheel index
        // depends on that order: 0, 1 and 2 are province, city and district.
        List<ListView> wheels = new ArrayList<>();
        collectLists(picker, wheels);
        ListView list = wheels.get(wheel);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each entry is built through the adapter with no recycled view and read as a
            // TextView. The first entry whose text matches is clicked, which lets the next wheel
            // refill before the following pick.
            if (((TextView) list.getAdapter().getView(i, null, list)).getText().toString().equals(text)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // No entry matched, so the test fails and names the missing text.
        throw new AssertionError("no " + text);
    }

    /**
     * The search is depth-first. A ListView is taken whole without looking inside it, other groups
     * are searched child by child, and any other view is ignored.
     */
    private void collectLists(View view, List<ListView> into) {
        if (view instanceof ListView) {
            into.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void anAddressIsEditedAndDeletedFromTheMyTab() {
        // This is tab 4 of the main screen for user "1"; its location entry opens the address
        // list.
        click(tab("1", 4).findViewById(R.id.tv_location));
        AddressListActivity list = (AddressListActivity) follow();
        // This pins the whole list: the title, the one seeded address marked as default with its
        // edit and delete buttons, and the add button.
        assertEquals("地址管理|测试用户|13800000000|收货地址：北京市北京市海淀区中关村大街1号|默认地址|编辑|删除|新增收货地址", texts(list));
        click(row(list, 0).findViewById(R.id.iv_address_edit));
        AddressEditActivity edit = (AddressEditActivity) follow();
        // The edit screen opens with the row's region already filled in, joined by commas.
        assertEquals("北京市,北京市,海淀区", texts(edit.findViewById(R.id.et_address_ssq)));
        type(edit, R.id.et_address_detail, "中关村大街2号");
        click(edit.findViewById(R.id.title_tv_r));
        assertEquals("修改成功", toast());
        // Saving finishes the edit screen but doesn't redraw the list, so the list is refreshed
        // before the new detail is checked.
        assertTrue(edit.isFinishing());
        refresh(list);
        assertTrue(texts(list).contains("收货地址：北京市北京市海淀区中关村大街2号"));

        click(row(list, 0).findViewById(R.id.iv_address_del));
        assertEquals("删除成功", toast());
        assertEquals(0, rows(list));
        // Deleting the only row removes user 1's last address from the store as well as from the
        // screen.
        assertTrue(backend().store().where("addresses", "uid", "1").isEmpty());
    }

    @Test
    public void anAddressIsAddedWithTheRegionPickerAsTheNewDefault() throws Exception {
        login();
        AddressListActivity list = launch(AddressListActivity.class);
        click(list.findViewById(R.id.btn_add));
        // Tapped at once, before province.json is read on a worker thread: no picker yet.
        ActivityController<AddressEditActivity> controller = Robolectric.buildActivity(AddressEditActivity.class, started())
                .create().start().postCreate(null).resume();
        AddressEditActivity edit = controller.get();
        click(edit.findViewById(R.id.ll_ssq));
        assertNull(dialog());
        controller.visible();
        ((Thread) ReflectionHelpers.getField(edit, "thread")).join();
        // After the loader thread is joined, settle runs the work it posted, so the picker has its
        // data before the region row is tapped again.
        settle();
        type(edit, R.id.et_address_name, "王五");
        type(edit, R.id.et_address_tel, "13500000000");
        type(edit, R.id.et_address_detail, "科技园1号");
        click(edit.findViewById(R.id.title_tv_r));
        // Name, phone and detail are filled in but no region is chosen yet, so saving is refused
        // with the empty-field toast.
        assertEquals("不能为空", toast());

        click(edit.findViewById(R.id.ll_ssq));
        View picker = dialog().getWindow().getDecorView();
        pick(picker, 0, "广东省");
        pick(picker, 1, "深圳市");
        pick(picker, 2, "南山区");
        // Confirming writes the three picks into the region field, joined by commas.
        tap(picker, "确定");
        assertEquals("广东省,深圳市,南山区", texts(edit.findViewById(R.id.et_address_ssq)));
        // Ticking the default box makes the new address the default. After saving, the seeded
        // row's flag reads "0" and the new row's reads "1".
        click(edit.findViewById(R.id.iv_mr));
        click(edit.findViewById(R.id.title_tv_r));
        assertEquals("添加成功", toast());
        assertTrue(edit.isFinishing());
        refresh(list);
        assertTrue(texts(list).contains("王五|13500000000|收货地址：广东省深圳市南山区科技园1号"));
        assertEquals("0", ismr(0));
        assertEquals("1", ismr(1));
    }

    @Test
    public void theDefaultTickMakesThatAddressTheOnlyDefault() {
        login();
        secondAddress();
        AddressListActivity list = launch(AddressListActivity.class);
        assertFalse(row(list, 1).findViewById(R.id.iv_select).isSelected());
        // The second row starts unticked, and tapping its tick saves at once.
        click(row(list, 1).findViewById(R.id.iv_select));
        assertEquals("修改成功", toast());
        // The list updates without a refresh: the old default loses its tick, and in the store
        // only the second row keeps ismr "1".
        assertFalse(row(list, 0).findViewById(R.id.iv_select).isSelected());
        assertTrue(row(list, 1).findViewById(R.id.iv_select).isSelected());
        assertEquals("0", ismr(0));
        assertEquals("1", ismr(1));
    }
}
