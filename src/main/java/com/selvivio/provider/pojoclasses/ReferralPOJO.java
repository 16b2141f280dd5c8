/*
 * Describes a referral page reply. Data gathers a guide list and its title, referred users with
 * per-user table rows, a header, share and guide bottom sheets, and achievements, and both bottom
 * sheets share the Image type. No field carries @SerializedName, so every JSON key must match its
 * Java name.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;
import java.util.List;

public class ReferralPOJO extends BasePOJO {
    public Data data;

    public static class Guide {
        public String image;
        public String text;
    }

    public class Image {
        public String original;
        public String height;
        public String width;
        public String position;
    }

    public class GuideBottomSheet {
        public String id;
        public String title;
        public String content;
        public List<Image> images;
    }

    public class Achievement {
        public String title;
        public String text;
        public String image;
    }

    public class Header {
        public String title;
        public String description;
        public String color;
        public String pic;
    }

    public class User {
        public String id;
        public String full_name;
        public String phone;
        public ArrayList<TableItem> table_items;
        public String image;

        /**
         * An inner class of User, which is itself inside ReferralPOJO. Each row has a title, a
         * boolean status with its label, and an amount String.
         */
        public class TableItem {
            public String title;
            public boolean status;
            public String status_label;
            public String amount;
        }
    }

    public class ShareBottomSheet {
        public ArrayList<Image> images;
    }

    public class Data {
        /**
         * Starts as an empty string instead of null.
         */
        public String guide_list_title = "";
        public ArrayList<Guide> guide_list;
        public ArrayList<User> users;
        public Header header;
        public ShareBottomSheet share_bottom_sheet;
        public GuideBottomSheet guide_bottom_sheet;
        public ArrayList<Achievement> achievements;
    }
}
