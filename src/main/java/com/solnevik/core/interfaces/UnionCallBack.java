/*
 * Generic result callback: onSuccess receives typed data and returns a String, and onFailure
 * receives an error message.
 */
package com.solnevik.core.interfaces;

/**
 * Description:<br>
 * 游戏回调接口
 *
 */
public interface UnionCallBack<T> {

    String onSuccess(T data);

    void onFailure(String error);

}
