/*
 * Binds the text and the clickable container of one suggested-phone row to the fields of a
 * PrePhoneNumbersAdapter.Holder by resource id; unbind clears the holder reference. A missing id
 * or a wrong view type fails at binding with an error naming the field.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class PrePhoneNumbersAdapter$Holder_ViewBinding implements Unbinder {
    private PrePhoneNumbersAdapter.Holder target;

    public PrePhoneNumbersAdapter$Holder_ViewBinding(PrePhoneNumbersAdapter.Holder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }

}
