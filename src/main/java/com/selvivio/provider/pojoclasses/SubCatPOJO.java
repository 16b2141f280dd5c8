/*
 * Holds a list of subservices, each with tags, a logo and the service ids it is linked to.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCatPOJO extends BasePOJO
{

    @SerializedName("data")
    public List<Subservice> data;


    public class Tags {

        @SerializedName("name")
        public String name;

    }


    public static class ServiceId {

        @SerializedName("id")
        public String id;

        public ServiceId(String id) {
            this.id = id;
        }
    }


    public static class Subservice {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("tags")
        public List<Tags> tags;
        @SerializedName("logo")
        public String logo;

        @SerializedName("service_id")
        public List<ServiceId> serviceId = null;

        public String type="res";
        public double ratio;

        public Subservice() {

        }

        public Subservice(String type) {
            this.type = type;
        }
    }

}
