package com.velbetix.account;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Holds int constants for attribute, boolean and color resources, grouped by nested class named
 * after the resource type. Each field is static final and set from a literal, so it is a
 * compile-time constant. It can appear in annotation arguments and switch case labels, and javac
 * copies the number into every class that reads it. A changed value therefore reaches a caller
 * only after that caller is recompiled; an old class file keeps the old number.
 */
public final class R2 {
  /**
   * Attribute ids run from 92 to 169 with no gaps, one per name, in ascending name order by
   * character code. That is why the capitalised names SharedValue to
   * TextInputViewLinesPaddingEndExtra come before actionBarDivider. Adding a name in the middle
   * means shifting every later value by one, or the order breaks.
   */
  public static final class attr {
    @AttrRes
    public static final int SharedValue = 92;

    @AttrRes
    public static final int SharedValueId = 93;

    @AttrRes
    public static final int TextInputViewEditHint = 94;

    @AttrRes
    public static final int TextInputViewHint = 95;

    @AttrRes
    public static final int TextInputViewInputType = 96;

    @AttrRes
    public static final int TextInputViewLinesPaddingEndExtra = 97;

    @AttrRes
    public static final int actionBarDivider = 98;

    @AttrRes
    public static final int actionBarItemBackground = 99;

    @AttrRes
    public static final int actionBarPopupTheme = 100;

    @AttrRes
    public static final int actionBarSize = 101;

    @AttrRes
    public static final int actionBarSplitStyle = 102;

    @AttrRes
    public static final int actionBarStyle = 103;

    @AttrRes
    public static final int actionBarTabBarStyle = 104;

    @AttrRes
    public static final int actionBarTabStyle = 105;

    @AttrRes
    public static final int actionBarTabTextStyle = 106;

    @AttrRes
    public static final int actionBarTheme = 107;

    @AttrRes
    public static final int actionBarWidgetTheme = 108;

    @AttrRes
    public static final int actionButtonStyle = 109;

    @AttrRes
    public static final int actionDropDownStyle = 110;

    @AttrRes
    public static final int actionLayout = 111;

    @AttrRes
    public static final int actionMenuTextAppearance = 112;

    @AttrRes
    public static final int actionMenuTextColor = 113;

    @AttrRes
    public static final int actionModeBackground = 114;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 115;

    @AttrRes
    public static final int actionModeCloseContentDescription = 116;

    @AttrRes
    public static final int actionModeCloseDrawable = 117;

    @AttrRes
    public static final int actionModeCopyDrawable = 118;

    @AttrRes
    public static final int actionModeCutDrawable = 119;

    @AttrRes
    public static final int actionModeFindDrawable = 120;

    @AttrRes
    public static final int actionModePasteDrawable = 121;

    @AttrRes
    public static final int actionModePopupWindowStyle = 122;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 123;

    @AttrRes
    public static final int actionModeShareDrawable = 124;

    @AttrRes
    public static final int actionModeSplitBackground = 125;

    @AttrRes
    public static final int actionModeStyle = 126;

    @AttrRes
    public static final int actionModeTheme = 127;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 128;

    @AttrRes
    public static final int actionOverflowButtonStyle = 129;

    @AttrRes
    public static final int actionOverflowMenuStyle = 130;

    @AttrRes
    public static final int actionProviderClass = 131;

    @AttrRes
    public static final int actionTextColorAlpha = 132;

    @AttrRes
    public static final int actionViewClass = 133;

    @AttrRes
    public static final int activeIndicatorLabelPadding = 134;

    @AttrRes
    public static final int activityChooserViewStyle = 135;

    @AttrRes
    public static final int addElevationShadow = 136;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 137;

    @AttrRes
    public static final int alertDialogCenterButtons = 138;

    @AttrRes
    public static final int alertDialogStyle = 139;

    @AttrRes
    public static final int alertDialogTheme = 140;

    @AttrRes
    public static final int alignContent = 141;

