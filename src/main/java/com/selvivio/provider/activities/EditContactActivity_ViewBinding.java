/*
 * Wires EditContactActivity's annotated fields to views from the inflated layout and forwards four
 * taps to its click methods: landline row, mobile row, update button and back icon. The
 * constructor does all the lookups. unbind detaches the listeners and clears every reference so
 * the activity's views can be released.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class EditContactActivity_ViewBinding implements Unbinder {
    private EditContactActivity target;
    /**
     * Clickable views are kept here only so that unbind can remove their listeners; the activity
     * does not hold llMobile, btUpdateProInfo or ivBack as fields.
     */
    private View phoneView;
    private View mobileView;
    private View updateView;
    private View backView;

    public EditContactActivity_ViewBinding(final EditContactActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or the view has a different type, so the
        // layout must contain each of these views.
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvInstagram = Utils.findRequiredViewAsType(source, R.id.tvInstagram, "field 'tvInstagram'", EditText.class);
        target.tvTelegram = Utils.findRequiredViewAsType(source, R.id.tvTelegram, "field 'tvTelegram'", EditText.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", EditText.class);
        // llPhone is both a field and a click target, so it is found as a plain View first and
        // then cast to ConstraintLayout.
        view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'llPhoneClick'");
        target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", ConstraintLayout.class);
        phoneView = view;
        // The debouncing listener drops repeat taps that come in too quickly, so a double tap does
        // not open AddPhoneActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.llPhoneClick();
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        // llMobile is bound only for its click; no field receives it.
        view = Utils.findRequiredView(source, R.id.llMobile, "method 'onMobileClick'");
        mobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onMobileClick();
            }
        });
        // The update button calls btUpdateProInfo, the same save that the unsaved-changes dialog
        // triggers.
        view = Utils.findRequiredView(source, R.id.btUpdateProInfo, "method 'btUpdateProInfo'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.btUpdateProInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        EditContactActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTilte = null;
        target.scrollView = null;
        target.tvMobile = null;
        target.tvPhone = null;
        target.tvInstagram = null;
        target.tvTelegram = null;
        target.tvSite = null;
        target.llPhone = null;
        target.root = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the activity.
        phoneView.setOnClickListener(null);
        phoneView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
