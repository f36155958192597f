package com.solnevik.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.ui.base.BaseFragmentActivity;

/**
 * 退出游戏确认框：退出或继续游戏，结果交给 UnionSDK.exit 的回调
 */
public class ExitActivity extends BaseFragmentActivity {

    private View exitGameBtn;
    private View continueGameBtn;
    private ExitCallBack mExitCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UIManager.getLayout(this, "zk_activity_exit"));
        initVariable();
        initView();
        initListener();
    }

    @Override
    protected void initVariable() {
        // The static callback is read once, when the screen opens. A null callback is allowed and
        // just skips reporting.
        mExitCallBack = UnionSDK.sExitCallBack;
        exitGameBtn = findViewById(UIManager.getID(this, "dalan_btn_exit_game"));
        continueGameBtn = findViewById(UIManager.getID(this, "dalan_btn_continue_game"));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        exitGameBtn.setOnClickListener(this);
        continueGameBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == exitGameBtn.getId()) {
            LogUtil.d("ExitActivity exit game");
            // finish() comes first, so the screen is already closing even if the game's exit
            // handling throws.
            finish();
            if (mExitCallBack != null) {
                mExitCallBack.onExitGame();
            }
        } else if (id == continueGameBtn.getId()) {
            // Continue also closes the screen. The choice is reported only through onContinueGame.
            finish();
            if (mExitCallBack != null) {
                mExitCallBack.onContinueGame();
            }
        }
    }
}
