/*
 * Collects dialog settings in fields through setters that return this, and reads them only when
 * show() builds an AndroidX AlertDialog, so setters called after show() do not change the dialog
 * already on screen. The built dialog is kept for dismiss(), and each show() builds and keeps a
 * new one.
 */
package com.selvivio.provider.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A yes/no confirmation built with chained setters. show() builds the dialog; the buttons run
 * their callbacks and leave dismissing to the caller.
 */
public class ConfirmDialog {

    public interface Callback {
        void run();
    }

    private final Activity activity;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private Callback onPositive;
    private Callback onNegative;
    /**
     * Defaults: cancelable unless setCancelable(false) is called, and left-to-right unless
     * setRtl(true) is called.
     */
    private boolean cancelable = true;
    private boolean rtl = false;
    private AlertDialog dialog;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public ConfirmDialog setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public ConfirmDialog setOnPositiveClick(Callback callback) {
        this.onPositive = callback;
        return this;
    }

    public ConfirmDialog setOnNegativeClick(Callback callback) {
        this.onNegative = callback;
        return this;
    }

    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ConfirmDialog setRtl(boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, which) -> {
                    // Each callback is optional; with none set, the button runs nothing of its
                    // own.
                    if (onPositive != null) onPositive.run();
                })
                .setNegativeButton(negativeText, (d, which) -> {
                    if (onNegative != null) onNegative.run();
                })
                .create();
        dialog.show();
        // Applied after show(), once the window and its decor view exist; the dialog's layout is
        // then laid out right to left.
        if (rtl && dialog.getWindow() != null)
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    public void dismiss() {
        // Does nothing until show() has built a dialog.
        if (dialog != null) dialog.dismiss();
    }
}
