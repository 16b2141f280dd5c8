/*
 * Six int values read by Gson from snake_case keys, each starting at 0 so an absent key leaves 0.
 * None carries @Expose, so a Gson instance set to exclude unexposed fields would skip all six.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.SerializedName;

public class EventsPOJO {

    @SerializedName("upload_profile_image")
    public int upload_profile_image = 0;

    @SerializedName("upload_about_me")
    public int upload_about_me = 0;

    @SerializedName("get_complete_profile_gift")
    public int get_complete_profile_gift = 0;


    @SerializedName("send_first_quote")
    public int send_first_quote = 0;


    @SerializedName("first_wallet_charge")
    public int first_wallet_charge = 0;


    @SerializedName("upload_documents")
    public int upload_documents = 0;


}
