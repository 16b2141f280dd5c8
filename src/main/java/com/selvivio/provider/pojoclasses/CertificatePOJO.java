/*
 * Gson model for a certificate screen response: header texts, box text, the certificate value and
 * a tick flag kept as a string.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CertificatePOJO extends BasePOJO {
    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {
        @Expose
        @SerializedName("header_text")
        public String header_text;
        @Expose
        @SerializedName("header_subject")
        public String headerSubject;
        /**
         * Field numbers run one ahead of the keys: header_text1 fills headerText2, header_text2
         * fills headerText3, and so on.
         */
        @Expose
        @SerializedName("header_text1")
        public String headerText2;
        @Expose
        @SerializedName("header_text2")
        public String headerText3;
        @Expose
        @SerializedName("header_text3")
        public String headerText4;
        @Expose
        @SerializedName("box_text")
        public String boxText;
        @Expose
        @SerializedName("certificate_1")
        public String certificate1;
        /**
         * Read from certificate_check_new; kept as a string, so callers compare its text.
         */
        @Expose
        @SerializedName("certificate_check_new")
        public String hasTick;
    }

}
