/*
 * Package-private RecyclerView view holder with one protected, argument-free constructor.
 */
package com.selvivio.provider.adapters;

import androidx.recyclerview.widget.RecyclerView;

class ProfSliderAdapter$Holder extends RecyclerView.ViewHolder {

    protected ProfSliderAdapter$Holder() {
        super(null);
    }
}
