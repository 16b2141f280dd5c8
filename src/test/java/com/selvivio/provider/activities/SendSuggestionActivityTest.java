package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.app;
import static com.selvivio.provider.activities.JobScreens.click;
import static com.selvivio.provider.activities.JobScreens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J16: suggesting an improvement for a request's service, from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SendSuggestionActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
    }

    @Test
    public void suggestionIsSavedForTheServiceAndTheScreenCloses() {
        Store.Booking b = JobScreens.booking(provider, Store.NEW);
        ComingJobDetailsActivity detail = ComingJobDetailsActivityTest.open(b.id);
        click(detail.imgMore);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.llPopSuggest));
        SendSuggestionActivity suggest = follow(detail, SendSuggestionActivity.class);
        int before = backend.store().suggestions.size();

        suggest.edtSuggestion.setText("امکان ارسال عکس در پیشنهاد");
        click(suggest.btnSendSuggestion);
        Backend.waitFor(suggest::isFinishing);

        assertEquals(Map.of("provider_id", provider.id, "subservice_id", b.subserviceId, "text", "امکان ارسال عکس در پیشنهاد"),
                backend.store().suggestions.get(before));
        assertEquals("پیشنهاد شما ثبت گردید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextOrAMissingServiceIsRefused() {
        int before = backend.store().suggestions.size();
        SendSuggestionActivity suggest = JobScreens.start(SendSuggestionActivity.class,
                new Intent(app(), SendSuggestionActivity.class).putExtra("sub_id", "1"));
        click(suggest.btnSendSuggestion);
        assertEquals("لطفا توضیحات بیشتری در مورد پیشنهادتون بنویسید", ShadowToast.getTextOfLatestToast());

        // a request whose service id the server left out
        SendSuggestionActivity noService = JobScreens.start(SendSuggestionActivity.class, new Intent(app(), SendSuggestionActivity.class));
        noService.edtSuggestion.setText("متن");
        click(noService.btnSendSuggestion);
        assertEquals("خطا", ShadowToast.getTextOfLatestToast());

        JobScreens.idle();
        assertFalse(suggest.isFinishing() || noService.isFinishing());
        assertEquals(before, backend.store().suggestions.size());
    }
}
