/*
 * Base of the Robolectric tests: starts the backend stand-in inside the sandbox, resets its data
 * and points the OkGo stand-in at it before each test, and offers the few steps every test takes
 * (launch a screen, let requests and the main looper finish, follow the next screen, read texts).
 */
package com.dralero.schooleducation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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

    /** The shown view under root whose text is the given one, or null. */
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
