/*
 * Holds endpoint addresses as string constants, most built by appending a path to
 * OAUTH_BASE_URL_HTTP when the class initializes. REQUEST_ORDER and REQUEST_SMS_CODE_URL contain a
 * %s slot that String.format must fill before use.
 */
package com.solnevik.core.common.constants;

public class Url {

    public static final String OAUTH_BASE_URL_HTTP = "https://api.sdk-service.example";

    public static final String LOGIN_URL = OAUTH_BASE_URL_HTTP + "/account/authorize";

    public static final String FAST_LOGIN_URL =  OAUTH_BASE_URL_HTTP + "/account/quick";

    public static final String ACTIVATE_URL =  OAUTH_BASE_URL_HTTP + "/app/active";

    public static final String APPCONFIG_URL = OAUTH_BASE_URL_HTTP + "/app/config";

    public static final String REGISTER_URL =  OAUTH_BASE_URL_HTTP + "/account/register";

    public static final String ANTI_ADDICTION_FOR_PAY = OAUTH_BASE_URL_HTTP + "/profile/isBindIdentity";
    public static final String RESET_PASSWORD_URL =  OAUTH_BASE_URL_HTTP + "/profile/passwordReset";
    public static final String IDENTITY_BIND_URL = OAUTH_BASE_URL_HTTP + "/profile/bindIdentity";

    /**
     * For example, String.format(REQUEST_ORDER, UnionCode.PayType.ALI) gives the base followed by
     * /pay/alipayOrder.
     */
    public static final String REQUEST_ORDER =  OAUTH_BASE_URL_HTTP + "/pay/%s";

    public static final String CHANGE_TOKEN = OAUTH_BASE_URL_HTTP + "/account/token";

    public static final String GET_USER_INFO_URL = OAUTH_BASE_URL_HTTP + "/profile/overview";

    public static final String KEFU = "http://kefu.pay-service.example/";

    public static final String SERVICE_UI = OAUTH_BASE_URL_HTTP + "/kf.html";

    /**
     * Not final, so it can be reassigned at run time; because of that, SHOW_PAY_UI below is
     * computed at class load rather than being a compile-time constant.
     */
    public static String H5_PAY_BASE_URL_HTTPS = "https://res.sdk-service.example/boot/1.0.0/";

    public static final String PAY_BASE_URL = "https://payments.pay-service.example/v1";
    public static final String PAY_BASE_URL_HTTPS = "https://payapi.game-service.example";

    public static final String REQUEST_SMS_CODE_URL = OAUTH_BASE_URL_HTTP + "/sms/%s";

    public static final String CHECK_SMS_CODE_URL = OAUTH_BASE_URL_HTTP + "/?";

    public static final String GET_REGISTER_INFO_URL = OAUTH_BASE_URL_HTTP + "/quickaccount";

    public static final String BIND_TEL_URL =  OAUTH_BASE_URL_HTTP + "/code/bindPhone";

    public static final String CHECK_BIND_TEL_URL =  OAUTH_BASE_URL_HTTP + "/profile/isBindPhone";

    public static final String PHONE_REGISTER_URL = OAUTH_BASE_URL_HTTP + "/code/register";

    public static final String FORGET_PASSWORD_URL = OAUTH_BASE_URL_HTTP + "/code/forgot";

    public static final String UNBIND_TEL_URL = OAUTH_BASE_URL_HTTP + "/code/unbindPhone";

    /**
     * Copies H5_PAY_BASE_URL_HTTPS once, when Url is initialized, so reassigning that field
     * afterwards leaves this value on the old base.
     */
    public static final String SHOW_PAY_UI = H5_PAY_BASE_URL_HTTPS + "pay/";

    /**
     * Also not final, so it can be replaced at run time.
     */
    public static String WebJs_URL = "https://res.sdk-service.example/sdk/demo.html";

}
