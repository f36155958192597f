/*
 * Holds one channel's settings as public, mutable fields with no validation; SingleSDK.initCfg
 * fills only the app ID, key, name and landscape flag, leaving the rest null or false.
 */
package com.solnevik.anycore;

import com.google.gson.Gson;

public class ChannelConfig {

    public String channelName;
    public String channelID;
    public String channelGameID;
    public String productName;
    public String channelSDKVersion;

    public boolean showExit;
    public boolean landscape;
    public String appName;
    public String appID;
    public String appKey;

    public String TT_NAME;
    public String TT_CHANNEL;
    public String TT_AID;

    public String cpID;
    public String rate;
    public String MerchantId;
    public String publicKey;

    public String code;

    @Override
    public String toString() {
        // Serializes every field through Gson, which leaves out null fields by default, so the
        // text is valid JSON for logging.
        return new Gson().toJson(this);
    }
}
