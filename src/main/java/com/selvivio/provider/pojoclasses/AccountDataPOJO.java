/*
 * Gson model for a provider's account response, whose data object carries profile, location,
 * document, rating, wallet, banking, sharing and referral values. Most values arrive as strings,
 * including counts, percentages, status and enable flags. Nested objects describe a charge notice,
 * a tip link, profile images and subservices. Lists default to null, so an absent key leaves them
 * null rather than empty.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountDataPOJO extends BasePOJO {
    @Expose
    @SerializedName("data")
    public Data data;

    /**
     * Title and enable flag for a charge notice; enable is a string, not a boolean.
     */
    public static class text_charge {
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("enable")
        public String enable;
    }

    /**
     * Groups a charge title with its text_charge block; the field shares its type's name.
     */
    public static class charge {
        @Expose
        @SerializedName("text_charge")
        public text_charge text_charge;
        @Expose
        @SerializedName("title_charge")
        public String title_charge;
    }

    /**
     * Tip text with a link and a string enable flag.
     */
    public static class tip {
        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("link")
        public String link;
        @Expose
        @SerializedName("enable")
        public String enable;
    }

    /**
     * One profile image; the field named template is read from the JSON key image.
     */
    public static class ProfileTemplate {
        @Expose
        @SerializedName("image")
        public String template;
    }

    /**
     * Links a subservice record id to its service id.
     */
    public static class Subservice {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("service_id")
        public String service_id;

    }

    public class Data {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("full_name")
        public String full_name;
        @Expose
        @SerializedName("gender")
        public String gender;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("dob")
        public String dob;
        @Expose
        @SerializedName("phone")
        public String phone;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("main_district")
        public String main_district;
        @Expose
        @SerializedName("f_name")
        public String f_name;
        @Expose
        @SerializedName("l_name")
        public String l_name;
        @Expose
        @SerializedName("city_id")
        public String city_id;
        @Expose
        @SerializedName("district")
        public String district;
        @Expose
        @SerializedName("city")
        public String city;
        @Expose
        @SerializedName("state")
        public String state;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("msg")
        public String msg;
        @Expose
        @SerializedName("certificate_1")
        public String certificate_1;
        @Expose
        @SerializedName("certificate_2")
        public String certificate_2;
        /**
         * Counts arrive as strings and need parsing before any arithmetic.
         */
        @Expose
        @SerializedName("count_pre_job_images")
        public String count_pre_job_images;
        @Expose
        @SerializedName("count_pro_self_reviews")
        public String count_pro_self_reviews;
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("wallet")
        public String wallet;
        @Expose
        @SerializedName("business_summary")
        public String business_summary;
        @Expose
        @SerializedName("pin_message_title")
        public String pin_message_title;
        @Expose
        @SerializedName("pin_message")
        public String pin_message;
        @Expose
        @SerializedName("id_proff2")
        public String id_proff2;
        @Expose
        @SerializedName("id_proff3")
        public String id_proff3;
        @Expose
        @SerializedName("bank_acc_no")
        public String bank_acc_no;
        @Expose
        @SerializedName("bank_acc_no_owner")
        public String bank_acc_no_owner;
        @Expose
        @SerializedName("profile_percent")
        public String profile_percent;
        @Expose
        @SerializedName("pro_type")
        public String pro_type;
        /**
         * Read from the key images; stays null when the key is absent.
         */
        @Expose
        @SerializedName("images")
        public List<ProfileTemplate> profileTemplates = null;
        /**
         * Read from the capitalized key Subservice; the field shares the nested type's name.
         */
        @Expose
        @SerializedName("Subservice")
        public List<Subservice> Subservice = null;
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
        @SerializedName("referal_link")
        public String referal_link;
        @Expose
        @SerializedName("referal_link_pro")
        public String referal_link_pro;
        @Expose
        @SerializedName("msg_pro")
        public String msg_pro;
        @Expose
        @SerializedName("provider_gift_status")
        public String provider_gift_status;
        @Expose
        @SerializedName("preCustReviewText")
        public String preCustReviewText;
        /**
         * Read from other_services into a singular field name.
         */
        @Expose
        @SerializedName("other_services")
        public String otherService;
        /**
         * Read from blue_check into blue_tick; a boolean, so it is false when the key is absent.
         */
        @Expose
        @SerializedName("blue_check")
        public boolean blue_tick;
        /**
         * Field and type share the name charge, as with tip below.
         */
        @Expose
        @SerializedName("charge")
        public charge charge;
        @Expose
        @SerializedName("tip")
        public tip tip;
    }

}
