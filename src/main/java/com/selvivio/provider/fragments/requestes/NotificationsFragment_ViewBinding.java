package com.selvivio.provider.fragments.requestes;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NotificationsFragment_ViewBinding implements Unbinder {
    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        target.tvTilte = Utils.findRequiredViewAsType(source, 2131297695, "field 'tvTilte'", TextView.class);
        target.no_new_request = Utils.findRequiredViewAsType(source, 2131297124, "field 'no_new_request'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131297211, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, 2131297338, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    /**
     * Releases nothing, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
