package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.Onboard.message;
import static com.selvivio.provider.activities.Onboard.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.intro.IntroActivity;
import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Store;

/** The five-step registration and its code, from the launcher by touch. */
@RunWith(RobolectricTestRunner.class)
public class StepRegisterActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final Store store = Backend.server().store();

    /** Lets the app's expand/collapse animations run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A view of the step on screen (the steps under it hold views with the same ids). */
    static <V extends View> V view(Phone phone, int id) {
        StepRegisterActivity reg = (StepRegisterActivity) phone.screen();
        return reg.stepFragments.get(reg.currentStep).getView().findViewById(id);
    }

    static void tap(Phone phone, int id) {
        phone.tap(view(phone, id));
        settle();
    }

    static void type(Phone phone, int id, String text) {
        EditText field = view(phone, id);
        phone.tap(field);
        field.getText().clear();
        field.append(text);
        settle();
    }

    /** The row of a list whose label (of this id) shows this text. */
    static View row(Phone phone, RecyclerView list, int labelId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = phone.row(list, i);
            TextView label = row.findViewById(labelId);
            if (label.getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens a CSpinnerPlus and taps the entry. */
    static void pick(Phone phone, int spinnerId, String name) {
        phone.waitUntil(() -> ((RecyclerView) view(phone, spinnerId).findViewById(R.id.rcyItems)).getAdapter().getItemCount() > 0);
        View spinner = view(phone, spinnerId);
        phone.tap(spinner.findViewById(R.id.crdChooseItem));
        settle();
        phone.tap(row(phone, spinner.findViewById(R.id.rcyItems), R.id.txtSubject, name));
        settle();
    }

    static void waitStep(Phone phone, int step) {
        phone.waitUntil(() -> ((StepRegisterActivity) phone.screen()).currentStep == step);
        settle();
    }

    @Test
    public void newProviderRegistersWithTheTextedCodeAndStartsLoggedIn() {
        Context app = RuntimeEnvironment.getApplication();
        String number = Onboard.newPhone();
        // an unknown number on the login screen's register button leads here
        Phone phone = Phone.launch();
        phone.await(IntroActivity.class);
        phone.tap(R.id.btLogin);
        phone.type(R.id.etNumber, number);
        phone.tap(R.id.btRegister);
        phone.await(StepRegisterActivity.class);

        // step 0: search, tick a service, add another profession
        type(phone, R.id.et_search, "لوله");
        RecyclerView services = view(phone, R.id.recyclerView);
        phone.waitUntil(() -> services.getAdapter().getItemCount() > 0);
        phone.tap(row(phone, services, R.id.tv_sub_cat, "لوله کشی").findViewById(R.id.check_box));
        type(phone, R.id.edt_other_profession, "کاشی کاری");
        tap(phone, R.id.bt_update);
        waitStep(phone, 1);

        tap(phone, R.id.rb_legal);
        tap(phone, R.id.bt_update);
        waitStep(phone, 2);

        String idNumber = Onboard.newIdNumber();
        type(phone, R.id.et_first_name, "Sara");
        type(phone, R.id.et_last_name, "Moradi");
        type(phone, R.id.et_id_card, idNumber);
        tap(phone, R.id.rb_female);
        tap(phone, R.id.bt_update);
        waitStep(phone, 3);

        pick(phone, R.id.spinner_state, "تهران");
        pick(phone, R.id.spinner_city, "شهریار");
        tap(phone, R.id.btUpdate);
        waitStep(phone, 4);

        // step 4: the number typed at login is filled in
        assertEquals(number, ((EditText) view(phone, R.id.etNumber)).getText().toString());
        Onboard.clickWords(phone, view(phone, R.id.tvRulesLink), "شرایط و قوانین");
        assertEquals(Const.TERMS_URL, phone.await(WebViewActivity.class).getIntent().getStringExtra("LINK"));
        phone.back();
        tap(phone, R.id.btUpdate);
        OtpActivity otp = phone.await(OtpActivity.class);
        // the code is asked for again after the wait; the new one counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Const.CONNECT_TIMEOUT_MS + 1000));
        phone.tap(R.id.llResend);
        phone.waitUntil(() -> otp.findViewById(R.id.llResend).getVisibility() == View.GONE);
        Onboard.typeCode(phone, number);
        phone.await(CompletionEncouragementFirst.class);

        Store.Provider p = store.providerByPhone(number);
        assertNotNull(p);
        assertEquals(Arrays.asList("Sara", "Moradi", idNumber, "2", "1", "1", "2", "کاشی کاری"),
                Arrays.asList(p.fName, p.lName, p.idNumber, p.gender, p.proType, p.stateId, p.cityId, p.otherServices));
        assertEquals(List.of("3"), p.subServices);
        assertEquals(p.id, Const.getLoggedInUserId(app));
        assertEquals(Const.REGISTER_STATE_NEW, Const.getComeFromRegister(app));
        assertEquals("اطلاعات شما با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());

        // into the app: the searches go with the next start
        phone.tap(R.id.btNext);
        phone.await(HomeActivity.class);
        assertTrue(p.keywords.contains("لوله"));
    }

    static void refused(Phone phone, String text) {
        assertEquals(text, message(phone));
        ok(phone);
    }

    @Test
    public void eachStepRefusesWhatItChecks() {
        Context app = RuntimeEnvironment.getApplication();
        Phone phone = Phone.launch();
        phone.await(IntroActivity.class);
        phone.tap(R.id.btRegister);
        phone.await(StepRegisterActivity.class);

        // step 0: leaving asks first; a service or another profession of 3+ letters is needed
        phone.tap(R.id.ivChangeable);
        phone.tap(R.id.positive); // "I'll go on"
        phone.assertScreen(StepRegisterActivity.class);
        tap(phone, R.id.bt_update);
        refused(phone, app.getString(R.string.error_select_at_least_one_sub_service));
        type(phone, R.id.edt_other_profession, "a b");
        tap(phone, R.id.bt_update);
        refused(phone, app.getString(R.string.error_select_at_least_one_sub_service));
        type(phone, R.id.edt_other_profession, "نقاشی ساختمان");
        tap(phone, R.id.bt_update);
        waitStep(phone, 1);

        // step 1: a type is needed; back returns to step 0 and forward again
        tap(phone, R.id.bt_update);
        assertEquals("لطفا یک مورد را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        phone.tap(R.id.ivBack);
        waitStep(phone, 0);
        tap(phone, R.id.bt_update);
        waitStep(phone, 1);
        tap(phone, R.id.rb_mix);
        tap(phone, R.id.bt_update);
        waitStep(phone, 2);

        // step 2, company: name, manager, 10-digit id, company name, and an id nobody has
        assertEquals(app.getString(R.string.company_Name), ((TextView) view(phone, R.id.tv_name)).getText().toString());
        tap(phone, R.id.bt_update);
        refused(phone, app.getString(R.string.enter_company_Name));
        type(phone, R.id.et_first_name, "Arman");
        type(phone, R.id.et_last_name, "Tehrani");
        type(phone, R.id.et_id_card, "123456789");
        tap(phone, R.id.bt_update);
        refused(phone, app.getString(R.string.enter_company_melli_code));
        Store.Provider other = store.createProvider(Onboard.newPhone(), "Ali", "Ahmadi", "1", "1");
        other.idNumber = Onboard.newIdNumber();
        type(phone, R.id.et_id_card, other.idNumber);
        type(phone, R.id.et_company_name, "Arman");
        tap(phone, R.id.bt_update);
        refused(phone, "این کد ملی قبلا ثبت شده است");
        assertEquals(2, ((StepRegisterActivity) phone.screen()).currentStep);
        type(phone, R.id.et_id_card, Onboard.newIdNumber());
        tap(phone, R.id.bt_update);
        waitStep(phone, 3);

        // step 3: state, then city
        tap(phone, R.id.btUpdate);
        refused(phone, app.getString(R.string.error_enter_state));
        pick(phone, R.id.spinner_state, "فارس");
        tap(phone, R.id.btUpdate);
        refused(phone, app.getString(R.string.error_enter_address));
        pick(phone, R.id.spinner_city, "شیراز");
        tap(phone, R.id.btUpdate);
        waitStep(phone, 4);

        // step 4: a valid mobile; an already registered one is sent to log in instead
        type(phone, R.id.etNumber, "0912");
        tap(phone, R.id.btUpdate);
        refused(phone, app.getString(R.string.invalid_mobile));
        type(phone, R.id.etNumber, other.phone);
        tap(phone, R.id.btUpdate);
        message(phone);
        ok(phone);
        Onboard.typeCode(phone, other.phone);
        phone.await(CompletionEncouragementFirst.class);
        assertEquals(other.id, Const.getLoggedInUserId(app));
        assertEquals("Ahmadi", other.lName);
    }
}
