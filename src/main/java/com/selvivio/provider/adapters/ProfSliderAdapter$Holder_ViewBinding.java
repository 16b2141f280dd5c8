/*
 * ButterKnife-style binder that looks up the required tvTitle TextView in the source view;
 * Utils.findRequiredViewAsType reports the field name if the view is missing or has another type,
 * and unbind has nothing to clear.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class ProfSliderAdapter$Holder_ViewBinding implements Unbinder {
  public ProfSliderAdapter$Holder_ViewBinding(ProfSliderAdapter$Holder target, View source) {
    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
