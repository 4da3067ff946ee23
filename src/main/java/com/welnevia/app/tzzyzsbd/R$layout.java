/*
 * Holds int constants that name each layout resource of the app package, so Java code can refer to
 * a layout by field name instead of by raw number. Each value follows the Android resource id form
 * 0xPPTTEEEE: the top byte 0x7f is the app package, the next byte 0x0d is the type byte shared by
 * every entry here, and the low 16 bits are the entry index. The class only stores values; nothing
 * is computed and there is no mutable state.
 */
package com.welnevia.app.tzzyzsbd;

/**
 * Every field is a static final int set from a constant expression, so javac copies the value into
 * each class that reads it; after a value here changes, those reading classes must be recompiled
 * or they keep using the old number.
 */
public final class R$layout {
  /**
   * Values rise in the same order as the field names sort, starting here at entry index 0x1c,
   * which is 28.
   */
  public static final int activity_about_us = 0x7f0d001c;

  public static final int activity_about_wechat = 0x7f0d001d;

  public static final int activity_add_teacher = 0x7f0d001e;

  public static final int activity_alter_pwd = 0x7f0d001f;

  public static final int activity_banxin_info = 0x7f0d0020;

  public static final int activity_banxing_detail = 0x7f0d0021;

  public static final int activity_base_web = 0x7f0d0022;

  public static final int activity_bind_phone = 0x7f0d0023;

  public static final int activity_clues_detail = 0x7f0d0024;

  public static final int activity_create_jiangzhuan = 0x7f0d0025;

  public static final int activity_get_jingbi = 0x7f0d0026;

  public static final int activity_header = 0x7f0d0027;

  public static final int activity_incamate_money = 0x7f0d0028;

  public static final int activity_info_jiucuo = 0x7f0d0029;

  public static final int activity_invit_record = 0x7f0d002a;

  public static final int activity_jiangzhuan = 0x7f0d002b;

  public static final int activity_jiaoxue_huanjing = 0x7f0d002c;

  public static final int activity_jigou_info = 0x7f0d002d;

  public static final int activity_jigou_join = 0x7f0d002e;

  public static final int activity_jigoujianjie = 0x7f0d002f;

  public static final int activity_jingbi_shuoming = 0x7f0d0030;

  public static final int activity_login_phone = 0x7f0d0031;

  /**
   * Worked example of the id split: 0x7f0d0032 gives package 0x7f, type 0x0d and entry index
   * 0x0032, which is 50.
   */
  public static final int activity_main = 0x7f0d0032;

  public static final int activity_me_my_order = 0x7f0d0033;

  public static final int activity_me_setting = 0x7f0d0034;

  public static final int activity_modify_phone = 0x7f0d0035;

  public static final int activity_my_clues = 0x7f0d0036;

  public static final int activity_online_consult = 0x7f0d0037;

  public static final int activity_pay_result = 0x7f0d0038;

  public static final int activity_pre_image = 0x7f0d0039;

  public static final int activity_profit_detail = 0x7f0d003a;

  public static final int activity_safe = 0x7f0d003b;

  public static final int activity_select_subject = 0x7f0d003c;

  public static final int activity_splash = 0x7f0d003d;

  public static final int activity_teacher_detail = 0x7f0d003e;

  public static final int activity_teacher_join = 0x7f0d003f;

  public static final int activity_tixian_record = 0x7f0d0040;

  public static final int activity_tuiguang = 0x7f0d0041;

  public static final int activity_vip = 0x7f0d0042;

  public static final int activity_wait_join = 0x7f0d0043;

  public static final int activity_wxentry = 0x7f0d0044;

  public static final int activity_zhaosheng_card = 0x7f0d0045;

  public static final int activity_zhaosheng_duanzi = 0x7f0d0046;

  public static final int activity_zhaosheng_haibao = 0x7f0d0047;

  public static final int activity_zhaosheng_list = 0x7f0d0048;

  public static final int activity_zhaosheng_set = 0x7f0d0049;

  public static final int activity_zhaoshengdou_detail = 0x7f0d004a;

  public static final int activity_zhaoshengdou_shuoming = 0x7f0d004b;

  public static final int activity_zhaoshengduanzi_detail = 0x7f0d004c;

  public static final int activity_zhaoshenghaibao_detail = 0x7f0d004d;

  /**
   * The entry index jumps here from 0x4d to 0x60, so indices are not contiguous across the class;
   * code must not derive one layout id from another by adding an offset.
   */
  public static final int comm_bottom_share = 0x7f0d0060;

  public static final int comm_title = 0x7f0d0061;

  public static final int complex_view = 0x7f0d0062;

  public static final int dialog_add_communication = 0x7f0d0073;

  public static final int dialog_clues_edit = 0x7f0d0074;

  public static final int dialog_custom = 0x7f0d0075;

  public static final int dialog_input_img_code = 0x7f0d007d;

  public static final int dialog_loading = 0x7f0d007e;

  public static final int dialog_pay_password = 0x7f0d007f;

