package com.solnevik.core;

public final class R {
    /**
     * Resource IDs follow the Android 0xPPTTEEEE layout: package 0x7f, type byte, then entry index.
     * Here the type byte is 0x04, so 2130968576 is 0x7f040000, entry 0. The fields are static but not
     * final, so code can reassign them at runtime and every reader would see the new value.
     */
    public static final class anim {
        /**
         * Entries in each type are numbered consecutively from zero in name order, so adding or
         * renaming a resource shifts the values of the ones after it. Code should refer to these
         * fields and never copy the numbers.
         */
        public static int newui_ani_in_from_left = 2130968576;
        public static int newui_ani_in_from_right = 2130968577;
        public static int newui_ani_out_from_left = 2130968578;
        public static int newui_ani_out_from_right = 2130968579;
        public static int zk_loading_anim = 2130968580;
    }

    /**
     * No fields are declared, so no attribute IDs can be looked up through this class.
     */
    public static final class attr {
    }

    /**
     * Color IDs carry type byte 0x05. For example, 2131034112 is 0x7f050000, entry 0.
     */
    public static final class color {
        /**
         * These are resource identifiers, not ARGB color values. They have to be resolved through
         * Resources before use as a color.
         */
        public static int dalan_black = 2131034112;
        public static int dalan_blue = 2131034113;
        public static int dalan_btn_cyan = 2131034114;
        public static int dalan_exit_background = 2131034115;
        public static int dalan_exit_btn_gray = 2131034116;
        public static int dalan_exit_text_gray = 2131034117;
        public static int dalan_frame_gray_white = 2131034118;
        public static int dalan_gray = 2131034119;
        public static int dalan_orange = 2131034120;
        public static int dalan_split_line_gray_white = 2131034121;
        public static int dalan_text_blue = 2131034122;
        public static int dalan_text_gray_black = 2131034123;
        public static int dalan_text_gray_white_hint = 2131034124;
        public static int dalan_text_light_grey = 2131034125;
        public static int dalan_uc_split_line_gray_white = 2131034126;
        public static int dalan_uc_text_gray_black = 2131034127;
        public static int dalan_uc_transparent = 2131034128;
        public static int dalan_uc_white = 2131034129;
        public static int dalan_white = 2131034130;
        public static int newui_button_green = 2131034131;
        public static int newui_frame_gray_white = 2131034132;
        public static int newui_text_light_blue = 2131034133;
        public static int zk_button_blue_default = 2131034134;
        public static int zk_button_blue_press = 2131034135;
        public static int zk_button_white_default = 2131034136;
        public static int zk_button_white_press = 2131034137;
        public static int zk_list_item_click_drawable = 2131034138;
        public static int zk_list_item_click_focused = 2131034139;
        public static int zk_list_item_click_pressed = 2131034140;
    }

    public static final class dimen {
        /**
         * Dimension IDs carry type byte 0x06. For example, 2131099648 is 0x7f060000. The actual size
         * is resolved from resources at runtime.
         */
        public static int dalan_btn_height = 2131099648;
        /**
         * Values rise by one per field in name order, so inserting a dimension renumbers every later
         * entry.
         */
        public static int dalan_btn_margin_bottom = 2131099649;
        public static int dalan_btn_margin_top = 2131099650;
        public static int dalan_button_textView_margin = 2131099651;
        public static int dalan_check_box_protocol_margin = 2131099652;
        public static int dalan_check_box_protocol_width = 2131099653;
        public static int dalan_close_btn_width = 2131099654;
        public static int dalan_edge_width = 2131099655;
        public static int dalan_editText_margin = 2131099656;
        public static int dalan_etx_height = 2131099657;
        public static int dalan_flyt_width = 2131099658;
        public static int dalan_iv_height = 2131099659;
        public static int dalan_left_tab_width = 2131099660;
        public static int dalan_logo_height = 2131099661;
        public static int dalan_main_height = 2131099662;
        public static int dalan_main_width = 2131099663;
        public static int dalan_margin_12 = 2131099664;
        public static int dalan_margin_protocol_width = 2131099665;
        public static int dalan_protocol_scrollView_height = 2131099666;
        public static int dalan_question_mark_padding = 2131099667;
        public static int dalan_right_padding_16 = 2131099668;
        public static int dalan_split_line_margin = 2131099669;
        public static int dalan_split_line_width = 2131099670;
        public static int dalan_text_size_btn_verification_code = 2131099671;
        public static int dalan_text_size_etx = 2131099672;
        public static int dalan_text_size_left_tab = 2131099673;
        public static int dalan_text_size_privilege_instruction = 2131099674;
        public static int dalan_text_size_protocol = 2131099675;
        public static int dalan_text_size_support_bind_tel = 2131099676;
        public static int dalan_uc_red_point_margin = 2131099677;
        public static int dalan_uc_split_line_margin = 2131099678;
        public static int dalan_uc_split_line_width = 2131099679;
        public static int dalan_uc_tab_driver_margin = 2131099680;
        public static int dalan_uc_tab_height = 2131099681;
        public static int dalan_uc_tab_width = 2131099682;
        public static int dalan_uc_text_drawable_padding = 2131099683;
        public static int dalan_uc_text_size_left_tab = 2131099684;
        public static int dalan_uc_triangle_margin = 2131099685;
        public static int dalan_uc_user_center_width = 2131099686;
        public static int dalan_view_padding_8 = 2131099687;
        public static int newui_btn_height = 2131099688;
        public static int newui_button_textView_margin = 2131099689;
        public static int newui_edge_width = 2131099690;
        public static int newui_etx_height = 2131099691;
        public static int newui_main_height = 2131099692;
        public static int newui_main_height_gray = 2131099693;
        public static int newui_main_width_gray = 2131099694;
        public static int newui_text_margin_Top = 2131099695;
        public static int newui_text_margin_bottom = 2131099696;
        public static int newui_text_size_12 = 2131099697;
        public static int newui_textview_size = 2131099698;
        public static int newui_textview_size_16 = 2131099699;
    }

