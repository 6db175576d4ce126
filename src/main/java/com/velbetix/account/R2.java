package com.velbetix.account;

import androidx.annotation.StyleableRes;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant. It can
 * appear where Java needs one, such as annotation arguments and switch case labels. The compiler
 * copies the number into every class that reads it, so changing a value here only reaches callers
 * once they are recompiled too.
 */
public final class R2 {
  /**
   * Fields are grouped by the name before the attribute part and sorted within each group. Values
   * rise by exactly one from field to field, across group borders, with no gaps or repeats. A
   * field added by hand must take a number not used here, or two names would stand for the same
   * value.
   */
  public static final class styleable {
    /**
     * The androidx annotation tags the int as a styleable value. Lint can then flag it when it is
     * passed where another resource type, such as a layout or string id, is expected. The
     * annotation has no effect on the value at run time.
     */
    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 9771;

    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 9772;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 9773;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 9774;

    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 9775;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 9776;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 9777;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 9778;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 9779;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 9780;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 9781;

    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 9782;

    /**
     * A new group starts here, but the numbering runs on from the last AppCompatTheme field. The
     * value alone cannot tell which group a field belongs to, so code that needs the group must go
     * by the field name.
     */
    @StyleableRes
    public static final int BacRecPairView_bac_rec_coin_name = 9783;

    @StyleableRes
    public static final int BacRecPairView_bac_rec_coin_symbol = 9784;

    @StyleableRes
    public static final int BacRecPairView_bac_rec_pair_id = 9785;

    @StyleableRes
    public static final int Badge_autoAdjustToWithinGrandparentBounds = 9786;

    @StyleableRes
    public static final int Badge_backgroundColor = 9787;

    @StyleableRes
    public static final int Badge_badgeGravity = 9788;

    @StyleableRes
    public static final int Badge_badgeHeight = 9789;

    @StyleableRes
    public static final int Badge_badgeRadius = 9790;

    @StyleableRes
    public static final int Badge_badgeShapeAppearance = 9791;

    @StyleableRes
    public static final int Badge_badgeShapeAppearanceOverlay = 9792;

    @StyleableRes
    public static final int Badge_badgeText = 9793;

    @StyleableRes
    public static final int Badge_badgeTextAppearance = 9794;

    @StyleableRes
    public static final int Badge_badgeTextColor = 9795;

    @StyleableRes
    public static final int Badge_badgeVerticalPadding = 9796;

    @StyleableRes
    public static final int Badge_badgeWidePadding = 9797;

    @StyleableRes
    public static final int Badge_badgeWidth = 9798;

    @StyleableRes
    public static final int Badge_badgeWithTextHeight = 9799;

    @StyleableRes
    public static final int Badge_badgeWithTextRadius = 9800;

    @StyleableRes
    public static final int Badge_badgeWithTextShapeAppearance = 9801;

    @StyleableRes
    public static final int Badge_badgeWithTextShapeAppearanceOverlay = 9802;

    @StyleableRes
    public static final int Badge_badgeWithTextWidth = 9803;

    @StyleableRes
    public static final int Badge_horizontalOffset = 9804;

    @StyleableRes
    public static final int Badge_horizontalOffsetWithText = 9805;

    @StyleableRes
    public static final int Badge_largeFontVerticalOffsetAdjustment = 9806;

    @StyleableRes
    public static final int Badge_maxCharacterCount = 9807;

    @StyleableRes
    public static final int Badge_maxNumber = 9808;

    @StyleableRes
    public static final int Badge_number = 9809;

    @StyleableRes
    public static final int Badge_offsetAlignmentMode = 9810;

    @StyleableRes
    public static final int Badge_verticalOffset = 9811;

    @StyleableRes
    public static final int Badge_verticalOffsetWithText = 9812;

    @StyleableRes
    public static final int BallPulseFooter_srlAnimatingColor = 9813;

    @StyleableRes
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9814;

    @StyleableRes
    public static final int BallPulseFooter_srlNormalColor = 9815;

    @StyleableRes
    public static final int Banner_delay_time = 9816;

    @StyleableRes
    public static final int Banner_image_scale_type = 9817;

