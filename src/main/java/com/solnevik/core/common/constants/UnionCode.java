/*
 * Groups string keys and int codes into nested static final holder classes: request and response
 * field names, login screen codes, order action names, login modes, stored setting keys, intent
 * extras and actions, and observer event codes. Each value is a compile-time constant, which Java
 * inlines into every class that reads it, so after changing one here, recompile those classes or
 * they keep the old value.
 */
package com.solnevik.core.common.constants;

public class UnionCode {

    /**
     * Field names. Some constants share one string: UNION_PASSWORD and PASSWORD are both password,
     * and CONTACT_TEL and BYTEL are both tel. Each pair therefore names a single field and cannot
     * be told apart once sent.
     */
    public static final class ServerParams {

        public static final String ACTION_TYPE = "action_type";
        public static final String UNION_EXTEND = "union_extend";
        public static final String APP_DATA = "app_data";

        // 登录返回数据相关
        public static final String ID_CARD = "id_card";
        public static final String REAL_NAME = "real_name";
        public static final String ACCESS_TOKEN = "access_token";


        // 以下共用，最好改一下
        public static final String UNION_EVENT_UNBIND_TEL = "phone_unbunding";
        public static final String UNION_EVENT_FORGET_PASSWORD = "forgot_password";
        /**
         * Differs from APP_ID further down only by the underscore (appid versus app_id), so use
         * the one whose exact spelling the receiving side reads.
         */
        public static final String UNION_APP_ID = "appid";
        public static final String UNION_USER_ACCOUNT = "username";
        public static final String UNION_PASSWORD = "password";
        public static final String PASSWORD = "password";
        public static final String UNION_REPEAT_PASSWORD = "repeat_password";
        public static final String SDK_VERSION = "sdkversion";
        public static final String DEVICE_ID = "device_id";
        public static final String APP_VERSION = "appversion";
        public static final String UNION_RAW_PASSWORD = "raw_password";
        public static final String UNION_NEW_PASSWORD = "new_password";
        public static final String VERIFY_CODE = "code";
        public static final String UNION_CHANNEL = "adid";
        public static final String UNION_USER_ID = "user_id";
        public static final String ASYNC_CALLBACK_URL = "callback_url";

        // 支付
        public static final String CURRENCY_CODE = "currency_code";
        public static final String SERVER_ID = "server_id";
        public static final String ROLE_ID = "role_id";
        public static final String ROLE_NAME = "role_name";
        public static final String PRODUCT_ID = "product_id";
        public static final String PRODUCT_NAME = "product_name";
        public static final String PRODUCT_DESC = "product_desc";
        public static final String APP_ID = "app_id";
        public static final String PAY_TYPE = "pay_type";
        public static final String TOTAL_FEE = "total_fee";
        public static final String GAME_COIN = "game_coin";
        public static final String EXTRA_DATA = "extra";

        // 扩展字段内的内容
        public static final String IMEI = "clientid";
        public static final String DEVICE_NAME = "devicename";
        public static final String APP_NAME = "application_name";
        public static final String PACKAGE_NAME = "packagename";
        public static final String NET = "net";
        public static final String SIGN = "sign";
        public static final String SUCCESS = "success";
        public static final String OUT_TRADE_NO = "out_trade_no";
        /**
         * These two values equal the last path segment of Url.UNBIND_TEL_URL and Url.BIND_TEL_URL.
         * REGISTER and FORGOT further down likewise equal the last segments of
         * Url.PHONE_REGISTER_URL and Url.FORGET_PASSWORD_URL.
         */
        public static final String UNBIND_TEL = "unbindPhone";
        public static final String BIND_PHONE = "bindPhone";
        public static final String FROM = "from";
        public static final String ANDROIDID = "androidid";
        public static final String MEID = "meid";
        public static final String IMSI = "imsi";
        /**
         * IMEI2 holds imei while IMEI above holds clientid, so match incoming payload keys by the
         * value, not by the constant name.
         */
        public static final String IMEI2 = "imei";
        public static final String EXTEND = "extend";
        public static final String TOTAL_CHARGE = "total_charge";


        public static final String OP = "op";
        public static final String UA = "ua";
        public static final String SCREEN_SIZE = "screensize";
        public static final String BRAND = "brand";
        public static final String SYSTEM_VERSION = "systemversion";
        public static final String TIME = "time";

        //客服聯繫方式
        public static final String CONTACT_GROUP = "contact_group";
        public static final String CONTACT_QQ = "qq";
        public static final String CONTACT_EMAIL = "email";
        public static final String CONTACT_TEL = "tel";
        public static final String CONTACT_WX = "wx";
        public static final String CONTACT_ONLINE = "contact_online";
        public static final String CONTACT_TIME = "contact_time";
        public static final String CONTACT_GROUP_KEY = "contact_group_key";
        public static final String CONTACT_ONLINETEXT = "online_text";

