/*
 * Collects device, app and network identifiers through one shared instance and packs them into
 * request payloads. Callers first get the instance with getInstance and then call init with a
 * Context, because most getters reach Android system services through mContext. getHeadData
 * gathers identifiers, SdkInfo values and a signature over the request body into a key-sorted JSON
 * header. getExtraData and getHeadDeviceData build a map and a comma-joined string from the same
 * getters. IMEI-like values fall back to an MD5 of the Android ID plus package name, and a random
 * UUID for each game channel is kept in a JSON file on external storage.
 */
package com.solnevik.anycore.bean;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.solnevik.core.db.AnyAppConfigDao;
import com.solnevik.anycore.ui.BaseWebView;
import com.solnevik.anycore.utils.FileUtil;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.anycore.utils.MapUtil;
import com.solnevik.anycore.utils.PreferenceUtil;
import com.solnevik.anycore.utils.SignUtils;
import com.solnevik.anycore.utils.TimeUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Application context set by init and null until then, so any getter that uses it throws
     * NullPointerException if called before init.
     */
    private Context mContext;

    /**
     * Stores the application context and returns the shared instance only when getInstance has
     * already created it; otherwise it stores nothing and returns null. It writes the field of the
     * object it is called on, so call it on the result of getInstance.
     */
    public DeviceInfo init(Context context){
        if (sInstance != null) {
            mContext = context.getApplicationContext();
            return sInstance;
        }
        return null;
    }

    private static DeviceInfo sInstance;
    /**
     * Creates the instance lazily without locking; the first call creates it and later calls
     * return the same object.
     */
    public static DeviceInfo getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceInfo();
        }
        return sInstance;
    }

    /**
     * Avoids repeating the maker: manufacturer "acme" with model "acme X1" gives "Acme X1", and
     * with model "X1" gives "Acme X1". The startsWith check is case-sensitive.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * The UUID's high 64 bits are the Android ID hash. The low 64 bits are the device ID hash
     * shifted into the upper half, OR'd with the SIM serial hash. Without READ_PHONE_STATE both
     * phone values are empty strings, so only the Android ID varies.
     */
    public String getDeviceUUID() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.d("getDeviceUUID READ_PHONE_STATE Denied");
            tmDevice = "";
            tmSerial = "";
        } else {
            LogUtil.d("getDeviceUUID READ_PHONE_STATE Granted");
            // Prefixing "" turns a null return into the text "null", so the hashCode calls below
            // never see null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
        }
        String androidId = "" + Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * Uses the telephony device ID when permitted. If permission is denied, or the ID is null or
     * empty, it uses the derived value from getAnotherImei, and "unknown" as a last resort.
     */
    public String getIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.d("getIMEI READ_PHONE_STATE Denied");
            imei = getAnotherImei();
        } else {
            LogUtil.d("getIMEI READ_PHONE_STATE Granted");
            imei = telephonyManager.getDeviceId();
        }
        //如果返回的IMEI为空，则生成一个imei
        if (imei == null || imei.isEmpty()) {
            imei = getAnotherImei();
        }
        if (imei == null || imei.isEmpty()) {
            imei = "unknown";
        }
        return imei;
    }

    /**
     * Derives a substitute ID as the MD5 of the Android ID followed by the SdkInfo package name,
     * so the same inputs give the same value on each call.
     */
    private String getAnotherImei(){
        String imei;
        final String androidid = getAndroidId();
        final String packeageName = SdkInfo.getInstance().getPackageName();
        imei = SignUtils.md5(androidid+packeageName);
        LogUtil.e("TAG","androidid="+androidid+
                "\npackageName="+packeageName+
                "\notherImei="+imei
        );
        return imei;
    }

    /**
     * 返回device的MEID.
     */
    @TargetApi(23)
    public String getMEID() {
        // getDeviceId(int) takes slot index 1 and needs API 23, as the annotation marks. A denied
        // permission gives "UNKNOWN" in capitals, while a null or empty answer gives lowercase
        // "unknown".
        TelephonyManager telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String meid;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.d("getIMEI READ_PHONE_STATE Denied");
            meid = "UNKNOWN";
        } else {
            LogUtil.d("getIMEI READ_PHONE_STATE Granted");
            meid = telephonyManager.getDeviceId(1);
        }
        if (meid == null) {
            meid = "unknown";
        }
        if (meid.isEmpty()) {
            meid = "unknown";
        }
        return meid;
    }

    /**
     * 返回IMSI.
     */
    public String getIMSI() {
        // A denied permission yields "UNKNOWN"; a null or empty subscriber ID yields "unknown".
        TelephonyManager telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.d("getIMSI READ_PHONE_STATE Denied");
            imsi = "UNKNOWN";
        } else {
            LogUtil.d("getIMSI READ_PHONE_STATE Granted");
            imsi = telephonyManager.getSubscriberId();
        }
        if (imsi == null) {
            imsi = "unknown";
        }
        if (imsi.isEmpty()) {
            imsi = "unknown";
        }
        return imsi;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Width and height come in pixels from the default display of the window service.
     */
    public Point getDisplay() {
        Point point = new Point();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        point.x = display.getWidth();
        point.y = display.getHeight();
        return point;
    }


    /**
     * Loads the label from this app's own package info; returns null when the package lookup
     * throws.
     */
    public String getAppName() {
        String appName = null;
        try {
            appName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).applicationInfo
                    .loadLabel(mContext.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return appName;
    }

    /**
     * Uppercases only the first character. Null or empty gives "", and a string that already
     * starts uppercase is returned unchanged.
     */
    private String capitalize(final String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    /**
     * 获取版本号
     *
     */
    public int getVersionCode() {
        // Stays 1 when the package lookup fails.
        int versionCode = 1;

        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.w("getApkVersion exception, return 0.0.0. error= " + e.getMessage());
        }
        return versionCode;
    }

    /**
     * 获取版本名
     */
    public String getVersionName() {
        // Stays "" when the lookup fails; on success it is whatever versionName the package info
        // holds.
        String versionName = "";

        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.w("getApkVersion exception, return 0.0.0. error= " + e.getMessage());
        }
        return versionName;
    }

    /**
     * client_id comes from getIMEI, so it may be the derived MD5 value or "unknown", and net
     * carries the 0–4 codes of getNet.
     */
    public HashMap<String, Object> getExtraData() {
        HashMap<String, Object> extra_data = new HashMap<String, Object>();
        extra_data.put("sdk_version", SdkInfo.getInstance().getSdkVersion());
        extra_data.put("app_id", SdkInfo.getInstance().getAppId());
        extra_data.put("ad_id", SdkInfo.getInstance().getUnionAdId());
        extra_data.put("app_version", getVersionName());
        extra_data.put("app_code", getVersionCode());
        extra_data.put("client_id", getIMEI());
        extra_data.put("pkg", SdkInfo.getInstance().getPackageName());
        extra_data.put("brand", getBrand());
        extra_data.put("devicename", getDeviceName());
        extra_data.put("androidid", getAndroidId());
        extra_data.put("net", getNet());
        extra_data.put("op", getOP());
        extra_data.put("junior_app_id", SdkInfo.getInstance().getGameChannelId());
        extra_data.put("junior_id", SdkInfo.getInstance().getChannelId());

        return extra_data;
    }

    /**
     * One timestamp from TimeUtil serves both as the time field and inside getSign, so the header
     * and the signature agree. Keys are sorted by MapUtil before Gson serialises them, which gives
     * a stable field order.
     */
    public String getHeadData(Map<String, Object> body_map) {
        String time = TimeUtil.unixTimeString();
        HashMap<String, Object> head_map = new HashMap<String, Object>();
        head_map.put("appid", SdkInfo.getInstance().getAppId());
        LogUtil.i("HEADAPPID=="+SdkInfo.getInstance().getAppId());
        head_map.put("adid", getAdid());
        head_map.put("packagename", SdkInfo.getInstance().getPackageName());
        head_map.put("brand", getBrand());
        head_map.put("devicename", getDeviceName());
        head_map.put("sdkversion", SdkInfo.getInstance().getSdkVersion());
        head_map.put("systemversion", getSystemVersion());
        // appversion carries the numeric version code, not the version name.
        head_map.put("appversion", getVersionCode());
        head_map.put("from", "2");
        // Queries the display once for each side; the value has the form "1080|1920".
        head_map.put("screensize", getDisplay().x + "|" + getDisplay().y);
        head_map.put("clientid", getIMEI());
        head_map.put("idfv", "");
        head_map.put("androidid", getAndroidId());
        head_map.put("op", getOP());
        head_map.put("net", getNet());
        head_map.put("ua", getWebViewUA());
        head_map.put("time", time);
        head_map.put("tel", getTelNumber());
        // Signs body_map together with the same time string placed in the header.
        head_map.put("sign", getSign(body_map, time));
        // Puts appid a second time: the game ID replaces the SdkInfo app ID stored above, and only
        // this value reaches the JSON.
        head_map.put("appid", SdkInfo.getInstance().getGameId());
        head_map.put("juniorappid", SdkInfo.getInstance().getGameChannelId());
        head_map.put("juniorid", SdkInfo.getInstance().getChannelId());
        LogUtil.d("head_data = " + new Gson().toJson(MapUtil.sortMapByKey(head_map)));
        return new Gson().toJson(MapUtil.sortMapByKey(head_map));
    }

    public String getHeadDeviceData() {
        String str = "";
        // Field order is channel ID, IMEI, SDK version, version code, OS version, device name,
        // package name, then the persisted UUID. A comma inside any field would shift the later
        // positions for a reader that splits on commas.
        str = str + SdkInfo.getInstance().getGameChannelId() + "," + getIMEI() + "," + SdkInfo.getInstance().getSdkVersion() + "," + getVersionCode() + "," + getSystemVersion() + "," + getDeviceName() + "," + SdkInfo.getInstance().getPackageName() + "," + getMyUUID();
        LogUtil.d("_device" + str);
        return str;
    }

    /**
     * Reconciles the SdkInfo ad ID with the one stored for the game channel ID. An SdkInfo value
     * of "0" means none: the stored value is used if non-empty, else "0". Any other SdkInfo value
     * wins and is written back, by update when a different value is stored or by add when none is.
     * Example: SdkInfo "77" with stored "12" updates the store and returns "77".
     */
    private String getAdid() {
        String manifest_adid = SdkInfo.getInstance().getUnionAdId();
        String manifest_appid = SdkInfo.getInstance().getGameChannelId();
        String db_adid = "";
        AnyAppConfigDao anyAppConfigDao = AnyAppConfigDao.getInstance(mContext);
        String[] return_db = anyAppConfigDao.findAdidInfo(manifest_appid);
        if (manifest_adid.equals("0")) {
            db_adid = (return_db[0] != null && return_db[0].length() > 0) ? return_db[0] : manifest_adid;
        } else {
            if (return_db[0] != null && return_db[0].length() > 0) {
                if (!return_db[0].equals(manifest_adid)) {
                    anyAppConfigDao.update(manifest_appid, manifest_adid);
                }
            } else {
                anyAppConfigDao.add(manifest_appid, manifest_adid);
            }
            db_adid = manifest_adid;
        }
        return db_adid;

    }

    /**
     * Matches the SIM operator code exactly against the listed sets to pick one of three carrier
     * labels; any other code, or null, gives "".
     */
    private String getOP() {
        //移动运营商 	46000,46002,46007 中国移动 	46001,46006   中国联通 	46003,46005  中国电信
        String op = "";
        TelephonyManager telManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getSimOperator();
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007") || operator.equals("46008") || operator.equals("45412")) {
                //中国移动
                op = "中国移动";
            } else if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
                //中国联通
                op = "中国联通";
            } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011") || operator.equals("45502") || operator.equals("45507")) {
                //中国电信
                op = "中国电信";
            }
        }
        return op;
    }

    private String getAndroidId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getBrand() {
        return Build.BRAND;
    }


    /**
     * The signature is MD5 of the joined body text followed by MD5(time + union app key), so a new
     * timestamp changes the signature even for an identical body.
     */
    private String getSign(Map<String, Object> body_map, String time) {
        String bodyJson = SignUtils.BodyJsonJoint(body_map);
        Log.d("TAG", "HeadSignBefore==" + bodyJson + "===time=" + time);
        String bodyKey = SignUtils.md5(time + SdkInfo.getInstance().getUnionAppKey());
        Log.d("TAG", "HeadSignBefore+KeySign==" + bodyJson + bodyKey);

        String sign = SignUtils.md5(bodyJson + bodyKey);
        LogUtil.d("sign = " + sign);
        return sign;
    }

    /**
     * Caches the WebView user agent in preferences under "ua". Only the first call builds a
     * BaseWebView to read it, and because it creates a WebView, that call must run on the main
     * thread.
     */
    private String getWebViewUA() {
        String ua = PreferenceUtil.getString(mContext, "ua");
        if (TextUtils.isEmpty(ua)) {
            ua = new BaseWebView(mContext).getSettings().getUserAgentString();
            PreferenceUtil.putString(mContext, "ua", ua);
            return ua;
        } else {
            return ua;

        }
    }

    /**
     * Codes: 0 means no active network or a non-Wi-Fi, non-mobile type, 1 Wi-Fi, 2 for 2G, 3 for
     * 3G, and 4 for LTE or any unlisted mobile subtype. While roaming, LTE, HSPA+ and iDEN match
     * none of the branches and fall to the final else, giving 4.
     */
    private int getNet() {
        int Net = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {

            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                Net = 1;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();


                TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                    Net = 4;
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||

                        nSubType == TelephonyManager.NETWORK_TYPE_HSUPA || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A || nSubType == TelephonyManager.NETWORK_TYPE_HSPA || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B ||

                        nSubType == TelephonyManager.NETWORK_TYPE_EHRPD || (nSubType == TelephonyManager.NETWORK_TYPE_HSPAP && !telephonyManager.isNetworkRoaming())) {
                    Net = 3;
                } else if ((nSubType == TelephonyManager.NETWORK_TYPE_GPRS || nSubType == TelephonyManager.NETWORK_TYPE_EDGE || nSubType == TelephonyManager.NETWORK_TYPE_CDMA || nSubType == TelephonyManager.NETWORK_TYPE_1xRTT ||
                        (nSubType == TelephonyManager.NETWORK_TYPE_IDEN && !telephonyManager.isNetworkRoaming()))) { // 2G
                    Net = 2;
                } else {
                    Net = 4;
                }
            }

        }
        return Net;
    }

    /**
     * Sorts the entries by key, joins them as key=value& and appends MD5(tokenKey), then hashes
     * the whole. Example: {b=2, a=1} with key k gives md5("a=1&b=2&" + md5("k")). A null value is
     * joined as the text "null".
     */
    public String getTokenSign(Map<String, Object> map, String tokenKey) {
        String mapJson;
        Map<String, Object> treeMap = MapUtil.sortMapByKey(map); // 按Key进行排序
        LogUtil.d("mapJsonTokenKey==" + tokenKey);
        String bodyKey = SignUtils.md5(tokenKey);
        mapJson = "";
        Iterator<Map.Entry<String, Object>> iterator = treeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();

            mapJson += entry.getKey()+"="+entry.getValue()+"&";
        }
        LogUtil.d("mapJson==" + mapJson);
        mapJson += bodyKey;
        LogUtil.d("bodyKey==" + mapJson);
        return  SignUtils.md5(mapJson);
    }

    /**
     * Any exception, such as a SecurityException when the permission is missing, is logged and ""
     * is returned. A successful call may still return null.
     */
    public String getTelNumber() {
        String tel = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
             tel = tm.getLine1Number();
        } catch (Exception e) {
            LogUtil.d("TelephonyManager error "+e.getMessage());
        }
        return tel;
    }
    /**
     * Keeps one random UUID per game channel ID, stored as keys of a JSON object in a file under
     * the external storage directory. A missing file is created holding this channel's new ID. A
     * file without this channel gains an entry and is rewritten. If parsing the file fails, the
     * result stays "".
     */
    private String getMyUUID() {
        final String uidPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/beach_any/";
        final String uidFileName = "randomId.json";
        String uniqueId="";
        File file = new File(uidPath + uidFileName);
        if (!file.exists()) {
            UUID uuid = UUID.randomUUID(); //获取UUID
            uniqueId= uuid.toString(); //转换为String对象
            Log.d("debug","----->UUID"+uniqueId);
            JSONObject jo = new JSONObject();
            try {
                // If put throws, the new ID is still returned, but the file is written without it.
                jo.put(SdkInfo.getInstance().getGameChannelId(),uniqueId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FileUtil.writeTxtToFile(jo.toString(), uidPath, uidFileName);
            Log.d("writeTxtToFile","----->UUID"+uniqueId);
        } else{
            String content = FileUtil.getFileContent(file);
            JSONObject jo = null;
            try {
                jo = new JSONObject(content);
                if(jo.has(SdkInfo.getInstance().getGameChannelId())){
                    uniqueId =jo.getString(SdkInfo.getInstance().getGameChannelId());
                    Log.d("debug","----->UUID"+uniqueId);
                } else { //文件由其他渠道生成，补上本渠道的ID
                    uniqueId = UUID.randomUUID().toString();
                    jo.put(SdkInfo.getInstance().getGameChannelId(), uniqueId);
                    // Deletes the file before writing, so writeTxtToFile starts from a missing
                    // file just as in the creation branch.
                    FileUtil.deleteFile(file);
                    FileUtil.writeTxtToFile(jo.toString(), uidPath, uidFileName);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return uniqueId;

    }
}
