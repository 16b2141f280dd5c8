/*
 * Configured through chained setters; start(activity) then runs the zoom. It starts the image
 * load, measures the thumbnail and the container on screen, picks a starting rectangle and scale
 * that cover the thumbnail at the container's aspect ratio, and animates X, Y and scale to the
 * container's bounds. The large view's click listener captures that rectangle and scale and passes
 * them to collapse. start uses thumbView, containerView and expandedImageView without null checks,
 * so all three must be set first.
 */
package common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.dialog.AppHelper;

/**
 * Zooms a thumbnail into a larger image view laid over a container. The large view shows the
 * image at imageUrl, grows from the thumbnail's bounds to its own over the given duration, and
 * shrinks back and hides when tapped.
 */
public class ImageExpander {

    private View thumbView;
    private ImageView expandedImageView;
    private View containerView;
    /**
     * Milliseconds, used by both the expand and the collapse animation.
     */
    private long duration = 200;
    private String imageUrl;

    public ImageExpander setThumbView(View thumbView) {
        this.thumbView = thumbView;
        return this;
    }

    public ImageExpander setExpandedImageView(ImageView expandedImageView) {
        this.expandedImageView = expandedImageView;
        return this;
    }

    public ImageExpander setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ImageExpander setContainerView(View containerView) {
        this.containerView = containerView;
        return this;
    }

    public ImageExpander setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public void start(Activity activity) {
        AppHelper.loadImage(activity, imageUrl, expandedImageView, 0);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();
        thumbView.getGlobalVisibleRect(startBounds);
        containerView.getGlobalVisibleRect(finalBounds, globalOffset);
        // Subtracting the container's global offset puts both rectangles in the container's
        // coordinates, the frame in which X and Y are animated.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Keep the aspect ratio of the final bounds so the image does not stretch while growing.
        float startScale;
        // A zero width or height, as for a view not yet laid out or not visible on screen, skips
        // the ratio math and keeps the scale at 1.
        if (finalBounds.width() == 0 || finalBounds.height() == 0 || startBounds.width() == 0 || startBounds.height() == 0) {
            startScale = 1f;
        } else if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
            // The final area is relatively wider, so heights are matched and the start rectangle
            // is widened around the thumbnail. For a 100x100 thumbnail and a 1000x500 container,
            // startScale = 100/500 = 0.2, startWidth = 200 and deltaWidth = 50, so the start
            // extends 50 px further on each side.
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            // Taller or equal ratio: widths are matched and the height grows instead; with equal
            // ratios deltaHeight is 0.
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        expandedImageView.setVisibility(View.VISIBLE);
        // The pivot sits at the top-left corner, so scaling grows from the animated X,Y point; a
        // centred pivot would pull the image away from startBounds.
        expandedImageView.setPivotX(0f);
        expandedImageView.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f));
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();

        final float finalStartScale = startScale;
        // Each start replaces this listener, so a tap collapses back to the bounds measured at the
        // latest start.
        expandedImageView.setOnClickListener(view -> collapse(startBounds, finalStartScale));
    }

    private void collapse(Rect startBounds, float startScale) {
        AnimatorSet set = new AnimatorSet();
        // Single-value animators start from the view's current values, so a tap during the
        // expansion reverses from wherever the image is.
        set.play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale));
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expandedImageView.setVisibility(View.GONE);
                // Position and scale go back to their defaults so the next start begins from a
                // clean view.
                expandedImageView.setX(0f);
                expandedImageView.setY(0f);
                expandedImageView.setScaleX(1f);
                expandedImageView.setScaleY(1f);
            }
        });
        set.start();
    }
}