        //短信下發參數
        public static final String REGISTER = "register";
        public static final String BYTEL = "tel";
        public static final String TEL_NUM = "phone";
        public static final String FORGOT = "forgot"; //找回密碼

        //推送聯運所需參數
        public static final String USER_ID = "id";
        /**
         * USER_ID on the line above holds id, a different key from UNION_USER_ID's user_id.
         */
        public static final String RATE = "rate";
        public static final String ORDER = "order";
        public static final String AUTH_CODE = "authorize_code";
        public static final String SCOPE = "scope";

        //公告所需参数
        public static final String BY_NOTI_ID = "by_notifacation_id";
        /**
         * These values keep the spelling notifacation; anything that reads or writes them has to
         * use the exact same strings.
         */
        public static final String BY_NOTI_TITLE = "by_notifacation_title";
        public static final String BY_NOTI_CONTENT = "by_notifacation_content";

        //聯屏柱顯示參數
        public static final String SHOWKEFU = "by_kefu";
        public static final String SHOWLOGO = "logo";

    }

    /**
     * 登陆界面的fragment标识
     */
    public static final class FragmentType {
        /**
         * TYPE is a key string, and the six codes below are distinct ints from 0 to 5, so a new
         * screen needs 6 or higher to avoid clashing with an existing one.
         */
        public static final String TYPE = "FragmentType";
        public static final int FRAGMENT_DEFAULT = 0;
        public static final int FRAGMENT_ONE_KEY_LOGIN = 1;
        public static final int FRAGMENT_ONE_KEY_REGISTER = 2;
        public static final int FRAGMENT_REGISTER = 3;
        public static final int FRAGMENT_LOGIN = 4;
        public static final int FRAGMENT_SERVICE = 5;
    }

    /**
     * BASE and ALI hold the same string, so choosing BASE acts exactly like choosing ALI. For
     * example, formatting Url.REQUEST_ORDER with WX gives a path ending in /pay/wechatOrder.
     */
    public static final class PayType {

        public static final String BASE = "alipayOrder";
        public static final String ALI = "alipayOrder";
        public static final String WX = "wechatOrder";

    }

    /**
     * Two int codes, 0 and 1; the class holds no other value.
     */
    public static final class LoginType {
        public static final int BASE = 0;
        public static final int UNION = 1;

    }

    public static final class SPCode {
        public static final String IS_REMEMBER_PASSWORD = "is_remember_password";
        public static final String IS_LOGIN = "is_login";
        public static final String OLD_USER_INFO_FILE = "jh_user_info";
        public static final String OLD_USER_NAME = "user_name";
        public static final String OLD_PASSWORD = "password";
        public static final String IS_INVOKE_LOGIN = "is_invoke_login";
        public static final String IS_SHOW_LOGIN_TAB = "is_show_login_tab";
        /**
         * SERVERID shares server_id with ServerParams.SERVER_ID, but ROLEID and ROLENAME drop the
         * underscore that ServerParams.ROLE_ID and ROLE_NAME use (roleid versus role_id).
         */
        public static final String SERVERID = "server_id";
        public static final String ROLEID = "roleid";
        public static final String ROLENAME = "rolename";

        public static final String SHOW_LATESTBANDPHONE_UID = "showLatestBindPhoneUid";
        public static final String SHOW_LATESTBANDPHONE_TIME = "showLatestBindPhoneTime";
        public static final String ISWEBH5APP = "isWebH5App";
        public static final String SHOWFLOATVIEW = "showFloatView";

        public static final String AUTO_REGISTER_SEC = "autoRegistSec";

    }


    public static final class IntentParam {
        // 设置切换标签的参数
        public static final String EXTRA_TARGET_TAB = "target_tab";
        public static final String EXTRA_ACCOUNT = "account";
        /**
         * The four lifecycle action strings end in onPause, onResume, onExit and onStop; any code
         * comparing against them needs the exact strings.
         */
        public static final String ACITON_USER_CENTER_TARGET = "com.dalan.userCenter.target";
        public static final String ACITON_ON_PAUSE = "com.dalan.onPause";
        public static final String ACITON_ON_RESUME = "com.dalan.onResume";
        public static final String ACITON_ON_EXIT = "com.dalan.onExit";
        public static final String ACITON_ON_STOP = "com.dalan.onStop";
    }

    public static final class ObserverEvent {

        /**
         * ObserverEvent_BASE is 500, and the five events are written out as 501 to 505, one step
         * above the base each time, so the next event in the series would be 506. Changing the
         * base does not move the others, since each is a separate literal.
         */
        public static final int ObserverEvent_BASE = 500;
        public static final int ON_CREATE = 501;
        public static final int ON_PAUSE = 502;
        public static final int ON_RESUME = 503;
        public static final int ON_PAY_SUCCESS = 504;
        public static final int ON_LOGIN_SUCCESS = 505;

    }
}