    @AttrRes
    public static final int alignItems = 142;

    @AttrRes
    public static final int allowStacking = 143;

    @AttrRes
    public static final int alpha = 144;

    @AttrRes
    public static final int alphabeticModifiers = 145;

    @AttrRes
    public static final int altSrc = 146;

    @AttrRes
    public static final int amount = 147;

    @AttrRes
    public static final int animateCircleAngleTo = 148;

    @AttrRes
    public static final int animateMenuItems = 149;

    @AttrRes
    public static final int animateNavigationIcon = 150;

    /**
     * This name and animate_relativeTo below differ only by case and an underscore. Code matching
     * 151 will not match 152, so keep both entries and do not treat either one as an alias of the
     * other.
     */
    @AttrRes
    public static final int animateRelativeTo = 151;

    /**
     * This comes after animateRelativeTo because '_' has a higher character code than 'R'. The
     * value 152 follows on from 151 with no gap.
     */
    @AttrRes
    public static final int animate_relativeTo = 152;

    @AttrRes
    public static final int animationMode = 153;

    @AttrRes
    public static final int animation_type = 154;

    @AttrRes
    public static final int animator_play_time = 155;

    @AttrRes
    public static final int appBarLayoutStyle = 156;

    @AttrRes
    public static final int applyMotionScene = 157;

    @AttrRes
    public static final int arcMode = 158;

    @AttrRes
    public static final int arrowHeadLength = 159;

    @AttrRes
    public static final int arrowShaftLength = 160;

    @AttrRes
    public static final int aspectRatio = 161;

    @AttrRes
    public static final int aspectRatioEnabled = 162;

    @AttrRes
    public static final int assetName = 163;

    @AttrRes
    public static final int attributeName = 164;

    @AttrRes
    public static final int autoAdjustToWithinGrandparentBounds = 165;

    @AttrRes
    public static final int autoColor = 166;

    @AttrRes
    public static final int autoCompleteMode = 167;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 168;

    @AttrRes
    public static final int autoShowKeyboard = 169;
  }

  /**
   * Boolean ids run from 1785 to 1792, consecutive in name order, with the abc_ names first. This
   * range does not overlap the attr range (92 to 169) or the color range (2587 to 2825), so no
   * number in this file stands for two names.
   */
  public static final class bool {
    /**
     * The annotation only lets lint check that the int is used where a boolean resource is
     * expected. The value is unaffected.
     */
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1785;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1786;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1787;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 1788;

    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1789;

    @BoolRes
    public static final int md_is_tablet = 1790;

    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1791;

    @BoolRes
    public static final int tbrest_test = 1792;
  }

  /**
   * Color ids run from 2587 to 2825 with no gaps, which is 2825 - 2587 + 1 = 239 names, in
   * ascending name order by character code. Each field holds only the id number, never a color
   * value, so reading one as an ARGB int gives a meaningless color.
   */
  public static final class color {
    /**
     * The annotation only lets lint check that the int is used where a color resource is expected.
     * The value is unaffected.
     */
    @ColorRes
    public static final int md_btn_selected = 2587;

    @ColorRes
    public static final int md_btn_selected_dark = 2588;

    @ColorRes
    public static final int md_divider_black = 2589;

    @ColorRes
    public static final int md_divider_white = 2590;

    @ColorRes
    public static final int md_edittext_error = 2591;

    @ColorRes
    public static final int md_material_blue_600 = 2592;

    @ColorRes
    public static final int md_material_blue_800 = 2593;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 2594;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_ripple_color = 2595;

    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 2596;

    @ColorRes
    public static final int mtrl_bottom_nav_ripple_color = 2597;

    @ColorRes
    public static final int mtrl_btn_bg_color_disabled = 2598;

    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 2599;

    @ColorRes
    public static final int mtrl_btn_ripple_color = 2600;

    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 2601;

    @ColorRes
    public static final int mtrl_btn_text_btn_bg_color_selector = 2602;

    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 2603;

    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 2604;

