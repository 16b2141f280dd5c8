package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

/** J53: an uncaught crash opens CrashActivity (through the library's handler), which shares the log and restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("removal")
    public void crashOpensTheCrashScreenWhichSharesTheLogAndRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The library's init provider starts with the app on a device; Robolectric creates a manifest provider on first use.
        app.getContentResolver().acquireContentProviderClient("com.selvivio.provider.customactivityoncrashinitprovider").close();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("cat.ereza.customactivityoncrash"));
        System.setSecurityManager(new NoExit());

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        worker.start();
        worker.join();
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());

        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        screen.findViewById(R.id.share_crash_log).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("boom in a worker"));

        try {
            screen.findViewById(R.id.restart).performClick();
        } catch (SecurityException expected) {
            // the library's process exit after the restart
        }
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
