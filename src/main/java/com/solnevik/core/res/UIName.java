/*
 * Holds the names of Android resources as plain strings, grouped by resource type in nested
 * classes named after the Android resource types: animations, view ids, strings, drawables and
 * layouts. The values are resource names, not the integer ids a generated R class gives, so any
 * code that consumes them has to resolve each name together with the type its nested class stands
 * for. The classes share no state and need no call order; every member is a compile-time constant.
 * The same name can appear under two types, for example zk_lv_account as both an id and a layout,
 * and only the type tells the two apart.
 */
package com.solnevik.core.res;

/**
 * Each field is a static final String set from a literal, which makes it a constant that Java
 * inlines into the code that reads it. After changing a value, every class that reads it must be
 * recompiled, or it keeps the old string.
 */
public class UIName {

    /**
     * The value must equal the animation file's name without its extension, as the path in the
     * comment below shows: zk_loading_anim.xml becomes zk_loading_anim.
     */
    public static final class anim {
        // res/anim/zk_loading_anim.xml
        public static final String zk_loading_anim = "zk_loading_anim";
    }

    /**
     * Each value here must match an android:id name declared in some layout. Ids are not file
     * names, so mixed case such as pj_float_view_icon_imageView or zk_customWebview is allowed and
     * must be copied exactly. Matching is case-sensitive.
     */
    public static final class id {
        // 全屏容器
        public static final String pj_float_view = "pj_float_view";
        // 底部悬浮通知消息
        public static final String pj_float_view_icon_notify = "pj_float_view_icon_notify";
        // 底部悬浮图片
        public static final String pj_float_view_icon_imageView = "pj_float_view_icon_imageView";

        // 登录框-容器
        public static final String zk_container_layout_main_frame = "zk_container_layout_main_frame";
        // 登录框-客服底部返回按钮
        public static final String zk_float_btn_account_back = "zk_float_btn_account_back";
        // 登录框-客服界面标题
        public static final String zk_float_btn_account_title = "zk_float_btn_account_title";
        // 登录框-我的用户界面用户头像
        public static final String zk_float_btn_account_user_image = "zk_float_btn_account_user_image";
        // 登录框-我的用户界面用户名称
        public static final String zk_float_btn_account_user_name = "zk_float_btn_account_user_name";
        // 登录框-我的用户界面SA
        public static final String zk_float_btn_account_sa = "zk_float_btn_account_sa";
        // 登录框-我的用户界面绑定手机帐号
        public static final String zk_float_btn_account_item_bindPhone = "zk_float_btn_account_item_bindPhone";
        // 登录框-ListView控件
        public static final String zk_float_btn_account_listView = "zk_float_btn_account_listView";

        // 登录框-客服-头像
        public static final String zk_float_btn_account_item_image = "zk_float_btn_account_item_image";
        // 登录框-客服-布局
        public static final String zk_float_btn_account_item_layout = "zk_float_btn_account_item_layout";
        // 登录框-客服-名称
        public static final String zk_float_btn_account_item_name = "zk_float_btn_account_item_name";
        // 登录框-客服-按钮图片
        public static final String zk_float_btn_account_item_icon = "zk_float_btn_account_item_icon";

        // 登录框-版本信息
        public static final String zk_float_btn_tv_version = "zk_float_btn_tv_version";
        // 登录框-客服-列表
        public static final String zk_float_btn_cs_listview = "zk_float_btn_cs_listview";
        // 登录框-客服-图标
        public static final String zk_float_btn_cs_item_icon = "zk_float_btn_cs_item_icon";
        // 登录框-客服-服务时间
        public static final String zk_float_btn_cs_item_time = "zk_float_btn_cs_item_time";
        // 登录框-客服-名称
        public static final String zk_float_btn_cs_item_name = "zk_float_btn_cs_item_name";
        // 登录框-客服-号码
        public static final String zk_float_btn_cs_item_number = "zk_float_btn_cs_item_number";
        // 登录框-客服-按钮
        public static final String zk_float_btn_cs_item_btn = "zk_float_btn_cs_item_btn";