    @ColorRes
    public static final int mtrl_btn_text_color_selector = 2605;

    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 2606;

    @ColorRes
    public static final int mtrl_calendar_item_stroke_color = 2607;

    @ColorRes
    public static final int mtrl_calendar_selected_range = 2608;

    @ColorRes
    public static final int mtrl_card_view_foreground = 2609;

    @ColorRes
    public static final int mtrl_card_view_ripple = 2610;

    @ColorRes
    public static final int mtrl_chip_background_color = 2611;

    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 2612;

    @ColorRes
    public static final int mtrl_chip_ripple_color = 2613;

    @ColorRes
    public static final int mtrl_chip_surface_color = 2614;

    @ColorRes
    public static final int mtrl_chip_text_color = 2615;

    @ColorRes
    public static final int mtrl_choice_chip_background_color = 2616;

    @ColorRes
    public static final int mtrl_choice_chip_ripple_color = 2617;

    @ColorRes
    public static final int mtrl_choice_chip_text_color = 2618;

    @ColorRes
    public static final int mtrl_error = 2619;

    @ColorRes
    public static final int mtrl_fab_bg_color_selector = 2620;

    @ColorRes
    public static final int mtrl_fab_icon_text_color_selector = 2621;

    @ColorRes
    public static final int mtrl_fab_ripple_color = 2622;

    @ColorRes
    public static final int mtrl_filled_background_color = 2623;

    @ColorRes
    public static final int mtrl_filled_icon_tint = 2624;

    @ColorRes
    public static final int mtrl_filled_stroke_color = 2625;

    @ColorRes
    public static final int mtrl_indicator_text_color = 2626;

    @ColorRes
    public static final int mtrl_navigation_bar_colored_item_tint = 2627;

    @ColorRes
    public static final int mtrl_navigation_bar_colored_ripple_color = 2628;

    @ColorRes
    public static final int mtrl_navigation_bar_item_tint = 2629;

    @ColorRes
    public static final int mtrl_navigation_bar_ripple_color = 2630;

    @ColorRes
    public static final int mtrl_navigation_item_background_color = 2631;

    @ColorRes
    public static final int mtrl_navigation_item_icon_tint = 2632;

    @ColorRes
    public static final int mtrl_navigation_item_text_color = 2633;

    @ColorRes
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2634;

    @ColorRes
    public static final int mtrl_on_surface_ripple_color = 2635;

    @ColorRes
    public static final int mtrl_outlined_icon_tint = 2636;

    @ColorRes
    public static final int mtrl_outlined_stroke_color = 2637;

    @ColorRes
    public static final int mtrl_popupmenu_overlay_color = 2638;

    @ColorRes
    public static final int mtrl_scrim_color = 2639;

    @ColorRes
    public static final int mtrl_switch_thumb_icon_tint = 2640;

    @ColorRes
    public static final int mtrl_switch_thumb_tint = 2641;

    @ColorRes
    public static final int mtrl_switch_track_decoration_tint = 2642;

    @ColorRes
    public static final int mtrl_switch_track_tint = 2643;

    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 2644;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 2645;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 2646;

    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 2647;

    @ColorRes
    public static final int mtrl_tabs_ripple_color = 2648;

    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 2649;

    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 2650;

    @ColorRes
    public static final int mtrl_textinput_disabled_color = 2651;

    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 2652;

    @ColorRes
    public static final int mtrl_textinput_focused_box_stroke_color = 2653;

    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 2654;

    @ColorRes
    public static final int negative = 2655;

    @ColorRes
    public static final int normal = 2656;

    @ColorRes
    public static final int notification_action_color_filter = 2657;

    @ColorRes
    public static final int notification_icon_bg_color = 2658;

    @ColorRes
    public static final int notification_material_background_media_default_color = 2659;

    @ColorRes
    public static final int orange = 2660;

    @ColorRes
    public static final int pomegranate = 2661;

