/*
 * Binds BookingDetail's views. The constructor finds the question list, more-detail view, voice
 * and image blocks, root layout and back icon in source, assigns them to the activity's fields,
 * and sends debounced back-icon clicks to onBackClick. unbind nulls those fields and removes the
 * listener; it throws IllegalStateException if the bindings were already cleared.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CImages;
import com.selvivio.provider.utils.CVoiceDesc;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BookingDetail_ViewBinding implements Unbinder {
  private BookingDetail target;

  private View backButton;

  public BookingDetail_ViewBinding(final BookingDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description of the field it fills, which the helper uses when reporting
    // a missing or mistyped view.
    target.recyclerViewQues = Utils.findRequiredViewAsType(source, R.id.rcyQues, "field 'recyclerViewQues'", RecyclerView.class);
    target.viewMoreDetail = Utils.findRequiredView(source, R.id.viewMoreDetail, "field 'viewMoreDetail'");
    target.customerVoiceDesc = Utils.findRequiredViewAsType(source, R.id.customerVoiceDesc, "field 'customerVoiceDesc'", CVoiceDesc.class);
    target.customerImages = Utils.findRequiredViewAsType(source, R.id.customerImages, "field 'customerImages'", CImages.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackEditPro, "method 'onBackClick'");
    backButton = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick double
    // tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.recyclerViewQues = null;
    target.viewMoreDetail = null;
    target.customerVoiceDesc = null;
    target.customerImages = null;
    target.root = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
