package com.solnevik.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solnevik.core.res.UIManager;
import com.solnevik.ui.base.BaseFragmentActivity;

/**
 * 用户协议
 */
public class ProtocolActivity extends BaseFragmentActivity {

    private View closeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UIManager.getLayout(this, "zk_llyt_protocol"));
        initVariable();
        initView();
        initListener();
    }

    @Override
    protected void initVariable() {
        // The close button is the only view wired here.
        closeBtn = findViewById(UIManager.getID(this, "dalan_close"));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick hides the keyboard. Only the close button finishes the screen.
        super.onClick(v);
        if (v.getId() == closeBtn.getId()) {
            finish();
        }
    }
}
