/*
 * Describes one fragment entry: its class name, fragment instance, title string resource and event
 * names, filled through chained setters that each return this.
 */
package com.selvivio.provider.pojoclasses;

import androidx.fragment.app.Fragment;

public class FragItemPOJO {

    public String className;
    public String eventOpenKey;
    public String eventCloseKey;
    private String eventName;
    public int titleResId;


    /**
     * Built from eventName set by setMetrix, for example "profile" gives "close_profile"; before
     * setMetrix is called, string concatenation yields "close_null".
     */
    public String getEventCloseName() {
        return "close_" + eventName;
    }

    public String getEventOpenName() {
        return "open_" + eventName;
    }

    public Fragment fragment;

    public FragItemPOJO setClassName(String className) {
        this.className = className;
        return this;
    }


    public FragItemPOJO setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }


    /**
     * Stores both keys as given; the open and close name getters use only eventName, not these
     * keys.
     */
    public FragItemPOJO setMetrix(String eventName, String eventOpenKey, String eventCloseKey) {
        this.eventName = eventName;
        this.eventOpenKey = eventOpenKey;
        this.eventCloseKey = eventCloseKey;
        return this;
    }


    public FragItemPOJO setTitleResId(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }


}
