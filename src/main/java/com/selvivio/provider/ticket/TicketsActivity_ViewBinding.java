/*
 * Connects TicketsActivity's annotated fields and its back and add handlers to views in the
 * layout. The constructor finds each view by id, fails when one is missing or mistyped, and
 * attaches debounced click listeners; unbind clears those fields and listeners and throws if
 * called twice.
 */
package com.selvivio.provider.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class TicketsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private TicketsActivity target;

  private View backView;

  private View addView;

  public TicketsActivity_ViewBinding(final TicketsActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the layout lacks the id or the view has another type.
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTilte'", TextView.class);
    target.tvEmtpy = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmtpy'", TextView.class);
    target.tvTicketDesc = Utils.findRequiredViewAsType(source, R.id.tvTicketDesc, "field 'tvTicketDesc'", TextView.class);
    target.tvTicketsTitle = Utils.findRequiredViewAsType(source, R.id.tvTicketTitle, "field 'tvTicketsTitle'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tvListTitle, "field 'tvListTitle'", TextView.class);
    target.rvAdminTickets = Utils.findRequiredViewAsType(source, R.id.rvAdminTickets, "field 'rvAdminTickets'", RecyclerView.class);
    target.imgDesc = Utils.findRequiredViewAsType(source, R.id.imgDesc, "field 'imgDesc'", ImageView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", ConstraintLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The back and add buttons are only bound to methods, so they are kept just so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
    // The debouncing listener turns rapid double taps into one ivAddClick, so the creation screen
    // is not started twice.
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'ivAddClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    TicketsActivity target = this.target;
    // Throws once the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.tvEmtpy = null;
    target.tvTicketDesc = null;
    target.tvTicketsTitle = null;
    target.tvListTitle = null;
    target.rvAdminTickets = null;
    target.imgDesc = null;
    target.llDesc = null;
    target.swipeRefresh = null;
    target.root = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
