package com.selvivio.provider.ticket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.ticket.create.CreateTicketActivity;
import com.selvivio.provider.ticket.create.CreateTicketFragment;
import com.selvivio.provider.ticket.create.TutorialVideosFragment;
import com.selvivio.provider.utils.CSpinner;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J45 (open a ticket) and J46 (ticket list and conversation) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TicketsActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;

    @Before
    public void logIn() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
    }

    /** Runs what the last click posted (ButterKnife re-enables its debounced clicks there) before the next test. */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private List<Store.Ticket> ownTickets() {
        synchronized (backend.store()) {
            return backend.store().tickets.stream().filter(t -> t.providerId.equals(provider.id) && !t.group)
                    .collect(Collectors.toList());
        }
    }

    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof AlertDialog) || !d.isShowing()) return null;
        TextView message = d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private CreateTicketActivity openCreateTicket() {
        TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        tickets.findViewById(R.id.ivAdd).performClick();
        Intent next = shadowOf(tickets).getNextStartedActivityForResult().intent;
        CreateTicketActivity create = Robolectric.buildActivity(CreateTicketActivity.class, next).setup().get();
        CSpinner spinner = create.findViewById(R.id.spinner);
        Backend.waitFor(() -> spinner.lytItemsContainer.getChildCount() == 2);
        return create;
    }

    @Test
    public void newTicketIsSentWithItsSubjectTextAndImage() throws Exception {
        CreateTicketActivity create = openCreateTicket();
        CSpinner spinner = create.findViewById(R.id.spinner);
        spinner.lytItemsContainer.getChildAt(0).performClick();   // "first_ticket" subject: the form at once
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(create.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CreateTicketFragment);

        java.io.File shot = new java.io.File(create.getCacheDir(), "receipt.png");   // the optional image, as the picker hands it over
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.selvivio.provider.utils.apiinterface.Events.ImagePickerResult(shot.getPath()));
        ((EditText) create.findViewById(R.id.etText)).setText("پرداخت انجام شد ولی کیف پول شارژ نشد");
        create.findViewById(R.id.btSend).performClick();
        Backend.waitFor(() -> dialogMessage() != null);

        assertEquals("تیکت شما ثبت شد. پاسخ آن به زودی داده می شود.", dialogMessage());
        List<Store.Ticket> own = ownTickets();
        assertEquals(1, own.size());
        assertEquals("مشکل در پرداخت", own.get(0).subject);
        assertEquals("پرداخت انجام شد ولی کیف پول شارژ نشد", own.get(0).text);
        assertArrayEquals(java.nio.file.Files.readAllBytes(shot.toPath()), backend.store().files.get(own.get(0).image));

        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    @Test
    public void subjectWithoutFirstTicketShowsFaqFirstAndEmptyTextIsRefused() {
        CreateTicketActivity create = openCreateTicket();
        CSpinner spinner = create.findViewById(R.id.spinner);
        spinner.lytItemsContainer.getChildAt(1).performClick();   // FAQ and videos first, with a warning sheet
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(create.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TutorialVideosFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((android.view.ViewGroup) create.findViewById(R.id.lytFaqContainer)).getChildCount());
        assertEquals(1, ((RecyclerView) create.findViewById(R.id.rcyclTutorialVideo)).getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        create.findViewById(R.id.btnChatWithSupport).performClick();   // ticketable: on to the form
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(create.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CreateTicketFragment);

        ((EditText) create.findViewById(R.id.etText)).setText("   ");
        create.findViewById(R.id.btSend).performClick();
        assertEquals(create.getString(R.string.error_add_ticket_text), dialogMessage());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ownTickets().size());
    }

    @Test
    public void ticketOpensFromTheListAndAReplyIsAppended() {
        Store.Ticket ticket = new Store.Ticket();
        ticket.id = backend.store().newId();
        ticket.providerId = provider.id;
        ticket.subject = "مشکل در پرداخت";
        ticket.text = "کیف پول شارژ نشد";
        synchronized (backend.store()) {
            backend.store().tickets.add(ticket);
        }
        backend.store().answerTicket(ticket.id, "بررسی شد");

        TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.rvAdminTickets);
        Backend.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.requestCard).performClick();
        Intent next = shadowOf(tickets).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), next.getComponent().getClassName());

        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class, next).setup().get();
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> answers.getAdapter() != null);
        assertEquals("کیف پول شارژ نشد", ((TextView) detail.findViewById(R.id.tvTicketText)).getText().toString());
        assertEquals(1, answers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cardEnterTicket).getVisibility());

        detail.findViewById(R.id.onSendTicketClick).performClick();   // empty reply: refused
        assertEquals(detail.getString(R.string.fill_descrip_plz), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();   // lets the debounced button take clicks again

        EditText text = detail.findViewById(R.id.etText);
        text.setText("ممنون، حل شد");
        detail.findViewById(R.id.onSendTicketClick).performClick();
        Backend.waitFor(() -> answers.getAdapter().getItemCount() == 2);
        assertEquals("", text.getText().toString());
        assertEquals("ممنون، حل شد", ticket.answers.get(0).text);
        assertEquals(provider.id, ticket.answers.get(0).userId);
    }

    @Test
    public void closedTicketHidesTheInput() {
        Store.Ticket ticket = new Store.Ticket();
        ticket.id = backend.store().newId();
        ticket.providerId = provider.id;
        ticket.subject = "ارسال پیشنهاد";
        ticket.text = "پیشنهاد ارسال نمی شود";
        ticket.closed = true;
        synchronized (backend.store()) {
            backend.store().tickets.add(ticket);
        }
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketDetailActivity.class).putExtra(Const.PREF_TICKET_ID, ticket.id))
                .setup().get();
        Backend.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(View.GONE, detail.findViewById(R.id.cardEnterTicket).getVisibility());
    }
}
