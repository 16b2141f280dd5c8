/*
 * Maps a booking request detail reply. Data gathers booking ids, quote amounts and messages,
 * recordings, customer details, service and subservice names, timing, status text, button flags,
 * an image list, and an optional Review with attributes, rating, comment and answer. Several keys
 * land in differently named fields, and a few fields have no @Expose and bind by their Java names.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDetailPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;


    public static class Data {

        @Expose
        @SerializedName("booking_id")
        public String booking_id;
        @Expose
        @SerializedName("booking_mRecording")
        public String booking_mRecording;

        @Expose
        @SerializedName("quoteAmountProText")
        public String quoteAmountProText;

        @Expose
        @SerializedName("second_quote_amount_pro_text")
        public String secondQuoteAmountProText;

        public boolean customer_review;

        @Expose
        @SerializedName("service_name")
        public String service_name;

        @Expose
        @SerializedName("numberOfContribution")
        public String numberOfContribution;

        /**
         * The additional_desc key lands in moreDetail.
         */
        @Expose
        @SerializedName("additional_desc")
        public String moreDetail;
        @Expose
        @SerializedName("room_id")
        public String roomId;
        /**
         * Held as one String, and this class does not parse the JSON text inside it.
         */
        @Expose
        @SerializedName("booking_question_json")
        public String booking_question_json;
        @Expose
        @SerializedName("customer_phone")
        public String customer_phone;

        @Expose
        @SerializedName("service_type_selection")
        public String service_type_selection;

        /**
         * A primitive boolean, as is isFree below, so a missing key reads as false.
         */
        @Expose
        @SerializedName("show_button")
        public boolean show_button;
        @Expose
        @SerializedName("booking_amount")
        public String booking_amount;

        @Expose
        @SerializedName("subservice_name")
        public String subservice_name;

        public String subservice_id;

        @Expose
        @SerializedName("customer_id")
        public String customer_id;

        /**
         * The quote_recording key feeds bookingPromRecording, which is separate from
         * booking_mRecording above.
         */
        @Expose
        @SerializedName("quote_recording")
        public String bookingPromRecording;
        @Expose
        @SerializedName("booking_quote_amount")
        public String booking_quote_amount;
        @Expose
        @SerializedName("timing")
        public String timing;
        @Expose
        @SerializedName("locale_name")
        public String localeName;
        @Expose
        @SerializedName("remaining_time")
        public String remaining_time;
        /**
         * The booking_quote_message key lands in booking_sentMessage.
         */
        @Expose
        @SerializedName("booking_quote_message")
        public String booking_sentMessage;
        @Expose
        @SerializedName("profile_percent")
        public String profile_percent;
        @Expose
        @SerializedName("customer_full_name")
        public String customer_full_name;

        @Expose
        @SerializedName("booking_req_type")
        public String booking_req_type;

        @Expose
        @SerializedName("booking_created")
        public String booking_created;

        @Expose
        @SerializedName("is_free")
        public boolean isFree;

        @Expose
        @SerializedName("booking_mAddressID")
        public String booking_mAddressID;

        @Expose
        @SerializedName("booking_custom_book_status")
        public String booking_custom_book_status;

        /**
         * The book_status_text key lands in status_text, next to the raw
         * booking_custom_book_status above.
         */
        @Expose
        @SerializedName("book_status_text")
        public String status_text;

        @Expose
        @SerializedName("message_button")
        public String message_button;

        public boolean rate_request_is_available;

        /**
         * An array of Strings bound by the images key, and null when that key is absent.
         */
        public String[] images;

        @Expose
        @SerializedName("review")
        public Review review;

    }

    public class Review {

        /**
         * The attributes key is read as one String into attrs.
         */
        @Expose
        @SerializedName("attributes")
        public String attrs;

        /**
         * A boxed Float that is null when rating is missing, so check it before unboxing.
         */
        @Expose
        @SerializedName("rating")
        public Float rate;

        @Expose
        @SerializedName("comment")
        public String comment;

        @Expose
        @SerializedName("answer")
        public String answer;


    }

}
