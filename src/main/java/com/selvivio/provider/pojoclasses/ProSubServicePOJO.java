/*
 * Reads Data with an other-services string and a list of Subservice entries, each pairing a
 * service_id with an id.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProSubServicePOJO extends BasePOJO {


    @Expose
    @SerializedName("data")
    public Data data;


    public class Data {

        @Expose
        @SerializedName("other_services")
        public String otherServices;
        /**
         * The key is the capitalised Subservice, and the field stays null when that key is absent.
         */
        @Expose
        @SerializedName("Subservice")
        public List<Subservice> subservice = null;

    }

    public class Subservice {

        @Expose
        @SerializedName("service_id")
        public String serviceId;
        @Expose
        @SerializedName("id")
        public String id;

    }
}
