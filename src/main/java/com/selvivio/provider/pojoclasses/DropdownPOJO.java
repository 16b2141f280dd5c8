/*
 * Gson model of a location tree: the city list holds cities, each city holds a District list, and
 * each district holds a Subdistrict list. Every level links to its parent by city_id or
 * district_id.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DropdownPOJO {
    @SerializedName("response")
    public String response;
    @SerializedName("mesg")
    public String mesg;
    @SerializedName("city")
    public List<City> city = null;

    public static class Subdistrict {
        @SerializedName("id")
        public String id;
        @SerializedName("district_id")
        public String district_id;
        @SerializedName("name")
        public String name;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
    }

    public static class City {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * Nested lists stay null when a level's key is missing, so each level must be checked
         * before iterating.
         */
        @SerializedName("District")
        public List<District> District = null;
    }

    public static class District {
        @SerializedName("id")
        public String id;
        @SerializedName("city_id")
        public String city_id;
        @SerializedName("name")
        public String name;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
        @SerializedName("Subdistrict")
        public List<Subdistrict> Subdistrict = null;
    }
}
