/*
 * Builds and launches an Android share chooser for a text, optionally with an image loaded through
 * Glide and optionally aimed at one package. setImageUrl starts loading the image at once into
 * bitmap. share sends immediately when the image is ready or no URL was set; otherwise it starts
 * another load and shares when that load ends. The image is saved as a PNG in FileStorage's
 * directory and shared through a FileProvider URI.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.dialog.AppHelper;

public class ShareHelper {

    Activity activity;
    /**
     * Empty means no target package, so the chooser lists every matching app.
     */
    private String packageName = "";
    private String text;
    private String imageUrl;
    /**
     * Filled asynchronously by a Glide load. It stays null until a load succeeds and after a
     * failed load.
     */
    private Bitmap bitmap;

    interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads imageUrl with all disk caching on. Success passes the bitmap to the callback, and
     * failure passes null, which leads shareNow to share text only. The callback runs when Glide
     * delivers, usually after this method has returned.
     */
    private void loadBitmap(BitmapCallback callback) {

        RequestBuilder<Bitmap> req = Glide.with(activity)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL).load(imageUrl);

        req.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null)
                    callback.onBitmapReady(null);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                if (callback != null)
                    callback.onBitmapReady(resource);
            }
        });
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private void shareNow() {
        Intent intent = new Intent();

        if (bitmap != null) {

            intent.setType("image/*");
            Uri bmp_uri = saveBitmapToUri(activity, bitmap);
            intent.putExtra(Intent.EXTRA_STREAM, bmp_uri);
        } else {
            intent.setType("text/plain");
        }

        if (!AppHelper.isNullOrEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setAction(Intent.ACTION_SEND);
        // NEW_TASK together with CLEAR_TASK launches the share target in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        String title = "برو به :";
        // The read grant on the chooser intent lets the receiving app open the FileProvider URI.
        activity.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Each call writes a new file named with the current time in milliseconds, such as
     * share_image_<millis>.png, so earlier images are not overwritten. Returns null when writing
     * fails.
     */
    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        Uri uri;
        try {
            // Write the image into the app's storage directory
            File outputFile = new File(FileStorage.getInstance(context).getPath2(), "share_image_" + System.currentTimeMillis() + ".png");

            FileOutputStream outputStream = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality value 90 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.close();

            // The authority is the package name plus ".provider". It must match a FileProvider
            // declared for this app whose paths include the storage directory.
            uri = FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".provider",
                    outputFile
            );
        } catch (IOException e) {
            e.printStackTrace();
            uri = null;
        }

        return uri;
    }

    public ShareHelper setImageUrl(String url) {
        this.imageUrl = url;
        // The load starts immediately, and its result lands in bitmap later.
        loadBitmap(this::setBitmap);
        return this;
    }

    public ShareHelper setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public ShareHelper setText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        // If the earlier load has not delivered yet, a second load starts and sharing waits for
        // it. If that load fails, the share goes out as text only.
        if (imageUrl != null && bitmap == null) {
            loadBitmap(loaded -> {
                setBitmap(loaded);
                shareNow();
            });
        } else {
            shareNow();
        }
    }
}
