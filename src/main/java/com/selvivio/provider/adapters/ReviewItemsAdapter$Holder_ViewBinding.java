/*
 * Binds a ReviewItemsAdapter row's title TextView and its lytRoot layout to the holder, and clears
 * them on unbind. Both lookups are required, so a chip layout missing either id fails when the
 * holder is built. unbind drops the kept holder before nulling the fields, so a second call
 * throws.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class ReviewItemsAdapter$Holder_ViewBinding implements Unbinder {
  private ReviewItemsAdapter.Holder target;

  public ReviewItemsAdapter$Holder_ViewBinding(ReviewItemsAdapter.Holder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.lytRoot = Utils.findRequiredViewAsType(source, R.id.lytRoot, "field 'lytRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewItemsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.lytRoot = null;
  }
}
