package com.selvivio.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.LoginActivity;
import com.selvivio.provider.activities.LoginActivityTest;
import com.selvivio.provider.activities.LoginRegisterActivity;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.activities.StepRegisterActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.backend.BackendServer;

/** J3: from the splash, a new user gets the intro pages, a returning one the login/register choice. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    static final BackendServer backend = Backend.server();

    @Before
    public void setUp() throws Exception {
        LoginActivityTest.enableClicks();
    }

    static Intent nextStarted(Activity activity) {
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // the debounced click listener is enabled again by a posted task
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newUserSeesTheIntroAndPicksLoginOrRegister() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toIntro = nextStarted(splash);
        assertEquals(IntroActivity.class.getName(), toIntro.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
        assertTrue(Arrays.asList(shadowOf(intro).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        ViewPager2 pager = intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());

        click(intro, R.id.btLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        click(intro, R.id.btRegister);
        assertEquals(StepRegisterActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWhoSawTheIntroGetsTheLoginRegisterChoice() {
        Const.saveIntroShown(RuntimeEnvironment.getApplication(), "1");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());

        LoginRegisterActivity choice = Robolectric.buildActivity(LoginRegisterActivity.class, next).setup().get();
        assertTrue(Arrays.asList(shadowOf(choice).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        click(choice, R.id.btRegister);
        assertEquals(StepRegisterActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        click(choice, R.id.btLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }
}
