package com.velbetix.account;

import androidx.annotation.IdRes;

/**
 * Groups the view ID constants of the account package under one nested class. The outer class is
 * final, so no subclass can add IDs to it or hide them.
 */
public final class R2 {
  /**
   * Every field is a static final int set from a literal, so each is a compile-time constant. Java
   * copies the value into any class that reads it, which allows these fields as switch case labels
   * and annotation arguments. A changed number reaches callers that were already compiled only
   * after they are rebuilt.
   */
  public static final class id {
    @IdRes
    public static final int ll_privacy_agreement = 0x1537;

    @IdRes
    public static final int ll_pwd_conditions = 0x1538;

    @IdRes
    public static final int ll_register = 0x1539;

    @IdRes
    public static final int ll_screen_shot = 0x153a;

    @IdRes
    public static final int ll_select_city = 0x153b;

    @IdRes
    public static final int ll_select_country = 0x153c;

    @IdRes
    public static final int ll_select_server = 0x153d;

    @IdRes
    public static final int ll_service_agreement = 0x153e;

    @IdRes
    public static final int ll_set_language_layout = 0x153f;

    @IdRes
    public static final int ll_setting = 0x1540;

    @IdRes
    public static final int ll_switch_night_mode_layout = 0x1541;

    @IdRes
    public static final int ll_titles = 0x1542;

    @IdRes
    public static final int ll_top = 0x1543;

    @IdRes
    public static final int ll_wechat = 0x1544;

    @IdRes
    public static final int load_more_load_complete_view = 0x1545;

    @IdRes
    public static final int load_more_load_end_view = 0x1546;

    @IdRes
    public static final int load_more_load_fail_view = 0x1547;

    @IdRes
    public static final int load_more_loading_view = 0x1548;

    @IdRes
    public static final int load_recycler_view = 0x1549;

    @IdRes
    public static final int loading = 0x154a;

    @IdRes
    public static final int loading_progress = 0x154b;

    @IdRes
    public static final int loading_text = 0x154c;

    @IdRes
    public static final int loginInfoTextView = 0x154d;

    @IdRes
    public static final int loginRadioGroup = 0x154e;

    @IdRes
    public static final int loginTextView = 0x154f;

    @IdRes
    public static final int login_btn = 0x1550;

    @IdRes
    public static final int login_container = 0x1551;

    @IdRes
    public static final int login_forget = 0x1552;

    @IdRes
    public static final int login_pwd = 0x1553;

    @IdRes
    public static final int login_pwd_new = 0x1554;

    @IdRes
    public static final int login_pwd_new_again = 0x1555;

    @IdRes
    public static final int login_status = 0x1556;

    @IdRes
    public static final int lyt_root = 0x1557;

    @IdRes
    public static final int m3_side_sheet = 0x1558;

    @IdRes
    public static final int mAppBarLayout = 0x1559;

    @IdRes
    public static final int magical = 0x155a;

    @IdRes
    public static final int manualSelectLayout = 0x155b;

    @IdRes
    public static final int marquee = 0x155c;

    @IdRes
    public static final int masked = 0x155d;

    /**
     * match_constraint is a view ID here (0x155e), not ConstraintLayout's MATCH_CONSTRAINT
     * dimension value, so it must not be used as a width or height.
     */
    @IdRes
    public static final int match_constraint = 0x155e;

    /**
     * match_parent is a view ID with value 0x155f (5471), not ViewGroup.LayoutParams.MATCH_PARENT
     * (-1). Passed as a layout width or height it would be taken as 5471 pixels.
     */
    @IdRes
    public static final int match_parent = 0x155f;

    @IdRes
    public static final int material_clock_display = 0x1560;

    @IdRes
    public static final int material_clock_display_and_toggle = 0x1561;

    @IdRes
    public static final int material_clock_face = 0x1562;

    @IdRes
    public static final int material_clock_hand = 0x1563;

