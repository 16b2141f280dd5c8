/*
 * Links CompletionEncouragementThird to its layout by looking up seven required views, one of
 * which, btStart, is also the click target.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompletionEncouragementThird_ViewBinding implements Unbinder {
  public CompletionEncouragementThird_ViewBinding(final CompletionEncouragementThird target,
      View source) {
    target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tvDescription1, "field 'tvDescription1'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tvDescription2, "field 'tvDescription2'", TextView.class);
    target.tvDescription3 = Utils.findRequiredViewAsType(source, R.id.tvDescription3, "field 'tvDescription3'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLetsGo = Utils.findRequiredViewAsType(source, R.id.tvLetsGo, "field 'tvLetsGo'", TextView.class);
    target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    View view;
    // btStart is both a field and a click target. It is looked up once, kept in view, cast to
    // Button for the field, and then given the listener on the next line.
    target.btStart = Utils.castView(view = Utils.findRequiredView(source, R.id.btStart, "field 'btStart' and method 'btStartClick'"), R.id.btStart, "field 'btStart'", Button.class);
    // The debounced listener keeps a quick double tap from opening the splash screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btStartClick();
      }
    });
  }

  /**
   * Does nothing, so the fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
