package com.selvivio.provider.toppro;

import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J34: the per-service ranking (four measures) and deleting a service. */
@RunWith(RobolectricTestRunner.class)
public class TopProActivityTest {
    static final BackendServer backend = Backend.server();

    private static TopProActivity open() {
        return Robolectric.buildActivity(TopProActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopProActivity.class)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedServiceShowsItsFourMeasuresAndADeletedOneLeavesTheList() {
        Store.Provider provider = logIn(); // seeded with reviews and quotes for service 1
        provider.subServices.add("3");
        Store.Review review = new Store.Review();
        review.id = backend.store().newId();
        review.providerId = provider.id;
        review.customerId = "1";
        review.subserviceId = "3";
        review.rating = 5;
        backend.store().reviews.add(review);
        provider.dob = "1365/2/14";
        provider.address = "Tehran";
        TopProActivity activity = open();
        CSubServiceInfo blueCheck = (CSubServiceInfo) activity.lytSubInfoContainer.getChildAt(0);
        Backend.waitFor(() -> blueCheck.txtSkDtTitle.getText().length() > 0);
        assertEquals(backend.store().subService("1").name, activity.txtChosenSub.getText().toString());
        assertEquals("40%", text(activity.lytSubServicesContainer.getChildAt(0), R.id.txtSubScore)); // (80 + 40 + 0 + 40) / 4
        assertEquals("30%", text(activity.lytSubServicesContainer.getChildAt(1), R.id.txtSubScore)); // (100 + 0 + 0 + 20) / 4

        activity.crdChooseSkillContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.crdSkillsContainer.getVisibility());
        activity.lytSubServicesContainer.getChildAt(1).findViewById(R.id.lytSubServiceLabel).performClick();
        Backend.waitFor(() -> "1".equals(((CSubServiceInfo) activity.lytSubInfoContainer.getChildAt(2)).txtNumOfProgress.getText().toString()));
        String[] rows = new String[4];
        for (int i = 0; i < 4; i++)
            rows[i] = ((CSubServiceInfo) activity.lytSubInfoContainer.getChildAt(i)).txtNumOfProgress.getText().toString();
        assertEquals(Arrays.asList("0", "5", "1", "0"), Arrays.asList(rows)); // blue check, rating, reviews, quotes
        assertEquals(backend.store().subService("3").name, activity.txtChosenSub.getText().toString());

        androidx.appcompat.app.AlertDialog confirm = dialogAfter(() -> activity.findViewById(R.id.imgDelete).performClick());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> "با موفقیت حذف شد.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("1"), provider.subServices);
        assertEquals(backend.store().subService("1").name, activity.txtChosenSub.getText().toString());
    }

    @Test
    public void withoutJobInfoTheWarningClosesTheScreen() {
        logIn();
        TopProActivity activity = open();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(text(warning.getWindow().getDecorView(), R.id.message).contains("اطلاعات شغلی"));
        warning.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
