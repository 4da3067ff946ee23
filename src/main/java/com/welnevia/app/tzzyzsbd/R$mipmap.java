/*
 * Holds int constants that name each mipmap image resource of the app package, so code can pass an
 * image by field name wherever the Android APIs take a resource id. Each value follows the
 * 0xPPTTEEEE resource id form: package byte 0x7f, type byte 0x0f shared by every field here, and a
 * 16-bit entry index. The entry indices rise with the alphabetical order of the field names, from
 * 0x0000 up to 0x00fe, with a few gaps. Nothing is computed and nothing changes at runtime.
 */
package com.welnevia.app.tzzyzsbd;

/**
 * All fields are compile-time constants, so javac inlines their values into the classes that read
 * them; a change here reaches those classes only after they are recompiled.
 */
public final class R$mipmap {
  /**
   * First entry, index 0 of this type: 0x7f0f0000 splits into package 0x7f, type 0x0f and entry
   * 0x0000.
   */
  public static final int back_white_new = 0x7f0f0000;

  /**
   * The numbered run bg_biye1 to bg_biye5 holds consecutive ids, 0x7f0f0001 to 0x7f0f0005, only
   * because the names sort next to each other; pick each image by its own field rather than by
   * adding an offset to bg_biye1.
   */
  public static final int bg_biye1 = 0x7f0f0001;

  public static final int bg_biye2 = 0x7f0f0002;

  public static final int bg_biye3 = 0x7f0f0003;

  public static final int bg_biye4 = 0x7f0f0004;

  public static final int bg_biye5 = 0x7f0f0005;

  public static final int bg_duanzi_default = 0x7f0f0006;

  /**
   * Same pattern as above: bg_fajiang1 to bg_fajiang5 take entry indices 7 to 11, that is 0x07 to
   * 0x0b.
   */
  public static final int bg_fajiang1 = 0x7f0f0007;

  public static final int bg_fajiang2 = 0x7f0f0008;

  public static final int bg_fajiang3 = 0x7f0f0009;

  public static final int bg_fajiang4 = 0x7f0f000a;

  public static final int bg_fajiang5 = 0x7f0f000b;

  /**
   * Five ids run here, 0x0c to 0x10, while the zidingyi run just below holds six, 0x11 to 0x16, so
   * the two numbered runs differ in length.
   */
  public static final int bg_header_biaozhun1 = 0x7f0f000c;

  public static final int bg_header_biaozhun2 = 0x7f0f000d;

  public static final int bg_header_biaozhun3 = 0x7f0f000e;

  public static final int bg_header_biaozhun4 = 0x7f0f000f;

  public static final int bg_header_biaozhun5 = 0x7f0f0010;

  public static final int bg_header_zidingyi1 = 0x7f0f0011;

  public static final int bg_header_zidingyi2 = 0x7f0f0012;

  public static final int bg_header_zidingyi3 = 0x7f0f0013;

  public static final int bg_header_zidingyi4 = 0x7f0f0014;

  public static final int bg_header_zidingyi5 = 0x7f0f0015;

  public static final int bg_header_zidingyi6 = 0x7f0f0016;

  public static final int bg_main1_top_xueyuanxiansuo = 0x7f0f0017;

  public static final int bg_main1_top_zhaoshengduanzi = 0x7f0f0018;

  public static final int bg_main1_top_zhaoshenghaibao = 0x7f0f0019;

  public static final int bg_main_banner_default = 0x7f0f001a;

  public static final int bg_main_me_header = 0x7f0f001b;

  public static final int bg_main_me_header_function = 0x7f0f001c;

  public static final int bg_main_top = 0x7f0f001d;

  public static final int bg_main_top_title = 0x7f0f001e;

  /**
   * The bg_ruxue run fills indices 0x1f to 0x23, five consecutive values in name order like the
   * other numbered background runs.
   */
  public static final int bg_ruxue1 = 0x7f0f001f;

  public static final int bg_ruxue2 = 0x7f0f0020;

  public static final int bg_ruxue3 = 0x7f0f0021;

  public static final int bg_ruxue4 = 0x7f0f0022;

  public static final int bg_ruxue5 = 0x7f0f0023;

  public static final int bg_tixian_record_no_data = 0x7f0f0024;

  public static final int bg_tuiguang_add = 0x7f0f0025;

  public static final int bg_tuiguang_bottom = 0x7f0f0026;

  public static final int bg_tuiguang_middle = 0x7f0f0027;

