/*
 * Binds the five views a ChatListFragment uses (room list, empty-page layout, title text,
 * swipe-refresh and root layout) from its inflated layout into its fields, and nulls them again on
 * unbind. Each lookup throws, naming the field, if the id is missing or has another view type.
 */
package com.selvivio.provider.fragments.tabs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
        RecyclerView.class);
    target.llEmptyPage = Utils.findRequiredViewAsType(source, R.id.llEmptyPage, "field 'llEmptyPage'",
        ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'",
        SwipeRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatListFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no reference to the
    // old layout's views.
    target.recyclerView = null;
    target.llEmptyPage = null;
    target.tvTitle = null;
    target.swipeRefresh = null;
    target.root = null;
  }
}
