package com.velbetix.account;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;

/**
 * Every field here is a static final int with a literal initializer, so it is a compile-time
 * constant. Java copies its value into each class that reads it, so a changed number only reaches
 * other classes after they are recompiled. Because the values are constants, they can also be used
 * as switch case labels and as annotation arguments.
 */
public final class R2 {

  /**
   * The view ids run from 4769 to 5048 with no gaps, one per field, in the order the names sort.
   * Each number is one more than the one above it, so adding or removing a field shifts the value
   * of every field after it.
   */
  public static final class id {
    /**
     * Fields whose names start with an uppercase letter come first, then those starting with an
     * underscore, then lowercase ones. That is character-code order, not alphabetical order that
     * ignores case.
     */
    @IdRes
    public static final int ALT = 4769;

    @IdRes
    public static final int Alpha = 4770;

    @IdRes
    public static final int BOTTOM_END = 4771;

    @IdRes
    public static final int BOTTOM_START = 4772;

    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 4773;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 4774;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 4775;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 4776;

    @IdRes
    public static final int CTRL = 4777;

    @IdRes
    public static final int FUNCTION = 4778;

    @IdRes
    public static final int FixedBehind = 4779;

    @IdRes
    public static final int FixedFront = 4780;

    @IdRes
    public static final int META = 4781;

    @IdRes
    public static final int MatchLayout = 4782;

    @IdRes
    public static final int NO_DEBUG = 4783;

    @IdRes
    public static final int Rotate = 4784;

    @IdRes
    public static final int SHIFT = 4785;

    @IdRes
    public static final int SHOW_ALL = 4786;

    @IdRes
    public static final int SHOW_PATH = 4787;

    @IdRes
    public static final int SHOW_PROGRESS = 4788;

    @IdRes
    public static final int SYM = 4789;

    @IdRes
    public static final int Scale = 4790;

    @IdRes
    public static final int TOP_END = 4791;

    @IdRes
    public static final int TOP_START = 4792;

    @IdRes
    public static final int Translate = 4793;

    /**
     * These names start with an underscore and sit between the uppercase and lowercase groups
     * because of the character-code ordering. As a result, _inputEditText (4794) comes before
     * above (4797).
     */
    @IdRes
    public static final int _inputEditText = 4794;

    @IdRes
    public static final int _titleTextView = 4795;

    @IdRes
    public static final int _unitTextView = 4796;

    @IdRes
    public static final int above = 4797;

    @IdRes
    public static final int accelerate = 4798;

    @IdRes
    public static final int accessibility_action_clickable_span = 4799;

    /**
     * The accessibility_custom_action_N fields are ordered by their names as text, not by N. So no
     * id can be computed as the value of action 0 plus N. For example, _0 is 4800 and _1 is 4801,
     * but _10 is 4802, _11 is 4803, and _2 is 4812. Always read the named field.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 4800;

    @IdRes
    public static final int accessibility_custom_action_1 = 4801;

    /**
     * Action 10 follows action 1 here because "10" sorts before "2" as text, so its value is 4802
     * and not 4810.
     */
    @IdRes
    public static final int accessibility_custom_action_10 = 4802;

    @IdRes
    public static final int accessibility_custom_action_11 = 4803;

    @IdRes
    public static final int accessibility_custom_action_12 = 4804;

    @IdRes
    public static final int accessibility_custom_action_13 = 4805;

    @IdRes
    public static final int accessibility_custom_action_14 = 4806;

    @IdRes
    public static final int accessibility_custom_action_15 = 4807;

    @IdRes
    public static final int accessibility_custom_action_16 = 4808;

    @IdRes
    public static final int accessibility_custom_action_17 = 4809;

    @IdRes
    public static final int accessibility_custom_action_18 = 4810;

    @IdRes
    public static final int accessibility_custom_action_19 = 4811;

