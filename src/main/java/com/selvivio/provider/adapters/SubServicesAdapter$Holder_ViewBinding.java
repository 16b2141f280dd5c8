/*
 * ButterKnife-style binder that looks up the required tvSubCat TextView in the source view;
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

public class SubServicesAdapter$Holder_ViewBinding implements Unbinder {
  public SubServicesAdapter$Holder_ViewBinding(SubServicesAdapter$Holder target, View source) {
    TextView tvSubCat = Utils.findRequiredViewAsType(source, R.id.tvSubCat, "field 'tvSubCat'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