    @StyleableRes
    public static final int Banner_indicator_drawable_selected = 9818;

    @StyleableRes
    public static final int Banner_indicator_drawable_unselected = 9819;

    @StyleableRes
    public static final int Banner_indicator_height = 9820;

    @StyleableRes
    public static final int Banner_indicator_margin = 9821;

    @StyleableRes
    public static final int Banner_indicator_width = 9822;

    @StyleableRes
    public static final int Banner_is_auto_play = 9823;

    @StyleableRes
    public static final int Banner_layout_id = 9824;

    @StyleableRes
    public static final int Banner_scroll_time = 9825;

    @StyleableRes
    public static final int Banner_title_background = 9826;

    @StyleableRes
    public static final int Banner_title_height = 9827;

    @StyleableRes
    public static final int Banner_title_textcolor = 9828;

    @StyleableRes
    public static final int Banner_title_textsize = 9829;

    @StyleableRes
    public static final int BaseChartView_axisDateFormat = 9830;

    @StyleableRes
    public static final int BaseChartView_barWidth = 9831;

    @StyleableRes
    public static final int BaseChartView_cursorCircleColor = 9832;

    @StyleableRes
    public static final int BaseChartView_cursorColor = 9833;

    @StyleableRes
    public static final int BaseChartView_cursorTextSize = 9834;

    @StyleableRes
    public static final int BaseChartView_dateTextColor = 9835;

    @StyleableRes
    public static final int BaseChartView_dateTextSize = 9836;

    @StyleableRes
    public static final int BaseChartView_dateTextTitle = 9837;

    @StyleableRes
    public static final int BaseChartView_dateTextTop = 9838;

    @StyleableRes
    public static final int BaseChartView_degreeOnLeft = 9839;

    @StyleableRes
    public static final int BaseChartView_degreeTextColor = 9840;

    @StyleableRes
    public static final int BaseChartView_degreeTextSize = 9841;

    @StyleableRes
    public static final int BaseChartView_degreeTextTitle = 9842;

    @StyleableRes
    public static final int BaseChartView_fillViewPort = 9843;

    @StyleableRes
    public static final int BaseChartView_floatingDateFormat = 9844;

    @StyleableRes
    public static final int BaseChartView_formatPriceUseUnit = 9845;

    @StyleableRes
    public static final int BaseChartView_formatPriceUseUnitScale = 9846;

    @StyleableRes
    public static final int BaseChartView_gapWidth = 9847;

    @StyleableRes
    public static final int BaseChartView_isProfitLossDegree = 9848;

    @StyleableRes
    public static final int BaseChartView_lineWithBar = 9849;

    @StyleableRes
    public static final int BaseChartView_priceFormat = 9850;

    @StyleableRes
    public static final int BaseChartView_spaceLeft = 9851;

    @StyleableRes
    public static final int BaseChartView_spaceRight = 9852;

    @StyleableRes
    public static final int BaseChartView_yLineCount = 9853;

    /**
     * Fields whose attribute part starts with android_ use the same running numbers as the group's
     * other fields. They have no separate range of their own.
     */
    @StyleableRes
    public static final int BaseProgressIndicator_android_indeterminate = 9854;

    @StyleableRes
    public static final int BaseProgressIndicator_hideAnimationBehavior = 9855;

    @StyleableRes
    public static final int BaseProgressIndicator_indicatorColor = 9856;

    @StyleableRes
    public static final int BaseProgressIndicator_indicatorTrackGapSize = 9857;

    @StyleableRes
    public static final int BaseProgressIndicator_minHideDelay = 9858;

    @StyleableRes
    public static final int BaseProgressIndicator_showAnimationBehavior = 9859;

    @StyleableRes
    public static final int BaseProgressIndicator_showDelay = 9860;

    @StyleableRes
    public static final int BaseProgressIndicator_trackColor = 9861;

    @StyleableRes
    public static final int BaseProgressIndicator_trackCornerRadius = 9862;

    @StyleableRes
    public static final int BaseProgressIndicator_trackThickness = 9863;

    @StyleableRes
    public static final int BezierRadarHeader_srlAccentColor = 9864;

    @StyleableRes
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9865;

