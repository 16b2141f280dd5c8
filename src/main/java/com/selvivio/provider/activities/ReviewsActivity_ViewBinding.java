/*
 * Wires a ReviewsActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under source by id, checks it against the field's
 * declared type and stores it on the activity. It then attaches a debounced click listener to the
 * back button that calls ivBackClick. unbind undoes all of this by dropping the activity
 * reference, nulling every view field and detaching the listener, and it may run only once after
 * the constructor.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ReviewsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ReviewsActivity target;

  /**
   * Back button kept only so unbind can remove its click listener; the activity has no field for
   * it.
   */
  private View viewIvBack;

  public ReviewsActivity_ViewBinding(final ReviewsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field in the message, if the
    // layout has no view with that id or the view is not of the requested class. A layout change
    // that drops or retypes any of these ids therefore fails here, when the binding is created,
    // rather than at first use.
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    target.cardRateNum = Utils.findRequiredViewAsType(source, R.id.cardRateNum, "field 'cardRateNum'", CardView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.llProDetail = Utils.findRequiredViewAsType(source, R.id.llProDetail, "field 'llProDetail'", ConstraintLayout.class);
    target.rcvReviews = Utils.findRequiredViewAsType(source, R.id.rcvReviews, "field 'rcvReviews'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvProSymbol = Utils.findRequiredViewAsType(source, R.id.tvProSymbol, "field 'tvProSymbol'", TextView.class);
    target.tvRateCount = Utils.findRequiredViewAsType(source, R.id.tvRateCount, "field 'tvRateCount'", TextView.class);
    // The progress bars, rating bars and percent labels form three parallel sets numbered 5 down
    // to 1, and each number needs its own id in all three sets.
    target.llProgressBar5 = Utils.findRequiredViewAsType(source, R.id.llProgressBar5, "field 'llProgressBar5'", ProgressBar.class);
    target.llProgressBar4 = Utils.findRequiredViewAsType(source, R.id.llProgressBar4, "field 'llProgressBar4'", ProgressBar.class);
    target.llProgressBar3 = Utils.findRequiredViewAsType(source, R.id.llProgressBar3, "field 'llProgressBar3'", ProgressBar.class);
    target.llProgressBar2 = Utils.findRequiredViewAsType(source, R.id.llProgressBar2, "field 'llProgressBar2'", ProgressBar.class);
    target.llProgressBar1 = Utils.findRequiredViewAsType(source, R.id.llProgressBar1, "field 'llProgressBar1'", ProgressBar.class);
    target.ratingBarPro5 = Utils.findRequiredViewAsType(source, R.id.ratingBarPro5, "field 'ratingBarPro5'", RatingBar.class);
    target.ratingBarPro4 = Utils.findRequiredViewAsType(source, R.id.ratingBarPro4, "field 'ratingBarPro4'", RatingBar.class);
    target.ratingBarPro3 = Utils.findRequiredViewAsType(source, R.id.ratingBarPro3, "field 'ratingBarPro3'", RatingBar.class);
    target.ratingBarPro2 = Utils.findRequiredViewAsType(source, R.id.ratingBarPro2, "field 'ratingBarPro2'", RatingBar.class);
    target.ratingBarPro1 = Utils.findRequiredViewAsType(source, R.id.ratingBarPro1, "field 'ratingBarPro1'", RatingBar.class);
    target.tvPercent5 = Utils.findRequiredViewAsType(source, R.id.tvPercent5, "field 'tvPercent5'", TextView.class);
    target.tvPercent4 = Utils.findRequiredViewAsType(source, R.id.tvPercent4, "field 'tvPercent4'", TextView.class);
    target.tvPercent3 = Utils.findRequiredViewAsType(source, R.id.tvPercent3, "field 'tvPercent3'", TextView.class);
    target.tvPercent2 = Utils.findRequiredViewAsType(source, R.id.tvPercent2, "field 'tvPercent2'", TextView.class);
    target.tvPercent1 = Utils.findRequiredViewAsType(source, R.id.tvPercent1, "field 'tvPercent1'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    viewIvBack = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs the re-enable task it posts, so a fast double tap calls ivBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a repeated call
    // fails at the check instead of clearing the views twice.
    ReviewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.cardRateNum = null;
    target.tvRate = null;
    target.llProDetail = null;
    target.rcvReviews = null;
    target.tvEmpty = null;
    target.tvProSymbol = null;
    target.tvRateCount = null;
    target.llProgressBar5 = null;
    target.llProgressBar4 = null;
    target.llProgressBar3 = null;
    target.llProgressBar2 = null;
    target.llProgressBar1 = null;
    target.ratingBarPro5 = null;
    target.ratingBarPro4 = null;
    target.ratingBarPro3 = null;
    target.ratingBarPro2 = null;
    target.ratingBarPro1 = null;
    target.tvPercent5 = null;
    target.tvPercent4 = null;
    target.tvPercent3 = null;
    target.tvPercent2 = null;
    target.tvPercent1 = null;
    target.root = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity
    // through target, so the button no longer keeps the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
