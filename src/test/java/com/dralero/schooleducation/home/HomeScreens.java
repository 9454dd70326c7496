/*
 * Steps shared by the home and my-tab tests: open the main screen as a user, reach a tab's
 * fragment, and tap what shows a text (a category, a menu entry, a dialog button).
 */
package com.dralero.schooleducation.home;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

abstract class HomeScreens extends AppTest {
    /** The main screen with the seeded user uid logged in. */
    MainActivity main(String uid) {
        SharePrefUtils.saveUserId(uid);
        return launch(MainActivity.class);
    }

    <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }


    void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The class name of the screen the app started last. */
    String startedName() {
        Intent next = started();
        assertNotNull("no screen was started", next);
        return next.getComponent().getClassName();
    }

    /** The HTML last handed to the screen's WebView. */
    String html(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }


    /** The next screen the app started, without opening it (null if none); permission requests are skipped. */
    Intent started() {
        settle();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }
}
