/*
 * Binds the image view of a ProfileTemplateAdapter row to its holder and later releases it. The
 * constructor keeps the holder and fills imageView from the row view; unbind drops the kept holder
 * and then nulls the field.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class ProfileTemplateAdapter$Holder_ViewBinding implements Unbinder {
  private ProfileTemplateAdapter.Holder target;

  public ProfileTemplateAdapter$Holder_ViewBinding(ProfileTemplateAdapter.Holder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileTemplateAdapter.Holder target = this.target;
    // Because target is cleared just below, a second unbind on the same binding reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
