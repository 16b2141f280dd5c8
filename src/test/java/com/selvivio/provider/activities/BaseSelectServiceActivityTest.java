/*
 * Tests that a logged-in provider can change the offered services from the Profile tab. The
 * professions row opens BaseSelectServiceActivity, and check boxes are tapped by service name.
 * Changes are saved either with the update button or through the question the back icon asks. Each
 * test checks the dialog's message against the app's strings, and checks the provider record in
 * the backend's store, which the app's requests change.
 */
package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static com.selvivio.provider.activities.ProfileEditing.profileTab;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The offered services, picked in ProSelectServiceFragment (edit mode) and saved, from the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class BaseSelectServiceActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * One server serves the whole class; the tests read service names and provider fields straight
     * from its store.
     */
    static final BackendServer backend = Backend.server();

    private static BaseSelectServiceActivity open(Phone phone) {
        phone.tap(R.id.llProffessions);
        BaseSelectServiceActivity screen = phone.await(BaseSelectServiceActivity.class);
        // The list fills only after the services load; toggling before that would find no row and
        // throw.
        phone.waitUntil(() -> screen.subServiceFragment != null && screen.subServiceFragment.subServicesAdapter != null
                && screen.subServiceFragment.subServicesAdapter.getItemCount() > 0);
        return screen;
    }

    /** Taps the check box of the listed service with this name. */
    private static void toggle(Phone phone, BaseSelectServiceActivity screen, String name) {
        RecyclerView list = screen.subServiceFragment.getView().findViewById(R.id.recyclerView);
        // Rows are bound only near the screen, so each position is first scrolled to through
        // Phone.row; contentEquals compares the label's CharSequence, which need not be a String.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = phone.row(list, i);
            TextView label = row.findViewById(R.id.tv_sub_cat);
            if (label != null && name.contentEquals(label.getText())) {
                phone.tap(row.findViewById(R.id.check_box));
                return;
            }
        }
        throw new AssertionError("not listed: " + name);
    }

    @Test
    public void anAddedServiceIsSavedWithTheOtherProfessions() {
        Store.Provider provider = logIn();
        // This is set before the Profile tab opens, so the screen shows it in the
        // other-professions field checked below.
        provider.otherServices = "کاشی کاری";
        Phone phone = profileTab();
        BaseSelectServiceActivity screen = open(phone);
        assertEquals("کاشی کاری", screen.subServiceFragment.edtOtherProfession.getText().toString());
        toggle(phone, screen, backend.store().subService("2").name); // suggested beside the owned service 1

        AlertDialog done = dialogAfter(phone, () -> phone.tap(R.id.bt_update));
        assertEquals(screen.getString(R.string.update_success), message(done));
        // Service 1 was already owned, so the saved list is the old service followed by the newly
        // ticked one.
        assertEquals(Arrays.asList("1", "2"), provider.subServices);
        assertEquals("کاشی کاری", provider.otherServices);
        phone.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        phone.await(HomeActivity.class);
    }

    @Test
    public void nothingChosenIsRefusedAndSavingOnBackKeepsTheOtherProfessions() {
        Store.Provider provider = logIn();
        provider.otherServices = "کاشی کاری";
        Phone phone = profileTab();
        BaseSelectServiceActivity screen = open(phone);
        toggle(phone, screen, backend.store().subService("1").name);
        // Unticking service 1 leaves nothing ticked; text typed as another profession does not
        // count as a choice, so saving is refused.
        phone.type(R.id.edt_other_profession, "ab");
        AlertDialog refused = dialogAfter(phone, () -> phone.tap(R.id.bt_update));
        assertEquals(screen.getString(R.string.error_select_at_least_one_sub_service), message(refused));
        phone.tap(refused.getButton(DialogInterface.BUTTON_POSITIVE));

        toggle(phone, screen, backend.store().subService("1").name);
        toggle(phone, screen, backend.store().subService("2").name);
        phone.type(R.id.edt_other_profession, "کاشی کاری");
        // The back icon asks before leaving; its positive button saves, and the success dialog
        // follows.
        AlertDialog ask = dialogAfter(phone, () -> phone.tap(R.id.ivBackEditPro));
        AlertDialog done = dialogAfter(phone, () -> phone.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(screen.getString(R.string.update_success), message(done));
        assertEquals(Arrays.asList("1", "2"), provider.subServices);
        assertEquals("کاشی کاری", provider.otherServices);
    }
}
