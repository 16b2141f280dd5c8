/*
 * Gson model of job notifications split into assigned and notAssigned lists, with unannotated
 * banner fields on each row and on Data.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationsPOJO extends BasePOJO implements Serializable {

    @SerializedName("data")
    @Expose
    public Data data;


    /**
     * Job and Data implement Serializable as the outer class does, since Java serialization
     * requires every object reached from a serialized instance to be serializable.
     */
    public static class Job implements Serializable {

        @SerializedName("schDate")
        @Expose
        public String schDate;
        @SerializedName("customerFullName")
        @Expose
        public String customerFullName;
        @SerializedName("subserviceName")
        @Expose
        public String subserviceName;
        @SerializedName("bookingID")
        @Expose
        public String bookingID;
        @SerializedName("data_type")
        @Expose
        public String data_type;

        @SerializedName("district")
        @Expose
        public String district;

        @SerializedName("label")
        @Expose
        public String label;


        /**
         * isBanner, banner, target and bannerUrl carry no Gson annotations; under default naming
         * they map to same-named keys, and isBanner stays false when absent.
         */
        public boolean isBanner = false;

        public CustomBannerPOJO banner;

        /**
         * Banner rows only: where a click leads and the banner image (relative to the web root).
         */
        public TargetPOJO target;

        public String bannerUrl;

        /**
         * Filled from the key "remaining_time_text", not from a key named after the field.
         */
        @SerializedName("remaining_time_text")
        @Expose
        public String remaining_time;
    }


    public static class Data implements Serializable {

        @SerializedName("assigned")
        @Expose
        public List<Job> assigned;
        @SerializedName("notAssigned")
        @Expose
        public List<Job> notAssigned;

        public String banner_image;
        public int banner_index;

        public TargetPOJO banner_target;
    }


}
