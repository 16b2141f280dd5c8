package com.selvivio.provider.fragments.tabs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.EditAccountActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.ProfileImageActivity;
import com.selvivio.provider.fragments.tabs.ProfileFragment;
import com.selvivio.provider.toppro.TopProActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.ui.binding.BannerBinding;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J12: the Home tab's dashboard ("getProProfileLevelData"): level bar, completion guide, banners, top-pro popup. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    static final BackendServer backend = Backend.server();
    Context ctx;
    Store.Provider provider;
    ActivityController<HomeActivity> home;

    @Before
    public void logIn() {
        ctx = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0912", "Ali", "Rezaei");
    }

    private HomeFragment openHome() {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup();
        return homeTab();
    }

    private HomeFragment homeTab() {
        for (Fragment f : home.get().getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) {
                HomeFragment tab = (HomeFragment) f;
                Backend.waitFor(() -> tab.data != null);
                return tab;
            }
        throw new AssertionError("no home tab");
    }

    /** Leaves the Home tab and comes back, as the bottom bar does; the dashboard reloads. */
    private void reopenHomeTab(HomeFragment tab) {
        tab.data = null;
        home.get().findViewById(R.id.llProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.llHome).performClick();
        Backend.waitFor(() -> tab.data != null);
    }

    private Intent clickGuide(HomeFragment tab) {
        tab.llProfCompGuide.performClick();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    @Test
    public void levelBarAndGuideFollowTheProfileUpToTheLastLevel() {
        HomeFragment tab = openHome(); // seed provider: only reviews done
        assertEquals("سطح 2 از 6", tab.tvProfileLevelValue.getText().toString());
        assertEquals("گذاشتن عکس", tab.tvStepName.getText().toString());
        assertEquals(ProfileImageActivity.class.getName(), clickGuide(tab).getComponent().getClassName());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));

        provider.image = "img/samples/profile-1.png";
        provider.summary = "Fifteen years of careful home cleaning work in Tehran";
        reopenHomeTab(tab);
        assertEquals("سطح 4 از 6", tab.tvProfileLevelValue.getText().toString());
        assertEquals("اطلاعات شغلی", tab.tvStepName.getText().toString());
        assertEquals(EditAccountActivity.class.getName(), clickGuide(tab).getComponent().getClassName());
        assertEquals(View.VISIBLE, tab.lineStep4.getVisibility());

        provider.dob = "1370/01/01";
        provider.address = "Tehran";
        Store.WorkImage work = new Store.WorkImage();
        work.id = "w1";
        work.image = "img/samples/profile-2.png";
        provider.workImages.add(work);
        reopenHomeTab(tab);
        assertEquals(View.GONE, tab.llProfCompGuide.getVisibility());
        assertEquals(View.GONE, tab.lineStep4.getVisibility());
        assertEquals(View.VISIBLE, tab.imgLastProfileLevel.getVisibility());
    }

    @Test
    public void bannerChangesWithThePageAndItsButtonOpensTheProfileTab() {
        HomeFragment tab = openHome();
        BannerBinding banner = ReflectionHelpers.getField(tab.cBanner, "binding");
        assertEquals(View.VISIBLE, tab.cBanner.getVisibility());
        assertEquals("پروفایل خود را کامل کنید", banner.textBanner.titleText.getText().toString());

        tab.tvDisableOngoing.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.textBanner.titleText.getText().toString().startsWith("برای کسب درآمد بیشتر"));
        tab.tvDisableNotifications.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("پروفایل خود را کامل کنید", banner.textBanner.titleText.getText().toString());

        banner.textBanner.buttonCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments())
            assertEquals(f.getClass().getSimpleName(), f instanceof ProfileFragment, f.isAdded() && !f.isHidden());
    }

    @Test
    public void topProPopUpOpensItsTargetAndIsNotShownAgain() {
        backend.store().approveDocuments(provider.id, "blue_check");
        backend.store().reviews.removeIf(r -> provider.id.equals(r.providerId) && r.rating < 5);
        openHome();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertEquals("شما متخصص برتر شدید", ((TextView) popUp.findViewById(R.id.tv_title)).getText().toString());

        popUp.findViewById(R.id.btn).performClick();
        Intent target = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(TopProActivity.class.getName(), target.getComponent().getClassName());
        assertFalse(popUp.isShowing());

        home.pause().stop().destroy();
        openHome();
        assertEquals(popUp, ShadowDialog.getLatestDialog());
    }
}
