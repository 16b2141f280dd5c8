package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.location.AreaLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J27: state, city and the service area drawn on the stand-in's map page, saved together. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    static final BackendServer backend = Backend.server();

    private LocationActivity open() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)).setup().get();
        Backend.waitFor(() -> !activity.cities.isEmpty());
        return activity;
    }

    /** Picks a city of the loaded list (1 = its first) in the city spinner. */
    private static void pick(android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cityAndAreaFromTheMapPageAreSaved() {
        Store.Provider provider = logIn();
        LocationActivity location = open();
        assertEquals("1", location.selectedStateId);
        assertEquals("1", location.selectedCityId);
        pick(location.spCity, 2); // شهریار, same state

        location.findViewById(R.id.areaLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMap = shadowOf(location).getNextStartedActivity();
        AreaLocationActivity map = Robolectric.buildActivity(AreaLocationActivity.class, toMap).setup().get();
        WebView web = map.findViewById(R.id.map_view);
        Uri shown = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals(backend.baseUrl() + "homes/map", shown.buildUpon().clearQuery().build().toString());
        assertEquals("5000.0", shown.getQueryParameter("r"));
        assertEquals("35.6892", shown.getQueryParameter("lat"));

        // the page writes the circle the user drew back into its own address
        web.loadUrl(shown.buildUpon().clearQuery().appendQueryParameter("r", "1500.5").appendQueryParameter("z", "13.0")
                .appendQueryParameter("lat", "35.66").appendQueryParameter("long", "51.06").build().toString());
        map.findViewById(R.id.btn_action_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.isFinishing());
        shadowOf(location).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        AlertDialog done = dialogAfter(() -> location.findViewById(R.id.btUpdate).performClick());
        assertEquals(location.getString(R.string.update_success), message(done));
        assertEquals("2", provider.cityId);
        assertEquals("1500.5", provider.radiusArea);
        assertEquals("35.66,51.06", provider.latlngCenter);
        assertEquals("13.0", provider.areaZoom);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());

        assertEquals("2", open().selectedCityId);
    }

    @Test
    public void afterAStateChangeACityMustBeChosenAgain() {
        Store.Provider provider = logIn();
        LocationActivity location = open();
        location.spState.setSelection(2); // اصفهان
        Backend.waitFor(() -> "3".equals(location.cities.get(0).city.id));

        AlertDialog refused = dialogAfter(() -> location.findViewById(R.id.btUpdate).performClick());
        assertEquals(location.getString(R.string.error_enter_city), message(refused));
        assertEquals("1", provider.cityId);

        location.spState.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        refused.dismiss();
        assertEquals(location.getString(R.string.error_enter_state),
                message(dialogAfter(() -> location.findViewById(R.id.btUpdate).performClick())));
    }
}
