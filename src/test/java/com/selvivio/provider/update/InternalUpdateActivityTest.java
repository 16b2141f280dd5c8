package com.selvivio.provider.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import stubs.backend.BackendServer;

/** J2's in-app update: the splash update target opens InternalUpdateActivity, which downloads the APK and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class InternalUpdateActivityTest {
    static final BackendServer backend = Backend.server();

    @After
    public void settle() {
        backend.store().appVersionPro = "0";
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateTargetDownloadsTheApkAndOpensTheInstaller() throws Exception {
        backend.store().appVersionPro = "9.0.0";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPrimary).performClick();
        Intent update = shadowOf(splash).getNextStartedActivity();

        InternalUpdateActivity activity = Robolectric.buildActivity(InternalUpdateActivity.class, update).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        Backend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.selvivio.provider.provider/files/update/download.apk", install.getData().toString());

        byte[] served;
        try (InputStream in = new URL(update.getStringExtra("download_link")).openStream()) {
            served = in.readAllBytes();
        }
        File apk = new File(activity.getFilesDir(), "update/download.apk");
        assertArrayEquals(served, java.nio.file.Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void openInBrowserUsesTheBrowserLinkItChecks() {
        // only the browser link set: the tap opens it (the slip checked the other link and did nothing)
        String page = backend.baseUrl() + "homes/updateApp?type=provider";
        InternalUpdateActivity activity = Robolectric.buildActivity(InternalUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InternalUpdateActivity.class)
                        .putExtra("download_link", "").putExtra("browser_download_link", page)).setup().get();
        activity.binding.container.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(page, browser.getDataString());

        // no browser link: nothing is opened
        InternalUpdateActivity noLink = Robolectric.buildActivity(InternalUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InternalUpdateActivity.class)
                        .putExtra("download_link", "")).setup().get();
        noLink.binding.container.performClick();
        assertNull(shadowOf(noLink).getNextStartedActivity());
    }
}
