/*
 * Binds CheckIdCardActivity. The constructor assigns the ID text view from source and routes
 * debounced clicks on the update button to btUpdateProInfo. unbind clears the field and the
 * listener, and throws if called twice.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CheckIdCardActivity_ViewBinding implements Unbinder {
  private CheckIdCardActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View updateButton;

  public CheckIdCardActivity_ViewBinding(final CheckIdCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvMangerId = Utils.findRequiredViewAsType(source, R.id.tvMangerId, "field 'tvMangerId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btUpdateProInfo, "method 'btUpdateProInfo'");
    updateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btUpdateProInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind hit the check above.
    this.target = null;

    target.tvMangerId = null;

    updateButton.setOnClickListener(null);
    updateButton = null;
  }
}
