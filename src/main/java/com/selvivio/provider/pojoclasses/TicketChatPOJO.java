/*
 * Parses one support ticket conversation, where data wraps the ticket. The ticket holds its own
 * text, voice and image, plus the Answers list and a list of styled links. Every key is fixed by
 * @SerializedName, so fields such as userId or textColor can be renamed without changing parsing.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class TicketChatPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Answer {

        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("user_id")
        public String userId;
        @Expose
        @SerializedName("admin_id")
        public String admin_id;
        /**
         * The text_type key is read as a boolean into type, which is false when the key is absent.
         */
        @Expose
        @SerializedName("text_type")
        public boolean type;
        @Expose
        @SerializedName("voice")
        public String voice;
        @Expose
        @SerializedName("text")
        public String text;

    }

    public class Links {

        @Expose
        @SerializedName("text_color")
        public String textColor;
        @Expose
        @SerializedName("button_color")
        public String buttonColor;
        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("link")
        public String link;

    }

    public class Ticket {

        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("date")
        public String date;
        /**
         * This is a boxed Boolean, so an absent question_closed leaves null rather than false, and
         * unboxing it directly would then throw NullPointerException.
         */
        @Expose
        @SerializedName("question_closed")
        public Boolean questionClosed;
        @Expose
        @SerializedName("ticket_image")
        public String ticketImage;
        @Expose
        @SerializedName("user_image")
        public String userImage;
        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("user_id")
        public String userId;
        @Expose
        @SerializedName("voice")
        public String voice;
        /**
         * The key is Answers with a capital A; both lists start null and stay null if their key is
         * missing.
         */
        @Expose
        @SerializedName("Answers")
        public List<Answer> answers = null;
        @Expose
        @SerializedName("links")
        public List<Links> links = null;

    }

    public class Data {

        @Expose
        @SerializedName("ticket")
        public Ticket ticket;

    }
}