    /**
     * Drawable IDs carry type byte 0x02. For example, 2130837504 is 0x7f020000, entry 0, and the last
     * entry 2130837620 is index 116.
     */
    public static final class drawable {
        /**
         * Entries are numbered in name order regardless of prefix, so the zk_ and newui_ drawables
         * share one sequence. Adding any drawable can change the values that follow it.
         */
        public static int any_kf_back = 2130837504;
        public static int newui_account_fresh = 2130837505;
        public static int newui_agreement_check = 2130837506;
        public static int newui_agreement_not_check = 2130837507;
        public static int newui_arrow_down = 2130837508;
        public static int newui_button_cancel = 2130837509;
        public static int newui_button_green = 2130837510;
        public static int newui_close = 2130837511;
        public static int newui_contact = 2130837512;
        public static int newui_float_btn_cs_wx = 2130837513;
        public static int newui_password_clear = 2130837514;
        public static int newui_password_show = 2130837515;
        public static int newui_selector_checkbox_agreement = 2130837516;
        public static int newui_selector_checkbox_password = 2130837517;
        public static int newui_shape_bg = 2130837518;
        public static int newui_shape_btn_cyan = 2130837519;
        public static int newui_shape_edit_text = 2130837520;
        public static int zk_account_button = 2130837521;
        public static int zk_account_button_bottm = 2130837522;
        public static int zk_account_button_bottm_default = 2130837523;
        public static int zk_account_button_bottm_press = 2130837524;
        public static int zk_account_button_top = 2130837525;
        public static int zk_account_button_top_default = 2130837526;
        public static int zk_account_button_top_press = 2130837527;
        public static int zk_account_fresh = 2130837528;
        public static int zk_agreement_check = 2130837529;
        public static int zk_agreement_not_check = 2130837530;
        public static int zk_anim_background = 2130837531;
        public static int zk_arrow_down = 2130837532;
        public static int zk_arrow_icon = 2130837533;
        public static int zk_bind_tel_privilege = 2130837534;
        public static int zk_btn_back = 2130837535;
        public static int zk_btn_bind_phone = 2130837536;
        public static int zk_btn_real_name = 2130837537;
        public static int zk_btn_reset_pass = 2130837538;
        /**
         * Drawables and colors with the same name, such as zk_button_blue_default, are separate
         * resources with different type bytes. Passing one where the other is expected resolves the
         * wrong type.
         */
        public static int zk_button_blue = 2130837539;
        public static int zk_button_blue_default = 2130837540;
        public static int zk_button_blue_press = 2130837541;
        public static int zk_close = 2130837542;
        public static int zk_core_toast = 2130837543;
        public static int zk_float_btn_cs_e_mail = 2130837544;
        public static int zk_float_btn_cs_online = 2130837545;
        public static int zk_float_btn_cs_phone = 2130837546;
        public static int zk_float_btn_cs_qq = 2130837547;
        public static int zk_float_btn_wx_qq = 2130837548;
        public static int zk_image_float_left = 2130837549;
        public static int zk_image_float_logo = 2130837550;
        public static int zk_image_float_menu_bg = 2130837551;
        public static int zk_image_float_right = 2130837552;
        public static int zk_image_float_right_normal = 2130837553;
        public static int zk_list_item_click = 2130837554;
        public static int zk_logo = 2130837555;
        public static int zk_menu_account = 2130837556;
        public static int zk_menu_bg = 2130837557;
        public static int zk_menu_fb = 2130837558;
        public static int zk_notice_btn_bg = 2130837559;
        public static int zk_password_clear = 2130837560;
        public static int zk_password_hide = 2130837561;
        public static int zk_password_show = 2130837562;
        public static int zk_sdk_version_bg = 2130837563;
        public static int zk_selector_checkbox_agreement = 2130837564;
        public static int zk_selector_checkbox_password = 2130837565;
        public static int zk_selector_color_btn_exit_game = 2130837566;
        public static int zk_selector_color_btn_exit_hot = 2130837567;
        public static int zk_selector_color_btn_exit_welfare = 2130837568;
        public static int zk_selector_color_tv = 2130837569;
        public static int zk_selector_lv_item_account = 2130837570;
        public static int zk_selector_rbtn_img = 2130837571;
        public static int zk_selector_rbtn_text_color = 2130837572;
        public static int zk_service_bg = 2130837573;
        public static int zk_shape_bg = 2130837574;
        public static int zk_shape_btn_cyan_default = 2130837575;
        public static int zk_shape_edit_text = 2130837576;
        public static int zk_shape_verification_code = 2130837577;
        public static int zk_triangle = 2130837578;
        public static int zk_uc_btn_reload = 2130837579;
        public static int zk_uc_float_button_hide_left = 2130837580;
        public static int zk_uc_float_button_hide_left_red = 2130837581;
        public static int zk_uc_float_button_hide_right = 2130837582;
        public static int zk_uc_float_button_hide_right_red = 2130837583;
        public static int zk_uc_float_button_show = 2130837584;
        public static int zk_uc_float_button_show_left_red = 2130837585;
        public static int zk_uc_float_button_show_right_red = 2130837586;
        public static int zk_uc_leftbar_area_nor = 2130837587;
        public static int zk_uc_leftbar_area_pre = 2130837588;
        public static int zk_uc_leftbar_bbs_nor = 2130837589;
        public static int zk_uc_leftbar_bbs_pre = 2130837590;
        public static int zk_uc_leftbar_gift_nor = 2130837591;
        public static int zk_uc_leftbar_gift_pre = 2130837592;
        public static int zk_uc_leftbar_help_nor = 2130837593;
        public static int zk_uc_leftbar_help_pre = 2130837594;
        public static int zk_uc_leftbar_id_nor = 2130837595;
        public static int zk_uc_leftbar_id_pre = 2130837596;
        public static int zk_uc_leftbar_newgame_nor = 2130837597;
        public static int zk_uc_leftbar_newgame_pre = 2130837598;
        public static int zk_uc_leftbar_parents_nor = 2130837599;
        public static int zk_uc_leftbar_parents_pre = 2130837600;
        public static int zk_uc_leftbar_realname_nor = 2130837601;
        public static int zk_uc_leftbar_realname_pre = 2130837602;
        public static int zk_uc_level_list_float_button = 2130837603;
        public static int zk_uc_no_net = 2130837604;
        public static int zk_uc_selector_cb_button = 2130837605;
        public static int zk_uc_selector_img_area = 2130837606;
        public static int zk_uc_selector_img_bbs = 2130837607;
        public static int zk_uc_selector_img_gift = 2130837608;
        public static int zk_uc_selector_img_help = 2130837609;
        public static int zk_uc_selector_img_id = 2130837610;
        public static int zk_uc_selector_img_new = 2130837611;
        public static int zk_uc_selector_img_parents = 2130837612;
        public static int zk_uc_selector_img_realname = 2130837613;
        public static int zk_uc_selector_rbtn_text_color = 2130837614;
        public static int zk_uc_selector_tv_bulletin_color = 2130837615;
        public static int zk_uc_selector_tv_color = 2130837616;
        public static int zk_uc_shape_red_point = 2130837617;
        public static int zk_uc_triangle = 2130837618;
        public static int zk_uc_triangle_hide = 2130837619;
        public static int zk_white = 2130837620;
    }

