/*
 * Gson model of a provider's job profile under "data": names, verification flags, years, contact
 * and company details.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobDetailPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;


    /**
     * Several snake_case keys map to camelCase fields, for example f_name to fName and blue_check
     * to hasBlueCheck.
     */
    public class Data {

        @Expose
        @SerializedName("f_name")
        public String fName;
        @Expose
        @SerializedName("l_name")
        public String lName;
        @Expose
        @SerializedName("full_name")
        public String fullName;
        /**
         * Gson's boolean reader accepts JSON true/false or the strings "true"/"false", but not a
         * number.
         */
        @Expose
        @SerializedName("blue_check")
        public boolean hasBlueCheck;
        @Expose
        @SerializedName("certificate_check")
        public boolean hasCertificate;
        @Expose
        @SerializedName("id_number")
        public String idNumber;
        /**
         * Kept as a string; Gson stores a numeric JSON value as its text.
         */
        @Expose
        @SerializedName("executive_guarantee")
        public String executiveGuarantee;
        /**
         * Each year arrives as an object with a "year" string, not as a bare value.
         */
        @Expose
        @SerializedName("years")
        public List<Years> years;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("dob")
        public String dob;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("company_name")
        public String companyName;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("pro_type")
        public String proType;
        /**
         * Has no Gson annotations, unlike the fields around it, and declares the literal "1399" as
         * its initial value.
         */
        public String birthDate = "1399";
        @Expose
        @SerializedName("start_working")
        public String start_working;

        public class Years {

            @SerializedName("year")
            @Expose
            public String year;

        }

    }


}
