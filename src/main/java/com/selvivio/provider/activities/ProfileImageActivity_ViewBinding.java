/*
 * Binds ProfileImageActivity's views by id into its fields and attaches click listeners to three
 * views. Both the profile image and the choose-picture view call ivProfileClick, and the back
 * button calls onBack. unbind clears the fields and detaches the listeners.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileImageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call throws.
   */
  private ProfileImageActivity target;

  /**
   * These click views are held only so unbind can remove their listeners.
   */
  private View ivProfileView;

  private View tvChoosePictureView;

  private View ivBackView;

  public ProfileImageActivity_ViewBinding(final ProfileImageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tvDesc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tvDesc3, "field 'tvDesc3'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // ivProfile is both stored as a field and made clickable, so tapping the picture itself opens
    // the picker.
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'ivProfileClick'");
    target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    ivProfileView = view;
    // The debouncing listener ignores a click that follows another too closely, so the picker does
    // not open twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivProfileClick();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // tvChoosePicture has no field and leads to the same handler as the picture.
    view = Utils.findRequiredView(source, R.id.tvChoosePicture, "method 'ivProfileClick'");
    tvChoosePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivProfileClick();
      }
    });
    // The back view is bound to onBack, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileImageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are cleared so the activity keeps no view references after unbind.
    target.recyclerView = null;
    target.tvTilte = null;
    target.tvSubject = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvTitle2 = null;
    target.tvDesc3 = null;
    target.tvDesc = null;
    target.ivProfile = null;
    target.root = null;

    // Each of the three listeners is removed so that later taps do not reach the activity.
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    tvChoosePictureView.setOnClickListener(null);
    tvChoosePictureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
