package com.velbetix.account;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holds plain int ids for string and style resources, split into one nested class per resource
 * kind. Every field is a static final int set from a literal, so it is a compile-time constant.
 * That means it can be used as a switch case label or an annotation argument. It also means javac
 * copies the number into every class that reads it. If a value changes here, callers compiled
 * earlier keep the old number until they are recompiled too.
 */
public final class R2 {

  /**
   * String ids run without gaps from 6804 to 7069, one per field, in the same order as the field
   * names. This range sits entirely below the style range (9450 to 9518), so no string id equals a
   * style id.
   */
  public static final class string {
    /**
     * Names are sorted by character code, not by case-insensitive alphabet. This name comes first
     * because uppercase 'I' (0x49) sorts before lowercase 'a' (0x61). Because ids follow name
     * order, adding a name in the middle shifts the id of every later field by one if the
     * numbering stays consecutive. Any code holding an inlined copy of an old number would then
     * point at a different string.
     */
    @StringRes public static final int I_know_and_agree = 6804;

    @StringRes public static final int abc_action_bar_home_description = 6805;

    @StringRes public static final int abc_action_bar_home_description_format = 6806;

    @StringRes public static final int abc_action_bar_home_subtitle_description_format = 6807;

    @StringRes public static final int abc_action_bar_up_description = 6808;

    @StringRes public static final int abc_action_menu_overflow_description = 6809;

    @StringRes public static final int abc_action_mode_done = 6810;

    @StringRes public static final int abc_activity_chooser_view_see_all = 6811;

    @StringRes public static final int abc_activitychooserview_choose_application = 6812;

    @StringRes public static final int abc_capital_off = 6813;

    @StringRes public static final int abc_capital_on = 6814;

    @StringRes public static final int abc_font_family_body_1_material = 6815;

    @StringRes public static final int abc_font_family_body_2_material = 6816;

    @StringRes public static final int abc_font_family_button_material = 6817;

    @StringRes public static final int abc_font_family_caption_material = 6818;

    @StringRes public static final int abc_font_family_display_1_material = 6819;

    @StringRes public static final int abc_font_family_display_2_material = 6820;

    @StringRes public static final int abc_font_family_display_3_material = 6821;

    @StringRes public static final int abc_font_family_display_4_material = 6822;

    @StringRes public static final int abc_font_family_headline_material = 6823;

    @StringRes public static final int abc_font_family_menu_material = 6824;

    @StringRes public static final int abc_font_family_subhead_material = 6825;

    @StringRes public static final int abc_font_family_title_material = 6826;

    @StringRes public static final int abc_menu_alt_shortcut_label = 6827;

    @StringRes public static final int abc_menu_ctrl_shortcut_label = 6828;

    @StringRes public static final int abc_menu_delete_shortcut_label = 6829;

    @StringRes public static final int abc_menu_enter_shortcut_label = 6830;

    @StringRes public static final int abc_menu_function_shortcut_label = 6831;

    @StringRes public static final int abc_menu_meta_shortcut_label = 6832;

    @StringRes public static final int abc_menu_shift_shortcut_label = 6833;

    @StringRes public static final int abc_menu_space_shortcut_label = 6834;

    @StringRes public static final int abc_menu_sym_shortcut_label = 6835;

    @StringRes public static final int abc_prepend_shortcut_label = 6836;

    @StringRes public static final int abc_search_hint = 6837;

    @StringRes public static final int abc_searchview_description_clear = 6838;

    @StringRes public static final int abc_searchview_description_query = 6839;

    @StringRes public static final int abc_searchview_description_search = 6840;

    @StringRes public static final int abc_searchview_description_submit = 6841;

    @StringRes public static final int abc_searchview_description_voice = 6842;

    @StringRes public static final int abc_shareactionprovider_share_with = 6843;

    @StringRes public static final int abc_shareactionprovider_share_with_application = 6844;

    @StringRes public static final int abc_toolbar_collapse_description = 6845;

    @StringRes public static final int about_advanced_settings = 6846;

    @StringRes public static final int account_cannot_be_deleted = 6847;

    @StringRes public static final int account_delete_dialog_content = 6848;

