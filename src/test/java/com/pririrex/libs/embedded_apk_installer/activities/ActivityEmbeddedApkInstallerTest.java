/*
 * Checks the whole install path in one test: the starter's intent, the background copy, and the
 * installer intent with a content URI whose bytes match the source resource. The activity is
 * driven by Robolectric while the copy runs on AsyncTask's executor, so the test polls the main
 * looper for the result.
 */
package com.pririrex.libs.embedded_apk_installer.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pririrex.dashboard.MainActivity;
import com.pririrex.dashboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivityEmbeddedApkInstallerTest {

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Drains the stream to its end; the outer try closes the passed stream, so callers
            // need not.
            stream.transferTo(bytes);
            return bytes.toByteArray();
        }
    }

    @Test
    public void extractsTheRawFileAndHandsItToThePackageInstaller() throws Exception {
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openRawResource opens any file-backed resource, so a drawable's bytes can be copied and
        // compared.
        final int rawIdApkFile = R.drawable.app_ic_drawer_launch_dark;

        ActivityEmbeddedApkInstaller.startToExtractAndInstallApkFile(home, rawIdApkFile, "Installing");
        final Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityEmbeddedApkInstaller.class.getName(), start.getComponent().getClassName());

        final ActivityEmbeddedApkInstaller installer =
                Robolectric.buildActivity(ActivityEmbeddedApkInstaller.class, start).setup().get();
        Intent install = null;
        // Polls for up to 10 s: each idle runs posted main-thread work such as onPostExecute,
        // after which the install intent appears.
        for (long end = System.currentTimeMillis() + 10000; install == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(installer).getNextStartedActivity();
        }

        assertNotNull(install);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("content", install.getData().getScheme());
        // Reading back through the content resolver checks both the FileProvider mapping and that
        // the copy is byte-identical.
        assertArrayEquals(read(home.getResources().openRawResource(rawIdApkFile)),
                read(home.getContentResolver().openInputStream(install.getData())));
        assertTrue(installer.isFinishing());
    }
}
