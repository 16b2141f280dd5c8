/*
 * Gson model for cancel reasons, split under data into a Customer list and a Provider list.
 * Entries in both lists have identical fields: id, reason text, reason_for, and created and
 * modified stamps.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelReasonPOJO {
    @Expose
    @SerializedName("response")
    public String response;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("Customer")
        public List<Customer> Customer = null;
        @Expose
        @SerializedName("Provider")
        public List<Provider> Provider = null;
    }

    public static class Customer {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("reason")
        public String reason;
        @Expose
        @SerializedName("reason_for")
        public String reason_for;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("modified")
        public String modified;
    }

    public static class Provider {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("reason")
        public String reason;
        @Expose
        @SerializedName("reason_for")
        public String reason_for;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("modified")
        public String modified;
    }
}