    @IdRes
    public static final int material_clock_level = 0x1564;

    @IdRes
    public static final int material_clock_period_am_button = 0x1565;

    @IdRes
    public static final int material_clock_period_pm_button = 0x1566;

    @IdRes
    public static final int material_clock_period_toggle = 0x1567;

    @IdRes
    public static final int material_hour_text_input = 0x1568;

    @IdRes
    public static final int material_hour_tv = 0x1569;

    @IdRes
    public static final int material_label = 0x156a;

    @IdRes
    public static final int material_minute_text_input = 0x156b;

    @IdRes
    public static final int material_minute_tv = 0x156c;

    @IdRes
    public static final int material_textinput_timepicker = 0x156d;

    @IdRes
    public static final int material_timepicker_cancel_button = 0x156e;

    @IdRes
    public static final int material_timepicker_container = 0x156f;

    @IdRes
    public static final int material_timepicker_mode_button = 0x1570;

    @IdRes
    public static final int material_timepicker_ok_button = 0x1571;

    @IdRes
    public static final int material_timepicker_view = 0x1572;

    @IdRes
    public static final int material_value_index = 0x1573;

    @IdRes
    public static final int matrix = 0x1574;

    @IdRes
    public static final int md_buttonDefaultNegative = 0x1575;

    @IdRes
    public static final int md_buttonDefaultNeutral = 0x1576;

    @IdRes
    public static final int md_buttonDefaultPositive = 0x1577;

    @IdRes
    public static final int md_colorA = 0x1578;

    @IdRes
    public static final int md_colorALabel = 0x1579;

    @IdRes
    public static final int md_colorAValue = 0x157a;

    @IdRes
    public static final int md_colorB = 0x157b;

    @IdRes
    public static final int md_colorBLabel = 0x157c;

    @IdRes
    public static final int md_colorBValue = 0x157d;

    @IdRes
    public static final int md_colorChooserCustomFrame = 0x157e;

    @IdRes
    public static final int md_colorG = 0x157f;

    @IdRes
    public static final int md_colorGLabel = 0x1580;

    @IdRes
    public static final int md_colorGValue = 0x1581;

    @IdRes
    public static final int md_colorIndicator = 0x1582;

    @IdRes
    public static final int md_colorR = 0x1583;

    @IdRes
    public static final int md_colorRLabel = 0x1584;

    @IdRes
    public static final int md_colorRValue = 0x1585;

    @IdRes
    public static final int md_content = 0x1586;

    @IdRes
    public static final int md_contentListViewFrame = 0x1587;

    @IdRes
    public static final int md_contentRecyclerView = 0x1588;

    @IdRes
    public static final int md_contentScrollView = 0x1589;

    @IdRes
    public static final int md_control = 0x158a;

    @IdRes
    public static final int md_customViewFrame = 0x158b;

    @IdRes
    public static final int md_grid = 0x158c;

    @IdRes
    public static final int md_hexInput = 0x158d;

    @IdRes
    public static final int md_icon = 0x158e;

    @IdRes
    public static final int md_label = 0x158f;

    @IdRes
    public static final int md_minMax = 0x1590;

    @IdRes
    public static final int md_promptCheckbox = 0x1591;

    @IdRes
    public static final int md_root = 0x1592;

    @IdRes
    public static final int md_title = 0x1593;

    @IdRes
    public static final int md_titleFrame = 0x1594;

    @IdRes
    public static final int media_actions = 0x1595;

    @IdRes
    public static final int media_controller_compat_view_tag = 0x1596;

    @IdRes
    public static final int message = 0x1597;

    @IdRes
    public static final int messageTextView = 0x1598;

    @IdRes
    public static final int middle = 0x1599;

    @IdRes
    public static final int mini = 0x159a;

    @IdRes
    public static final int minusImageView = 0x159b;

    @IdRes
    public static final int minuteColonView = 0x159c;

