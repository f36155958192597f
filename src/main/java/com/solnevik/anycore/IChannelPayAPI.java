package com.solnevik.anycore;

import android.app.Activity;
import android.content.Intent;

import com.solnevik.anycore.interfaces.AnyCallBack;

/**
 * Payment side of a channel. SingleSDK implements it on the same object as IChannelUserAPI.
 */
public interface IChannelPayAPI {

    /**
     * 初始化渠道配置
     */
    void initCfg();

    /**
     * 初始化操作
     */
    void init(Activity activity, AnyCallBack anyCallBack);

    /**
     * 支付操作
     *
     * @param activity
     * @param productName 商品名称
     * @param orderId     集成方订单号
     * @param productDesc 商品描述
     * @param price       商品价格
     * @param count       商品数量
     * @param billNumber  SDK订单号
     * @param roleId      用户角色ID
     * @param roleName    用户角色名称
     * @param serverId    游戏服务器ID
     * @param serverName  游戏服务器名称
     */
    void pay(Activity activity, String productName, String productCode,
             String orderId, String productDesc, String price, int count,
             String billNumber, String roleId, String roleName,
             String serverId, String serverName, Object orderCfg, String remark, AnyCallBack payCallBack);

    /**
     * 给游戏回调接口
     */
    void onApplicationEvent(int event, Object... args);

    /**
     * 退出渠道操作
     */
    void exit(Activity activity, AnyCallBack exitCallBack);

    /**
     * Forwarded by AnyApi.onActivityResult only when the pay API is a different object from the
     * user API.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
