package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.ticket.TicketsActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.PrefsStore;

/** Links on the app's host, opened by the user, reach HomeActivity, whose router follows their intent, tab, url and call targets. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }


    @Before
    public void logIn() {
        Backend.logIn("0912", "Ali", "Rezaei");
    }

    /** The user opens the link: the system resolves it through the manifest's VIEW filter. */
    private static Phone open(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + Const.PRO_DOMAIN + "/open?" + query))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(HomeActivity.class.getName(), handler.activityInfo.name);
        return Phone.open(link.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name));
    }

    /** The intent for another app with this action (Home also asks the system for permissions). */
    private static Intent outside(Phone phone, String action) {
        return phone.outside.stream().filter(i -> action.equals(i.getAction())).reduce((a, b) -> b).get();
    }

    @Test
    public void linkOpensTheNamedScreenWithItsParamsAndRemembersOnlyItsLinkMark() {
        Phone phone = open("type=intent&data=" + TicketsActivity.class.getName()
                + "&intent_params=" + Uri.encode("[{\"key\":\"source\",\"value\":\"sms\"}]")
                + "&memory_params=" + Uri.encode("[{\"key\":\"" + Const.PREF_IS_FORM_DEEP_LINK + "\",\"value\":\"" + Const.PREF_SHARE_POPUP
                + "\"},{\"key\":\"" + Const.PREF_IS_NEW_USER + "\",\"value\":\"no\"}]"));
        assertEquals("sms", phone.await(TicketsActivity.class).getIntent().getStringExtra("source"));
        assertEquals(Const.PREF_SHARE_POPUP, Const.getFormDeepLink(RuntimeEnvironment.getApplication()));
        assertEquals("yes", new PrefsStore(RuntimeEnvironment.getApplication()).getString(Const.PREF_IS_NEW_USER)); // as the app keeps it
    }

    @Test
    public void tabLinkSwitchesTheHomeTab() {
        Phone phone = open("type=tab&data=support");
        phone.await(HomeActivity.class);
        phone.waitUntil(() -> phone.screen().findViewById(R.id.llTicketClick) != null && phone.screen().findViewById(R.id.llTicketClick).isShown());
    }

    @Test
    public void urlLinksOpenTicketPagesInsideAndOthersInTheBrowserAndCallDialsAndFinishes() {
        String ticket = "https://ticket.provider-app.example/t/12";
        Phone phone = open("type=url&data=" + Uri.encode(ticket));
        assertEquals(ticket, phone.await(WebViewActivity.class).getIntent().getStringExtra("LINK"));

        phone = open("type=url&data=" + Uri.encode("https://example.org/help"));
        phone.await(HomeActivity.class);
        assertEquals("https://example.org/help", outside(phone, Intent.ACTION_VIEW).getDataString());

        phone = open("type=call&data=02112345678&finish_current_page=true");
        assertTrue(phone.screen().isFinishing());
        assertEquals("tel:02112345678", outside(phone, Intent.ACTION_DIAL).getDataString());
    }
}