    @IdRes
    public static final int minuteTextView = 0x159d;

    @IdRes
    public static final int mirror = 0x159e;

    @IdRes
    public static final int monospace = 0x159f;

    @IdRes
    public static final int month_grid = 0x15a0;

    @IdRes
    public static final int month_navigation_bar = 0x15a1;

    @IdRes
    public static final int month_navigation_fragment_toggle = 0x15a2;

    @IdRes
    public static final int month_navigation_next = 0x15a3;

    @IdRes
    public static final int month_navigation_previous = 0x15a4;

    @IdRes
    public static final int month_title = 0x15a5;

    @IdRes
    public static final int moreImageView = 0x15a6;

    @IdRes
    public static final int motion_base = 0x15a7;

    @IdRes
    public static final int msg_divider_view_1 = 0x15a8;

    @IdRes
    public static final int mtrl_anchor_parent = 0x15a9;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 0x15aa;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 0x15ab;

    @IdRes
    public static final int mtrl_calendar_frame = 0x15ac;

    @IdRes
    public static final int mtrl_calendar_main_pane = 0x15ad;

    @IdRes
    public static final int mtrl_calendar_months = 0x15ae;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 0x15af;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 0x15b0;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 0x15b1;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 0x15b2;

    @IdRes
    public static final int mtrl_child_content_container = 0x15b3;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 0x15b4;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 0x15b5;

    @IdRes
    public static final int mtrl_picker_fullscreen = 0x15b6;

    @IdRes
    public static final int mtrl_picker_header = 0x15b7;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 0x15b8;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 0x15b9;

    @IdRes
    public static final int mtrl_picker_header_toggle = 0x15ba;

    @IdRes
    public static final int mtrl_picker_text_input_date = 0x15bb;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 0x15bc;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 0x15bd;

    @IdRes
    public static final int mtrl_picker_title_text = 0x15be;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 0x15bf;

    @IdRes
    public static final int multiply = 0x15c0;

    @IdRes
    public static final int music_seek_bar = 0x15c1;

    @IdRes
    public static final int myCommissionTextView = 0x15c2;

    @IdRes
    public static final int my_input_edit_text = 0x15c3;

    @IdRes
    public static final int my_input_line = 0x15c4;

    @IdRes
    public static final int n_home_tab_market_layt = 0x15c5;

    @IdRes
    public static final int n_home_tab_market_recy = 0x15c6;

    @IdRes
    public static final int name = 0x15c7;

    @IdRes
    public static final int name_sort_rbtn = 0x15c8;

    @IdRes
    public static final int nav_bar_layt = 0x15c9;

    @IdRes
    public static final int nav_menu = 0x15ca;

    @IdRes
    public static final int nav_menu_image = 0x15cb;

    @IdRes
    public static final int nav_menu_image2 = 0x15cc;

    @IdRes
    public static final int nav_menu_image2_placeholder = 0x15cd;

    @IdRes
    public static final int nav_title_layout = 0x15ce;

    @IdRes
    public static final int navigation_bar_item_active_indicator_view = 0x15cf;

    @IdRes
    public static final int navigation_bar_item_icon_container = 0x15d0;

    @IdRes
    public static final int navigation_bar_item_icon_view = 0x15d1;

    @IdRes
    public static final int navigation_bar_item_labels_group = 0x15d2;

    @IdRes
    public static final int navigation_bar_item_large_label_view = 0x15d3;

    @IdRes
    public static final int navigation_bar_item_small_label_view = 0x15d4;

    @IdRes
    public static final int navigation_header_container = 0x15d5;

    /**
     * never is a view ID like the rest, not a flag or mode value.
     */
    @IdRes
    public static final int never = 0x15d6;

    @IdRes
    public static final int neverCompleteToEnd = 0x15d7;

    @IdRes
    public static final int neverCompleteToStart = 0x15d8;

