/*
 * Wires the five annotated view fields of TutorialVideosFragment to views under a source view and
 * clears them again, in the form ButterKnife.bind uses for that fragment.
 */
package com.selvivio.provider.ticket.create;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class TutorialVideosFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private TutorialVideosFragment target;

  @UiThread
  public TutorialVideosFragment_ViewBinding(TutorialVideosFragment target, View source) {
    this.target = target;

    // Each lookup goes by id and expected type; the quoted field name appears only in the error
    // raised when the view is missing or of another class.
    target.rcyclTutorialVideo = Utils.findRequiredViewAsType(source, R.id.rcyclTutorialVideo, "field 'rcyclTutorialVideo'", RecyclerView.class);
    target.lytFaqContainer = Utils.findRequiredViewAsType(source, R.id.lytFaqContainer, "field 'lytFaqContainer'", LinearLayout.class);
    target.btnChatWithSupport = Utils.findRequiredViewAsType(source, R.id.btnChatWithSupport, "field 'btnChatWithSupport'", Button.class);
    target.txtVideosTitle = Utils.findRequiredViewAsType(source, R.id.txtVideosTitle, "field 'txtVideosTitle'", TextView.class);
    target.txtChatByServerHint = Utils.findRequiredViewAsType(source, R.id.txtChatByServerHint, "field 'txtChatByServerHint'", TextView.class);
  }

  @Override
  @UiThread
  public void unbind() {
    TutorialVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail with IllegalStateException.
    this.target = null;

    target.rcyclTutorialVideo = null;
    target.lytFaqContainer = null;
    target.btnChatWithSupport = null;
    target.txtVideosTitle = null;
    target.txtChatByServerHint = null;
  }
}
