package com.solnevik.core;

/**
 * View IDs carry type byte 0x07. For example, 2131165184 is 0x7f070000, entry 0, used by
 * view_holder.
 */
public final class R$id {
    /**
     * Unlike the other types here, the fields are listed by name but their values are not in name
     * order. dalan_btn_at_once_bind is entry 44 while the next field is entry 104. So field order
     * says nothing about numbering.
     */
    public static int dalan_btn_at_once_bind = 2131165228;
    public static int dalan_btn_at_once_register = 2131165288;
    public static int dalan_btn_bind_tel_get_verification_code = 2131165226;
    public static int dalan_btn_bind_tel_ok = 2131165227;
    public static int dalan_btn_continue_game = 2131165241;
    public static int dalan_btn_enter_game = 2131165278;
    public static int dalan_btn_exit_game = 2131165240;
    public static int dalan_btn_forget_password_get_verification_code = 2131165244;
    public static int dalan_btn_forget_password_ok = 2131165246;
    public static int dalan_btn_pay_cancel = 2131165262;
    public static int dalan_btn_pay_continue = 2131165263;
    public static int dalan_btn_register = 2131165296;
    public static int dalan_btn_reset_password_ok = 2131165255;
    public static int dalan_btn_sms_login_get_verification_code = 2131165259;
    public static int dalan_btn_sms_login_ok = 2131165260;
    public static int dalan_chk_agreement = 2131165215;
    public static int dalan_chk_old_password = 2131165253;
    public static int dalan_chk_password = 2131165200;
    public static int dalan_close = 2131165235;
    public static int dalan_etx_bind_tel_tel = 2131165224;
    public static int dalan_etx_bind_tel_verification_code = 2131165225;
    public static int dalan_etx_forget_password_password = 2131165245;
    public static int dalan_etx_forget_password_tel = 2131165242;
    public static int dalan_etx_forget_password_verification_code = 2131165243;
    public static int dalan_etx_login_account = 2131165276;
    public static int dalan_etx_login_password = 2131165277;
    public static int dalan_etx_one_key_register_password = 2131165286;
    public static int dalan_etx_register_account = 2131165294;
    public static int dalan_etx_register_password = 2131165295;
    public static int dalan_etx_reset_password_account = 2131165251;
    public static int dalan_etx_reset_password_new_password = 2131165254;
    public static int dalan_etx_reset_password_old_password = 2131165252;
    public static int dalan_etx_sms_login_tel = 2131165257;
    public static int dalan_etx_sms_login_verification_code = 2131165258;
    public static int dalan_flyt_container = 2131165234;
    public static int dalan_flyt_fragment_container = 2131165237;
    public static int dalan_group_tab = 2131165316;
    public static int dalan_imgBtn_account_fresh = 2131165285;
    public static int dalan_imgBtn_password_clear = 2131165287;
    public static int dalan_iv_choose_account = 2131165204;
    public static int dalan_llyt_one_key_login_account = 2131165281;
    public static int dalan_rbtn_tab_login = 2131165319;
    public static int dalan_rbtn_tab_one_key_login = 2131165317;
    public static int dalan_rbtn_tab_register = 2131165318;
    public static int dalan_rbtn_tab_service = 2131165320;
    public static int dalan_tv_forget_account = 2131165279;
    public static int dalan_tv_forget_password = 2131165280;
    public static int dalan_tv_item = 2131165327;
    public static int dalan_tv_message = 2131165261;
    public static int dalan_tv_not_bind_tel = 2131165247;
    public static int dalan_tv_protocol = 2131165216;
    public static int dalan_tv_register_instruction = 2131165217;
    public static int dalan_tv_reset_password = 2131165283;
    public static int dalan_tv_reset_password_forget_password = 2131165256;
    public static int dalan_tv_sms_login = 2131165248;
    public static int dalan_tx_one_key_login_account = 2131165282;
    public static int dalan_tx_one_key_register_account = 2131165284;
    public static int dalan_wv_service = 2131165307;
    public static int iv_logo = 2131165236;
    public static int izk_TextView01 = 2131165304;
    public static int izk_linearLayout1 = 2131165298;
    public static int izk_linearLayout2 = 2131165310;
    public static int izk_linearLayout3 = 2131165308;
    public static int izk_linearLayout4 = 2131165309;
    public static int izk_scrollView1 = 2131165297;
    public static int izk_textView2 = 2131165306;
    public static int izk_textView3 = 2131165299;
    public static int izk_textView4 = 2131165300;
    public static int izk_textView5 = 2131165302;
    public static int jh_scroll_view_protocol = 2131165321;
    public static int ll_menu = 2131165328;
    public static int ll_visitorlogin = 2131165211;
    public static int newui_btn_find_psw = 2131165199;
    public static int newui_btn_phone_enter_game = 2131165206;
    public static int newui_etx_find_psw_verify = 2131165196;
    public static int newui_etx_login_password = 2131165198;
    public static int newui_etx_phone_account = 2131165195;
    public static int newui_etx_phone_verify = 2131165209;
    public static int newui_imgBtn_account_fresh = 2131165213;
    public static int newui_imgBtn_password_clear = 2131165214;
    public static int newui_iv_close = 2131165186;
    public static int newui_iv_contact = 2131165194;
    public static int newui_textview_verify = 2131165197;
    public static int newui_tv_account_login = 2131165210;
    public static int newui_tv_activity_title = 2131165212;
    public static int newui_tv_forget_psw = 2131165205;
    public static int newui_tv_phone_register = 2131165207;
    public static int newui_tv_visitor_login = 2131165208;
    public static int newui_ui_contact = 2131165191;
    public static int newui_ui_first = 2131165187;
    public static int newui_ui_qq = 2131165190;
    public static int newui_ui_second = 2131165188;
    public static int newui_ui_third = 2131165189;
    public static int pj_float_view = 2131165331;
    public static int pj_float_view_icon_imageView = 2131165332;
    public static int pj_float_view_icon_notify = 2131165333;
    public static int tv_account = 2131165329;
    public static int tv_by_noti_content = 2131165250;
    public static int tv_by_noti_title = 2131165249;
    public static int tv_cancel = 2131165202;
    public static int tv_feedback = 2131165330;
    public static int tv_newui_ex_hint = 2131165201;
    public static int tv_to_wx = 2131165203;
    /**
     * 2131165184 is the lowest ID in this class, and pj_float_view_icon_notify at 2131165333 is
     * the highest, entry 149.
     */
    public static int view_holder = 2131165184;
    /**
     * IDs are unique only within the app package. A view looked up by one of these values is found
     * only if an inflated layout declared that same ID.
     */
    public static int webview = 2131165185;
    public static int zk_container_layout_main_frame = 2131165233;
    public static int zk_customWebview = 2131165239;
    public static int zk_float_btn_account_back = 2131165231;
    public static int zk_float_btn_account_bind_phone_code = 2131165269;
    public static int zk_float_btn_account_bind_phone_get_code = 2131165271;
    public static int zk_float_btn_account_bind_phone_number = 2131165275;
    public static int zk_float_btn_account_bind_phone_send = 2131165232;
    public static int zk_float_btn_account_bind_phone_user_name = 2131165272;
    public static int zk_float_btn_account_item_bindPhone = 2131165326;
    public static int zk_float_btn_account_item_icon = 2131165323;
    public static int zk_float_btn_account_item_image = 2131165324;
    public static int zk_float_btn_account_item_layout = 2131165218;
    public static int zk_float_btn_account_item_name = 2131165325;
    public static int zk_float_btn_account_listView = 2131165314;
    public static int zk_float_btn_account_real_name_name = 2131165291;
    public static int zk_float_btn_account_real_name_number = 2131165293;
    public static int zk_float_btn_account_reset_pass_new_pass = 2131165303;
    public static int zk_float_btn_account_reset_pass_new_pass_two = 2131165305;
    public static int zk_float_btn_account_reset_pass_old_pass = 2131165301;
    public static int zk_float_btn_account_reset_pass_user_name = 2131165289;
    public static int zk_float_btn_account_sa = 2131165315;
    public static int zk_float_btn_account_title = 2131165230;
    public static int zk_float_btn_account_user_image = 2131165312;
    public static int zk_float_btn_account_user_name = 2131165313;
    public static int zk_float_btn_cs_item_btn = 2131165222;
    public static int zk_float_btn_cs_item_icon = 2131165219;
    public static int zk_float_btn_cs_item_name = 2131165220;
    public static int zk_float_btn_cs_item_number = 2131165221;
    public static int zk_float_btn_cs_item_time = 2131165223;
    public static int zk_float_btn_cs_listview = 2131165192;
    public static int zk_float_btn_tv_version = 2131165193;
    public static int zk_flyt_fragment_back = 2131165238;
    public static int zk_linearLayout1 = 2131165265;
    public static int zk_linearLayout2 = 2131165270;
    public static int zk_linearLayout3 = 2131165266;
    public static int zk_linearLayout4 = 2131165267;
    public static int zk_lv_account = 2131165322;
    public static int zk_real_name_id_card = 2131165292;
    public static int zk_real_name_name = 2131165290;
    public static int zk_relativeLayout1 = 2131165229;
    public static int zk_scrollView1 = 2131165264;
    public static int zk_textView1 = 2131165311;
    public static int zk_textView2 = 2131165274;
    public static int zk_textView3 = 2131165268;
    public static int zk_textView4 = 2131165273;
}
