package com.selvivio.provider.pojoclasses;

import com.selvivio.provider.utils.Const;

public class RemoteMessagePOJO {
    public String receiverType = "";
    public String id = "";
    /**
     * Only title starts null; every other field starts empty, except notif_sound, which starts as
     * Const.FLAG_YES.
     */
    public String title;
    public String notif_sound = Const.FLAG_YES;
    public String message = "";
    public String type = "";
    public String request_id = "";
    public String mData = "";
    public String book_status = "";
    public String ticket_type = "";
    public String ticket_open_type = "";
    public String targetUri = "";
}
