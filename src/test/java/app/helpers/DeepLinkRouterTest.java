package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.ticket.TicketsActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.PrefsStore;
import stubs.backend.BackendServer;

/** J52: deep links on the app's host reach HomeActivity, and the router's intent, tab, url and call targets. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    static final BackendServer backend = Backend.server();

    @Before
    public void logIn() {
        Backend.logIn("0912", "Ali", "Rezaei");
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent view(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + Const.PRO_DOMAIN + "/open?" + query))
                .addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void linkOnTheAppHostOpensTheNamedScreenWithItsParamsAndRemembersMemoryParams() {
        Intent link = view("type=intent&data=" + TicketsActivity.class.getName()
                + "&intent_params=" + Uri.encode("[{\"key\":\"source\",\"value\":\"sms\"}]")
                + "&memory_params=" + Uri.encode("[{\"key\":\"show_referral_popup\",\"value\":\"1\"}]"));
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(HomeActivity.class.getName(), handler.activityInfo.name);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TicketsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sms", next.getStringExtra("source"));
        assertEquals("1", new PrefsStore(home).getString("show_referral_popup"));
    }

    @Test
    public void tabLinkSwitchesTheHomeTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, view("type=tab&data=support")).setup().get();
        Backend.waitFor(() -> home.findViewById(R.id.llTicketClick) != null && home.findViewById(R.id.llTicketClick).isShown());
    }

    @Test
    public void urlCallAndFinishTargets() {
        Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DeepLinkRouter router = new DeepLinkRouter(page);

        router.handleLink("https://x/?type=url&data=" + Uri.encode("https://ticket.provider-app.example/t/12"));
        Intent inApp = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals("https://ticket.provider-app.example/t/12", inApp.getStringExtra("LINK"));

        router.handleLink("https://x/?type=url&data=" + Uri.encode("https://example.org/help"));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/help", browser.getDataString());

        router.handleLink("https://x/?type=call&data=02112345678&finish_current_page=true");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02112345678", dial.getDataString());
        assertTrue(page.isFinishing());
    }
}
