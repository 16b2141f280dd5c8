/*
 * Butter Knife view binding for IncreaseCreditActivity, built when the activity calls
 * ButterKnife.bind. It assigns six required views to the activity's fields. It wires four
 * clickable views through debouncing listeners: the gift row, the wallet row, the transactions row
 * and the back control. unbind clears the fields and listeners once, and a second call throws.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IncreaseCreditActivity_ViewBinding implements Unbinder {
  private IncreaseCreditActivity target;

  /**
   * Click-only views are kept so unbind can remove their listeners.
   */
  private View giftView;

  private View walletView;

  private View transactionsView;

  private View backView;

  public IncreaseCreditActivity_ViewBinding(final IncreaseCreditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type makes the lookup throw, and the message names the field.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'ivProfile'", ImageView.class);
    target.txtProviderCredit = Utils.findRequiredViewAsType(source, R.id.txtProviderCredit, "field 'txtProviderCredit'", TextView.class);
    target.txtProviderName = Utils.findRequiredViewAsType(source, R.id.txtProviderName, "field 'txtProviderName'", TextView.class);
    target.imgBlueCheck = Utils.findRequiredViewAsType(source, R.id.imgBlueCheck, "field 'imgBlueCheck'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // chageWayLayout opens the referral sheet through goToGiftActivity.
    view = Utils.findRequiredView(source, R.id.chageWayLayout, "method 'goToGiftActivity'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToGiftActivity();
      }
    });
    // llWalletLocked leads to the web URL or to IncWalletActivity, depending on the last
    // provider-info response.
    view = Utils.findRequiredView(source, R.id.llWalletLocked, "method 'startIncWalletActivity'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startIncWalletActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.showTransactionsLayout, "method 'goToTransactions'");
    transactionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToTransactions();
      }
    });
    // Both back handlers are bound to lytBack and run in this order on one click: ivBackClick
    // first, then onBackClick.
    view = Utils.findRequiredView(source, R.id.lytBack, "method 'ivBackClick' and method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncreaseCreditActivity target = this.target;
    // target doubles as the bound flag, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.txtProviderCredit = null;
    target.txtProviderName = null;
    target.imgBlueCheck = null;
    target.root = null;
    target.tvTitle = null;

    // The listeners are detached so the views stop referencing the activity.
    giftView.setOnClickListener(null);
    giftView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    transactionsView.setOnClickListener(null);
    transactionsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
