// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, not served): the builder chain starts the system camera or gallery intent; crop, compress, size and directory are only recorded.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class ImagePicker {

    /** Request code used for the picker intent. */
    public static final int REQUEST_CODE = 2404;

    /** Result code reported when picking fails. */
    public static final int RESULT_ERROR = 64;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity, null);
        }

        public Builder with(Fragment fragment) {
            return new Builder(fragment.requireActivity(), fragment);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private boolean cameraOnly;
        private boolean galleryOnly;
        private String[] mimeTypes = new String[0];
        private int maxWidth;
        private int maxHeight;
        private boolean crop;
        private String saveDir;
        private int maxSizeKb;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Builder cameraOnly() {
            cameraOnly = true;
            galleryOnly = false;
            return this;
        }

        public Builder galleryOnly() {
            galleryOnly = true;
            cameraOnly = false;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder saveDir(String path) {
            saveDir = path;
            return this;
        }

        public Builder compress(int maxSize) {
            maxSizeKb = maxSize;
            return this;
        }

        /**
         * Starts the camera intent (cameraOnly) or the gallery intent; the result comes back to the
         * caller's onActivityResult with the picked image in data.getData().
         */
        public void start() {
            Intent intent;
            if (cameraOnly) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (mimeTypes.length > 0) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
            }
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }
}
