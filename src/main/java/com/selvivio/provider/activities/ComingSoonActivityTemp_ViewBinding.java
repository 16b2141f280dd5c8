package com.selvivio.provider.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.b_2;
import z0.c_2;

/**
 * Binds the four views of ComingSoonActivityTemp by ID. Clicks on clShare go to clShareClick and
 * clicks on ivBack go to ivBackClick.
 */
public class ComingSoonActivityTemp_ViewBinding implements Unbinder {
  public ComingSoonActivityTemp_ViewBinding(final ComingSoonActivityTemp target, View source) {
    target.tvTilte = c_2.c(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    target.tvCommingSoonTitle = c_2.c(source, R.id.tvCommingSoonTitle, "field 'tvCommingSoonTitle'", TextView.class);
    target.tvDesc = c_2.c(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.recyclerView = c_2.c(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = c_2.b(source, R.id.clShare, "method 'clShareClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.clShareClick();
      }
    });
    view = c_2.b(source, R.id.ivBack, "method 'ivBackClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.ivBackClick();
      }
    });
  }

  /**
   * Empty, so unbinding leaves the bound fields and click listeners in place.
   */
  @Override
  public void unbind() {
  }
}