    @IdRes
    public static final int news_notices_container = 0x15d9;

    @IdRes
    public static final int news_notices_list_icon = 0x15da;

    /**
     * Numbers follow alphabetical name order, so news_notices_one is 0x15db, news_notices_three is
     * 0x15dc and news_notices_two is 0x15dd. Code that steps by offset from news_notices_one would
     * reach three at +1 and two at +2.
     */
    @IdRes
    public static final int news_notices_one = 0x15db;

    @IdRes
    public static final int news_notices_three = 0x15dc;

    @IdRes
    public static final int news_notices_two = 0x15dd;

    @IdRes
    public static final int noState = 0x15de;

    /**
     * none is a nonzero view ID (0x15df), not an empty or absent value. Comparing a view ID
     * against it is not the same as testing for View.NO_ID.
     */
    @IdRes
    public static final int none = 0x15df;

    @IdRes
    public static final int normal = 0x15e0;

    @IdRes
    public static final int normalTitleTextView = 0x15e1;

    @IdRes
    public static final int north = 0x15e2;

    @IdRes
    public static final int notification_background = 0x15e3;

    @IdRes
    public static final int notification_main_column = 0x15e4;

    @IdRes
    public static final int notification_main_column_container = 0x15e5;

    @IdRes
    public static final int nowrap = 0x15e6;

    @IdRes
    public static final int nsv_root = 0x15e7;

    @IdRes
    public static final int numIndicator = 0x15e8;

    @IdRes
    public static final int numIndicatorInside = 0x15e9;

    /**
     * off and on are two adjacent view IDs (0x15ea and 0x15eb), not boolean states. Either may be
     * used in a switch over view IDs, but not as a checked flag.
     */
    @IdRes
    public static final int off = 0x15ea;

    @IdRes
    public static final int on = 0x15eb;

    @IdRes
    public static final int onAttachStateChangeListener = 0x15ec;

    @IdRes
    public static final int onDateChanged = 0x15ed;

    @IdRes
    public static final int onlineServiceTextView = 0x15ee;

    @IdRes
    public static final int open_search_bar_text_view = 0x15ef;

    @IdRes
    public static final int open_search_view_background = 0x15f0;

    @IdRes
    public static final int open_search_view_clear_button = 0x15f1;

    @IdRes
    public static final int open_search_view_content_container = 0x15f2;

    @IdRes
    public static final int open_search_view_divider = 0x15f3;

    @IdRes
    public static final int open_search_view_dummy_toolbar = 0x15f4;

    @IdRes
    public static final int open_search_view_edit_text = 0x15f5;

    @IdRes
    public static final int open_search_view_header_container = 0x15f6;

    @IdRes
    public static final int open_search_view_root = 0x15f7;

    @IdRes
    public static final int open_search_view_scrim = 0x15f8;

    @IdRes
    public static final int open_search_view_search_prefix = 0x15f9;

    @IdRes
    public static final int open_search_view_status_bar_spacer = 0x15fa;

    @IdRes
    public static final int open_search_view_toolbar = 0x15fb;

    @IdRes
    public static final int open_search_view_toolbar_container = 0x15fc;

    @IdRes
    public static final int operationImageView = 0x15fd;

    @IdRes
    public static final int operationTextView = 0x15fe;

    @IdRes
    public static final int operation_icon = 0x15ff;

    /**
     * The one-step rule holds across the hex carry: operation_icon is 0x15ff and
     * operation_icon_login is 0x1600.
     */
    @IdRes
    public static final int operation_icon_login = 0x1600;

    @IdRes
    public static final int otherServiceRecyclerView = 0x1601;

    @IdRes
    public static final int outline = 0x1602;

    @IdRes
    public static final int outward = 0x1603;

    @IdRes
    public static final int oval = 0x1604;

    @IdRes
    public static final int overshoot = 0x1605;

    @IdRes
    public static final int packed = 0x1606;

