package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Gestures;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

/** A crash on Home opens CrashActivity (through the library's handler), which shares the log and restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }


    /** The library ends the process after it has started a screen; here that exit is refused so the test lives on. */
    @SuppressWarnings("removal")
    static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    @SuppressWarnings("removal")
    public void settle() {
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(before);   // the library's handler would end later tests' JVM
        Phone.idle();
    }

    @Test
    @SuppressWarnings("removal")
    public void crashOnHomeOpensTheCrashScreenWhichSharesTheLogAndRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The library's init provider starts with the app on a device; Robolectric creates a manifest provider on first use.
        app.getContentResolver().acquireContentProviderClient("com.selvivio.provider.customactivityoncrashinitprovider").close();
        Backend.logIn("0912", "Ali", "Rezaei");
        Phone phone = Phone.launch();
        HomeActivity home = phone.await(HomeActivity.class);
        System.setSecurityManager(new NoExit());

        Thread worker = new Thread(() -> {   // a task of the app fails while Home is on the screen
            throw new IllegalStateException("boom in a worker");
        });
        worker.start();
        worker.join();
        assertTrue(home.isFinishing());
        Gestures.openOnTop(phone, shadowOf(app).getNextStartedActivity());   // started from the application
        phone.await(CrashActivity.class);

        phone.tap(R.id.share_crash_log);
        Intent send = phone.outside.get(phone.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("boom in a worker"));

        try {
            phone.tap(R.id.restart);
        } catch (SecurityException expected) {
            // the library's process exit after the restart
        }
        System.setSecurityManager(null);
        assertNotSame(home, phone.await(HomeActivity.class));   // the app starts again from its splash
    }
}
