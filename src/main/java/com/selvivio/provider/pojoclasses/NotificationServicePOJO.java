/*
 * Holds a status, a list of RemoteMessagePOJO and an interval; the boxed types leave each value
 * null, not false or 0, when absent.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;

public class NotificationServicePOJO {

    public Boolean status;
    public ArrayList<RemoteMessagePOJO> data;
    public Long interval;
}
