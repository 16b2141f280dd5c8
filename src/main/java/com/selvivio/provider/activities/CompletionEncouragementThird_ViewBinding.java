package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.b_2;
import z0.c_2;

/**
 * Binds six text views by ID and routes btStart clicks to btStartClick.
 */
public class CompletionEncouragementThird_ViewBinding implements Unbinder {
  public CompletionEncouragementThird_ViewBinding(final CompletionEncouragementThird target,
      View source) {
    target.tvDescription1 = c_2.c(source, R.id.tvDescription1, "field 'tvDescription1'", TextView.class);
    target.tvDescription2 = c_2.c(source, R.id.tvDescription2, "field 'tvDescription2'", TextView.class);
    target.tvDescription3 = c_2.c(source, R.id.tvDescription3, "field 'tvDescription3'", TextView.class);
    target.tvTitle = c_2.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLetsGo = c_2.c(source, R.id.tvLetsGo, "field 'tvLetsGo'", TextView.class);
    target.tv_cause = c_2.c(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    View view;
    // btStart is both a bound field and the click target, so a single lookup of its view serves
    // both the field and the listener below.
    target.btStart = c_2.a(view = c_2.b(source, R.id.btStart, "field 'btStart' and method 'btStartClick'"), R.id.btStart, "field 'btStart'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.btStartClick();
      }
    });
  }

  /**
   * Empty, so unbinding leaves the fields and listener set.
   */
  @Override
  public void unbind() {
  }
}
