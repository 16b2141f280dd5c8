/*
 * Binds SplashActivity's background image, root layout, progress bar and retry row by id. Each
 * lookup fails with IllegalStateException if its view is missing or of another class. unbind nulls
 * the four fields and throws if the bindings were already cleared.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.prgConnecting = Utils.findRequiredViewAsType(source, R.id.prgConnecting, "field 'prgConnecting'", ProgressBar.class);
    target.lytRedo = Utils.findRequiredViewAsType(source, R.id.lytRedo, "field 'lytRedo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail the check above.
    this.target = null;

    target.ivBG = null;
    target.root = null;
    target.prgConnecting = null;
    target.lytRedo = null;
  }
}