    @IdRes
    public static final int pager = 0x1607;

    @IdRes
    public static final int parallax = 0x1608;

    /**
     * parent is a view ID (0x1609), not a reference to a view's parent.
     */
    @IdRes
    public static final int parent = 0x1609;

    @IdRes
    public static final int parentPanel = 0x160a;

    @IdRes
    public static final int parentRelative = 0x160b;

    @IdRes
    public static final int parent_matrix = 0x160c;

    @IdRes
    public static final int passwordView = 0x160d;

    @IdRes
    public static final int password_toggle = 0x160e;

    @IdRes
    public static final int past_layt = 0x160f;

    @IdRes
    public static final int paste_tv = 0x1610;

    @IdRes
    public static final int path = 0x1611;

    @IdRes
    public static final int pathRelative = 0x1612;

    @IdRes
    public static final int pb_download = 0x1613;

    @IdRes
    public static final int percent = 0x1614;

    @IdRes
    public static final int phoneLoginButton = 0x1615;

    @IdRes
    public static final int phoneNumberView = 0x1616;

    @IdRes
    public static final int photoViewContainer = 0x1617;

    @IdRes
    public static final int pin = 0x1618;

    @IdRes
    public static final int place = 0x1619;

    @IdRes
    public static final int placeholderView = 0x161a;

    @IdRes
    public static final int plusImageView = 0x161b;

    @IdRes
    public static final int pop_market_hint_tv = 0x161c;

    @IdRes
    public static final int pop_market_icon_iv = 0x161d;

    @IdRes
    public static final int pop_market_root_layt = 0x161e;

    @IdRes
    public static final int position = 0x161f;

    @IdRes
    public static final int postLayout = 0x1620;

    @IdRes
    public static final int posterInviteTextView = 0x1621;

    @IdRes
    public static final int pressed = 0x1622;

    @IdRes
    public static final int preview_image = 0x1623;

    @IdRes
    public static final int preview_view = 0x1624;

    @IdRes
    public static final int price_sort_rbtn = 0x1625;

    @IdRes
    public static final int progress = 0x1626;

    @IdRes
    public static final int progress_circular = 0x1627;

    @IdRes
    public static final int progress_horizontal = 0x1628;

    @IdRes
    public static final int ps_complete_select = 0x1629;

    @IdRes
    public static final int ps_iv_arrow = 0x162a;

    @IdRes
    public static final int ps_iv_delete = 0x162b;

    @IdRes
    public static final int ps_iv_left_back = 0x162c;

    @IdRes
    public static final int ps_rl_album_bg = 0x162d;

    @IdRes
    public static final int ps_rl_album_click = 0x162e;

    @IdRes
    public static final int ps_tv_cancel = 0x162f;

    @IdRes
    public static final int ps_tv_complete = 0x1630;

    @IdRes
    public static final int ps_tv_editor = 0x1631;

    @IdRes
    public static final int ps_tv_photo = 0x1632;

    @IdRes
    public static final int ps_tv_preview = 0x1633;

    @IdRes
    public static final int ps_tv_select_num = 0x1634;

    @IdRes
    public static final int ps_tv_selected = 0x1635;

    @IdRes
    public static final int ps_tv_selected_word = 0x1636;

    @IdRes
    public static final int ps_tv_title = 0x1637;

    @IdRes
    public static final int ps_tv_video = 0x1638;

    @IdRes
    public static final int qrCodeImageView = 0x1639;

    @IdRes
    public static final int quit = 0x163a;

    @IdRes
    public static final int radio = 0x163b;

    @IdRes
    public static final int radio_btn_left = 0x163c;

    @IdRes
    public static final int radio_btn_right = 0x163d;

    @IdRes
    public static final int radio_group = 0x163e;

