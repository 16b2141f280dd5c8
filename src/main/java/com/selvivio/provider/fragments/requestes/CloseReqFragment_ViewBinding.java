/*
 * Looks up the rows list, empty page, swipe layout and banner card by id in the fragment's
 * inflated layout and stores them in the fragment's fields; unbind sets all four back to null.
 */
package com.selvivio.provider.fragments.requestes;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class CloseReqFragment_ViewBinding implements Unbinder {
    private CloseReqFragment target;

    public CloseReqFragment_ViewBinding(CloseReqFragment target, View source) {
        this.target = target;

        // Each lookup throws when a view with the id is missing or is of another class, naming the
        // field in the message, so a layout change shows up at bind time.
        target.rcvItems = Utils.findRequiredViewAsType(source, R.id.rcvItems, "field 'rcvItems'", RecyclerView.class);
        target.llEmptyPage = Utils.findRequiredViewAsType(source, R.id.llEmptyPage, "field 'llEmptyPage'", ConstraintLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.crdBannerRoot = Utils.findRequiredViewAsType(source, R.id.crdBannerRoot, "field 'crdBannerRoot'", CardView.class);
    }

    @Override
    public void unbind() {
        CloseReqFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvItems = null;
        target.llEmptyPage = null;
        target.swipeRefresh = null;
        target.crdBannerRoot = null;
    }
}
