/*
 * List of message templates read from "data"; each template's text comes from the "body" key into
 * the field template.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesTemplatePOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public List<Templates> templates;


    public static class Templates {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("body")
        @Expose
        public String template;

    }

}
