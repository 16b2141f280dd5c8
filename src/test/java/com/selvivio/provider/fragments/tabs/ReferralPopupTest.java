package com.selvivio.provider.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.utils.Const;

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

/** J51: a routed link (memory_params) asks ProfileFragment for the referral popup, which shares an invite once. */
@RunWith(RobolectricTestRunner.class)
public class ReferralPopupTest {
    static final BackendServer backend = Backend.server();

    Application app;

    /** A logged-in provider goes through the splash, which saves the share texts and links. */
    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        Store.Provider p = Backend.logIn("0914", "Nima", "Karami");
        p.idNumber = "0012345679";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    /** Opens the link as the system would: resolved through the manifest's VIEW filter to HomeActivity. */
    private HomeActivity openLink(String memoryValue) {
        String params = "[{\"key\":\"" + Const.PREF_IS_FORM_DEEP_LINK + "\",\"value\":\"" + memoryValue + "\"}]";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pro.com/?type=tab&data=profile&memory_params=" + Uri.encode(params)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(HomeActivity.class.getName(), target.activityInfo.name);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link.setClassName(app, target.activityInfo.name)).setup().get();
        Backend.waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProfileFragment && f.isVisible()));
        return home;
    }

    private static List<Dialog> popups() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btSharePro) != null).collect(Collectors.toList());
    }

    @Test
    public void sharePopupLinkOffersTheProviderInviteOnce() {
        HomeActivity home = openLink(Const.PREF_SHARE_POPUP);
        assertEquals(1, popups().size());
        Dialog popup = popups().get(0);
        assertTrue(popup.isShowing());
        assertEquals(Const.getSavedMessagePro(app), ((android.widget.TextView) popup.findViewById(R.id.tvShareMessagePro)).getText().toString());

        popup.findViewById(R.id.btSharePro).performClick();
        assertFalse(popup.isShowing());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(home).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(Const.getSavedShareMessagePro1(app) + " \r\n" + Const.getSavedReferralLinkPro(app) + " \r\n"
                + Const.getSavedShareMessagePro2(app), text);
        assertEquals(Const.STATUS_ZERO, Const.getFormDeepLink(app));

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra(Const.PREF_GO_PROFILE_TAB, "1")).setup().get();
        Backend.waitFor(() -> again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProfileFragment && f.isVisible()));
        assertEquals(1, popups().size());
    }

    @Test
    public void otherRoutedValueIsClearedWithoutAPopup() {
        openLink("coupon");
        assertTrue(popups().isEmpty());
        assertEquals(Const.STATUS_ZERO, Const.getFormDeepLink(app));
    }
}
