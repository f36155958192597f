package com.solnevik.core;

/**
 * Drawable IDs carry type byte 0x02. For example, 2130837504 is 0x7f020000, entry 0, and the last
 * entry 2130837620 is index 116.
 */
public final class R$drawable {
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
