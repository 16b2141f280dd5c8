/*
 * Connects OpenJobDetailsActivity's view fields to views found by id in a source view, and routes
 * seven click targets to the activity's handler methods through debouncing listeners. Each lookup
 * is required, so the constructor throws IllegalStateException when the layout lacks an id. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind nulls every
 * bound activity field, then each listener and each stored view.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CVoiceDesc;

public class OpenJobDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are set; unbind reads it back to clear them.
     */
    private OpenJobDetailsActivity target;
    /**
     * These seven views are stored only so unbind can remove their listeners; none of them is a
     * field on the activity.
     */
    private View reportView;
    private View callView;
    private View chatView;
    private View detailView;
    private View closeView;
    private View backView;
    private View sendView;

    public OpenJobDetailsActivity_ViewBinding(OpenJobDetailsActivity target, View source) {
        this.target = target;

        // All field lookups come first and must succeed before any listener is attached.
        target.etServiceCost = Utils.findRequiredViewAsType(source,R.id.et_service_cost, "field 'etServiceCost'", EditText.class);
        target.tvTilte = Utils.findRequiredViewAsType(source,R.id.tv_tilte, "field 'tvTilte'", TextView.class);
        target.tvQuote = Utils.findRequiredViewAsType(source,R.id.tvQuote, "field 'tvQuote'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source,R.id.tvComment, "field 'tvComment'", TextView.class);
        target.rootRate = Utils.findRequiredViewAsType(source,R.id.root_rate, "field 'rootRate'", CardView.class);
        target.tvAttrs = Utils.findRequiredViewAsType(source,R.id.tvAttrs, "field 'tvAttrs'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source,R.id.tvReason, "field 'tvReason'", TextView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source,R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source,R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvService = Utils.findRequiredViewAsType(source,R.id.tvService, "field 'tvService'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source,R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source,R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source,R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source,R.id.tvCommentTitle, "field 'tvCommentTitle'", TextView.class);
        target.imgComment = Utils.findRequiredViewAsType(source,R.id.imgComment, "field 'imgComment'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source,R.id.root, "field 'root'", RelativeLayout.class);
        target.providerVoiceDesc = Utils.findRequiredViewAsType(source,R.id.providerVoiceDesc, "field 'providerVoiceDesc'", CVoiceDesc.class);

        // The report view is looked up only as a click target.
        this.reportView = Utils.findRequiredView(source,R.id.report, "method 'onReportClick'");
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // it, so a quick double tap starts the report screen once.
        reportView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onReportClick();
            }
        });

        this.callView = Utils.findRequiredView(source,R.id.ll_call, "method 'llCallClick'");
        callView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.llCallClick();
            }
        });

        this.chatView = Utils.findRequiredView(source,R.id.ll_chat, "method 'llChatClick'");
        // ll_chat goes to llChatClick, which opens the chat for booking.roomId.
        chatView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.llChatClick();
            }
        });

        this.detailView = Utils.findRequiredView(source,R.id.tv_show_detail, "method 'tvShowDetailClick'");
        detailView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.tvShowDetailClick();
            }
        });

        // bt_close goes to btCloseClick, which opens the hide confirmation dialog.
        this.closeView = Utils.findRequiredView(source,R.id.bt_close, "method 'btCloseClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.btCloseClick();
            }
        });

        // iv_back is bound only as a click target here; the activity keeps no field for it.
        this.backView = Utils.findRequiredView(source,R.id.iv_back, "method 'ivBackClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });

        this.sendView = Utils.findRequiredView(source,R.id.bt_send, "method 'btSendClick'");
        // bt_send goes to btSendClick, which checks the price before sending it.
        sendView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.btSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        OpenJobDetailsActivity target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields lets the activity drop its references to the views.
        target.etServiceCost = null;
        target.tvTilte = null;
        target.tvQuote = null;
        target.tvComment = null;
        target.rootRate = null;
        target.tvAttrs = null;
        target.tvReason = null;
        target.mainContainer = null;
        target.ratingBar = null;
        target.tvService = null;
        target.tvCustomer = null;
        target.tvAddress = null;
        target.tvDate = null;
        target.tvCommentTitle = null;
        target.imgComment = null;
        target.root = null;
        target.providerVoiceDesc = null;

        // Each listener is removed before its view reference is cleared, which releases the
        // anonymous classes' references to target.
        this.reportView.setOnClickListener(null);

        this.reportView = null;

        this.callView.setOnClickListener(null);

        this.callView = null;

        this.chatView.setOnClickListener(null);

        this.chatView = null;

        this.detailView.setOnClickListener(null);

        this.detailView = null;

        this.closeView.setOnClickListener(null);

        this.closeView = null;

        this.backView.setOnClickListener(null);

        this.backView = null;

        this.sendView.setOnClickListener(null);

        this.sendView = null;

    }
}