    /**
     * View IDs carry type byte 0x07. For example, 2131165184 is 0x7f070000, entry 0, used by
     * view_holder.
     */
    public static final class id {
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

    /**
     * Layout IDs carry type byte 0x03. For example, 2130903040 is 0x7f030000, entry 0.
     */
    public static final class layout {
        /**
         * Each value names one inflatable layout. A view ID from R.id must be used for findViewById
         * and never one of these, because the type bytes differ.
         */
        public static int activity_webview = 2130903040;
        public static int newui_activity_contact = 2130903041;
        public static int newui_activity_customer_service = 2130903042;
        public static int newui_activity_forget_password = 2130903043;
        public static int newui_checkbox_password = 2130903044;
        public static int newui_dialog_to_wx_hint = 2130903045;
        public static int newui_fragment_accountlogin = 2130903046;
        public static int newui_fragment_phoneregister = 2130903047;
        public static int newui_fragment_visitorlogin = 2130903048;
        public static int newui_lv_customer_service_item = 2130903049;
        public static int zk_activity_bind_tel = 2130903050;
        public static int zk_activity_bind_tel_instruction = 2130903051;
        public static int zk_activity_common_fragment_container = 2130903052;
        public static int zk_activity_container_flyt = 2130903053;
        public static int zk_activity_container_fragment = 2130903054;
        public static int zk_activity_custom_webview = 2130903055;
        public static int zk_activity_customer_service = 2130903056;
        public static int zk_activity_exit = 2130903057;
        public static int zk_activity_forget_password = 2130903058;
        public static int zk_activity_notification = 2130903059;
        public static int zk_activity_reset_password = 2130903060;
        public static int zk_activity_sms_login = 2130903061;
        public static int zk_checkbox_password = 2130903062;
        public static int zk_core_toast = 2130903063;
        public static int zk_dialog_pay_quit = 2130903064;
        public static int zk_dialog_pay_realname = 2130903065;
        public static int zk_fragment_bind_phone = 2130903066;
        public static int zk_fragment_login = 2130903067;
        public static int zk_fragment_one_key_login = 2130903068;
        public static int zk_fragment_one_key_register = 2130903069;
        public static int zk_fragment_real_name = 2130903070;
        public static int zk_fragment_register = 2130903071;
        public static int zk_fragment_reset_pass = 2130903072;
        public static int zk_fragment_service = 2130903073;
        public static int zk_fragment_unbind_phone = 2130903074;
        public static int zk_fragment_usercenter = 2130903075;
        public static int zk_llyt_left_tab = 2130903076;
        public static int zk_llyt_protocol = 2130903077;
        public static int zk_lv_account = 2130903078;
        public static int zk_lv_account_item = 2130903079;
        public static int zk_lv_customer_service_item = 2130903080;
        public static int zk_tv_lv_account = 2130903081;
        public static int zk_widget_float_view = 2130903082;
    }

