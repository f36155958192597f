// Stand-in for the aggregator host's user bean: the logged-in account as the plug-in reports it.
package com.dalan.union.dl_base.channelapi.bean;

public class DLUserInfo {

    public String uid;
    public String sessionID;
    public String name;
}
