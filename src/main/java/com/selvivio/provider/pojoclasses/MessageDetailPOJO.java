/*
 * Model of one notification's detail: data holds a Notification whose links list supplies buttons,
 * each with text, colours, a link string and a TargetPOJO.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageDetailPOJO extends BasePOJO {


    public Data data;


    public class Data {

        /**
         * The "notifications" key holds a single object here, not an array, despite its plural
         * name.
         */
        public Notification notifications;

    }

    public class Notification {

        public String id;
        public String title;
        public String body;
        public String read_status;
        public String created_at;
        /**
         * Elements are Links, not Link; Links relies on keys spelled like its fields, while Link
         * maps text_color and button_color to camelCase fields.
         */
        public List<Links> links = null;

    }

    public class Links {

        public String text_color;
        public String button_color;
        public String text;
        public String link;

        public TargetPOJO target;
    }

    public class Link {

        @SerializedName("text")
        @Expose
        public String text;
        @SerializedName("text_color")
        @Expose
        public String textColor;
        @SerializedName("button_color")
        @Expose
        public String buttonColor;
        @SerializedName("link")
        @Expose
        public String link;

        public TargetPOJO target;
    }
}