    /**
     * String IDs carry type byte 0x08. For example, 2131230720 is 0x7f080000, entry 0.
     */
    public static final class string {
        /**
         * The text itself is resolved per locale at runtime through Resources. These integers stay the
         * same across languages.
         */
        public static int dalan_account = 2131230720;
        public static int dalan_account_login = 2131230721;
        public static int dalan_account_register = 2131230722;
        public static int dalan_btn_at_once_bind = 2131230723;
        public static int dalan_btn_bind = 2131230724;
        public static int dalan_btn_cancel = 2131230725;
        public static int dalan_btn_enter_game = 2131230726;
        public static int dalan_btn_exit_game = 2131230727;
        public static int dalan_btn_fastenter_game = 2131230728;
        public static int dalan_btn_get_verification_code = 2131230729;
        public static int dalan_btn_ok = 2131230730;
        public static int dalan_btn_register = 2131230731;
        public static int dalan_confirm_exit = 2131230732;
        public static int dalan_customer_service = 2131230733;
        public static int dalan_dialog_pay_quit_btn_close = 2131230734;
        public static int dalan_dialog_pay_quit_btn_continue = 2131230735;
        public static int dalan_dialog_pay_quit_text_detail = 2131230736;
        public static int dalan_dialog_pay_quit_text_title = 2131230737;
        public static int dalan_dialog_pay_realname_btn_close = 2131230738;
        public static int dalan_dialog_pay_realname_btn_continue = 2131230739;
        public static int dalan_dialog_pay_realname_text_detail = 2131230740;
        public static int dalan_forget_account = 2131230741;
        public static int dalan_forget_password = 2131230742;
        public static int dalan_input_account = 2131230743;
        public static int dalan_input_bind_tel = 2131230744;
        public static int dalan_input_new_password = 2131230745;
        public static int dalan_input_new_password_instruction = 2131230746;
        public static int dalan_input_old_password = 2131230747;
        public static int dalan_input_password = 2131230748;
        public static int dalan_input_tel = 2131230749;
        public static int dalan_input_verification_code = 2131230750;
        public static int dalan_login_success = 2131230751;
        public static int dalan_not_bind_tel = 2131230752;
        public static int dalan_number_filter = 2131230753;
        public static int dalan_one_key_login = 2131230754;
        public static int dalan_one_key_register = 2131230755;
        public static int dalan_password = 2131230756;
        public static int dalan_password_instruction = 2131230757;
        public static int dalan_please_bind_tel = 2131230758;
        public static int dalan_privilege_instruction = 2131230759;
        public static int dalan_protocol = 2131230760;
        public static int dalan_register_instruction = 2131230761;
        public static int dalan_register_success = 2131230762;
        public static int dalan_reset_password = 2131230763;
        public static int dalan_reset_password_success = 2131230764;
        public static int dalan_string_filter = 2131230765;
        public static int dalan_support_bind_tel = 2131230766;
        public static int dalan_uc_reload = 2131230767;
        public static int dalan_user_agreement = 2131230768;
        public static int dalan_verification_code_login = 2131230769;
        public static int newui_btn_find_psw = 2131230770;
        public static int newui_contact_hint = 2131230771;
        public static int newui_dialog_to_wx_hint = 2131230772;
        public static int newui_find_password = 2131230773;
        public static int newui_forget_psw = 2131230774;
        public static int newui_input_account = 2131230775;
        public static int newui_input_account_login = 2131230776;
        public static int newui_input_new_psw = 2131230777;
        public static int newui_input_psw = 2131230778;
        public static int newui_input_register_account = 2131230779;
        public static int newui_input_verify = 2131230780;
        public static int newui_phone_login = 2131230781;
        public static int newui_phone_register = 2131230782;
        public static int newui_phone_register_hint = 2131230783;
        public static int newui_phone_register_to_account = 2131230784;
        public static int newui_verify_bt = 2131230785;
        public static int newui_visitor_login = 2131230786;
        public static int newui_visitor_login_account = 2131230787;
        public static int newui_visitor_login_psw = 2131230788;
        public static int zk_reset_password_success = 2131230789;
    }

