/*
 * Pairs a title with a selection flag that starts false.
 */
package com.selvivio.provider.pojoclasses;

public class ReviewItemPOJO {

    public String title;
    public boolean isSelected = false;

    public ReviewItemPOJO(String title){
        this.title = title;
    }
}
