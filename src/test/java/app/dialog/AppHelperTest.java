package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.utils.G;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.dorravo.analytics.MetrixAnalytics;
import stubs.backend.Store;

/** A one-shot event goes to the analytics stand-in and the saved log once, and its flag goes out with the next start. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }


    private static long count(String slug) {
        return MetrixAnalytics.events().stream().filter(e -> e.slug.equals(slug)).count();
    }

    @Test
    public void firstWalletChargeIsLoggedOnceFromTheProfileTabAndItsFlagGoesOutWithTheNextStart() {
        Context app = RuntimeEnvironment.getApplication();
        Store store = Backend.server().store();
        Store.Provider provider = Backend.logIn("0912", "Ali", "Rezaei");
        Store.Transaction charge = new Store.Transaction();   // a top-up the bank confirmed earlier
        charge.id = store.newId();
        charge.providerId = provider.id;
        charge.type = "کیف پول";
        charge.amount = 200000;
        synchronized (store) {
            store.transactions.add(charge);
        }
        Phone phone = Phone.launch();   // the splash keeps the server's event flags
        phone.await(HomeActivity.class);
        long before = count("pjctk");
        phone.tap(R.id.llProfile);
        phone.waitUntil(() -> count("pjctk") == before + 1);
        assertTrue(AppHelper.getSavedEvents(app).contains("\"name\":\"first_app_charge_success\",\"code\":\"pjctk\",\"params\":{\"value\":\"200000.0\"}"));

        Object first = G.profile;
        phone.tap(R.id.llHome);
        phone.tap(R.id.llProfile);   // the profile loads again
        phone.waitUntil(() -> G.profile != first);
        assertEquals(before + 1, count("pjctk"));

        Phone.launch().await(HomeActivity.class);
        assertTrue(provider.events.contains("\"first_wallet_charge\":1"));
    }
}
