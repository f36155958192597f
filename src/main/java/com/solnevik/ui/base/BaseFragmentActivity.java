package com.solnevik.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.solnevik.core.utils.UiUtil;

/**
 * 界面基类：子类实现三个初始化步骤，点击时收起软键盘
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    protected abstract void initVariable();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, which subclasses call right after super.onCreate
        // returns. Requesting a window feature later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉Activity上面的标题
    }

    @Override
    public void onClick(View v) {
        // Subclasses call super.onClick first, so every click hides the keyboard.
        UiUtil.onClick(this, v);
    }
}
