/*
 * Drives the location screen from the Profile tab, using the ProfileEditing helpers to log in,
 * choose spinner items and catch the dialog that an action opens. Saved values are checked on the
 * Store.Provider that the backend holds. The first test goes through AreaLocationActivity, whose
 * WebView address carries the radius and centre. Robolectric does not run the page's script, so
 * the test loads the address that the page would write, then saves it.
 */
package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.choose;
import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static com.selvivio.provider.activities.ProfileEditing.profileTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.location.AreaLocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** State, city and the service area drawn on the web map, saved from the Profile tab's location row. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    private static LocationActivity open(Phone phone) {
        phone.tap(R.id.llLocation);
        LocationActivity location = phone.await(LocationActivity.class);
        // A non-empty city list means the screen has loaded its data, and the spinners can be
        // used.
        phone.waitUntil(() -> !location.cities.isEmpty());
        return location;
    }

    @Test
    public void cityAndAreaFromTheMapPageAreSaved() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        LocationActivity location = open(phone);
        // A newly logged-in provider starts on state "1" and city "1".
        assertEquals("1", location.selectedStateId);
        assertEquals("1", location.selectedCityId);
        choose(phone, R.id.spCity, 2); // شهریار, same state

        phone.tap(R.id.areaLocation);
        AreaLocationActivity map = phone.await(AreaLocationActivity.class);
        phone.tap(R.id.medal_btn_ok); // the map guide shows on the first visit
        WebView web = map.findViewById(R.id.map_view);
        Uri shown = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // With its query removed, the loaded address must be the homes/map page; the query carries
        // the current radius r (5000.0) and centre latitude (35.6892).
        assertEquals(backend.baseUrl() + "homes/map", shown.buildUpon().clearQuery().build().toString());
        assertEquals("5000.0", shown.getQueryParameter("r"));
        assertEquals("35.6892", shown.getQueryParameter("lat"));

        // the page (script Robolectric doesn't run) writes the circle the user drew back into its own address
        web.loadUrl(shown.buildUpon().clearQuery().appendQueryParameter("r", "1500.5").appendQueryParameter("z", "13.0")
                .appendQueryParameter("lat", "35.66").appendQueryParameter("long", "51.06").build().toString());
        // The map's update button returns to LocationActivity, which takes the radius, zoom and
        // centre from the map's current address.
        phone.tap(R.id.btn_action_update);
        phone.await(LocationActivity.class);

        AlertDialog done = dialogAfter(phone, () -> phone.tap(R.id.btUpdate));
        assertEquals(location.getString(R.string.update_success), message(done));
        // The saved values are city "2", radius "1500.5", zoom "13.0", and a centre that joins lat
        // and long with a comma: 35.66 and 51.06 give "35.66,51.06".
        assertEquals("2", provider.cityId);
        assertEquals("1500.5", provider.radiusArea);
        assertEquals("35.66,51.06", provider.latlngCenter);
        assertEquals("13.0", provider.areaZoom);
        // Confirming the success dialog leads to Home, not back to the location screen.
        phone.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        phone.await(HomeActivity.class);

        // Reopening the screen shows city "2", so the choice came back from the server and not
        // from the screen's memory.
        assertEquals("2", open(phone).selectedCityId);
    }

    @Test
    public void afterAStateChangeACityMustBeChosenAgain() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        LocationActivity location = open(phone);
        choose(phone, R.id.spState, 2); // اصفهان
        // The wait ends when the city list holds the new state's cities, the first of which has id
        // "3".
        phone.waitUntil(() -> "3".equals(location.cities.get(0).city.id));

        // With the state changed but no city chosen, saving is refused with error_enter_city, and
        // the provider keeps city "1".
        AlertDialog refused = dialogAfter(phone, () -> phone.tap(R.id.btUpdate));
        assertEquals(location.getString(R.string.error_enter_city), message(refused));
        assertEquals("1", provider.cityId);
        phone.tap(refused.getButton(DialogInterface.BUTTON_POSITIVE));

        // Position 0 of the state spinner selects no state, so saving is refused again, this time
        // with error_enter_state.
        choose(phone, R.id.spState, 0);
        assertEquals(location.getString(R.string.error_enter_state),
                message(dialogAfter(phone, () -> phone.tap(R.id.btUpdate))));
    }
}
