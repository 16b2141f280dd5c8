/*
 * Reads a list of title, value and color status entries plus response, message and token strings.
 * Unlike its neighbours, it does not extend BasePOJO and declares these reply fields itself.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProStatusPOJO {

    @Expose
    @SerializedName("data")
    public List<Status> proStatus;


    @Expose
    @SerializedName("response")
    public String response;


    @Expose
    @SerializedName("mesg")
    public String mesg;


    @Expose
    @SerializedName("nekot")
    public String token;

    public static class Status {

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("value")
        public String value;

        @Expose
        @SerializedName("color")
        public String color;

        /**
         * The empty constructor serves Gson, and the three-argument one lets code build entries
         * directly.
         */
        public Status(){}

        public Status(String title, String value, String color){
            this.title = title;
            this.value = value;
            this.color = color;
        }

    }
}