    /**
     * rb_rate_0 to rb_rate_3 are consecutive (0x163f to 0x1642), so rb_rate_0 + n equals rb_rate_n
     * for n from 0 to 3. Renumbering one of them breaks any code that depends on that arithmetic.
     */
    @IdRes
    public static final int rb_rate_0 = 0x163f;

    @IdRes
    public static final int rb_rate_1 = 0x1640;

    @IdRes
    public static final int rb_rate_2 = 0x1641;

    @IdRes
    public static final int rb_rate_3 = 0x1642;

    @IdRes
    public static final int real_failed_again = 0x1643;

    @IdRes
    public static final int real_failed_reason = 0x1644;

    @IdRes
    public static final int recommendImageView = 0x1645;

    @IdRes
    public static final int rectangle = 0x1646;

    @IdRes
    public static final int rectangles = 0x1647;

    @IdRes
    public static final int recycle = 0x1648;

    @IdRes
    public static final int recycleView = 0x1649;

    @IdRes
    public static final int recycler = 0x164a;

    @IdRes
    public static final int recyclerView = 0x164b;

    @IdRes
    public static final int recycler_chose = 0x164c;

    @IdRes
    public static final int recycv_coin_option = 0x164d;

    @IdRes
    public static final int refreshLayout = 0x164e;

    @IdRes
    public static final int refresh_status_textview = 0x164f;

    @IdRes
    public static final int registerTimeTextView = 0x1650;

    @IdRes
    public static final int register_btn = 0x1651;

    @IdRes
    public static final int repeat = 0x1652;

    @IdRes
    public static final int report_drawn = 0x1653;

    @IdRes
    public static final int rescanQrButton = 0x1654;

    @IdRes
    public static final int rest_email = 0x1655;

    @IdRes
    public static final int rest_ok = 0x1656;

    @IdRes
    public static final int restart_preview = 0x1657;

    @IdRes
    public static final int retryButton = 0x1658;

    @IdRes
    public static final int return_scan_result = 0x1659;

    @IdRes
    public static final int reverseSawtooth = 0x165a;

    @IdRes
    public static final int rg_price_and_change = 0x165b;

    @IdRes
    public static final int rg_rate = 0x165c;

    @IdRes
    public static final int right = 0x165d;

    @IdRes
    public static final int rightToLeft = 0x165e;

    @IdRes
    public static final int right_icon = 0x165f;

    @IdRes
    public static final int right_side = 0x1660;

    @IdRes
    public static final int rise = 0x1661;

    @IdRes
    public static final int rl_account_exit = 0x1662;

    @IdRes
    public static final int rl_account_switch = 0x1663;

    @IdRes
    public static final int rl_auth = 0x1664;

    @IdRes
    public static final int rl_back = 0x1665;

    @IdRes
    public static final int rl_bind_google = 0x1666;

    @IdRes
    public static final int rl_coin_logo = 0x1667;

    @IdRes
    public static final int rl_coin_select = 0x1668;

    @IdRes
    public static final int rl_container = 0x1669;

    @IdRes
    public static final int rl_detailRefresh = 0x166a;

    @IdRes
    public static final int rl_image_layout = 0x166b;

    @IdRes
    public static final int rl_img = 0x166c;

    @IdRes
    public static final int rl_item_bill_root = 0x166d;

    @IdRes
    public static final int rl_red = 0x166e;

    @IdRes
    public static final int rl_root = 0x166f;

    @IdRes
    public static final int rl_root_choose = 0x1670;

    @IdRes
    public static final int rl_step = 0x1671;

    @IdRes
    public static final int rl_title = 0x1672;

    @IdRes
    public static final int rl_title_bar = 0x1673;

    @IdRes
    public static final int rl_toolbar = 0x1674;

    @IdRes
    public static final int rootView = 0x1675;

    @IdRes
    public static final int rootViewBg = 0x1676;

    @IdRes
    public static final int root_view = 0x1677;

    @IdRes
    public static final int round_group = 0x1678;

    @IdRes
    public static final int round_rect = 0x1679;

