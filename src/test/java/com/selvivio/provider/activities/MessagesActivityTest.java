package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J40: admin messages with the unread badge, one message opened, and its link button. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {
    static final BackendServer backend = Backend.server();

    private Store.Provider provider;

    @Before
    public void logIn() {
        provider = Backend.logIn("0915", "Mina", "Jafari");
    }

    @Test
    public void openingAnUnreadMessageLowersTheBadgeAndItsLinkOpensTheProfileTab() {
        backend.store().addAdminMessage(provider.id, "هدیه شارژ", "با شارژ کیف پول هدیه بگیرید");
        Const.incrementUnreadNotifications(RuntimeEnvironment.getApplication());
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("0", Const.getUnreadNotificationCount(messages));
        TextView count = messages.findViewById(R.id.txt_count);
        assertEquals("2", count.getText().toString());

        list.getChildAt(0).findViewById(R.id.crd_root).performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", count.getText().toString());

        MessageDetailActivity shown = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        RecyclerView links = shown.findViewById(R.id.rcvLinks);
        Backend.waitFor(() -> links.getVisibility() == View.VISIBLE && links.getChildCount() == 1);
        assertTrue(backend.store().adminMessages.stream().anyMatch(m -> m.title.equals("هدیه شارژ") && m.read));
        links.getChildAt(0).findViewById(R.id.ll_link).performClick();
        Intent home = null;
        for (Intent i; (i = shadowOf(shown).getNextStartedActivity()) != null; )
            if (HomeActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())
                    && "1".equals(i.getStringExtra(Const.PREF_GO_PROFILE_TAB))) home = i;
        assertTrue(home != null);
    }
}
