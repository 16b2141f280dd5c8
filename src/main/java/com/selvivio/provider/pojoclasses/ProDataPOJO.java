/*
 * Holds a server reply with a status string and a Data block of profile-completion flags, level
 * and button texts, banner styling and an optional top-pro popup. Data links the nested types:
 * banner reuses TargetPOJO, coming_jobs_banner reuses CustomBannerPOJO, and top_pro_popup is a
 * TopProPopUp that carries TopProItem entries, an ActionButton and a TextActionButton. Most fields
 * bind to JSON keys through @SerializedName, and the rest match by their Java names.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProDataPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;


    @Expose
    @SerializedName("status")
    public String status;



    public  class Data {
        /**
         * Boxed Booleans, so each of these flags is null when its key is absent, which is a
         * separate state from an explicit false.
         */
        @Expose
        @SerializedName("job_info")
        public Boolean jobInfo;

        @Expose
        @SerializedName("business_summary")
        public Boolean businessSummary;

        @Expose
        @SerializedName("provider_image")
        public Boolean providerImage;

        @Expose
        @SerializedName("review")
        public Boolean review;

        @Expose
        @SerializedName("resume_image")
        public Boolean resumeImage;

        @Expose
        @SerializedName("level_number")
        public String levelNumber;

        @Expose
        @SerializedName("text_level")
        public String textLevel;

        @Expose
        @SerializedName("button_text")
        public String button_text;

        @Expose
        @SerializedName("button_color")
        public String button_color;

        @Expose
        @SerializedName("button_text_color")
        public String button_text_color;

        @Expose
        @SerializedName("banner_type")
        public String banner_type;

        public String image_banner;

        @Expose
        @SerializedName("banner_color")
        public String banner_color;

        @Expose
        @SerializedName("text_banner")
        public String text_banner;

        @Expose
        @SerializedName("title_banner")
        public String title_banner;

        public TargetPOJO banner;

        public CustomBannerPOJO coming_jobs_banner;

        public TopProPopUp top_pro_popup;
    }

    public  class TopProItem  {
        public String  image;
        public String  text;
    }

    public static class ActionButton  {
        public String  text;
        public TargetPOJO  target;
        /**
         * Starts true and stays true when the key is missing, since Gson builds this static class
         * through its implicit no-argument constructor.
         */
        public boolean  permissionToHideDialog = true;
    }

    public static class TextActionButton  {
        public String  text;
        public TargetPOJO  target;
    }

    public static class TopProPopUp  {
        public String  created;
        public String  title;
        public String  description;

        public ArrayList<TopProItem> items;
        public ActionButton action_button;
        public TextActionButton text_action_button;
        /**
         * Follows the same default-true rule as permissionToHideDialog.
         */
        public boolean cancel_able = true;
    }

}
