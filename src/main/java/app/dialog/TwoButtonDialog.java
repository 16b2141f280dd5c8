/*
 * Collects a title, a message and two labelled callbacks through chained setters. show(activity)
 * then builds and shows a fresh cancelable dialog from them. Each button dismisses the dialog
 * before running its callback; closing with a back press or an outside tap runs neither callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selvivio.provider.R;

import java.util.Objects;

public class TwoButtonDialog {

    String title;
    String positiveText;
    Callback positiveListener;
    String negativeText;
    Callback negativeListener;
    String message;
    /**
     * Null until show() runs, so dismiss() must follow show(). Each show() replaces it with a new
     * dialog, and an earlier dialog can then no longer be reached through dismiss().
     */
    Dialog dialog;

    private void onPositiveClick(View view) {
        dialog.dismiss();
        if (positiveListener != null)
            positiveListener.run();
    }

    private void onNegativeClick(View view) {
        dialog.dismiss();
        if (negativeListener != null)
            negativeListener.run();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public TwoButtonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public TwoButtonDialog setNegativeButton(Callback listener, String text) {
        negativeListener = listener;
        negativeText = text;
        return this;
    }

    public TwoButtonDialog setPositiveButton(Callback listener, String text) {
        positiveListener = listener;
        positiveText = text;
        return this;
    }

    public TwoButtonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public void show(Activity activity) {
        dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_2buttons_message);
        dialog.setCancelable(true);

        TextView titleTV = dialog.findViewById(R.id.title);
        TextView messageTV = dialog.findViewById(R.id.textMessage);
        Button positive = dialog.findViewById(R.id.positive);
        Button negative = dialog.findViewById(R.id.negative);
        // Setters called after show() do not reach the dialog already on screen; null texts
        // display as empty.
        positive.setText(positiveText);
        negative.setText(negativeText);
        titleTV.setText(title);
        messageTV.setText(message);
        // With a transparent window background, the layout's own drawing is the only visible
        // frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        positive.setOnClickListener(this::onPositiveClick);
        negative.setOnClickListener(this::onNegativeClick);

        dialog.show();
    }


    public interface Callback {
        void run();
    }
}
