/*
 * Each test logs in a fresh provider, opens the Profile tab and then the profile-photo screen. In
 * the first test a gallery pick is uploaded at once and checked in the store's files. In the
 * second a camera pick fails with an error result, and the test checks that only a toast follows.
 * The screen's activity result code tells each test whether a photo was set.
 */
package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.PNG;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.pickFromGallery;
import static com.selvivio.provider.activities.ProfileEditing.profileTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.G;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The profile photo, picked from the gallery or camera and uploaded at once, from the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileImageActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    /**
     * The subject text is filled only once the screen's content has loaded, so the tests wait for
     * it before tapping.
     */
    private static ProfileImageActivity open(Phone phone) {
        phone.tap(R.id.llProfileImageRow);
        ProfileImageActivity screen = phone.await(ProfileImageActivity.class);
        phone.waitUntil(() -> screen.tvSubject.getText().length() > 0);
        return screen;
    }

    @Test
    public void pickedPhotoBecomesTheProfileImage() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        ProfileImageActivity screen = open(phone);
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount()); // the sample photos

        phone.tap(R.id.ivProfile);
        pickFromGallery(phone);
        // The screen sets RESULT_OK once the upload has been answered. After that, the provider's
        // image path must hold the picked PNG's bytes.
        phone.waitUntil(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertArrayEquals(PNG, backend.store().files.get(provider.image));

        phone.tap(R.id.ivBack);
        phone.await(HomeActivity.class);
        phone.waitUntil(() -> G.profile.data.hasImage); // the tab reloads: the photo part is done
    }

    @Test
    public void aFailedPickIsReportedAndNothingIsSent() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        ProfileImageActivity screen = open(phone);
        phone.tap(R.id.tvChoosePicture);
        android.view.View chooser = phone.view(R.id.cameraBtn).getRootView(); // opens at a usable width
        // The chooser's root view must be wider than three quarters of the screen; on a
        // 1080-pixel-wide display that means more than 810 pixels.
        assertTrue(chooser.getWidth() > chooser.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        phone.tap(R.id.cameraBtn);
        Intent camera = phone.outside.get(phone.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // Plays the camera's part by returning the image picker's error code with no data.
        shadowOf(screen).receiveResult(camera, com.github.dhaval2404.imagepicker.ImagePicker.RESULT_ERROR, null);
        assertEquals(screen.getString(R.string.error_file_picker), ShadowToast.getTextOfLatestToast());
        // Runs pending work, so any upload started by the failed pick would have reached the
        // server before the image path is checked.
        Phone.idle();
        assertEquals("", provider.image);
        // The result stays canceled, since no photo was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
