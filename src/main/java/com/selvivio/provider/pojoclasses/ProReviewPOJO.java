/*
 * Carries one Data block with a reviewed profile's image, name, float rating, review count, and
 * pre-review text and link.
 */
package com.selvivio.provider.pojoclasses;

public class ProReviewPOJO extends BasePOJO {

    public Data data;

    public  class Data {
        public String image;
        public String full_name;
        public float rating;
        public int reviews_count ;
        public String preCustReviewText;
        public String preCustReviewLink;
    }

}
