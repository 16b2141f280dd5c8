package com.selvivio.intro;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.LoginActivity;
import com.selvivio.provider.activities.LoginRegisterActivity;
import com.selvivio.provider.activities.Onboard;
import com.selvivio.provider.activities.StepRegisterActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the launcher, a new user gets the intro pages, one who has seen them the login/register choice. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static {
        Backend.server();
    }

    @Test
    public void newUserSeesTheIntroAndPicksLoginOrRegister() {
        Phone phone = Phone.launch();
        IntroActivity intro = phone.await(IntroActivity.class);
        ViewPager2 pager = intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());
        Onboard.swipe(phone, pager, pager.getWidth() * 0.6f); // back a page
        assertEquals(1, pager.getCurrentItem());
        Onboard.swipe(phone, pager, -pager.getWidth() * 0.6f);
        assertEquals(2, pager.getCurrentItem());

        phone.tap(R.id.btLogin);
        phone.await(LoginActivity.class);
        phone.back();
        phone.await(IntroActivity.class);
        phone.tap(R.id.btRegister);
        phone.await(StepRegisterActivity.class);
    }

    @Test
    public void userWhoSawTheIntroGetsTheLoginRegisterChoice() {
        Const.saveIntroShown(RuntimeEnvironment.getApplication(), "1"); // as a login does
        Phone phone = Phone.launch();
        phone.await(LoginRegisterActivity.class);
        phone.tap(R.id.btRegister);
        phone.await(StepRegisterActivity.class);
        phone.back();
        phone.tap(R.id.negative); // "leave"
        phone.await(LoginRegisterActivity.class);
        phone.tap(R.id.btLogin);
        phone.await(LoginActivity.class);
    }
}
