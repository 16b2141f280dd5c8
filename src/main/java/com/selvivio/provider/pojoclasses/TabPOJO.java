/*
 * Holds one tab value; setTab returns this so creation and assignment chain.
 */
package com.selvivio.provider.pojoclasses;

public class TabPOJO {
    public String tab;

    public TabPOJO setTab(String tab) {
        this.tab = tab;
        return this;
    }
}
