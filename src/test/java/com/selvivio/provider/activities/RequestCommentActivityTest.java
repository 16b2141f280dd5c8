package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RequestCommentActivityTest {
    static final BackendServer backend = Backend.server();
    final Context ctx = RuntimeEnvironment.getApplication();
    Store.Provider provider;
    HomeActivity home;

    @Before
    public void logIn() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        com.selvivio.provider.utils.G.profile = null; // a fresh process: no profile cached from an earlier test
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's click debouncing
    }

    void openProfileTab() {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup().get();
        home.findViewById(R.id.llProfile).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.tvFullName) != null
                && ((TextView) home.findViewById(R.id.tvFullName)).getText().toString().equals("Ali Rezaei"));
        shadowOf(home).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    void addReviews(int n) {
        Store store = backend.store();
        synchronized (store) {
            for (int i = 0; i < n; i++) {
                Store.Booking b = store.addBooking(provider.id, "1", "1", true);
                b.status = Store.CLOSED;
                Store.Review r = new Store.Review();
                r.id = store.newId();
                r.providerId = provider.id;
                r.bookingId = b.id;
                r.customerId = "1";
                r.subserviceId = "1";
                r.rating = 5;
                r.comment = "review " + i;
                store.reviews.add(r);
            }
        }
    }

    @Test
    public void oldCustomersAreAskedThroughTheShareChooser() {
        openProfileTab();
        String link = backend.baseUrl() + "homes/provider?id=" + provider.id;

        // the profile's share-link row shares the server's review text with its link
        home.findViewById(R.id.llShareReviewLink).performClick();
        assertEquals("نظر خود را درباره کار من ثبت کنید: " + link, sharedText(shadowOf(home).getNextStartedActivity()));

        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.llOldCustomerReview).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(RequestCommentActivity.class.getName(), open.getComponent().getClassName());
        RequestCommentActivity a = Robolectric.buildActivity(RequestCommentActivity.class, open).setup().get();
        Backend.waitFor(() -> a.txtTotalComments.getText().toString().equals("2/5"));
        assertEquals(2, a.prgCountComment.getProgress());
        assertEquals("Ali Rezaei", a.txtProviderName.getText().toString());
        assertEquals(4f, a.rtgProvider.getRating(), 0.01f);

        a.btnSendCommentRequest.performClick();
        assertEquals("لطفا درباره کار من نظر بدهید\n" + link, sharedText(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void fiveReviewsFillTheBarAndCloseTheProfileBox() {
        addReviews(5); // 7 in all
        openProfileTab();
        assertEquals(View.GONE, home.findViewById(R.id.llOldCustomerReview).getVisibility());

        RequestCommentActivity a = Robolectric.buildActivity(RequestCommentActivity.class, new Intent(ctx, RequestCommentActivity.class)).setup().get();
        Backend.waitFor(() -> a.txtTotalComments.getText().toString().equals("5/5"));
        assertEquals(5, a.prgCountComment.getProgress());
    }
}
