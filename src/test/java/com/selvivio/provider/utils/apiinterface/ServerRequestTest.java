/*
 * Robolectric tests of how a screen behaves when a request fails; each starts on the Chat tab with
 * the logged-in provider's one room listed. The first opens the room while the backend is offline
 * and checks the retry path. The second marks the room deleted in the store. It then checks that
 * the server's refusal shows as a dialog and that the list and the stored token stay unchanged.
 */
package com.selvivio.provider.utils.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Gestures;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.chat.ChatBoxActivity;
import com.selvivio.provider.fragments.tabs.ChatListFragmentTest;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PrefsStore;
import stubs.backend.Store;

/** The app's request path (ServerRequest) as a screen meets it: no network and retry, the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {
    /** The chat socket's thread would otherwise post into the next test. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    final Store store = Backend.server().store();
    Store.Provider provider;
    Store.Room room;
    Phone phone;

    /** Launcher, the Chat tab with the provider's room. */
    @Before
    public void chatTab() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        // BackendServer handles each API and push call while holding this same Store object, so
        // reading rooms under its lock stops the server threads from changing them meanwhile;
        // get() throws if the provider has no room.
        synchronized (store) {
            room = store.rooms.values().stream().filter(r -> r.providerId.equals(provider.id)).findFirst().get();
        }
        phone = Phone.launch();
        phone.await(HomeActivity.class);
        phone.tap(R.id.llChat);
        // Waits until the list exists and holds exactly one room, which the row 0 lookups below
        // rely on.
        phone.waitUntil(() -> ChatListFragmentTest.rooms(phone) != null && ChatListFragmentTest.rooms(phone).getAdapter().getItemCount() == 1);
    }

    @Test
    public void withoutNetworkTheScreenOffersRetryWhichLoadsItOnceBack() {
        phone.offline(() -> {
            phone.tap(phone.row(ChatListFragmentTest.rooms(phone), 0).findViewById(R.id.llItem));
            phone.await(ChatBoxActivity.class);
            RecyclerView messages = (RecyclerView) phone.view(R.id.rcvMessages);
            assertFalse(messages.isShown());
            assertEquals(0, messages.getAdapter().getItemCount());
        });
        // The messages variable inside the lambda is out of scope here, so the view is looked up
        // again after the offline block.
        RecyclerView messages = (RecyclerView) phone.view(R.id.rcvMessages);
        phone.tap(R.id.btnRetry);
        phone.waitUntil(() -> messages.getAdapter().getItemCount() > 0);
        assertTrue(messages.isShown());
        assertFalse(phone.view(R.id.lytRetry).isShown());
    }

    @Test
    public void serverRefusalShowsItsMessageAndLeavesTheScreenAndTokenAsTheyWere() {
        room.deleted = true;   // the room went away on the server meanwhile
        RecyclerView list = ChatListFragmentTest.rooms(phone);
        Gestures.swipeLeft(phone.row(list, 0));
        phone.tap(R.id.button);   // yes, delete
        phone.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("گفتگو یافت نشد", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        // The refusal envelope is cleared down to response and mesg and carries no nekot, so the
        // encoded token in preferences must still match the store's.
        assertEquals(provider.token, new PrefsStore(RuntimeEnvironment.getApplication()).getString(Const.PREF_TOKEN_ENCODED));
        phone.tap(refusal.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(refusal.isShowing());
    }
}