        // 登录框-绑定手机号-获取验证码
        public static final String zk_float_btn_account_bind_phone_get_code = "zk_float_btn_account_bind_phone_get_code";
        // 登录框-绑定手机号-发送
        public static final String zk_float_btn_account_bind_phone_send = "zk_float_btn_account_bind_phone_send";
        // 登录框-绑定手机号-验证码
        public static final String zk_float_btn_account_bind_phone_code = "zk_float_btn_account_bind_phone_code";
        // 登录框-绑定手机号-帐号
        public static final String zk_float_btn_account_bind_phone_user_name = "zk_float_btn_account_bind_phone_user_name";
        // 登录框-绑定手机号-手机号
        public static final String zk_float_btn_account_bind_phone_number = "zk_float_btn_account_bind_phone_number";

        // 登录框-重置密码-用户名称
        public static final String zk_float_btn_account_reset_pass_user_name = "zk_float_btn_account_reset_pass_user_name";
        // 登录框-重置密码-旧密码
        public static final String zk_float_btn_account_reset_pass_old_pass = "zk_float_btn_account_reset_pass_old_pass";
        // 登录框-重置密码-新密码
        public static final String zk_float_btn_account_reset_pass_new_pass = "zk_float_btn_account_reset_pass_new_pass";
        // 登录框-重置密码-新密码
        public static final String zk_float_btn_account_reset_pass_new_pass_two = "zk_float_btn_account_reset_pass_new_pass_two";

        // 登录框-实名认证-用户真实姓名
        public static final String zk_float_btn_account_real_name_name = "zk_float_btn_account_real_name_name";
        // 登录框-实名认证-用户真实身份证号
        public static final String zk_float_btn_account_real_name_number = "zk_float_btn_account_real_name_number";
        // 实名认证
        public static final String zk_real_name_id_card = "zk_real_name_id_card";
        /**
         * This sits next to zk_real_name_id_card under the real-name heading. It is a separate id
         * from zk_float_btn_account_real_name_number above, so a lookup has to pick the one that
         * its own layout declares.
         */
        public static final String zk_real_name_number = "zk_real_name_number";

        // 登录框-协议-滚动视图
        public static final String scrollView1 = "zk_scrollView1";
        // 登录框-常用界面-帐号listview控件
        public static final String zk_lv_account = "zk_lv_account";

        // ###################################
        // 账号管理界面
        // ###################################
        public static final String dalan_flyt_container = "dalan_flyt_container";
        /**
         * This is a second container id beside dalan_flyt_container. The two names differ only by
         * the fragment part, so each lookup has to use the one its layout declares.
         */
        public static final String dalan_flyt_fragment_container = "dalan_flyt_fragment_container";

        /**
         * These two values carry no prefix, so they match any view declared with exactly
         * tv_account or tv_feedback.
         */
        public static final String tv_account = "tv_account";
        public static final String tv_feedback = "tv_feedback";

        // ###################################
        // 登陆界面
        // ###################################

        // 进入游戏
        public static final String dalan_btn_fastenter_game = "dalan_btn_fastenter_game";

