/*
 * Gson model for one booked question: its id, type, text, answer and cost, all kept as strings.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.SerializedName;

public class BookedQuesPOJO {

    @SerializedName("questionCOST")
    public String questionCOST;
    @SerializedName("questionANS")
    public String questionANS;
    @SerializedName("questionTEXT")
    public String questionTEXT;
    @SerializedName("questionTYPE")
    public String questionTYPE;
    @SerializedName("questionID")
    public String questionID;

}
