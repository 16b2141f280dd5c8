package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import app.dialog.LoadingDialog;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J7: the five-step registration, the code, and the provider's first start. */
@RunWith(RobolectricTestRunner.class)
public class StepRegisterActivityTest {
    static final BackendServer backend = Backend.server();

    @Before
    public void setUp() throws Exception {
        LoginActivityTest.enableClicks();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits until no loading dialog is up, i.e. the answers asked for have arrived. */
    static void waitLoaded() {
        Backend.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** A view of the step on screen (the hidden steps hold views with the same ids). */
    static <V extends View> V view(StepRegisterActivity reg, int id) {
        return reg.stepFragments.get(reg.currentStep).getView().findViewById(id);
    }

    static void tap(StepRegisterActivity reg, int id) {
        view(reg, id).performClick();
        idle();
    }

    static void type(StepRegisterActivity reg, int id, String text) {
        ((EditText) view(reg, id)).setText(text);
    }

    /** The row of a list showing this text. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView label = child instanceof TextView ? (TextView) child : child.findViewById(R.id.tv_sub_cat);
            if (label == null) label = child.findViewById(2131297836);
            if (label != null && label.getText().toString().equals(text)) return child;
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks an entry of a CSpinnerPlus as the user does: open it, tap the row. */
    static void pick(StepRegisterActivity reg, int spinnerId, String name) {
        View spinner = view(reg, spinnerId);
        spinner.findViewById(R.id.crdChooseItem).performClick();
        idle();
        row(spinner.findViewById(R.id.rcyItems), name).performClick();
        idle();
    }

    static void waitStep(StepRegisterActivity reg, int step) {
        Backend.waitFor(() -> reg.currentStep == step);
        idle();
    }

    /** The first step's services have arrived. */
    static StepRegisterActivity open(Intent intent) {
        StepRegisterActivity reg = Robolectric.buildActivity(StepRegisterActivity.class, intent).setup().get();
        waitLoaded();
        return reg;
    }

    @Test
    public void newProviderRegistersAndStartsLoggedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // an unknown number on the login screen's register button leads here
        String phone = LoginActivityTest.newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etNumber)).setText(phone);
        LoginActivityTest.click(login, R.id.btRegister);
        Intent toRegister = LoginActivityTest.nextStarted(login);
        ActivityController<StepRegisterActivity> controller = Robolectric.buildActivity(StepRegisterActivity.class, toRegister).setup();
        StepRegisterActivity reg = controller.get();
        waitLoaded();

        // step 0: search, tick a service, add another profession
        type(reg, R.id.et_search, "لوله");
        RecyclerView services = view(reg, R.id.recyclerView);
        Backend.waitFor(() -> services.getAdapter().getItemCount() > 0);
        row(services, "لوله کشی").findViewById(R.id.tv_sub_cat).performClick();
        type(reg, R.id.edt_other_profession, "کاشی کاری");
        tap(reg, R.id.bt_update);
        assertEquals(1, reg.currentStep);

        // step 1: type
        view(reg, R.id.rb_legal).performClick();
        tap(reg, R.id.bt_update);
        assertEquals(2, reg.currentStep);

        // step 2: names, national id, gender
        String idNumber = CheckIdCardActivityTest.newIdNumber();
        type(reg, R.id.et_first_name, "Sara");
        type(reg, R.id.et_last_name, "Moradi");
        type(reg, R.id.et_id_card, idNumber);
        view(reg, R.id.rb_female).performClick();
        tap(reg, R.id.bt_update);
        waitStep(reg, 3);

        // step 3: state, city
        waitLoaded();
        pick(reg, R.id.spinner_state, "تهران");
        waitLoaded();
        pick(reg, R.id.spinner_city, "شهریار");
        tap(reg, R.id.btUpdate);
        waitStep(reg, 4);

