package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J28: the offered services, picked in ProSelectServiceFragment (edit mode) and saved. */
@RunWith(RobolectricTestRunner.class)
public class BaseSelectServiceActivityTest {
    static final BackendServer backend = Backend.server();

    private BaseSelectServiceActivity open() {
        BaseSelectServiceActivity activity = Robolectric.buildActivity(BaseSelectServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseSelectServiceActivity.class)).setup().get();
        Backend.waitFor(() -> activity.subServiceFragment != null && activity.subServiceFragment.subServicesAdapter != null
                && activity.subServiceFragment.subServicesAdapter.getItemCount() > 0);
        return activity;
    }

    /** Clicks the check box of the listed service with this name. */
    private static void toggle(BaseSelectServiceActivity activity, String name) {
        RecyclerView list = activity.subServiceFragment.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_sub_cat);
            if (label != null && name.contentEquals(label.getText())) {
                list.getChildAt(i).findViewById(R.id.check_box).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("not listed: " + name);
    }

    @Test
    public void anAddedServiceIsSavedWithTheOtherProfessions() {
        Store.Provider provider = logIn();
        provider.otherServices = "کاشی کاری";
        BaseSelectServiceActivity activity = open();
        assertEquals("کاشی کاری", activity.subServiceFragment.edtOtherProfession.getText().toString());
        toggle(activity, backend.store().subService("2").name); // suggested beside the owned service 1

        AlertDialog done = dialogAfter(() -> activity.subServiceFragment.getView().findViewById(R.id.bt_update).performClick());
        assertEquals(activity.getString(R.string.update_success), message(done));
        assertEquals(Arrays.asList("1", "2"), provider.subServices);
        assertEquals("کاشی کاری", provider.otherServices);
    }

    @Test
    public void nothingChosenIsRefusedAndSavingOnBackKeepsTheOtherProfessions() {
        Store.Provider provider = logIn();
        provider.otherServices = "کاشی کاری";
        BaseSelectServiceActivity activity = open();
        toggle(activity, backend.store().subService("1").name);
        activity.subServiceFragment.edtOtherProfession.setText("ab");
        AlertDialog refused = dialogAfter(() -> activity.subServiceFragment.getView().findViewById(R.id.bt_update).performClick());
        assertEquals(activity.getString(R.string.error_select_at_least_one_sub_service), message(refused));
        refused.dismiss();

        toggle(activity, backend.store().subService("1").name);
        toggle(activity, backend.store().subService("2").name);
        activity.subServiceFragment.edtOtherProfession.setText("کاشی کاری");
        AlertDialog ask = dialogAfter(activity::onBackPressed);
        AlertDialog done = dialogAfter(() -> ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(activity.getString(R.string.update_success), message(done));
        assertEquals(Arrays.asList("1", "2"), provider.subServices);
        assertEquals("کاشی کاری", provider.otherServices);
    }
}
