/*
 * Wires the views of one notification row to the fields of a NotificationAdapter.Holder. The
 * constructor looks up each view by its resource id inside the inflated row and assigns it
 * straight to the holder's field. unbind drops the reference to the holder. Because the fields are
 * set directly, the field names and view types used here must match the holder's declarations.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CustomBanner;

public class NotificationAdapter$Holder_ViewBinding implements Unbinder {
    private NotificationAdapter.Holder target;

    public NotificationAdapter$Holder_ViewBinding(NotificationAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist with the given view type, and the quoted text names
        // the field in the error raised when it doesn't. A layout missing any of these ids
        // therefore fails at binding time rather than at first use.
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Despite its prefix, tvViewDetail is bound as an ImageView, matching its declaration in
        // the holder.
        target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", ImageView.class);
        target.requestCard = Utils.findRequiredViewAsType(source, R.id.requestCard, "field 'requestCard'", CardView.class);
        target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", ConstraintLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", ConstraintLayout.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tvStatusLabel'", TextView.class);
        target.lytDelete = Utils.findRequiredViewAsType(source, R.id.lytDelete, "field 'lytDelete'", LinearLayout.class);
        target.lytMoreDetail = Utils.findRequiredViewAsType(source, R.id.lytMoreDetail, "field 'lytMoreDetail'", LinearLayout.class);
        target.cBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'cBanner'", CustomBanner.class);
    }

    @Override
    public void unbind() {
        // Only the back reference is cleared; the views already assigned to the holder's fields
        // stay in place.
        this.target = null;
    }

}
