/*
 * Generic response holding data, status and first_quote_status as strings, the last read into
 * isFirestQuote.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralPOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public String data;

    @SerializedName("first_quote_status")
    @Expose
    public String isFirestQuote;

    @SerializedName("status")
    @Expose
    public String status;


}
