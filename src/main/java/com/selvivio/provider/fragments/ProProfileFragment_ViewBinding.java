/*
 * Connects ProProfileFragment's annotated fields to views in the inflated layout and sends taps on
 * the bt_update view to btUpdateClick. unbind reverses both. The constructor does every lookup at
 * once, and each lookup is required, so a missing id or a wrong view type fails at bind time
 * rather than on first use. unbind nulls every bound field and the click listener, and it can run
 * only once per binding.
 */
package com.selvivio.provider.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ProProfileFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, and a null value marks the bindings as already released.
     */
    private ProProfileFragment target;

    /**
     * Kept so that unbind can remove the click listener the constructor installed.
     */
    private View btUpdateView;

    public ProProfileFragment_ViewBinding(final ProProfileFragment target, View source) {
        this.target = target;

        View view;
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_companyName, "field 'llCompanyName'", LinearLayout.class);
        target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idCard, "field 'llIdCard'", LinearLayout.class);
        // company_view and viewIdCard are declared as plain View, so they are looked up without a
        // type check.
        target.company_view = Utils.findRequiredView(source, R.id.company_view, "field 'company_view'");
        target.viewIdCard = Utils.findRequiredView(source, R.id.view_idCard, "field 'viewIdCard'");
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tvIdCard'", TextView.class);
        target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.bt_update, "method 'btUpdateClick'");
        btUpdateView = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables clicks, so a fast
        // double tap runs btUpdateClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btUpdateClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProProfileFragment target = this.target;
        // A second unbind throws instead of quietly repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgGender = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etCompanyName = null;
        target.etIdCard = null;
        target.llCompanyName = null;
        target.llIdCard = null;
        target.company_view = null;
        target.viewIdCard = null;
        target.tvCompanyName = null;
        target.tvName = null;
        target.tvFamily = null;
        target.tvIdCard = null;
        target.llGender = null;
        target.rbFemale = null;
        target.rbMale = null;

        // Removing the listener stops the button from calling into a fragment whose fields are now
        // null.
        btUpdateView.setOnClickListener(null);
        btUpdateView = null;
    }
}
