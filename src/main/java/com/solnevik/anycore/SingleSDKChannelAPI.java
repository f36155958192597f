/*
 * Provides a base for channels that need no server login: SingleSDK implements both the user and
 * pay interfaces on one object, loads its settings from a JSON asset and defaults most lifecycle
 * hooks to nothing or a log line. SingleSDKInstantializer wraps such an object as an AnyApi,
 * storing it in both static API slots and forwarding init, events and exit to it. Its constructor
 * fixes the order: the config is loaded, then the channel IDs read from the manifest are pushed
 * into the implementation.
 */
package com.solnevik.anycore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleSDKChannelAPI {
    /**
     * 渠道为单机sdk
     */
    public abstract static class SingleSDK implements IChannelUserAPI,
            IChannelPayAPI {

        private static final String CONFIG_FILE_NAME = "channel_config.json";

        /**
         * Opened via AssetManager, so it is a path under the APK's assets folder, not the file
         * system.
         */
        private static final String JSON_CONFIG_PATH = "chameleon"
                + File.separator + "any_channel_config.json";

        /**
         * Created empty on the first onLoginRsp call and kept afterwards; null before any login
         * response.
         */
        protected UserInfo userInfo;

        /**
         * Stays null until initCfg runs; if the asset cannot be parsed, getConfigJson returns
         * null, the first getString throws, and config is left as a fresh, empty ChannelConfig; a
         * missing key keeps only the fields read before it.
         */
        protected ChannelConfig config;

        protected String mChannelId;

        protected String mGameChannelId;



        /**
         * A two-argument overload with an empty body; it does not implement the interface's login
         * with a platform argument, which concrete subclasses must still supply.
         */
        public void login(Activity activity, AnyCallBack anyCallBack) {
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        @Override
        public void initCfg() {

            LogUtil.i(getClass().getSimpleName() + ", iniCfg: " );
            try {
                JSONObject objCfg = getConfigJson();
                config = new ChannelConfig();
                config.appID = objCfg.getString("APP_ID");
                config.appKey = objCfg.getString("APP_KEY");
                config.landscape = objCfg.getBoolean("LANDSCAPE");
                config.appName = objCfg.getString("APP_NAME");
                LogUtil.i(getClass().getSimpleName() + ", iniCfg: " + config);

            } catch(Exception e) {
                e.printStackTrace();
                LogUtil.e(getClass().getSimpleName() + ", initCfg exception, error: " + e.getMessage());
            }
        }

        /**
         * 	 设置SDK分配的渠道ID
         * @param channelId
         */
        public void setChannelId(String channelId) {
            mChannelId = channelId;
        }

        /**
         * 设置游戏对接的渠道ID
         * @param gameChannelId
         */
        public void setGameChannelId(String gameChannelId) {
            mGameChannelId = gameChannelId;
        }

        @Override
        public void onCreate(Activity activity, Bundle savedInstanceState) {
            LogUtil.d("SingleSDKChannelAPI onCreate");
        }

        @Override
        public void onDestroy(Activity activity) {
            LogUtil.d("SingleSDKChannelAPI onDestroy");
        }

        /**
         * An overload taking JSONObject, separate from the interface's RoleInfo version; it does
         * nothing.
         */
        public void uploadUserData(Activity activity, JSONObject upLoadInfo) {

        }

        @Override
        public boolean onLoginRsp(Activity activity, UserInfo userInfo) {
            // Ignores the passed userInfo, only making sure the field is non-null, and returns
            // false.
            if(this.userInfo == null) {
                this.userInfo = new UserInfo();
            }
            return false;
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Only logs; because the instantializer stores this object as both user and pay API,
            // AnyApi delivers each result here once.
            LogUtil.d(getClass().getName() +" --> onActivityResult");
        }
        @Override
        public void onPause(Activity activity) {
        }

        @Override
        public void onStop(Activity activity) {
        }

        @Override
        public void onRestart(Activity activity) {
        }

        @Override
        public void onApplicationEvent(int event, Object... args) {

        }

        /**
         * Returns null on any read or parse failure, after logging it, so callers must handle a
         * null result.
         */
        protected final JSONObject getConfigJson() {
            Context context = SdkInfo.getInstance().mContext;
            LogUtil.d("CONTEXT==" + context);
            JSONObject obj = null;
            String json = null;

            try {
                InputStream is = context.getAssets().open(JSON_CONFIG_PATH);
                LogUtil.d("JSON_CONFIG_PATH: " + JSON_CONFIG_PATH);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String line;
                StringBuilder sb = new StringBuilder();
                // readLine drops line breaks, so the lines are joined directly; JSON parsing is
                // unaffected.
                while((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                json = sb.toString();
                LogUtil.d("json from StringBuilder, json string: " + json);
                obj = new JSONObject(json);

            } catch(JSONException e) {
                LogUtil.e("getConfigJson, JSONException. error=" + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                LogUtil.e("getConfigJson, IOException. error=" + e.getMessage());
                e.printStackTrace();
            } catch (Exception e){
                LogUtil.e("getConfigJson, Exception. error=" + e.getMessage());
                e.printStackTrace();
            }

            return obj;
        }

        @Override
        public void onStart(Activity activity) {

            LogUtil.i(getClass().getSimpleName() + ", onStart do nothing");
        }
        @Override
        public void onNewIntent(Activity activity, Intent intent) {
            LogUtil.i(getClass().getSimpleName() + ", onNewIntent do nothing");
        }
        @Override
        public void onWindowFocusChanged(Activity activity, boolean hasFocus, AnyCallBack anyCallBack) {
            LogUtil.i(getClass().getSimpleName() + ", onWindowFocusChanged do nothing");
        }

    }

    /**
     * Binds one SingleSDK subclass to the AnyApi contract; T lets subclasses reach their own
     * implementation through mChannelImp without casting.
     */
    public abstract static class SingleSDKInstantializer<T extends SingleSDK>
            extends AnyApi {


        protected T mChannelImp;

        /**
         * Requires SdkInfo's context to be set before construction, since initCfg and both ID
         * getters read it; constructing another instance replaces the static API slots for all
         * AnyApi users.
         */
        public SingleSDKInstantializer(T imp) {
            mChannelImp = imp;
            mUserAPI = mChannelImp;
            mPayAPI = mChannelImp;
            // Runs before the ID setters, so the implementation's config is loaded first, while
            // the channel IDs still come straight from the manifest.
            mChannelImp.initCfg();
            imp.setChannelId(getChannelId());
            // For game IDs 63 and above this is ANY_JUNIORAPPID, otherwise the same value just
            // passed to setChannelId.
            imp.setGameChannelId(getByGameChannelId());
        }

        @Override
        public void init(final Activity activity, AnyCallBack anyCallBack) {
            LogUtil.d("ChannelInterface _channelAPI init SingleSDKChannelAPI");
            mChannelImp.init(activity, anyCallBack);
        }

        @Override
        public void onApplicationEvent(int event, Object... args) {
            mChannelImp.onApplicationEvent(event, args);
        }

        @Override
        public void exit(Activity activity, AnyCallBack exitCallBack) {
            mChannelImp.exit(activity, exitCallBack);
        }


    }
}
