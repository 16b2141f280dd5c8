/*
 * Maps the profile page reply: a status string and a large Data block of identity, contact,
 * wallet, rating, level and review fields. Nested types cover resume images, sliders, certificate
 * and verification cards, an old-customer review prompt, the latest review, wallet charge settings
 * and certificate tags. Several Java names differ from their JSON keys, so look a field up by its
 * key rather than its name. Most numeric values, such as counts and percents, arrive as Strings.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProfilePagePOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    @Expose
    @SerializedName("status")
    public String status;

    public  class Data {

        @Expose
        @SerializedName("full_name")
        public String fullName;

        @Expose
        @SerializedName("icon")
        public String icon;

        @Expose
        @SerializedName("img_url")
        public String imgUrl;

        @Expose
        @SerializedName("image_profile")
        public String imageProfile;

        @Expose
        @SerializedName("resume_images")
        public List<ResumeImage> resumeImages = null;

        @Expose
        @SerializedName("sliders")
        public List<ProfSlider> sliders = null;

        public ArrayList<CertificateTag> certificates_list;

        @Expose
        @SerializedName("img_action")
        public String imgAction;

        @Expose
        @SerializedName("id_number")
        public String idNumber;

        /**
         * Counts like this arrive as Strings, so convert them before any arithmetic and expect
         * null when the key is absent.
         */
        @Expose
        @SerializedName("service_count")
        public String serviceCount;

        @Expose
        @SerializedName("birth_date")
        public String birthDate;

        /**
         * Bound to the wallet_amount key, while the separate wallet field below binds to the
         * wallet key.
         */
        @Expose
        @SerializedName("wallet_amount")
        public String walletNum;

        @Expose
        @SerializedName("company_name")
        public String companyName;

        @Expose
        @SerializedName("phone")
        public String phone;

        @Expose
        @SerializedName("tel")
        public String tel;

        @Expose
        @SerializedName("address")
        public String address;

        @Expose
        @SerializedName("website")
        public String website;

        @Expose
        @SerializedName("instagram")
        public String instagram;

        @Expose
        @SerializedName("telegram")
        public String telegram;

        @Expose
        @SerializedName("email")
        public String email;

        @Expose
        @SerializedName("wallet")
        public String wallet;

        /**
         * The notify_setting and send_ad_sms keys land in sNotif and sSms, both as Strings rather
         * than booleans.
         */
        @Expose
        @SerializedName("notify_setting")
        public String sNotif;

        @Expose
        @SerializedName("send_ad_sms")
        public String sSms;

        @Expose
        @SerializedName("certificate")
        public Certificate certificate;

        /**
         * judiciary reuses the VerifyAccount shape, so both cards carry the same status label,
         * text, title, button and status color fields.
         */
        @Expose
        @SerializedName("judiciary")
        public VerifyAccount judiciary;

        @Expose
        @SerializedName("verify_account")
        public VerifyAccount verifyAccount;

        @Expose
        @SerializedName("old_customer_review")
        public OldCustomerReview oldCustomerReview;

        /**
         * The field and its type share the name charge. The type resolves to the static charge
         * class declared further down in this file.
         */
        @Expose
        @SerializedName("charge")
        public charge charge;

        /**
         * The provider_image key feeds the primitive hasImage, so a missing key reads as false.
         */
        @Expose
        @SerializedName("provider_image")
        public boolean hasImage;

        public boolean has_clearance;
        public boolean top_pro;

        @Expose
        @SerializedName("top_pro_percent")
        public String top_pro_percent;

        /**
         * A boxed Boolean bound to has_review. Null means the key was missing, unlike the
         * primitive flags around it.
         */
        @Expose
        @SerializedName("has_review")
        public Boolean hasComment;

        @Expose
        @SerializedName("executive_guarantee")
        public String executiveGuarantee;

        @Expose
        @SerializedName("business_summary")
        public String businessSummary;

        @Expose
        @SerializedName("certificate_check_new")
        public String certificateCheck;

        /**
         * Initialised to an empty string, as are provider_gift_status and
         * first_wallet_charge_status below.
         */
        @Expose
        @SerializedName("review_count")
        public String review_count = "";

        @Expose
        @SerializedName("provider_satisfy_percent")
        public String providerSatisfyPercent;

        @Expose
        @SerializedName("provider_unsatisfy_percent")
        public String providerUnsatisfyPercent;

        @Expose
        @SerializedName("provider_rate")
        public String providerRate;

        @Expose
        @SerializedName("provider_review_count")
        public String providerReviewCount;

        @Expose
        @SerializedName("provider_gift_status")
        public String provider_gift_status = "";


        @Expose
        @SerializedName("profile_level_text")
        public String profile_level_text;

        @Expose
        @SerializedName("profile_level_number")
        public String profile_level_number;

        @Expose
        @SerializedName("profile_level_number_text")
        public String profile_level_number_text;

        @Expose
        @SerializedName("profile_level_left_text")
        public String profile_level_left_text;

        /**
         * The progress_percent_new key arrives as a nullable Integer, so unboxing it directly
         * throws NullPointerException when the key is absent.
         */
        @Expose
        @SerializedName("progress_percent_new")
        public Integer progressPercent;

        /**
         * A nullable Boolean, so null and false are distinct states.
         */
        @Expose
        @SerializedName("blue_check")
        public Boolean blueCheck;

        @Expose
        @SerializedName("review")
        public Review review;


        /**
         * The has_business_summary key lands in hasAboutMe, while businessSummary above holds the
         * business_summary text.
         */
        @Expose
        @SerializedName("has_business_summary")
        public boolean hasAboutMe;

        @Expose
        @SerializedName("pro_type")
        public String proType;

        /**
         * radius_area, location_data and start_working are read as raw Strings under their key
         * names.
         */
        @Expose
        @SerializedName("radius_area")
        public String radius_area;

        @Expose
        @SerializedName("location_data")
        public String location_data;

        @Expose
        @SerializedName("start_working")
        public String start_working;

        @Expose
        @SerializedName("color")
        public String color;

        @Expose
        @SerializedName("msg")
        public String msg;

        @Expose
        @SerializedName("adv_namad_1")
        public String adv_namad_1;

        @Expose
        @SerializedName("adv_namad_2")
        public String adv_namad_2;

        @Expose
        @SerializedName("adv_namad_3")
        public String adv_namad_3;

        @Expose
        @SerializedName("adv_namad_4")
        public String adv_namad_4;

        @Expose
        @SerializedName("share_msg_1")
        public String share_msg_1;

        @Expose
        @SerializedName("share_msg_2")
        public String share_msg_2;

        /**
         * The old_review_count key lands in oldCommentCount as a String.
         */
        @Expose
        @SerializedName("old_review_count")
        public String oldCommentCount;

        @Expose
        @SerializedName("bookings_count")
        public String bookings_count;

        /**
         * The pre_review_status key maps to getReview, which is a field despite its getter-like
         * name. pre_review_text maps to proReviewText.
         */
        @Expose
        @SerializedName("pre_review_status")
        public Boolean getReview;

        @Expose
        @SerializedName("pre_review_text")
        public String proReviewText;

        @Expose
        @SerializedName("created")
        public String created;

        /**
         * The old_review key feeds the primitive hasReview. It is separate from has_review, which
         * feeds hasComment.
         */
        @Expose
        @SerializedName("old_review")
        public boolean hasReview;

        @Expose
        @SerializedName("first_wallet_charge_status")
        public String first_wallet_charge_status = "";

        @Expose
        @SerializedName("first_wallet_charge_amount")
        public String first_wallet_charge_amount;

    }

    /**
     * Holds one resume image entry with its id and image string.
     */
    public  class ResumeImage {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("image")
        public String image;
    }

    /**
     * Holds a slider card with a title, text, a button label and an action String.
     */
    public  class ProfSlider {
        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("text_button")
        public String textButton;
        @Expose
        @SerializedName("action")
        public String action;
    }

    /**
     * Has the same five fields as VerifyAccount but is a separate type, so changes to one do not
     * carry over to the other.
     */
    public  class Certificate {
        @Expose
        @SerializedName("status_label")
        public String status_label;

        @Expose
        @SerializedName("text")
        public String text;

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("button")
        public String button;

        @Expose
        @SerializedName("status_color")
        public String status_color;
    }

    public  class VerifyAccount {
        @Expose
        @SerializedName("status_label")
        public String status_label;

        @Expose
        @SerializedName("text")
        public String text;

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("button")
        public String button;

        @Expose
        @SerializedName("status_color")
        public String status_color;

    }

    /**
     * A static nested class holding the button and text for the old-customer review prompt.
     */
    public static class OldCustomerReview {
        @Expose
        @SerializedName("button")
        public String button;
        @Expose
        @SerializedName("text")
        public String text;
    }

    /**
     * Holds the latest review: comment, customer name, created time and rate, all as Strings.
     */
    public class Review {
        @Expose
        @SerializedName("comment")
        public String comment;

        @Expose
        @SerializedName("customer_name")
        public String customerName;

        @Expose
        @SerializedName("created")
        public String created;

        @Expose
        @SerializedName("rate")
        public String rate;

    }

    public static class charge {
        /**
         * Typed as AccountDataPOJO.text_charge, not the text_charge class declared in this file.
         * The maximum wallet amount and its error text are Strings.
         */
        @Expose
        @SerializedName("text_charge")
        public AccountDataPOJO.text_charge text_charge;

        @Expose
        @SerializedName("wallet_max_amount")
        public String maxWalletAmount;
        @Expose
        @SerializedName("wallet_max_amount_error")
        public String maxWalletAmountError;
        @Expose
        @SerializedName("title_charge")
        public String title_charge;
    }

    /**
     * Holds an enable flag and a title, with enable kept as a String.
     */
    public static class text_charge {
        @Expose
        @SerializedName("enable")
        public String enable;
        @Expose
        @SerializedName("title")
        public String title;
    }

    public  class CertificateTag {
        public String title;
        public String background_color;
        public String text_color;
    }
}
