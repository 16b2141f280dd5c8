/*
 * Binds the add-image button and its container in the footer row of PreJobImagesAdapter to the
 * FooterHolder's fields by resource id, and unbind clears only the holder reference. The footer
 * layout must hold ivAdd as an ImageView and llProfileImage as a ConstraintLayout, or binding
 * fails with an error naming the field.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class PreJobImagesAdapter$FooterHolder_ViewBinding implements Unbinder {
    private PreJobImagesAdapter.FooterHolder target;

    public PreJobImagesAdapter$FooterHolder_ViewBinding(PreJobImagesAdapter.FooterHolder target, View source) {
        this.target = target;

        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.llProfileImage = Utils.findRequiredViewAsType(source, R.id.llProfileImage, "field 'llProfileImage'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }

}
