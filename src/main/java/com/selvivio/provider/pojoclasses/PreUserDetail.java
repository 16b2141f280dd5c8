/*
 * Gson model of a user profile response: status strings at top level, then Data with profile,
 * identity, wallet, settings, sharing and referral fields, plus nested Subservice, PinMessage and
 * ProfileTemplate types. Unlike most classes here it does not extend BasePOJO and declares its own
 * response and mesg.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreUserDetail {

    /**
     * response and mesg sit beside data at the top level, not inside it.
     */
    @SerializedName("response")
    @Expose
    public String response;
    @SerializedName("mesg")
    @Expose
    public String mesg;
    /**
     * Null when the response has no "data" key, so readers check it before reaching any Data
     * field.
     */
    @SerializedName("data")
    @Expose
    public Data data;
    /**
     * Typed as String, so a JSON number here is kept as its text and has to be parsed before use
     * as a number.
     */
    @SerializedName("edit_amount_count")
    @Expose
    public String edit_amount_count;
    /**
     * This top-level contact is separate from cantact inside Data; each is read from its own key.
     */
    @SerializedName("contact")
    @Expose
    public String contact;

    public static class Data {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("f_name")
        @Expose
        public String f_name;
        @SerializedName("l_name")
        @Expose
        public String l_name;
        @SerializedName("landline")
        @Expose
        public String landline;
        /**
         * Read from "second_phone"; ContactInfoPOJO maps the same key to secondPhone.
         */
        @SerializedName("second_phone")
        @Expose
        public String companyNumber;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("m_number")
        @Expose
        public String m_number;
        @SerializedName("phone")
        @Expose
        public String phone;
        /**
         * Nine parallel strings, id_proff1 to id_proff9, rather than a list, so each slot is read
         * from its own key.
         */
        @SerializedName("id_proff1")
        @Expose
        public String id_proff1;
        @SerializedName("id_proff2")
        @Expose
        public String id_proff2;
        @SerializedName("id_proff3")
        @Expose
        public String id_proff3;
        @SerializedName("id_proff4")
        @Expose
        public String id_proff4;
        @SerializedName("id_proff5")
        @Expose
        public String id_proff5;
        @SerializedName("id_proff6")
        @Expose
        public String id_proff6;
        @SerializedName("id_proff7")
        @Expose
        public String id_proff7;
        @SerializedName("id_proff8")
        @Expose
        public String id_proff8;
        @SerializedName("id_proff9")
        @Expose
        public String id_proff9;
        @SerializedName("country_code")
        @Expose
        public String country_code;
        @SerializedName("state")
        @Expose
        public String state;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("district")
        @Expose
        public String district;
        @SerializedName("main_district")
        @Expose
        public String main_district;
        /**
         * deviceToken and deviceType come from camelCase keys, unlike the snake_case keys around
         * them.
         */
        @SerializedName("deviceToken")
        @Expose
        public String deviceToken;
        @SerializedName("deviceType")
        @Expose
        public String deviceType;
        @SerializedName("service_name")
        @Expose
        public String service_name;
        /**
         * Filled from the key "education".
         */
        @SerializedName("education")
        @Expose
        public String grade;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("activationKey")
        @Expose
        public String activationKey;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("rating")
        @Expose
        public String rating;
        @SerializedName("modified")
        @Expose
        public String modified;
        @SerializedName("created")
        @Expose
        public String created;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("wallet")
        @Expose
        public String wallet;
        @SerializedName("notificaton")
        @Expose
        public String notificaton;
        @SerializedName("msg")
        @Expose
        public String msg;
        @SerializedName("min_wallet")
        @Expose
        public String min_wallet;
        @SerializedName("cantact")
        @Expose
        public String cantact;
        @SerializedName("is_online")
        @Expose
        public String is_online;

        /**
         * The only boolean in Data; JSON true/false or the strings "true"/"false" are accepted,
         * but a number is not.
         */
        @SerializedName("blue_check")
        @Expose
        public boolean blue_tick;
        @SerializedName("bookings_id")
        @Expose
        public String bookings_id;

        /**
         * The capitalised key "Subservice" holds a list of objects, while "subservices" below is a
         * separate key read as a single string.
         */
        @SerializedName("Subservice")
        @Expose
        public List<Subservice> Subservice;
        @SerializedName("other_services")
        @Expose
        public String otherService;
        @SerializedName("subservices")
        @Expose
        public String subservices;
        @SerializedName("dob")
        @Expose
        public String dob;
        @SerializedName("business_summary")
        @Expose
        public String business_summary;
        @SerializedName("bank_acc_no")
        @Expose
        public String bank_acc_no;
        @SerializedName("bank_acc_no_owner")
        @Expose
        public String bank_acc_no_owner;
        @SerializedName("msg_pro")
        @Expose
        public String msg_pro;
        @SerializedName("booking_number")
        @Expose
        public String booking_number;
        @SerializedName("charge_amt")
        @Expose
        public String charge_amt;
        @SerializedName("request_id")
        @Expose
        public String request_id;
        @SerializedName("customer_id")
        @Expose
        public String customer_id;
        @SerializedName("social_id")
        @Expose
        public String social_id;
        @SerializedName("maritial_status")
        @Expose
        public String maritial_status;
        /**
         * Filled from "military_status" and holds the server's string as is.
         */
        @SerializedName("military_status")
        @Expose
        public String isSoldier;
        @SerializedName("count_pro_self_reviews")
        @Expose
        public String count_pro_self_reviews;
        /**
         * Kept as text; a numeric JSON value is stored as its digits, for example 75 becomes "75".
         */
        @SerializedName("profile_percent")
        @Expose
        public String profile_percent;

        @SerializedName("customer_name")
        @Expose
        public String customer_name;
        @SerializedName("referal_link")
        @Expose
        public String referal_link;
        @SerializedName("referal_link_pro")
        @Expose
        public String referal_link_pro;
        /**
         * Four separate share strings, two plain and two with the _pro suffix, each read from its
         * own key.
         */
        @SerializedName("share_msg_1")
        @Expose
        public String share_msg_1;
        @SerializedName("share_msg_2")
        @Expose
        public String share_msg_2;

        /**
         * email_setting, notify_setting and message_setting are strings, not booleans, so readers
         * compare their text.
         */
        @SerializedName("email_setting")
        @Expose
        public String email_setting;

        @SerializedName("notify_setting")
        @Expose
        public String notify_setting;

        @SerializedName("message_setting")
        @Expose
        public String message_setting;

        @SerializedName("share_msg_pro_1")
        @Expose
        public String share_msg_pro_1;

        @SerializedName("share_msg_pro_2")
        @Expose
        public String share_msg_pro_2;

        @SerializedName("username")
        @Expose
        public String username;
        @SerializedName("userType")
        @Expose
        public String userType;
        @SerializedName("password")
        @Expose
        public String password;
        /**
         * Several fields take names unlike their keys: father_name goes to dadName, id_number to
         * certificateId and birth_place to issuePlace, so trace a value by its key rather than by
         * the field name.
         */
        @SerializedName("father_name")
        @Expose
        public String dadName;
        @SerializedName("zipcode")
        @Expose
        public String zipcode;
        @SerializedName("nationality")
        @Expose
        public String nationality;

        @SerializedName("id_number")
        @Expose
        public String certificateId;
        @SerializedName("birth_place")
        @Expose
        public String issuePlace;

        @SerializedName("full_name")
        @Expose
        public String full_name;

        @SerializedName("city_id")
        @Expose
        public String city_id;


        /**
         * An object, not a string; it stays null when the key is absent or null.
         */
        @SerializedName("pin_message")
        @Expose
        public PinMessage pinMessage;

        @SerializedName("pro_type")
        @Expose
        public String pro_type;


        @SerializedName("forgot_key")
        @Expose
        public String forgot_key;

        @SerializedName("app_version_pro")
        @Expose
        public String app_version_pro;

        @SerializedName("whats_new_pro")
        @Expose
        public String whats_new_pro;


        /**
         * "friends" is read as a plain string here, not as a list of the Friends class below.
         */
        @SerializedName("friends")
        @Expose
        public String friends;

        @SerializedName("preCustReviewText")
        @Expose
        public String preCustReviewText;

        /**
         * Read from "pro_sub_select_limit" and kept as a string.
         */
        @SerializedName("pro_sub_select_limit")
        @Expose
        public String subServiceLimit;



        /**
         * The key "images" maps to a list of ProfileTemplate, each carrying its image string in
         * the field template.
         */
        @SerializedName("images")
        @Expose
        public List<ProfileTemplate> profileTemplates ;


        /**
         * These are the only two setters in Data; every other field is assigned directly.
         */
        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }
    }

    /**
     * One sub service of the user, with ids, rating and counts all read as strings from same-named
     * keys.
     */
    public static class Subservice {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("user_id")
        @Expose
        public String user_id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("service_id")
        @Expose
        public String service_id;
        @SerializedName("rating")
        @Expose
        public String rating;
        /**
         * rating_count and total_complete are strings, so they need parsing before any arithmetic.
         */
        @SerializedName("rating_count")
        @Expose
        public String rating_count;
        @SerializedName("total_complete")
        @Expose
        public String total_complete;
        @SerializedName("modified")
        @Expose
        public String modified;
        @SerializedName("created")
        @Expose
        public String created;

    }

    /**
     * Has only the six-argument constructor, so Java supplies no no-argument one; its parameter
     * order is name, lName, job, relative, address, tel.
     */
    public static class Friends {


        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("l_name")
        @Expose
        public String lName;


        @SerializedName("job")
        @Expose
        public String job;

        @SerializedName("relative")
        @Expose
        public String relative;


        @SerializedName("address")
        @Expose
        public String address;


        public Friends(String name, String lName, String job, String relative, String address, String tel) {
            this.name = name;
            this.lName = lName;
            this.job = job;
            this.relative = relative;
            this.address = address;
            this.tel = tel;
        }

        /**
         * Declared after the constructor but set by it like the other five fields.
         */
        @SerializedName("tel")
        @Expose
        public String tel;


    }


    /**
     * Wraps one image string for each element of the "images" list.
     */
    public static class ProfileTemplate{
        @SerializedName("image")
        @Expose
        public String template;
    }

    /**
     * A pinned message whose ids, title, text, type and flags all arrive as strings, including
     * isFeatured and readStatus from is_featured and read_status.
     */
    public static class PinMessage {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("sender_id")
        @Expose
        public String senderId;
        @SerializedName("request_id")
        @Expose
        public String requestId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("message")
        @Expose
        public String message;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("is_featured")
        @Expose
        public String isFeatured;
        @SerializedName("read_status")
        @Expose
        public String readStatus;
        @SerializedName("created")
        @Expose
        public String created;
    }

}