    @StyleableRes
    public static final int BezierRadarHeader_srlPrimaryColor = 9866;

    @StyleableRes
    public static final int BmfSlidingMenu_bmf_menu_with = 9867;

    @StyleableRes
    public static final int BottomAppBar_addElevationShadow = 9868;

    /**
     * Several groups share an attribute name yet get different values. BottomAppBar_backgroundTint
     * is 9869, BottomNavigationView_backgroundTint is 9886 and
     * BottomSheetBehavior_Layout_backgroundTint is 9904. Each value belongs only to its own group
     * and must not be swapped for a same-named field from another group.
     */
    @StyleableRes
    public static final int BottomAppBar_backgroundTint = 9869;

    @StyleableRes
    public static final int BottomAppBar_elevation = 9870;

    @StyleableRes
    public static final int BottomAppBar_fabAlignmentMode = 9871;

    @StyleableRes
    public static final int BottomAppBar_fabAlignmentModeEndMargin = 9872;

    @StyleableRes
    public static final int BottomAppBar_fabAnchorMode = 9873;

    @StyleableRes
    public static final int BottomAppBar_fabAnimationMode = 9874;

    @StyleableRes
    public static final int BottomAppBar_fabCradleMargin = 9875;

    @StyleableRes
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9876;

    @StyleableRes
    public static final int BottomAppBar_fabCradleVerticalOffset = 9877;

    @StyleableRes
    public static final int BottomAppBar_hideOnScroll = 9878;

    @StyleableRes
    public static final int BottomAppBar_menuAlignmentMode = 9879;

    @StyleableRes
    public static final int BottomAppBar_navigationIconTint = 9880;

    @StyleableRes
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9881;

    @StyleableRes
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9882;

    @StyleableRes
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 9883;

    @StyleableRes
    public static final int BottomAppBar_removeEmbeddedFabElevation = 9884;

    @StyleableRes
    public static final int BottomNavigationView_android_minHeight = 9885;

    @StyleableRes
    public static final int BottomNavigationView_backgroundTint = 9886;

    @StyleableRes
    public static final int BottomNavigationView_compatShadowEnabled = 9887;

    @StyleableRes
    public static final int BottomNavigationView_elevation = 9888;

    @StyleableRes
    public static final int BottomNavigationView_itemBackground = 9889;

    @StyleableRes
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9890;

    @StyleableRes
    public static final int BottomNavigationView_itemIconSize = 9891;

    @StyleableRes
    public static final int BottomNavigationView_itemIconTint = 9892;

    @StyleableRes
    public static final int BottomNavigationView_itemRippleColor = 9893;

    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceActive = 9894;

    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceInactive = 9895;

    @StyleableRes
    public static final int BottomNavigationView_itemTextColor = 9896;

    @StyleableRes
    public static final int BottomNavigationView_labelVisibilityMode = 9897;

    @StyleableRes
    public static final int BottomNavigationView_menu = 9898;

    @StyleableRes
    public static final int BottomNavigationView_shapeAppearance = 9899;

    @StyleableRes
    public static final int BottomNavigationView_shapeAppearanceOverlay = 9900;

    /**
     * A field name cannot be split reliably at its first underscore. In
     * BottomSheetBehavior_Layout_behavior_draggable the group part itself holds an underscore, and
     * the attribute part holds another. Any tooling that maps fields back to group and attribute
     * needs the full group name, not a split rule.
     */
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_elevation = 9901;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_maxHeight = 9902;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 9903;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_backgroundTint = 9904;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 9905;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9906;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9907;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9908;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 9909;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9910;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9911;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 9912;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9913;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9914;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 9915;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 9916;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 9917;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 9918;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 9919;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 9920;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 9921;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 9922;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9923;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 9924;

    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 9925;

    @StyleableRes
    public static final int Capability_queryPatterns = 9926;

    @StyleableRes
    public static final int Capability_shortcutMatchRequired = 9927;

    @StyleableRes
    public static final int CardView_android_minHeight = 9928;

    @StyleableRes
    public static final int CardView_android_minWidth = 9929;

    @StyleableRes
    public static final int CardView_cardBackgroundColor = 9930;

    @StyleableRes
    public static final int CardView_cardCornerRadius = 9931;