        /**
         * In this login group every value equals its constant name, with one exception further
         * down. Renaming a view id in a layout means changing the value here to match.
         */
        public static final String dalan_btn_at_once_bind = "dalan_btn_at_once_bind";
        public static final String dalan_btn_at_once_register = "dalan_btn_at_once_register";
        public static final String dalan_btn_bind_tel_get_verification_code = "dalan_btn_bind_tel_get_verification_code";
        public static final String dalan_btn_bind_tel_ok = "dalan_btn_bind_tel_ok";
        public static final String dalan_btn_continue_game = "dalan_btn_continue_game";
        public static final String dalan_btn_enter_game = "dalan_btn_enter_game";
        public static final String dalan_btn_exit_game = "dalan_btn_exit_game";
        public static final String dalan_btn_forget_password_get_verification_code = "dalan_btn_forget_password_get_verification_code";
        public static final String dalan_btn_forget_password_ok = "dalan_btn_forget_password_ok";
        public static final String dalan_btn_pay_cancel = "dalan_btn_pay_cancel";
        public static final String dalan_btn_pay_continue = "dalan_btn_pay_continue";
        public static final String dalan_btn_register = "dalan_btn_register";
        public static final String dalan_btn_reset_password_ok = "dalan_btn_reset_password_ok";
        public static final String dalan_btn_sms_login_get_verification_code = "dalan_btn_sms_login_get_verification_code";
        public static final String dalan_btn_sms_login_ok = "dalan_btn_sms_login_ok";
        public static final String dalan_chk_agreement = "dalan_chk_agreement";
        public static final String dalan_chk_old_password = "dalan_chk_old_password";
        public static final String dalan_chk_password = "dalan_chk_password";
        public static final String dalan_close = "dalan_close";
        public static final String dalan_etx_bind_tel_tel = "dalan_etx_bind_tel_tel";
        public static final String dalan_etx_bind_tel_verification_code = "dalan_etx_bind_tel_verification_code";
        public static final String dalan_etx_forget_password_password = "dalan_etx_forget_password_password";
        public static final String dalan_etx_forget_password_tel = "dalan_etx_forget_password_tel";
        public static final String dalan_etx_forget_password_verification_code = "dalan_etx_forget_password_verification_code";
        public static final String dalan_etx_login_account = "dalan_etx_login_account";
        public static final String dalan_etx_login_password = "dalan_etx_login_password";
        public static final String dalan_etx_one_key_register_password = "dalan_etx_one_key_register_password";
        public static final String dalan_etx_register_account = "dalan_etx_register_account";
        public static final String dalan_etx_register_password = "dalan_etx_register_password";
        public static final String dalan_etx_reset_password_account = "dalan_etx_reset_password_account";
        public static final String dalan_etx_reset_password_new_password = "dalan_etx_reset_password_new_password";
        public static final String dalan_etx_reset_password_old_password = "dalan_etx_reset_password_old_password";
        public static final String dalan_etx_sms_login_tel = "dalan_etx_sms_login_tel";
        public static final String dalan_etx_sms_login_verification_code = "dalan_etx_sms_login_verification_code";
        public static final String dalan_group_tab = "dalan_group_tab";
        public static final String dalan_imgBtn_account_fresh = "dalan_imgBtn_account_fresh";
        public static final String dalan_imgBtn_password_clear = "dalan_imgBtn_password_clear";
        public static final String dalan_iv_choose_account = "dalan_iv_choose_account";
        /**
         * The value is iv_logo, without the dalan prefix that the constant name carries, so the
         * layout has to declare the bare iv_logo id.
         */
        public static final String dalan_iv_logo = "iv_logo";
        public static final String dalan_llyt_one_key_login_account = "dalan_llyt_one_key_login_account";
        public static final String dalan_rbtn_tab_login = "dalan_rbtn_tab_login";
        public static final String dalan_rbtn_tab_one_key_login = "dalan_rbtn_tab_one_key_login";
        public static final String dalan_rbtn_tab_register = "dalan_rbtn_tab_register";
        public static final String dalan_rbtn_tab_service = "dalan_rbtn_tab_service";
        public static final String dalan_tv_forget_account = "dalan_tv_forget_account";
        public static final String dalan_tv_forget_password = "dalan_tv_forget_password";
        public static final String dalan_tv_item = "dalan_tv_item";
        public static final String dalan_tv_message = "dalan_tv_message";
        public static final String dalan_tv_not_bind_tel = "dalan_tv_not_bind_tel";
        public static final String dalan_tv_protocol = "dalan_tv_protocol";
        public static final String dalan_tv_register_instruction = "dalan_tv_register_instruction";
        public static final String dalan_tv_reset_password = "dalan_tv_reset_password";
        public static final String dalan_tv_reset_password_forget_password = "dalan_tv_reset_password_forget_password";
        public static final String dalan_tv_sms_login = "dalan_tv_sms_login";
        public static final String dalan_tx_one_key_login_account = "dalan_tx_one_key_login_account";
        public static final String dalan_tx_one_key_register_account = "dalan_tx_one_key_register_account";
        public static final String dalan_wv_service = "dalan_wv_service";
        /**
         * Like the two account-screen ids, these values have no prefix and are used exactly as
         * written.
         */
        public static final String ll_menu = "ll_menu";
        public static final String ll_visitorlogin = "ll_visitorlogin";

