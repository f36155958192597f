// Stand-in for the aggregator host's channel base: SingleSDK is what a channel plug-in such as
// com.cysarel.solnevik.SolneVikChannelAPI extends. The host's own channel logic is not rebuilt, so the
// calls are empty except that login keeps the account listener.
package com.dalan.union.dl_base.channelapi;

import android.app.Activity;
import android.content.Intent;

import com.dalan.union.dl_base.channelapi.bean.DLUserInfo;
import com.dalan.union.dl_base.interfaces.IAccountActionListener;
import com.dalan.union.dl_base.interfaces.IDispatcherCb;

import org.json.JSONObject;

public class SingleSDKChannelAPI {

    public abstract static class SingleSDK {

        public DLUserInfo dLUserInfo;
        public IAccountActionListener accountActionListener;
        public String mChannelId;

        public void init(Activity context, boolean isDebug, IDispatcherCb cb) {
        }

        public void login(Activity context, IDispatcherCb cb, IAccountActionListener accountActionListener) {
            this.accountActionListener = accountActionListener;
        }

        public boolean onLoginRsp(String loginJson) {
            return false;
        }

        public void uploadUserData(Activity context, JSONObject obj) {
        }

        public void openUserCenter(Activity context, IDispatcherCb callback) {
        }

        public void logout(Activity context, IDispatcherCb cb) {
        }

        public void buy(Activity context, String orderId, String roleId, String roleName, String roleLevel,
                        String serverId, String serverName, String productName, String productID, String payInfo,
                        int productCount, int realPayMoney, String notifyUrl, String extra_info, IDispatcherCb cb) {
        }

        public void exit(Activity context, IDispatcherCb cb) {
        }

        public void onWindowFocusChanged(Activity context, boolean hasFocus, IDispatcherCb cb) {
        }

        public void onCreate(Activity context) {
        }

        public void onStart(Activity context) {
        }

        public void onRestart(Activity context) {
        }

        public void onResume(Activity context, IDispatcherCb cb) {
        }

        public void onPause(Activity context) {
        }

        public void onStop(Activity context) {
        }

        public void onDestroy(Activity context) {
        }

        public void onNewIntent(Activity context, Intent intent) {
        }

        public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        }
    }
}
