package common;

import android.app.Activity;

import app.dialog.AppHelper;
import app.dialog.LottieDialogBuilder;

/**
 * One-action prompt: image, title, message and a single button. It is built on
 * LottieDialogBuilder; the button runs the action, which must dismiss the dialog itself. The key
 * names the dialog in the screen log when it is shown.
 */
public class ActionDialog {

    private final Activity activity;
    private final LottieDialogBuilder builder;
    private String key;

    public ActionDialog(Activity activity) {
        this.activity = activity;
        this.builder = new LottieDialogBuilder(activity);
    }

    public ActionDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public ActionDialog setKey(String key) {
        this.key = key;
        return this;
    }

    public ActionDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ActionDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public ActionDialog setImage(int resId) {
        builder.setImageResource(resId);
        return this;
    }

    public ActionDialog setButtonText(String text) {
        builder.setButtonText(text);
        return this;
    }

    public ActionDialog setOnAction(OnAction action) {
        builder.setPositiveListener(action::onAction);
        return this;
    }

    public ActionDialog show() {
        builder.buildAndShow();
        if (key != null)
            AppHelper.emptyLog(activity, key);
        return this;
    }

    public void dismiss() {
        builder.dismiss();
    }

    public interface OnAction {
        void onAction();
    }
}
