/*
 * Wraps the support tab's list of CustomBannerPOJO banners under data.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class SupportTabBannersPOJO extends BasePOJO {
    public ArrayList<CustomBannerPOJO> data;
}
