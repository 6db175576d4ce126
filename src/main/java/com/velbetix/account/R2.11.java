package com.velbetix.account;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Holds compile-time int constants for resources, grouped by resource type in nested classes.
 * Because each field is static final and set from a literal, Java copies its value into every
 * class that reads it. That lets the values appear in annotation arguments and switch case labels.
 * It also means a changed number only takes effect in callers after they are recompiled too. The
 * numbers run on without repeating from one nested class to the next, so each value maps to
 * exactly one name in this file.
 */
public final class R2 {
    /**
     * Animation keys, numbered 1 through 85 with no gaps, in ASCII order of their names. Adding or
     * removing a name here shifts every later number in this class and in the classes below it.
     * Any caller compiled against the old numbers would then refer to a different resource without
     * any error.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int actvity_in_bottom = 13;
        @AnimRes
        public static final int anim_come_in = 14;
        @AnimRes
        public static final int anim_get_out = 15;
        @AnimRes
        public static final int bmf_in_bottom = 16;
        @AnimRes
        public static final int bmf_in_top = 17;
        @AnimRes
        public static final int bmf_out_bottom = 18;
        @AnimRes
        public static final int bmf_out_top = 19;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 20;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 21;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 22;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 23;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 24;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 25;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 26;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 27;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 28;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 29;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 30;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 31;
        @AnimRes
        public static final int decelerate_cubic = 32;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 33;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 34;
        @AnimRes
        public static final int design_snackbar_in = 35;
        @AnimRes
        public static final int design_snackbar_out = 36;
        @AnimRes
        public static final int dialog_def_enter = 37;
        @AnimRes
        public static final int dialog_def_exit = 38;
        @AnimRes
        public static final int down_to_up = 39;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 40;
        @AnimRes
        public static final int linear_indeterminate_line1_head_interpolator = 41;
        @AnimRes
        public static final int linear_indeterminate_line1_tail_interpolator = 42;
        @AnimRes
        public static final int linear_indeterminate_line2_head_interpolator = 43;
        @AnimRes
        public static final int linear_indeterminate_line2_tail_interpolator = 44;
        @AnimRes
        public static final int m3_bottom_sheet_slide_in = 45;
        @AnimRes
        public static final int m3_bottom_sheet_slide_out = 46;
        @AnimRes
        public static final int m3_motion_fade_enter = 47;
        @AnimRes
        public static final int m3_motion_fade_exit = 48;
        @AnimRes
        public static final int m3_side_sheet_enter_from_left = 49;
        @AnimRes
        public static final int m3_side_sheet_enter_from_right = 50;
        @AnimRes
        public static final int m3_side_sheet_exit_to_left = 51;
        @AnimRes
        public static final int m3_side_sheet_exit_to_right = 52;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 53;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 54;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 55;
        @AnimRes
        public static final int orientation_dialog_enter = 56;
        @AnimRes
        public static final int orientation_dialog_exit = 57;
        @AnimRes
        public static final int out_anim = 58;
        @AnimRes
        public static final int pophidden_anim = 59;
        @AnimRes
        public static final int popshow_anim = 60;
        @AnimRes
        public static final int popup_enter = 61;
        @AnimRes
        public static final int popup_exit = 62;
        @AnimRes
        public static final int ps_anim_album_dismiss = 63;
        @AnimRes
        public static final int ps_anim_album_show = 64;
        @AnimRes
        public static final int ps_anim_alpha_enter = 65;
        @AnimRes
        public static final int ps_anim_alpha_exit = 66;
        @AnimRes
        public static final int ps_anim_anticipate_interpolator = 67;
        @AnimRes
        public static final int ps_anim_down_out = 68;
        @AnimRes
        public static final int ps_anim_enter = 69;
        @AnimRes
        public static final int ps_anim_exit = 70;
        @AnimRes
        public static final int ps_anim_fade_in = 71;
        @AnimRes
        public static final int ps_anim_fade_out = 72;
        @AnimRes
        public static final int ps_anim_fall_enter = 73;
        @AnimRes
        public static final int ps_anim_layout_fall_enter = 74;
        @AnimRes
        public static final int ps_anim_modal_in = 75;
        @AnimRes
        public static final int ps_anim_modal_out = 76;
        @AnimRes
        public static final int ps_anim_overshoot_interpolator = 77;
        @AnimRes
        public static final int ps_anim_up_in = 78;
        @AnimRes
        public static final int scale_anim = 79;
        @AnimRes
        public static final int slide_in_right_k = 80;
        @AnimRes
        public static final int slide_out_right_k = 81;
        @AnimRes
        public static final int start_anim = 82;
        @AnimRes
        public static final int tooltip_enter = 83;
        @AnimRes
        public static final int tooltip_exit = 84;
        @AnimRes
        public static final int up_to_hide = 85;
    }
    /**
     * Array keys pick up right where anim stops, at 86. They run through 91 for six entries, so no
     * array value equals an anim value. This matters if an anim int and an array int ever meet in
     * one switch: two case labels with the same value will not compile.
     */
    public static final class array {
        @ArrayRes
        public static final int slide_bar_value_list = 86;
        @ArrayRes
        public static final int text_preset_size_max_12 = 87;
        @ArrayRes
        public static final int text_preset_size_max_13 = 88;
        @ArrayRes
        public static final int text_preset_size_max_14 = 89;
        @ArrayRes
        public static final int text_preset_size_max_15 = 90;
        @ArrayRes
        public static final int text_preset_size_max_17 = 91;
    }
    /**
     * Attribute keys take the range 1544 through 1784, which is 241 entries, one per name below.
     * The order is ASCII, not dictionary order, so uppercase sorts before lowercase and digits
     * before letters. For example, text1 and text2 come before textAllCaps, and textStartPadding
     * comes before text_size_dial. A new name has to go at the spot this ordering gives it, and
     * every later number moves up by one.
     */
    public static final class attr {
        /**
         * The gap between 91 and 1544 holds no value in this file. Numbers from that range will
         * not match any field here.
         */
        @AttrRes
        public static final int tabIconTintMode = 1544;
        @AttrRes
        public static final int tabIndicator = 1545;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1546;
        @AttrRes
        public static final int tabIndicatorAnimationMode = 1547;
        @AttrRes
        public static final int tabIndicatorColor = 1548;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1549;
        @AttrRes
        public static final int tabIndicatorGravity = 1550;
        @AttrRes
        public static final int tabIndicatorHeight = 1551;
        @AttrRes
        public static final int tabInlineLabel = 1552;
        @AttrRes
        public static final int tabMaxWidth = 1553;
        @AttrRes
        public static final int tabMinWidth = 1554;
        @AttrRes
        public static final int tabMode = 1555;
        @AttrRes
        public static final int tabPadding = 1556;
        @AttrRes
        public static final int tabPaddingBottom = 1557;
        @AttrRes
        public static final int tabPaddingEnd = 1558;
        @AttrRes
        public static final int tabPaddingStart = 1559;
        @AttrRes
        public static final int tabPaddingTop = 1560;
        @AttrRes
        public static final int tabRippleColor = 1561;
        @AttrRes
        public static final int tabSecondaryStyle = 1562;
        @AttrRes
        public static final int tabSelectedTextAppearance = 1563;
        @AttrRes
        public static final int tabSelectedTextColor = 1564;
        @AttrRes
        public static final int tabStyle = 1565;
        @AttrRes
        public static final int tabTextAppearance = 1566;
        @AttrRes
        public static final int tabTextColor = 1567;
        @AttrRes
        public static final int tabUnboundedRipple = 1568;
        @AttrRes
        public static final int tag_gravity = 1569;
        @AttrRes
        public static final int targetId = 1570;
        @AttrRes
        public static final int tc_color = 1571;
        @AttrRes
        public static final int tc_font = 1572;
        @AttrRes
        public static final int tc_size = 1573;
        @AttrRes
        public static final int telltales_tailColor = 1574;
        @AttrRes
        public static final int telltales_tailScale = 1575;
        @AttrRes
        public static final int telltales_velocityMode = 1576;
        /**
         * text1 and text2 are separate keys from textColor1, textColor2, textSize1 and textSize2
         * further down. Each of these has its own number, and none is derived from another.
         */
        @AttrRes
        public static final int text1 = 1577;
        @AttrRes
        public static final int text2 = 1578;
        @AttrRes
        public static final int textAllCaps = 1579;
        @AttrRes
        public static final int textAppearanceBody1 = 1580;
        @AttrRes
        public static final int textAppearanceBody2 = 1581;
        @AttrRes
        public static final int textAppearanceBodyLarge = 1582;
        @AttrRes
        public static final int textAppearanceBodyMedium = 1583;
        @AttrRes
        public static final int textAppearanceBodySmall = 1584;
        @AttrRes
        public static final int textAppearanceButton = 1585;
        @AttrRes
        public static final int textAppearanceCaption = 1586;
        @AttrRes
        public static final int textAppearanceDisplayLarge = 1587;
        @AttrRes
        public static final int textAppearanceDisplayMedium = 1588;
        @AttrRes
        public static final int textAppearanceDisplaySmall = 1589;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1590;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1591;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1592;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1593;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1594;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1595;
        @AttrRes
        public static final int textAppearanceHeadlineLarge = 1596;
        @AttrRes
        public static final int textAppearanceHeadlineMedium = 1597;
        @AttrRes
        public static final int textAppearanceHeadlineSmall = 1598;
        @AttrRes
        public static final int textAppearanceLabelLarge = 1599;
        @AttrRes
        public static final int textAppearanceLabelMedium = 1600;
        @AttrRes
        public static final int textAppearanceLabelSmall = 1601;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1602;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1603;
        @AttrRes
        public static final int textAppearanceListItem = 1604;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1605;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1606;
        @AttrRes
        public static final int textAppearanceOverline = 1607;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1608;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1609;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1610;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1611;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1612;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1613;
        @AttrRes
        public static final int textAppearanceTitleLarge = 1614;
        @AttrRes
        public static final int textAppearanceTitleMedium = 1615;
        @AttrRes
        public static final int textAppearanceTitleSmall = 1616;
        @AttrRes
        public static final int textBackground = 1617;
        @AttrRes
        public static final int textBackgroundPanX = 1618;
        @AttrRes
        public static final int textBackgroundPanY = 1619;
        @AttrRes
        public static final int textBackgroundRotate = 1620;
        @AttrRes
        public static final int textBackgroundZoom = 1621;
        @AttrRes
        public static final int textColor1 = 1622;
        @AttrRes
        public static final int textColor2 = 1623;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1624;
        @AttrRes
        public static final int textColorSearchUrl = 1625;
        @AttrRes
        public static final int textEndPadding = 1626;
        @AttrRes
        public static final int textFillColor = 1627;
        @AttrRes
        public static final int textInputFilledDenseStyle = 1628;
        @AttrRes
        public static final int textInputFilledExposedDropdownMenuStyle = 1629;
        @AttrRes
        public static final int textInputFilledStyle = 1630;
        @AttrRes
        public static final int textInputLayoutFocusedRectEnabled = 1631;
        @AttrRes
        public static final int textInputOutlinedDenseStyle = 1632;
        @AttrRes
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1633;
        @AttrRes
        public static final int textInputOutlinedStyle = 1634;
        @AttrRes
        public static final int textInputStyle = 1635;
        @AttrRes
        public static final int textLocale = 1636;
        @AttrRes
        public static final int textOutlineColor = 1637;
        @AttrRes
        public static final int textOutlineThickness = 1638;
        @AttrRes
        public static final int textPanX = 1639;
        @AttrRes
        public static final int textPanY = 1640;
        @AttrRes
        public static final int textSize = 1641;
        @AttrRes
        public static final int textSize1 = 1642;
        @AttrRes
        public static final int textSize2 = 1643;
        @AttrRes
        public static final int textStartPadding = 1644;
        @AttrRes
        public static final int text_size_dial = 1645;
        @AttrRes
        public static final int text_size_value = 1646;
        @AttrRes
        public static final int text_title_color = 1647;
        @AttrRes
        public static final int text_title_dial = 1648;
        @AttrRes
        public static final int text_title_size = 1649;
        @AttrRes
        public static final int textureBlurFactor = 1650;
        @AttrRes
        public static final int textureEffect = 1651;
        @AttrRes
        public static final int textureHeight = 1652;
        @AttrRes
        public static final int textureWidth = 1653;
        /**
         * theme is an ordinary entry in this list. Its value, 1654, is just its position in the
         * sequence and has no special meaning compared with its neighbours.
         */
        @AttrRes
        public static final int theme = 1654;
        @AttrRes
        public static final int themeLineHeight = 1655;
        @AttrRes
        public static final int thickness = 1656;
        @AttrRes
        public static final int thumbColor = 1657;
        @AttrRes
        public static final int thumbElevation = 1658;
        @AttrRes
        public static final int thumbHeight = 1659;
        @AttrRes
        public static final int thumbIcon = 1660;
        @AttrRes
        public static final int thumbIconSize = 1661;
        @AttrRes
        public static final int thumbIconTint = 1662;
        @AttrRes
        public static final int thumbIconTintMode = 1663;
        @AttrRes
        public static final int thumbRadius = 1664;
        @AttrRes
        public static final int thumbStrokeColor = 1665;
        @AttrRes
        public static final int thumbStrokeWidth = 1666;
        @AttrRes
        public static final int thumbTextPadding = 1667;
        @AttrRes
        public static final int thumbTint = 1668;
        @AttrRes
        public static final int thumbTintMode = 1669;
        @AttrRes
        public static final int thumbTrackGapSize = 1670;
        @AttrRes
        public static final int thumbWidth = 1671;
        @AttrRes
        public static final int tickColor = 1672;
        @AttrRes
        public static final int tickColorActive = 1673;
        @AttrRes
        public static final int tickColorInactive = 1674;
        @AttrRes
        public static final int tickMark = 1675;
        @AttrRes
        public static final int tickMarkTint = 1676;
        @AttrRes
        public static final int tickMarkTintMode = 1677;
        @AttrRes
        public static final int tickRadiusActive = 1678;
        @AttrRes
        public static final int tickRadiusInactive = 1679;
        @AttrRes
        public static final int tickVisible = 1680;
        @AttrRes
        public static final int tileBackgroundColor = 1681;
        @AttrRes
        public static final int tint = 1682;
        @AttrRes
        public static final int tintMode = 1683;
        @AttrRes
        public static final int tintNavigationIcon = 1684;
        @AttrRes
        public static final int title = 1685;
        @AttrRes
        public static final int titleCentered = 1686;
        @AttrRes
        public static final int titleCollapseMode = 1687;
        @AttrRes
        public static final int titleColorHighlight = 1688;
        @AttrRes
        public static final int titleEnabled = 1689;
        @AttrRes
        public static final int titleMargin = 1690;
        @AttrRes
        public static final int titleMarginBottom = 1691;
        @AttrRes
        public static final int titleMarginEnd = 1692;
        @AttrRes
        public static final int titleMarginStart = 1693;
        @AttrRes
        public static final int titleMarginTop = 1694;
        @AttrRes
        public static final int titleMargins = 1695;
        @AttrRes
        public static final int titlePositionInterpolator = 1696;
        @AttrRes
        public static final int titleTextAppearance = 1697;
        @AttrRes
        public static final int titleTextColor = 1698;
        @AttrRes
        public static final int titleTextEllipsize = 1699;
        @AttrRes
        public static final int titleTextStyle = 1700;
        @AttrRes
        public static final int title_background = 1701;
        @AttrRes
        public static final int title_color = 1702;
        @AttrRes
        public static final int title_height = 1703;
        @AttrRes
        public static final int title_textcolor = 1704;
        @AttrRes
        public static final int title_textsize = 1705;
        @AttrRes
        public static final int toggleCheckedStateOnClick = 1706;
        @AttrRes
        public static final int toolbarId = 1707;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1708;
        @AttrRes
        public static final int toolbarStyle = 1709;
        @AttrRes
        public static final int toolbarSurfaceStyle = 1710;
        @AttrRes
        public static final int tooltipForegroundColor = 1711;
        @AttrRes
        public static final int tooltipFrameBackground = 1712;
        @AttrRes
        public static final int tooltipStyle = 1713;
        @AttrRes
        public static final int tooltipText = 1714;
        @AttrRes
        public static final int topInsetScrimEnabled = 1715;
        @AttrRes
        public static final int topLeftRadius = 1716;
        @AttrRes
        public static final int topRightRadius = 1717;
        @AttrRes
        public static final int touchAnchorId = 1718;
        @AttrRes
        public static final int touchAnchorSide = 1719;
        @AttrRes
        public static final int touchRegionId = 1720;
        @AttrRes
        public static final int track = 1721;
        @AttrRes
        public static final int trackColor = 1722;
        @AttrRes
        public static final int trackColorActive = 1723;
        @AttrRes
        public static final int trackColorInactive = 1724;
        @AttrRes
        public static final int trackCornerRadius = 1725;
        @AttrRes
        public static final int trackDecoration = 1726;
        @AttrRes
        public static final int trackDecorationTint = 1727;
        @AttrRes
        public static final int trackDecorationTintMode = 1728;
        @AttrRes
        public static final int trackHeight = 1729;
        @AttrRes
        public static final int trackInsideCornerSize = 1730;
        @AttrRes
        public static final int trackStopIndicatorSize = 1731;
        @AttrRes
        public static final int trackThickness = 1732;
        @AttrRes
        public static final int trackTint = 1733;
        @AttrRes
        public static final int trackTintMode = 1734;
        @AttrRes
        public static final int transformPivotTarget = 1735;
        @AttrRes
        public static final int transitionDisable = 1736;
        @AttrRes
        public static final int transitionEasing = 1737;
        @AttrRes
        public static final int transitionFlags = 1738;
        @AttrRes
        public static final int transitionPathRotate = 1739;
        @AttrRes
        public static final int transitionShapeAppearance = 1740;
        @AttrRes
        public static final int triggerId = 1741;
        @AttrRes
        public static final int triggerReceiver = 1742;
        @AttrRes
        public static final int triggerSlack = 1743;
        @AttrRes
        public static final int ttcIndex = 1744;
        @AttrRes
        public static final int unit = 1745;
        @AttrRes
        public static final int upDuration = 1746;
        @AttrRes
        public static final int useCompatPadding = 1747;
        @AttrRes
        public static final int useDrawerArrowDrawable = 1748;
        @AttrRes
        public static final int useMaterialThemeColors = 1749;
        @AttrRes
        public static final int useStockLayout = 1750;
        @AttrRes
        public static final int values = 1751;
        @AttrRes
        public static final int verticalOffset = 1752;
        @AttrRes
        public static final int verticalOffsetWithText = 1753;
        @AttrRes
        public static final int viewInflaterClass = 1754;
        @AttrRes
        public static final int viewTransitionMode = 1755;
        @AttrRes
        public static final int viewTransitionOnCross = 1756;
        @AttrRes
        public static final int viewTransitionOnNegativeCross = 1757;
        @AttrRes
        public static final int viewTransitionOnPositiveCross = 1758;
        @AttrRes
        public static final int visibilityMode = 1759;
        @AttrRes
        public static final int voiceIcon = 1760;
        @AttrRes
        public static final int warmth = 1761;
        @AttrRes
        public static final int waveDecay = 1762;
        @AttrRes
        public static final int waveOffset = 1763;
        @AttrRes
        public static final int wavePeriod = 1764;
        @AttrRes
        public static final int wavePhase = 1765;
        @AttrRes
        public static final int waveShape = 1766;
        @AttrRes
        public static final int waveVariesBy = 1767;
        @AttrRes
        public static final int windowActionBar = 1768;
        @AttrRes
        public static final int windowActionBarOverlay = 1769;
        @AttrRes
        public static final int windowActionModeOverlay = 1770;
        @AttrRes
        public static final int windowFixedHeightMajor = 1771;
        @AttrRes
        public static final int windowFixedHeightMinor = 1772;
        @AttrRes
        public static final int windowFixedWidthMajor = 1773;
        @AttrRes
        public static final int windowFixedWidthMinor = 1774;
        @AttrRes
        public static final int windowMinWidthMajor = 1775;
        @AttrRes
        public static final int windowMinWidthMinor = 1776;
        @AttrRes
        public static final int windowNoTitle = 1777;
        @AttrRes
        public static final int wrongStateColor = 1778;
        @AttrRes
        public static final int yLineCount = 1779;
        @AttrRes
        public static final int yearSelectedStyle = 1780;
        @AttrRes
        public static final int yearStyle = 1781;
        @AttrRes
        public static final int yearTodayStyle = 1782;
        @AttrRes
        public static final int zoomEnabled = 1783;
        /**
         * This is the last entry, so 1784 is the highest value in the file. A name that sorts
         * after zoom_duration would take 1785. Adding it would not move any existing number.
         */
        @AttrRes
        public static final int zoom_duration = 1784;
    }
}
