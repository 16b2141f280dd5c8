/*
 * Reads Data with a wallet, a name, an image, a blue_check flag and cluster_show_web_view, all
 * bound by their Java names.
 */
package com.selvivio.provider.pojoclasses;

public class ProviderInfoPOJO extends BasePOJO {

    public Data data;
    public class Data {

        public String wallet;
        public String full_name;
        public String provider_image;
        public boolean blue_check;
        public String cluster_show_web_view;
    }
}
