/*
 * Fills all sixteen of the item picker's bound view fields from its inflated layout and nulls them
 * on unbind. Each lookup throws IllegalStateException, naming the quoted field, when the id is
 * missing or its view is of another type. A layout change that drops any of these ids fails at
 * bind time. No click listeners are set here; the picker attaches its own in code. unbind may run
 * only once.
 */
package com.selvivio.provider.medal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class CItemPicker_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; the null check in unbind depends on that.
     */
    private CItemPicker target;

    @UiThread
    public CItemPicker_ViewBinding(CItemPicker target, View source) {
        this.target = target;

        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.lytImagePickerContainer = Utils.findRequiredViewAsType(source, R.id.lytImagePickerContainer, "field 'lytImagePickerContainer'", LinearLayout.class);
        target.lytImagePicker = Utils.findRequiredViewAsType(source, R.id.lytImagePicker, "field 'lytImagePicker'", LinearLayout.class);
        // This field is a plain View in the picker, so the untyped lookup is used and no cast is
        // checked.
        target.viewTextPickerContainer = Utils.findRequiredView(source, R.id.viewTextPickerContainer, "field 'viewTextPickerContainer'");
        target.txtBottom = Utils.findRequiredViewAsType(source, R.id.txtBottom, "field 'txtBottom'", TextView.class);
        target.lytBottom = Utils.findRequiredViewAsType(source, R.id.lytBottom, "field 'lytBottom'", LinearLayout.class);
        target.txtCenter = Utils.findRequiredViewAsType(source, R.id.txtCenter, "field 'txtCenter'", TextView.class);
        target.txtImagePlaceHolder = Utils.findRequiredViewAsType(source, R.id.txtImagePlaceHolder, "field 'txtImagePlaceHolder'", TextView.class);
        target.edtTextPicker = Utils.findRequiredViewAsType(source, R.id.edtTextPicker, "field 'edtTextPicker'", EditText.class);
        target.imgSample = Utils.findRequiredViewAsType(source, R.id.imgSample, "field 'imgSample'", ImageView.class);
        target.lytButton = Utils.findRequiredViewAsType(source, R.id.lytButton, "field 'lytButton'", LinearLayout.class);
        target.txtButton = Utils.findRequiredViewAsType(source, R.id.txtButton, "field 'txtButton'", TextView.class);
        target.txtTextDisplay = Utils.findRequiredViewAsType(source, R.id.txtTextDisplay, "field 'txtTextDisplay'", TextView.class);
        target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.imgDisplay, "field 'imgDisplay'", ImageView.class);
        // The edit-image button must exist even for pickers that never show it, because this
        // lookup is required.
        target.lytEditImageButton = Utils.findRequiredViewAsType(source, R.id.lytEditImageButton, "field 'lytEditImageButton'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CItemPicker target = this.target;
        // A second unbind throws rather than nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nulled fields mirror the constructor's lookups one for one; adding a bound view
        // means adding a line to both.
        target.txtDescription = null;
        target.txtTitle = null;
        target.lytImagePickerContainer = null;
        target.lytImagePicker = null;
        target.viewTextPickerContainer = null;
        target.txtBottom = null;
        target.lytBottom = null;
        target.txtCenter = null;
        target.txtImagePlaceHolder = null;
        target.edtTextPicker = null;
        target.imgSample = null;
        target.lytButton = null;
        target.txtButton = null;
        target.txtTextDisplay = null;
        target.imgDisplay = null;
        target.lytEditImageButton = null;
    }
}
