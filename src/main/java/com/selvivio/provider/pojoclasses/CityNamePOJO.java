/*
 * Response whose city name sits under data; both fields match JSON keys by their Java names under
 * Gson's default naming.
 */
package com.selvivio.provider.pojoclasses;

public class CityNamePOJO extends BasePOJO {

    public Data data;

    public class Data {

        public String city_name;
    }

}
