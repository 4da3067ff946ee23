/*
 * Maps drawable resource names to integer IDs in the 0x7f08 range, which callers pass to Resources
 * or a view to load the drawable. Each field holds only the ID; the image it refers to is loaded
 * from the app's resources at run time. The names here are keys, not a description the code
 * enforces.
 */
package com.welnevia.app.tzzyzsbd;

/**
 * The constants are compile-time ints that Java copies into the classes reading them, so they also
 * work as switch case labels.
 */
public final class R$drawable {
    public static final int appbar_elevation = 0x7f080056;
    public static final int bg_add_communication_current_shape = 0x7f080061;
    /**
     * Selected and unselected looks are separate entries:
     * bg_add_communication_think_number_select_no_shape is 0x7f080062 and the _select_shape form
     * is 0x7f080063. A toggle must switch between two IDs rather than derive one from the other.
     */
    public static final int bg_add_communication_think_number_select_no_shape = 0x7f080062;
    public static final int bg_add_communication_think_number_select_shape = 0x7f080063;
    public static final int bg_add_communication_think_select_shape = 0x7f080064;
    public static final int bg_add_communication_time_shape = 0x7f080065;
    public static final int bg_add_communication_trade_select_no_shape = 0x7f080066;
    public static final int bg_add_communication_trade_select_shape = 0x7f080067;
    public static final int bg_add_communication_trade_selector = 0x7f080068;
    public static final int bg_create_jiangzhuan_save_img_shape = 0x7f080069;
    public static final int bg_create_jiangzhuan_share_wechat_friend_shape = 0x7f08006a;
    public static final int bg_create_jiangzhuan_share_wechat_shape = 0x7f08006b;
    public static final int bg_dialog_custom_shape = 0x7f08006c;
    public static final int bg_dotted_line_custom_shape = 0x7f08006d;
    /**
     * bg_fajiang_bottom_shape1 to shape9 happen to run consecutively from 0x7f08006e to
     * 0x7f080076. Nothing in the class ties a suffix to an offset, so a lookup by index should
     * keep an explicit table of these fields rather than add to shape1.
     */
    public static final int bg_fajiang_bottom_shape1 = 0x7f08006e;
    public static final int bg_fajiang_bottom_shape2 = 0x7f08006f;
    public static final int bg_fajiang_bottom_shape3 = 0x7f080070;
    public static final int bg_fajiang_bottom_shape4 = 0x7f080071;
    public static final int bg_fajiang_bottom_shape5 = 0x7f080072;
    public static final int bg_fajiang_bottom_shape6 = 0x7f080073;
    public static final int bg_fajiang_bottom_shape7 = 0x7f080074;
    public static final int bg_fajiang_bottom_shape8 = 0x7f080075;
    public static final int bg_fajiang_bottom_shape9 = 0x7f080076;
    public static final int bg_header_tab_indicator_shape = 0x7f080077;
    public static final int bg_input_img_code_shape = 0x7f080078;
    public static final int bg_jiangzhuan_indicator_no_shape = 0x7f080079;
    public static final int bg_jiangzhuan_indicator_shape = 0x7f08007a;
    public static final int bg_jigou_join2_see_sample_shape = 0x7f08007b;
    public static final int bg_jigou_join2_shape = 0x7f08007c;
    public static final int bg_login_phone_get_code_shape = 0x7f08007d;
    public static final int bg_my_clues_status_no_select_shape = 0x7f08007e;
    public static final int bg_my_clues_status_select_shape = 0x7f08007f;
    public static final int bg_my_clues_status_selector = 0x7f080080;
    public static final int bg_online_consult_teacher_shape = 0x7f080081;
    public static final int bg_pay_password_had_password = 0x7f080082;
    public static final int bg_pay_password_no_password = 0x7f080083;
    /**
     * bg_person_info_label_select (0x7f080084) sorts before bg_person_info_label_select_no
     * (0x7f080085) because the shorter name is a prefix of the longer one. The zhaosheng label
     * pair below follows the same rule.
     */
    public static final int bg_person_info_label_select = 0x7f080084;
    public static final int bg_person_info_label_select_no = 0x7f080085;
    public static final int bg_radius12_top_white_shape = 0x7f080086;
    public static final int bg_radius14_nodata_shape = 0x7f080087;
    public static final int bg_radius1_custom_shape = 0x7f080088;
    public static final int bg_radius6_white_bottom_shape = 0x7f080089;
    public static final int bg_radius6_white_shape = 0x7f08008a;
    public static final int bg_radius6_white_top_shape = 0x7f08008b;
    public static final int bg_radius8_white_shape = 0x7f08008c;
    public static final int bg_share_small_shape = 0x7f08008d;
    public static final int bg_tixian_record_money_shape = 0x7f08008e;
    public static final int bg_tuiguang_buy_shape = 0x7f08008f;
    public static final int bg_tuiguang_invite_record_no_data_btn_shape = 0x7f080090;
    public static final int bg_tuiguang_marquee_shape = 0x7f080091;
    public static final int bg_tuiguang_tixian_shape = 0x7f080092;
    public static final int bg_wait_join_bottom_shape = 0x7f080093;
    public static final int bg_white_radius10_shape = 0x7f080094;
    public static final int bg_white_radius4_stroke_shape = 0x7f080095;
    public static final int bg_white_radius8_shape = 0x7f080096;
    public static final int bg_white_shape = 0x7f080097;
    public static final int bg_yulan_shape = 0x7f080098;
    public static final int bg_zhaosheng_card1_top_label_shape = 0x7f080099;
    public static final int bg_zhaosheng_card2_banxing_label_shape = 0x7f08009a;
    public static final int bg_zhaosheng_card_top = 0x7f08009b;
    public static final int bg_zhaosheng_custom_shape = 0x7f08009c;
    public static final int bg_zhaosheng_set_label_select = 0x7f08009d;
    public static final int bg_zhaosheng_set_label_select_no = 0x7f08009e;
    public static final int bg_zhaoshenghaibao_person_num_shape = 0x7f08009f;
    /**
     * The numbering skips from 0x7f08009f to 0x7f0800a7 here, so the IDs are not a dense range.
     * Code must not scan between two constants and expect each value in between to be one of them.
     */
    public static final int btn_add_communication_shape = 0x7f0800a7;
    public static final int btn_clues_edit_cancel_shape = 0x7f0800ac;
    public static final int btn_clues_edit_confirm_shape = 0x7f0800ad;
    public static final int btn_custom_radius26_shape = 0x7f0800ae;
    public static final int btn_custom_shape = 0x7f0800af;
    public static final int btn_dialog_custom_cancel_shape = 0x7f0800b0;
    public static final int btn_dialog_custom_confirm_shape = 0x7f0800b1;
    public static final int btn_get_vcode_shape = 0x7f0800b2;
    public static final int btn_item_delete_shape = 0x7f0800b3;
    public static final int btn_item_modify_shape = 0x7f0800b4;
    public static final int btn_onelogin_shape = 0x7f0800b5;
    public static final int btn_online_consult_shape = 0x7f0800b6;
    public static final int btn_radius20_custom_shape = 0x7f0800bb;
    public static final int btn_radius25_custom_shape = 0x7f0800bc;
    public static final int btn_vcode_downtime_shape = 0x7f0800bd;
    public static final int btn_zhaosheng_card_item_shape = 0x7f0800be;
    /**
     * Another jump, from 0x7f0800be to 0x7f0800c4, separates the btn_ entries from dialog_loading.
     */
    public static final int dialog_loading = 0x7f0800c4;
    public static final int dialog_tuiguang_reward_rule_btn = 0x7f0800c5;
    /**
     * From here the IDs leap to 0x7f080118, and the launcher entries and those after them are
     * still ordered by name.
     */
    public static final int ic_launcher_background = 0x7f080118;
    public static final int ic_launcher_foreground = 0x7f080119;
    /**
     * The jingdou and qiandao groups each have check, checked, selected_color and unchecked
     * entries with distinct IDs, for example jingdou_checked_shape at 0x7f08011f and
     * qiandao_checked_shape at 0x7f080148.
     */
    public static final int jingdou_check_shape = 0x7f08011e;
    public static final int jingdou_checked_shape = 0x7f08011f;
    public static final int jingdou_selected_color = 0x7f080120;
    public static final int jingdou_unchecked_shape = 0x7f080121;
    public static final int line_theme = 0x7f080122;
    /**
     * After line_theme (0x7f080122), the numbering resumes at 0x7f080145.
     */
    public static final int pay_way_check_shape = 0x7f080145;
    public static final int pay_xueyuan_info_shape = 0x7f080146;
    public static final int qiandao_check_shape = 0x7f080147;
    public static final int qiandao_checked_shape = 0x7f080148;
    public static final int qiandao_selected_color = 0x7f080149;
    public static final int qiandao_unchecked_shape = 0x7f08014a;
    public static final int shape_gray = 0x7f08014b;
    public static final int shape_theme_100 = 0x7f08014c;
    public static final int shape_tuiguang_bg = 0x7f08014d;
    public static final int shape_tuiguang_top_rule_bg = 0x7f08014e;
    public static final int shape_white_10 = 0x7f08014f;
    /**
     * shape_white_20 ends the table at 0x7f080150, the highest ID in this class.
     */
    public static final int shape_white_20 = 0x7f080150;

    /**
     * The private constructor means only the static fields are meant to be used.
     */
    private R$drawable() {}
}
