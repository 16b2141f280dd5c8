/*
 * Reads data as a plain list of Strings.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;

public class ReviewItemsPOJO extends BasePOJO {

    public ArrayList<String> data;
}
