/*
 * Configures and shows a themed dialog made of an optional Lottie animation or image, a title, a
 * message, a main button, a close icon and a footer. The constructor inflates the layout and looks
 * up each view. Most setters only store values, but setFooterColors and setButtonColors write to
 * the views at once. build() copies the stored values onto the views and wires the clicks, so
 * setters called after build() have no effect until it runs again; show() then displays the dialog
 * and starts the animation. Exceptions in build() are printed and reported, while those in show()
 * are only printed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivio.provider.R;

import java.util.Objects;

public class LottieDialogBuilder {

    int imageResource = 0;
    private Activity activity;
    Dialog dialog;
    private String buttonText;
    private String message;
    private String title;
    /**
     * Defaults to false, so back presses and outside taps do not close the dialog unless
     * setCancelable(true) is called.
     */
    private boolean cancelable;
    private Callback positiveListener;
    int animationResource = 0;
    private Callback cancelListener;
    Button button;
    LinearLayout footerLayout;
    TextView footerLayoutText;
    private String footerText;
    private Callback footerListener;
    LottieAnimationView animationView;
    TextView titleView;
    TextView messageView;
    ImageView closeView;
    ImageView imageView;
    /**
     * When true, the close icon keeps the layout's own visibility; when false, build() hides it.
     */
    boolean showCloseButton = true;


    public LottieDialogBuilder(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_big_icon_layout);
        // With a transparent window background, the layout's own drawing is the only visible
        // frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        button = dialog.findViewById(R.id.button);
        footerLayout = dialog.findViewById(R.id.footerLayout);
        footerLayoutText = dialog.findViewById(R.id.textButton);
        animationView = dialog.findViewById(R.id.lottieView);
        titleView = dialog.findViewById(R.id.title);
        messageView = dialog.findViewById(R.id.message);
        closeView = dialog.findViewById(R.id.closeIV);
        imageView = dialog.findViewById(R.id.imageIV);
    }

    /**
     * Like the main button, a footer tap leaves the dialog open.
     */
    private void onFooterClicked(View view) {
        if (footerListener != null)
            footerListener.run();
    }

    /**
     * The main button does not dismiss the dialog; the callback must call dismiss() if the dialog
     * should close.
     */
    private void onButtonClicked(View view) {
        if (positiveListener != null)
            positiveListener.run();
    }

    private void onCloseClicked(View view) {
        // Dismissal comes before the callback, so the callback runs with the dialog already
        // closed.
        dialog.dismiss();
        if (cancelListener != null)
            cancelListener.run();
    }

    private void showImage(ImageView imageView, int resId) {
        // A resource id of 0 means no image; imageResource defaults to 0, so the image stays
        // hidden unless a resource is set.
        if (resId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        }
    }

    private void setTextOrHide(TextView textView, String text) {
        // Null and "" both hide the view, unlike the footer, which build() shows for any non-null
        // text, including "".
        if (text != null && !text.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public LottieDialogBuilder build() {
        try {
            showImage(imageView, imageResource);
            // Unlike the title and message, the button text is set even when null, and the button
            // stays visible.
            button.setText(buttonText);
            setTextOrHide(messageView, message);
            setTextOrHide(titleView, title);

            dialog.setCancelable(cancelable);

            // Image and animation are handled independently, so both appear when both ids are
            // non-zero.
            if (animationResource != 0) {
                animationView.setVisibility(View.VISIBLE);
                animationView.setAnimation(animationResource);
                animationView.setPadding(-50, -50, -50, -50);
            } else {
                animationView.setVisibility(View.GONE);
            }

            if (footerText != null) {
                footerLayout.setVisibility(View.VISIBLE);
                footerLayoutText.setText(footerText);
                footerLayout.setOnClickListener(this::onFooterClicked);
            } else {
                footerLayout.setVisibility(View.GONE);
            }

            button.setOnClickListener(this::onButtonClicked);

            if (showCloseButton) {
                closeView.setOnClickListener(this::onCloseClicked);
            } else {
                closeView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(e);
        }

        return this;
    }

    public LottieDialogBuilder buildAndShow() {
        build();
        show();

        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public LottieDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LottieDialogBuilder setFooterText(String text) {
        this.footerText = text;
        return this;
    }

    public LottieDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public LottieDialogBuilder setImageResource(int resId) {
        this.imageResource = resId;
        return this;
    }

    public LottieDialogBuilder setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public LottieDialogBuilder setAnimationResource(int lottieResource) {
        this.animationResource = lottieResource;
        return this;
    }

    public LottieDialogBuilder setFooterColors(int footerBg, int footerTextColor) {
        footerLayoutText.setTextColor(footerTextColor);
        footerLayout.setBackgroundResource(footerBg);
        return this;
    }

    public LottieDialogBuilder setFooterListener(Callback footerListener) {
        this.footerListener = footerListener;
        return this;
    }

    public LottieDialogBuilder setPositiveListener(Callback positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public LottieDialogBuilder setButtonColors(int buttonBg, int buttonTextColor) {
        button.setBackgroundResource(buttonBg);
        button.setTextColor(buttonTextColor);
        return this;
    }

    public LottieDialogBuilder setButtonText(String s) {
        buttonText = s;
        return this;
    }

    public LottieDialogBuilder setTitle(String s) {
        title = s;
        return this;
    }

    public LottieDialogBuilder show() {
        try {
            dialog.show();
            // build() loads an animation only for a non-zero resource, so playback is started only
            // in that case.
            if (animationResource != 0)
                animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public interface Callback {
        void run();
    }
}
