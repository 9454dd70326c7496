/*
 * Steps shared by the tests of the personal area (jobs 27-30): the my tab as a user reaches it,
 * typing, tapping a text in a dialog, list rows, and answering the album, camera or crop.
 */
package com.dralero.schooleducation.my;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.FiveFragment;
import com.dralero.schooleducation.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

abstract class MyTest extends AppTest {
    /** Logs in, opens the main screen, taps the my tab and answers the tab's view. */
    View myTab() {
        login();
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(4));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FiveFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no my tab");
    }

    void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }



    /** The view of a row of the screen's recyclerView. */
    View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Lets the app read storage and use the camera, as a user allowing it would. */
    void allowPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the screen's last request for a picture (album, camera or crop) with a file of these bytes. */
    void answer(Activity activity, byte[] picture) throws IOException {
        File file = File.createTempFile("picked", ".jpg");
        Files.write(file.toPath(), picture);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }
}
