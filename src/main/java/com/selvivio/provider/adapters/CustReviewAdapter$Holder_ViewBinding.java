/*
 * Connects each view field of a review row holder to its view in the inflated row, and disconnects
 * them again. The constructor looks up nine views by resource id in the given root view and stores
 * each one, cast to its expected widget class, on the holder. unbind later sets those same fields
 * back to null. The constructor must run before the holder's bind method reads any field.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class CustReviewAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The first unbind sets this to null, so later unbind calls do nothing.
   */
  private CustReviewAdapter.Holder target;

  public CustReviewAdapter$Holder_ViewBinding(CustReviewAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the source view and to match the given class, or it
    // throws. The quoted field name is used only in that failure message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ivSatisfaction = Utils.findRequiredViewAsType(source, R.id.iv_satisfaction, "field 'ivSatisfaction'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llTryAgain = Utils.findRequiredViewAsType(source, R.id.ll_try_again, "field 'llTryAgain'", ConstraintLayout.class);
    target.lytRateItem = Utils.findRequiredViewAsType(source, R.id.lyt_rate_item, "field 'lytRateItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and cleared before the fields are reset, so a second call to unbind sees
    // null and returns at once.
    CustReviewAdapter.Holder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.tvName = null;
    target.tvComment = null;
    target.tvDate = null;
    target.tvService = null;
    target.ratingBar = null;
    target.ivSatisfaction = null;
    target.tvReason = null;
    target.llTryAgain = null;
    target.lytRateItem = null;
  }
}
