/*
 * Each test logs in a fresh provider, opens the Profile tab and then the work-sample grid. It adds
 * a photo through the gallery picker or deletes one through a confirmation dialog. The grid's
 * adapter has one tile per photo followed by an add tile, and the add tile is dropped once ten
 * photos are shown. Assertions compare the screen's photo list and adapter count with the
 * provider's workImages and the store's saved files.
 */
package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.PNG;
import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.pickFromGallery;
import static com.selvivio.provider.activities.ProfileEditing.profileTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Work-sample photos added from the grid's add tile and deleted after a confirmation, from the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class PreJobImageActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    /**
     * The screen's data has loaded once preJobImagesPOJO is set. Only then are the list and
     * adapter read.
     */
    private static PreJobImageActivity open(Phone phone) {
        phone.tap(R.id.llResumeImages);
        PreJobImageActivity screen = phone.await(PreJobImageActivity.class);
        phone.waitUntil(() -> screen.preJobImagesPOJO != null);
        return screen;
    }

    /**
     * Looks up a child view inside the grid row at this position. Photos come first and the add
     * tile last, so with nine photos the add tile sits at position 9.
     */
    private static View tile(Phone phone, PreJobImageActivity screen, int position, int id) {
        return phone.row(screen.recyclerView, position).findViewById(id);
    }

    /**
     * Puts a work-image record straight into the provider's store entry, with a path built from a
     * new id; for id 5 that is "img/works/5.png". No file bytes are stored for it.
     */
    private static void addWorkImage(Store.Provider provider) {
        Store.WorkImage w = new Store.WorkImage();
        w.id = backend.store().newId();
        w.image = "img/works/" + w.id + ".png";
        provider.workImages.add(w);
    }

    @Test
    public void photoIsAddedFromTheAddTileAndDeletedAfterConfirming() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        PreJobImageActivity screen = open(phone);
        assertEquals(1, screen.adapter.getItemCount()); // only the add tile

        phone.tap(tile(phone, screen, 0, R.id.llProfileImage));
        pickFromGallery(phone);
        phone.waitUntil(() -> screen.imageList.size() == 1);
        // Two items are the one new photo plus the add tile that follows it.
        assertEquals(2, screen.adapter.getItemCount());
        // The uploaded bytes are stored under the path the server recorded for the photo, and must
        // equal the picked PNG.
        assertArrayEquals(PNG, backend.store().files.get(provider.workImages.get(0).image));

        AlertDialog confirm = dialogAfter(phone, () -> phone.tap(tile(phone, screen, 0, R.id.iv_delete)));
        phone.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        phone.waitUntil(() -> screen.imageList.isEmpty());
        // After the delete is confirmed, both the server's list and the screen's list are empty,
        // and only the add tile remains.
        assertEquals(0, provider.workImages.size());
        assertEquals(1, screen.adapter.getItemCount());
    }

    @Test
    public void addTileGoesAtTheLimitAndCancellingKeepsThePhoto() {
        Store.Provider provider = logIn();
        for (int i = 0; i < 9; i++) addWorkImage(provider);
        Phone phone = profileTab();
        PreJobImageActivity screen = open(phone);
        // Nine preloaded photos plus the add tile make ten items.
        assertEquals(10, screen.adapter.getItemCount());

        phone.tap(tile(phone, screen, 9, R.id.llProfileImage));
        pickFromGallery(phone);
        // A tenth photo makes ten images. The adapter still counts ten, because the add tile is
        // gone.
        phone.waitUntil(() -> screen.imageList.size() == 10);
        assertEquals(10, screen.adapter.getItemCount()); // no add tile at the limit

        AlertDialog confirm = dialogAfter(phone, () -> phone.tap(tile(phone, screen, 0, R.id.iv_delete)));
        // The negative button cancels the delete, so the server keeps all ten photos.
        phone.tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(10, provider.workImages.size());
    }
}
