/*
 * Drives the ticket screens by touch. openTickets goes from the launcher through Home's Support
 * tab to the ticket list. chooseSubject opens the new-ticket form at a subject. pickFromGallery
 * plays the gallery app by returning a real PNG to the asking screen. Each test logs in on its
 * own, which sets provider, and may seed tickets with addTicket before opening the list. The app's
 * threads read and write the same store, so every read or write of its tickets list here holds the
 * store's lock. Results are checked both on screen and in the store, where ticket text, replies
 * and uploaded files end up.
 */
package com.selvivio.provider.ticket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.ticket.create.CreateTicketActivity;
import com.selvivio.provider.utils.CSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.Store;

/** Opening a ticket from the Support tab, the ticket list and the ticket chat, by touch from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class TicketsActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * Set by each test's logIn; ownTickets reads its id, so it must be set before that helper
     * runs.
     */
    Store.Provider provider;

    /** Logged in, launched, Support tab, tickets entry: the ticket list. */
    private Phone openTickets() {
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        // Support tab first, then its tickets entry; the entry is not reachable before the tab
        // shows.
        phone.tap(R.id.llTickets);
        phone.tap(R.id.llTicketClick);
        phone.await(TicketsActivity.class);
        return phone;
    }

    /** The + of the list, then the subject at this place of the spinner. */
    private CreateTicketActivity chooseSubject(Phone phone, int subject) {
        phone.tap(R.id.ivAdd);
        CreateTicketActivity create = phone.await(CreateTicketActivity.class);
        CSpinner spinner = create.findViewById(R.id.spinner);
        // Subjects load from the server, so this waits until both are in the spinner; subject is
        // then 0 or 1.
        phone.waitUntil(() -> spinner.lytItemsContainer.getChildCount() == 2);
        phone.tap(R.id.crdChooseItem);
        // Subject 0 opens the form directly, while subject 1 first shows the help warning.
        phone.tap(spinner.lytItemsContainer.getChildAt(subject));
        return create;
    }

    private List<Store.Ticket> ownTickets() {
        synchronized (Backend.server().store()) {
            // Broadcast (group) tickets and other providers' tickets are left out, so the count
            // covers only what this provider sent.
            return Backend.server().store().tickets.stream().filter(t -> t.providerId.equals(provider.id) && !t.group)
                    .collect(Collectors.toList());
        }
    }

    /** Picker sheet, gallery; the gallery app hands this picture back to the screen that asked. */
    static File pickFromGallery(Phone phone, Activity asking, int control) throws Exception {
        phone.tap(control);
        phone.tap(R.id.galleryBtn);
        // The gallery button must have sent a GET_CONTENT intent out of the app.
        Intent gallery = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A real 20 by 20 PNG is written to the asking screen's cache, so the upload sends actual
        // bytes that the test can compare later.
        File shot = File.createTempFile("receipt", ".png", asking.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI comes back as an OK result to the screen that asked, as the gallery app
        // would return it.
        shadowOf(asking).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        return shot;
    }

    /** A ticket of the provider's (or a broadcast to it) in the stand-in's store. */
    public static Store.Ticket addTicket(Store.Provider p, String subject, String text, boolean group) {
        Store store = Backend.server().store();
        Store.Ticket t = new Store.Ticket();
        // Ids come from the store, so seeded tickets do not clash with tickets the app creates.
        t.id = store.newId();
        t.providerId = p.id;
        t.subject = subject;
        t.text = text;
        t.group = group;
        // A seeded ticket starts as seen. The reply test expects it to show as new after
        // answerTicket and to be seen again once opened.
        t.proViewed = true;
        synchronized (store) {
            store.tickets.add(t);
        }
        return t;
    }

    static AlertDialog alert(Phone phone) {
        phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void newTicketWithTextAndPickedImageIsSentAndListed() throws Exception {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        Phone phone = openTickets();
        CreateTicketActivity create = chooseSubject(phone, 0);   // "first_ticket": the form at once
        phone.type(R.id.etText, "پرداخت انجام شد ولی کیف پول شارژ نشد");

        File shot = pickFromGallery(phone, create, R.id.lytAddRemovePic);   // the optional image
        // The image control's label switches to the remove label only after the picture has been
        // taken in.
        phone.waitUntil(() -> "حذف".contentEquals(((TextView) create.findViewById(R.id.txtImageController)).getText()));

        phone.tap(R.id.btSend);
        AlertDialog done = alert(phone);
        assertEquals("تیکت شما ثبت شد. پاسخ آن به زودی داده می شود.", message(done));
        List<Store.Ticket> own = ownTickets();
        assertEquals(1, own.size());
        assertEquals("مشکل در پرداخت", own.get(0).subject);
        assertEquals("پرداخت انجام شد ولی کیف پول شارژ نشد", own.get(0).text);
        // The bytes stored under the ticket's image id must equal the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(shot.toPath()), Backend.server().store().files.get(own.get(0).image));

        // Confirming the alert returns to the list, which reloads and shows the new ticket.
        phone.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView list = phone.await(TicketsActivity.class).findViewById(R.id.rvAdminTickets);
        phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("مشکل در پرداخت", ((TextView) phone.row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void subjectWithoutFirstTicketShowsHelpFirstAndEmptyTextIsRefused() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        Phone phone = openTickets();
        CreateTicketActivity create = chooseSubject(phone, 1);
        // the warning sheet over the FAQ and videos
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        View understood = null;
        // The warning's button has no id to find it by, so its text picks it out from the dialog's
        // touchable views.
        for (View v : warning.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && "متوجه شدم".contentEquals(((TextView) v).getText())) understood = v;
        phone.tap(understood);
        assertTrue(!warning.isShowing());
        ViewGroup faqs = create.findViewById(R.id.lytFaqContainer);
        assertEquals(1, faqs.getChildCount());
        phone.tap(faqs.getChildAt(0).findViewById(R.id.lytFaqQuestion));
        assertEquals(View.VISIBLE, faqs.getChildAt(0).findViewById(R.id.lytFaqAnswerContainer).getVisibility());
        // The help shows one FAQ, whose answer opens on tap, and one tutorial video.
        assertEquals(1, ((RecyclerView) create.findViewById(R.id.rcyclTutorialVideo)).getAdapter().getItemCount());

        phone.tap(R.id.btnChatWithSupport);   // ticketable: on to the form
        // Text of only spaces counts as empty: the send is refused with an alert and nothing
        // reaches the store.
        phone.type(R.id.etText, "   ");
        phone.tap(R.id.btSend);
        assertEquals(create.getString(R.string.error_add_ticket_text), message(alert(phone)));
        assertEquals(0, ownTickets().size());
    }

    @Test
    public void ticketOpensFromTheListAndTextAndImageRepliesAreAppended() throws Exception {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        Store.Ticket ticket = addTicket(provider, "مشکل در پرداخت", "کیف پول شارژ نشد", false);
        // The admin answer gives the detail screen one reply to list, and the row shows as new.
        Backend.server().store().answerTicket(ticket.id, "بررسی شد");

        Phone phone = openTickets();
        RecyclerView list = phone.screen().findViewById(R.id.rvAdminTickets);
        phone.waitUntil(() -> list.getAdapter() != null);
        View row = phone.row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvNew).getVisibility());   // answered, not yet seen
        phone.tap(row.findViewById(R.id.requestCard));
        TicketDetailActivity detail = phone.await(TicketDetailActivity.class);
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        phone.waitUntil(() -> answers.getAdapter() != null);
        assertEquals("کیف پول شارژ نشد", ((TextView) detail.findViewById(R.id.tvTicketText)).getText().toString());
        assertEquals(1, answers.getAdapter().getItemCount());
        assertTrue(ticket.proViewed);

        // The reply field is still empty here, so the send is refused.
        phone.tap(R.id.onSendTicketClick);   // empty reply: refused
        AlertDialog refused = alert(phone);
        assertEquals(detail.getString(R.string.fill_descrip_plz), message(refused));
        phone.tap(refused.getButton(DialogInterface.BUTTON_POSITIVE));

        phone.type(R.id.etText, "ممنون، حل شد");
        phone.tap(R.id.onSendTicketClick);
        phone.waitUntil(() -> answers.getAdapter().getItemCount() == 2);
        // A sent reply clears the field.
        assertEquals("", ((TextView) detail.findViewById(R.id.etText)).getText().toString());
        // Replies are checked through answers.get(0), because each newer reply is read there:
        // first this text, then the image.
        assertEquals("ممنون، حل شد", ticket.answers.get(0).text);
        assertEquals(provider.id, ticket.answers.get(0).userId);
        File shot = pickFromGallery(phone, detail, R.id.ivUploadFile);
        // Picking an image on the detail screen sends it as a reply at once, without tapping send,
        // so the count goes from 2 to 3.
        phone.waitUntil(() -> answers.getAdapter().getItemCount() == 3);
        assertArrayEquals(Files.readAllBytes(shot.toPath()), Backend.server().store().files.get(ticket.answers.get(0).image));

        // the ticket's link button opens its page in the app
        RecyclerView links = detail.findViewById(R.id.rcvLinks);
        // The ticket's first link row opens baseUrl plus "homes/faq" in the app's web view.
        phone.tap(phone.row(links, 0).findViewById(R.id.llLink));
        WebViewActivity page = phone.await(WebViewActivity.class);
        assertEquals(Backend.server().baseUrl() + "homes/faq", page.getIntent().getStringExtra("LINK"));
    }

    @Test
    public void closedTicketHidesTheReplyInputAndAWebTicketOpensItsPage() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        addTicket(provider, "ارسال پیشنهاد", "پیشنهاد ارسال نمی شود", false).closed = true;
        Store.Ticket web = addTicket(provider, "راهنمای کیف پول", "در صفحه راهنما", false);
        // With openType "1" and a url set, tapping the ticket opens the url in the web view
        // instead of the ticket chat.
        web.openType = "1";
        web.url = Backend.server().baseUrl() + "homes/faq";
        Phone phone = openTickets();
        RecyclerView list = phone.screen().findViewById(R.id.rvAdminTickets);
        phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The web ticket was added second and the list shows the newest first, so it is row 0.
        phone.tap(phone.row(list, 0).findViewById(R.id.requestCard));   // newest first: the web ticket
        assertEquals(web.url, phone.await(WebViewActivity.class).getIntent().getStringExtra("LINK"));
        phone.back();
        phone.await(TicketsActivity.class);

        View closed = phone.row(list, 1);
        assertEquals(View.VISIBLE, closed.findViewById(R.id.tvClose).getVisibility());
        phone.tap(closed.findViewById(R.id.requestCard));
        TicketDetailActivity detail = phone.await(TicketDetailActivity.class);
        phone.waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter() != null);
        // A closed ticket hides the card that holds the reply input.
        assertEquals(View.GONE, detail.findViewById(R.id.cardEnterTicket).getVisibility());
    }
}
