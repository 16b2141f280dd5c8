package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selvivio.provider.Backend;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.activities.TicketBroadcastActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.dorravo.analytics.MetrixAnalytics;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J54: events and screens are recorded through the analytics stand-in, and the one-shot event flags go out with the next splash. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    static final BackendServer backend = Backend.server();

    Context app;
    Store.Provider provider;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0912", "Ali", "Rezaei");
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long count(String slug) {
        return MetrixAnalytics.events().stream().filter(e -> e.slug.equals(slug)).count();
    }

    @Test
    public void screenEventsGoToTheAnalyticsStandInAndTheSavedLog() {
        long before = count("gvsmr");
        Robolectric.buildActivity(TicketBroadcastActivity.class).setup();
        assertEquals(before + 1, count("gvsmr"));
        String saved = AppHelper.getSavedEvents(app);
        assertTrue(saved.contains("\"name\":\"tutorial_main_page\""));
        assertTrue(saved.contains("\"name\":\"TicketBroadcastActivity\""));
    }

    private void splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    @Test
    public void oneShotEventIsLoggedOnceAndItsFlagGoesOutWithTheNextSplash() {
        splash();   // the server's event flags are kept
        assertEquals(0, Const.getEventsPojo(app).send_first_quote);

        long before = count("clnnj");
        Const.logFirstQuoteSent(app);
        Const.logFirstQuoteSent(app);
        assertEquals(before + 1, count("clnnj"));

        splash();
        assertTrue(provider.events.contains("\"send_first_quote\":1"));
        assertEquals(1, Const.getEventsPojo(app).send_first_quote);
    }
}