        // ###################################
        // Log界面
        // ###################################

        // 公告
        public static final String by_tv_noti_title = "tv_by_noti_title";
        /**
         * This follows the same pattern as the title: the value is tv_by_noti_content, in a
         * different word order from the constant name.
         */
        public static final String by_tv_noti_content = "tv_by_noti_content";

        /**
         * This resolves to the id zk_customWebview. The next constant resolves to the different id
         * webview, so the two refer to separate web views.
         */
        public static final String by_webview = "zk_customWebview";
        /**
         * The value is the bare name webview, which is used alongside the layout by_activity_h5,
         * itself named activity_webview.
         */
        public static final String by_h5_webview = "webview";

        /**
         * The value gains a zk prefix that the constant name lacks: zk_flyt_fragment_back.
         */
        public static final String by_flyt_fragment_back = "zk_flyt_fragment_back";

        // ###################################
        // 新版界面
        // ###################################

        public static final String newui_imgBtn_account_fresh = "newui_imgBtn_account_fresh";
        public static final String newui_etx_login_password = "newui_etx_login_password";
        public static final String newui_imgBtn_password_clear = "newui_imgBtn_password_clear";
        public static final String newui_etx_phone_account = "newui_etx_phone_account";
        public static final String newui_etx_phone_verify = "newui_etx_phone_verify";
        public static final String newui_etx_find_psw_verify = "newui_etx_find_psw_verify";
        public static final String newui_btn_phone_enter_game = "newui_btn_phone_enter_game";
        public static final String newui_btn_find_psw = "newui_btn_find_psw";
        public static final String newui_tv_phone_register = "newui_tv_phone_register";
        public static final String newui_tv_activity_title = "newui_tv_activity_title";
        public static final String newui_tv_visitor_login = "newui_tv_visitor_login";
        public static final String newui_textview_verify = "newui_textview_verify";
        public static final String newui_tv_forget_psw = "newui_tv_forget_psw";
        public static final String newui_tv_account_login = "newui_tv_account_login";
        public static final String newui_iv_close = "newui_iv_close";
        public static final String newui_iv_contact = "newui_iv_contact";
        /**
         * These three ids are told apart only by the ordinal word in the name, so the layout must
         * declare newui_ui_first, newui_ui_second and newui_ui_third exactly.
         */
        public static final String newui_ui_first = "newui_ui_first";
        public static final String newui_ui_second = "newui_ui_second";
        public static final String newui_ui_third = "newui_ui_third";
        public static final String newui_ui_contact = "newui_ui_contact";
        public static final String newui_ui_qq = "newui_ui_qq";
        /**
         * These three values do not use the newui_ prefix at the front and are matched exactly as
         * written.
         */
        public static final String tv_newui_ex_hint = "tv_newui_ex_hint";
        public static final String tv_to_wx = "tv_to_wx";
        public static final String tv_cancel = "tv_cancel";


    }

    /**
     * These are names of string resources. newui_dialog_to_wx_hint has the same text as a layout
     * name further down; the two can exist together only because they are looked up under
     * different resource types.
     */
    public static final class string {
        /**
         * This has the same value as layout.newui_dialog_to_wx_hint. It resolves to a string
         * resource rather than a layout because it is looked up under the string type.
         */
        public static final String newui_dialog_to_wx_hint = "newui_dialog_to_wx_hint";


