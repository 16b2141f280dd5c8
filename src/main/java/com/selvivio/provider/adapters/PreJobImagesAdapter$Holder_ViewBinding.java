/*
 * Binds the picture and the delete icon of one image row to a PreJobImagesAdapter.Holder by
 * resource id; unbind clears the holder reference.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class PreJobImagesAdapter$Holder_ViewBinding implements Unbinder {
    private PreJobImagesAdapter.Holder target;

    public PreJobImagesAdapter$Holder_ViewBinding(PreJobImagesAdapter.Holder target, View source) {
        this.target = target;

        // The ivImage field takes the ivAdd id, the same id the footer uses, but here it is looked
        // up in the image row's own layout.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivImage'", ImageView.class);
        target.ivDeleteImage = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDeleteImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }

}
