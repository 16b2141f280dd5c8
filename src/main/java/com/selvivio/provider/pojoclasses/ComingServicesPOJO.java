/*
 * Gson model for a list of upcoming services plus share text; the outer class and its entries are
 * Serializable so a parsed instance can go through Java serialization.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ComingServicesPOJO extends BasePOJO implements Serializable {

    @SerializedName("data")
    @Expose
    public List<ComingService> data;

    /**
     * Share text shown above the list (html).
     */
    @SerializedName("share_desc")
    @Expose
    public String share_desc;

    /**
     * One row of the list. All four values are strings, so Gson keeps a numeric JSON value as its
     * text, for example 3 becomes "3".
     */
    public static class ComingService implements Serializable {

        @SerializedName("subserviceName")
        @Expose
        public String subserviceName;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("remainingProviders")
        @Expose
        public String remainingProviders;
        @SerializedName("active_pro")
        @Expose
        public String active_pro;

    }
}