    @ColorRes
    public static final int pop_input_hint_color = 2662;

    @ColorRes
    public static final int possible_result_points = 2663;

    @ColorRes
    public static final int primary_dark_material_dark = 2664;

    @ColorRes
    public static final int primary_dark_material_light = 2665;

    @ColorRes
    public static final int primary_material_dark = 2666;

    @ColorRes
    public static final int primary_material_light = 2667;

    @ColorRes
    public static final int primary_text_default_material_dark = 2668;

    @ColorRes
    public static final int primary_text_default_material_light = 2669;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 2670;

    @ColorRes
    public static final int primary_text_disabled_material_light = 2671;

    @ColorRes
    public static final int progress_bar = 2672;

    @ColorRes
    public static final int progress_bar_color_bg = 2673;

    /**
     * The suffix after ps_color_ is part of the name and nothing else. No code here reads it, and
     * the field holds only the id 2674.
     */
    @ColorRes
    public static final int ps_color_0077F6 = 2674;

    @ColorRes
    public static final int ps_color_20 = 2675;

    @ColorRes
    public static final int ps_color_20c064 = 2676;

    @ColorRes
    public static final int ps_color_33 = 2677;

    @ColorRes
    public static final int ps_color_394a3e = 2678;

    @ColorRes
    public static final int ps_color_4d = 2679;

    @ColorRes
    public static final int ps_color_4e4d4e = 2680;

    @ColorRes
    public static final int ps_color_529BeA = 2681;

    @ColorRes
    public static final int ps_color_53575e = 2682;

    @ColorRes
    public static final int ps_color_66 = 2683;

    @ColorRes
    public static final int ps_color_70 = 2684;

    @ColorRes
    public static final int ps_color_80 = 2685;

    @ColorRes
    public static final int ps_color_8D57FC = 2686;

    /**
     * ps_color_99_black sorts before ps_color_9b because '_' (95) has a lower character code than
     * 'b' (98).
     */
    @ColorRes
    public static final int ps_color_99_black = 2687;

    @ColorRes
    public static final int ps_color_9b = 2688;

    /**
     * ps_color_E4E4E4 sorts before ps_color_a83 because uppercase letters have lower character
     * codes than lowercase ones. The ordering here is case-sensitive, not alphabetical in the
     * dictionary sense.
     */
    @ColorRes
    public static final int ps_color_E4E4E4 = 2689;

    @ColorRes
    public static final int ps_color_a83 = 2690;

    @ColorRes
    public static final int ps_color_aab2bd = 2691;

    @ColorRes
    public static final int ps_color_ba3 = 2692;

    @ColorRes
    public static final int ps_color_bd = 2693;

    @ColorRes
    public static final int ps_color_bfe85d = 2694;

    @ColorRes
    public static final int ps_color_black = 2695;

    @ColorRes
    public static final int ps_color_blue = 2696;

    @ColorRes
    public static final int ps_color_e = 2697;

    @ColorRes
    public static final int ps_color_e0ff6100 = 2698;

    @ColorRes
    public static final int ps_color_eb = 2699;

    @ColorRes
    public static final int ps_color_ec = 2700;

    @ColorRes
    public static final int ps_color_f0 = 2701;

    @ColorRes
    public static final int ps_color_f2 = 2702;

    @ColorRes
    public static final int ps_color_fa = 2703;

    @ColorRes
    public static final int ps_color_fa632d = 2704;

    @ColorRes
    public static final int ps_color_ff572e = 2705;

    @ColorRes
    public static final int ps_color_ffd042 = 2706;

    @ColorRes
    public static final int ps_color_ffe85d = 2707;

    @ColorRes
    public static final int ps_color_grey = 2708;

    @ColorRes
    public static final int ps_color_grey_3e = 2709;

    @ColorRes
    public static final int ps_color_half_grey = 2710;

    @ColorRes
    public static final int ps_color_half_white = 2711;

    @ColorRes
    public static final int ps_color_light_grey = 2712;