  public static final int bg_tuiguang_step = 0x7f0f0028;

  public static final int bg_tuiguang_visit = 0x7f0f0029;

  public static final int bg_zhaosheng_card_top = 0x7f0f002a;

  public static final int bg_zhaosheng_card_top_relate_teacher = 0x7f0f002b;

  /**
   * The entry index jumps from 0x2b on the line above to 0x36 here, so the ids do not form one
   * contiguous range and a field's position in the class does not give its value.
   */
  public static final int btn_gray_shadow = 0x7f0f0036;

  public static final int btn_tuiguang = 0x7f0f0037;

  public static final int btn_tuiguang_tixian = 0x7f0f0038;

  public static final int close_bg = 0x7f0f0039;

  public static final int comfirm_alter_pwd = 0x7f0f003a;

  public static final int comform_pay = 0x7f0f003b;

  public static final int delete_theme = 0x7f0f003c;

  /**
   * A smaller gap: delete_theme just above is 0x3c and this entry is 0x3e, so no field in this
   * class has index 0x3d.
   */
  public static final int dialog_loading_img = 0x7f0f003e;

  public static final int download_work_bg = 0x7f0f003f;

  public static final int finish_gray_bg = 0x7f0f0040;

  public static final int guanzu_gongzhonghao_bg1 = 0x7f0f0041;

  public static final int guanzu_gongzhonghao_bg2 = 0x7f0f0042;

  public static final int guanzu_gongzhonghao_bg3 = 0x7f0f0043;

  public static final int guanzu_gongzhonghao_bg4 = 0x7f0f0044;

  /**
   * The four ic_launcher fields are distinct ids, 0x45 to 0x48, which is 69 to 72; each names its
   * own image entry.
   */
  public static final int ic_launcher = 0x7f0f0045;

  public static final int ic_launcher_background = 0x7f0f0046;

  public static final int ic_launcher_foreground = 0x7f0f0047;

  public static final int ic_launcher_round = 0x7f0f0048;

  public static final int icon_add_communication_arrow = 0x7f0f0049;

  public static final int icon_add_communication_clock = 0x7f0f004a;

  public static final int icon_add_communication_delete = 0x7f0f004b;

  /**
   * The think_select and think_select_no images sit one index apart, 0x4c and 0x4d; they are
   * distinct ids, so code choosing between them must pass the one that matches the state it shows.
   */
  public static final int icon_add_communication_think_select = 0x7f0f004c;

  public static final int icon_add_communication_think_select_no = 0x7f0f004d;

  public static final int icon_black_return = 0x7f0f004e;

  public static final int icon_buy_clues_add_wechat = 0x7f0f004f;

  public static final int icon_buy_clues_call_phone = 0x7f0f0050;

  public static final int icon_buy_clues_write_records = 0x7f0f0051;

  public static final int icon_camera = 0x7f0f0052;

  public static final int icon_clues_detail_edit = 0x7f0f0053;

  public static final int icon_clues_detail_edit_arrow_down = 0x7f0f0054;

  public static final int icon_clues_detail_edit_arrow_next = 0x7f0f0055;

  public static final int icon_comm_fail = 0x7f0f0056;

  public static final int icon_comm_nodata = 0x7f0f0057;

  public static final int icon_communication_record_flag = 0x7f0f0058;

  public static final int icon_copy_text = 0x7f0f0059;

  public static final int icon_create_jiangzhuan_save_img = 0x7f0f005a;

  public static final int icon_create_jiangzhuan_seal = 0x7f0f005b;

  public static final int icon_create_jiangzhuan_share_weichat = 0x7f0f005c;

  public static final int icon_create_jiangzhuan_share_weichat_friends = 0x7f0f005d;

  public static final int icon_fajiang_arrow = 0x7f0f005e;

  public static final int icon_fajiang_erweima = 0x7f0f005f;

  public static final int icon_fajiang_line = 0x7f0f0060;

  public static final int icon_forward_friend_circle = 0x7f0f0061;

  public static final int icon_gray_arrow_right = 0x7f0f0062;

  /**
   * Four select and select_no pairs follow in name order: 0x63/0x64, 0x65/0x66, 0x67/0x68 and
   * 0x69/0x6a; in each pair the select_no id is one higher than the select id, but only because of
   * how the names sort.
   */
  public static final int icon_home_fuli_table_select = 0x7f0f0063;

