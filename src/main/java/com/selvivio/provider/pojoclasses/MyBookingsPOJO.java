/*
 * Gson model of the provider's bookings, split under data into quote, open and close lists. Each
 * entry bundles the Service, Subservice, Timing, Slot and Booking records of one booking, and
 * quote entries also carry a list of Quote records. Quotes and Open are Comparable, so lists of
 * them sort by scheduled date and then by timing id; Close has no ordering.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBookingsPOJO {
    @SerializedName("response")
    public String response;
    @SerializedName("mesg")
    public String mesg;
    @SerializedName("data")
    public Data data;

    /**
     * A closed booking: the same records as Open, but with no ordering.
     */
    public static class Close {
        @SerializedName("Service")
        public Service Service;
        @SerializedName("Subservice")
        public Subservice Subservice;
        @SerializedName("Timing")
        public Timing Timing;
        @SerializedName("Slot")
        public Slot Slot;
        @SerializedName("Booking")
        public Booking Booking;
    }

    /**
     * One booking together with the Quote records submitted for it.
     */
    public static class Quotes implements Comparable<Quotes> {
        @SerializedName("Service")
        public Service Service;
        @SerializedName("Subservice")
        public Subservice Subservice;
        @SerializedName("Timing")
        public Timing Timing;
        @SerializedName("Slot")
        public Slot Slot;
        @SerializedName("Booking")
        public Booking Booking;

        @SerializedName("Quote")
        public List<Quote> quote = null;

        /**
         * Compares Booking.schDate ignoring case, and when two dates are equal falls back to
         * Timing.id. Both are compared as text, so dates order chronologically only in a
         * fixed-width, year-first form, and timing id "10" sorts before "9". Booking and Timing
         * must be non-null on both sides.
         */
        @Override
        public int compareTo(Quotes quotes) {
            String y1 = Booking.schDate;
            String y2 = quotes.Booking.schDate;
            if (y1.compareToIgnoreCase(y2) == 0) {
                y1 = Timing.id;
                y2 = quotes.Timing.id;
            }
            return y1.compareToIgnoreCase(y2);
        }

    }

    /**
     * One provider's quote on a booking, with the amount read as the string quotes.
     */
    public static class Quote {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("provider_id")
        public String provider_id;
        @Expose
        @SerializedName("booking_id")
        public String booking_id;
        @Expose
        @SerializedName("quotes")
        public String quotes;
        @Expose
        @SerializedName("created")
        public String created;
    }

    public static class Open implements Comparable<Open> {
        @SerializedName("Service")
        public Service Service;
        @SerializedName("Subservice")
        public Subservice Subservice;
        @SerializedName("Timing")
        public Timing Timing;
        @SerializedName("Slot")
        public Slot Slot;
        @SerializedName("Booking")
        public Booking Booking;

        /**
         * Same ordering as Quotes: schDate first, then Timing.id, both compared as
         * case-insensitive text.
         */
        @Override
        public int compareTo(Open open) {
            String y1 = Booking.schDate;
            String y2 = open.Booking.schDate;
            if (y1.compareToIgnoreCase(y2) == 0) {
                y1 = Timing.id;
                y2 = open.Timing.id;
            }
            return y1.compareToIgnoreCase(y2);
        }
    }

    public static class Service {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;
        @SerializedName("logo")
        public String logo;
        @SerializedName("banner")
        public String banner;
        /**
         * Read from the JSON key ulr, spelled exactly as in the reply.
         */
        @SerializedName("ulr")
        public String ulr;
        @SerializedName("type_selection")
        public String type_selection;
        @SerializedName("service_type")
        public String service_type;
        @SerializedName("is_featured")
        public String is_featured;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
    }

    /**
     * Linked to its Service by service_id and to a city by city_id.
     */
    public static class Subservice {
        @SerializedName("id")
        public String id;
        @SerializedName("city_id")
        public String city_id;
        @SerializedName("name")
        public String name;
        @SerializedName("service_id")
        public String service_id;
        @SerializedName("logo")
        public String logo;
        @SerializedName("detail")
        public String detail;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
    }

    /**
     * A time entry linked to a Slot by slot_id; its id is the second sort key of Quotes and Open.
     */
    public static class Timing {
        @SerializedName("id")
        public String id;
        @SerializedName("slot_id")
        public String slot_id;
        @SerializedName("timing")
        public String timing;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
    }

    public static class Slot {
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("status")
        public String status;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
    }

    /**
     * Every field arrives as a raw string, so amount, disc_amount, hours and the coordinates need
     * parsing before any arithmetic.
     */
    public static class Booking {
        @SerializedName("id")
        public String id;
        @SerializedName("custom_id")
        public String custom_id;
        @SerializedName("hours")
        public String hours;
        @SerializedName("provider_id")
        public String provider_id;
        @SerializedName("customer_id")
        public String customer_id;
        @SerializedName("customer_name")
        public String customer_name;
        @SerializedName("service_id")
        public String service_id;
        @SerializedName("subservice_id")
        public String subservice_id;
        @SerializedName("male")
        public String male;
        @SerializedName("female")
        public String female;
        @SerializedName("other")
        public String other;
        @SerializedName("m_special")
        public String m_special;
        @SerializedName("mAddressID")
        public String mAddressID;
        @SerializedName("mLattitude")
        public String mLattitude;
        @SerializedName("mLongitude")
        public String mLongitude;
        @SerializedName("schSessionID")
        public String schSessionID;
        @SerializedName("schTimeSlotID")
        public String schTimeSlotID;
        /**
         * The primary sort key of Quotes and Open, compared as text.
         */
        @SerializedName("schDate")
        public String schDate;
        @SerializedName("mPromocode")
        public String mPromocode;
        /**
         * Holds JSON as a plain string; nothing here parses it into objects.
         */
        @SerializedName("question_json")
        public String question_json;
        @SerializedName("amount")
        public String amount;
        @SerializedName("disc_amount")
        public String disc_amount;
        @SerializedName("book_status")
        public String book_status;
        @SerializedName("mImage1")
        public String mImage1;
        @SerializedName("mImage2")
        public String mImage2;
        @SerializedName("mImage3")
        public String mImage3;
        @SerializedName("mRecording")
        public String mRecording;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
    }

    /**
     * Each list stays null when its key is missing from the reply.
     */
    public static class Data {
        @SerializedName("quote")
        public List<Quotes> quotes = null;
        @SerializedName("open")
        public List<Open> open = null;
        @SerializedName("close")
        public List<Close> close = null;
    }
}
