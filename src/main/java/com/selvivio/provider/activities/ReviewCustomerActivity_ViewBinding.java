/*
 * Connects ReviewCustomerActivity's view fields to the views in its layout, looking each one up by
 * id in the source view with Butter Knife's required-view helpers. A view that is missing or of
 * the wrong type fails at bind time. btSend also gets the click handler declared by @OnClick.
 * unbind clears every field and the click listener, and only one call to unbind is allowed.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReviewCustomerActivity_ViewBinding implements Unbinder {
    private ReviewCustomerActivity target;

    private View viewBtSend;

    /**
     * btSend is looked up first with findRequiredView and then cast, because the same view is
     * needed both as the field and as the click target.
     */
    public ReviewCustomerActivity_ViewBinding(final ReviewCustomerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btSend, "field 'btSend' and method 'btSendClick'");
        target.btSend = Utils.castView(view, R.id.btSend, "field 'btSend'", ConstraintLayout.class);
        // Kept so unbind can remove the click listener after the activity's field has been
        // cleared.
        viewBtSend = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before calling
        // btSendClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btSendClick();
            }
        });
        target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", Button.class);
        target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", Button.class);
        target.etReview = Utils.findRequiredViewAsType(source, R.id.etReview, "field 'etReview'", EditText.class);
        target.lytYesMode = Utils.findRequiredViewAsType(source, R.id.lytYesMode, "field 'lytYesMode'", LinearLayout.class);
        target.rcyItemsContainer = Utils.findRequiredViewAsType(source, R.id.rcyItemsContainer, "field 'rcyItemsContainer'", RecyclerView.class);
        target.edtOther = Utils.findRequiredViewAsType(source, R.id.edtOther, "field 'edtOther'", EditText.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.txtSubName = Utils.findRequiredViewAsType(source, R.id.txtSubName, "field 'txtSubName'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ReviewCustomerActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSend = null;
        target.btnYes = null;
        target.btnNo = null;
        target.etReview = null;
        target.lytYesMode = null;
        target.rcyItemsContainer = null;
        target.edtOther = null;
        target.imgClose = null;
        target.txtSubName = null;
        target.txtName = null;
        target.imgLogo = null;
        target.mainContainer = null;

        // Detaching the listener drops the anonymous class's reference to the old activity.
        viewBtSend.setOnClickListener(null);
        viewBtSend = null;
    }
}
