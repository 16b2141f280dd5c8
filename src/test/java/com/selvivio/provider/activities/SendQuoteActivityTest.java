package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.app;
import static com.selvivio.provider.activities.JobScreens.click;
import static com.selvivio.provider.activities.JobScreens.follow;
import static com.selvivio.provider.activities.JobScreens.latestDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J13 (second half): the price quote, from the request's detail screen to Home. */
@RunWith(RobolectricTestRunner.class)
public class SendQuoteActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Booking booking;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
        booking = JobScreens.booking(provider, Store.NEW);
    }

    private SendQuoteActivity openQuote() {
        ComingJobDetailsActivity detail = ComingJobDetailsActivityTest.open(booking.id);
        click(detail.btSendQu);
        SendQuoteActivity quote = follow(detail, SendQuoteActivity.class);
        Backend.waitFor(() -> quote.recyclerView.getAdapter() != null);
        return quote;
    }

    private static void pickType(SendQuoteActivity quote, int radio) {
        click(quote.tvAmountType);
        click(latestDialog().findViewById(radio));
    }

    /** Taps send and returns the confirmation dialog it opens. */
    private static Dialog confirm(SendQuoteActivity quote, String price) {
        quote.etServiceCost.setText(price);
        Dialog before = latestDialog();
        click(quote.findViewById(R.id.btSendQu));
        assertTrue("no confirmation", latestDialog() != before && latestDialog().isShowing());
        return latestDialog();
    }

    private static String message(AlertDialog alert) {
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void quoteIsSentWithItsTypePriceAndTextThenHome() {
        SendQuoteActivity quote = openQuote();
        assertEquals("800000", quote.txtMinPrice.getText().toString());
        pickType(quote, R.id.rbTotalterm);
        assertEquals("کل کار", quote.tvAmountType.getText().toString());
        quote.etMessage.setText("سلام، فردا صبح می توانم بیایم.");

        Dialog dialog = confirm(quote, "1500000");
        assertEquals("کل کار 1,500,000 " + Const.CURRENCY_UNIT, ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        click(dialog.findViewById(R.id.btCancelDialog));
        AlertDialog sent = JobScreens.awaitAlert(dialog);

        assertEquals(Store.QUOTED, booking.status);
        assertEquals("15000000", booking.quotePrice);
        assertEquals("1", booking.quoteType);
        assertEquals("سلام، فردا صبح می توانم بیایم.", booking.quoteText);
        assertEquals(50000 - Store.QUOTE_FEE, provider.wallet);
        assertEquals(quote.getString(R.string.we95), message(sent));
        JobScreens.ok(sent);
        Intent home = shadowOf(quote).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(quote.isFinishing());
    }

    @Test
    public void priceNeedsATypeFirstAndAnAmountOfAtLeastOneThousand() {
        JobScreens.touchMode(true);
        try {
            priceChecks(openQuote());
        } finally {
            JobScreens.touchMode(false);
        }
    }

    private void priceChecks(SendQuoteActivity quote) {
        // no type yet: the price field refuses the focus and the type selector is flagged
        quote.etServiceCost.requestFocus();
        assertFalse(quote.etServiceCost.hasFocus());
        assertEquals(View.VISIBLE, quote.tvPayTypeError.getVisibility());

        pickType(quote, R.id.rbHouerly);
        assertTrue(quote.etServiceCost.isEnabled());
        assertEquals(View.GONE, quote.tvPayTypeError.getVisibility());

        Dialog before = latestDialog();
        click(quote.findViewById(R.id.btSendQu));
        assertEquals(quote.getString(R.string.we50), message(JobScreens.awaitAlert(before)));

        before = latestDialog();
        quote.etServiceCost.setText("999");
        click(quote.findViewById(R.id.btSendQu));
        assertTrue(latestDialog() == before || !latestDialog().isShowing());
        assertEquals("فرمت قیمت وارد شده صحیح نیست. ", ShadowToast.getTextOfLatestToast());

        // the confirmation's other button only closes it: nothing is sent
        Dialog dialog = confirm(quote, "2000");
        click(dialog.findViewById(R.id.btConfirmDialog));
        assertFalse(dialog.isShowing());
        JobScreens.idle();
        assertEquals(Store.NEW, booking.status);
    }

    @Test
    public void askingForMoreDetailsSendsNoPrice() {
        SendQuoteActivity quote = openQuote();
        Dialog typeDialog = latestDialog();
        pickType(quote, R.id.rbDetailMore);
        JobScreens.ok(JobScreens.awaitAlert(typeDialog));
        assertFalse(quote.etServiceCost.isEnabled());

        Dialog before = latestDialog();
        click(quote.findViewById(R.id.btSendQu));
        Dialog dialog = latestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        click(dialog.findViewById(R.id.btCancelDialog));
        JobScreens.awaitAlert(dialog);

        assertEquals(Store.QUOTED, booking.status);
        assertEquals("0", booking.quoteType);
        assertEquals("0.0", booking.quotePrice);
    }

    @Test
    public void lowCreditOffersTheCreditScreenAndAClosedRequestLeadsHome() {
        provider.wallet = 500;
        SendQuoteActivity quote = openQuote();
        pickType(quote, R.id.rbTotalterm);
        click(confirm(quote, "1500000").findViewById(R.id.btCancelDialog));
        Backend.waitFor(() -> quote.sheetDialog != null);
        Dialog sheet = latestDialog();
        assertTrue(((TextView) sheet.findViewById(R.id.message)).getText().toString().startsWith("اعتبار کیف پول شما کافی نیست"));
        click(sheet.findViewById(R.id.button));
        assertEquals(IncreaseCreditActivity.class.getName(), shadowOf(quote).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Store.NEW, booking.status);

        // meanwhile the request was closed to quotes
        provider.wallet = 50000;
        booking.status = Store.QUOTED;
        Dialog before = latestDialog();
        click(confirm(quote, "1500000").findViewById(R.id.btCancelDialog));
        AlertDialog closed = JobScreens.awaitAlert(before);
        assertEquals("این درخواست دیگر پیشنهاد نمی پذیرد", message(closed));
        JobScreens.ok(closed);
        Intent home = shadowOf(quote).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra(Const.EXTRA_HOME_TAB));
        assertEquals(50000, provider.wallet);
    }

    @Test
    public void templateFillsTheMessageAndCanBeRemoved() {
        for (String body : new String[]{"سلام، در خدمتم.", "قیمت شامل مواد است."}) {
            Store.Template t = new Store.Template();
            t.id = backend.store().newId();
            t.body = body;
            provider.templates.add(t);
        }
        SendQuoteActivity quote = openQuote();
        RecyclerView list = quote.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        layOut(list);

        click(list.getChildAt(1));
        assertEquals("قیمت شامل مواد است.", quote.etMessage.getText().toString());

        click(list.getChildAt(0).findViewById(R.id.ivEditTemplate));
        click(latestDialog().findViewById(R.id.btSaveChange));
        Backend.waitFor(() -> quote.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(1, provider.templates.size());
        assertEquals("قیمت شامل مواد است.", provider.templates.get(0).body);
    }

    @Test
    public void recordedVoiceNoteGoesWithTheQuote() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SendQuoteActivity quote = openQuote();
        click(quote.btRec);
        assertEquals(quote.getString(R.string.we47), quote.btRec.getText().toString());
        // the microphone's output (the recorder under test writes none)
        byte[] voice = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};
        Files.write(new File(quote.recordPath).toPath(), voice);
        click(quote.btRec);
        assertEquals(quote.getString(R.string.we45), quote.btRec.getText().toString());

        pickType(quote, R.id.rbTotalterm);
        click(confirm(quote, "1500000").findViewById(R.id.btCancelDialog));
        Backend.waitFor(() -> Store.QUOTED.equals(booking.status));
        assertNotNull(backend.store().files.get(booking.quoteRecording));
        assertArrayEquals(voice, backend.store().files.get(booking.quoteRecording));

        // a cancelled note is not sent
        Store.Booking other = backend.store().addBooking(provider.id, "3", "1", true);
        booking = other;
        SendQuoteActivity second = openQuote();
        click(second.btRec);
        Files.write(new File(second.recordPath).toPath(), voice);
        click(second.btRec);
        click(second.ivRecCancel);
        pickType(second, R.id.rbTotalterm);
        click(confirm(second, "1500000").findViewById(R.id.btCancelDialog));
        Backend.waitFor(() -> Store.QUOTED.equals(other.status));
        assertEquals("", other.quoteRecording);
    }

    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
