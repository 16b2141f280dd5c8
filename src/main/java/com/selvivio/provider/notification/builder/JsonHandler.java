/*
 * Turns a list of remote messages into a JSON string and back with Gson. Null or empty input gives
 * a new empty list instead of null, and a TypeToken keeps the element type when parsing.
 */
package com.selvivio.provider.notification.builder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivio.provider.pojoclasses.RemoteMessagePOJO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonHandler {

    public String convertItemsToJsonString(ArrayList<RemoteMessagePOJO> jsonFarayand) {
        return new Gson().toJson(jsonFarayand);
    }

    public ArrayList<RemoteMessagePOJO> convertJsonStringToItems(String json) {
        if (json == null || json.length() == 0)
            return new ArrayList<>();
        Type type = new TypeToken<List<RemoteMessagePOJO>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }
}
