package com.selvivio.provider.activities;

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

    target.ivBG = Utils.findRequiredViewAsType(source, 2131296811, "field 'ivBG'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, 2131297268, "field 'root'", ConstraintLayout.class);
    target.prgConnecting = Utils.findRequiredViewAsType(source, 2131297199, "field 'prgConnecting'", ProgressBar.class);
    target.lytRedo = Utils.findRequiredViewAsType(source, 2131297074, "field 'lytRedo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBG = null;
    target.root = null;
    target.prgConnecting = null;
    target.lytRedo = null;
  }
}
