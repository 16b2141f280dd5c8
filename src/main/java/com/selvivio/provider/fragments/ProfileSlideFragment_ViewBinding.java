/*
 * Fills ProfileSlideFragment's two text views and its action button from the inflated layout,
 * throwing if any id is missing. unbind clears the three fields and throws if called twice. No
 * click listener is set here, because the fragment sets its own.
 */
package com.selvivio.provider.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class ProfileSlideFragment_ViewBinding implements Unbinder {
  private ProfileSlideFragment target;

  public ProfileSlideFragment_ViewBinding(ProfileSlideFragment target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.bt_action, "field 'btAction'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileSlideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvTitle = null;
    target.btAction = null;
  }
}
