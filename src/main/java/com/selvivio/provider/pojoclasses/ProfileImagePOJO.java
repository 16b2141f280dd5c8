/*
 * Reads Data with a list of Image entries, the current image, a box subject with three box text
 * lines, and title, subject and sample-subject strings.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileImagePOJO extends BasePOJO {


    @Expose
    @SerializedName("data")
    public Data data;


    public  class Data {

        /**
         * Null when the reply omits images, so callers must check it before iterating.
         */
        @Expose
        @SerializedName("images")
        public List<Image> images = null;

        @Expose
        @SerializedName("image_current")
        public String imageCurrent;

        @Expose
        @SerializedName("box_subject")
        public String boxSubject;

        @Expose
        @SerializedName("box_text1")
        public String boxText1;

        @Expose
        @SerializedName("box_text2")
        public String boxText2;

        @Expose
        @SerializedName("box_text3")
        public String boxText3;

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("subject")
        public String subject;

        @Expose
        @SerializedName("sample_subject")
        public String sampleSubject;
    }

    /**
     * Wraps one image string for each object in the images array.
     */
    public class Image {

        @Expose
        @SerializedName("image")
        public String image;

    }
}