        // ###################################
        // 新版界面
        // ###################################
        public static final String dalan_one_key_login = "dalan_one_key_login";
        /**
         * Like dalan_one_key_login above, this value equals the constant name, even though these
         * entries sit under the new-UI heading.
         */
        public static final String dalan_one_key_register = "dalan_one_key_register";
        public static final String dalan_password_instruction = "dalan_password_instruction";
        public static final String dalan_reset_password_success = "dalan_reset_password_success";
    }



    /**
     * Drawable names come from resource file names, and Android allows only lowercase letters,
     * digits and underscores in them. Every value in this class follows that rule, and any new one
     * must too.
     */
    public static final class drawable {

        /**
         * The value, not the constant name, is what a lookup uses, and here it is
         * zk_image_float_right_normal.
         */
        public static final String zk_image_float_logo_normal = "zk_image_float_right_normal";
        public static final String zk_arrow_icon = "zk_arrow_icon";
        /**
         * This drawable name and its three siblings below share the zk_float_btn_cs_ stem with the
         * customer-service item ids. They are looked up as drawables, so they do not clash with
         * those ids.
         */
        public static final String zk_float_btn_cs_qq = "zk_float_btn_cs_qq";
        public static final String zk_float_btn_cs_phone= "zk_float_btn_cs_phone";
        public static final String zk_float_btn_cs_online = "zk_float_btn_cs_online";
        /**
         * The value includes the underscore inside e_mail and must match the drawable's file name
         * exactly.
         */
        public static final String zk_float_btn_cs_e_mail = "zk_float_btn_cs_e_mail";
        //绑定手机号
        public static final String zk_btn_bind_phone= "zk_btn_bind_phone";
        //重置密码
        public static final String zk_btn_reset_pass= "zk_btn_reset_pass";
        //实名认证
        public static final String zk_btn_real_name= "zk_btn_real_name";

        //item按钮-上
        public static final String zk_account_button_top= "zk_account_button_top";
        //item按钮-下
        public static final String zk_account_button_bottm= "zk_account_button_bottm";

        //Dialog连接微信
        public static final String newui_float_btn_cs_wx = "newui_float_btn_cs_wx";

        // 悬浮窗logo
        public static final String zk_image_float_logo = "zk_image_float_logo";
        // 悬浮窗右侧图片
        public static final String zk_image_float_right = "zk_image_float_right";
        // 悬浮窗左侧图片
        public static final String zk_image_float_left = "zk_image_float_left";
        // 悬浮窗item点击触发效果
        public static final String zk_list_item_click = "zk_list_item_click";
        // 悬浮窗item点击触发效果
        public static final String zk_selector_lv_item_account = "zk_selector_lv_item_account";

    }

    /**
     * These values name layout files without the .xml extension, so they must follow the same
     * lowercase rule as drawable names. The constant ZK_ACTIVITY_COMMON_FRAGMENT_CONTAINER further
     * down is upper case in Java, but its value is lower case, and only the value has to obey the
     * rule.
     */
    public static final class layout {


        // ###################################
        // 账号管理界面
        // ###################################
        public static final String zk_activity_container_flyt = "zk_activity_container_flyt";

        /**
         * This layout is a sibling of zk_activity_container_flyt above. The two names differ only
         * in their last word, so each caller has to pick the one it inflates.
         */
        public static final String zk_activity_container_fragment = "zk_activity_container_fragment";

        /**
         * Each of these account-management layouts maps one to one onto a file of the same name.
         */
        public static final String zk_activity_bind_tel = "zk_activity_bind_tel";
        public static final String zk_activity_customer_service = "zk_activity_customer_service";
        public static final String zk_activity_forget_password = "zk_activity_forget_password";
        public static final String zk_activity_reset_password = "zk_activity_reset_password";
        public static final String zk_activity_sms_login = "zk_activity_sms_login";
        /**
         * These fragment layouts sit under the same account-management heading as the activity
         * layouts above.
         */
        public static final String zk_fragment_login = "zk_fragment_login";
        public static final String zk_fragment_one_key_login = "zk_fragment_one_key_login";
        public static final String zk_fragment_one_key_register = "zk_fragment_one_key_register";
        public static final String zk_fragment_register = "zk_fragment_register";


