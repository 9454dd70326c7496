/*
 * SplashActivity shows a consent dialog until the user agrees. Its two links open XyActivity,
 * titled by the tt extra. Agreeing saves the flag and, after a 3-second delay on the main looper,
 * routes to login or to the main screen depending on the saved user. Declining finishes the
 * splash, and leaving it with back before the delay drops the pending route.
 */
package com.dralero.schooleducation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.my.XyActivity;
import com.dralero.schooleducation.ui.splash.SplashActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The consent dialog, its agreement links, and the splash routing. */
public class StartTest extends AppTest {
    @Test
    public void agreeingSavesConsentAndOpensLoginAfterTheSplash() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = dialog();
        assertTrue(consent.isShowing());
        TextView message = consent.findViewById(R.id.message);
        // The spans come in text order: the user agreement first, then the privacy policy.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        Intent user = started();
        assertEquals(XyActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("tt"));
        links[1].onClick(message);
        assertEquals("隐私政策", started().getStringExtra("tt"));

        click(consent.findViewById(R.id.sure));
        assertTrue(SharePrefUtils.isAgree());
        assertFalse(consent.isShowing());
        // Advancing the main looper by 3 seconds runs the delayed route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesWithoutConsent() {
        SplashActivity splash = launch(SplashActivity.class);
        click(dialog().findViewById(R.id.cancel));
        assertTrue(splash.isFinishing());
        assertFalse(SharePrefUtils.isAgree());
    }

    @Test
    public void aSavedUserGoesStraightToTheMainScreenUnlessBackLeavesTheSplash() {
        SharePrefUtils.saveIsAgree(true);
        login();
        // Built by hand so the splash can be pressed back and destroyed before its delay runs out.
        // With the delay passed, nothing is started.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(started());

        launch(SplashActivity.class);
        // Consent is already saved, so no dialog is shown.
        assertEquals(null, dialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(follow() instanceof MainActivity);
    }
}
