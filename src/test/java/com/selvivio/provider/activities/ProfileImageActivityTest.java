package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.PNG;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.pickFromGallery;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J29: a new profile photo picked through app.helpers.ImagePicker and uploaded at once. */
@RunWith(RobolectricTestRunner.class)
public class ProfileImageActivityTest {
    static final BackendServer backend = Backend.server();

    ActivityController<ProfileImageActivity> screen;

    /** The screen stays subscribed to the app-wide EventBus until it is destroyed. */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    @Test
    public void pickedPhotoBecomesTheProfileImage() {
        Store.Provider provider = logIn();
        screen = Robolectric.buildActivity(ProfileImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileImageActivity.class)).setup();
        ProfileImageActivity activity = screen.get();
        Backend.waitFor(() -> activity.tvSubject.getText().length() > 0);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount()); // the sample photos

        activity.findViewById(R.id.ivProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickFromGallery(activity);
        Backend.waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        assertNotNull(backend.store().files.get(provider.image));
        assertArrayEquals(PNG, backend.store().files.get(provider.image));
    }

    @Test
    public void aFailedPickIsReportedAndNothingIsSent() {
        Store.Provider provider = logIn();
        screen = Robolectric.buildActivity(ProfileImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileImageActivity.class)).setup();
        ProfileImageActivity activity = screen.get();
        Backend.waitFor(() -> activity.tvSubject.getText().length() > 0);
        activity.findViewById(R.id.tvChoosePicture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraBtn).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        shadowOf(activity).receiveResult(camera, com.github.dhaval2404.imagepicker.ImagePicker.RESULT_ERROR, null);
        assertEquals(activity.getString(R.string.error_file_picker), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", provider.image);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
