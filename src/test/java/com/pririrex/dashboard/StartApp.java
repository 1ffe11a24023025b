/*
 * Launches MainActivity once under Robolectric and reports the Home screen as text on standard
 * output and as a rendered image, asserting nothing. It reads the same views the Home tests check,
 * then lists each dialog recorded during launch.
 */
package com.pririrex.dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as the launcher does, prints what the Home screen shows and saves it as
 * target/home.png. Run it with: mvn -q test -Dtest=StartApp (surefire's default run skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Unlike MainActivityTest.launch(), the intent is not resolved through the package
        // manager; MainActivity is built directly.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        System.out.println("Title: " + activity.getTitle());
        final RecyclerView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Banner " + (i + 1) + ": " + ((TextView) list.getChildAt(i)).getText());
        }
        System.out.println("More apps: " + ((TextView) activity.findViewById(R.id.moreApps)).getText());
        System.out.println("Embedded-app card shown: " + (activity.findViewById(R.id.card).getVisibility() == View.VISIBLE));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // MainActivity's changelog and tutorial dialogs are AlertDialogs, which this cast
            // needs.
            final ShadowAlertDialog alert = Shadows.shadowOf((AlertDialog) dialog);
            System.out.println("Dialog: " + alert.getTitle() + " - " + alert.getMessage());
        }

        final View screen = activity.getWindow().getDecorView();
        // The decor view already has its size from setup(); native graphics mode makes draw paint
        // real pixels into this bitmap.
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument 100 has no effect; the target folder must
            // exist, because FileOutputStream does not create it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen saved as target/home.png");
    }
}
