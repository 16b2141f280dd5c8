/*
 * Binds the four view fields of SendSuggestionActivity by id and clears them in unbind, with no
 * click bindings because the activity sets its own listeners. Each lookup throws
 * IllegalStateException when the id is missing or the view has another class, and unbind throws if
 * it is called twice.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SendSuggestionActivity_ViewBinding implements Unbinder {
  private SendSuggestionActivity target;

  public SendSuggestionActivity_ViewBinding(SendSuggestionActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnSendSuggestion = Utils.findRequiredViewAsType(source, R.id.btnSendSuggestion, "field 'btnSendSuggestion'", Button.class);
    // The suggestion field is found under the edtTextPicker id, not an id named after the field.
    target.edtSuggestion = Utils.findRequiredViewAsType(source, R.id.edtTextPicker, "field 'edtSuggestion'", EditText.class);
  }

  @Override
  public void unbind() {
    SendSuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btnSendSuggestion = null;
    target.edtSuggestion = null;
  }
}
