/*
 * Butter Knife view binding for IncWalletActivity. The constructor looks up each required view in
 * the source hierarchy and assigns it to the activity's field. It attaches debouncing click
 * listeners that forward to onbtSubmitClick, goToTransactions and onBackClick. unbind reverses
 * this by nulling the fields and removing the listeners; it may be called once, and a second call
 * throws.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IncWalletActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind nulls it first, so a repeat call hits the
   * IllegalStateException.
   */
  private IncWalletActivity target;

  /**
   * Views that only carry click listeners are kept so unbind can detach those listeners.
   */
  private View transactionsView;

  private View submitView;

  private View backView;

  public IncWalletActivity_ViewBinding(final IncWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNumberToLetters = Utils.findRequiredViewAsType(source, R.id.tvNumberToLetters, "field 'tvNumberToLetters'", TextView.class);
    target.extraDesc = Utils.findRequiredViewAsType(source, R.id.extraDesc, "field 'extraDesc'", TextView.class);
    target.validCurrency = Utils.findRequiredViewAsType(source, R.id.validCurrency, "field 'validCurrency'", TextView.class);
    target.lytContainerExtraDesc = Utils.findRequiredViewAsType(source, R.id.lytContainerExtraDesc, "field 'lytContainerExtraDesc'", LinearLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
    // btSubmit is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onbtSubmitClick'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtSubmitClick();
      }
    });
    target.lytSampleConstContainer = Utils.findRequiredViewAsType(source, R.id.lytSampleConstContainer, "field 'lytSampleConstContainer'", LinearLayout.class);
    target.imgPlusValue = Utils.findRequiredViewAsType(source, R.id.imgPlusValue, "field 'imgPlusValue'", ImageView.class);
    target.imgMinusValue = Utils.findRequiredViewAsType(source, R.id.imgMinusValue, "field 'imgMinusValue'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", RelativeLayout.class);
    // The transactions view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.showTransactionsLayout, "method 'goToTransactions'");
    transactionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToTransactions();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNumberToLetters = null;
    target.extraDesc = null;
    target.validCurrency = null;
    target.lytContainerExtraDesc = null;
    target.etAmount = null;
    target.btSubmit = null;
    target.lytSampleConstContainer = null;
    target.imgPlusValue = null;
    target.imgMinusValue = null;
    target.root = null;

    // Removing the listeners stops the released views from reaching the activity through their
    // anonymous listeners.
    transactionsView.setOnClickListener(null);
    transactionsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
