/*
 * Gson model for customer reviews. The data key holds a list of wrappers, each carrying one Review
 * with its reviewer, subservice, rating, comment, answer and yes/no fields as strings.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustReviewsPOJO {

    @Expose
    @SerializedName("response")
    public String response;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    /**
     * The field name differs from its JSON key data, and the field stays null when that key is
     * absent.
     */
    @Expose
    @SerializedName("data")
    public List<Reviewss> Reviews = null;

    public static class Reviewss {
        @Expose
        @SerializedName("Review")
        public Review Review;

    }

    public static class Review {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("customer_name")
        public String customer_name;
        @Expose
        @SerializedName("subservice_name")
        public String subservice_name;
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("comment")
        public String comment;
        @Expose
        @SerializedName("answer")
        public String answer;
        @Expose
        @SerializedName("created")
        public String created;

        /**
         * Read from review_again, whatever the field name suggests.
         */
        @Expose
        @SerializedName("review_again")
        public String isTryAgain;

        @Expose
        @SerializedName("satisy_yes_no")
        public String satisy_yes_no;

    }
}
