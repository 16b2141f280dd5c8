/*
 * Links CompletionEncouragementSecond to its layout by looking up six required views and wiring
 * the Next button.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompletionEncouragementSecond_ViewBinding implements Unbinder {
  /**
   * Only btnNext gets a listener here. The row and checkbox listeners are set in the activity's
   * onCreate.
   */
  public CompletionEncouragementSecond_ViewBinding(final CompletionEncouragementSecond target,
      View source) {
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRoot1 = Utils.findRequiredViewAsType(source, R.id.llRoot1, "field 'llRoot1'", ConstraintLayout.class);
    target.llRoot2 = Utils.findRequiredViewAsType(source, R.id.llRoot2, "field 'llRoot2'", ConstraintLayout.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", CheckBox.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNext'");
    // The debounced listener ignores a quick second tap, so a double tap does not open the third
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
  }

  /**
   * Does nothing, so the bound fields stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
