/*
 * Gson model for a page of chat rooms. Each room carries its ids, customer and provider names,
 * booking id, unread count, status and online flags, and last-message text, status and date. The
 * flags are Boolean and the unread count is Integer, so all can be null when absent, while
 * page_count is an int that defaults to 0.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatRoomsPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Room {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("customer_id")
        public String customerId;
        @Expose
        @SerializedName("customer_name")
        public String customerName;
        @Expose
        @SerializedName("provider_id")
        public String providerId;
        @Expose
        @SerializedName("provider_name")
        public String providerName;
        @Expose
        @SerializedName("booking_id")
        public String bookingId;
        /**
         * Read from new_message as a nullable Integer.
         */
        @Expose
        @SerializedName("new_message")
        public Integer newMessage;
        /**
         * Nullable Boolean: absent keys give null rather than false, so unboxing needs a null
         * check.
         */
        @Expose
        @SerializedName("status")
        public Boolean status;
        @Expose
        @SerializedName("customer_online")
        public Boolean customerOnline;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("locale_name")
        public String localeName;
        @Expose
        @SerializedName("local_subservice")
        public String local_subservice;
        @Expose
        @SerializedName("last_message")
        public String last_message;
        @Expose
        @SerializedName("delivery_status")
        public String delivery_status;
        @Expose
        @SerializedName("last_message_date")
        public String last_message_date;
    }

    public class Data {

        @Expose
        @SerializedName("page_count")
        public int page_count;
        /**
         * Defaults to null when the key rooms is absent.
         */
        @Expose
        @SerializedName("rooms")
        public List<Room> rooms = null;

    }





}
