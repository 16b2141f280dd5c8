/*
 * Common response fields inherited by the models; response defaults to an empty string.
 */
package com.selvivio.provider.pojoclasses;

public class BasePOJO {
	public String nekot;
	public String response = "";
	public String mesg;
	public TargetPOJO target;
}
