/*
 * Binds the question and answer TextViews of a SummaryQuestionAdapter row to its holder, and
 * clears them on unbind. Both lookups are required, so the row layout must contain both ids.
 * unbind drops the kept holder before nulling the fields, so a second call throws.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class SummaryQuestionAdapter$Holder_ViewBinding implements Unbinder {
  private SummaryQuestionAdapter.Holder target;

  public SummaryQuestionAdapter$Holder_ViewBinding(SummaryQuestionAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAns = Utils.findRequiredViewAsType(source, R.id.tvAns, "field 'tvAns'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryQuestionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAns = null;
  }
}
