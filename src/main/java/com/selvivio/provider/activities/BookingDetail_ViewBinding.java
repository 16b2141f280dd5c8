package com.selvivio.provider.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CImages;
import com.selvivio.provider.utils.CVoiceDesc;

import binding.ButterKnifeUtils;
import binding.DebouncedClickListener;

/**
 * Binds the five fields of BookingDetail and sends back-button clicks to onBackClick.
 */
public class BookingDetail_ViewBinding implements Unbinder {
  private BookingDetail target;

  private View backButton;

  public BookingDetail_ViewBinding(final BookingDetail target, View source) {
    this.target = target;

    View view;
    // The field recyclerViewQues is bound to the id rcyQues, not to an id of the same name.
    target.recyclerViewQues = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rcyQues, "field 'recyclerViewQues'", RecyclerView.class);
    target.viewMoreDetail = ButterKnifeUtils.findRequiredView(source, R.id.viewMoreDetail, "field 'viewMoreDetail'");
    target.customerVoiceDesc = ButterKnifeUtils.findRequiredViewAsType(source, R.id.customerVoiceDesc, "field 'customerVoiceDesc'", CVoiceDesc.class);
    target.customerImages = ButterKnifeUtils.findRequiredViewAsType(source, R.id.customerImages, "field 'customerImages'", CImages.class);
    target.root = ButterKnifeUtils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.ivBackEditPro, "method 'onBackClick'");
    backButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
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
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewQues = null;
    target.viewMoreDetail = null;
    target.customerVoiceDesc = null;
    target.customerImages = null;
    target.root = null;

    // Clearing the listener releases its hold on the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
