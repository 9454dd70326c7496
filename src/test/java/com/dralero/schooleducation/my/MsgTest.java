/*
 * Checks the messages list of user 1 against the backend's paging and read marks, and the redirect
 * to login for a user id the backend doesn't know.
 */
package com.dralero.schooleducation.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.my.MsgActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import org.junit.Test;

/** The messages list (refresh, load more) and one message. */
public class MsgTest extends AppTest {
    @Test
    public void messagesLoadByPagesAndOneOpensAndIsMarkedRead() {
        click(tab("1", 4).findViewById(R.id.title_iv_r));
        MsgActivity msg = (MsgActivity) follow();
        assertEquals(10, rows(msg));
        assertTrue(texts(msg).startsWith("消息|欢迎加入学海教育|2024-03-25 10:00|欢迎加入学海教育，请及时查看。"));
        // Pages hold ten rows: the second load adds the last two, and a third finds nothing and
        // leaves twelve.
        loadMore(msg);
        assertEquals(12, rows(msg));
        loadMore(msg);
        assertEquals("没有更多数据了", toast());
        assertEquals(12, rows(msg));
        refresh(msg);
        assertEquals(10, rows(msg));

        click(row(msg, 1));
        assertTrue(html(follow()).contains("您的课程已更新。"));
        // Opening row 1 stores that message's id, as a JSON array, in the user's readmsg field.
        assertEquals("[\"402\"]", backend().store().user("1").get("readmsg").toString());
    }

    @Test
    public void aGoneSessionSendsToLogin() {
        // User 99 has no record, so the screen toasts, clears the saved id and starts login.
        SharePrefUtils.saveUserId("99");
        launch(MsgActivity.class);
        assertEquals("登录已失效", toast());
        assertEquals("", SharePrefUtils.getUserId());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
