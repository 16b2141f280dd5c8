/*
 * Gson model for the profile header reply: response, message, the nekot token and a data object.
 * The data holds rating, name, image and wallet balance, plain and provider variants of messages,
 * referral links and share texts, and a pinned message title and body.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileBasicPOJO {
    @Expose
    @SerializedName("response")
    public String response;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("data")
    public Data data;
    /**
     * The field token is filled from the JSON key nekot.
     */
    @Expose
    @SerializedName("nekot")
    public String token;

    /**
     * Every value arrives as a string, rating and wallet included, so numbers must be parsed
     * before arithmetic.
     */
    public static class Data {
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("full_name")
        public String full_name;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("wallet")
        public String wallet;
        @Expose
        @SerializedName("msg")
        public String msg;
        @Expose
        @SerializedName("msg_pro")
        public String msg_pro;
        @Expose
        @SerializedName("referal_link")
        public String referal_link;
        @Expose
        @SerializedName("referal_link_pro")
        public String referal_link_pro;
        @Expose
        @SerializedName("share_msg_1")
        public String share_msg_1;
        @Expose
        @SerializedName("share_msg_2")
        public String share_msg_2;
        @Expose
        @SerializedName("share_msg_pro_1")
        public String share_msg_pro_1;
        @Expose
        @SerializedName("share_msg_pro_2")
        public String share_msg_pro_2;
        @Expose
        @SerializedName("pin_message_title")
        public String pin_message_title;
        @Expose
        @SerializedName("pin_message")
        public String pin_message;
    }
}