    /**
     * Action 2 comes only after actions 10 through 19, which gives it 4812.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 4812;

    @IdRes
    public static final int accessibility_custom_action_20 = 4813;

    @IdRes
    public static final int accessibility_custom_action_21 = 4814;

    @IdRes
    public static final int accessibility_custom_action_22 = 4815;

    @IdRes
    public static final int accessibility_custom_action_23 = 4816;

    @IdRes
    public static final int accessibility_custom_action_24 = 4817;

    @IdRes
    public static final int accessibility_custom_action_25 = 4818;

    @IdRes
    public static final int accessibility_custom_action_26 = 4819;

    @IdRes
    public static final int accessibility_custom_action_27 = 4820;

    @IdRes
    public static final int accessibility_custom_action_28 = 4821;

    @IdRes
    public static final int accessibility_custom_action_29 = 4822;

    /**
     * Action 3 follows action 29 and action 2x, so it is 4823 rather than 4803.
     */
    @IdRes
    public static final int accessibility_custom_action_3 = 4823;

    @IdRes
    public static final int accessibility_custom_action_30 = 4824;

    @IdRes
    public static final int accessibility_custom_action_31 = 4825;

    @IdRes
    public static final int accessibility_custom_action_4 = 4826;

    @IdRes
    public static final int accessibility_custom_action_5 = 4827;

    @IdRes
    public static final int accessibility_custom_action_6 = 4828;

    @IdRes
    public static final int accessibility_custom_action_7 = 4829;

    @IdRes
    public static final int accessibility_custom_action_8 = 4830;

    @IdRes
    public static final int accessibility_custom_action_9 = 4831;

    @IdRes
    public static final int accountLoginButton = 4832;

    @IdRes
    public static final int account_drawer_base_container = 4833;

    @IdRes
    public static final int account_uid_tv = 4834;

    @IdRes
    public static final int account_username_tv = 4835;

    @IdRes
    public static final int action0 = 4836;

    @IdRes
    public static final int actionDown = 4837;

    @IdRes
    public static final int actionDownUp = 4838;

    @IdRes
    public static final int actionUp = 4839;

    @IdRes
    public static final int action_bar = 4840;

    @IdRes
    public static final int action_bar_activity_content = 4841;

    @IdRes
    public static final int action_bar_container = 4842;

    @IdRes
    public static final int action_bar_root = 4843;

    @IdRes
    public static final int action_bar_spinner = 4844;

    @IdRes
    public static final int action_bar_subtitle = 4845;

    @IdRes
    public static final int action_bar_title = 4846;

    @IdRes
    public static final int action_container = 4847;

    @IdRes
    public static final int action_context_bar = 4848;

    @IdRes
    public static final int action_divider = 4849;

    @IdRes
    public static final int action_image = 4850;

    @IdRes
    public static final int action_menu_divider = 4851;

    @IdRes
    public static final int action_menu_presenter = 4852;

    @IdRes
    public static final int action_mode_bar = 4853;

    @IdRes
    public static final int action_mode_bar_stub = 4854;

    @IdRes
    public static final int action_mode_close_button = 4855;

    @IdRes
    public static final int action_text = 4856;

    @IdRes
    public static final int actions = 4857;

    @IdRes
    public static final int activityImageView = 4858;

    @IdRes
    public static final int activity_chooser_view_content = 4859;

    @IdRes
    public static final int add = 4860;

    @IdRes
    public static final int adjust_height = 4861;

    @IdRes
    public static final int adjust_width = 4862;

    @IdRes
    public static final int alertTitle = 4863;

    @IdRes
    public static final int alert_one_confirm = 4864;

    @IdRes
    public static final int alert_one_content = 4865;

    @IdRes
    public static final int alert_two_cancel = 4866;

    @IdRes
    public static final int alert_two_confirm = 4867;

    @IdRes
    public static final int alert_two_content = 4868;

    @IdRes
    public static final int alert_two_title = 4869;

    @IdRes
    public static final int aligned = 4870;

    @IdRes
    public static final int all = 4871;

    @IdRes
    public static final int allStates = 4872;

    @IdRes
    public static final int always = 4873;

    @IdRes
    public static final int amount_sort_rbtn = 4874;

    @IdRes
    public static final int anchor_view = 4875;

    @IdRes
    public static final int animateToEnd = 4876;

