package com.selvivio.provider.activities;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Small helpers for the screens' RecyclerViews.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /** Redraws every row of the list's adapter; does nothing while no adapter is set. */
    public static void refresh(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
