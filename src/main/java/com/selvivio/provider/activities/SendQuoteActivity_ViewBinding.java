/*
 * Connects a SendQuoteActivity to its layout by looking up each view field by id, checking it
 * against its declared type and storing it on the activity. Six views get debounced click
 * listeners that call the activity's handlers. Three of them (tvAmountType, btRec, ivRecCancel)
 * are also fields, three are click-only, and ivRec and btRec both lead to onRecClick. Every
 * listener view is also kept on the binding so unbind can detach it. unbind then nulls the
 * activity fields and these references and may run only once.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SendQuoteActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null after unbind, which makes a second unbind throw.
   */
  private SendQuoteActivity target;

  /**
   * These six fields hold the clickable views only so unbind can clear their listeners. A new
   * click binding needs a field here and a matching pair of lines in unbind.
   */
  private View viewBtSendQu;

  private View viewIvRecCancel;

  private View viewBtRec;

  private View viewTvAmountType;

  private View viewIvBack;

  private View viewRecClick;

  public SendQuoteActivity_ViewBinding(final SendQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    // The field and id names differ here, and llRecord is found under constraintLayout14. Renaming
    // either id in the layout means changing the id in this lookup, not the field.
    target.tvSendMessageTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTitle, "field 'tvSendMessageTitle'", TextView.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once and
    // castView checks its class, so the field and the listener share one instance. The message
    // names both uses so the failure text is clear.
    view = Utils.findRequiredView(source, R.id.tvAmountType, "field 'tvAmountType' and method 'tvAmountTypeClick'");
    target.tvAmountType = Utils.castView(view, R.id.tvAmountType, "field 'tvAmountType'", TextView.class);
    viewTvAmountType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAmountTypeClick();
      }
    });
    // Requested as AppCompatEditText, so the view with this id must be that class or a subclass,
    // or creation throws IllegalStateException.
    target.etServiceCost = Utils.findRequiredViewAsType(source, R.id.etServiceCost, "field 'etServiceCost'", AppCompatEditText.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.constraintLayout14, "field 'llRecord'", ConstraintLayout.class);
    target.tvNumberToLetters = Utils.findRequiredViewAsType(source, R.id.tvNumberToLetters, "field 'tvNumberToLetters'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btRec, "field 'btRec' and method 'onRecClick'");
    target.btRec = Utils.castView(view, R.id.btRec, "field 'btRec'", Button.class);
    viewBtRec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecClick();
      }
    });
    target.noiseIcon = Utils.findRequiredViewAsType(source, R.id.noiseIcon, "field 'noiseIcon'", ImageView.class);
    // The view under noiseAnim must be a Lottie LottieAnimationView for this cast check to pass.
    target.noiseAnim = Utils.findRequiredViewAsType(source, R.id.noiseAnim, "field 'noiseAnim'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.ivRecCancel, "field 'ivRecCancel' and method 'ivRecCancelClick'");
    target.ivRecCancel = Utils.castView(view, R.id.ivRecCancel, "field 'ivRecCancel'", ImageView.class);
    viewIvRecCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRecCancelClick();
      }
    });
    target.tvPayTypeError = Utils.findRequiredViewAsType(source, R.id.tvPayTypeError, "field 'tvPayTypeError'", TextView.class);
    target.txtMinPrice = Utils.findRequiredViewAsType(source, R.id.txtMinPrice, "field 'txtMinPrice'", TextView.class);
    target.txtAvgFrom = Utils.findRequiredViewAsType(source, R.id.txtAvgFrom, "field 'txtAvgFrom'", TextView.class);
    target.txtAvgTo = Utils.findRequiredViewAsType(source, R.id.txtAvgTo, "field 'txtAvgTo'", TextView.class);
    target.txtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txtMaxPrice, "field 'txtMaxPrice'", TextView.class);
    target.txtIsUpdating = Utils.findRequiredViewAsType(source, R.id.txtIsUpdating, "field 'txtIsUpdating'", TextView.class);
    target.txtCharTitle = Utils.findRequiredViewAsType(source, R.id.txtCharTitle, "field 'txtCharTitle'", TextView.class);
    target.lytPriceChart = Utils.findRequiredViewAsType(source, R.id.lytPriceChart, "field 'lytPriceChart'", LinearLayout.class);
    target.txtPriceHint = Utils.findRequiredViewAsType(source, R.id.txtPriceHint, "field 'txtPriceHint'", TextView.class);
    // The ivRec image and the btRec button both call onRecClick, which receives no view argument,
    // so the handler cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.ivRec, "method 'onRecClick'");
    viewRecClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    viewIvBack = view;
    // All these listeners share the library's debounce state, so a tap on one view can swallow a
    // near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSendQu, "method 'btSendQuClick'");
    viewBtSendQu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSendQuClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a repeated call fail the check above.
    SendQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etMessage = null;
    target.tvTilte = null;
    target.tvSendMessageTitle = null;
    target.tvVoiceTitle = null;
    target.tvAmountType = null;
    target.etServiceCost = null;
    target.llRecord = null;
    target.tvNumberToLetters = null;
    target.textView9 = null;
    target.btRec = null;
    target.noiseIcon = null;
    target.noiseAnim = null;
    target.ivRecCancel = null;
    target.tvPayTypeError = null;
    target.txtMinPrice = null;
    target.txtAvgFrom = null;
    target.txtAvgTo = null;
    target.txtMaxPrice = null;
    target.txtIsUpdating = null;
    target.txtCharTitle = null;
    target.lytPriceChart = null;
    target.txtPriceHint = null;

    // Each stored view has its listener removed so the anonymous listeners, which capture target,
    // stop holding the activity. All six must be cleared for that to hold.
    viewTvAmountType.setOnClickListener(null);
    viewTvAmountType = null;
    viewBtRec.setOnClickListener(null);
    viewBtRec = null;
    viewIvRecCancel.setOnClickListener(null);
    viewIvRecCancel = null;
    viewRecClick.setOnClickListener(null);
    viewRecClick = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtSendQu.setOnClickListener(null);
    viewBtSendQu = null;
  }
}