    @IdRes
    public static final int animateToStart = 4877;

    @IdRes
    public static final int antiClockwise = 4878;

    @IdRes
    public static final int anticipate = 4879;

    @IdRes
    public static final int apiSpeedView = 4880;

    @IdRes
    public static final int appIconImageView = 4881;

    @IdRes
    public static final int arc = 4882;

    @IdRes
    public static final int asConfigured = 4883;

    @IdRes
    public static final int async = 4884;

    @IdRes
    public static final int attachPopupContainer = 4885;

    @IdRes
    public static final int authorizeLoginButton = 4886;

    @IdRes
    public static final int auto = 4887;

    @IdRes
    public static final int autoComplete = 4888;

    @IdRes
    public static final int autoCompleteToEnd = 4889;

    @IdRes
    public static final int autoCompleteToStart = 4890;

    @IdRes
    public static final int autoSeverSwitch = 4891;

    @IdRes
    public static final int auto_focus = 4892;

    @IdRes
    public static final int avatarImageView = 4893;

    @IdRes
    public static final int avatarTextView = 4894;

    @IdRes
    public static final int axisRelative = 4895;

    @IdRes
    public static final int backImageView = 4896;

    @IdRes
    public static final int banner = 4897;

    @IdRes
    public static final int bannerImageView = 4898;

    @IdRes
    public static final int bannerLayout = 4899;

    @IdRes
    public static final int bannerTitle = 4900;

    @IdRes
    public static final int bannerViewPager = 4901;

    @IdRes
    public static final int base_popup_content_root = 4902;

    @IdRes
    public static final int base_rv_probar = 4903;

    @IdRes
    public static final int baseline = 4904;

    @IdRes
    public static final int beginning = 4905;

    @IdRes
    public static final int below = 4906;

    @IdRes
    public static final int bestChoice = 4907;

    @IdRes
    public static final int bindPhoneLayout = 4908;

    @IdRes
    public static final int bind_keyboard_2_editor = 4909;

    @IdRes
    public static final int bind_topview_2_editor = 4910;

    @IdRes
    public static final int bixHomeGridWidget = 4911;

    @IdRes
    public static final int blocking = 4912;

    @IdRes
    public static final int bottom = 4913;

    @IdRes
    public static final int bottomLine = 4914;

    @IdRes
    public static final int bottomPopupContainer = 4915;

    @IdRes
    public static final int bottom_line = 4916;

    @IdRes
    public static final int bottom_nar_bar = 4917;

    @IdRes
    public static final int bounce = 4918;

    @IdRes
    public static final int bt_go_im = 4919;

    @IdRes
    public static final int bt_invite = 4920;

    @IdRes
    public static final int bt_ok = 4921;

    @IdRes
    public static final int bt_red_share = 4922;

    @IdRes
    public static final int bt_send = 4923;

    @IdRes
    public static final int bt_title_container = 4924;

    @IdRes
    public static final int bt_title_email = 4925;

    @IdRes
    public static final int bt_title_google = 4926;

    @IdRes
    public static final int bt_title_sms = 4927;

    @IdRes
    public static final int btcTextView_unit = 4928;

    @IdRes
    public static final int btnCheck = 4929;

    @IdRes
    public static final int btnOk = 4930;

    @IdRes
    public static final int btn_cancel = 4931;

    @IdRes
    public static final int btn_commit = 4932;

    @IdRes
    public static final int btn_confirm = 4933;

    @IdRes
    public static final int btn_ensure = 4934;

    @IdRes
    public static final int btn_go_web_page = 4935;

    @IdRes
    public static final int btn_login_again = 4936;

    @IdRes
    public static final int btn_next = 4937;

    @IdRes
    public static final int btn_submit = 4938;

    @IdRes
    public static final int buttonPanel = 4939;

    @IdRes
    public static final int buyCurrencyTextView = 4940;

    @IdRes
    public static final int callMeasure = 4941;

    @IdRes
    public static final int cancelEditTextView = 4942;

    @IdRes
    public static final int cancelLoginButton = 4943;

    @IdRes
    public static final int cancelSearchView = 4944;

