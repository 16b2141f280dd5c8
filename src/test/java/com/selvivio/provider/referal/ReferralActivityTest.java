/*
 * Walks by touch from the launcher to the two invite screens: Home's add-balance, IncreaseCredit's
 * change-way entry, then a panel of the gift sheet. It checks what each screen shares with other
 * apps. Shares leave the app as chooser intents, which Phone records in outside; shared() unwraps
 * the last one. The text is built from three stored Const strings: message, link and message. The
 * customer test waits, by reflection, for ShareHelper's private image before sharing. The provider
 * test seeds three invited providers in the shared store before launch.
 */
package com.selvivio.provider.referal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.IncreaseCreditActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import app.helpers.FileStorage;
import app.helpers.ShareHelper;
import stubs.backend.Store;

/** Home's add-balance, the gift entry of IncreaseCredit, its sheet, the customer / provider invite screens. */
@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * Read when the test instance is built, before logIn; it is the same store the app's backend
     * serves from.
     */
    final Store store = Backend.server().store();
    Application app;
    Store.Provider provider;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        // The provider's phone becomes the referrer of the providers seeded in the provider test.
        provider = Backend.logIn("0913", "Mina", "Saberi");
    }

    /** Launcher, add balance, the gift entry, then the sheet's panel (1 = customers, 2 = providers); the loaded invite screen. */
    private <T extends ReferralBaseActivity> T openFromGiftSheet(Phone phone, int panel, Class<T> expected) {
        phone.await(HomeActivity.class);
        phone.tap(R.id.addBalanceButton);
        phone.await(IncreaseCreditActivity.class);
        phone.tap(R.id.chageWayLayout);
        // The panel is an index among the children of the close button's parent, so 1 and 2 depend
        // on that layout's child order.
        phone.tap(((ViewGroup) phone.view(R.id.imgClose).getParent()).getChildAt(panel));
        T screen = phone.await(expected);
        // The invite screen sets shareHelper only once its data has loaded, so nothing can be
        // shared before this.
        phone.waitUntil(() -> screen.shareHelper != null);
        return screen;
    }

    private static Intent shared(Phone phone) {
        // The share must go through a chooser; the intent aimed at the target app sits inside it
        // under EXTRA_INTENT.
        Intent chooser = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void customerInviteGoesToWhatsAppWithTheTextAndTheImage() throws Exception {
        Phone phone = Phone.launch();
        CustomerReferralActivity screen = openFromGiftSheet(phone, 1, CustomerReferralActivity.class);
        assertEquals(Const.getSavedReferalLink(app), ((TextView) phone.view(R.id.txtShareLink)).getText().toString());
        // Only the provider invite screen lists invited users.
        assertFalse(phone.view(R.id.lytUsersRoot).isShown());   // no users list for customers
        phone.tap(R.id.lytInfo);   // the guide sheet
        View close = phone.view(R.id.imgClose);
        assertTrue(close.isShown());
        phone.tap(close);
        assertFalse(close.isShown());
        // ShareHelper keeps its image private, so reflection reads it. Sharing before the image
        // exists would leave EXTRA_STREAM without a file behind it.
        Field bitmap = ShareHelper.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        phone.waitUntil(() -> {
            try {
                return bitmap.get(screen.shareHelper) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        phone.tap(R.id.imgWhatsApp);
        Intent share = shared(phone);
        assertEquals("com.whatsapp", share.getPackage());
        // The text is message1, then " \r\n", the link, " \r\n", then message2. The provider test
        // builds its text the same way from the Pro strings.
        assertEquals(Const.getSavedShareMessage1(app) + " \r\n" + Const.getSavedReferalLink(app) + " \r\n"
                + Const.getSavedShareMessage2(app), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("با این لینک سفارش بده"));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI whose authority is the package name plus
        // ".provider".
        assertEquals(app.getPackageName() + ".provider", image.getAuthority());
        // The URI's last segment must name a non-empty file in FileStorage's second path.
        assertTrue(new File(FileStorage.getInstance(app).getPath2(), image.getLastPathSegment()).length() > 0);
        phone.tap(R.id.ivBack);
        phone.await(IncreaseCreditActivity.class);
    }

    @Test
    public void providerInviteListsInvitedProvidersAndCopiesAndSharesTheProviderText() {
        // Each phone is "0915" followed by seven digits, from 1000000 to 9999998. Setting referrer
        // to the logged-in provider's phone makes all three count as that provider's invites.
        for (int i = 0; i < 3; i++)
            store.createProvider("0915" + (1000000 + (int) (Math.random() * 8999999)), "Ali" + i, "Moradi", "1", "1").referrer = provider.phone;
        Phone phone = Phone.launch();
        openFromGiftSheet(phone, 2, ProviderReferralActivity.class);
        ViewGroup users = (ViewGroup) phone.view(R.id.lytUsersContainer);
        // The list first shows two of the three invites; Show more adds the third and then hides
        // itself.
        assertEquals(2, users.getChildCount());
        phone.tap(R.id.lytShowMore);
        assertEquals(3, users.getChildCount());
        assertFalse(phone.view(R.id.lytShowMore).isShown());

        String text = Const.getSavedShareMessagePro1(app) + " \r\n" + Const.getSavedReferralLinkPro(app) + " \r\n"
                + Const.getSavedShareMessagePro2(app);
        assertTrue(text.startsWith("با این لینک ثبت نام کن"));
        // The copy button puts the same three-part text on the clipboard that the shares carry.
        phone.tap(R.id.btnCopyLink);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        phone.tap(R.id.imgTelegram);
        assertEquals("org.telegram.messenger", shared(phone).getPackage());
        phone.tap(R.id.lytShareLink);
        Intent share = shared(phone);
        // The general share names no package, so the chooser offers every app that takes text.
        assertNull(share.getPackage());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
