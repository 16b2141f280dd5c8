/*
 * Connects LocationActivity to its inflated layout. The constructor looks up four views into the
 * activity's fields and attaches debounced click listeners that call onAreaLocationClick,
 * btUpdateClick and ivBackClick. The clicked views are kept in fields so unbind can detach their
 * listeners and release the activity.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View viewAreaLocation;

  private View viewUpdate;

  private View viewBack;

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is missing or has another view type, so a layout
    // mismatch shows up at bind time rather than as a later null.
    target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.spState, "field 'spState'", Spinner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.areaLocation, "method 'onAreaLocationClick'");
    viewAreaLocation = view;
    // The debouncing listener keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btUpdate, "method 'btUpdateClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // unbind may run only once; a second call throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and detaching the listeners removes every reference from the views back
    // to the activity.
    target.spCity = null;
    target.spState = null;
    target.tvTitle = null;
    target.root = null;

    viewAreaLocation.setOnClickListener(null);
    viewAreaLocation = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
