package com.selvivio.provider.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import viewbinding.ButterKnifeUtils;

public class TransactionFragment_ViewBinding implements Unbinder {
    private TransactionFragment target;

    public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
        this.target = target;

        // The layout must contain R.id.recyclerView as a RecyclerView, or the lookup fails.
        target.recyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

}
