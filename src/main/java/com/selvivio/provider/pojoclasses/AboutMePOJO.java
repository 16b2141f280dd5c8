/*
 * Gson model for an about-me response: the inherited base fields plus a data object of display
 * texts. These cover a title, top text, a sample subject and text, a middle subject, three item
 * texts and a business summary. The JSON snake_case keys map onto camelCase fields, and every
 * value is kept as a string.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutMePOJO extends BasePOJO {
    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("text_top")
        public String textTop;
        @Expose
        @SerializedName("sample_subject")
        public String sampleSubject;
        @Expose
        @SerializedName("sample_text")
        public String sampleText;
        @Expose
        @SerializedName("middle_subject")
        public String middleSubject;
        @Expose
        @SerializedName("item_text1")
        public String itemText1;
        @Expose
        @SerializedName("item_text2")
        public String itemText2;
        @Expose
        @SerializedName("item_text3")
        public String itemText3;
        @Expose
        @SerializedName("business_summary")
        public String businessSummary;
    }

}