    @IdRes
    public static final int cancel_action = 4945;

    @IdRes
    public static final int cancel_button = 4946;

    @IdRes
    public static final int cancel_tv = 4947;

    @IdRes
    public static final int carryVelocity = 4948;

    @IdRes
    public static final int cb_agree = 4949;

    @IdRes
    public static final int cb_email = 4950;

    @IdRes
    public static final int cb_google = 4951;

    @IdRes
    public static final int cb_i_agree_to_the_agreement = 4952;

    @IdRes
    public static final int cb_ignor = 4953;

    @IdRes
    public static final int cb_is_new = 4954;

    @IdRes
    public static final int cb_original = 4955;

    @IdRes
    public static final int cb_phone = 4956;

    @IdRes
    public static final int cb_pwd_length_condition = 4957;

    @IdRes
    public static final int cb_pwd_one_capital_letter_condition = 4958;

    @IdRes
    public static final int cb_pwd_one_lowercase_letter_condition = 4959;

    @IdRes
    public static final int cb_pwd_one_number_condition = 4960;

    @IdRes
    public static final int cb_pwd_one_special_char_condition = 4961;

    @IdRes
    public static final int center = 4962;

    @IdRes
    public static final int centerCrop = 4963;

    @IdRes
    public static final int centerInside = 4964;

    @IdRes
    public static final int centerPopupContainer = 4965;

    @IdRes
    public static final int center_crop = 4966;

    @IdRes
    public static final int center_horizontal = 4967;

    @IdRes
    public static final int center_inside = 4968;

    @IdRes
    public static final int center_vertical = 4969;

    @IdRes
    public static final int chain = 4970;

    @IdRes
    public static final int chain2 = 4971;

    @IdRes
    public static final int check_view = 4972;

    @IdRes
    public static final int checkbox = 4973;

    @IdRes
    public static final int checked = 4974;

    @IdRes
    public static final int chip = 4975;

    @IdRes
    public static final int chip1 = 4976;

    @IdRes
    public static final int chip2 = 4977;

    @IdRes
    public static final int chip3 = 4978;

    @IdRes
    public static final int chip_group = 4979;

    @IdRes
    public static final int chronometer = 4980;

    @IdRes
    public static final int circle = 4981;

    @IdRes
    public static final int circleIndicator = 4982;

    @IdRes
    public static final int circle_center = 4983;

    @IdRes
    public static final int circular = 4984;

    @IdRes
    public static final int circular_bubble = 4985;

    @IdRes
    public static final int cl_app_bar = 4986;

    @IdRes
    public static final int cl_bottom = 4987;

    @IdRes
    public static final int cl_copy = 4988;

    @IdRes
    public static final int cl_head_logined = 4989;

    @IdRes
    public static final int cl_levels = 4990;

    @IdRes
    public static final int cl_my_invite = 4991;

    @IdRes
    public static final int cl_rate_level = 4992;

    @IdRes
    public static final int cl_red_packet = 4993;

    @IdRes
    public static final int cl_refresh = 4994;

    @IdRes
    public static final int cl_root = 4995;

    @IdRes
    public static final int cl_share = 4996;

    @IdRes
    public static final int cl_title = 4997;

    @IdRes
    public static final int clamp = 4998;

    @IdRes
    public static final int clear_text = 4999;

    @IdRes
    public static final int clip_horizontal = 5000;

    @IdRes
    public static final int clip_vertical = 5001;

    @IdRes
    public static final int clockwise = 5002;

    @IdRes
    public static final int closeDialogImageView = 5003;

    @IdRes
    public static final int closeImageView = 5004;

    @IdRes
    public static final int closest = 5005;

    @IdRes
    public static final int cnyTextView = 5006;

    @IdRes
    public static final int codeinputview_bind_google = 5007;

    @IdRes
    public static final int codeinputview_unbind_google_code = 5008;

    @IdRes
    public static final int coinImageView = 5009;

    @IdRes
    public static final int coinLogoImageView = 5010;

    @IdRes
    public static final int coinNameTextView = 5011;

