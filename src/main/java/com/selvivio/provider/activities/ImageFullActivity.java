/*
 * Shows one image from the URL passed in the Intent, full screen in a zoomable PhotoView. onCreate
 * reads the URL, binds the views and starts a Glide load. A progress bar stays visible until the
 * load ends. Success puts the drawable into the view; failure shows a toast and closes the screen.
 */
package com.selvivio.provider.activities;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import app.base.BaseActivity;

import app.dialog.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.selvivio.provider.R;

public class ImageFullActivity extends BaseActivity {

    @BindView(R.id.ivImage)
    PhotoView ivImage;
    @BindView(R.id.pb)
    ProgressBar pb;

    String imageUrl = "";

    @OnClick
    public void ivBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.act_image_full);
        // Portrait is locked only on API levels below 26; on newer levels the orientation is left
        // to the system.
        if (Build.VERSION.SDK_INT < 26) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        imageUrl = getIntent().getStringExtra("URL");
        // Binding has to happen after setContentLayout and before loadImage, because loadImage
        // uses pb and ivImage at once.
        ButterKnife.bind(this);
        loadImage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(ImageFullActivity.this,"ImageFullActivity");
    }

    public void loadImage()
    {
        pb.setVisibility(View.VISIBLE);
        // Glide is tied to the application context here, not to this activity.
        Glide.with(getApplicationContext())
                .load(imageUrl)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        pb.setVisibility(View.GONE);
                        AppHelper.showToast(getApplicationContext(),getString(R.string.download_failed));
                        finish();
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The progress bar is hidden only after the drawable is set.
                        ivImage.setImageDrawable(resource);
                        pb.setVisibility(View.GONE);
                    }

                });
    }
}
