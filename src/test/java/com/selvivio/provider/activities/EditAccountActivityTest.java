package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J24: job info (name, birth date from the Persian picker, national id, ...) loaded and saved. */
@RunWith(RobolectricTestRunner.class)
public class EditAccountActivityTest {
    static final BackendServer backend = Backend.server();

    private EditAccountActivity open() {
        EditAccountActivity activity = Robolectric.buildActivity(EditAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAccountActivity.class)).setup().get();
        Backend.waitFor(() -> activity.data != null);
        return activity;
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void birthDateFromThePersianPickerAndIdAreSaved() {
        Store.Provider provider = logIn();
        EditAccountActivity activity = open();
        assertEquals("Ali", activity.tvMangerName.getText().toString());
        assertFalse(activity.tvMangerName.isEnabled());

        tap(activity.tvManagerDob);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager()
                .findFragmentByTag(activity.getString(R.string.datepickerdialog));
        List<NumberPicker> ymd = new ArrayList<>();
        pickers(picker.getDialog().getWindow().getDecorView(), ymd);
        // opens on today's Persian date: the Persian year is 621 or 622 behind the Gregorian one
        int gap = Calendar.getInstance().get(Calendar.YEAR) - ymd.get(0).getValue();
        assertTrue(gap == 621 || gap == 622);
        ymd.get(0).setValue(1370);
        ymd.get(1).setValue(6);
        ymd.get(2).setValue(31);
        ((android.app.AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1370/6/31", activity.tvManagerDob.getText().toString());

        String id = String.valueOf(1000000000L + (long) (Math.random() * 8999999999L));
        activity.tvMangerId.setText(id);
        activity.tvAddress.setText("Tehran, Azadi St.");
        AlertDialog done = dialogAfter(activity.btUpdateProInfo::performClick);
        assertEquals(activity.getString(R.string.uploading_info_succesfully), message(done));
        assertEquals("1370/6/31", provider.dob);
        assertEquals(id, provider.idNumber);
        assertEquals("Tehran, Azadi St.", provider.address);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        EditAccountActivity again = open();
        assertEquals("1370/6/31", again.tvManagerDob.getText().toString());
        assertFalse(again.tvMangerId.isEnabled());
    }

    @Test
    public void shortIdIsRefusedAndBackWithChangesAsksBeforeLeaving() {
        Store.Provider provider = logIn();
        EditAccountActivity activity = open();
        activity.tvMangerId.setText("123456789");
        activity.tvAddress.setText("Shiraz");
        activity.btUpdateProInfo.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("لطفا کد ملی معتبری وارد کنید", ShadowToast.getTextOfLatestToast());
        assertEquals("", provider.address);

        AlertDialog ask = dialogAfter(activity::onBackPressed);
        assertEquals(activity.getString(R.string.msg_alert_editprofile), message(ask));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("", provider.address);
    }
}
