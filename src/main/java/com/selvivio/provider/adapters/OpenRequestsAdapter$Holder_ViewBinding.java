/*
 * Binds the views of one open-request row to the fields of an OpenRequestsAdapter.Holder by
 * resource id, and unbind drops the holder reference. Field names and view types here must match
 * the holder's declarations, because the assignments go straight into those fields.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class OpenRequestsAdapter$Holder_ViewBinding implements Unbinder {
    private OpenRequestsAdapter.Holder target;

    public OpenRequestsAdapter$Holder_ViewBinding(OpenRequestsAdapter.Holder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an error naming the quoted
        // field.
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", ImageView.class);
        // The field named requestCard is bound to the llRequestCard id as a LinearLayout, unlike
        // the notification row, where the same field name is a CardView.
        target.requestCard = Utils.findRequiredViewAsType(source, R.id.llRequestCard, "field 'requestCard'", LinearLayout.class);
        target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", ConstraintLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", ConstraintLayout.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", ConstraintLayout.class);
        // viewStatus uses the untyped lookup, so any View type is accepted, but the id must still
        // be present in the layout.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    }

    @Override
    public void unbind() {
        // Only the holder reference is cleared; the holder's fields keep their views.
        this.target = null;
    }

}
