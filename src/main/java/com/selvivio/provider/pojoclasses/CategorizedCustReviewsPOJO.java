/*
 * Gson model for a page of customer reviews. Its data object holds the page count, a list of
 * reviews, a star-count breakdown and the reviewed provider's details. Each review wraps four
 * parts under capitalized keys: Customer, Subservice, Booking and Review, the last holding the
 * comment, rating, answer and booking id. Star counts and the page count are Integer and stay null
 * when absent, while rating and review-count values are strings.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorizedCustReviewsPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Customer {

        @Expose
        @SerializedName("f_name")
        public String fName;
        @Expose
        @SerializedName("full_name")
        public String fullName;

    }

    public class Subservice {

        @Expose
        @SerializedName("name")
        public String name;

    }

    public class UserDetail {

        @Expose
        @SerializedName("color")
        public String color;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("full_name")
        public String fullName;
        @Expose
        @SerializedName("business_summary")
        public String businessSummary;
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("count_pro_self_reviews")
        public String countProSelfReviews;
        @Expose
        @SerializedName("count")
        public String count;

    }

    /**
     * The list defaults to null, so pages without a reviews key leave it null.
     */
    public class Data {

        @Expose
        @SerializedName("page_count")
        public Integer pageCount;
        @Expose
        @SerializedName("reviews")
        public List<Review> reviews = null;
        @Expose
        @SerializedName("review_detail")
        public ReviewDetail reviewDetail;
        @Expose
        @SerializedName("userDetail")
        public UserDetail userDetail;

    }


    /**
     * Per-star counts alongside overall count and rate strings; the field attributes reads the
     * singular key attribute.
     */
    public class ReviewDetail {

        @Expose
        @SerializedName("one_star")
        public Integer oneStar;
        @Expose
        @SerializedName("two_star")
        public Integer twoStar;
        @Expose
        @SerializedName("three_star")
        public Integer threeStar;
        @Expose
        @SerializedName("four_star")
        public Integer fourStar;
        @Expose
        @SerializedName("five_star")
        public Integer fiveStar;
        @Expose
        @SerializedName("review_count")
        public String reviewCount;
        @Expose
        @SerializedName("rate")
        public String rate;
        @Expose
        @SerializedName("attribute")
        public String attributes;

    }

    /**
     * Core review record, distinct from the wrapper Review that holds it under the key Review.
     */
    public class Review_ {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("customer_name")
        public String customerName;
        @Expose
        @SerializedName("subservice_name")
        public String subserviceName;
        @Expose
        @SerializedName("comment")
        public String comment;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("rating")
        public String rating;
        /**
         * Read from the plural key attributes, unlike ReviewDetail which reads attribute.
         */
        @Expose
        @SerializedName("attributes")
        public String attributes;
        @Expose
        @SerializedName("answer")
        public String answer;
        @Expose
        @SerializedName("satisy_yes_no")
        public String satisyYesNo;
        @Expose
        @SerializedName("booking_id")
        public String bookingId;

    }

    public class Booking {

        @Expose
        @SerializedName("review_again")
        public String reviewAgain;
        /**
         * No SerializedName, so Gson matches the key book_status by field name.
         */
        public String book_status;

    }

    /**
     * The one static nested type here; it holds the four parts of a single review entry.
     */
    public static class Review {

        @Expose
        @SerializedName("Customer")
        public Customer customer;
        @Expose
        @SerializedName("Subservice")
        public Subservice subservice;
        @Expose
        @SerializedName("Booking")
        public Booking booking;
        @Expose
        @SerializedName("Review")
        public Review_ review;

    }


}
