// Stand-in for the aggregator host's dispatcher callback: the plug-in reports each result to the host
// with a code (0 success, 4 failure, 22 logout, 25 exit) and an optional JSON body.
package com.dalan.union.dl_base.interfaces;

import org.json.JSONObject;

public interface IDispatcherCb {

    void onFinished(int code, JSONObject data);
}