    @IdRes
    public static final int rounded = 0x167a;

    @IdRes
    public static final int rounded_rectangle = 0x167b;

    /**
     * route2ServerWidget (0x167c) and route3ServerWidget (0x167d) are adjacent only because their
     * names sort next to each other. The numbers carry no route meaning.
     */
    @IdRes
    public static final int route2ServerWidget = 0x167c;

    @IdRes
    public static final int route3ServerWidget = 0x167d;

    @IdRes
    public static final int row = 0x167e;

    @IdRes
    public static final int row_coin_name = 0x167f;

    @IdRes
    public static final int row_coin_rv = 0x1680;

    @IdRes
    public static final int row_coin_symbol = 0x1681;

    @IdRes
    public static final int row_index_key = 0x1682;

    @IdRes
    public static final int row_reverse = 0x1683;

    @IdRes
    public static final int rv_content = 0x1684;

    @IdRes
    public static final int sans = 0x1685;

    @IdRes
    public static final int save_image_matrix = 0x1686;

    @IdRes
    public static final int save_non_transition_alpha = 0x1687;

    @IdRes
    public static final int save_overlay_view = 0x1688;

    @IdRes
    public static final int save_scale_type = 0x1689;

    @IdRes
    public static final int sawtooth = 0x168a;

    @IdRes
    public static final int scale = 0x168b;

    @IdRes
    public static final int scanImageView = 0x168c;

    @IdRes
    public static final int screen = 0x168d;

    @IdRes
    public static final int scrollIndicatorDown = 0x168e;

    @IdRes
    public static final int scrollIndicatorUp = 0x168f;

    @IdRes
    public static final int scrollView = 0x1690;

    @IdRes
    public static final int scroll_height_by_keyboard = 0x1691;

    @IdRes
    public static final int scrollable = 0x1692;

    @IdRes
    public static final int search_badge = 0x1693;

    @IdRes
    public static final int search_bar = 0x1694;

    @IdRes
    public static final int search_button = 0x1695;

    @IdRes
    public static final int search_close_btn = 0x1696;

    @IdRes
    public static final int search_edit_frame = 0x1697;

    @IdRes
    public static final int search_go_btn = 0x1698;

    @IdRes
    public static final int search_mag_icon = 0x1699;

    @IdRes
    public static final int search_plate = 0x169a;

    @IdRes
    public static final int search_recycler_view = 0x169b;

    @IdRes
    public static final int search_src_text = 0x169c;

    @IdRes
    public static final int search_voice_btn = 0x169d;

    @IdRes
    public static final int secondTextView = 0x169e;

    @IdRes
    public static final int securityTextView = 0x169f;

    @IdRes
    public static final int select_click_area = 0x16a0;

    @IdRes
    public static final int select_dialog_listview = 0x16a1;

    @IdRes
    public static final int selected = 0x16a2;

    @IdRes
    public static final int selection_type = 0x16a3;

    @IdRes
    public static final int sendSmsCodeButton = 0x16a4;

    @IdRes
    public static final int sensitiveCheckbox = 0x16a5;

    @IdRes
    public static final int sensors_analytics_debug_mode_cancel = 0x16a6;

    @IdRes
    public static final int sensors_analytics_debug_mode_message = 0x16a7;

    @IdRes
    public static final int sensors_analytics_debug_mode_only = 0x16a8;

    @IdRes
    public static final int sensors_analytics_debug_mode_title = 0x16a9;

    @IdRes
    public static final int sensors_analytics_debug_mode_track = 0x16aa;

    @IdRes
    public static final int sensors_analytics_loading = 0x16ab;

    /**
     * This is the highest value in the class, 0x16ac. A field added anywhere must not reuse a
     * value from 0x1537 to 0x16ac, or it collides with an existing ID.
     */
    @IdRes
    public static final int sensors_analytics_pairing_code = 0x16ac;

  }
}
