/*
 * ButterKnife-style binder that looks up the required tv_title TextView in the source view;
 * Utils.findRequiredViewAsType reports the field name if the view is missing or has another type,
 * and unbind has nothing to clear.
 */
package com.selvivio.provider.adapters;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ProStatusAdapter$Holder_ViewBinding implements Unbinder {
  public ProStatusAdapter$Holder_ViewBinding(ProStatusAdapter$Holder target, View source) {
    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
