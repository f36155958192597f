package com.solnevik.anycore.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 秘钥登录界面的账号下拉列表
 */
public class AnyByApiNewUIAccountPop extends PopupWindow {

    public AnyByApiNewUIAccountPop(View contentView, Context context) {
        // The last argument makes the popup focusable, so it takes input while shown.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击外部关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
