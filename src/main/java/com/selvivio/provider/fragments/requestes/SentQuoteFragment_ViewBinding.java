/*
 * Finds the list, empty-page and swipe-refresh views of a SentQuoteFragment in its inflated layout
 * and assigns them to its fields. unbind sets them back to null so the fragment no longer holds
 * those views, and may run only once per binder.
 */
package com.selvivio.provider.fragments.requestes;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class SentQuoteFragment_ViewBinding implements Unbinder {
  private SentQuoteFragment target;

  public SentQuoteFragment_ViewBinding(SentQuoteFragment target, View source) {
    this.target = target;

    target.rcvItems = Utils.findRequiredViewAsType(source, R.id.rcvItems, "field 'rcvItems'",
        RecyclerView.class);
    target.llEmptyPage = Utils.findRequiredViewAsType(source, R.id.llEmptyPage, "field 'llEmptyPage'",
        ConstraintLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'",
        SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SentQuoteFragment target = this.target;
    // A null target means unbind already ran; the throw stops a second call from silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvItems = null;
    target.llEmptyPage = null;
    target.swipeRefresh = null;
  }
}
