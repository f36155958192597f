package com.solnevik.anycore.interfaces;

/**
 * 回调接口
 */
public interface AnyCallBack<T> {

    /**
     * Its argument must match the type the request's parser produces.
     */
    void onSuccess(T data);

    /**
     * msg may be empty when the server gives no message.
     */
    void onFailure(String msg);
}
