/*
 * Assigns TransactionsActivity's annotated view fields from the inflated layout and routes
 * back-icon clicks to ivBackClick. unbind reverses this by nulling the fields and removing the
 * listener.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionsActivity_ViewBinding implements Unbinder {
  private TransactionsActivity target;

  private View backView;

  public TransactionsActivity_ViewBinding(final TransactionsActivity target, View source) {
    this.target = target;

    View view;
    // The lookups throw with an error naming the field if a view id is missing or the view has
    // another type.
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTilte'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The back icon is bound only for its click. Its view is kept so unbind can detach the
    // debouncing listener.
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
    TransactionsActivity target = this.target;
    // Unbinding twice is an error, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.tvEmpty = null;
    target.pager = null;
    target.tabLayout = null;
    target.root = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
