/*
 * Gson model of a provider's contact details, read from the "data" object.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfoPOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public Data data;


    public class Data {

        /**
         * phone and tel carry no annotations, so under Gson's default naming they map to keys of
         * the same names, while annotated fields such as secondPhone map from their snake_case
         * keys.
         */
        public String phone;
        public String tel;
        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("landline")
        @Expose
        public String landline;
        @SerializedName("second_phone")
        @Expose
        public String secondPhone;
        @SerializedName("website")
        @Expose
        public String website;
        @SerializedName("instagram")
        @Expose
        public String instagram;
        @SerializedName("telegram")
        @Expose
        public String telegram;
        @SerializedName("pro_type")
        @Expose
        public String proType;

    }

}