    /**
     * Style IDs carry type byte 0x09. For example, 2131296256 is 0x7f090000, entry 0.
     */
    public static final class style {
        public static int dalan_TranslucentTypeFace = 2131296256;
        public static int dalan_account_edittext = 2131296257;
        public static int dalan_base_edittext = 2131296258;
        public static int dalan_btn_verification_code = 2131296259;
        public static int dalan_cyan_button = 2131296260;
        public static int dalan_cyan_button_low = 2131296261;
        public static int dalan_dialog_pay_quit_btn = 2131296262;
        public static int dalan_frame_edittext = 2131296263;
        public static int dalan_frame_edittext_low = 2131296264;
        public static int dalan_frame_llyt = 2131296265;
        public static int dalan_frame_llyt_low = 2131296266;
        public static int dalan_framelayout_llyt = 2131296267;
        public static int dalan_iv_triangle = 2131296268;
        public static int dalan_left_tab_llyt = 2131296269;
        public static int dalan_left_tab_text_view = 2131296270;
        public static int dalan_password_edittext = 2131296271;
        public static int dalan_radio_button_tab = 2131296272;
        public static int dalan_right_tab_llyt = 2131296273;
        public static int dalan_text_view_black = 2131296274;
        public static int dalan_text_view_black_left_padding = 2131296275;
        public static int dalan_textview = 2131296276;
        public static int dalan_tv_split_line = 2131296277;
        public static int dalan_uc_radio_button_tab = 2131296278;
        public static int dalan_uc_tv_split_line = 2131296279;
        /**
         * Entry 24, 0x7f090018. Styles are numbered by name in the same sequence as the dalan_ and
         * newui_ entries around it.
         */
        public static int newFeelyouWindowAnimTheme = 2131296280;
        public static int newui_TranslucentTypeFace = 2131296281;
        public static int newui_cyan_button = 2131296282;
        public static int newui_cyan_button_low = 2131296283;
        public static int newui_frame_llyt = 2131296284;
        public static int newui_frame_llyt_low = 2131296285;
        public static int newui_main_llyt = 2131296286;
        public static int newui_main_llyt_gray = 2131296287;
        public static int newui_text_view_black = 2131296288;
        public static int newui_text_view_grey = 2131296289;
        public static int newui_textview_contact_hint = 2131296290;
        public static int newui_textview_parent = 2131296291;
        public static int newui_textview_phonelogin = 2131296292;
        public static int newui_textview_verify = 2131296293;
    }
}
