/*
 * Gson model pairing a token with a delivery status, read from the keys token and delivery_status.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryMessageData {

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("delivery_status")
    public String deliveryStatus;

}
