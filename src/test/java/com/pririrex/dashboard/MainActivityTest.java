/*
 * Drives MainActivity through Robolectric the way the launcher would and checks what the Home page
 * shows, where a banner tap leads and when the changelog and tutorial dialogs appear. Every test
 * starts through launch(), which also checks that the manifest exposes exactly one launcher
 * activity and that it is MainActivity. The dialog test relies on preferences persisting across
 * launches within one test, since every launch reads the same activity preferences file.
 */
package com.pririrex.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the launcher finds for this app, as the launcher does. */
    private static ActivityController<MainActivity> launch() {
        final Context context = RuntimeEnvironment.getApplication();
        final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        final List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, launchers.size());
        assertEquals(MainActivity.class.getName(), launchers.get(0).activityInfo.name);
        // setup() runs create, start and resume and makes the window visible, so fragments and
        // dialogs exist when it returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void startOpensHomePage() {
        final MainActivity activity = launch().get();

        assertEquals("Home", activity.getTitle().toString());
        final RecyclerView list = activity.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        // Counts laid-out rows, so it also confirms the single banner is bound, not just reported
        // by the adapter.
        assertEquals(1, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.moreApps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void bannerTapOpensPaidPackStorePage() {
        final MainActivity activity = launch().get();
        final RecyclerView list = activity.findViewById(android.R.id.list);
        final TextView banner = (TextView) list.getChildAt(0);
        assertEquals(activity.getString(R.string.banner_paid_pack), banner.getText().toString());

        banner.performClick();

        final Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=" + BuildConfig.APP_ID__RAD_PACK, opened.getDataString());
    }

    @Test
    public void changelogAndTutorialShowOnlyWhenNeeded() {
        final ActivityController<MainActivity> first = launch();
        // Both the changelog and the tutorial show on a first launch with empty preferences.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // a later resume of the same activity
        first.pause().resume();
        // The shown-dialog list accumulates until reset, so an unchanged size means resuming shows
        // nothing new.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // a new launch of the same version
        ShadowDialog.reset();
        launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // an older version's changelog was the last shown: this version's shows, the tutorial not
        first.get().getPreferences(Context.MODE_PRIVATE).edit()
                .putInt(MainActivity.PREF_CHANGELOG_VERSION_CODE, BuildConfig.VERSION_CODE - 1).commit();
        launch();
        // The list was emptied before the previous launch, which added nothing, so this one entry
        // is the changelog alone; the tutorial flag is still set.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        final Dialog changelog = ShadowDialog.getShownDialogs().get(0);
        assertEquals(first.get().getString(R.string.changelog_title, BuildConfig.VERSION_NAME),
                shadowOf(changelog).getTitle().toString());
    }
}
