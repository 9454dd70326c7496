/*
 * Covers the shop tab (banners, hot books, hot courses, categories), book list paging, hot-word
 * and typed search, and book detail with its buy button. It also covers screens launched straight
 * by intent with extras, including ids missing from the store. Results are checked through row
 * counts, joined view texts, toasts and the last started intent.
 */
package com.dralero.schooleducation.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.order.KcOrderDetailActivity;
import com.dralero.schooleducation.ui.shop.KcDetailActivity;
import com.dralero.schooleducation.ui.shop.KcListActivity;
import com.dralero.schooleducation.ui.shop.KcSearchListActivity;
import com.dralero.schooleducation.ui.shop.SearchActivity;
import com.dralero.schooleducation.ui.shop.SjConfirm2Activity;
import com.dralero.schooleducation.ui.shop.SjConfirmActivity;
import com.dralero.schooleducation.ui.shop.SjDetailActivity;
import com.dralero.schooleducation.ui.shop.SjListActivity;
import com.dralero.schooleducation.ui.shop.SjSearchListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The shop tab, book lists, search and book detail, the screens opened by intent. */
public class ShopTest extends AppTest {
    @Test
    public void shopTabShowsBannersHotBooksHotCoursesAndOpensACategory() {
        // The inherited tab helper opens tab 3 of the main screen for user "1".
        View shop = tab("1", 3);
        // The banner's first child is its ViewPager, and its adapter holds the 2 seeded banners.
        ViewPager banner = (ViewPager) ((ViewGroup) shop.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        String shown = texts(shop.findViewById(R.id.recyclerView2));
        // shown is passed as the assertion message so a failure prints the whole list. The list
        // begins with a type header followed by that type's books.
        assertTrue(shown, shown.startsWith("教材|消防设施操作员（基础知识）|学海教育编写组|消防设施操作员（基础知识），紧扣最新考试大纲。|¥45.00|"
                + "消防设施操作员（初级）|"));
        // The 习题集 type header appears, while the 中级 book is left out of the hot list.
        assertTrue(shown, shown.contains("|习题集|消防设施操作员习题集|") && !shown.contains("消防设施操作员（中级）"));
        assertTrue(texts(shop.findViewById(R.id.recyclerView)).startsWith("消防基础入门（免费体验）|免费|消防设施操作员（初级）精讲|¥299.00"));
        RecyclerView cates = shop.findViewById(R.id.recyclerView0);
        assertEquals(5, cates.getAdapter().getItemCount()); // the course entry and four book types

        // Child 2 is the third category, whose book list holds 3 rows.
        click(cates.getChildAt(2));
        Activity list = follow();
        assertTrue(list instanceof SjListActivity);
        assertEquals(3, rows(list));
        assertTrue(texts(list).contains("消防设施操作员习题集|学海教育编写组"));
    }

    @Test
    public void bookListPagesThenSearchAndDetail() {
        login();
        // Type 1 holds 12 books in pages of 10. The first page gives 10 rows and a load-more gives
        // 12.
        Activity list = launch(new Intent(RuntimeEnvironment.getApplication(), SjListActivity.class).putExtra("typeId", "1"));
        assertEquals(10, rows(list));
        loadMore(list);
        assertEquals(12, rows(list));
        loadMore(list);
        // A third load-more only toasts that there is no more data, and the count stays 12.
        assertEquals("没有更多数据了", toast());
        assertEquals(12, rows(list));

        click(list.findViewById(R.id.title_content));
        Activity search = follow();
        assertTrue(search instanceof SearchActivity);
        // The search screen lists the hot words as rows.
        assertEquals("消防设施操作员|初级|安全员|电工", texts(search.findViewById(R.id.recyclerView)));
        // An empty query is refused with a toast and starts no screen.
        click(search.findViewById(R.id.title_tv_r));
        assertEquals("不能为空", toast());
        assertNull(started());

        // Row 3 is the hot word 电工, which opens its result list titled with the word.
        click(row(search, 3));
        Activity found = follow();
        assertEquals("电工", text(found, R.id.title_content));
        assertEquals("低压电工作业教材", texts(row(found, 0)).split("\\|")[0]);
        assertEquals(1, rows(found)); // the 电工 book of another type is not listed

        // The query is padded with spaces, and exactly one book still matches.
        type(search, R.id.title_content, " 初级 ");
        click(search.findViewById(R.id.title_tv_r));
        found = follow();
        assertTrue(found instanceof SjSearchListActivity);
        assertEquals(1, rows(found));
        click(row(found, 0));
        Activity detail = follow();
        assertTrue(detail instanceof SjDetailActivity);
        assertTrue(texts(detail).contains("消防设施操作员（初级）|中国劳动社会保障出版社|¥68.00"));
        // Buy starts the confirm screen with sjid 802, the id of the book shown.
        click(detail.findViewById(R.id.btn_buy));
        Intent confirm = started();
        assertEquals(SjConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("802", confirm.getStringExtra("sjid"));
    }

    @Test
    public void courseListsAndSecondConfirmOpenByIntent() {
        // Without a login the course list shows 0 rows, and title_finish closes it.
        KcListActivity kcList = launch(KcListActivity.class);
        assertEquals(0, rows(kcList));
        click(kcList.findViewById(R.id.title_finish));
        assertTrue(kcList.isFinishing());

        Activity kcSearch = launch(new Intent(RuntimeEnvironment.getApplication(), KcSearchListActivity.class)
                .putExtra("title", "消防"));
        // The title extra is shown first on the course search list.
        assertTrue(texts(kcSearch).startsWith("消防"));
        // On this screen title_content acts as a back button.
        click(kcSearch.findViewById(R.id.title_content));
        assertTrue(kcSearch.isFinishing());

        // The second confirm screen opens without extras and stays shown.
        SjConfirm2Activity second = launch(SjConfirm2Activity.class);
        assertFalse(second.isFinishing());
        assertTrue(second.getWindow().getDecorView().isShown());
    }

    @Test
    public void aMissingCourseOrBookBuysNothingAndAMissingCourseOrderShowsTheError() {
        // Course 199 and book 899 are not in the store, so neither buy button starts a screen.
        login();
        click(launch(new Intent(RuntimeEnvironment.getApplication(), KcDetailActivity.class).putExtra("detail_id", "199"))
                .findViewById(R.id.btn_buy));
        click(launch(new Intent(RuntimeEnvironment.getApplication(), SjDetailActivity.class).putExtra("detail_id", "899"))
                .findViewById(R.id.btn_buy));
        assertNull(started());

        // Order 999 is unknown: the toast shows the server error and the page offers a retry.
        Activity order = launch(new Intent(RuntimeEnvironment.getApplication(), KcOrderDetailActivity.class).putExtra("ddid", "999"));
        assertEquals("订单不存在", toast());
        assertTrue(texts(order).contains("加载失败，点击重试"));
    }
}
