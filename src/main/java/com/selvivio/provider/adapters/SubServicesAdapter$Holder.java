/*
 * Package-private RecyclerView view holder with one protected, argument-free constructor.
 */
package com.selvivio.provider.adapters;

import androidx.recyclerview.widget.RecyclerView;

class SubServicesAdapter$Holder extends RecyclerView.ViewHolder {

    protected SubServicesAdapter$Holder() {
        super(null);
    }

}
