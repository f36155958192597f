// Stand-in for the aggregator host's JSON helper: builds the login answer the plug-in hands to the
// host's dispatcher callback.
package com.dalan.union.dl_common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMaker {

    public static JSONObject makeLoginResponse(String extra, String name, String sessionId, String channelId,
                                               boolean isCancel, String msg) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("extra", extra);
        json.put("name", name);
        json.put("session_id", sessionId);
        json.put("channel_id", channelId);
        json.put("is_cancel", isCancel);
        json.put("msg", msg);
        return json;
    }
}
