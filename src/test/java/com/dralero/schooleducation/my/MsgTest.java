package com.dralero.schooleducation.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.my.MsgActivity;
import com.dralero.schooleducation.ui.my.MsgDetailActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 28: the messages list (refresh, load more) and one message. */
public class MsgTest extends MyTest {
    @Test
    public void messagesLoadByPagesAndOneOpensAndIsMarkedRead() {
        click(myTab().findViewById(R.id.title_iv_r));
        MsgActivity msg = (MsgActivity) follow();
        SmartRefreshLayout refresh = msg.findViewById(R.id.refreshLayout);
        assertEquals(10, rows(msg));
        assertTrue(texts(msg).startsWith("消息|欢迎加入学海教育|2024-03-25 10:00|欢迎加入学海教育，请及时查看。"));
        refresh.autoLoadmore();
        settle();
        assertEquals(12, rows(msg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadmore();
        settle();
        assertEquals("没有更多数据了", toast());
        assertEquals(12, rows(msg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoRefresh();
        settle();
        assertEquals(10, rows(msg));

        click(row(msg, 1));
        MsgDetailActivity detail = (MsgDetailActivity) follow();
        WebView web = detail.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("您的课程已更新。"));
        assertEquals("[\"402\"]", backend().store().user("1").get("readmsg").toString());
    }

    @Test
    public void aGoneSessionSendsToLogin() {
        SharePrefUtils.saveUserId("99");
        launch(MsgActivity.class);
        assertEquals("登录已失效", toast());
        assertEquals("", SharePrefUtils.getUserId());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
