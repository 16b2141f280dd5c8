package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** By touch: the Profile tab's share-link row and old-customers box; the request screen shares the review link. */
@RunWith(RobolectricTestRunner.class)
public class RequestCommentActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();
    Store.Provider provider;
    Phone phone;

    @Before
    public void openProfileTab() {
        provider = Backend.logIn("0912", "Ali", "Rezaei"); // seeded with two reviews
        phone = ProfileEditing.profileTab();
    }

    /** The text of the last share sheet the app opened. */
    String shared() {
        Intent chooser = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    String text(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void oldCustomersAreAskedThroughTheShareSheet() {
        String link = backend.baseUrl() + "homes/provider?id=" + provider.id;
        phone.tap(R.id.llShareReviewLink); // the server's review text with its link
        assertEquals("نظر خود را درباره کار من ثبت کنید: " + link, shared());

        phone.tap(R.id.llOldCustomerReview);
        RequestCommentActivity a = phone.await(RequestCommentActivity.class);
        phone.waitUntil(() -> "2/5".equals(text(R.id.txtTotalComments)));
        assertEquals(2, a.prgCountComment.getProgress());
        assertEquals("Ali Rezaei", text(R.id.txtProviderName));
        assertEquals(4f, a.rtgProvider.getRating(), 0.01f);

        phone.tap(R.id.btnSendCommentRequest);
        assertEquals("لطفا درباره کار من نظر بدهید\n" + link, shared());
        phone.tap(R.id.btnBack);
        phone.await(HomeActivity.class);
    }

    @Test
    public void fiveReviewsFillTheBarAndThenCloseTheProfileBox() {
        ReviewsActivityTest.addReviews(provider, 5, 5); // 7 in all, after the tab has loaded
        phone.tap(R.id.llOldCustomerReview);
        RequestCommentActivity a = phone.await(RequestCommentActivity.class);
        phone.waitUntil(() -> "5/5".equals(text(R.id.txtTotalComments)));
        assertEquals(5, a.prgCountComment.getProgress());
        phone.tap(R.id.btnBack);
        phone.await(HomeActivity.class);

        ProfileEditing.reloadProfileTab(phone); // back to the tab: it loads again
        assertFalse(phone.view(R.id.llOldCustomerReview).isShown());
    }
}
