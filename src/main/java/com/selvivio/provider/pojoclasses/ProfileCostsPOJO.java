/*
 * Gson model for a reply whose data holds only a wallet value as a string, alongside response,
 * message and the nekot token.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileCostsPOJO {

    @Expose
    @SerializedName("response")
    public String response;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("data")
    public Profile data;

    @Expose
    @SerializedName("nekot")
    public String token;

    public class Profile{

        @Expose
        @SerializedName("wallet")
        public String wallet;

    }

}
