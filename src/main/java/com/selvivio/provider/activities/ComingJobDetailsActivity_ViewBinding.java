/*
 * Connects ComingJobDetailsActivity to the views of an inflated layout. The constructor finds each
 * required view by id under source, fills the activity's field of the same name, and attaches
 * debounced click handlers: the send-quote button calls btSendQuClick and the back view calls
 * ivBackClick. unbind nulls every view field and removes both handlers, so the layout no longer
 * refers to the activity. Call unbind at most once per instance.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CImages;
import com.selvivio.provider.utils.CVoiceDesc;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ComingJobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind clears it, and that is how a repeated unbind is detected.
     */
    private ComingJobDetailsActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove them.
     */
    private View sendQuoteView;
    private View backView;

    /**
     * A missing id throws an IllegalStateException naming the quoted field or method. A view of
     * the wrong class fails the typed lookup with the same quoted description.
     */
    public ComingJobDetailsActivity_ViewBinding(final ComingJobDetailsActivity target, View source) {
        this.target = target;

        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.recyclerViewQues = Utils.findRequiredViewAsType(source, R.id.recyclerViewQues, "field 'recyclerViewQues'", RecyclerView.class);
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tvTimeSlot, "field 'tvTimeSlot'", TextView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvQuotePrice = Utils.findRequiredViewAsType(source, R.id.tvQuotePrice, "field 'tvQuotePrice'", TextView.class);
        target.llBtStatus = Utils.findRequiredViewAsType(source, R.id.llBtStatus, "field 'llBtStatus'", ConstraintLayout.class);
        target.btStatus = Utils.findRequiredViewAsType(source, R.id.btStatus, "field 'btStatus'", TextView.class);
        target.tvQuotesCount = Utils.findRequiredViewAsType(source, R.id.tvQuotesCount, "field 'tvQuotesCount'", TextView.class);
        target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tvRemainTime, "field 'tvRemainTime'", TextView.class);
        target.tvBeFirst = Utils.findRequiredViewAsType(source, R.id.tvBeFirst, "field 'tvBeFirst'", TextView.class);
        target.tvSubCat = Utils.findRequiredViewAsType(source, R.id.tvSubCat, "field 'tvSubCat'", TextView.class);
        target.tvBookingDesc = Utils.findRequiredViewAsType(source, R.id.tvBookingDesc, "field 'tvBookingDesc'", TextView.class);
        target.tvSecondQuote = Utils.findRequiredViewAsType(source, R.id.tvSecondQuote, "field 'tvSecondQuote'", TextView.class);
        // Untyped lookup, so quoteLine and the two numbered divider views accept any View class.
        target.quoteLine = Utils.findRequiredView(source, R.id.quoteLine, "field 'quoteLine'");
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", ConstraintLayout.class);
        target.llQuoteCost = Utils.findRequiredViewAsType(source, R.id.llQuoteCost, "field 'llQuoteCost'", ConstraintLayout.class);
        // btSendQu needs one lookup for two jobs: it is stored in the field and it receives the
        // click handler. castView then checks that the view is a Button.
        View view = Utils.findRequiredView(source, R.id.btSendQu, "field 'btSendQu' and method 'btSendQuClick'");
        target.btSendQu = Utils.castView(view, R.id.btSendQu, "field 'btSendQu'", Button.class);
        sendQuoteView = view;
        // The debounce guard is shared with the back handler, so a second tap before the next
        // main-thread frame is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSendQuClick();
            }
        });
        target.llDisable = Utils.findRequiredViewAsType(source, R.id.llDisable, "field 'llDisable'", ConstraintLayout.class);
        target.llRequestCode = Utils.findRequiredViewAsType(source, R.id.llRequestCode, "field 'llRequestCode'", ConstraintLayout.class);
        target.llQuotesCount = Utils.findRequiredViewAsType(source, R.id.llQuotesCount, "field 'llQuotesCount'", ConstraintLayout.class);
        target.view38 = Utils.findRequiredView(source, R.id.view38, "field 'view38'");
        target.view18 = Utils.findRequiredView(source, R.id.view18, "field 'view18'");
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
        target.cImages = Utils.findRequiredViewAsType(source, R.id.cImages, "field 'cImages'", CImages.class);
        target.cVoiceDesc = Utils.findRequiredViewAsType(source, R.id.cVoiceDesc, "field 'cVoiceDesc'", CVoiceDesc.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        // The back view gets only a click handler and is not stored on the activity.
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
     * After this the activity's view fields are null and neither click handler is attached.
     */
    @Override
    public void unbind() {
        ComingJobDetailsActivity target = this.target;
        // A second call throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTilte = null;
        target.tvName = null;
        target.recyclerViewQues = null;
        target.tvTimeSlot = null;
        target.swipeRefresh = null;
        target.tvCity = null;
        target.tvQuotePrice = null;
        target.llBtStatus = null;
        target.btStatus = null;
        target.tvQuotesCount = null;
        target.tvRemainTime = null;
        target.tvBeFirst = null;
        target.tvSubCat = null;
        target.tvBookingDesc = null;
        target.tvSecondQuote = null;
        target.quoteLine = null;
        target.mainContainer = null;
        target.llDetails = null;
        target.llQuoteCost = null;
        target.btSendQu = null;
        target.llDisable = null;
        target.llRequestCode = null;
        target.llQuotesCount = null;
        target.view38 = null;
        target.view18 = null;
        target.imgMore = null;
        target.cImages = null;
        target.cVoiceDesc = null;
        target.root = null;

        // The handlers capture target, so removing them keeps the views from holding the activity.
        sendQuoteView.setOnClickListener(null);
        sendQuoteView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
