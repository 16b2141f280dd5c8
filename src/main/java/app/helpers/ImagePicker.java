/*
 * Wraps the image-picker library so a fragment or activity can take a photo or choose one from the
 * gallery. Either way the image is cropped, capped at 1000 by 1000 pixels, compressed to
 * Const.BUFFER_SIZE and saved in FileStorage's directory. showPickerDialog offers the two sources.
 * onImagePicked takes the returned result data and posts the file path on EventBus as
 * Events.ImagePickerResult.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import java.util.Objects;

import app.dialog.AppHelper;

import org.greenrobot.eventbus.EventBus;

public class ImagePicker {

    /**
     * The shared FileStorage singleton, whose path is used as the picker's save directory.
     */
    FileStorage storage;
    /**
     * Gallery MIME filter: PNG and JPEG only.
     */
    static String[] IMAGE_TYPES = new String[]{"image/png", "image/jpeg", "image/jpg"};
    private boolean cropEnabled = false;
    private boolean compressEnabled = false;
    private int aspectX = 16;
    private int aspectY = 9;
    private int maxWidth = 1000;
    private int maxHeight = 1000;
    private int quality = 100;
    private Fragment fragment = null;

    /**
     * A builder bound to the host. Each open call configures it further and starts it.
     */
    com.github.dhaval2404.imagepicker.ImagePicker.Builder pickerBuilder = null;

    public ImagePicker(Fragment fragment) {

        // With a null fragment, the builder and storage stay null. Later open calls then throw
        // inside their try blocks and end in showError.
        if (fragment != null) {

            this.fragment = fragment;

            pickerBuilder = com.github.dhaval2404.imagepicker.ImagePicker.Companion.with(this.fragment);

            storage = FileStorage.getInstance(fragment.getContext());
        }
    }

    public ImagePicker(@NonNull Activity activity) {

        pickerBuilder = com.github.dhaval2404.imagepicker.ImagePicker.Companion.with(activity);

        storage = FileStorage.getInstance(activity);
    }

    /**
     * Prints and reports the exception, then shows a fixed toast so the user sees the failure.
     */
    private void showError(Context context, Exception ex) {
        ex.printStackTrace();
        AppHelper.reportException(ex);
        AppHelper.showToast(context, "انجام عملیات امکان پذیر نیست");
    }

    private void onCameraOptionClicked(Activity context, Dialog dialog, View view) {
        openCamera(context);
        dialog.dismiss();
    }

    private void onGalleryOptionClicked(Activity context, Dialog dialog, View view) {
        openGallery(context);
        dialog.dismiss();
    }

    /**
     * Only launches the picker. The chosen image comes back later as a result that onImagePicked
     * handles.
     */
    public void openCamera(Activity context) {
        try {

            pickerBuilder.cameraOnly()
                    .maxResultSize(maxWidth, maxHeight)
                    .crop()
                    .saveDir(storage.getPath2())
                    .compress(Const.BUFFER_SIZE)
                    .start();
        } catch (Exception ex) {
            showError(context, ex);
        }
    }

    @SuppressLint("IntentReset")
    public void openGallery(Activity context) {
        try {
            // Unlike openCamera, this call restricts selection to IMAGE_TYPES.
            pickerBuilder.galleryMimeTypes(IMAGE_TYPES)
                    .maxResultSize(maxWidth, maxHeight)
                    .galleryOnly()
                    .crop()
                    .saveDir(storage.getPath2())
                    .compress(Const.BUFFER_SIZE)
                    .start();
        } catch (Exception ex) {
            showError(context, ex);
        }
    }

    public void onImagePicked(int requestCode, int resultCode, Intent data, Context context) {
        // -1 is Activity.RESULT_OK. requestCode is not checked, so any successful result with a
        // data URI is treated as a picked image. A missing intent or URI ends silently.
        if (resultCode == -1) {
            if (data == null) return;
            final Uri uri = data.getData();
            if (uri == null) return;

            // The URI is turned into a file path by AppHelper first, so subscribers receive a path
            // string rather than a URI.
            String imagePath = AppHelper.getFilePath(context, uri);
            EventBus.getDefault().post(new Events.ImagePickerResult(imagePath));

        } else if (resultCode == 64)
            // the picker reports its errors with result code 64
            Toast.makeText(context, R.string.error_file_picker, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("NewApi")
    public void showPickerDialog(Activity context) {

        // The custom theme, no title bar and a transparent window background leave only the
        // layout's own shape visible.
        final Dialog dialog = new Dialog(context, R.style.custom_dialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.modal_image_picker);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each option starts its picker and then dismisses the dialog.
        dialog.findViewById(R.id.cameraBtn).setOnClickListener(view -> onCameraOptionClicked(context, dialog, view));
        dialog.findViewById(R.id.galleryBtn).setOnClickListener(view -> onGalleryOptionClicked(context, dialog, view));

        dialog.show();
    }
}