  public static final int icon_home_fuli_table_select_no = 0x7f0f0064;

  public static final int icon_home_my_table_select = 0x7f0f0065;

  public static final int icon_home_my_table_select_no = 0x7f0f0066;

  public static final int icon_home_shouye_table_select = 0x7f0f0067;

  public static final int icon_home_shouye_table_select_no = 0x7f0f0068;

  public static final int icon_home_zhaosheng_table_select = 0x7f0f0069;

  public static final int icon_home_zhaosheng_table_select_no = 0x7f0f006a;

  /**
   * Ids follow name order, so icon_idcard_after gets 0x6b and icon_idcard_before gets 0x6c.
   */
  public static final int icon_idcard_after = 0x7f0f006b;

  public static final int icon_idcard_before = 0x7f0f006c;

  public static final int icon_img_delete = 0x7f0f006d;

  public static final int icon_info_jiucuo_add_img = 0x7f0f006e;

  public static final int icon_main1_top_banfajiangzhuan = 0x7f0f006f;

  public static final int icon_main1_top_banfajiangzhuang_teacher = 0x7f0f0070;

  public static final int icon_main1_top_guanzhugongzhonhao = 0x7f0f0071;

  public static final int icon_main1_top_jigouguanli = 0x7f0f0072;

  public static final int icon_main1_top_jigouhuiyuan = 0x7f0f0073;

  public static final int icon_main1_top_jinbifuli = 0x7f0f0074;

  public static final int icon_main1_top_jinbifuli_teacher = 0x7f0f0075;

  public static final int icon_main1_top_weixintouxiang = 0x7f0f0076;

  public static final int icon_main1_top_xianjinfuli_teacher = 0x7f0f0077;

  public static final int icon_main1_top_zhaoshenghaibao = 0x7f0f0078;

  public static final int icon_main1_top_zhaoshengsucai = 0x7f0f0079;

  public static final int icon_main1_zhaoshengsucai_more = 0x7f0f007a;

  public static final int icon_main2_setting = 0x7f0f007b;

  public static final int icon_main_me_share_line = 0x7f0f007c;

  public static final int icon_main_me_share_qq = 0x7f0f007d;

  public static final int icon_main_me_share_qq_zone = 0x7f0f007e;

  public static final int icon_main_me_share_wechat = 0x7f0f007f;

  public static final int icon_main_me_share_wechat_friend = 0x7f0f0080;

  public static final int icon_main_top_person = 0x7f0f0081;

  public static final int icon_me_geren_info_next = 0x7f0f0082;

  /**
   * Another select and unselect pair, 0x83 and 0x84; as with the other pairs, each state has its
   * own id.
   */
  public static final int icon_onelogin_privacy_select = 0x7f0f0083;

  public static final int icon_onelogin_privacy_unselect = 0x7f0f0084;

  public static final int icon_onkeylogin_phone = 0x7f0f0085;

  public static final int icon_online_consult_call = 0x7f0f0086;

  public static final int icon_online_consult_go = 0x7f0f0087;

  public static final int icon_online_consult_phone = 0x7f0f0088;

  public static final int icon_online_consult_qq = 0x7f0f0089;

  public static final int icon_online_consult_weixin = 0x7f0f008a;

  public static final int icon_pay_password_close = 0x7f0f008b;

  public static final int icon_pay_password_delete = 0x7f0f008c;

  /**
   * The jindou and jingbi big and small icons hold four consecutive ids, 0x8d to 0x90, each a
   * separate image entry.
   */
  public static final int icon_pay_password_jindou_big = 0x7f0f008d;

  public static final int icon_pay_password_jindou_small = 0x7f0f008e;

  public static final int icon_pay_password_jingbi_big = 0x7f0f008f;

  public static final int icon_pay_password_jingbi_small = 0x7f0f0090;

  public static final int icon_person_header_default = 0x7f0f0091;

  public static final int icon_person_info_down = 0x7f0f0092;

  public static final int icon_person_info_next = 0x7f0f0093;

  public static final int icon_save_image = 0x7f0f0094;

  public static final int icon_select_subject_right1_title = 0x7f0f0095;

  public static final int icon_setting_about_me = 0x7f0f0096;

  public static final int icon_setting_clean_cache = 0x7f0f0097;

  public static final int icon_setting_destroy_login = 0x7f0f0098;

  public static final int icon_setting_exit_login = 0x7f0f0099;

  public static final int icon_setting_praise = 0x7f0f009a;

