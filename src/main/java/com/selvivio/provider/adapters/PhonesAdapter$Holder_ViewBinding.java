/*
 * Assigns the mobile-number and delete text views of one phone row to the fields of a
 * PhonesAdapter.Holder by resource id; unbind clears only the holder reference. Each lookup fails
 * with an error naming the field if the id is missing or is not a TextView.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class PhonesAdapter$Holder_ViewBinding implements Unbinder {
    private PhonesAdapter.Holder target;

    public PhonesAdapter$Holder_ViewBinding(PhonesAdapter.Holder target, View source) {
        this.target = target;

        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);

        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }

}
