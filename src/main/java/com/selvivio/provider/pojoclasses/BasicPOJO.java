/*
 * Gson model for a flat server reply: status, response, message, a data string and a first-quote
 * status, each read from the JSON key named on it.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicPOJO {
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("response")
    public String response;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("nekot")
    public String token;
    @Expose
    @SerializedName("data")
    public String data;
    @Expose
    @SerializedName("first_quote_status")
    public String isFirestQuote;
}