        // ##################################
        // 登录框
        // ##################################
        // 容器
        public static final String ZK_ACTIVITY_COMMON_FRAGMENT_CONTAINER = "zk_activity_common_fragment_container";
        // 客服内容布局
        public static final String zk_lv_customer_service_item = "zk_lv_customer_service_item";
        // lv_account_item
        public static final String zk_lv_account_item = "zk_lv_account_item";
        // lv_account
        public static final String zk_lv_account = "zk_lv_account";
        /**
         * This layout is separate from zk_lv_account, which is also an id name in the id class, so
         * the two strings resolve to different resources.
         */
        public static final String zk_tv_lv_account = "zk_tv_lv_account";
        // 登录框-实名认证
        public static final String zk_fragment_real_name = "zk_fragment_real_name";
        // 登录框-绑定手机号
        public static final String zk_fragment_bind_phone = "zk_fragment_bind_phone";
        // 登录框-未认证绑定手机号
        public static final String zk_fragment_unbind_phone = "zk_fragment_unbind_phone";
        // 登录框-重置密码
        public static final String zk_fragment_reset_pass = "zk_fragment_reset_pass";
        // 登录框-协议
        public static final String zk_llyt_protocol = "zk_llyt_protocol";
        // 登录框-退出
        public static final String zk_activity_exit = "zk_activity_exit";
        // 登录框-我的用户
        public static final String zk_fragment_usercenter = "zk_fragment_usercenter";
        // 登录框-客服
        public static final String zk_fragment_service = "zk_fragment_service";
        // 登录框-绑定手机号说明
        public static final String zk_activity_bind_tel_instruction = "zk_activity_bind_tel_instruction";

        // 登录框-游戏Log弹框容器
        public static final String zk_widget_float_view = "zk_widget_float_view";

        /**
         * The value drops the by part of the constant name and resolves to
         * zk_activity_notification.
         */
        public static final String zk_by_activity_notification = "zk_activity_notification";
        /**
         * The value is zk_activity_custom_webview, not a name built from the constant. It is a
         * different layout from by_activity_h5, which resolves to activity_webview.
         */
        public static final String zk_by_activity_web = "zk_activity_custom_webview";

        /**
         * The value equals the constant name, so the layout file has to be named zk_core_toast.
         */
        public static final String zk_core_toast = "zk_core_toast";

        //退出
        public static final String zk_dialog_pay_quit = "zk_dialog_pay_quit";

        //帐号设置实名认证
        public static final String zk_dialog_pay_realname = "zk_dialog_pay_realname";

        //Dialog连接微信
        public static final String newui_dialog_to_wx_hint = "newui_dialog_to_wx_hint";


        // webview界面
        public static final String by_activity_h5 = "activity_webview";


        // ###################################
        // 新版界面
        // ###################################

        public static final String newui_fragment_visitorlogin = "newui_fragment_visitorlogin";//游客登录界面
        /**
         * The constant name says activity, but the value names the layout file
         * newui_fragment_phoneregister, and that file name is what the lookup uses.
         */
        public static final String newui_by_activity_phone_register = "newui_fragment_phoneregister";//手机注册界面

        /**
         * In this new-UI group every value equals its constant name. The trailing comments
         * describe which screen each layout belongs to.
         */
        public static final String newui_activity_customer_service = "newui_activity_customer_service";//客服界面
        public static final String newui_fragment_accountlogin = "newui_fragment_accountlogin";//帐号登录界面
        /**
         * This is the layout for the second, contact-customer-service screen. It is separate from
         * newui_activity_customer_service above.
         */
        public static final String newui_activity_contact = "newui_activity_contact";//联系客服界面，第二界面
        /**
         * This is the row layout used for the list on the contact screen, following the same
         * pattern as the older zk_lv_customer_service_item.
         */
        public static final String newui_lv_customer_service_item = "newui_lv_customer_service_item";//联系客服界面，用于Listview
        public static final String newui_activity_forget_password = "newui_activity_forget_password";//忘记密码界面


    }
}
