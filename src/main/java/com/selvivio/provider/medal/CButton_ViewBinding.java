/*
 * Fills the custom button's spinner, title and container fields from its inflated layout and nulls
 * them again on unbind. Each lookup throws when its id is missing or has another view type. unbind
 * may run only once.
 */
package com.selvivio.provider.medal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class CButton_ViewBinding implements Unbinder {
  private CButton target;

  @UiThread
  public CButton_ViewBinding(CButton target, View source) {
    this.target = target;

    target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'prgLoading'", ProgressBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lytContainer, "field 'lytContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CButton target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prgLoading = null;
    target.txtTitle = null;
    target.lytContainer = null;
  }
}
