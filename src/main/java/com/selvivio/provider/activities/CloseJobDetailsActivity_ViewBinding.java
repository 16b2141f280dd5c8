/*
 * Connects CloseJobDetailsActivity to the views of an inflated layout. The constructor finds each
 * required view by id under source, stores it in the activity's field of the same name, and
 * attaches debounced click handlers to the report and back views; these call onReportClick and
 * ivBackClick. unbind undoes this by nulling every view field and removing both handlers, so the
 * layout no longer points at the activity. The constructor needs a layout that contains all these
 * ids, and unbind may be called once per instance.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.utils.CImages;
import com.selvivio.provider.utils.CVoiceDesc;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CloseJobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private CloseJobDetailsActivity target;

    /**
     * Views that received click listeners. They are kept only so unbind can detach those listeners
     * again.
     */
    private View backView;

    private View reportView;

    /**
     * Every lookup is the required kind, so a missing id throws an IllegalStateException naming
     * the quoted field or method. A view of another class fails the typed lookup, again with that
     * quoted description.
     */
    public CloseJobDetailsActivity_ViewBinding(final CloseJobDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.recyclerViewQues = Utils.findRequiredViewAsType(source, R.id.recyclerViewQues, "field 'recyclerViewQues'", RecyclerView.class);
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tvTimeSlot, "field 'tvTimeSlot'", TextView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.btStatus = Utils.findRequiredViewAsType(source, R.id.btStatus, "field 'btStatus'", TextView.class);
        target.tvSubCat = Utils.findRequiredViewAsType(source, R.id.tvSubCat, "field 'tvSubCat'", TextView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
        // An untyped lookup, so any View class is accepted for view27.
        target.view27 = Utils.findRequiredView(source, R.id.view27, "field 'view27'");
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvCommentTitle, "field 'tvCommentTitle'", TextView.class);
        target.rootRate = Utils.findRequiredViewAsType(source, R.id.rootRate, "field 'rootRate'", CardView.class);
        target.tvAttrs = Utils.findRequiredViewAsType(source, R.id.tvAttrs, "field 'tvAttrs'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tvQuote, "field 'tvQuote'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.imgComment, "field 'imgComment'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.lytRequestRate = Utils.findRequiredViewAsType(source, R.id.lytRequestRate, "field 'lytRequestRate'", LinearLayout.class);
        target.txtRequestRateDescription = Utils.findRequiredViewAsType(source, R.id.txtRequestRateDescription, "field 'txtRequestRateDescription'", TextView.class);
        target.txtRequestRate = Utils.findRequiredViewAsType(source, R.id.txtRequestRate, "field 'txtRequestRate'", TextView.class);
        target.lytRateToCustomerRegisterd = Utils.findRequiredViewAsType(source, R.id.lytRateToCustomerRegisterd, "field 'lytRateToCustomerRegisterd'", LinearLayout.class);
        target.lytRateToCustomer = Utils.findRequiredViewAsType(source, R.id.lytRateToCustomer, "field 'lytRateToCustomer'", LinearLayout.class);
        target.customerVoiceDesc = Utils.findRequiredViewAsType(source, R.id.customerVoiceDesc, "field 'customerVoiceDesc'", CVoiceDesc.class);
        target.providerVoiceDesc = Utils.findRequiredViewAsType(source, R.id.providerVoiceDesc, "field 'providerVoiceDesc'", CVoiceDesc.class);
        target.customerImages = Utils.findRequiredViewAsType(source, R.id.customerImages, "field 'customerImages'", CImages.class);
        // This view is used only for its click and is not stored on the activity. It is kept in
        // reportView so unbind can reach it later.
        view = Utils.findRequiredView(source, R.id.tvReport, "method 'onReportClick'");
        reportView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click is released on the next main-thread frame. That guard is shared by all such
        // listeners, so a fast second tap on either report or back is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReportClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
    }

    /**
     * Must run at most once. After it, the activity's view fields are null and neither click
     * handler is attached.
     */
    @Override
    public void unbind() {
        CloseJobDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTilte = null;
        target.tvName = null;
        target.recyclerViewQues = null;
        target.tvTimeSlot = null;
        target.swipeRefresh = null;
        target.tvCity = null;
        target.btStatus = null;
        target.tvSubCat = null;
        target.mainContainer = null;
        target.llDetails = null;
        target.view27 = null;
        target.tvComment = null;
        target.tvCommentTitle = null;
        target.rootRate = null;
        target.tvAttrs = null;
        target.tvReason = null;
        target.ratingBar = null;
        target.tvQuote = null;
        target.tvCost = null;
        target.imgComment = null;
        target.root = null;
        target.lytRequestRate = null;
        target.txtRequestRateDescription = null;
        target.txtRequestRate = null;
        target.lytRateToCustomerRegisterd = null;
        target.lytRateToCustomer = null;
        target.customerVoiceDesc = null;
        target.providerVoiceDesc = null;
        target.customerImages = null;

        // The anonymous handlers capture target, so removing them from the views drops the last
        // reference from the layout to the activity.
        reportView.setOnClickListener(null);
        reportView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