  public static final int icon_setting_privacy = 0x7f0f009b;

  public static final int icon_setting_xieyi = 0x7f0f009c;

  public static final int icon_share_save_image = 0x7f0f009d;

  public static final int icon_share_wechat = 0x7f0f009e;

  public static final int icon_share_wechat_friend = 0x7f0f009f;

  public static final int icon_status_select = 0x7f0f00a0;

  public static final int icon_teacher_detail_flag = 0x7f0f00a1;

  /**
   * This select and select_no pair takes 0xa2 and 0xa3, again one index apart through name order
   * alone.
   */
  public static final int icon_teacher_join_bottom_xieyi_select = 0x7f0f00a2;

  public static final int icon_teacher_join_bottom_xieyi_select_no = 0x7f0f00a3;

  public static final int icon_tuiguang_add = 0x7f0f00a4;

  public static final int icon_tuiguang_invite_record_add = 0x7f0f00a5;

  public static final int icon_tuiguang_lianjie = 0x7f0f00a6;

  public static final int icon_tuiguang_no_data = 0x7f0f00a7;

  public static final int icon_tuiguang_reward_rule_title_left = 0x7f0f00a8;

  public static final int icon_tuiguang_reward_rule_title_right = 0x7f0f00a9;

  public static final int icon_tuiguang_step_arrow = 0x7f0f00aa;

  /**
   * step_tip1 to step_tip3 take 0xab to 0xad, and the plain tip1 to tip3 run below takes 0xae to
   * 0xb0, so the two numbered runs of three never share an id.
   */
  public static final int icon_tuiguang_step_tip1 = 0x7f0f00ab;

  public static final int icon_tuiguang_step_tip2 = 0x7f0f00ac;

  public static final int icon_tuiguang_step_tip3 = 0x7f0f00ad;

  public static final int icon_tuiguang_tip1 = 0x7f0f00ae;

  public static final int icon_tuiguang_tip2 = 0x7f0f00af;

  public static final int icon_tuiguang_tip3 = 0x7f0f00b0;

  public static final int icon_tuiguang_title_left = 0x7f0f00b1;

  public static final int icon_tuiguang_title_left2 = 0x7f0f00b2;

  public static final int icon_tuiguang_title_right = 0x7f0f00b3;

  public static final int icon_tuiguang_title_right2 = 0x7f0f00b4;

  public static final int icon_tuiguang_top_desc = 0x7f0f00b5;

  public static final int icon_tuiguang_top_tip1 = 0x7f0f00b6;

  public static final int icon_tuiguang_top_tip2 = 0x7f0f00b7;

  public static final int icon_tuiguang_wait_compute_tip = 0x7f0f00b8;

  public static final int icon_upload_picture = 0x7f0f00b9;

  public static final int icon_upload_picture_delete = 0x7f0f00ba;

  public static final int icon_white_return = 0x7f0f00bb;

  /**
   * The add and edit icons each have a no_data variant, giving four ids from 0xbc to 0xbf in the
   * order add, add_no_data, edit, edit_no_data.
   */
  public static final int icon_zhaosheng_card_add = 0x7f0f00bc;

  public static final int icon_zhaosheng_card_add_no_data = 0x7f0f00bd;

  public static final int icon_zhaosheng_card_edit = 0x7f0f00be;

  public static final int icon_zhaosheng_card_edit_no_data = 0x7f0f00bf;

  public static final int icon_zhaosheng_card_top = 0x7f0f00c0;

  public static final int icon_zhaosheng_card_top_edit = 0x7f0f00c1;

  public static final int icon_zhaosheng_card_top_location = 0x7f0f00c2;

  public static final int icon_zhaosheng_card_top_phone = 0x7f0f00c3;

  public static final int icon_zhaosheng_card_top_relate_teacher_next = 0x7f0f00c4;

  public static final int icon_zhaosheng_card_top_wechat = 0x7f0f00c5;

  public static final int icon_zhaosheng_teacher_flag = 0x7f0f00c6;

  public static final int icon_zhaoshenghaibao_detail_kao = 0x7f0f00c7;

  public static final int icon_zhaoshenghiabao_detail_phone = 0x7f0f00c8;

  public static final int img_select_bg = 0x7f0f00c9;

  public static final int incama_bg = 0x7f0f00ca;

  /**
   * The field name is used as it stands; its id is 0x7f0f00cb, entry index 203.
   */
  public static final int jignbi_icon = 0x7f0f00cb;