    @StringRes public static final int account_delete_dialog_title = 6849;

    @StringRes public static final int account_login_expire_dialog_content = 6850;

    @StringRes public static final int account_login_expire_dialog_title = 6851;

    @StringRes public static final int account_switch_account = 6852;

    @StringRes public static final int account_switch_current = 6853;

    @StringRes public static final int account_switch_hint = 6854;

    @StringRes public static final int account_title = 6855;

    @StringRes public static final int account_trade_not_open = 6856;

    @StringRes public static final int account_trade_opened = 6857;

    @StringRes public static final int account_user_desc = 6858;

    @StringRes public static final int account_user_desc_hint = 6859;

    @StringRes public static final int account_user_desc_prompt = 6860;

    @StringRes public static final int accs_permission_description = 6861;

    @StringRes public static final int accs_permission_label = 6862;

    @StringRes public static final int action_settings = 6863;

    @StringRes public static final int add_new_account = 6864;

    @StringRes public static final int agoo_permission_description = 6865;

    @StringRes public static final int agoo_permission_label = 6866;

    /**
     * These three names share a prefix. The shorter name sorts first. The one ending in a bare
     * underscore comes next (6868), and the one ending in "_pair" comes last (6869), because a
     * string that is a prefix of another always sorts before it.
     */
    @StringRes public static final int alart_c_close_all = 6867;

    /**
     * The name differs from the one above only by its trailing underscore. The two are separate
     * resources with separate ids, 6867 and 6868.
     */
    @StringRes public static final int alart_c_close_all_ = 6868;

    @StringRes public static final int alart_c_close_all_pair = 6869;

    @StringRes public static final int aliyun_accs_channel_process = 6870;

    @StringRes public static final int aliyun_accs_target_process = 6871;

    @StringRes public static final int all_service = 6872;

    @StringRes public static final int antifishing_rule = 6873;

    @StringRes public static final int app_name = 6874;

    @StringRes public static final int appbar_scrolling_view_behavior = 6875;

    @StringRes public static final int apply_now = 6876;

    @StringRes public static final int apply_trader_to_real_name_go_verify = 6877;

    @StringRes public static final int audit_failed = 6878;

    @StringRes public static final int auto_back = 6879;

    @StringRes public static final int auto_back_hint = 6880;

    @StringRes public static final int auto_borrow = 6881;

    @StringRes public static final int auto_borrow_back_up = 6882;

    @StringRes public static final int auto_borrow_guide_hint = 6883;

    @StringRes public static final int auto_borrow_hint = 6884;

    @StringRes public static final int bac_24h_deal_amount = 6885;

    @StringRes public static final int bac_6_digit_code_received = 6886;

    @StringRes public static final int bac_8_20_chars = 6887;

    @StringRes public static final int bac_about = 6888;

    @StringRes public static final int bac_about_us = 6889;

    @StringRes public static final int bac_account_2fa = 6890;

    @StringRes public static final int bac_account_activity = 6891;

    @StringRes public static final int bac_activities = 6892;

    @StringRes public static final int bac_activities_and_notices = 6893;

    @StringRes public static final int bac_activity_explain = 6894;

    @StringRes public static final int bac_activity_explain_details = 6895;

    @StringRes public static final int bac_activity_period = 6896;

    @StringRes public static final int bac_add_new_invite_link = 6897;

    @StringRes public static final int bac_agree = 6898;

    @StringRes public static final int bac_all_status = 6899;

    @StringRes public static final int bac_api_speed = 6900;

    @StringRes public static final int bac_app_version_s = 6901;

    /**
     * In the ordering, '2' (0x32) sorts before '_' (0x5F). So "...rebates" gets 6902,
     * "...rebates2" gets 6903, and "...rebates_condition" gets 6904.
     */
    @StringRes public static final int bac_apply_level2_rebates = 6902;

    @StringRes public static final int bac_apply_level2_rebates2 = 6903;

    @StringRes public static final int bac_apply_level2_rebates_condition = 6904;

    @StringRes public static final int bac_appraisement = 6905;

    @StringRes public static final int bac_assets_transfer = 6906;

