/*
 * Connects IntroActivity's fields and click handlers to views in a given layout. The constructor
 * fills the pager, tab strip and root fields and gives the login and register buttons debounced
 * listeners. unbind undoes all of this, and only one call is allowed.
 */
package com.selvivio.intro;

import com.selvivio.provider.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View loginView;

  private View registerView;

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted text names the field
    // in the error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager2.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tabIndicator, "field 'tabIndicator'", TabLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onLoginClick'");
    loginView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRegister, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabIndicator = null;
    target.root = null;

    // The button views are kept only so that their listeners, which hold the activity, can be
    // removed here.
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
