/*
 * Connects QuoteJobDetailsActivity to its layout. The constructor finds each required view by id,
 * casts it into the matching activity field, and attaches debouncing click listeners that call the
 * activity's handlers. unbind reverses this by clearing the fields and removing the listeners, and
 * it may run only once per binding.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CImages;
import com.selvivio.provider.utils.CVoiceDesc;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class QuoteJobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private QuoteJobDetailsActivity target;

  /**
   * Each view that carries a click listener is kept in one of these fields so unbind can remove
   * its listener later.
   */
  private View viewTvPhone;

  private View viewLlPhone;

  private View viewChat;

  private View viewReport;

  private View viewBack;

  public QuoteJobDetailsActivity_ViewBinding(final QuoteJobDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.recyclerViewQues = Utils.findRequiredViewAsType(source, R.id.recyclerViewQues, "field 'recyclerViewQues'", RecyclerView.class);
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tvTimeSlot, "field 'tvTimeSlot'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivPhoneTitle = Utils.findRequiredViewAsType(source, R.id.ivPhoneTitle, "field 'ivPhoneTitle'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tvQuote, "field 'tvQuote'", TextView.class);
    target.btStatus = Utils.findRequiredViewAsType(source, R.id.btStatus, "field 'btStatus'", TextView.class);
    // tvPhone is both a field and a click target, so the view is found once, cast into the field,
    // kept in viewTvPhone and given a listener.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'tvPhoneClick'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches tvPhoneClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPhoneClick();
      }
    });
    target.tvSubCat = Utils.findRequiredViewAsType(source, R.id.tvSubCat, "field 'tvSubCat'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'llPhoneClick'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", ConstraintLayout.class);
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPhoneClick();
      }
    });
    target.customerImages = Utils.findRequiredViewAsType(source, R.id.customerImages, "field 'customerImages'", CImages.class);
    target.customerVoiceDesc = Utils.findRequiredViewAsType(source, R.id.customerVoiceDesc, "field 'customerVoiceDesc'", CVoiceDesc.class);
    target.providerVoiceDesc = Utils.findRequiredViewAsType(source, R.id.providerVoiceDesc, "field 'providerVoiceDesc'", CVoiceDesc.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // chat, report and btnBack are bound only for their clicks; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.chat, "method 'openChatActivity'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChatActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onReportClick'");
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'ivBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteJobDetailsActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.tvName = null;
    target.recyclerViewQues = null;
    target.tvTimeSlot = null;
    target.swipeRefresh = null;
    target.ivPhoneTitle = null;
    target.tvCity = null;
    target.tvQuote = null;
    target.btStatus = null;
    target.tvPhone = null;
    target.tvSubCat = null;
    target.mainContainer = null;
    target.llPhone = null;
    target.customerImages = null;
    target.customerVoiceDesc = null;
    target.providerVoiceDesc = null;
    target.root = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