    @StringRes public static final int bac_authorize_to_login = 6907;

    @StringRes public static final int bac_available = 6908;

    @StringRes public static final int bac_available_balance = 6909;

    @StringRes public static final int bac_balance_insufficient = 6910;

    @StringRes public static final int bac_bind_email = 6911;

    @StringRes public static final int bac_bind_google_auth = 6912;

    @StringRes public static final int bac_bind_google_auth_now = 6913;

    @StringRes public static final int bac_bind_google_auth_step_1 = 6914;

    @StringRes public static final int bac_bind_google_auth_step_2 = 6915;

    @StringRes public static final int bac_bind_google_auth_way_1 = 6916;

    @StringRes public static final int bac_bind_google_auth_way_2 = 6917;

    @StringRes public static final int bac_bless_good_luck = 6918;

    @StringRes public static final int bac_blocked_two_hour = 6919;

    @StringRes public static final int bac_cancel_account = 6920;

    @StringRes public static final int bac_cancel_account_agreement_content = 6921;

    @StringRes public static final int bac_cancel_account_agreement_title = 6922;

    @StringRes public static final int bac_cancel_account_notice = 6923;

    @StringRes public static final int bac_cancel_account_success = 6924;

    @StringRes public static final int bac_cancel_login = 6925;

    @StringRes public static final int bac_certificate_back_image = 6926;

    @StringRes public static final int bac_certificate_cover_image = 6927;

    @StringRes public static final int bac_certificate_front_image = 6928;

    @StringRes public static final int bac_certificate_handhold_front_image = 6929;

    @StringRes public static final int bac_certificate_handhold_info_page_image = 6930;

    @StringRes public static final int bac_certificate_info_page_image = 6931;

    @StringRes public static final int bac_certificate_number = 6932;

    @StringRes public static final int bac_certificate_request = 6933;

    /**
     * Numbered suffixes are ordered as text, not as numbers. 1, 2 and 3 happen to give 6934, 6935
     * and 6936 here, but a suffix of 10 would sort between 1 and 2.
     */
    @StringRes public static final int bac_certificate_request1 = 6934;

    @StringRes public static final int bac_certificate_request2 = 6935;

    @StringRes public static final int bac_certificate_request3 = 6936;

    @StringRes public static final int bac_certificate_type_step2 = 6937;

    @StringRes public static final int bac_change_login_pwd = 6938;

    @StringRes public static final int bac_change_login_pwd_forbid_withdraw = 6939;

    @StringRes public static final int bac_change_login_pwd_succeed = 6940;

    @StringRes public static final int bac_change_remarks = 6941;

    @StringRes public static final int bac_check_update = 6942;

    @StringRes public static final int bac_choose_certificate_type = 6943;

    @StringRes public static final int bac_choose_country = 6944;

    @StringRes public static final int bac_choose_country_step1 = 6945;

    @StringRes public static final int bac_clear_cache = 6946;

    @StringRes public static final int bac_clear_cache_confirm = 6947;

    @StringRes public static final int bac_collections = 6948;

    @StringRes public static final int bac_color = 6949;

    @StringRes public static final int bac_color_config = 6950;

    @StringRes public static final int bac_color_setting = 6951;

    @StringRes public static final int bac_color_setting_desc = 6952;

    @StringRes public static final int bac_color_setting_func_desc = 6953;

    @StringRes public static final int bac_coming_soon = 6954;

    @StringRes public static final int bac_commission_record = 6955;

    @StringRes public static final int bac_common_nft = 6956;

    @StringRes public static final int bac_common_red_packet = 6957;

    @StringRes public static final int bac_confirm = 6958;

    @StringRes public static final int bac_contact_customer = 6959;

    @StringRes public static final int bac_contact_customer_service = 6960;

    @StringRes public static final int bac_continue_by_google = 6961;

    @StringRes public static final int bac_continue_share_red_packet = 6962;

    @StringRes public static final int bac_contract = 6963;

    @StringRes public static final int bac_copy_share_link = 6964;

    @StringRes public static final int bac_cur_vip_adjust_rebates_rate = 6965;

    @StringRes public static final int bac_current_device = 6966;

