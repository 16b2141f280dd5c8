/*
 * Looks up the four views an OngoingReqFragment works with (item list, empty-page layout,
 * swipe-refresh and banner card) in its inflated layout and stores them in the fragment's fields;
 * unbind nulls those fields again. The constructor needs the inflated root view as source.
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

public class OngoingReqFragment_ViewBinding implements Unbinder {
  private OngoingReqFragment target;

  public OngoingReqFragment_ViewBinding(OngoingReqFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // or the view has another type, so a layout mismatch fails here rather than as a later null.
    target.rcvItems = Utils.findRequiredViewAsType(source, R.id.rcvItems, "field 'rcvItems'",
        RecyclerView.class);
    target.llEmptyPage = Utils.findRequiredViewAsType(source, R.id.llEmptyPage, "field 'llEmptyPage'",
        ConstraintLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'",
        SwipeRefreshLayout.class);
    target.crdBannerRoot = Utils.findRequiredViewAsType(source, R.id.crdBannerRoot, "field 'crdBannerRoot'",
        CardView.class);
  }

  @Override
  public void unbind() {
    OngoingReqFragment target = this.target;
    // Clearing this.target first makes the binder single-use: a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvItems = null;
    target.llEmptyPage = null;
    target.swipeRefresh = null;
    target.crdBannerRoot = null;
  }
}
