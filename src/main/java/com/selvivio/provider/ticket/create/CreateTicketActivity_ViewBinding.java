/*
 * Connects CreateTicketActivity's view fields to its layout and routes clicks on the back icon to
 * ivBackClick; unbind undoes both. The constructor must run on the UI thread with a source view
 * containing every listed id, because each lookup throws if one is missing or has the wrong class.
 * The back view is kept in a field so unbind can remove the listener it was given. unbind may be
 * called only once.
 */
package com.selvivio.provider.ticket.create;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CSpinner;
import com.selvivio.provider.utils.CustomBanner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Provides unbinding from butterknife view bindings.
 */
public class CreateTicketActivity_ViewBinding implements Unbinder {
  private CreateTicketActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View backView;

  @UiThread
  public CreateTicketActivity_ViewBinding(final CreateTicketActivity target, View source) {
    this.target = target;

    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", CSpinner.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scrollRoot, "field 'scrollRoot'", ScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    backView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous tap has been handled,
    // so a quick double tap calls ivBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTicketActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.fragmentContainer = null;
    target.spinner = null;
    target.scrollRoot = null;
    target.root = null;
    target.banner = null;

    // Removing the listener drops the anonymous class's reference to target that the back view was
    // holding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