    @StringRes public static final int bac_current_rebates_ratio = 6967;

    @StringRes public static final int bac_current_server = 6968;

    @StringRes public static final int bac_current_status = 6969;

    @StringRes public static final int bac_cvd = 6970;

    @StringRes public static final int bac_cvd_func_desc = 6971;

    @StringRes public static final int bac_cvd_mode = 6972;

    @StringRes public static final int bac_dark_mode = 6973;

    @StringRes public static final int bac_default_link = 6974;

    @StringRes public static final int bac_details = 6975;

    @StringRes public static final int bac_disagree = 6976;

    @StringRes public static final int bac_disagree_and_exit = 6977;

    @StringRes public static final int bac_do_not_set = 6978;

    @StringRes public static final int bac_download_and_install = 6979;

    @StringRes public static final int bac_download_and_install_notice = 6980;

    @StringRes public static final int bac_download_and_install_with_gp = 6981;

    @StringRes public static final int bac_driver_license = 6982;

    @StringRes public static final int bac_email = 6983;

    @StringRes public static final int bac_email_auth = 6984;

    @StringRes public static final int bac_email_incorrect = 6985;

    @StringRes public static final int bac_email_verify = 6986;

    @StringRes public static final int bac_email_verify_code_has_been_sent = 6987;

    @StringRes public static final int bac_ended = 6988;

    @StringRes public static final int bac_enter_bind_phone = 6989;

    @StringRes public static final int bac_exchange_rate = 6990;

    @StringRes public static final int bac_exchange_rate_setting = 6991;

    @StringRes public static final int bac_exchange_rate_setting_desc = 6992;

    @StringRes public static final int bac_exist = 6993;

    @StringRes public static final int bac_fall_rank_list = 6994;

    @StringRes public static final int bac_find_new_version = 6995;

    @StringRes public static final int bac_first_name = 6996;

    @StringRes public static final int bac_follow_sys = 6997;

    @StringRes public static final int bac_forgot_pwd = 6998;

    @StringRes public static final int bac_friend_rebates = 6999;

    @StringRes public static final int bac_friend_rebates_rate = 7000;

    @StringRes public static final int bac_friends_invited = 7001;

    @StringRes public static final int bac_funds = 7002;

    @StringRes public static final int bac_go_register = 7003;

    @StringRes public static final int bac_google_auth = 7004;

    @StringRes public static final int bac_google_auth_code = 7005;

    @StringRes public static final int bac_google_auth_not_bind = 7006;

    @StringRes public static final int bac_goto_h5_for_update = 7007;

    @StringRes public static final int bac_goto_open = 7008;

    @StringRes public static final int bac_granted_login_success = 7009;

    @StringRes public static final int bac_gt_failed_reason = 7010;

    @StringRes public static final int bac_has_logined = 7011;

    @StringRes public static final int bac_has_logout = 7012;

    @StringRes public static final int bac_has_registered = 7013;

    @StringRes public static final int bac_have_bound = 7014;

    @StringRes public static final int bac_have_gift = 7015;

    @StringRes public static final int bac_help_center = 7016;

    @StringRes public static final int bac_hold_coin = 7017;

    @StringRes public static final int bac_home_page = 7018;

    @StringRes public static final int bac_hot_rank_list = 7019;

    @StringRes public static final int bac_i_agree_to_the_agreement = 7020;

    @StringRes public static final int bac_i_received_red_packet = 7021;

    @StringRes public static final int bac_i_send_red_packet = 7022;

    @StringRes public static final int bac_id_card = 7023;

    @StringRes public static final int bac_illegal_qr_code = 7024;

    @StringRes public static final int bac_input_certificate_info_step1 = 7025;

    @StringRes public static final int bac_input_certificate_number = 7026;

    @StringRes public static final int bac_input_email_address = 7027;

    @StringRes public static final int bac_input_first_name = 7028;

    @StringRes public static final int bac_input_invite_code = 7029;

    @StringRes public static final int bac_input_last_name = 7030;

    @StringRes public static final int bac_input_login_pwd = 7031;

    @StringRes public static final int bac_input_new_pwd = 7032;

