/*
 * Payment contract: pay takes order data as a JSONObject and reports through UnionCallBack, and
 * onActivityResult relays results returned to the given Activity.
 */
package com.solnevik.core.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Description:<br>
 * 独立支付接口
 *
 */
public interface IPay {
	
	void pay(Context ac, JSONObject payData, UnionCallBack payCallBack);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

}
