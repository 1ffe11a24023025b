/*
 * Runs a one-screen install flow. The static starter packs a raw resource id and a status text
 * into the intent, and onCreate shows that text and starts a background copy. The task's result
 * decides whether the package installer is launched. The activity finishes once the copy ends,
 * whether or not it worked.
 */
package com.pririrex.libs.embedded_apk_installer.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.pririrex.dashboard.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an APK that the app carries as a raw resource into its cache, hands that file to the
 * system package installer and finishes.
 */
public class ActivityEmbeddedApkInstaller extends Activity {

    private static final String EXTRA_RAW_ID_APK_FILE = "raw_id_apk_file";
    private static final String EXTRA_INSTALLING_TEXT = "installing_text";
    /** Declared in the manifest, with the cache folder as its path. */
    private static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".fileprovider";

    public static void startToExtractAndInstallApkFile(Activity activity, int rawIdApkFile, String installingText) {
        activity.startActivity(new Intent(activity, ActivityEmbeddedApkInstaller.class)
                .putExtra(EXTRA_RAW_ID_APK_FILE, rawIdApkFile)
                .putExtra(EXTRA_INSTALLING_TEXT, installingText));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView installing = new TextView(this);
        installing.setText(getIntent().getStringExtra(EXTRA_INSTALLING_TEXT));
        setContentView(installing);
        // A missing extra reads as 0; startToExtractAndInstallApkFile always sets it.
        new ExtractTask().execute(getIntent().getIntExtra(EXTRA_RAW_ID_APK_FILE, 0));
    }

    private class ExtractTask extends AsyncTask<Integer, Void, File> {
        @Override
        protected File doInBackground(Integer... rawIdApkFile) {
            // The file takes the resource's entry name, e.g. R.drawable.app_ic_drawer_launch_dark
            // becomes app_ic_drawer_launch_dark.apk in the cache folder; an earlier file of that
            // name is overwritten.
            final File apk = new File(getCacheDir(), getResources().getResourceEntryName(rawIdApkFile[0]) + ".apk");
            try (InputStream in = getResources().openRawResource(rawIdApkFile[0]);
                 OutputStream out = new FileOutputStream(apk)) {
                final byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                // Both streams close before the method returns, so the file is complete when
                // onPostExecute hands it on.
                return apk;
            } catch (IOException ioe) {
                ioe.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File apk) {
            if (apk != null) {
                final Uri uri = FileProvider.getUriForFile(ActivityEmbeddedApkInstaller.this, AUTHORITY, apk);
                // The read grant lets the installer, another app, open the content URI that
                // FileProvider made from the cache file.
                startActivity(new Intent(Intent.ACTION_INSTALL_PACKAGE)
                        .setData(uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
            finish();
        }
    }
}
