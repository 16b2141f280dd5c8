/*
 * Fills TicketBroadcastActivity's annotated fields with views found in the inflated layout and
 * connects two clicks: the show-more row calls showDetail and the back icon calls ivBackClick.
 * unbind nulls every field and detaches both click listeners, keeping the activity from holding
 * views after teardown.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketBroadcastActivity_ViewBinding implements Unbinder {
  private TicketBroadcastActivity target;

  private View showMoreView;

  private View backView;

  public TicketBroadcastActivity_ViewBinding(final TicketBroadcastActivity target, View source) {
    this.target = target;

    View view;
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTilte'", TextView.class);
    target.tvEmtpy = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmtpy'", TextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    target.rvTopTickets = Utils.findRequiredViewAsType(source, R.id.rvTopTickets, "field 'rvTopTickets'", RecyclerView.class);
    target.rvAllTickets = Utils.findRequiredViewAsType(source, R.id.rvAllTickets, "field 'rvAllTickets'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // llShowMore is both a bound field and a click target, so it is looked up once and the same
    // view is cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.llShowMore, "field 'llShowMore' and method 'showDetail'");
    target.llShowMore = Utils.castView(view, R.id.llShowMore, "field 'llShowMore'", ConstraintLayout.class);
    showMoreView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not expand and
    // collapse the ticket list in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDetail();
      }
    });
    target.ivDropDetail = Utils.findRequiredViewAsType(source, R.id.ivDropDetail, "field 'ivDropDetail'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The back icon has no field; only its view is kept, so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TicketBroadcastActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.tvEmtpy = null;
    target.tvShowMore = null;
    target.rvTopTickets = null;
    target.rvAllTickets = null;
    target.swipeRefresh = null;
    target.llShowMore = null;
    target.ivDropDetail = null;
    target.scrollView = null;
    target.root = null;

    // Both stored click views have their listeners removed, so the anonymous listeners no longer
    // reference the activity.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
