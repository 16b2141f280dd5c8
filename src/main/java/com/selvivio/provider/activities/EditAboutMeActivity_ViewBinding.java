/*
 * Binds EditAboutMeActivity's annotated fields to views under the source view. It routes back and
 * update clicks to ivBackClick and btUpdateProInfo through debouncing listeners. Every lookup is
 * required, so a missing id or wrong view type throws at bind time rather than leaving a null
 * field. The clickable views are kept so unbind can detach their listeners. unbind nulls every
 * field and can run only once.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditAboutMeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private EditAboutMeActivity target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  private View backView;

  /**
   * Kept only so unbind can detach the update listener.
   */
  private View updateView;

  public EditAboutMeActivity_ViewBinding(final EditAboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.etSOB = Utils.findRequiredViewAsType(source, R.id.etSOB, "field 'etSOB'", EditText.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvSubject2 = Utils.findRequiredViewAsType(source, R.id.tvSubject2, "field 'tvSubject2'", TextView.class);
    target.tvSubject3 = Utils.findRequiredViewAsType(source, R.id.tvSubject3, "field 'tvSubject3'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tvDesc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);
    target.tvDescSample = Utils.findRequiredViewAsType(source, R.id.tvDescSample, "field 'tvDescSample'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tvDesc3, "field 'tvDesc3'", TextView.class);
    target.tvSampleCounter = Utils.findRequiredViewAsType(source, R.id.tvSampleCounter, "field 'tvSampleCounter'", TextView.class);
    target.tvCounterNum = Utils.findRequiredViewAsType(source, R.id.tvCounterNum, "field 'tvCounterNum'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    backView = view;
    // The debouncing listener filters out rapid repeat clicks on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btUpdateProInfo, "method 'btUpdateProInfo'");
    updateView = view;
    // Each accepted click runs the full check in btUpdateProInfo, which may send a server request.
    // Debouncing keeps a fast double tap from sending it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btUpdateProInfo();
      }
    });
  }

  @Override
  public void unbind() {
    EditAboutMeActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.tvCounter = null;
    target.scrollView = null;
    target.etSOB = null;
    target.tvSubject = null;
    target.tvSubject2 = null;
    target.tvSubject3 = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDescSample = null;
    target.tvDesc3 = null;
    target.tvSampleCounter = null;
    target.tvCounterNum = null;
    target.root = null;

    // Detaching both listeners drops their references to the activity, so nothing here keeps it
    // alive after unbind.
    backView.setOnClickListener(null);
    backView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
