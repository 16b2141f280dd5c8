package com.selvivio.provider.activities;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.selvivio.provider.Backend;
import com.selvivio.provider.TestActivity2;
import com.selvivio.provider.TestActivityJava;
import com.selvivio.provider.referal.ReferralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Store;

/** The screens that nothing in the app starts are still registered and open for a logged-in provider (J1). */
@RunWith(RobolectricTestRunner.class)
public class UnreachableScreensTest {
    static {
        Backend.server();
    }

    @Test
    public void eachOpensWithoutACrash() {
        Store.Provider p = Backend.logIn("0936", "Reza", "Ahmadi");

        // the app has started once (the splash answer saves what these screens read)
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);

        Class<?>[] screens = {IntroActivity.class, CompletionEncouragementSecond.class, ContactInfoActivity.class,
                JobDetailActivity.class, OperationDetailActivity.class, SettingsActivity.class, TicketHomeActivity.class,
                TicketProToSelvivioActivity.class, TicketSelvivioToProActivity.class, ComingSoonActivityTemp.class,
                ReferralActivity.class, TestActivity2.class, TestActivityJava.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity opened = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            Backend.waitFor(() -> true);
            assertNotNull(screen.getName(), opened.getWindow().getDecorView());
        }
    }
}
