/*
 * Process-wide singleton that detects repeated remote messages. It compares each message by id or
 * request_id with up to 50 recent messages, which are kept in preferences as JSON. The constructor
 * loads the stored list once. seeItBefore checks a message, records it only if it is new, and
 * writes the whole list back each time.
 */
package com.selvivio.provider.notification.builder;

import android.content.Context;

import app.dialog.AppUtils;
import app.dialog.PrefsStore;

import com.selvivio.provider.pojoclasses.RemoteMessagePOJO;
import com.selvivio.provider.utils.Const;

import java.util.ArrayList;

public class DuplicationFilter {

    private static DuplicationFilter duplicationFilterInstance;

    private PrefsStore tinyDB;
    private JsonHandler jsonHandler;

    private ArrayList<RemoteMessagePOJO> remoteMessagesCache;

    /**
     * Each add trims at most one item. For example, with 50 stored, adding a 51st removes the
     * oldest at index 0.
     */
    private int MAX_LIST_ITEM = 50;

    private DuplicationFilter(Context context) {
        this.tinyDB = new PrefsStore(context);
        this.jsonHandler = new JsonHandler();
        this.remoteMessagesCache = getCacheList();
    }

    /**
     * Saving the full list after every new message keeps the stored cache the same as memory, so
     * it survives a process restart.
     */
    private void cutListAndSave(RemoteMessagePOJO message) {

        remoteMessagesCache.add(message);

        if (remoteMessagesCache.size() > MAX_LIST_ITEM)
            remoteMessagesCache.remove(0);

        String notificationCacheList = jsonHandler.convertItemsToJsonString(remoteMessagesCache);

        tinyDB.putString2(Const.PREF_LOCAL_NOTIF_CACHE, notificationCacheList);
    }

    /**
     * The field is still null when the constructor calls this, so this is where the stored list
     * gets read. A missing or empty preference gives an empty list.
     */
    private ArrayList<RemoteMessagePOJO> getCacheList() {

        if (remoteMessagesCache == null)
            remoteMessagesCache = jsonHandler
                    .convertJsonStringToItems(tinyDB.getString(Const.PREF_LOCAL_NOTIF_CACHE));

        return remoteMessagesCache;
    }

    /**
     * Only the first caller's context is used to build the store, and later contexts are ignored.
     */
    public static DuplicationFilter getInstance(Context context) {

        if (duplicationFilterInstance == null)
            duplicationFilterInstance = new DuplicationFilter(context);
        return duplicationFilterInstance;
    }

    /**
     * Null or empty ids never match, so two messages that both lack an id are not counted as
     * duplicates.
     */
    private boolean idIsMatch(String id1, String id2) {
        if (id1 != null && id2 != null && !id1.equals("") && !id2.equals(""))
            return id1.equals(id2);
        return false;
    }

    private boolean isExistInCacheList(RemoteMessagePOJO message) {

        RemoteMessagePOJO cachedItem;

        for (int i = 0; i < remoteMessagesCache.size(); i++) {

            cachedItem = remoteMessagesCache.get(i);

            // A match on either id or request_id is enough to treat a message as already seen.
            if (idIsMatch(cachedItem.id, message.id)) {
                return true;
            } else if (idIsMatch(cachedItem.request_id, message.request_id)) {
                return true;
            }
        }
        return false;
    }

    public boolean seeItBefore(RemoteMessagePOJO remoteMessage) {

        // Messages with no usable identifier are always treated as new, and they are not stored.
        if (AppUtils.isNullOrEmpty(remoteMessage.id) && AppUtils.isNullOrEmpty(remoteMessage.request_id))
            return false;

        // A request_id shorter than 3 characters is too weak to use on its own. For example,
        // request_id "12" with no id returns false and is not cached.
        if (remoteMessage.request_id != null && remoteMessage.request_id.length() < 3
                && AppUtils.isNullOrEmpty(remoteMessage.id))
            return false;

        boolean isSeenBefore = isExistInCacheList(remoteMessage);

        // Only unseen messages are added, so a repeated delivery does not push older entries out
        // of the list.
        if (!isSeenBefore)
            cutListAndSave(remoteMessage);

        return isSeenBefore;
    }
}