    @StringRes public static final int bac_input_new_pwd_again = 7033;

    @StringRes public static final int bac_input_old_login_pwd = 7034;

    @StringRes public static final int bac_input_old_pwd = 7035;

    @StringRes public static final int bac_input_pwd = 7036;

    @StringRes public static final int bac_input_pwd_again = 7037;

    @StringRes public static final int bac_input_your_email_verify_code = 7038;

    @StringRes public static final int bac_installed_google_auth_app = 7039;

    @StringRes public static final int bac_installed_google_auth_app2 = 7040;

    @StringRes public static final int bac_invitation_links = 7041;

    @StringRes public static final int bac_invite = 7042;

    @StringRes public static final int bac_invite_by_poster = 7043;

    @StringRes public static final int bac_invite_code = 7044;

    @StringRes public static final int bac_invite_code_optional = 7045;

    @StringRes public static final int bac_invite_code_s = 7046;

    @StringRes public static final int bac_invite_friend_rebates = 7047;

    @StringRes public static final int bac_invite_friend_share_content = 7048;

    @StringRes public static final int bac_invite_friends = 7049;

    @StringRes public static final int bac_invite_friends_amount = 7050;

    @StringRes public static final int bac_invite_friends_entry_slogan = 7051;

    @StringRes public static final int bac_invite_friends_slogan = 7052;

    @StringRes public static final int bac_invite_friends_slogan_detail1 = 7053;

    @StringRes public static final int bac_invite_friends_slogan_detail2 = 7054;

    @StringRes public static final int bac_invite_friends_slogan_detail3 = 7055;

    @StringRes public static final int bac_invite_record = 7056;

    @StringRes public static final int bac_ip_address = 7057;

    @StringRes public static final int bac_is_installed_google_auth_app = 7058;

    @StringRes public static final int bac_junk_inbox = 7059;

    @StringRes public static final int bac_kyc = 7060;

    @StringRes public static final int bac_kyc_again = 7061;

    @StringRes public static final int bac_kyc_in = 7062;

    @StringRes public static final int bac_language = 7063;

    @StringRes public static final int bac_language_setting = 7064;

    @StringRes public static final int bac_language_setting_desc = 7065;

    @StringRes public static final int bac_last_name = 7066;

    @StringRes public static final int bac_last_version_notice = 7067;

    @StringRes public static final int bac_level = 7068;

    /**
     * Last string id. There are 7069 - 6804 + 1 = 266 string fields.
     */
    @StringRes public static final int bac_level1_rebates_rate = 7069;

  }

  /**
   * Style ids use the same scheme as the strings: consecutive values in name order, starting at
   * 9450. The ids are compile-time constants too, so everything said above about inlining and
   * renumbering applies here as well.
   */
  public static final class style {
    @StyleRes public static final int dialog_activity = 9450;

    @StyleRes public static final int dialog_progress = 9451;

    /**
     * "errorAppearance" (9452) sorts before "errorNormalAppearance" (9453) because 'A' (0x41) is
     * lower than 'N' (0x4E). The same uppercase-first rule seen at the top of the string class
     * applies.
     */
    @StyleRes public static final int errorAppearance = 9452;

    @StyleRes public static final int errorNormalAppearance = 9453;

    @StyleRes public static final int gt4_captcha_dialog_style = 9454;

    @StyleRes public static final int helperAppearance = 9455;

    @StyleRes public static final int hintAppearance = 9456;

    @StyleRes public static final int itemModelLayoutStyle = 9457;

    @StyleRes public static final int itemModelMainTextStyle = 9458;

    /**
     * The names "line_border_h" and "line_division..." split at their sixth character, where 'b'
     * comes before 'd'. Within the division group, the bare name (9460) comes before "_h" (9461)
     * and "_v" (9462).
     */
    @StyleRes public static final int line_border_h = 9459;

    @StyleRes public static final int line_division = 9460;

    @StyleRes public static final int line_division_h = 9461;

    @StyleRes public static final int line_division_v = 9462;

    @StyleRes public static final int login_edit_text = 9463;

    @StyleRes public static final int normal_12sp = 9464;

