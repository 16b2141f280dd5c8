package com.selvivio.provider.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A link (memory_params) asks the Profile tab for the referral popup, which shares an invite once. */
@RunWith(RobolectricTestRunner.class)
public class ReferralPopupTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    Application app;

    /** A provider who has used the app (the splash saved the share texts and links), logged in. */
    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        Backend.logIn("0914", "Nima", "Karami");
        Phone.launch().await(HomeActivity.class);
    }

    /** The user opens the link: the system resolves it through the manifest's VIEW filter. */
    private Phone openLink(String memoryValue) {
        String params = "[{\"key\":\"" + Const.PREF_IS_FORM_DEEP_LINK + "\",\"value\":\"" + memoryValue + "\"}]";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pro.com/?type=tab&data=profile&memory_params=" + Uri.encode(params)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        Phone phone = Phone.open(link.setClassName(app, target.activityInfo.name));
        HomeActivity home = phone.await(HomeActivity.class);
        phone.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProfileFragment && f.isVisible()));
        return phone;
    }

    private static boolean popupShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.btSharePro) != null);
    }

    @Test
    public void sharePopupLinkOffersTheProviderInviteOnce() {
        Phone phone = openLink(Const.PREF_SHARE_POPUP);
        assertTrue(popupShown());
        assertEquals(Const.getSavedMessagePro(app), ((TextView) phone.view(R.id.tvShareMessagePro)).getText().toString());
        phone.tap(R.id.btSharePro);
        assertFalse(popupShown());
        Intent chooser = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Const.getSavedShareMessagePro1(app) + " \r\n" + Const.getSavedReferralLinkPro(app) + " \r\n"
                + Const.getSavedShareMessagePro2(app), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        Phone again = Phone.launch();   // the next start: the Profile tab without the popup
        again.await(HomeActivity.class);
        again.tap(R.id.llProfile);
        assertFalse(popupShown());
    }

    @Test
    public void otherRoutedValueIsClearedWithoutAPopup() {
        openLink("coupon");
        assertFalse(popupShown());
        assertEquals(Const.STATUS_ZERO, Const.getFormDeepLink(app));
    }
}
