package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.app;
import static com.selvivio.provider.activities.JobScreens.click;
import static com.selvivio.provider.activities.JobScreens.follow;
import static com.selvivio.provider.activities.JobScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J13 (first half): a new request's detail screen, opened as the coming-jobs list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ComingJobDetailsActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
    }

    static ComingJobDetailsActivity open(String bookingId) {
        ComingJobDetailsActivity detail = start(ComingJobDetailsActivity.class,
                new Intent(app(), ComingJobDetailsActivity.class).putExtra("BOOKING_ID", bookingId));
        Backend.waitFor(() -> detail.mainContainer.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void newRequestShowsItsDetailImagesAndLeadsToTheQuote() {
        Store.Booking b = backend.store().addBooking(provider.id, "2", "1", true);
        ComingJobDetailsActivity detail = open(b.id);

        assertEquals(backend.store().customer("2").fullName(), detail.tvName.getText().toString());
        assertEquals("تهران", detail.tvCity.getText().toString());
        assertEquals(2, detail.recyclerViewQues.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.btSendQu.getVisibility());
        Backend.waitFor(() -> Const.getSeenNewJobList(app()).contains(b.id));

        // the customer's photo opens full size, loaded from the backend's web root
        ViewGroup images = detail.cImages.findViewById(R.id.lytContainer);
        click(images.getChildAt(0));
        ImageFullActivity image = follow(detail, ImageFullActivity.class);
        assertEquals(Const.WEB_ROOT_URL + "img/bookings/sample.png", image.imageUrl);
        Backend.waitFor(() -> image.pb.getVisibility() == View.GONE);
        assertFalse(image.isFinishing());

        click(detail.btSendQu);
        SendQuoteActivity quote = follow(detail, SendQuoteActivity.class);
        assertEquals(b.id, quote.requestId);
        assertTrue(quote.tvSendMessageTitle.getText().toString().endsWith(backend.store().customer("2").fullName()));
    }

    @Test
    public void requestThatIsNoLongerOpenShowsItsStatusInsteadOfTheQuoteButton() {
        Store.Booking quoted = JobScreens.booking(provider, Store.QUOTED);
        ComingJobDetailsActivity detail = open(quoted.id);

        assertEquals(View.GONE, detail.btSendQu.getVisibility());
        assertEquals(View.VISIBLE, detail.llBtStatus.getVisibility());
        assertEquals("در انتظار انتخاب مشتری", detail.btStatus.getText().toString());
    }

    @Test
    public void hiddenRequestExplainsWhyAndClosesTheScreen() {
        Store.Booking b = JobScreens.booking(provider, Store.NEW);
        b.hidden = true;
        ComingJobDetailsActivity detail = start(ComingJobDetailsActivity.class,
                new Intent(app(), ComingJobDetailsActivity.class).putExtra("BOOKING_ID", b.id));

        androidx.appcompat.app.AlertDialog alert = JobScreens.awaitAlert(null);
        assertEquals("این درخواست از لیست شما حذف شده است",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        JobScreens.ok(alert);
        assertTrue(detail.isFinishing());
    }
}
