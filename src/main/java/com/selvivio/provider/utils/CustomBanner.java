/*
 * Shows one server-described banner inside this LinearLayout, either as a text card or as an
 * image, using child views from a BannerBinding that initViews inflates in both constructors.
 * display is the entry point. It records the activity, hides the view for a null ad or for an id
 * already marked closed in bannerStore, and then dispatches on bannerType to showTextBanner or
 * showImageBanner, each of which hides the other sub-layout. Taps on the image or the text button
 * go through openClickTarget to DeepLinkRouter, taps on a close button go through dismiss, and
 * both log an event carrying the ad id.
 */
package com.selvivio.provider.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvivio.provider.pojoclasses.CustomBannerPOJO;

import app.dialog.AppHelper;
import app.dialog.PrefsStore;
import app.dialog.ViewAnimations;
import app.helpers.DeepLinkRouter;
import app.ui.binding.BannerBinding;

public class CustomBanner extends LinearLayout {

    /**
     * Holds the closed-banner flags keyed by ad id: dismiss writes them with putBoolean2 and
     * display reads them with getBoolean.
     */
    private PrefsStore bannerStore;
    /**
     * Set on every display call, even for a null ad, and read by openClickTarget to build the
     * router; it stays null until display first runs.
     */
    Activity activity;
    BannerBinding binding;
    ViewAnimations animator;