    @StyleRes public static final int space_horizontal = 9465;

    @StyleRes public static final int space_vertical = 9466;

    @StyleRes public static final int strong_16sp = 9467;

    @StyleRes public static final int strong_16sp_bold = 9468;

    @StyleRes public static final int switch_tp = 9469;

    /**
     * The tc_* names sort by their text, not by the size they mention. "tc_button_10sp_medium"
     * comes before "tc_button_12sp" because '0' sorts before '2'.
     */
    @StyleRes public static final int tc_button_10sp_medium = 9470;

    @StyleRes public static final int tc_button_12sp = 9471;

    @StyleRes public static final int tc_button_12sp_medium = 9472;

    @StyleRes public static final int tc_button_13sp = 9473;

    @StyleRes public static final int tc_button_15sp = 9474;

    @StyleRes public static final int tc_button_15sp_medium = 9475;

    @StyleRes public static final int tc_button_17sp = 9476;

    @StyleRes public static final int tc_button_17sp_medium = 9477;

    @StyleRes public static final int tc_button_18sp = 9478;

    @StyleRes public static final int tc_button_20sp_medium = 9479;

    @StyleRes public static final int tc_button_24sp_medium = 9480;

    @StyleRes public static final int tc_primary_12sp = 9481;

    @StyleRes public static final int tc_primary_12sp_medium = 9482;

    @StyleRes public static final int tc_primary_13sp = 9483;

    @StyleRes public static final int tc_primary_13sp_medium = 9484;

    @StyleRes public static final int tc_primary_14sp = 9485;

    @StyleRes public static final int tc_primary_15sp = 9486;

    @StyleRes public static final int tc_primary_15sp_medium = 9487;

    @StyleRes public static final int tc_primary_16sp = 9488;

    @StyleRes public static final int tc_primary_16sp_medium = 9489;

    @StyleRes public static final int tc_primary_17sp = 9490;

    @StyleRes public static final int tc_primary_17sp_medium = 9491;

    @StyleRes public static final int tc_primary_18sp = 9492;

    @StyleRes public static final int tc_primary_18sp_medium = 9493;

    @StyleRes public static final int tc_primary_28sp_medium = 9494;

    @StyleRes public static final int tc_primary_medium = 9495;

    @StyleRes public static final int tc_secondary_12sp = 9496;

    @StyleRes public static final int tc_secondary_12sp_medium = 9497;

    @StyleRes public static final int tc_secondary_13sp = 9498;

    @StyleRes public static final int tc_secondary_13sp_medium = 9499;

    @StyleRes public static final int tc_secondary_14sp = 9500;

    @StyleRes public static final int tc_secondary_14sp_medium = 9501;

    @StyleRes public static final int tc_secondary_15sp = 9502;

    @StyleRes public static final int tc_secondary_17sp = 9503;

    @StyleRes public static final int tc_tertiary_10sp = 9504;

    @StyleRes public static final int tc_tertiary_12sp = 9505;

    @StyleRes public static final int tc_tertiary_13sp = 9506;

    @StyleRes public static final int tc_tertiary_14sp = 9507;

    @StyleRes public static final int tc_tertiary_15sp = 9508;

    /**
     * "textInputEditTextAppearance" follows all tc_* names because 'e' sorts after 'c'. "theme_*"
     * follows it because 'h' sorts after 'e'.
     */
    @StyleRes public static final int textInputEditTextAppearance = 9509;

    @StyleRes public static final int theme_12sp_regular = 9510;

    @StyleRes public static final int theme_13sp_regular = 9511;

    @StyleRes public static final int theme_14sp_regular = 9512;

    @StyleRes public static final int theme_15sp_medium = 9513;

    @StyleRes public static final int theme_15sp_regular = 9514;

    @StyleRes public static final int theme_17sp_medium = 9515;

    @StyleRes public static final int theme_17sp_regular = 9516;

    @StyleRes public static final int transactionEditUnitStyle = 9517;

    /**
     * Last style id. There are 9518 - 9450 + 1 = 69 style fields.
     */
    @StyleRes public static final int transactionPercentStyle = 9518;

  }
}