    @StyleableRes
    public static final int CardView_cardElevation = 9932;

    @StyleableRes
    public static final int CardView_cardMaxElevation = 9933;

    @StyleableRes
    public static final int CardView_cardPreventCornerOverlap = 9934;

    @StyleableRes
    public static final int CardView_cardUseCompatPadding = 9935;

    @StyleableRes
    public static final int CardView_contentPadding = 9936;

    @StyleableRes
    public static final int CardView_contentPaddingBottom = 9937;

    @StyleableRes
    public static final int CardView_contentPaddingLeft = 9938;

    @StyleableRes
    public static final int CardView_contentPaddingRight = 9939;

    @StyleableRes
    public static final int CardView_contentPaddingTop = 9940;

    @StyleableRes
    public static final int Carousel_carousel_alignment = 9941;

    @StyleableRes
    public static final int Carousel_carousel_backwardTransition = 9942;

    @StyleableRes
    public static final int Carousel_carousel_emptyViewsBehavior = 9943;

    @StyleableRes
    public static final int Carousel_carousel_firstView = 9944;

    @StyleableRes
    public static final int Carousel_carousel_forwardTransition = 9945;

    @StyleableRes
    public static final int Carousel_carousel_infinite = 9946;

    @StyleableRes
    public static final int Carousel_carousel_nextState = 9947;

    @StyleableRes
    public static final int Carousel_carousel_previousState = 9948;

    @StyleableRes
    public static final int Carousel_carousel_touchUpMode = 9949;

    /**
     * The attribute part of a name may hold more than one underscore, as in
     * carousel_touchUp_dampeningFactor. Name parsing has to allow for this as well as for
     * underscores in the group part.
     */
    @StyleableRes
    public static final int Carousel_carousel_touchUp_dampeningFactor = 9950;

    @StyleableRes
    public static final int Carousel_carousel_touchUp_velocityThreshold = 9951;

    @StyleableRes
    public static final int CheckedTextView_android_checkMark = 9952;

    @StyleableRes
    public static final int CheckedTextView_checkMarkCompat = 9953;

    @StyleableRes
    public static final int CheckedTextView_checkMarkTint = 9954;

    @StyleableRes
    public static final int CheckedTextView_checkMarkTintMode = 9955;

    @StyleableRes
    public static final int Chip_android_checkable = 9956;

    @StyleableRes
    public static final int Chip_android_ellipsize = 9957;

    @StyleableRes
    public static final int Chip_android_maxWidth = 9958;

    @StyleableRes
    public static final int Chip_android_text = 9959;

    @StyleableRes
    public static final int Chip_android_textAppearance = 9960;

    @StyleableRes
    public static final int Chip_android_textColor = 9961;

    @StyleableRes
    public static final int Chip_android_textSize = 9962;

    @StyleableRes
    public static final int Chip_checkedIcon = 9963;

    @StyleableRes
    public static final int Chip_checkedIconEnabled = 9964;

    @StyleableRes
    public static final int Chip_checkedIconTint = 9965;

    @StyleableRes
    public static final int Chip_checkedIconVisible = 9966;

    @StyleableRes
    public static final int Chip_chipBackgroundColor = 9967;

    @StyleableRes
    public static final int Chip_chipCornerRadius = 9968;

    @StyleableRes
    public static final int Chip_chipEndPadding = 9969;

    @StyleableRes
    public static final int Chip_chipIcon = 9970;

    @StyleableRes
    public static final int Chip_chipIconEnabled = 9971;

    @StyleableRes
    public static final int Chip_chipIconSize = 9972;

    @StyleableRes
    public static final int Chip_chipIconTint = 9973;

    @StyleableRes
    public static final int Chip_chipIconVisible = 9974;

    @StyleableRes
    public static final int Chip_chipMinHeight = 9975;

    @StyleableRes
    public static final int Chip_chipMinTouchTargetSize = 9976;

    @StyleableRes
    public static final int Chip_chipStartPadding = 9977;

    @StyleableRes
    public static final int Chip_chipStrokeColor = 9978;

    @StyleableRes
    public static final int Chip_chipStrokeWidth = 9979;

