package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J4 (log in with phone and texted code) and J5 (the tutorial after login). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static final BackendServer backend = Backend.server();

    /**
     * ButterKnife's click debouncing is a static flag set back by a posted task; a test that ends between a
     * click and that task leaves every later ButterKnife click dead in this JVM, so each test starts it afresh.
     */
    @Before
    public void setUp() throws Exception {
        enableClicks();
    }

    public static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static String newPhone() {
        return "0912" + (1000000 + (int) (Math.random() * 8999999));
    }

    static Intent nextStarted(Activity activity) {
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alert on screen (the loading dialog aside), or null. */
    static AlertDialog alert() {
        AlertDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) last = (AlertDialog) d;
        return last;
    }

    /** The message of the alert on screen, "" when there is none. */
    static String dialogText() {
        AlertDialog dialog = alert();
        return dialog == null ? "" : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void confirmDialog() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** LoginActivity: number typed, login tapped; returns the screen. */
    static LoginActivity askForCode(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etNumber)).setText(phone);
        click(login, R.id.btLogin);
        return login;
    }

    /** The whole login: number, texted code; returns the intent OtpActivity starts next. */
    static Intent logIn(String phone) {
        Intent toOtp = nextStarted(askForCode(phone));
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(backend.store().lastOtp(phone));
        return nextStarted(otp);
    }

    @Test
    public void registeredNumberLogsInWithTheTextedCode() {
        String phone = newPhone();
        Store.Provider provider = backend.store().createProvider(phone, "Reza", "Karimi", "1", "1");

        Intent toOtp = nextStarted(askForCode(phone));
        assertEquals(OtpActivity.class.getName(), toOtp.getComponent().getClassName());
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        assertTrue(((TextView) otp.findViewById(R.id.tv_otp_title)).getText().toString().contains(phone));

        // six digits submit by themselves
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(backend.store().lastOtp(phone));
        Intent next = nextStarted(otp);

        Context app = RuntimeEnvironment.getApplication();
        assertEquals(CompletionEncouragementFirst.class.getName(), next.getComponent().getClassName());
        assertEquals(provider.id, Const.getLoggedInUserId(app));
        assertEquals(phone, Const.getLoggedInPhone(app));
        assertEquals(provider.token, Const.getToken(app));
        // a plain login is not a fresh registration (Home would treat it as one)
        assertNotEquals(Const.REGISTER_STATE_NEW, Const.getComeFromRegister(app));
    }

    @Test
    public void tutorialAfterLoginLeadsIntoTheApp() {
        String phone = newPhone();
        backend.store().createProvider(phone, "Reza", "Karimi", "1", "1");
        Intent toTutorial = logIn(phone);

        CompletionEncouragementFirst tutorial = Robolectric.buildActivity(CompletionEncouragementFirst.class, toTutorial).setup().get();
        assertEquals("چرا سرویس نمونه؟", ((TextView) tutorial.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(3, ((RecyclerView) tutorial.findViewById(R.id.rcvBullets)).getAdapter().getItemCount());
        click(tutorial, R.id.btNext);
        Intent toSplash = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());

        // now logged in: the splash goes on to the provider's screens (no national id yet: the id check)
        Activity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        assertEquals(CheckIdCardActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void badNumbersAreRefusedAndAnUnknownOneLeadsToRegistration() {
        LoginActivity login = askForCode("12345");
        assertEquals(login.getString(R.string.error_invalid_number), dialogText());
        assertNull(shadowOf(login).getNextStartedActivity());

        confirmDialog();
        String unknown = newPhone();
        login = askForCode(unknown);
        Backend.waitFor(() -> alert() != null);
        assertNull(backend.store().lastOtp(unknown));
        confirmDialog();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(StepRegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        assertEquals(unknown, toRegister.getStringExtra("MOBILE"));
    }

    @Test
    public void registeringAKnownNumberLogsInWithTheSmsCode() {
        String phone = newPhone();
        Store.Provider provider = backend.store().createProvider(phone, "Reza", "Karimi", "1", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etNumber)).setText(phone);
        click(login, R.id.btRegister);
        Backend.waitFor(() -> alert() != null);
        confirmDialog();

        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // the code read from the SMS arrives as an event, fills the field and submits it
        EventBus.getDefault().post(new Events.SmsResult(backend.store().lastOtp(phone)));
        nextStarted(otp);
        assertEquals(provider.id, Const.getLoggedInUserId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void emptyOrWrongCodeIsRefusedAndResendWorksAfterTheWait() {
        String phone = newPhone();
        backend.store().createProvider(phone, "Reza", "Karimi", "1", "1");
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, nextStarted(askForCode(phone))).setup().get();
        String first = backend.store().lastOtp(phone);

        click(otp, R.id.btDone);
        assertEquals(otp.getString(R.string.error_enter_otp), dialogText());

        confirmDialog();
        EditText code = otp.findViewById(R.id.edtOtp);
        code.setText(first.equals("000000") ? "111111" : "000000");
        Backend.waitFor(() -> alert() != null);
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertEquals("", Const.getLoggedInUserId(RuntimeEnvironment.getApplication()));

        View resend = otp.findViewById(R.id.llResend);
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Const.CONNECT_TIMEOUT_MS + 1000));
        assertEquals(View.VISIBLE, resend.getVisibility());
        confirmDialog();
        click(otp, R.id.llResend);
        Backend.waitFor(() -> resend.getVisibility() == View.GONE);

        code.setText(backend.store().lastOtp(phone));
        assertEquals(CompletionEncouragementFirst.class.getName(), nextStarted(otp).getComponent().getClassName());
    }
}
