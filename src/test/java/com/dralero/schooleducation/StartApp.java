/*
 * The start: launches the launcher activity under Robolectric against the backend stand-in, lets
 * the main looper run through the splash, and prints the screen on display with its texts, saving
 * PNGs of its window (and of a dialog on it) under target/. Run by the README's start command;
 * -Dagree taps 同意 in the consent dialog, -Dphone and -Dpwd log in on the login screen.
 */
package com.dralero.schooleducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws IOException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        settle();
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing() && System.getProperty("agree") != null) {
            click(dialog.findViewById(R.id.sure));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
            screen = follow();
        }
        String phone = System.getProperty("phone");
        if (screen instanceof LoginActivity && phone != null) {
            ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
            ((EditText) screen.findViewById(R.id.et_psw)).setText(System.getProperty("pwd", ""));
            click(screen.findViewById(R.id.btn_login));
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                screen = follow();
            }
        }
        System.out.println("On screen: " + screen.getClass().getName());
        System.out.println("Texts: " + texts(screen));
        save(screen.getWindow().getDecorView(), "target/start.png");
        dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
            save(dialog.getWindow().getDecorView(), "target/start-dialog.png");
        }
        if (toast() != null) {
            System.out.println("Toast: " + toast());
        }
    }

    private void save(View view, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: " + path);
    }
}
