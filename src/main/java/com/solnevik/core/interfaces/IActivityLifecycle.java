/*
 * Lifecycle hooks that receive the Activity for each Android callback, plus onActivityResult,
 * which carries only the request code, result code and Intent, without the Activity.
 */
package com.solnevik.core.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Description:<br>
 * activiy生命周期的接口
 *
 */
public interface IActivityLifecycle {

	void onCreate(Activity activity, Bundle savedInstanceState);
	
	void onPause(Activity activity);
	
	void onResume(Activity activity);
	
	void onStart(Activity activity);
	
	void onStop(Activity activity);
	
	void onRestart(Activity activity);
	
	void onDestroy(Activity activity);
	
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
