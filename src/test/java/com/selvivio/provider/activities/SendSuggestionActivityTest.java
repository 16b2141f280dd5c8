/*
 * By touch, this opens the first new request's detail from Home, picks the suggest entry in its
 * more menu and sends text from the suggestion screen. Each test reads the store's suggestions
 * list at the index counted before sending. A sent suggestion carries the provider id, the
 * booking's subservice id and the text; the screen then returns to the detail with a toast.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Suggesting an improvement for a request's service, from its detail's menu (Home, requests). */
@RunWith(RobolectricTestRunner.class)
public class SendSuggestionActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Phone phone;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
    }

    private SendSuggestionActivity openSuggestion() {
        phone = JobScreens.home();
        // The detail is reached through row 0 of the list. The menu is used only after
        // mainContainer is visible, because the detail fills in after its load.
        ComingJobDetailsActivity detail = JobScreens.open(phone, R.id.tv_disable_notifications, 0, R.id.requestCard,
                ComingJobDetailsActivity.class);
        phone.waitUntil(() -> detail.mainContainer.getVisibility() == View.VISIBLE);
        // The more button opens a popup, and its suggest row is found through JobScreens.popup.
        phone.tap(detail.imgMore);
        phone.tap(JobScreens.popup(phone).findViewById(R.id.llPopSuggest));
        return phone.await(SendSuggestionActivity.class);
    }

    @Test
    public void suggestionIsSavedForTheServiceAndTheScreenCloses() {
        openSuggestion();
        int before = backend.store().suggestions.size();
        phone.type(R.id.edtTextPicker, "امکان ارسال عکس در پیشنهاد");
        phone.tap(R.id.btnSendSuggestion);
        phone.await(ComingJobDetailsActivity.class);

        assertEquals(Map.of("provider_id", provider.id, "subservice_id", JobScreens.booking(provider, Store.NEW).subserviceId, "text", "امکان ارسال عکس در پیشنهاد"),
                backend.store().suggestions.get(before));
        assertEquals("پیشنهاد شما ثبت گردید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextOrAMissingServiceIsRefused() {
        // requests whose service the server left out
        backend.store().bookings.values().stream().filter(b -> b.providerId.equals(provider.id)).forEach(b -> b.subserviceId = null);
        // With every one of the provider's bookings cleared of subserviceId above, the screen
        // opens without a service. Even non-empty text is then refused with an error toast.
        openSuggestion();
        int before = backend.store().suggestions.size();
        // Empty text is checked first and gets its own toast.
        phone.tap(R.id.btnSendSuggestion);
        assertEquals("لطفا توضیحات بیشتری در مورد پیشنهادتون بنویسید", ShadowToast.getTextOfLatestToast());
        phone.type(R.id.edtTextPicker, "متن");
        phone.tap(R.id.btnSendSuggestion);
        assertEquals("خطا", ShadowToast.getTextOfLatestToast());
        phone.assertScreen(SendSuggestionActivity.class);
        // Neither refusal adds to the store, and the suggestion screen stays open.
        assertEquals(before, backend.store().suggestions.size());
    }
}
