/*
 * Reads message templates from the data key, plus a Price block of min, max and average-range
 * Strings and a price label bound by its Java name.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteInfoPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public  List<MessagesTemplatePOJO.Templates> templates;


    public Price prices;
    public String price_label;

    public class Price {
        public String min;
        public String max;
        public String avg_from;
        public String avg_to;
    }

}
