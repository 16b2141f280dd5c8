/*
 * Gson model for a city list in which each entry pairs one city with its districts. The keys
 * "City" and "Districts" are capitalised while the others are lower case, so those annotation
 * strings must keep that exact case.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityDistrictPOJO extends BasePOJO {

    /**
     * Stays null when the response has no "cities" key, so callers check it before iterating.
     */
    @SerializedName("cities")
    @Expose
    public List<CityItem> cities = null;


    public class District {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;

    }

    public class CityItem {

        @SerializedName("City")
        @Expose
        public City city;
        @SerializedName("Districts")
        @Expose
        public List<District> districts = null;
    }


    public class City {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name_fa")
        @Expose
        public String nameFa;

    }
}
