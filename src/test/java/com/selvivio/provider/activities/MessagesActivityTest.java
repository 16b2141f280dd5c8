/*
 * Covers admin messages from the Support tab. Each test adds messages to the server store with
 * addAdminMessage, next to the seeded welcome message, and opens MessagesActivity from Home. The
 * txt_count label shows the unread count: it falls as each message is opened and keeps that value
 * when the list is opened again. Each message's link buttons come from its own links list, and
 * tapping one opens the screen its link names.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.fragments.tabs.ProfileFragment;
import com.selvivio.provider.medal.certificate.CertificateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import stubs.backend.Store;

/** Admin messages from the Support tab, the unread badge, and each message's own link buttons. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }


    @Test
    public void aNextPageThatFailedComesOnTheNextScrollToTheEnd() {
        Store.Provider provider = Backend.logIn("0915", "Mina", "Jafari");
        for (int i = 0; i < 10; i++) // with the welcome message, pages of 10 and 1
            Backend.server().store().addAdminMessage(provider.id, "اطلاعیه " + i, "متن اطلاعیه");
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        phone.tap(R.id.llTickets);
        phone.tap(R.id.llMessagesClick);
        RecyclerView list = phone.await(MessagesActivity.class).findViewById(R.id.recyclerView);
        // Paging is checked through the adapter's item count rather than through visible rows.
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 11); // 10 and the loading row
        // After the first try at the next page fails, a later scroll to the end has to fetch that
        // page.
        phone.scrollToTheEndAfterAFailedTry(list);
        // The test passes once the adapter holds 11 items and position 10 reports view type 1.
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 11 && list.getAdapter().getItemViewType(10) == 1);
    }

    @Test
    public void eachMessageOpensWithItsOwnLinkButtons() {
        Store.Provider provider = Backend.logIn("0915", "Mina", "Jafari");
        Store.AdminMessage gift = Backend.server().store().addAdminMessage(provider.id, "نماد مهارت", "مدارک مهارت خود را بفرستید");
        // Each link is a map of button text, colours and a link target; "certificate" must open
        // CertificateActivity.
        gift.links.add(Map.of("text", "دریافت نماد", "text_color", "#FFFFFF", "button_color", "#43A047", "link", "certificate"));
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        phone.tap(R.id.llTickets);
        phone.tap(R.id.llMessagesClick);
        MessagesActivity messages = phone.await(MessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        TextView count = messages.findViewById(R.id.txt_count);
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Both messages start unread, so the count is "2".
        assertEquals("2", count.getText().toString());

        // the seed's welcome message (below the newer one) carries only the profile button
        phone.tap(phone.row(list, 1));
        // Opening one message lowers the count to "1" straight away.
        assertEquals("1", count.getText().toString());
        RecyclerView links = phone.await(MessageDetailActivity.class).findViewById(R.id.rcvLinks);
        phone.waitUntil(() -> links.getAdapter() != null);
        assertEquals(1, links.getAdapter().getItemCount());
        View profile = phone.row(links, 0);
        assertEquals("تکمیل پروفایل", ((TextView) profile.findViewById(R.id.bt_link)).getText().toString());
        phone.tap(profile.findViewById(R.id.ll_link));
        HomeActivity home = phone.await(HomeActivity.class);
        Phone.idle();
        Fragment shown = null;
        // The last fragment that is added and not hidden is taken as the tab on screen.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isAdded() && !f.isHidden()) shown = f;
        assertTrue(shown instanceof ProfileFragment);

        // back in the messages, one is left unread: the skill message, with only its certificate button
        phone.tap(R.id.llTickets);
        phone.tap(R.id.llMessagesClick);
        MessagesActivity again = phone.await(MessagesActivity.class);
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        phone.waitUntil(() -> list2.getAdapter().getItemCount() == 2);
        // The count is still "1" when the list reopens, so the read state came back from the
        // server.
        assertEquals("1", ((TextView) again.findViewById(R.id.txt_count)).getText().toString());
        phone.tap(phone.row(list2, 0));
        // The looper is run on for 300 ms so the bar's change after the count reaches zero has
        // taken effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, again.findViewById(R.id.toolbar).getVisibility());   // nothing unread: the bar goes
        assertTrue(again.findViewById(R.id.iv_back).isShown());   // the way back stays
        RecyclerView giftLinks = phone.await(MessageDetailActivity.class).findViewById(R.id.rcvLinks);
        phone.waitUntil(() -> giftLinks.getAdapter() != null);
        assertEquals(1, giftLinks.getAdapter().getItemCount());
        // Opening the message marks it read on the server's own object.
        assertTrue(gift.read);
        View button = phone.row(giftLinks, 0);
        assertEquals("دریافت نماد", ((TextView) button.findViewById(R.id.bt_link)).getText().toString());
        phone.tap(button.findViewById(R.id.ll_link));
        phone.await(CertificateActivity.class);
    }
}
