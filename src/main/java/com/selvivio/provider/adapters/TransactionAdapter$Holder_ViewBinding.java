/*
 * Wires a TransactionAdapter.Holder to the views of one inflated row. The constructor looks up
 * fifteen views by id and stores each in the matching holder field, and unbind later sets all of
 * them back to null. The holder reaches it through ButterKnife.bind, so the fields are filled
 * before the holder's constructor returns and before the adapter binds any data.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class TransactionAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound, kept so unbind can reach it; null once unbind has run.
   */
  private TransactionAdapter.Holder target;

  /**
   * Each lookup is required: if source has no view with that id, or the view is not of the given
   * class, Utils throws an exception whose message quotes the field description, so a layout
   * change shows up as a failure when the row is created.
   */
  public TransactionAdapter$Holder_ViewBinding(TransactionAdapter.Holder target, View source) {
    this.target = target;

    target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tvTransType, "field 'tvTransType'", TextView.class);
    target.tvDescValue = Utils.findRequiredViewAsType(source, R.id.tvDescValue, "field 'tvDescValue'", TextView.class);
    target.tvServiceValue = Utils.findRequiredViewAsType(source, R.id.tvServiceValue, "field 'tvServiceValue'", TextView.class);
    target.tvChargeAmountValue = Utils.findRequiredViewAsType(source, R.id.tvChargeAmountValue, "field 'tvChargeAmountValue'", TextView.class);
    target.tvWalletAmountValue = Utils.findRequiredViewAsType(source, R.id.tvWalletAmountValue, "field 'tvWalletAmountValue'", TextView.class);
    // The field name and the id differ here (transactionCost against transaction_cost), so
    // renaming either side needs this line changed too.
    target.transactionCost = Utils.findRequiredViewAsType(source, R.id.transaction_cost, "field 'transactionCost'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWalletAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvWalletAmountTitle, "field 'tvWalletAmountTitle'", TextView.class);
    target.llChargeAmount = Utils.findRequiredViewAsType(source, R.id.ll_chargeAmount, "field 'llChargeAmount'", ConstraintLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", ConstraintLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", ConstraintLayout.class);
    target.llWalletAmount = Utils.findRequiredViewAsType(source, R.id.ll_walletAmount, "field 'llWalletAmount'", ConstraintLayout.class);
    target.llRootTypeColor = Utils.findRequiredViewAsType(source, R.id.ll_root_type_color, "field 'llRootTypeColor'", ConstraintLayout.class);
    target.ivTransType = Utils.findRequiredViewAsType(source, R.id.iv_transType, "field 'ivTransType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching the fields, so a second unbind finds null and throws
    // instead of running twice.
    TransactionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's view tree be released even if the holder object
    // lives on.
    target.tvTransType = null;
    target.tvDescValue = null;
    target.tvServiceValue = null;
    target.tvChargeAmountValue = null;
    target.tvWalletAmountValue = null;
    target.transactionCost = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvWalletAmountTitle = null;
    target.llChargeAmount = null;
    target.llService = null;
    target.llDesc = null;
    target.llWalletAmount = null;
    target.llRootTypeColor = null;
    target.ivTransType = null;
  }
}
