package com.selvivio.provider.medal.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.fragments.tabs.ProfileFragment;
import com.selvivio.provider.medal.CItemPicker;
import com.selvivio.provider.utils.apiinterface.Events;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J32: the certificate row of the profile tab opens the certificate form under its title; the form is sent. */
@RunWith(RobolectricTestRunner.class)
public class CertificateActivityTest {
    static final BackendServer backend = Backend.server();

    @Test
    public void certificateRowOpensTheTitledFormWhichIsSent() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Store.Provider provider = Backend.logIn("0917", "Ehsan", "Moradi");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup().get();
        home.findViewById(R.id.llProfile).performClick();
        Backend.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof ProfileFragment && ((TextView) f.getView().findViewById(R.id.tvMaharatTitle)).getText().length() > 0) return true;
            return false;
        });
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.llNamadMaharat).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), open.getComponent().getClassName());

        CertificateActivity screen = Robolectric.buildActivity(CertificateActivity.class, open).setup().get();
        assertEquals("مدرک فنی", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        Backend.waitFor(() -> screen.findViewById(R.id.lytItemsContainer).findViewWithTag("item1") != null);
        CItemPicker image = screen.findViewById(R.id.lytItemsContainer).findViewWithTag("item0");
        CItemPicker title = screen.findViewById(R.id.lytItemsContainer).findViewWithTag("item1");
        image.findViewById(R.id.lytImagePickerContainer).performClick();
        File f = File.createTempFile("cert", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
        EventBus.getDefault().post(new Events.ImagePickerResult(f.getAbsolutePath()));
        ((EditText) title.findViewById(R.id.edtTextPicker)).setText("دیپلم فنی برق، آموزش فنی و حرفه ای");
        screen.findViewById(R.id.btnUpload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();

        Backend.waitFor(() -> "1".equals(provider.docStatus.get("certificate")));
        assertEquals("دیپلم فنی برق، آموزش فنی و حرفه ای", provider.docs.get("certificate").get("certificate_title"));
        assertTrue(provider.docs.get("certificate").get("certificate_image").length() > 0);
    }
}
