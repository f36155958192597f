package com.solnevik.core;

public final class R$dimen {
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
