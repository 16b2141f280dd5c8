/*
 * Response with an Info block of a title, subject and three texts, a list of images each with an
 * id and an image string, and an int limit.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreJobImagesPOJO extends BasePOJO {


    @SerializedName("info")
    @Expose
    public Info info;


    @SerializedName("data")
    @Expose
    public List<Image> data;

    /**
     * Stays 0 when the response has no "limit" key.
     */
    @SerializedName("limit")
    @Expose
    public int limit;


    public class Info {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("subject")
        @Expose
        public String subject;
        @SerializedName("text1")
        @Expose
        public String text1;
        @SerializedName("text2")
        @Expose
        public String text2;
        /**
         * text1 to text3 are separate fields, not a list, so a fourth text would need a new field
         * and key.
         */
        @SerializedName("text3")
        @Expose
        public String text3;

    }


    public class Image {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("image")
        @Expose
        public String image;

    }
}
