/*
 * Drives the new-request detail screen through the shared HomeScreen helper, which seeds bookings
 * in a stub backend store and opens them by tap. One test adds a booking and checks the loaded
 * detail, the full-size image viewer and the path to the quote screen. The two other tests change
 * a booking on the backend after Home has listed it, so the detail must follow the server's
 * current state rather than what the list showed. Each test closes the app afterwards.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.Phone;

import static com.selvivio.provider.activities.JobScreens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.R;
import com.selvivio.provider.fragments.requestes.ComingJobsFragment;
import com.selvivio.provider.fragments.requestes.HomeScreen;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Store;

/** A new request's detail screen, opened by a tap on its card in Home's new-jobs list. */
@RunWith(RobolectricTestRunner.class)
public class ComingJobDetailsActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * JUnit creates a new instance of this class for each test method, so each test gets its own
     * HomeScreen.
     */
    final HomeScreen screen = new HomeScreen();

    /** The detail once loaded. */
    private ComingJobDetailsActivity open(Store.Booking b) {
        ComingJobDetailsActivity detail = screen.openJob(b.id);
        // Fields are read only after mainContainer is shown, so the assertions below see the
        // loaded request and not the empty layout.
        screen.phone.waitUntil(() -> detail.mainContainer.isShown());
        return detail;
    }

    @Test
    public void newRequestShowsItsDetailImagesAndLeadsToTheQuote() {
        // The customer looked up below uses the same id "2", so the name on screen must match that
        // customer.
        Store.Booking b = screen.backend.store().addBooking(screen.provider.id, "2", "1", true);
        ComingJobDetailsActivity detail = open(b);
        String customer = screen.backend.store().customer("2").fullName();
        assertEquals(customer, detail.tvName.getText().toString());
        assertEquals("تهران", detail.tvCity.getText().toString());
        // Two question rows are expected for the booking this store call builds.
        assertEquals(2, detail.recyclerViewQues.getAdapter().getItemCount());
        // Opening the detail adds the job to the stored seen list; this is polled because it may
        // happen after the screen is drawn.
        screen.phone.waitUntil(() -> Const.getSeenNewJobList(app()).contains(b.id));

        // the customer's photo opens full size, loaded from the backend's web root
        ViewGroup images = detail.cImages.findViewById(R.id.lytContainer);
        // The image row fills asynchronously: wait for a first child that is shown, has a width
        // and holds a drawable, so the tap lands on a real image.
        screen.phone.waitUntil(() -> images.getChildCount() > 0 && Phone_shows(images.getChildAt(0)));
        screen.phone.tap(images.getChildAt(0));
        ImageFullActivity image = screen.phone.await(ImageFullActivity.class);
        // The full-size URL is the web root plus the booking image's relative path.
        assertEquals(Const.WEB_ROOT_URL + "img/bookings/sample.png", image.imageUrl);
        // The progress bar going GONE means the full image finished loading before back is
        // pressed.
        screen.phone.waitUntil(() -> image.pb.getVisibility() == View.GONE);
        screen.phone.back();

        screen.phone.tap(R.id.btSendQu);
        SendQuoteActivity quote = screen.phone.await(SendQuoteActivity.class);
        assertEquals(b.id, quote.requestId);
        // The quote screen's title ends with the customer's full name, which ties it to the
        // booking that was opened.
        assertTrue(quote.tvSendMessageTitle.getText().toString().endsWith(customer));
    }

    /** Home's list loaded, then the request changes on the backend before the user taps it. */
    private Store.Booking listedThen(java.util.function.Consumer<Store.Booking> change) {
        Store.Booking b = screen.seed(Store.NEW);
        screen.launch();
        screen.rows(screen.page(ComingJobsFragment.class), 3);
        change.accept(b);
        return b;
    }

    @Test
    public void requestClosedMeanwhileShowsItsStatusInsteadOfTheQuoteButtonAndItsTapGoesBack() {
        // The status moved to QUOTED after listing, so the detail hides the quote button and shows
        // the status text instead.
        ComingJobDetailsActivity detail = open(listedThen(b -> b.status = Store.QUOTED));
        assertEquals(View.GONE, detail.btSendQu.getVisibility());
        assertEquals("در انتظار انتخاب مشتری", detail.btStatus.getText().toString());
        screen.phone.tap(R.id.llBtStatus);
        screen.phone.await(HomeActivity.class);
    }

    @Test
    public void requestHiddenMeanwhileExplainsWhyAndClosesTheScreen() {
        // openJob is used instead of open(), which would wait for a main container that a hidden
        // request never shows; the test waits for the alert instead.
        ComingJobDetailsActivity detail = screen.openJob(listedThen(b -> b.hidden = true).id);
        // Both checks are needed: the latest dialog must be an AlertDialog, not some other dialog,
        // and it must be showing.
        screen.phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("این درخواست از لیست شما حذف شده است", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        screen.phone.tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(detail.isFinishing());
        screen.phone.await(HomeActivity.class);
    }

    /**
     * Despite its name this is not a Phone helper: it is true only when the view is shown, has a
     * nonzero width and, cast to ImageView, holds a drawable. A view that is not an ImageView
     * throws ClassCastException.
     */
    static boolean Phone_shows(View v) {
        return v.isShown() && v.getWidth() > 0 && ((android.widget.ImageView) v).getDrawable() != null;
    }
}
