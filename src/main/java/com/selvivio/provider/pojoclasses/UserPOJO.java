/*
 * Gson mapping for a user response. Top-level mesg, response, contact and edit_amount_count
 * strings wrap a Data object with the account and profile fields. Data nests a list of
 * ProfileTemplate entries, a list of Subservice records and one PinMessage; Friends is a separate
 * type with an all-arguments constructor. Almost every value is declared String, so even a JSON
 * number in wallet or rating is read as text and callers must parse it. Fields are public and
 * mutable, and a key missing from the JSON leaves its field null, or false for the one boolean.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPOJO {
    /**
     * Stays null when the response has no data key, so callers must check it before reading any
     * profile field.
     */
    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("edit_amount_count")
    public String edit_amount_count;
    @Expose
    @SerializedName("contact")
    public String contact;
    @Expose
    @SerializedName("response")
    public String response;

    /**
     * One element of the images array in Data; the key image is read into a field named template.
     */
    public static class ProfileTemplate
    {

        @Expose
        @SerializedName("image")
        public String template;
    }

    /**
     * Declaring this constructor removes the implicit no-argument one, so code that creates an
     * instance must pass all six values, any of which may be null.
     */
    public static class Friends
    {

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("l_name")
        public String lName;

        @Expose
        @SerializedName("job")
        public String job;

        @Expose
        @SerializedName("relative")
        public String relative;

        @Expose
        @SerializedName("address")
        public String address;

        @Expose
        @SerializedName("tel")
        public String tel;

        public Friends(String name, String lName, String job, String relative, String address,String tel){
            this.name = name;
            this.lName = lName;
            this.job = job;
            this.relative = relative;
            this.address = address;
            this.tel = tel;
        }
    }

    /**
     * One entry of the Subservice list in Data; total_complete, rating_count and rating are kept
     * as strings, so numeric comparisons need parsing first.
     */
    public static class Subservice
    {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("user_id")
        public String user_id;
        @Expose
        @SerializedName("service_id")
        public String service_id;
        @Expose
        @SerializedName("total_complete")
        public String total_complete;
        @Expose
        @SerializedName("rating_count")
        public String rating_count;
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("modified")
        public String modified;
        @Expose
        @SerializedName("name")
        public String name;

    }

    /**
     * A single object nested in Data under pin_message. Java names are camelCase while the keys
     * are snake_case, so a field can be renamed without changing what JSON it reads, as long as
     * its SerializedName stays.
     */
    public static class PinMessage
    {

        @Expose
        @SerializedName("read_status")
        public String readStatus;
        @Expose
        @SerializedName("is_featured")
        public String isFeatured;
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("user_id")
        public String userId;
        @Expose
        @SerializedName("sender_id")
        public String senderId;
        @Expose
        @SerializedName("request_id")
        public String requestId;
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("message")
        public String message;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("created")
        public String created;
    }

    /**
     * Every field is public and can be written directly; only is_online and wallet also have
     * setters.
     */
    public static class Data {

        @Expose
        @SerializedName("image")
        public String image;

        @Expose
        @SerializedName("wallet")
        public String wallet;

        @Expose
        @SerializedName("min_wallet")
        public String min_wallet;

        @Expose
        @SerializedName("notificaton")
        public String notificaton;

        @Expose
        @SerializedName("booking_number")
        public String booking_number;

        @Expose
        @SerializedName("status")
        public String status;

        @Expose
        @SerializedName("modified")
        public String modified;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("forgot_key")
        public String forgot_key;
        @Expose
        @SerializedName("activationKey")
        public String activationKey;
        @Expose
        @SerializedName("deviceToken")
        public String deviceToken;
        @Expose
        @SerializedName("deviceType")
        public String deviceType;

        @Expose
        @SerializedName("userType")
        public String userType;

        @Expose
        @SerializedName("social_id")
        public String social_id;
        /**
         * Parsed from the JSON images array, with each element becoming a ProfileTemplate.
         */
        @Expose
        @SerializedName("images")
        public List<ProfileTemplate> profileTemplates;
        @Expose
        @SerializedName("bookings_id")
        public String bookings_id;
        /**
         * A plain string under the key subservices, separate from the Subservice list below, which
         * uses a capitalised key; JSON keys are case-sensitive, so the two never share data.
         */
        @Expose
        @SerializedName("subservices")
        public String subservices;
        @Expose
        @SerializedName("request_id")
        public String request_id;
        @Expose
        @SerializedName("username")
        public String username;
        @Expose
        @SerializedName("full_name")
        public String full_name;
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("phone")
        public String phone;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("password")
        public String password;
        @Expose
        @SerializedName("dob")
        public String dob;
        @Expose
        @SerializedName("gender")
        public String gender;
        @Expose
        @SerializedName("cantact")
        public String cantact;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("country_code")
        public String country_code;
        @Expose
        @SerializedName("city_id")
        public String city_id;
        @Expose
        @SerializedName("customer_id")
        public String customer_id;
        @Expose
        @SerializedName("customer_name")
        public String customer_name;
        /**
         * This field has the same name as the nested Subservice class; inside Data, a bare
         * Subservice in an expression such as Subservice.size() means this field, not the class.
         */
        @Expose
        @SerializedName("Subservice")
        public List<Subservice> Subservice;
        @Expose
        @SerializedName("profile_percent")
        public String profile_percent;


        @Expose
        @SerializedName("referal_link_pro")
        public String referal_link_pro;

        /**
         * Read from the key blue_check into a primitive boolean, so a missing key or a JSON null
         * leaves it false instead of null.
         */
        @Expose
        @SerializedName("blue_check")
        public boolean blue_tick;


        @Expose
        @SerializedName("pin_message")
        public PinMessage pinMessage;

        @Expose
        @SerializedName("msg_pro")
        public String msg_pro;

        @Expose
        @SerializedName("count_pro_self_reviews")
        public String count_pro_self_reviews;

        @Expose
        @SerializedName("share_msg_pro_1")
        public String share_msg_pro_1;

        @Expose
        @SerializedName("share_msg_pro_2")
        public String share_msg_pro_2;

        @Expose
        @SerializedName("app_version_pro")
        public String app_version_pro;

        @Expose
        @SerializedName("whats_new_pro")
        public String whats_new_pro;

        @Expose
        @SerializedName("state")
        public String state;

        @Expose
        @SerializedName("zipcode")
        public String zipcode;


        @Expose
        @SerializedName("charge_amt")
        public String charge_amt;

        @Expose
        @SerializedName("pro_type")
        public String pro_type;

        /**
         * Read from the key pro_sub_select_limit and held as a string, so comparing it with a
         * selection count needs Integer.parseInt or similar first, which throws on non-numeric
         * text.
         */
        @Expose
        @SerializedName("pro_sub_select_limit")
        public String subServiceLimit;

        @Expose
        @SerializedName("referal_link")
        public String referal_link;

        @Expose
        @SerializedName("share_msg_1")
        public String share_msg_1;

        @Expose
        @SerializedName("share_msg_2")
        public String share_msg_2;

        /**
         * From here on several Java names differ from their JSON keys: education fills grade,
         * father_name fills dadName, id_number fills certificateId, birth_place fills issuePlace,
         * military_status fills isSoldier and second_phone fills companyNumber. Search by key
         * through these annotations.
         */
        @Expose
        @SerializedName("education")
        public String grade;

        @Expose
        @SerializedName("other_services")
        public String otherService;

        @Expose
        @SerializedName("business_summary")
        public String business_summary;

        @Expose
        @SerializedName("father_name")
        public String dadName;

        @Expose
        @SerializedName("id_number")
        public String certificateId;

        @Expose
        @SerializedName("nationality")
        public String nationality;

        @Expose
        @SerializedName("birth_place")
        public String issuePlace;

        @Expose
        @SerializedName("military_status")
        public String isSoldier;

        @Expose
        @SerializedName("second_phone")
        public String companyNumber;

        @Expose
        @SerializedName("bank_acc_no")
        public String bank_acc_no;

        @Expose
        @SerializedName("bank_acc_no_owner")
        public String bank_acc_no_owner;

        @Expose
        @SerializedName("email_setting")
        public String email_setting;

        @Expose
        @SerializedName("notify_setting")
        public String notify_setting;

        @Expose
        @SerializedName("message_setting")
        public String message_setting;

        @Expose
        @SerializedName("city")
        public String city;

        @Expose
        @SerializedName("district")
        public String district;

        @Expose
        @SerializedName("maritial_status")
        public String maritial_status;

        @Expose
        @SerializedName("id_card_no")
        public String id_card_no;

        /**
         * Nine numbered slots, id_proff1 through id_proff9; each is an independent string that
         * stays null when its key is missing.
         */
        @Expose
        @SerializedName("id_proff1")
        public String id_proff1;

        @Expose
        @SerializedName("id_proff2")
        public String id_proff2;

        @Expose
        @SerializedName("id_proff3")
        public String id_proff3;

        @Expose
        @SerializedName("id_proff4")
        public String id_proff4;

        @Expose
        @SerializedName("id_proff5")
        public String id_proff5;

        @Expose
        @SerializedName("id_proff6")
        public String id_proff6;

        @Expose
        @SerializedName("id_proff7")
        public String id_proff7;

        @Expose
        @SerializedName("id_proff8")
        public String id_proff8;

        @Expose
        @SerializedName("id_proff9")
        public String id_proff9;

        /**
         * These keys are separate from full_name and username, so the parsed object can hold a
         * full name and split names that disagree; nothing here keeps them in step.
         */
        @Expose
        @SerializedName("f_name")
        public String f_name;

        @Expose
        @SerializedName("l_name")
        public String l_name;

        @Expose
        @SerializedName("landline")
        public String landline;

        @Expose
        @SerializedName("m_number")
        public String m_number;


        /**
         * Held as one string, so Gson builds no Friends objects from it.
         */
        @Expose
        @SerializedName("friends")
        public String friends;


        @Expose
        @SerializedName("msg")
        public String msg;


        @Expose
        @SerializedName("is_online")
        public String is_online;

        @Expose
        @SerializedName("preCustReviewText")
        public String preCustReviewText;

        /**
         * Replaces the parsed value in this instance only; nothing here sends it back to the
         * server.
         */
        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        /**
         * Stores the given text with no format check, so any string, including null, is accepted.
         */
        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        /**
         * Declared after the setters but parsed like every other field, because Gson matches
         * fields by key, not by declaration order.
         */
        @Expose
        @SerializedName("service_name")
        public String service_name;

        @Expose
        @SerializedName("main_district")
        public String main_district;


        /**
         * The user's own rating string, separate from the rating key inside each Subservice.
         */
        @Expose
        @SerializedName("rating")
        public String rating;
    }
}