    public CustomBanner(Context context) {
        super(context);
        initViews(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    // Hides the banner and remembers that this banner id was closed
    private void dismiss(String id) {
        // For an ad with id "7" the flag is stored under key "7" and the logged state is
        // "closed:7", so the next display of that ad hides it.
        setVisibility(GONE);
        bannerStore.putBoolean2(id, true);
        setEvent("closed:" + id);
    }

    private void showImageBanner(CustomBannerPOJO ad) {

        // The same view can show a text banner and later an image banner, so the text sub-layout
        // is hidden explicitly here.
        binding.textBanner.getRoot().setVisibility(GONE);
        animator.fadeIn(binding.imageBanner.getRoot());

        binding.imageBanner.closeImage.setVisibility(ad.cancelAble?VISIBLE:GONE);
        binding.imageBanner.closeImage.setOnClickListener( v -> onImageCancelClicked(ad, v));

        binding.imageBanner.bannerImage.setOnClickListener(v -> onImageClicked(ad, v));
        binding.imageBanner.bannerImage.setVisibility(VISIBLE);
        // The URL is Const.WEB_ROOT_URL followed directly by ad.imageUrl with no separator added.
        // If the load fails, only the ImageView is hidden and the close button stays. Both
        // callbacks return false, so Glide still runs its own default handling.
        Glide.with(this).load(Const.WEB_ROOT_URL + ad.imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.imageBanner.bannerImage.setVisibility(GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(binding.imageBanner.bannerImage);
    }

    private void onImageCancelClicked(CustomBannerPOJO ad, View v) {
        dismiss(ad.id);
    }

    private void onImageClicked(CustomBannerPOJO ad, View v) {
        openClickTarget(ad);
    }

    private void onTextButtonClicked(CustomBannerPOJO ad, View v) {
        openClickTarget(ad);
    }

    private void onTextCancelClicked(CustomBannerPOJO ad, View v) {
        dismiss(ad.id);
    }

    private void openClickTarget(CustomBannerPOJO ad) {
        // A new router is built for each tap from the activity that display stored, and the event
        // "clicked:" plus the ad id is logged after routing.
        new DeepLinkRouter(activity).route(ad.clickTarget);
        setEvent("clicked:" + ad.id);
    }

    /**
     * Null or empty text hides the view. Other text is parsed as HTML. A null color gives plain
     * black text (not the previous banner's color), and an unparsable one throws.
     */
    private void bindText(String text, TextView tv, String color) {
        if (text != null && !text.equals("")) {
            tv.setVisibility(VISIBLE);
            tv.setText(HtmlCompat.fromHtml(text, 63));
            tv.setTextColor(color != null ? Color.parseColor(color) : Color.BLACK);
        } else {
            tv.setVisibility(GONE);
        }
    }

    private void showTextBanner(CustomBannerPOJO ad, Activity activity) {
        // The text root fades in before any color is parsed, so if a later parseColor throws,
        // display catches the exception and hides the whole banner.
        animator.fadeIn(binding.textBanner.getRoot());
        binding.imageBanner.getRoot().setVisibility(GONE);

        bindText(ad.title, binding.textBanner.titleText, ad.textColor);
        bindText(ad.description, binding.textBanner.descriptionText, ad.textColor);

        // A null backgroundColor leaves the card's current color in place, so a reused view keeps
        // the color an earlier banner set; buttonColor and buttonTextColor below behave the same
        // way.
        if (ad.backgroundColor != null) {
            binding.bannerCard.setCardBackgroundColor(Color.parseColor(ad.backgroundColor));
        }

        if (ad.buttonText != null) {
            binding.textBanner.buttonCard.setVisibility(VISIBLE);
            binding.textBanner.buttonLabel.setText(ad.buttonText);
        } else {
            binding.textBanner.buttonCard.setVisibility(GONE);
        }
        // Without clickTarget the click listener is cleared, even though the button may be
        // visible.
        if (ad.clickTarget != null) {
            binding.textBanner.buttonCard.setOnClickListener(v -> onTextButtonClicked(ad, v));
        } else {
            binding.textBanner.buttonCard.setOnClickListener(null);
        }

        if (ad.cancelAble){
            binding.textBanner.closeButton.setVisibility(VISIBLE);
            binding.textBanner.closeButton.setOnClickListener(v -> onTextCancelClicked(ad, v));
        } else {
            binding.textBanner.closeButton.setVisibility(GONE);
        }

        if (ad.buttonColor != null) {
            binding.textBanner.buttonCard.setCardBackgroundColor(Color.parseColor(ad.buttonColor));
        }

        if (ad.buttonTextColor != null) {
            // One parsed color tints both the arrow icon, where SRC_IN keeps the icon's shape and
            // replaces its colors, and the button label.
            int color = Color.parseColor(ad.buttonTextColor);
            binding.textBanner.buttonArrow.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            binding.textBanner.buttonLabel.setTextColor(color);
        }

        // The arrow is only ever hidden here and is never made visible again. setPadding takes raw
        // pixels, not dp.
        if (!ad.showButtonArrow) {
            binding.textBanner.buttonArrow.setVisibility(GONE);
            binding.textBanner.buttonLayout.setPadding(36, 18, 36, 18);
        }
    }

    private void initViews(Context context) {
        bannerStore = new PrefsStore(context);
        animator = new ViewAnimations();
        // Passing this with attachToParent set to true adds the inflated views as children of this
        // LinearLayout.
        binding= BannerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void setEvent(String state) {
        // All banner events share the same logEvent arguments, and only the state string changes
        // between calls.
        AppHelper.logEvent(getContext(), "provider_banner", "xrrhz", null, state);
    }

    /**
     * A null ad hides the view. Any exception while binding is caught and printed, and the banner
     * is hidden. Examples are an unparsable color string or a null bannerType.
     */
    public void display(CustomBannerPOJO ad, Activity activity) {
        try {
            // The activity is stored before the null check, so even a call that hides the banner
            // replaces it.
            this.activity = activity;
            if (ad == null) {
                setVisibility(GONE);
                return;
            }
            // Banners the user already closed stay hidden
            if (bannerStore.getBoolean(ad.id)) {
                setVisibility(GONE);
            } else {
                animator.fadeIn(this);
            }

            // Binding continues for a closed banner, so its views are filled but stay hidden. The
            // shake targets the text title whatever the bannerType, so it also runs for image
            // banners.
            if (ad.shakeTitle){
                animator.shake(binding.textBanner.titleText);
            }

            // equals is case-sensitive. Any other type binds neither layout and leaves whatever
            // the previous call showed.
            if (ad.bannerType.equals("text")) {
                showTextBanner(ad, activity);
            } else if (ad.bannerType.equals("image")) {
                showImageBanner(ad);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setVisibility(GONE);
        }
    }
}
