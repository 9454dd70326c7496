/*
 * Base of the Robolectric tests: starts the backend stand-in inside the sandbox, resets its data
 * and points the OkGo stand-in at it before each test, and offers the steps the tests share
 * (launch a screen or a tab, let requests and the main looper finish, follow or read the next
 * screen, read texts and list rows, type, tap, answer the album or camera, await the pay answer).
 */
package com.dralero.schooleducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;
import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    private static BackendServer server;

    /**
     * Robolectric keeps classes loaded between tests, so statics still hold the screens, folders
     * and click times of earlier tests: forget them.
     */
    private static final String[][] STATICS = {{"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"com.dralero.schooleducation.pay.PayListenerUtils", "instance"},
            {"com.dralero.schooleducation.widget.MyDialog", "ggDialog"},
            {"com.dralero.schooleducation.widget.alertview.AlertUtils", "payDialog"},
            {"com.dralero.schooleducation.util.ViewUtils", "lastClickTime"},
            {"androidx.core.content.FileProvider", "sCache"}};

    @Before
    public void startBackend() throws Exception {
        for (String[] f : STATICS) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, field.getType() == long.class ? 0L : field.getType() == HashMap.class ? new HashMap<>() : null);
        }
        if (server == null) {
            server = BackendServer.start(0);
        }
        server.reset();
        System.setProperty("okgo.server", server.origin());
    }

    protected BackendServer backend() {
        return server;
    }

    /** The seeded user 13800000000 is logged in, as after a login. */
    protected void login() {
        SharePrefUtils.saveUserId("1");
    }

    /** The seeded user's (uid "1") record at the stand-in. */
    protected JsonObject user() {
        return server.store().user("1");
    }

    /** The user's row added last to the stand-in's table. */
    protected JsonObject last(String table, String uid) {
        return server.store().latest(table, uid, null).get(0);
    }

    /** Runs the main looper until no request is under way and nothing is left to run now. */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("requests did not finish");
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    protected Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the screen that the app started last. */
    protected Activity follow() {
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return launch(next);
    }

    /** The next screen the app started, without opening it (null if none); permission requests are skipped. */
    protected Intent started() {
        settle();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** The main screen of the user with the tab at index tapped: the view of the page shown. */
    protected View tab(String uid, int index) {
        SharePrefUtils.saveUserId(uid);
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(index));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    protected int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The view of a row of the screen's list (laid out first). */
    protected View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the screen's list up for the next page, once the last load has finished. */
    protected void loadMore(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadmore();
        settle();
    }

    /** Pulls the screen's list down to reload it, once the last load has finished. */
    protected void refresh(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The HTML last handed to the screen's WebView. */
    protected String html(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /** Grants the permissions, as a user allowing them would. */
    protected void allow(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the app's last request for a picture (album, camera or crop) with a file of these bytes; returns the request. */
    protected Intent answer(Activity activity, byte[] picture) throws IOException {
        File file = File.createTempFile("picked", ".jpg");
        Files.write(file.toPath(), picture);
        Intent asked = started();
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        return asked;
    }

    /** Runs the main looper until the toast shows (the Alipay stand-in answers on its own thread). */
    protected void awaitToast(String text) {
        for (int i = 0; i < 100 && !text.equals(toast()); i++) {
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
            settle();
        }
        assertEquals(text, toast());
    }

    protected String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every shown, non-empty text under the view, joined by "|". */
    protected String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    private void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view under the view given whose text is the given one, or null. */
    protected View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around the shown text. */
    protected void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