    @StyleableRes
    public static final int Chip_chipSurfaceColor = 9980;

    @StyleableRes
    public static final int Chip_closeIcon = 9981;

    @StyleableRes
    public static final int Chip_closeIconEnabled = 9982;

    @StyleableRes
    public static final int Chip_closeIconEndPadding = 9983;

    @StyleableRes
    public static final int Chip_closeIconSize = 9984;

    @StyleableRes
    public static final int Chip_closeIconStartPadding = 9985;

    @StyleableRes
    public static final int Chip_closeIconTint = 9986;

    @StyleableRes
    public static final int Chip_closeIconVisible = 9987;

    @StyleableRes
    public static final int Chip_ensureMinTouchTargetSize = 9988;

    @StyleableRes
    public static final int Chip_hideMotionSpec = 9989;

    @StyleableRes
    public static final int Chip_iconEndPadding = 9990;

    @StyleableRes
    public static final int Chip_iconStartPadding = 9991;

    @StyleableRes
    public static final int Chip_rippleColor = 9992;

    @StyleableRes
    public static final int Chip_shapeAppearance = 9993;

    @StyleableRes
    public static final int Chip_shapeAppearanceOverlay = 9994;

    @StyleableRes
    public static final int Chip_showMotionSpec = 9995;

    @StyleableRes
    public static final int Chip_textEndPadding = 9996;

    @StyleableRes
    public static final int Chip_textStartPadding = 9997;

    @StyleableRes
    public static final int ChipGroup_checkedChip = 9998;

    @StyleableRes
    public static final int ChipGroup_chipSpacing = 9999;

    /**
     * The numbering passes 9999 to 10000 here with no break in the sequence. Every value in this
     * class fits easily in an int.
     */
    @StyleableRes
    public static final int ChipGroup_chipSpacingHorizontal = 10000;

    @StyleableRes
    public static final int ChipGroup_chipSpacingVertical = 10001;

    @StyleableRes
    public static final int ChipGroup_selectionRequired = 10002;

    @StyleableRes
    public static final int ChipGroup_singleLine = 10003;

    @StyleableRes
    public static final int ChipGroup_singleSelection = 10004;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 10005;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorInset = 10006;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorSize = 10007;

    /**
     * ClassicsFooter and ClassicsHeader use many of the same attribute names with different
     * numbers. For example, srlAccentColor is 10008 in the footer group and 10026 in the header
     * group. A constant from one group must not be used when reading the other.
     */
    @StyleableRes
    public static final int ClassicsFooter_srlAccentColor = 10008;

    @StyleableRes
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 10009;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableArrow = 10010;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableArrowSize = 10011;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableMarginRight = 10012;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableProgress = 10013;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableProgressSize = 10014;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableSize = 10015;

    @StyleableRes
    public static final int ClassicsFooter_srlFinishDuration = 10016;

    @StyleableRes
    public static final int ClassicsFooter_srlPrimaryColor = 10017;

    @StyleableRes
    public static final int ClassicsFooter_srlTextFailed = 10018;

    @StyleableRes
    public static final int ClassicsFooter_srlTextFinish = 10019;

    @StyleableRes
    public static final int ClassicsFooter_srlTextLoading = 10020;

    @StyleableRes
    public static final int ClassicsFooter_srlTextNothing = 10021;

    @StyleableRes
    public static final int ClassicsFooter_srlTextPulling = 10022;

    @StyleableRes
    public static final int ClassicsFooter_srlTextRefreshing = 10023;

    @StyleableRes
    public static final int ClassicsFooter_srlTextRelease = 10024;

    @StyleableRes
    public static final int ClassicsFooter_srlTextSizeTitle = 10025;

    /**
     * This group repeats the footer's leading attribute names in the same order. The values are
     * offset by 18, matching the 18 footer fields above, from 10008 to 10025. Adding or removing a
     * footer field by hand without renumbering would break that correspondence and could cause
     * collisions.
     */
    @StyleableRes
    public static final int ClassicsHeader_srlAccentColor = 10026;

    @StyleableRes
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 10027;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableArrow = 10028;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableArrowSize = 10029;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableMarginRight = 10030;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableProgress = 10031;
  }
}