  public static final int dialog_tuiguang_reward_rule = 0x7f0d0080;

  public static final int dialog_upload_picture = 0x7f0d0081;

  public static final int dialog_user_agreement = 0x7f0d0082;

  public static final int fragment_buy_clues = 0x7f0d008e;

  public static final int fragment_clues_chirld_list = 0x7f0d008f;

  public static final int fragment_create_jiangzhuan = 0x7f0d0090;

  public static final int fragment_fajiang = 0x7f0d0091;

  public static final int fragment_header = 0x7f0d0092;

  public static final int fragment_invit_record = 0x7f0d0093;

  /**
   * The four fragment_main entries hold consecutive indices 0x94 to 0x97, but that adjacency comes
   * only from name order, so each should still be treated as an opaque id and read by its own
   * field.
   */
  public static final int fragment_main1 = 0x7f0d0094;

  public static final int fragment_main2 = 0x7f0d0095;

  public static final int fragment_main3 = 0x7f0d0096;

  public static final int fragment_main4 = 0x7f0d0097;

  public static final int fragment_my_clues = 0x7f0d0098;

  public static final int item_banxing_detail = 0x7f0d0099;

  public static final int item_buy_clues = 0x7f0d009a;

  public static final int item_clues_record = 0x7f0d009b;

  public static final int item_invit_record_big = 0x7f0d009c;

  public static final int item_invit_record_small = 0x7f0d009d;

  public static final int item_jiaoxue_huanjing = 0x7f0d009e;

  public static final int item_jiaoxue_huanjing_upload = 0x7f0d009f;

  public static final int item_jigou_join1 = 0x7f0d00a0;

  public static final int item_jigou_join2 = 0x7f0d00a1;

  public static final int item_jigou_join3 = 0x7f0d00a2;

  public static final int item_main1_data1 = 0x7f0d00a3;

  public static final int item_main1_data2 = 0x7f0d00a4;

  public static final int item_me_my_order = 0x7f0d00a5;

  /**
   * item_no_data (0xa6), layout_no_data (0xbd) and no_data (0xf1) are three separate entries with
   * distinct ids, so swapping one for another at a call site selects a different layout.
   */
  public static final int item_no_data = 0x7f0d00a6;

  public static final int item_online_consult1 = 0x7f0d00a7;

  public static final int item_online_consult2 = 0x7f0d00a8;

  public static final int item_online_consult3 = 0x7f0d00a9;

  public static final int item_online_consult4 = 0x7f0d00aa;

  public static final int item_person_info_label = 0x7f0d00ab;

  public static final int item_pre_image = 0x7f0d00ac;

  public static final int item_profit_detail = 0x7f0d00ad;

  public static final int item_profit_detail_header = 0x7f0d00ae;

  public static final int item_qiandao = 0x7f0d00af;

  public static final int item_select_subject_left = 0x7f0d00b0;

  public static final int item_select_subject_right1 = 0x7f0d00b1;

  public static final int item_select_subject_right2 = 0x7f0d00b2;

  public static final int item_teacher_detail = 0x7f0d00b3;

  public static final int item_tixian_record = 0x7f0d00b4;

  public static final int item_zhaosheng_card1 = 0x7f0d00b5;

  public static final int item_zhaosheng_card2 = 0x7f0d00b6;

  public static final int item_zhaosheng_card3 = 0x7f0d00b7;

  public static final int item_zhaosheng_haibao = 0x7f0d00b8;

  public static final int item_zhaosheng_set = 0x7f0d00b9;

  public static final int item_zhaoshengdou1 = 0x7f0d00ba;

  public static final int item_zhaoshengdou2 = 0x7f0d00bb;

  public static final int jingdou_dialog_custom = 0x7f0d00bc;

  public static final int layout_no_data = 0x7f0d00bd;

  public static final int layout_onekeylogin = 0x7f0d00be;

  public static final int layout_tab = 0x7f0d00bf;

  public static final int layout_tab_bottom = 0x7f0d00c0;

  public static final int layout_tab_left = 0x7f0d00c1;

  public static final int layout_tab_right = 0x7f0d00c2;

  public static final int layout_tab_segment = 0x7f0d00c3;

  public static final int layout_tab_top = 0x7f0d00c4;

  /**
   * The index jumps from 0xc4 to 0xf0 here, and later to 0x103 and 0x121, another reason to look
   * each id up by its field rather than by its position in the class.
   */
  public static final int my_dialog_custom = 0x7f0d00f0;

  public static final int no_data = 0x7f0d00f1;

  public static final int pay_dialog_custom = 0x7f0d0103;

  public static final int view_duanzi_share = 0x7f0d0121;

  /**
   * Highest entry index in the class, 0x122, which is 290; because the type byte stays at 0x0d for
   * every field, no layout id can equal a mipmap id, whose type byte is 0x0f.
   */
  public static final int wheel_picker_custom_ui_address = 0x7f0d0122;

  /**
   * The private constructor blocks instances; together with the final class it leaves the static
   * fields as the only way to use this type.
   */
  private R$layout() {}
}
