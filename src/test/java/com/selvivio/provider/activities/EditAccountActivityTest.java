package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.choose;
import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static com.selvivio.provider.activities.ProfileEditing.profileTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.backend.Store;

/** Job info (name, birth date from the Persian picker, national id, ...) loaded and saved, from the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class EditAccountActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static {
        Backend.server();
    }

    /** The Profile tab's job-info row, tapped; returns once the form holds the server's data. */
    private static EditAccountActivity open(Phone phone) {
        phone.tap(R.id.llJobDetailEdit);
        EditAccountActivity form = phone.await(EditAccountActivity.class);
        phone.waitUntil(() -> form.data != null);
        return form;
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void birthDateFromThePersianPickerAndIdAreSaved() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        provider.idNumber = ""; // no national id on file yet: its field is open
        EditAccountActivity form = open(phone);
        assertEquals("Ali", form.tvMangerName.getText().toString());
        assertFalse(form.tvMangerName.isEnabled());

        phone.tap(R.id.tv_manger_dob);
        DatePickerDialog picker = (DatePickerDialog) form.getFragmentManager()
                .findFragmentByTag(form.getString(R.string.datepickerdialog));
        List<NumberPicker> ymd = new ArrayList<>();
        pickers(picker.getDialog().getWindow().getDecorView(), ymd);
        // opens on today's Persian date: the Persian year is 621 or 622 behind the Gregorian one
        int gap = Calendar.getInstance().get(Calendar.YEAR) - ymd.get(0).getValue();
        assertTrue(gap == 621 || gap == 622);
        // the wheels are turned (a fling Phone can't make), then the dialog's button is tapped
        ymd.get(0).setValue(1370);
        ymd.get(1).setValue(6);
        ymd.get(2).setValue(31);
        phone.tap(((android.app.AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1370/6/31", form.tvManagerDob.getText().toString());

        String id = String.valueOf(1000000000L + (long) (Math.random() * 8999999999L));
        phone.type(R.id.tv_manger_id, id);
        phone.type(R.id.tv_address, "Tehran, Azadi St.");
        choose(phone, R.id.sp_years, 12); // 12 years of experience, below the list's first screen
        AlertDialog done = dialogAfter(phone, () -> phone.tap(R.id.bt_update_pro_info));
        assertEquals(form.getString(R.string.uploading_info_succesfully), message(done));
        assertEquals("1370/6/31", provider.dob);
        assertEquals(id, provider.idNumber);
        assertEquals("Tehran, Azadi St.", provider.address);
        assertEquals("12", provider.startWorking);
        phone.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        phone.await(HomeActivity.class);

        EditAccountActivity again = open(phone);
        assertEquals("1370/6/31", again.tvManagerDob.getText().toString());
        assertFalse(again.tvMangerId.isEnabled());
        assertEquals("12", again.spYears.getSelectedItem());
    }

    @Test
    public void shortIdIsRefusedAndBackWithChangesAsksBeforeLeaving() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        provider.idNumber = "";
        EditAccountActivity form = open(phone);
        phone.type(R.id.tv_manger_id, "123456789");
        phone.type(R.id.tv_address, "Shiraz");
        phone.tap(R.id.bt_update_pro_info);
        assertEquals("لطفا کد ملی معتبری وارد کنید", ShadowToast.getTextOfLatestToast());
        assertEquals("", provider.address);

        AlertDialog ask = dialogAfter(phone, () -> phone.tap(R.id.iv_back));
        assertEquals(form.getString(R.string.msg_alert_editprofile), message(ask));
        phone.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        phone.await(HomeActivity.class);
        assertEquals("", provider.address);
    }
}
