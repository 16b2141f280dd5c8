/*
 * Groups chat messages under a room id; instances are built through constructors rather than
 * parsed setters.
 */
package com.selvivio.provider.pojoclasses;

import java.util.List;

public class InnerChatMessagesPOJO {

    public String roomId;
    public List<Message> message;

    /**
     * Stores the list reference as passed, so later changes to that list are visible here.
     */
    public InnerChatMessagesPOJO(String roomId, List<Message> message) {
        this.roomId = roomId;
        this.message = message;
    }

    public static class Message {
        public String message;
        public String token;
        public String type;
        public String date;
        public String time;

        /**
         * Fields are assigned by parameter name, so only callers depend on the order message,
         * token, type, date, time.
         */
        public Message(String message, String token, String type, String date, String time) {
            this.message = message;
            this.type = type;
            this.date = date;
            this.time = time;
            this.token = token;
        }
    }
}
