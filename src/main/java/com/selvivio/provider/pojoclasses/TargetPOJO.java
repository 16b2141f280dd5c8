/*
 * Describes a navigation target whose fields default to "" or false when a key is absent.
 */
package com.selvivio.provider.pojoclasses;

@SuppressWarnings("unused")
public class TargetPOJO {
    public String type = "";
    public String data = "";
    public String intent_params = "";
    public String memory_params = "";
    public boolean finish_current_page = false;
}
