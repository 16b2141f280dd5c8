/*
 * Shows a horizontally scrolling row of 300-by-300 thumbnails for a list of relative image paths,
 * and opens a full-screen viewer when one is tapped. setData rebuilds the row. The arrow images
 * scroll it by 300 pixels, and each scroll change dims an arrow that has reached its end.
 */
package com.selvivio.provider.utils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dialog.AppUtils;
import app.ui.binding.AbstractImageScrollBinding;

import com.selvivio.provider.activities.ImageFullActivity;

public class CImages extends LinearLayout {
    Context context;
    AbstractImageScrollBinding binding;

    public CImages(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    String[] imageUrls;

    private void init(Context context) {

        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);

        binding = AbstractImageScrollBinding.inflate(inflater, this, true);

        binding.rightImage.setOnClickListener(this::scrollForward);
        binding.leftImage.setOnClickListener(this::scrollBack);

        binding.scrollView.setOnScrollChangeListener(this::updateArrows);
    }

    private void scrollForward(View v) {
        binding.scrollView.smoothScrollTo(binding.scrollView.getScrollX() + 300, 0);
    }

    private void scrollBack(View v) {
        binding.scrollView.smoothScrollTo(binding.scrollView.getScrollX() - 300, 0);
    }

    /**
     * Arrow alphas change only on scroll events, so after setData they keep their old values until
     * the user scrolls. Example: content 1200 px wide in an 800 px view gives maxScroll 400. At
     * scrollX 0 the left arrow drops to 0.3, and at 400 the right one does.
     */
    private void updateArrows(View v, int argScrollX, int argScrollY, int argOldScrollX, int argOldScrollY) {

        int totalWidth = binding.scrollView.getChildAt(0).getMeasuredWidth();
        int totalVisible = binding.scrollView.getMeasuredWidth();

        int maxScroll = totalWidth - totalVisible;

        if (binding.scrollView.getScrollX() == 0)
            binding.leftImage.setAlpha(0.3f);
        else binding.leftImage.setAlpha(1f);

        if (binding.scrollView.getScrollX() == maxScroll)
            binding.rightImage.setAlpha(0.3f);
        else binding.rightImage.setAlpha(1f);

    }


    private void openImage(String path, View v) {
        context.startActivity(new Intent(context, ImageFullActivity.class).putExtra("URL", path));
    }

    public void setData(String[] imageUrls) {

        this.imageUrls = imageUrls;
        // Earlier images go first, so a reload (pull to refresh, CloseJobDetails' onResume) does not
        // add them again.
        binding.contentLayout.removeAllViews();

        // A null or empty array hides the whole view after the old thumbnails are removed.
        if (imageUrls == null || imageUrls.length == 0) {
            this.setVisibility(GONE);
            return;
        }

        this.setVisibility(VISIBLE);

        // One LayoutParams object is shared by every thumbnail, so each image gets the same 300 px
        // square, 30 px margins and centred gravity.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < imageUrls.length; i++) {
            // Each path is appended to Const.WEB_ROOT_URL. The resulting URL is loaded into the
            // thumbnail and also passed to ImageFullActivity as the "URL" extra.
            String url = Const.WEB_ROOT_URL + imageUrls[i];
            {
                lp.setMargins(30, 30, 30, 30);
                lp.height = 300;
                lp.width = 300;
                lp.gravity = Gravity.CENTER;

                ImageView iv = new ImageView(context);
                AppUtils.loadImage(context, url, iv, 0);
                iv.setOnClickListener(v -> openImage(url, v));
                iv.setLayoutParams(lp);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.contentLayout.addView(iv);
            }

        }
    }

}
