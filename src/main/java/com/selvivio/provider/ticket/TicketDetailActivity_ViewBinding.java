/*
 * Connects TicketDetailActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id, stores it in the activity's field and attaches
 * debounced click listeners that call the activity's handler methods. unbind reverses this by
 * nulling the fields and detaching the listeners, and can run only once.
 */
package com.selvivio.provider.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where clearing it marks the binding as spent.
   */
  private TicketDetailActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them; the others need no
   * cleanup.
   */
  private View sendView;

  private View ivImageView;

  private View backView;

  private View ivUploadFileView;

  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the quoted text names the field in that error.
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTilte'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvTicketSubject, "field 'tvSubject'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tvTicketPriority, "field 'tvPriority'", TextView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tvTicketCategory, "field 'tvCat'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvTicketText, "field 'tvText'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", CardView.class);
    // This view backs both a field and a click method, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'ivImageClick'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous one
    // has been handled, so a double tap calls ivImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUploadFile, "field 'ivUploadFile' and method 'ivUploadFileClick'");
    target.ivUploadFile = Utils.castView(view, R.id.ivUploadFile, "field 'ivUploadFile'", ImageView.class);
    ivUploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivUploadFileClick();
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.cardEnterTicket = Utils.findRequiredViewAsType(source, R.id.cardEnterTicket, "field 'cardEnterTicket'", ConstraintLayout.class);
    target.rcvLinks = Utils.findRequiredViewAsType(source, R.id.rcvLinks, "field 'rcvLinks'", RecyclerView.class);
    target.dateLine = Utils.findRequiredView(source, R.id.dateLine, "field 'dateLine'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The send button is bound only to a method, so it is stored for unbind but never assigned to
    // an activity field.
    view = Utils.findRequiredView(source, R.id.onSendTicketClick, "method 'onSendTicketClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendTicketClick();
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

  @Override
  public void unbind() {
    TicketDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.recyclerView = null;
    target.tvSubject = null;
    target.tvPriority = null;
    target.tvCat = null;
    target.tvText = null;
    target.tvDate = null;
    target.llImage = null;
    target.ivImage = null;
    target.ivUploadFile = null;
    target.etText = null;
    target.nestedScrollView = null;
    target.cardEnterTicket = null;
    target.rcvLinks = null;
    target.dateLine = null;
    target.root = null;

    // Listeners are removed so the views no longer call back into the unbound activity.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivUploadFileView.setOnClickListener(null);
    ivUploadFileView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
