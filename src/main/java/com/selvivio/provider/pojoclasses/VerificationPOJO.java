/*
 * Parses verification status: level, mobile, id number, birthdate, two banners, a guide bottom
 * sheet and a modal. Each modal item carries a description and a button that points to a
 * TargetPOJO. Keys must match the Java names, since nothing here uses @SerializedName.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;

public class VerificationPOJO extends BasePOJO {
    public Data data;

    public class GuideBottomSheet {
        public String title;
        public String description;
    }

    public class Modal {
        public String image;
        public String title;
        public ArrayList<Item> items;
    }

    public class Item {
        public String description;
        public AButton button;
    }

    public class AButton {
        public String title;
        public TargetPOJO target;
    }

    public class Data {
        /**
         * These strings start empty, while birthdate and the object fields stay null when absent.
         */
        public String verified_level = "";
        public String mobile = "";
        public String id_number = "";
        public String birthdate;
        public CustomBannerPOJO bottomBanner;
        public String shahkar_status_title = "";
        public CustomBannerPOJO banner;
        public Modal modal;
        public GuideBottomSheet guideModal;
    }
}
