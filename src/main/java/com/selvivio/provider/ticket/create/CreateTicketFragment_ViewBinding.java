/*
 * Connects CreateTicketFragment's view fields to its inflated layout. It routes taps on the send
 * button to onSendClick and taps on the image view to ivSelectImageClick, and unbind undoes all of
 * it. Each clickable view is looked up once, cast for its field, and kept so its listener can be
 * removed later. The constructor must run on the UI thread with a view containing every listed id.
 * unbind may be called only once, since a second call throws.
 */
package com.selvivio.provider.ticket.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Provides unbinding from butterknife view bindings.
 */
public class CreateTicketFragment_ViewBinding implements Unbinder {
  private CreateTicketFragment target;

  private View sendView;

  private View imageView;

  @UiThread
  public CreateTicketFragment_ViewBinding(final CreateTicketFragment target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    View view;
    // The view is found once and then used both for the field cast and for the click listener. The
    // description names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.btSend, "field 'btSend' and method 'onSendClick'");
    target.btSend = Utils.castView(view, R.id.btSend, "field 'btSend'", Button.class);
    sendView = view;
    // The debouncing listener ignores taps that arrive before the previous tap has been handled,
    // so a quick double tap starts one send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // The image view also serves as a button that opens the image picker.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'ivSelectImageClick'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSelectImageClick();
      }
    });
    target.lytAddRemovePic = Utils.findRequiredViewAsType(source, R.id.lytAddRemovePic, "field 'lytAddRemovePic'", LinearLayout.class);
    target.imgImageController = Utils.findRequiredViewAsType(source, R.id.imgImageController, "field 'imgImageController'", ImageView.class);
    target.txtImageController = Utils.findRequiredViewAsType(source, R.id.txtImageController, "field 'txtImageController'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.btSend = null;
    target.ivImage = null;
    target.lytAddRemovePic = null;
    target.imgImageController = null;
    target.txtImageController = null;

    // Detaching both listeners drops the anonymous classes' references to target that those views
    // were holding.
    sendView.setOnClickListener(null);
    sendView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