        // step 4: the number typed at login is filled in; the terms link opens the stand-in's page
        assertEquals(phone, ((EditText) view(reg, R.id.etNumber)).getText().toString());
        TextView rules = view(reg, R.id.tvRulesLink);
        Spanned text = (Spanned) rules.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(rules);
        Intent toPage = shadowOf(reg).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, toPage).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "homes/terms?user_type=1", url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        // then the texted code, asked for again after the wait
        tap(reg, R.id.btUpdate);
        Intent toOtp = LoginActivityTest.nextStarted(reg);
        assertEquals(OtpActivity.class.getName(), toOtp.getComponent().getClassName());
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Const.CONNECT_TIMEOUT_MS + 1000));
        View resend = otp.findViewById(R.id.llResend);
        LoginActivityTest.click(otp, R.id.llResend);
        Backend.waitFor(() -> resend.getVisibility() == View.GONE);
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(backend.store().lastOtp(phone));
        Intent next = LoginActivityTest.nextStarted(otp);

        Store.Provider p = backend.store().providerByPhone(phone);
        assertNotNull(p);
        assertEquals(Arrays.asList("Sara", "Moradi", idNumber, "2", "1", "1", "2", "کاشی کاری"),
                Arrays.asList(p.fName, p.lName, p.idNumber, p.gender, p.proType, p.stateId, p.cityId, p.otherServices));
        assertEquals(Arrays.asList("3"), p.subServices);
        assertEquals(p.id, Const.getLoggedInUserId(app));
        assertEquals(p.token, Const.getToken(app));
        assertEquals(Const.REGISTER_STATE_NEW, Const.getComeFromRegister(app));
        assertEquals("اطلاعات شما با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        assertEquals(CompletionEncouragementFirst.class.getName(), next.getComponent().getClassName());

        // the task is cleared; the next start is the provider's home, and the searches go with it
        controller.destroy();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), LoginActivityTest.nextStarted(splash).getComponent().getClassName());
        assertTrue(p.keywords.contains("لوله"));
    }

    static void refused(String message) {
        assertEquals(message, LoginActivityTest.dialogText());
        LoginActivityTest.confirmDialog();
    }

    @Test
    public void eachStepRefusesWhatItChecks() {
        Context app = RuntimeEnvironment.getApplication();
        StepRegisterActivity reg = open(new Intent(app, StepRegisterActivity.class));

        // step 0: back asks before leaving; a service or another profession of 3+ letters is needed
        reg.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.positive).performClick();
        assertEquals(0, reg.currentStep);
        assertTrue(!reg.isFinishing());
        tap(reg, R.id.bt_update);
        refused(app.getString(R.string.error_select_at_least_one_sub_service));
        type(reg, R.id.edt_other_profession, "a b");
        tap(reg, R.id.bt_update);
        refused(app.getString(R.string.error_select_at_least_one_sub_service));
        type(reg, R.id.edt_other_profession, "نقاشی ساختمان");
        tap(reg, R.id.bt_update);

        // step 1: a type is needed; back returns to step 0 and forward again
        tap(reg, R.id.bt_update);
        assertEquals("لطفا یک مورد را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reg.currentStep);
        reg.onBackPressed();
        assertEquals(0, reg.currentStep);
        tap(reg, R.id.bt_update);
        view(reg, R.id.rb_mix).performClick();
        tap(reg, R.id.bt_update);

        // step 2, company: name, manager, 10-digit id, company name, and an id nobody has
        assertEquals(app.getString(R.string.company_Name), ((TextView) view(reg, R.id.tv_name)).getText().toString());
        tap(reg, R.id.bt_update);
        refused(app.getString(R.string.enter_company_Name));
        type(reg, R.id.et_first_name, "Arman");
        type(reg, R.id.et_last_name, "Tehrani");
        type(reg, R.id.et_id_card, "123456789");
        tap(reg, R.id.bt_update);
        refused(app.getString(R.string.enter_own_melli_code));
        Store.Provider other = backend.store().createProvider(LoginActivityTest.newPhone(), "Ali", "Ahmadi", "1", "1");
        other.idNumber = CheckIdCardActivityTest.newIdNumber();
        type(reg, R.id.et_id_card, other.idNumber);
        type(reg, R.id.et_company_name, "Arman");
        tap(reg, R.id.bt_update);
        Backend.waitFor(() -> LoginActivityTest.alert() != null);
        refused("این کد ملی قبلا ثبت شده است");
        assertEquals(2, reg.currentStep);
        type(reg, R.id.et_id_card, CheckIdCardActivityTest.newIdNumber());
        tap(reg, R.id.bt_update);
        waitStep(reg, 3);

        // step 3: state, then city
        waitLoaded();
        tap(reg, R.id.btUpdate);
        refused(app.getString(R.string.error_enter_state));
        pick(reg, R.id.spinner_state, "فارس");
        waitLoaded();
        tap(reg, R.id.btUpdate);
        refused(app.getString(R.string.error_enter_address));
        pick(reg, R.id.spinner_city, "شیراز");
        tap(reg, R.id.btUpdate);
        waitStep(reg, 4);

        // step 4: a valid mobile; an already registered one is sent to log in instead
        type(reg, R.id.etNumber, "0912");
        tap(reg, R.id.btUpdate);
        refused(app.getString(R.string.invalid_mobile));
        type(reg, R.id.etNumber, other.phone);
        tap(reg, R.id.btUpdate);
        Backend.waitFor(() -> LoginActivityTest.alert() != null);
        LoginActivityTest.confirmDialog();
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(backend.store().lastOtp(other.phone));
        LoginActivityTest.nextStarted(otp);
        assertEquals(other.id, Const.getLoggedInUserId(app));
        assertEquals("Ahmadi", other.lName);
    }
}
