/*
 * Holds one public, mutable list of strings, seenList, and no other state.
 */
package com.selvivio.provider.pojoclasses;

import java.util.List;

public class SeenNewJobsPOJO {

    public List<String> seenList;
}