    @IdRes
    public static final int coinTextView = 5012;

    @IdRes
    public static final int coin_logo = 5013;

    @IdRes
    public static final int coin_recycler = 5014;

    @IdRes
    public static final int collapseActionView = 5015;

    @IdRes
    public static final int column = 5016;

    @IdRes
    public static final int column_reverse = 5017;

    @IdRes
    public static final int commentTextView = 5018;

    @IdRes
    public static final int commissionDateTextView = 5019;

    @IdRes
    public static final int commissionTextView = 5020;

    @IdRes
    public static final int community_content_email = 5021;

    @IdRes
    public static final int compress = 5022;

    @IdRes
    public static final int confirm_button = 5023;

    @IdRes
    public static final int constraint = 5024;

    @IdRes
    public static final int container = 5025;

    @IdRes
    public static final int content = 5026;

    @IdRes
    public static final int contentPanel = 5027;

    @IdRes
    public static final int content_view_container = 5028;

    @IdRes
    public static final int contiguous = 5029;

    @IdRes
    public static final int continuousVelocity = 5030;

    @IdRes
    public static final int contract_coordinatorlayout = 5031;

    @IdRes
    public static final int coordinator = 5032;

    @IdRes
    public static final int copy_community_email = 5033;

    @IdRes
    public static final int copy_item_btn = 5034;

    @IdRes
    public static final int cos = 5035;

    @IdRes
    public static final int counterclockwise = 5036;

    @IdRes
    public static final int country_rv = 5037;

    @IdRes
    public static final int country_search = 5038;

    @IdRes
    public static final int cradle = 5039;

    @IdRes
    public static final int csv_search_pair = 5040;

    @IdRes
    public static final int currentState = 5041;

    @IdRes
    public static final int custom = 5042;

    @IdRes
    public static final int customPanel = 5043;

    @IdRes
    public static final int custom_header_arrow = 5044;

    @IdRes
    public static final int cut = 5045;

    @IdRes
    public static final int dark = 5046;

    @IdRes
    public static final int dataBinding = 5047;

    /**
     * This is the last view id, 5048. The integer resources below start at 6292, so the two groups
     * never share a number in the values shown.
     */
    @IdRes
    public static final int date_picker = 5048;
  }