    /**
     * ps_color_transparent (2713) and transparent (2790) are separate ids even though their names
     * overlap. Code that compares against one does not match the other.
     */
    @ColorRes
    public static final int ps_color_transparent = 2713;

    @ColorRes
    public static final int ps_color_transparent_e0db = 2714;

    @ColorRes
    public static final int ps_color_transparent_white = 2715;

    @ColorRes
    public static final int ps_color_white = 2716;

    @ColorRes
    public static final int radiobutton_themeable_attribute_color = 2717;

    @ColorRes
    public static final int red_packet = 2718;

    @ColorRes
    public static final int result_view = 2719;

    @ColorRes
    public static final int ripple_material_dark = 2720;

    @ColorRes
    public static final int ripple_material_light = 2721;

    @ColorRes
    public static final int rise = 2722;

    @ColorRes
    public static final int rise_cvd = 2723;

    @ColorRes
    public static final int rise_cvd_10 = 2724;

    @ColorRes
    public static final int rise_cvd_14 = 2725;

    @ColorRes
    public static final int secondary_text_default_material_dark = 2726;

    @ColorRes
    public static final int secondary_text_default_material_light = 2727;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 2728;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 2729;

    @ColorRes
    public static final int selector_bg_theme_divide = 2730;

    @ColorRes
    public static final int selector_btn_strong_strong = 2731;

    @ColorRes
    public static final int selector_normal_theme_color = 2732;

    @ColorRes
    public static final int selector_pressed_tc_primary_info = 2733;

    @ColorRes
    public static final int selector_strong_normal_enabled = 2734;

    @ColorRes
    public static final int selector_strong_normal_selected = 2735;

    @ColorRes
    public static final int selector_switch_thumb_color = 2736;

    @ColorRes
    public static final int selector_tc_button_tc_second_enable = 2737;

    @ColorRes
    public static final int selector_tc_primary_info = 2738;

    @ColorRes
    public static final int selector_theme_divide_checked = 2739;

    @ColorRes
    public static final int selector_theme_negative_enabled = 2740;

    @ColorRes
    public static final int selector_theme_strong_checked = 2741;

    @ColorRes
    public static final int selector_theme_transparent = 2742;

    @ColorRes
    public static final int selector_warning_strong_checked = 2743;

    @ColorRes
    public static final int separator = 2744;

    @ColorRes
    public static final int share_blue = 2745;

    @ColorRes
    public static final int share_tc_light_blue = 2746;

    @ColorRes
    public static final int splash_bg = 2747;

    @ColorRes
    public static final int strong = 2748;

    @ColorRes
    public static final int success = 2749;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 2750;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 2751;

    @ColorRes
    public static final int switch_thumb_material_dark = 2752;

    @ColorRes
    public static final int switch_thumb_material_light = 2753;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 2754;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 2755;

    @ColorRes
    public static final int tag = 2756;

    @ColorRes
    public static final int tc_black = 2757;

    @ColorRes
    public static final int tc_button = 2758;

    @ColorRes
    public static final int tc_color_teal = 2759;

    @ColorRes
    public static final int tc_fall = 2760;

    @ColorRes
    public static final int tc_fall_10 = 2761;

    @ColorRes
    public static final int tc_feature = 2762;

    @ColorRes
    public static final int tc_gold = 2763;

    @ColorRes
    public static final int tc_nav = 2764;

    @ColorRes
    public static final int tc_orange = 2765;

    @ColorRes
    public static final int tc_primary = 2766;

    @ColorRes
    public static final int tc_rise = 2767;

    @ColorRes
    public static final int tc_rise_10 = 2768;

    @ColorRes
    public static final int tc_second = 2769;

    @ColorRes
    public static final int tc_secondary = 2770;

    @ColorRes
    public static final int tc_systemRed = 2771;

    @ColorRes
    public static final int tc_tertiary = 2772;

    @ColorRes
    public static final int tc_theme = 2773;

