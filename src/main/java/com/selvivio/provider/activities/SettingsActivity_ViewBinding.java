/*
 * Assigns SettingsActivity's fields by id under a root view and routes back-icon clicks to
 * ivBackClick. Any missing or mistyped view makes its lookup throw, and the quoted name appears in
 * the message. unbind does nothing.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Binds SettingsActivity's views by id.
     */
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        // The four Switch lookups below must match Switch views in the layout, or the cast fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvStartTitle, "field 'tvTitle'", TextView.class);
        target.sEmail = Utils.findRequiredViewAsType(source, R.id.sEmail, "field 'sEmail'", Switch.class);
        target.sSMS = Utils.findRequiredViewAsType(source, R.id.sSMS, "field 'sSMS'", Switch.class);
        target.sApp = Utils.findRequiredViewAsType(source, R.id.sApp, "field 'sApp'", Switch.class);
        target.sStatus = Utils.findRequiredViewAsType(source, R.id.sStatus, "field 'sStatus'", Switch.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvVersionText = Utils.findRequiredViewAsType(source, R.id.tvVersionText, "field 'tvVersionText'", TextView.class);
        // The debouncing listener suppresses rapid repeat taps, so ivBackClick runs only once per
        // quick burst.
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
    }

    /**
     * Leaves the fields and the back listener in place.
     */
    public void unbind() {

    }

}
