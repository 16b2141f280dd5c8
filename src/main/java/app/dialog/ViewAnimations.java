/*
 * Provides one-shot view animations: collapsing and expanding height, scale and fade reveals,
 * horizontal and vertical slides, a shake, an image rotation and an animated progress bar. Methods
 * that use startAnimation move only the drawing, so layout and real position stay put. animate()
 * and ObjectAnimator change the actual translation, alpha or progress properties. Depending on the
 * method, visibility changes either before the animation starts or in its end callback.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selvivio.provider.R;

public class ViewAnimations {

    /**
     * Stays null with the no-argument constructor; only playEntryAnimation reads it, so that
     * method needs the Context constructor.
     */
    Context context;

    public ViewAnimations() {

    }

    public ViewAnimations(Context context) {
        this.context = context;
    }

    public void collapse(final View v){
        // Uses the height from the last measure pass, so the view should already be laid out.
        final int initialHeight = v.getMeasuredHeight();
        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // On the last frame the view is hidden instead of being shrunk to zero. Its height
                // parameter keeps the previous frame's value, which expand later overwrites.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight *interpolatedTime);
                    v.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration equals the height in dp: a 300 px view at density 2 collapses in 150 ms.
        anim.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(anim);
    }

    public void scaleOutHide(View view){
        // Keeps the x scale at 1 and shrinks y from 1 to 0 around the top-left corner, so the view
        // folds up toward its top edge.
        ScaleAnimation scale = new ScaleAnimation(1, 1, 1, 0, 0, 0);
        scale.setDuration(250);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE, so the view keeps its space in the layout.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(scale);
    }

    public void applyAnimation( Context mContext, View view) {
        // A null context skips the animation; load or start failures are only printed.
        if(mContext==null)
            return;
        try {
            Animation slideAnimation = AnimationUtils.loadAnimation(mContext,
                    R.anim.btn_scale_down);
            view.startAnimation(slideAnimation);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void expand(final View v) {
        // Measures at the parent's current width, exactly, with unconstrained height to find the
        // natural height, so the parent must already have a width.
        v.measure(View.MeasureSpec.makeMeasureSpec( ((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The height is set small before the view becomes visible, so the first drawn frame does
        // not show the full height.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT, so the view follows later content
                // changes instead of staying at the measured pixel height.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        anim.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(anim);
    }

    public void scaleInShow(View view){
        // Mirrors scaleOutHide: the y scale grows from 0 to 1 from the top edge, and visibility
        // becomes VISIBLE only when the 250 ms run ends.
        ScaleAnimation scale = new ScaleAnimation(1, 1, 0, 1, 0, 0);
        scale.setDuration(250);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(scale);
    }

    public void slideHorizontal(View view, float value){
        try {
            // translationX is an absolute offset from the layout position, so value is where the
            // view ends up, not an increment.
            view.animate()
                    .setDuration(500)
                    .translationX(value)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void slideInThenReset(View view, float value){
        try {
            // Slides out to value over 700 ms, then back to 0 over 500 ms.
            view.animate()
                    .setDuration(700)
                    .translationX(value)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            slideHorizontal(view, 0);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void rotateImage(int fromDegrees, int toDegrees, ImageView imageView,int resultImage){


        //rotate image
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees,
                toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,         // x pos
                Animation.RELATIVE_TO_SELF, 0.5f);        // y pos

        rotateAnimation.setDuration(200);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // RotateAnimation does not keep its end angle, so once it ends the view is drawn
                // unrotated with resultImage in place.
                imageView.setImageResource(resultImage);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageView.startAnimation(rotateAnimation); // rotate image
    }

    public void playEntryAnimation(View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.bounce_fade_green);
        view.startAnimation(anim);
    }

    public void setProgressAnimated(ProgressBar progressBar, int targetProgress, int duration) {
        // Validate progress range
        if (targetProgress < 0 || targetProgress > progressBar.getMax()) {
            return; // invalid progress, do nothing
        }

        // Create ObjectAnimator for 'progress' property
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", targetProgress);
        animation.setDuration(duration); // animation duration in ms
        animation.start();
    }

    public void shake(View view) {
        // The offsets are in pixels and shrink toward 0, so the shake dies down and ends where it
        // began; the nine steps share the 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animator.setDuration(500);
        animator.start();
    }

    public void slideDownAndHide(View view, float downFromTopInDp) {
        try {
            // The offset goes into translationY as given and stays there after the view is hidden.
            view.animate()
                    .translationY(downFromTopInDp)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.GONE); // Hide after animation
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the view and slides it up into place.
     */
    public void slideIn(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up));
    }

    /**
     * Slides the view down by the given distance and hides it at the end.
     */
    public void slideOut(View view, float distance) {
        slideDownAndHide(view, distance);
    }

    /**
     * Makes a hidden view visible with a short fade.
     */
    public void showView(View view) {
        fadeIn(view);
    }

    public void fadeIn(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            // Alpha drops to 0 before the view becomes visible, so it never flashes at full
            // opacity.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);

            // Clearing the listener drops any one left by slideDownAndHide, which would otherwise
            // hide the view again when this fade ends.
            view.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setListener(null);
        }
    }

    public void showAnimated(Context context, View view) {
        // Views that are already visible are left alone, so repeated calls do not restart the
        // fade.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE); // Show the view

            Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            view.startAnimation(fadeIn);
        }
    }

}
