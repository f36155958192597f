package com.solnevik.core;

/**
 * Style IDs carry type byte 0x09. For example, 2131296256 is 0x7f090000, entry 0.
 */
public final class R$style {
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
