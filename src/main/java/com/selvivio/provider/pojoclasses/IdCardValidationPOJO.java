/*
 * Response that adds to BasePOJO a single string read from the "location" key.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdCardValidationPOJO extends BasePOJO {


    @Expose
    @SerializedName("location")
    public String location;
}
