package com.selvivio.provider.pojoclasses;

/**
 * Banner content and styling with a TargetPOJO for the click; the image and every colour are kept
 * as strings.
 */
public class CustomBannerPOJO {

    public String imageUrl;
    public String description;
    public boolean cancelAble;

    public String buttonText;

    public String textColor;
    public String buttonColor;
    public String backgroundColor;
    public String buttonTextColor;

    public TargetPOJO clickTarget;

    public String id;
    public String title;

    /**
     * Starts as the empty string, not null, and showButtonArrow starts true, so each keeps that
     * value when the source never sets it.
     */
    public String bannerType="";

    public boolean shakeTitle;

    public boolean showButtonArrow=true;

}
