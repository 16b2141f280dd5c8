/*
 * Gson model for help guides: data is a list of Guides wrappers, each holding one Guide with its
 * id, title_id, text, title, type, an Activity string and timestamps.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuidePOJO {
    @SerializedName("response")
    public String response;
    @SerializedName("mesg")
    public String mesg;
    @SerializedName("data")
    public List<Guides> guidesList = null;

    public static class Guide {

        @SerializedName("id")
        public String id;
        @SerializedName("title_id")
        public String title_id;
        @SerializedName("text")
        public String text;
        @SerializedName("Activity")
        public String Activity;
        @SerializedName("type")
        public String type;
        @SerializedName("title")
        public String title;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;

    }

    public static class Guides {

        @Expose
        @SerializedName("Guide")
        public Guide Guide;

    }

}
