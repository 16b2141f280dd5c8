package com.selvivio.provider.toppro;

import android.view.View;

import com.selvivio.provider.pojoclasses.SubServiceInfoPOJO;
import com.selvivio.provider.pojoclasses.SubServicesPOJO;

// Object structure for sub-services that a provider has skills in them
public class SubServiceItem {
    SubServicesPOJO.SubService subService;
    /**
     * Stays null until fetched, then caches the selected sub-service's info.
     */
    SubServiceInfoPOJO.Data info;
    /**
     * The inflated list row, set in populateSubServices.
     */
    View view;

    public SubServiceItem(SubServicesPOJO.SubService service) {
        subService = service;
    }

    public SubServiceItem() {
    }
}
