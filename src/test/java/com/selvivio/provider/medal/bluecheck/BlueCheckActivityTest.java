package com.selvivio.provider.medal.bluecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.medal.CItemPicker;
import com.selvivio.provider.utils.apiinterface.Events;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J31: the blue-check form from the server, required items checked, the parts sent and the form locked. */
@RunWith(RobolectricTestRunner.class)
public class BlueCheckActivityTest {
    static final BackendServer backend = Backend.server();

    private Store.Provider provider;
    private BlueCheckActivity screen;

    @Before
    public void logInAndOpen() {
        Context ctx = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0916", "Omid", "Kazemi");
        screen = Robolectric.buildActivity(BlueCheckActivity.class, new Intent(ctx, BlueCheckActivity.class)).setup().get();
        Backend.waitFor(() -> screen.findViewById(R.id.lytItemsContainer).findViewWithTag("item2") != null);
    }

    private CItemPicker item(int i) {
        return screen.findViewById(R.id.lytItemsContainer).findViewWithTag("item" + i);
    }

    /** Taps the picker's image area, then delivers a picked image as the image picker does. */
    private void pickImage(int i) throws IOException {
        item(i).findViewById(R.id.lytImagePickerContainer).performClick();
        File f = File.createTempFile("doc", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        EventBus.getDefault().post(new Events.ImagePickerResult(f.getAbsolutePath()));
    }

    private String lastDialogText() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void filledFormIsSentThenLocked() throws IOException {
        pickImage(0);
        pickImage(1);
        ((EditText) item(2).findViewById(R.id.edtTextPicker)).setText("مدارک کامل");
        screen.findViewById(R.id.btnUpload).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button).performClick();

        Backend.waitFor(() -> "1".equals(provider.docStatus.get("blue_check")));
        assertTrue(provider.docs.get("blue_check").get("id_card_image").length() > 0);
        assertTrue(provider.docs.get("blue_check").get("selfie_image").length() > 0);
        assertEquals("مدارک کامل", provider.docs.get("blue_check").get("description"));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertFalse(item(2).findViewById(R.id.edtTextPicker).isEnabled());
    }

    @Test
    public void missingRequiredItemIsRefusedWithoutSending() throws IOException {
        screen.findViewById(R.id.btnUpload).performClick();
        assertEquals("لطفا تمام موارد ذکر شده را وارد کنید", lastDialogText());

        // The optional text alone, or one of two required images, is still refused.
        ((EditText) item(2).findViewById(R.id.edtTextPicker)).setText("فقط توضیح");
        pickImage(0);
        ShadowDialog.reset();
        screen.findViewById(R.id.btnUpload).performClick();
        assertEquals("لطفا تمام موارد ذکر شده را وارد کنید", lastDialogText());
        assertNull(provider.docStatus.get("blue_check"));
    }
}
