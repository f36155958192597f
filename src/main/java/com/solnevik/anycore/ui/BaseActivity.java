/*
 * Base for activities that hide the title bar, close the soft keyboard on an unhandled touch, and
 * pin resources to the default configuration; subclasses supply the three init hooks.
 */
package com.solnevik.anycore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public abstract class BaseActivity extends Activity {
    protected abstract void initVariable();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉Activity上面的标题
    }

    /**
     * Reached only for touches no child view consumed; with a focused view it hides the keyboard
     * and returns whether it was hidden, otherwise it falls back to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // mInputMethodManager为输入法对象
        boolean flag = false;
        if (this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            flag = mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } else {
            return super.onTouchEvent(motionEvent);
        }
        return flag;
    }

    // 始终使用默认配置，不跟随系统配置（如字体缩放）变化
    @Override
    public Resources getResources() {
        // Runs on every getResources call and updates the shared Resources in place, so lookups
        // made elsewhere also see the default configuration.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
