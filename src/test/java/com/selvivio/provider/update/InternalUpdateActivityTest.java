package com.selvivio.provider.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.SplashActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubs.backend.BackendServer;

/** The in-app update: the splash's update target opens InternalUpdateActivity, which downloads the APK and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class InternalUpdateActivityTest {
    static final BackendServer backend = Backend.server();

    @After
    public void noUpdateOffered() {
        Phone.quitAll();
        backend.store().appVersionPro = "0";
    }

    @Test
    public void updateDownloadsTheApkForTheInstallerAndOffersTheBrowser() throws Exception {
        // A one-slot array that offer fills with the phone; the lambda can capture it because the
        // variable itself never changes.
        Phone[] phone = new Phone[1];
        SplashActivityTest.offer(phone);
        phone[0].tap(R.id.btnPrimary);
        InternalUpdateActivity update = phone[0].await(InternalUpdateActivity.class);
        phone[0].waitUntil(() -> !phone[0].outside.isEmpty());
        Intent install = phone[0].outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is passed as a content URI whose path, update/download.apk, is the file compared
        // at the end.
        assertEquals("content://com.selvivio.provider.provider/files/update/download.apk", install.getData().toString());
        byte[] served;
        try (InputStream in = new URL(backend.baseUrl() + "files/provider-update.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(update.getFilesDir(), "update/download.apk").toPath()));

        // the download did not go through for the user: the browser takes the update page
        phone[0].tap(R.id.lytBrowserUpdate);
        // Index 0 still holds the install Intent, so the last one is the browser's; its URL is the
        // browser_download_link that the splash route builds.
        assertEquals(backend.baseUrl() + "homes/updateApp?type=provider", phone[0].outside.get(phone[0].outside.size() - 1).getDataString());
    }
}