  public static final int jigou_renzheng_icon = 0x7f0f00cc;

  public static final int jinbi_pay_bg = 0x7f0f00cd;

  public static final int jingbi_head_bg = 0x7f0f00ce;

  public static final int jingbi_icon_bg = 0x7f0f00cf;

  public static final int jingbi_qiandao_bg = 0x7f0f00d0;

  public static final int jingbi_shouming_bg = 0x7f0f00d1;

  public static final int jingbi_small_bg = 0x7f0f00d2;

  public static final int lijikaitong_bg = 0x7f0f00d3;

  public static final int lijiyaoqing_bg = 0x7f0f00d4;

  public static final int list_ziliao_bg = 0x7f0f00d5;

  public static final int my_order_icon = 0x7f0f00d6;

  public static final int no_data_go = 0x7f0f00d7;

  public static final int no_order = 0x7f0f00d8;

  public static final int online_customer_icon = 0x7f0f00d9;

  /**
   * pay_checked_bg (0xda) and pay_unchecked_bg (0xdb) are separate images; showing a checked state
   * means passing the first and an unchecked state the second.
   */
  public static final int pay_checked_bg = 0x7f0f00da;

  public static final int pay_unchecked_bg = 0x7f0f00db;

  /**
   * The pay_way icons run from 0xdc to 0xde, three consecutive ids in name order.
   */
  public static final int pay_way_icon1 = 0x7f0f00dc;

  public static final int pay_way_icon2 = 0x7f0f00dd;

  public static final int pay_way_icon3 = 0x7f0f00de;

  public static final int phone_btn = 0x7f0f00df;

  public static final int qiandao_bg2 = 0x7f0f00e0;

  public static final int qiandao_get_jingbi = 0x7f0f00e1;

  public static final int quanyi_vip_bg = 0x7f0f00e2;

  public static final int read_back = 0x7f0f00e3;

  public static final int setting_icon = 0x7f0f00e4;

  public static final int share_bg = 0x7f0f00e5;

  public static final int share_friends_icon = 0x7f0f00e6;

  public static final int share_small_wechat_card = 0x7f0f00e7;

  public static final int share_wechat_card = 0x7f0f00e8;

  /**
   * splash_01 and splash_02 are adjacent ids, 0xe9 and 0xea.
   */
  public static final int splash_01 = 0x7f0f00e9;

  public static final int splash_02 = 0x7f0f00ea;

  public static final int submit_teacher_join = 0x7f0f00eb;

  public static final int teacher_renzheng_icon = 0x7f0f00ec;

  public static final int tv_feedback_icon = 0x7f0f00ed;

  public static final int tv_pay_bg = 0x7f0f00ee;

  /**
   * The three user status icons sit at 0xef, 0xf0 and 0xf1, ordered by name as user_no_renzheng,
   * user_renzheng and user_renzhengzhong.
   */
  public static final int user_no_renzheng_icon = 0x7f0f00ef;

  public static final int user_renzheng_icon = 0x7f0f00f0;

  public static final int user_renzhengzhong_icon = 0x7f0f00f1;

  public static final int vip_arrow_fanhui = 0x7f0f00f2;

  public static final int vip_bg2 = 0x7f0f00f3;

  public static final int vip_btn_jigou_bg = 0x7f0f00f4;

  public static final int vip_view_bg = 0x7f0f00f5;

  public static final int work_zhengming_icon = 0x7f0f00f6;

  public static final int zhangfu_safe_bg = 0x7f0f00f7;

  public static final int zhaosheng_banner_bg = 0x7f0f00f8;

  public static final int zhaosheng_btn_bg = 0x7f0f00f9;

  public static final int zhaosheng_card_icon = 0x7f0f00fa;

  public static final int zhaosheng_setting_icon = 0x7f0f00fb;

  public static final int zhaosheng_text_right_icon = 0x7f0f00fc;

  public static final int zhaoshengdou_pay_bg = 0x7f0f00fd;

  /**
   * Highest entry index, 0xfe, which is 254; every id in this class lies between 0x7f0f0000 and
   * 0x7f0f00fe, so none equals a layout id, whose type byte is 0x0d.
   */
  public static final int ziliao_jingbi_bg = 0x7f0f00fe;

  /**
   * The private constructor blocks instances, so the class serves only as a holder for its static
   * constants.
   */
  private R$mipmap() {}
}
