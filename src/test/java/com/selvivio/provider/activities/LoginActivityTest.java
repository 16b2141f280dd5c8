/*
 * Covers login from a fresh install by touch. The Onboard helpers supply unused phone and ID
 * numbers, ask for a code, type it, and read and dismiss message dialogs. The code each test types
 * is read from the store's lastOtp. The stored login is checked through the Const getters: user
 * id, phone, token and register state. The store is static and shared, so every test uses new
 * numbers from Onboard rather than fixed ones.
 */
package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.Onboard.askForCode;
import static com.selvivio.provider.activities.Onboard.message;
import static com.selvivio.provider.activities.Onboard.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvivio.intro.IntroActivity;
import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.backend.Store;

/** Logging in with the phone and the texted code, and the tutorial after login, from a fresh install by touch. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final Store store = Backend.server().store();
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void registeredNumberLogsInWithTheTextedCodeThenTheTutorialLeadsHome() {
        String number = Onboard.newPhone();
        // The number is registered on the server first, so the app takes the login path and not
        // registration.
        Store.Provider p = store.createProvider(number, "Reza", "Karimi", "1", "1");
        p.idNumber = Onboard.newIdNumber();
        Phone phone = askForCode(number);
        OtpActivity otp = phone.await(OtpActivity.class);
        assertTrue(((TextView) otp.findViewById(R.id.tv_otp_title)).getText().toString().contains(number));
        // The issued code is six ASCII digits, which is what typeCode and the auto-submit rely on.
        assertTrue(store.lastOtp(number).matches("[0-9]{6}")); // as a keypad types it
        Onboard.typeCode(phone, number); // six digits submit by themselves

        CompletionEncouragementFirst tutorial = phone.await(CompletionEncouragementFirst.class);
        assertEquals("چرا سرویس نمونه؟", ((TextView) tutorial.findViewById(R.id.tvTitle)).getText().toString());
        // After the code is accepted, the provider's id and phone are stored before Home is
        // reached.
        assertEquals(p.id, Const.getLoggedInUserId(app));
        assertEquals(number, Const.getLoggedInPhone(app));
        // a plain login is not a fresh registration (Home would treat it as one)
        assertNotEquals(Const.REGISTER_STATE_NEW, Const.getComeFromRegister(app));
        phone.tap(R.id.btNext);
        phone.await(HomeActivity.class);
        // The token is compared only after Home has opened, and must match the provider's current
        // token in the store.
        assertEquals(p.token, Const.getToken(app)); // the splash rotated it and the app keeps the new one
    }

    @Test
    public void badNumbersAreRefusedAndAnUnknownOneLeadsToRegistration() {
        Phone phone = Phone.launch();
        phone.await(IntroActivity.class);
        phone.tap(R.id.btLogin);
        // the terms in the consent line open in the app
        Onboard.clickWords(phone, (TextView) phone.view(R.id.llRegister), "شرایط و قوانین");
        assertEquals(Const.TERMS_URL, phone.await(WebViewActivity.class).getIntent().getStringExtra("LINK"));
        phone.back();
        // "12345" fails the app's number check: the error dialog shows and, once dismissed, the
        // login screen stays.
        phone.type(R.id.etNumber, "12345");
        phone.tap(R.id.btLogin);
        assertEquals(app.getString(R.string.error_invalid_number), message(phone));
        ok(phone);
        phone.assertScreen(LoginActivity.class);

        String unknown = Onboard.newPhone();
        phone.type(R.id.etNumber, unknown);
        phone.tap(R.id.btLogin);
        // An unknown number is refused with this message, and the server issues no code for it.
        assertEquals("این شماره ثبت نام نشده است. ابتدا ثبت نام کنید.", message(phone));
        assertNull(store.lastOtp(unknown));
        ok(phone);
        // Dismissing the refusal opens registration, with the number passed on in the MOBILE
        // extra.
        phone.await(StepRegisterActivity.class);
        assertEquals(unknown, phone.screen().getIntent().getStringExtra("MOBILE"));
    }

    @Test
    public void registerButtonOnAKnownNumberLogsInWithTheCodeReadFromTheSms() {
        String number = Onboard.newPhone();
        Store.Provider p = store.createProvider(number, "Reza", "Karimi", "1", "1");
        Phone phone = Phone.launch();
        phone.await(IntroActivity.class);
        phone.tap(R.id.btLogin);
        phone.type(R.id.etNumber, number);
        // The register button on a known number first shows a message; dismissing it leads to the
        // code screen.
        phone.tap(R.id.btRegister);
        message(phone);
        ok(phone);
        phone.await(OtpActivity.class);
        // the SMS retriever hands the code over as an event: it fills the field and submits it
        EventBus.getDefault().post(new Events.SmsResult(store.lastOtp(number)));
        phone.await(CompletionEncouragementFirst.class);
        assertEquals(p.id, Const.getLoggedInUserId(app));
    }

    @Test
    public void emptyOrWrongCodeIsRefusedAndResendWorksAfterTheWait() {
        String number = Onboard.newPhone();
        store.createProvider(number, "Reza", "Karimi", "1", "1");
        Phone phone = askForCode(number);
        phone.await(OtpActivity.class);
        phone.tap(R.id.tv_otp_edit); // back to the number, and on again
        phone.await(LoginActivity.class);
        // The number is still in the field, so tapping login again asks for a code a second time.
        phone.tap(R.id.btLogin);
        OtpActivity otp = phone.await(OtpActivity.class);
        phone.tap(R.id.llRegister); // the terms
        assertEquals(Const.TERMS_URL, phone.await(WebViewActivity.class).getIntent().getStringExtra("LINK"));
        phone.back();
        // The code is read before the submit taps, to pick a wrong one below.
        String first = store.lastOtp(number);
        // Submitting an empty field is refused with error_enter_otp.
        phone.tap(R.id.btDone);
        assertEquals(app.getString(R.string.error_enter_otp), message(phone));
        ok(phone);

        // The wrong code is chosen to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000". Six digits submit by themselves.
        phone.type(R.id.edtOtp, first.equals("000000") ? "111111" : "000000");
        message(phone);
        ok(phone);
        phone.assertScreen(OtpActivity.class);
        // A refused code stores no user id: the getter returns an empty string.
        assertEquals("", Const.getLoggedInUserId(app));

        View resend = otp.findViewById(R.id.llResend);
        // Resend stays hidden until the wait has passed; the main looper's clock is moved
        // CONNECT_TIMEOUT_MS plus one second ahead.
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Const.CONNECT_TIMEOUT_MS + 1000));
        phone.tap(R.id.llResend);
        // Resend hides again once tapped. The newest code in the store then logs the provider in.
        phone.waitUntil(() -> resend.getVisibility() == View.GONE);
        phone.type(R.id.edtOtp, store.lastOtp(number));
        phone.await(CompletionEncouragementFirst.class);
    }
}
