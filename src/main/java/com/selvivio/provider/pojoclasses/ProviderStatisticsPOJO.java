/*
 * Reads Data with accept, cancel and send_work counts, a day_of_created number and a
 * review_character string.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderStatisticsPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;


    public  class Data {
        /**
         * Primitive ints, so a missing key reads as 0 and a non-integer value fails parsing.
         */
        @Expose
        @SerializedName("total_accept")
        public int total_accept;

        @Expose
        @SerializedName("day_of_created")
        public int day_of_created;

        @Expose
        @SerializedName("review_character")
        public String review_character;

        @Expose
        @SerializedName("total_cancel")
        public int total_cancel;

        @Expose
        @SerializedName("send_work")
        public int send_work;
    }

}
