/*
 * Builds a custom Android dialog from a fixed layout and theme with no title bar. The setters only
 * store the message, button texts and listeners, and bind() copies them into the views, so the
 * setters must come before bind() and bind() before show(). setItems() adds rows to the layout at
 * once, and cancelling the dialog runs the negative listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivio.provider.R;

public class DialogBuilder {
    private String messageText, positiveText, negativeText;
    private View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    private Dialog dialog;
    private Activity activity;
    private boolean cancelable = true;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
    }

    /**
     * Splits on each hyphen, so "Fee - Tax" gives "Fee " and " Tax", which setItems trims.
     */
    private String[] splitParts(String text) {
        if (text == null) return null;
        return text.split("-");
    }

    // Cancelling the dialog behaves like pressing the negative button.
    private void onCancel(DialogInterface dialog) {
        if (negativeListener != null) {
            negativeListener.onClick(null);
        }
    }

    /**
     * Reads the stored fields only when called, so setter calls made later have no effect until
     * bind() runs again.
     */
    public DialogBuilder bind() {
        dialog.setCancelable(cancelable);

        Button positiveButton = dialog.findViewById(R.id.btnPrimary);
        TextView content = dialog.findViewById(R.id.content);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        LinearLayout layoutCancel = dialog.findViewById(R.id.layoutCancel);

        content.setText(messageText);

        // With no positive text, the button keeps the layout's own text and gets no listener.
        if (positiveText != null) {
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(positiveListener);
        }

        // The cancel row is shown only when a negative listener is set, and it uses negativeText
        // as given.
        if (negativeListener != null) {
            layoutCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(negativeText);
            layoutCancel.setOnClickListener(negativeListener);
        } else {
            layoutCancel.setVisibility(View.GONE);
        }

        // A back press, or a touch outside while cancelable, reaches onCancel, which calls the
        // negative listener with a null view.
        dialog.setOnCancelListener(dlg -> onCancel(dlg));
        return this;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setNegativeButton(View.OnClickListener listener, String negativeText) {
        this.negativeListener = listener;
        this.negativeText = negativeText;
        return this;
    }

    /**
     * Adds rows straight to content_layout, apart from bind(), so calling it twice adds every row
     * twice.
     */
    public DialogBuilder setItems(String text) {
        String[] parts = splitParts(text);
        ViewGroup contentLayout = dialog.findViewById(R.id.content_layout);
        LayoutInflater layoutinflater = activity.getLayoutInflater();
        for (String part : parts) {
            View itemView = layoutinflater.inflate(R.layout.layout_dialog_item, null, false);
            TextView itemLabel = itemView.findViewById(R.id.itemLabel);
            itemLabel.setText(part.trim());
            contentLayout.addView(itemView);
        }
        return this;
    }

    public DialogBuilder setPositiveButton(View.OnClickListener listener, String positiveText) {
        this.positiveListener = listener;
        this.positiveText = positiveText;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.messageText = message;
        return this;
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }
}
