/*
 * Reads only a data key into a Data class with no fields, so its content is discarded.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

    }
}
