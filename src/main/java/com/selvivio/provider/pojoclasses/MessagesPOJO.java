/*
 * Paged notification list: data carries the items, an unread count and Meta with page numbers and
 * sizes.
 */
package com.selvivio.provider.pojoclasses;

import java.util.List;

public class MessagesPOJO extends BasePOJO {


    public Data data;


    public class Meta {
        public int total_pages;
        public int current_page;
        public int total_items;
        public int items_per_page;
    }


    public static class Message {

        public String id;
        public String title;
        public String body;
        /**
         * A JSON boolean here, unlike the string read_status in MessageDetailPOJO's Notification.
         */
        public boolean read_status;
        public String created_at;
    }


    public class Data {

        public int unread_notifications_count;
        public int page_count;
        public List<Message> notifications;
        public Meta meta;

    }
}
