/*
 * Gson model for one page of brief bookings: the inherited base fields, a page count kept as a
 * string, and a list of booking summaries. Each summary carries status values, the subservice,
 * customer contact, district and schedule date.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BriefBookingPOJO extends BasePOJO {

    @Expose
    @SerializedName("page_count")
    public String page_count;
    @Expose
    @SerializedName("data")
    public List<Data> data = null;

    public static class Data {
        @SerializedName("bookingID")
        public String bookingID;
        @SerializedName("bookStatus")
        public String bookStatus;
        @SerializedName("bookStatusLabel")
        public String bookStatusLabel;
        @SerializedName("bookStatusText")
        public String bookStatusText;
        /**
         * Read from bookStatusColor, while bookStatusColor below reads book_status_color; the two
         * keys fill different fields.
         */
        @SerializedName("bookStatusColor")
        public String bookStatusColorOpen;
        @SerializedName("subserviceName")
        public String subserviceName;
        @SerializedName("customerName")
        public String customerName;
        @SerializedName("customerPhone")
        public String customerPhone;
        @SerializedName("district")
        public String district;
        @SerializedName("schDate")
        public String schDate;
        @SerializedName("book_status_color")
        public String bookStatusColor;
        /**
         * No SerializedName, so Gson matches the key rate_request_is_available by field name;
         * false when absent.
         */
        public boolean rate_request_is_available;
    }
}
