/*
 * Hosts the dashboard's pages in the window's content area, opening on the Home page, and offers
 * two one-time dialogs whose state lives in this activity's private preferences. The changelog
 * stores the version code it was last shown for, and the tutorial stores a seen flag. Each method
 * writes its key before showing its dialog, so any later call returns early.
 */
package com.pririrex.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pririrex.dashboard.fragments.HomeBannersFragment;
import com.pririrex.dashboard.fragments.base.BasePageFragment;

public class MainActivity extends Activity {

    /**
     * MainActivityTest writes an older version code under this key to make the changelog show
     * again.
     */
    static final String PREF_CHANGELOG_VERSION_CODE = "changelog_version_code";
    static final String PREF_TUTORIAL_SEEN = "tutorial_seen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // open on the Home page; a recreated activity gets its page back from the fragment manager
        BasePageFragment page = (BasePageFragment) getFragmentManager().findFragmentById(android.R.id.content);
        // Null only on a fresh start; after recreation the restored page is reused, since adding
        // here again would stack a second page.
        if (page == null) {
            page = new HomeBannersFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
        setTitle(page.getTitle());
    }

    /**
     * Shows the changelog of this version once, or always when forced.
     */
    public void showChangelogIfNecessary(boolean force) {
        final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // Example: stored 41 with VERSION_CODE 42 shows the dialog and stores 42, so the next
        // unforced call returns here; a missing key reads as 0.
        if (!force && prefs.getInt(PREF_CHANGELOG_VERSION_CODE, 0) == BuildConfig.VERSION_CODE) {
            return;
        }
        prefs.edit().putInt(PREF_CHANGELOG_VERSION_CODE, BuildConfig.VERSION_CODE).apply();
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.changelog_title, BuildConfig.VERSION_NAME))
                .setMessage(R.string.changelog)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows the tutorial until it has been seen once.
     */
    public void showTutorialIfNecessary() {
        final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        if (prefs.getBoolean(PREF_TUTORIAL_SEEN, false)) {
            return;
        }
        prefs.edit().putBoolean(PREF_TUTORIAL_SEEN, true).apply();
        new AlertDialog.Builder(this)
                .setTitle(R.string.tutorial_title)
                .setMessage(R.string.tutorial)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
