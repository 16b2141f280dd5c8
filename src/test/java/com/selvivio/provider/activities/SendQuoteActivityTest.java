/*
 * Takes a new request from Home's new-jobs list into its detail and on to the quote screen. It
 * then checks the stub store and the dialogs after each path: a priced quote, refused input, a
 * request for more detail, low credit, a closed request, templates and voice notes. HomeScreen
 * seeds one NEW booking for each test instance and owns the phone. The helpers run in the order
 * openQuote, pickType, typePrice, send, awaitAlert, because the price field takes input only after
 * a type is picked. send opens a confirmation whose btCancelDialog button is the one that sends
 * the quote.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.fragments.requestes.HomeScreen;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.DecimalFormat;

import stubs.backend.Store;

/** The price quote, from Home's new-jobs list through the request's detail to Home, by touch. */
@RunWith(RobolectricTestRunner.class)
public class SendQuoteActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own phone and its own
     * seeded booking.
     */
    final HomeScreen screen = new HomeScreen();
    final Phone phone() { return screen.phone; }
    Store.Booking booking = screen.seed(Store.NEW);

    /** A finger on the screen puts the phone in touch mode (focus goes only where it is put); Robolectric keeps the mode across tests. */
    @org.junit.Before
    public void touchMode() {
        // Touch mode is what the price test relies on: a view then takes focus only when tapped,
        // so a refused tap leaves the field unfocused.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @org.junit.After
    public void leaveTouchMode() {
        // Robolectric would otherwise carry touch mode into later test classes.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    private SendQuoteActivity openQuote() {
        ComingJobDetailsActivity detail = screen.openJob(booking.id);
        // The detail fills in after its load; the send button is tapped only once mainContainer
        // shows.
        phone().waitUntil(() -> detail.mainContainer.isShown());
        phone().tap(R.id.btSendQu);
        SendQuoteActivity quote = phone().await(SendQuoteActivity.class);
        phone().waitUntil(() -> quote.recyclerView.getAdapter() != null);
        return quote;
    }

    private void pickType(int radio) {
        phone().tap(R.id.tvAmountType);
        phone().tap(radio);
    }

    /** Types the amount key by key, as the keyboard does (the field formats itself after each key). */
    private void typePrice(String digits) {
        EditText field = (EditText) phone().view(R.id.etServiceCost);
        phone().tap(field);
        field.getText().clear();
        for (char c : digits.toCharArray()) {
            // Each key goes in at the end with an idle after it, so the field's formatting runs
            // once per key, as it does with a keyboard.
            field.getText().insert(field.length(), String.valueOf(c));
            Phone.idle();
        }
    }

    /** Taps send and returns the confirmation dialog it opens. */
    private Dialog send() {
        phone().tap(R.id.btSendQu);
        // The dialog is read right after the tap, so the confirmation must already be showing. The
        // tvPrice check tells it apart from other dialogs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation", dialog.isShowing() && dialog.findViewById(R.id.tvPrice) != null);
        return dialog;
    }

    private AlertDialog awaitAlert(Dialog before) {
        // The new alert is told apart by identity from the dialog that was up before the action,
        // so an older alert is never returned.
        phone().waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog alert) {
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    private void ok(AlertDialog alert) {
        phone().tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void quoteOf2350000IsSentWithItsTypeAndTextThenHome() {
        SendQuoteActivity quote = openQuote();
        assertEquals("800000", quote.txtMinPrice.getText().toString());
        pickType(R.id.rbTotalterm);
        assertEquals("کل کار", quote.tvAmountType.getText().toString());
        phone().type(R.id.etMessage, "سلام، فردا صبح می توانم بیایم.");
        typePrice("2350000");

        Dialog dialog = send();
        // The confirmation shows the type label, the amount grouped by thousands with the default
        // locale's separator, and the currency unit. 2350000 gives "2,350,000" with a comma
        // separator.
        assertEquals("کل کار " + new DecimalFormat("#,###,###,###").format(2350000) + " " + Const.CURRENCY_UNIT,
                ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        phone().tap(dialog.findViewById(R.id.btCancelDialog));
        AlertDialog sent = awaitAlert(dialog);

        // The store records the quote on the booking: type "1" for the whole-job type, the message
        // as typed, and a chat room for the job.
        assertEquals(Store.QUOTED, booking.status);
        assertEquals("23500000", booking.quotePrice);
        assertEquals("1", booking.quoteType);
        assertEquals("سلام، فردا صبح می توانم بیایم.", booking.quoteText);
        assertNotNull("the quoted job's chat room", booking.roomId);
        // The seeded wallet of 50000 drops by exactly one quote fee.
        assertEquals(50000 - Store.QUOTE_FEE, screen.provider.wallet);
        assertEquals(quote.getString(R.string.we95), message(sent));
        ok(sent);
        phone().await(HomeActivity.class);
        // Once quoted, the booking no longer appears in Home's new-jobs list.
        assertFalse(screen.listed(booking.id));
    }

    @Test
    public void priceNeedsATypeFirstAndAnAmountOfAtLeastOneThousand() {
        SendQuoteActivity quote = openQuote();
        // no type yet: touching the price field does not give it the focus, and the type selector is flagged
        phone().tap(R.id.etServiceCost);
        // With no type picked, tapping the field leaves it unfocused and shows the type error.
        // Picking the hourly type clears the error and lets the field take focus.
        assertFalse(quote.etServiceCost.hasFocus());
        assertTrue(quote.tvPayTypeError.isShown());

        pickType(R.id.rbHouerly);
        assertFalse(quote.tvPayTypeError.isShown());
        phone().tap(R.id.etServiceCost);
        assertTrue(quote.etServiceCost.hasFocus());

        Dialog before = ShadowDialog.getLatestDialog();
        // An empty amount brings up an alert instead of the confirmation.
        phone().tap(R.id.btSendQu);
        AlertDialog empty = awaitAlert(before);
        assertEquals(quote.getString(R.string.we50), message(empty));
        ok(empty);

        // 999 is below the 1000 minimum, so no confirmation opens and only the price-format toast
        // appears.
        typePrice("999");
        before = ShadowDialog.getLatestDialog();
        phone().tap(R.id.btSendQu);
        // This passes if no new dialog appeared or the latest one is already closed.
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("فرمت قیمت وارد شده صحیح نیست. ", ShadowToast.getTextOfLatestToast());

        // the confirmation's other button only closes it: nothing is sent
        typePrice("2000");
        Dialog dialog = send();
        // btConfirmDialog only dismisses. After idling, the booking is still NEW.
        phone().tap(dialog.findViewById(R.id.btConfirmDialog));
        assertFalse(dialog.isShowing());
        Phone.idle();
        assertEquals(Store.NEW, booking.status);
    }

    @Test
    public void askingForMoreDetailsSendsNoPrice() {
        SendQuoteActivity quote = openQuote();
        // The dialog before the type pick is kept, so awaitAlert finds the alert that the
        // detail-more type raises.
        Dialog typeDialog = ShadowDialog.getLatestDialog();
        pickType(R.id.rbDetailMore);
        ok(awaitAlert(typeDialog));
        // This type disables the price field, and the quote is stored with type "0" and price
        // "0.0".
        assertFalse(quote.etServiceCost.isEnabled());

        Dialog dialog = send();
        phone().tap(dialog.findViewById(R.id.btCancelDialog));
        awaitAlert(dialog);
        assertEquals(Store.QUOTED, booking.status);
        assertEquals("0", booking.quoteType);
        assertEquals("0.0", booking.quotePrice);
    }

    @Test
    public void lowCreditOffersTheCreditScreenAndAClosedRequestLeadsHome() {
        // With only 500 in the wallet, sending opens a bottom sheet about credit instead of the
        // result alert.
        screen.provider.wallet = 500;
        SendQuoteActivity quote = openQuote();
        pickType(R.id.rbTotalterm);
        typePrice("1500000");
        phone().tap(send().findViewById(R.id.btCancelDialog));
        phone().waitUntil(() -> quote.sheetDialog != null);
        assertTrue(((TextView) phone().view(R.id.message)).getText().toString().startsWith("اعتبار کیف پول شما کافی نیست"));
        // The sheet's button leads to the credit screen. The booking stays NEW, and back returns
        // to the quote screen with its input.
        phone().tap(R.id.button);
        phone().await(IncreaseCreditActivity.class);
        assertEquals(Store.NEW, booking.status);
        phone().back();
        phone().await(SendQuoteActivity.class);

        // meanwhile the request was closed to quotes
        screen.provider.wallet = 50000;
        // The credit is restored and the booking is made QUOTED outside the screen, so the next
        // send is refused by the server.
        booking.status = Store.QUOTED;
        Dialog dialog = send();
        phone().tap(dialog.findViewById(R.id.btCancelDialog));
        AlertDialog closed = awaitAlert(dialog);
        assertEquals("این درخواست دیگر پیشنهاد نمی پذیرد", message(closed));
        ok(closed);
        HomeActivity home = phone().await(HomeActivity.class);
        // The refusal returns Home on tab "1" through EXTRA_HOME_TAB, and the wallet keeps its
        // 50000 because no fee was taken.
        assertEquals("1", home.getIntent().getStringExtra(Const.EXTRA_HOME_TAB));
        assertEquals(50000, screen.provider.wallet);
    }

    @Test
    public void templateFillsTheMessageAndCanBeRemoved() {
        for (String body : new String[]{"سلام، در خدمتم.", "قیمت شامل مواد است."}) {
            Store.Template t = new Store.Template();
            // Both templates are added to the provider before the screen opens, so its list loads
            // them in this order.
            t.id = screen.backend.store().newId();
            t.body = body;
            screen.provider.templates.add(t);
        }
        SendQuoteActivity quote = openQuote();
        RecyclerView list = quote.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping a row's text copies that template's body into the message field.
        phone().tap(phone().row(list, 1).findViewById(R.id.tvTemplate));
        assertEquals("قیمت شامل مواد است.", quote.etMessage.getText().toString());

        // Saving from row 0's editor, left untouched, ends with that template gone from both the
        // list and the provider.
        phone().tap(phone().row(list, 0).findViewById(R.id.ivEditTemplate));
        phone().tap(R.id.btSaveChange);
        phone().waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, screen.provider.templates.size());
        assertEquals("قیمت شامل مواد است.", screen.provider.templates.get(0).body);
    }

    @Test
    public void recordedVoiceNoteGoesWithTheQuoteAndACancelledOneDoesNot() throws Exception {
        // RECORD_AUDIO is granted up front, so tapping the mic icon starts recording.
        shadowOf(JobScreens.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // These bytes are later compared byte for byte with the file the store received.
        byte[] voice = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '}; // the microphone's output (the recorder here writes none)
        Store.Booking[] sent = new Store.Booking[2];
        // There are two rounds: the first keeps its note and the second cancels it. Each round
        // needs a NEW booking, which the loop adds and pulls into the list at its end.
        for (int i = 0; i < 2; i++) {
            SendQuoteActivity quote = openQuote();
            phone().tap(R.id.ivRec);
            assertEquals(quote.getString(R.string.we47), quote.btRec.getText().toString());
            // The file is written while recording is on (button label we47), so stopping finds
            // content at recordPath.
            Files.write(new File(quote.recordPath).toPath(), voice);
            phone().tap(R.id.btRec);
            assertEquals(quote.getString(R.string.we45), quote.btRec.getText().toString());
            if (i == 1) phone().tap(R.id.ivRecCancel);

            pickType(R.id.rbTotalterm);
            typePrice("1500000");
            phone().tap(send().findViewById(R.id.btCancelDialog));
            // awaitAlert(null) accepts any showing alert, which here is the send's result.
            ok(awaitAlert(null));
            phone().await(HomeActivity.class);
            sent[i] = booking;
            booking = screen.backend.store().addBooking(screen.provider.id, "3", "1", true);
            screen.pullToRefresh(screen.page(com.selvivio.provider.fragments.requestes.ComingJobsFragment.class));
        }
        // The store's files map, keyed by the booking's quoteRecording, holds the written bytes.
        // The cancelled round still quotes, but with an empty recording name.
        assertArrayEquals(voice, screen.backend.store().files.get(sent[0].quoteRecording));
        assertEquals(Store.QUOTED, sent[1].status);
        assertEquals("", sent[1].quoteRecording);
    }
}
