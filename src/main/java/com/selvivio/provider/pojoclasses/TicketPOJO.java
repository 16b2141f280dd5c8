/*
 * Parses the ticket list page: data holds a banner background, a title, description text, a count
 * and the list of tickets. Each ticket carries its subject, text, category, priority, status flags
 * and a url. Every field is keyed by @SerializedName.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class TicketPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Categories {

        @Expose
        @SerializedName("text")
        public String text;

    }

    public class Ticket {

        @Expose
        @SerializedName("subject")
        public String subject;
        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("category")
        public String category;
        @Expose
        @SerializedName("priority")
        public String priority;
        @Expose
        @SerializedName("id")
        public String id;
        /**
         * Boxed, so proViewed is null when pro_viewed is absent, whereas the primitive closed and
         * startFrom fall back to false.
         */
        @Expose
        @SerializedName("pro_viewed")
        public Boolean proViewed;

        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("closed")
        public boolean closed;
        @Expose
        @SerializedName("start_from")
        public boolean startFrom;
        @Expose
        @SerializedName("url")
        public String url;
        /**
         * The open_type key is read into ticketType.
         */
        @Expose
        @SerializedName("open_type")
        public String ticketType;

    }

    public class Data {

        @Expose
        @SerializedName("tickets_banner_back")
        public String bannerBack;
        @Expose
        @SerializedName("tickets_title")
        public String ticketsTitle;
        @Expose
        @SerializedName("tickets")
        public List<Ticket> tickets = null;
        /**
         * The text key fills ticketDesc, and count keeps 0 when the response has no count.
         */
        @Expose
        @SerializedName("text")
        public String ticketDesc;
        @Expose
        @SerializedName("count")
        public int count = 0;

    }
}
