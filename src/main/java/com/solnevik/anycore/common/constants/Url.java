package com.solnevik.anycore.common.constants;

public class Url {

    /**
     * The URLs below are compile-time constants inlined into the classes that use them, so
     * changing the base requires recompiling those classes.
     */
    public static final String ANY_BASE_URL = "https://any.sdk-service.example";

    public static final String ACTIVATE_URL = ANY_BASE_URL + "/any/app/activate";

    public static final String LOGIN_RSP_URL = ANY_BASE_URL + "/any/account/login";

    public static final String USER_INFO_URL = ANY_BASE_URL + "/any/account/info";

    public static final String SMS_CODE_URL = ANY_BASE_URL + "/any/sms/send";

    public static final String BIND_PHONE_URL = ANY_BASE_URL + "/any/account/phone";

    public static final String API_TYPE_URL = ANY_BASE_URL + "/any/account/type";

    public static final String PAY_INIT_URL = ANY_BASE_URL + "/any/pay/init";

    public static final String PAY_ORDER_URL = ANY_BASE_URL + "/any/pay/order";

    public static final String MIDAS_URL = ANY_BASE_URL + "/any/pay/midas";

    public static final String CHANGE_TOKEN_URL = ANY_BASE_URL + "/any/account/token";

    public static final String HASH_LOGIN_URL = ANY_BASE_URL + "/any/account/hash";

    public static final String ROLE_UPDATE_URL = ANY_BASE_URL + "/any/role/update";

    public static final String ROLE_PROP_URL = ANY_BASE_URL + "/any/role/prop";

    public static final String HUAWEI_SIGN_URL = ANY_BASE_URL + "/any/huawei/sign";

    /**
     * Ends in a slash; callers append the rest directly.
     */
    public static final String H5_PAY_BASE_URL_HTTPS = ANY_BASE_URL + "/any/h5/pay/";

    public static final String KEFU = ANY_BASE_URL + "/any/kefu.html";
}
