package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.PNG;
import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.pickFromGallery;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J30: work-sample photos added from the grid's add tile and deleted after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PreJobImageActivityTest {
    static final BackendServer backend = Backend.server();

    ActivityController<PreJobImageActivity> screen;

    /** The screen stays subscribed to the app-wide EventBus until it is destroyed. */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    private PreJobImageActivity open() {
        screen = Robolectric.buildActivity(PreJobImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreJobImageActivity.class)).setup();
        PreJobImageActivity activity = screen.get();
        Backend.waitFor(() -> activity.preJobImagesPOJO != null);
        return activity;
    }

    private static View tile(PreJobImageActivity activity, int position) {
        RecyclerView grid = activity.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void addWorkImage(Store.Provider provider) {
        Store.WorkImage w = new Store.WorkImage();
        w.id = backend.store().newId();
        w.image = "img/works/" + w.id + ".png";
        provider.workImages.add(w);
    }

    @Test
    public void photoIsAddedFromTheAddTileAndDeletedAfterConfirming() {
        Store.Provider provider = logIn();
        PreJobImageActivity activity = open();
        assertEquals(1, activity.adapter.getItemCount()); // only the add tile

        tile(activity, 0).findViewById(R.id.llProfileImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickFromGallery(activity);
        Backend.waitFor(() -> activity.imageList.size() == 1);
        assertEquals(2, activity.adapter.getItemCount());
        assertArrayEquals(PNG, backend.store().files.get(provider.workImages.get(0).image));

        AlertDialog confirm = dialogAfter(() -> tile(activity, 0).findViewById(R.id.iv_delete).performClick());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> activity.imageList.isEmpty());
        assertEquals(0, provider.workImages.size());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void addTileGoesAtTheLimitAndCancellingKeepsThePhoto() {
        Store.Provider provider = logIn();
        for (int i = 0; i < 9; i++) addWorkImage(provider);
        PreJobImageActivity activity = open();
        assertEquals(10, activity.adapter.getItemCount());

        tile(activity, 9).findViewById(R.id.llProfileImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickFromGallery(activity);
        Backend.waitFor(() -> activity.imageList.size() == 10);
        assertEquals(10, activity.adapter.getItemCount()); // no add tile at the limit

        AlertDialog confirm = dialogAfter(() -> tile(activity, 0).findViewById(R.id.iv_delete).performClick());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, provider.workImages.size());
    }
}
