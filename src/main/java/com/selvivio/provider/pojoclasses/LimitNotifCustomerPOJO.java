/*
 * Response that adds to BasePOJO one string field, text, matched by its name.
 */
package com.selvivio.provider.pojoclasses;

public class LimitNotifCustomerPOJO extends BasePOJO {

    public String text;

}
