package com.solnevik.core.interfaces;

/**
 * Description:<br>
 * 退出回调接口
 *
 */
public interface ExitCallBack {

    /**
     * 退出游戏
     */
    void onExitGame();

    /**
     * 继续游戏
     */
    void onContinueGame();
}
