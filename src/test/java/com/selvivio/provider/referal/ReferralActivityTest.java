package com.selvivio.provider.referal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.IncreaseCreditActivity;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import app.helpers.FileStorage;
import app.helpers.ShareHelper;
import butterknife.internal.DebouncingOnClickListener;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J50: the gift sheet of IncreaseCreditActivity opens the customer / provider invite screens, which share or copy the invite. */
@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {
    static final BackendServer backend = Backend.server();

    Application app;
    Store.Provider provider;

    /** A logged-in provider goes through the splash (which saves the share texts and links), as the app starts. */
    @Before
    public void startApp() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // FileStorage and FileProvider keep the first test's files directory for the whole JVM; each test has its own.
        Field storage = FileStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        Store.Provider p = provider = Backend.logIn("0913", "Mina", "Saberi");
        p.idNumber = "0012345679";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets ButterKnife's click debouncing settle for the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gift row of IncreaseCredit, then the sheet's panel (1 = customers, 2 = providers); the invite screen once loaded. */
    private <T extends ReferralBaseActivity> T openFromGiftSheet(int panel, Class<T> expected) {
        IncreaseCreditActivity credit = Robolectric.buildActivity(IncreaseCreditActivity.class,
                new Intent(app, IncreaseCreditActivity.class)).setup().get();
        credit.findViewById(R.id.chageWayLayout).performClick();
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.imgClose).getParent();
        sheet.getChildAt(panel).performClick();
        Intent next = shadowOf(credit).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        Backend.waitFor(() -> screen.shareHelper != null);
        return screen;
    }

    private static Intent sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void customerInviteGoesToWhatsAppWithTheTextAndTheImageThroughTheFileProvider() throws Exception {
        CustomerReferralActivity screen = openFromGiftSheet(1, CustomerReferralActivity.class);
        assertEquals(Const.getSavedReferalLink(app), screen.binding.includedContent.referralCodeText.getText().toString());
        assertEquals(View.GONE, screen.binding.includedContent.usersSection.getVisibility());
        screen.binding.topLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Field bitmap = ShareHelper.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        Backend.waitFor(() -> {
            try {
                return bitmap.get(screen.shareHelper) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        screen.binding.includedContent.actionsLayout.performClick();
        Intent share = sent(shadowOf(screen).getNextStartedActivity());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Const.getSavedShareMessage1(app) + " \r\n" + Const.getSavedReferalLink(app) + " \r\n"
                + Const.getSavedShareMessage2(app), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("با این لینک سفارش بده"));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals(app.getPackageName() + ".provider", image.getAuthority());
        assertTrue(new File(FileStorage.getInstance(app).getPath2(), image.getLastPathSegment()).length() > 0);
    }

    @Test
    public void providerInviteListsInvitedProvidersAndCopiesAndSharesTheProviderText() {
        for (int i = 0; i < 3; i++)
            backend.store().createProvider("0915" + (1000000 + (int) (Math.random() * 8999999)), "Ali" + i, "Moradi", "1", "1").referrer = provider.phone;
        ProviderReferralActivity screen = openFromGiftSheet(2, ProviderReferralActivity.class);
        assertEquals(2, screen.binding.includedContent.usersList.getChildCount());
        screen.binding.includedContent.showMoreButton.performClick();
        assertEquals(3, screen.binding.includedContent.usersList.getChildCount());
        assertEquals(View.GONE, screen.binding.includedContent.showMoreButton.getVisibility());

        String text = Const.getSavedShareMessagePro1(app) + " \r\n" + Const.getSavedReferralLinkPro(app) + " \r\n"
                + Const.getSavedShareMessagePro2(app);
        assertTrue(text.startsWith("با این لینک ثبت نام کن"));

        screen.binding.includedContent.container.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Backend.waitFor(() -> true);
        screen.binding.includedContent.includedContent.performClick();
        assertEquals("org.telegram.messenger", sent(shadowOf(screen).getNextStartedActivity()).getPackage());
        Backend.waitFor(() -> true);
        screen.binding.bottomLayout.performClick();
        Intent share = sent(shadowOf(screen).getNextStartedActivity());
        assertNull(share.getPackage());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