    @ColorRes
    public static final int tc_theme2 = 2774;

    @ColorRes
    public static final int tc_theme_50 = 2775;

    @ColorRes
    public static final int teal = 2776;

    @ColorRes
    public static final int test_mtrl_calendar_day = 2777;

    @ColorRes
    public static final int test_mtrl_calendar_day_selected = 2778;

    @ColorRes
    public static final int text_press = 2779;

    /**
     * theme (2780), tc_theme (2773) and tc_theme2 (2774) each have their own id. A similar name
     * does not make them equal.
     */
    @ColorRes
    public static final int theme = 2780;

    @ColorRes
    public static final int theme_66 = 2781;

    @ColorRes
    public static final int theme_a10 = 2782;

    @ColorRes
    public static final int theme_avatar_mask = 2783;

    @ColorRes
    public static final int theme_opacity_8 = 2784;

    @ColorRes
    public static final int theme_pressed_true = 2785;

    @ColorRes
    public static final int toast_bg = 2786;

    @ColorRes
    public static final int tooltip_background_dark = 2787;

    @ColorRes
    public static final int tooltip_background_light = 2788;

    @ColorRes
    public static final int tp_brand = 2789;

    @ColorRes
    public static final int transparent = 2790;

    @ColorRes
    public static final int update_blue = 2791;

    @ColorRes
    public static final int viewfinder_mask = 2792;

    /**
     * warn (2793) and warning (2794) are separate entries with adjacent values. Both names are
     * kept and neither stands in for the other.
     */
    @ColorRes
    public static final int warn = 2793;

    @ColorRes
    public static final int warning = 2794;

    @ColorRes
    public static final int white = 2795;

    /**
     * The zma_color_ names close the color range at 2825. A new name that sorts after them would
     * take 2826 and leave every earlier value unchanged.
     */
    @ColorRes
    public static final int zma_color_action = 2796;

    @ColorRes
    public static final int zma_color_action_background = 2797;

    @ColorRes
    public static final int zma_color_alert = 2798;

    @ColorRes
    public static final int zma_color_background = 2799;

    @ColorRes
    public static final int zma_color_bottom_sheet_action_text = 2800;

    @ColorRes
    public static final int zma_color_bottom_sheet_background = 2801;

    @ColorRes
    public static final int zma_color_bottom_sheet_error_text = 2802;

    @ColorRes
    public static final int zma_color_danger = 2803;

    @ColorRes
    public static final int zma_color_disabled = 2804;

    @ColorRes
    public static final int zma_color_elevated = 2805;

    @ColorRes
    public static final int zma_color_gray = 2806;

    @ColorRes
    public static final int zma_color_icon = 2807;

    @ColorRes
    public static final int zma_color_icon_color_default = 2808;

    @ColorRes
    public static final int zma_color_inbound_message = 2809;

    @ColorRes
    public static final int zma_color_label = 2810;

    @ColorRes
    public static final int zma_color_message = 2811;

    @ColorRes
    public static final int zma_color_message_inbound_background = 2812;

    @ColorRes
    public static final int zma_color_message_inbound_text = 2813;

    @ColorRes
    public static final int zma_color_message_outbound_text = 2814;

    @ColorRes
    public static final int zma_color_notify = 2815;

    @ColorRes
    public static final int zma_color_on_action = 2816;

    @ColorRes
    public static final int zma_color_on_action_background = 2817;

    @ColorRes
    public static final int zma_color_on_background = 2818;

    @ColorRes
    public static final int zma_color_on_danger = 2819;

    @ColorRes
    public static final int zma_color_on_message = 2820;

    @ColorRes
    public static final int zma_color_on_primary = 2821;

    @ColorRes
    public static final int zma_color_primary = 2822;

    @ColorRes
    public static final int zma_color_success = 2823;

    @ColorRes
    public static final int zma_color_system_message = 2824;

    @ColorRes
    public static final int zma_color_toolbar_intermediary = 2825;
  }
}
