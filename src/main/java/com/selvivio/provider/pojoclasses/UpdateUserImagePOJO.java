/*
 * Gson mapping for a response with top-level mesg, response and token strings, whose Data object
 * carries only an image string.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserImagePOJO {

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
        @SerializedName("image")
        public String image;
    }
}
