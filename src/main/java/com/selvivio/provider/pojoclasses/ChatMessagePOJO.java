/*
 * Gson model for a chat conversation page. Its data object holds the page count, chat status and
 * flags, the customer and provider, and the list of messages. A Message can also be built in code
 * through its seven-argument constructor, which fills every field except id. The JSON key token
 * maps to uniqeToken, and SendAbles lists which media kinds may be sent.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessagePOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Message {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("from_id")
        public String fromId;
        @Expose
        @SerializedName("message")
        public String message;
        @Expose
        @SerializedName("date")
        public String date;
        @Expose
        @SerializedName("time")
        public String time;

        /**
         * Read from the key token.
         */
        @Expose
        @SerializedName("token")
        public String uniqeToken;

        @Expose
        @SerializedName("delivery_status")
        public String deliveryStatus;

        public Message() {}

        /**
         * Leaves id null; the server's id is only set when a message comes from JSON.
         */
        public Message(String fromId, String type, String message, String delivery_status, String date, String time, String uniqeToken) {
            this.fromId = fromId;
            this.type = type;
            this.message = message;
            this.uniqeToken = uniqeToken;
            this.deliveryStatus = delivery_status;
            this.date = date;
            this.time = time;
        }
    }

    /**
     * Has no annotations, so Gson matches its keys by field name. When built through its
     * constructor, image starts true and the other flags start false.
     */
    public class SendAbles {
        public boolean text;
        public boolean voice;
        public boolean image = true;
        public boolean video;
    }

    public class Provider {

        @Expose
        @SerializedName("full_name")
        public String fullName;

    }


    public class Customer {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("full_name")
        public String fullName;
        @Expose
        @SerializedName("phone")
        public String phone;

    }

    public class Data {

        @Expose
        @SerializedName("page_count")
        public int page_count;
        @Expose
        @SerializedName("chat_message")
        public String chatMessage;
        @Expose
        @SerializedName("booking_selected")
        public Integer bookingSelected;
        @Expose
        @SerializedName("chat_status")
        public Integer chatStatus;
        /**
         * Read from customer_online as an Integer, not a Boolean.
         */
        @Expose
        @SerializedName("customer_online")
        public Integer isOnline;
        @Expose
        @SerializedName("show_phone")
        public Integer showPhone;
        @Expose
        @SerializedName("customer")
        public Customer customer;
        /**
         * Read from the key provider into the field porvider.
         */
        @Expose
        @SerializedName("provider")
        public Provider porvider;
        @Expose
        @SerializedName("messages")
        public List<Message> messages = null;

        /**
         * No annotations, so it is read from the key sendables.
         */
        public SendAbles sendables;

    }






}
