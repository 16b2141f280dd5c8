package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.b_2;
import z0.c_2;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Binds SettingsActivity's views by id. The title uses a literal id rather than an R.id
     * constant.
     */
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        target.tvTitle = c_2.c(source, 2131297695, "field 'tvTitle'", TextView.class);
        target.sEmail = c_2.c(source, R.id.sEmail, "field 'sEmail'", Switch.class);
        target.sSMS = c_2.c(source, R.id.sSMS, "field 'sSMS'", Switch.class);
        target.sApp = c_2.c(source, R.id.sApp, "field 'sApp'", Switch.class);
        target.sStatus = c_2.c(source, R.id.sStatus, "field 'sStatus'", Switch.class);
        target.tvStatus = c_2.c(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvVersionText = c_2.c(source, R.id.tvVersionText, "field 'tvVersionText'", TextView.class);
        // ivBack is not kept in a field. Its listener only calls ivBackClick, which goes through
        // onBackPressed.
        View view = c_2.b(source, R.id.ivBack, "method 'ivBackClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.ivBackClick();
            }
        });
    }

    public void unbind() {

    }

}
