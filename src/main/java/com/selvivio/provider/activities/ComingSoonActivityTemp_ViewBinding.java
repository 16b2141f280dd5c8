/*
 * Links ComingSoonActivityTemp to its layout by looking up four required views and attaching click
 * handlers for the share and back controls.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComingSoonActivityTemp_ViewBinding implements Unbinder {
  /**
   * Each findRequired call throws if the id is missing from the layout or has the wrong type, so
   * the layout and these fields must stay in step.
   */
  public ComingSoonActivityTemp_ViewBinding(final ComingSoonActivityTemp target, View source) {
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    target.tvCommingSoonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommingSoonTitle, "field 'tvCommingSoonTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clShare, "method 'clShareClick'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap opens a single share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  /**
   * Does nothing, so the target's fields and the listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