  /**
   * The integer-resource ids run from 6292 to 6362 with no gaps, in the same name order as the
   * view ids. They are a separate range from the view ids, so one number never names both a view
   * and an integer resource.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 6292;

    @IntegerRes
    public static final int abc_config_activityShortDur = 6293;

    @IntegerRes
    public static final int action_done = 6294;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 6295;

    @IntegerRes
    public static final int bottom_sheet_slide_duration = 6296;

    @IntegerRes
    public static final int cancel_button_image_alpha = 6297;

    @IntegerRes
    public static final int config_tooltipAnimTime = 6298;

    @IntegerRes
    public static final int design_snackbar_text_max_lines = 6299;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 6300;

    @IntegerRes
    public static final int google_play_services_version = 6301;

    @IntegerRes
    public static final int hide_keyboard = 6302;

    @IntegerRes
    public static final int hide_password_duration = 6303;

    @IntegerRes
    public static final int m3_badge_max_number = 6304;

    @IntegerRes
    public static final int m3_btn_anim_delay_ms = 6305;

    @IntegerRes
    public static final int m3_btn_anim_duration_ms = 6306;

    @IntegerRes
    public static final int m3_card_anim_delay_ms = 6307;

    @IntegerRes
    public static final int m3_card_anim_duration_ms = 6308;

    @IntegerRes
    public static final int m3_chip_anim_duration = 6309;

    @IntegerRes
    public static final int m3_sys_motion_duration_extra_long1 = 6310;

    @IntegerRes
    public static final int m3_sys_motion_duration_extra_long2 = 6311;

    @IntegerRes
    public static final int m3_sys_motion_duration_extra_long3 = 6312;

    @IntegerRes
    public static final int m3_sys_motion_duration_extra_long4 = 6313;

    @IntegerRes
    public static final int m3_sys_motion_duration_long1 = 6314;

    @IntegerRes
    public static final int m3_sys_motion_duration_long2 = 6315;

    @IntegerRes
    public static final int m3_sys_motion_duration_long3 = 6316;

    @IntegerRes
    public static final int m3_sys_motion_duration_long4 = 6317;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium1 = 6318;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium2 = 6319;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium3 = 6320;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium4 = 6321;

    @IntegerRes
    public static final int m3_sys_motion_duration_short1 = 6322;

    @IntegerRes
    public static final int m3_sys_motion_duration_short2 = 6323;

    @IntegerRes
    public static final int m3_sys_motion_duration_short3 = 6324;

    @IntegerRes
    public static final int m3_sys_motion_duration_short4 = 6325;

    @IntegerRes
    public static final int m3_sys_motion_path = 6326;

    @IntegerRes
    public static final int m3_sys_shape_corner_extra_large_corner_family = 6327;

    @IntegerRes
    public static final int m3_sys_shape_corner_extra_small_corner_family = 6328;

    @IntegerRes
    public static final int m3_sys_shape_corner_full_corner_family = 6329;

    @IntegerRes
    public static final int m3_sys_shape_corner_large_corner_family = 6330;

    @IntegerRes
    public static final int m3_sys_shape_corner_medium_corner_family = 6331;

    @IntegerRes
    public static final int m3_sys_shape_corner_small_corner_family = 6332;

    @IntegerRes
    public static final int material_motion_duration_long_1 = 6333;

    @IntegerRes
    public static final int material_motion_duration_long_2 = 6334;

    @IntegerRes
    public static final int material_motion_duration_medium_1 = 6335;

    @IntegerRes
    public static final int material_motion_duration_medium_2 = 6336;

    @IntegerRes
    public static final int material_motion_duration_short_1 = 6337;

    @IntegerRes
    public static final int material_motion_duration_short_2 = 6338;

    @IntegerRes
    public static final int material_motion_path = 6339;

    @IntegerRes
    public static final int mtrl_badge_max_character_count = 6340;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 6341;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 6342;

    @IntegerRes
    public static final int mtrl_calendar_header_orientation = 6343;

    @IntegerRes
    public static final int mtrl_calendar_selection_text_lines = 6344;

    @IntegerRes
    public static final int mtrl_calendar_year_selector_span = 6345;

    @IntegerRes
    public static final int mtrl_card_anim_delay_ms = 6346;

    @IntegerRes
    public static final int mtrl_card_anim_duration_ms = 6347;

    @IntegerRes
    public static final int mtrl_chip_anim_duration = 6348;

    @IntegerRes
    public static final int mtrl_switch_thumb_motion_duration = 6349;

    @IntegerRes
    public static final int mtrl_switch_thumb_post_morphing_duration = 6350;

    @IntegerRes
    public static final int mtrl_switch_thumb_pre_morphing_duration = 6351;

    @IntegerRes
    public static final int mtrl_switch_thumb_pressed_duration = 6352;

    /**
     * Names that end in a letter sort before longer names sharing the same start. For example,
     * mtrl_switch_thumb_viewport_center_coordinate (6353) comes before
     * mtrl_switch_thumb_viewport_size (6354) because "c" sorts before "s".
     */
    @IntegerRes
    public static final int mtrl_switch_thumb_viewport_center_coordinate = 6353;

    @IntegerRes
    public static final int mtrl_switch_thumb_viewport_size = 6354;

    @IntegerRes
    public static final int mtrl_switch_track_viewport_height = 6355;

    @IntegerRes
    public static final int mtrl_switch_track_viewport_width = 6356;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 6357;

    /**
     * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible hold the resource ids 6358, 6359
     * and 6360. They are not visibility values themselves, so they should not be passed straight
     * to a view as a visibility.
     */
    @IntegerRes
    public static final int mtrl_view_gone = 6358;

    @IntegerRes
    public static final int mtrl_view_invisible = 6359;

    @IntegerRes
    public static final int mtrl_view_visible = 6360;

    @IntegerRes
    public static final int show_password_duration = 6361;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 6362;
  }
}
