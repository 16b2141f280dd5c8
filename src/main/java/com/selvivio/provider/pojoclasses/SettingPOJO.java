/*
 * Gson mapping for a settings response: top-level mesg, response and token strings, plus a nested
 * Data object that holds a status and three setting values, all as strings. A key missing from the
 * JSON leaves its field null.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingPOJO {

    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("data")
    public Data data;

    @Expose
    @SerializedName("nekot")
    public String token;
    @Expose
    @SerializedName("response")
    public String response;


    public static class Data {
        @Expose
        @SerializedName("status")
        public String status;

        @Expose
        @SerializedName("email_setting")
        public String email_setting;

        @Expose
        @SerializedName("notify_setting")
        public String notify_setting;

        @Expose
        @SerializedName("message_setting")
        public String message_setting;
    }
}
