/*
 * Declares integer constants that name Android resources, with one static nested class per
 * resource kind and each field marked with the matching androidx resource annotation (such as
 * @StringRes or @IdRes) so that lint can flag an int passed where another kind is expected.
 * Nothing here runs: there are no methods, no mutable state and no call order, and callers only
 * read the fields. Every field is public static final with a literal initializer, which makes it a
 * compile-time constant: it can appear in switch case labels and annotation arguments, and the
 * compiler copies its number into each class that reads it. Changing a number here therefore does
 * not reach classes compiled against the old one until they are recompiled too. In this file no
 * two constants share a number, even across nested classes: anim, array, attr, bool, color, id,
 * integer, string, style and styleable each use their own ranges.
 */
package com.velbetix.account;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds only the nested constant groups and no fields of its own, so every reference must be
 * qualified with its group. The same simple name can occur in several groups with different
 * numbers: R2.id.normal is 0x15e0 (5600) while R2.color.normal is 2656, and R2.id.rise is 0x1661
 * (5729) while R2.color.rise is 2722.
 */
public final class R2 {
  /**
   * Within this group, fields sharing a name prefix (Badge_, Chip_, TextInputLayout_ and so on)
   * take a run of consecutive values, and within a prefix the fields are ordered by name. Badge_,
   * for example, runs from 9786 to 9812, one value per field. An attribute suffix that appears
   * under two prefixes gets two unrelated numbers: BottomAppBar_backgroundTint is 9869 and
   * BottomNavigationView_backgroundTint is 9886. The values jump in several places, so code must
   * never find one entry by adding an offset to another.
   */
  public static final class styleable {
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
     * BacRecPairView_ takes the next three values, 9783 to 9785, straight after AppCompatTheme_
     * ends at 9782.
     */
    @StyleableRes
    public static final int BacRecPairView_bac_rec_coin_name = 9783;

    @StyleableRes
    public static final int BacRecPairView_bac_rec_coin_symbol = 9784;

    @StyleableRes
    public static final int BacRecPairView_bac_rec_pair_id = 9785;

    /**
     * Badge_ spans 27 fields, 9786 through 9812. Names with a shared stem such as
     * badgeWithTextHeight (9799) and badgeWithTextRadius (9800) still sort as whole names, so
     * adding a field between two of them would renumber everything after it.
     */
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

    /**
     * BallPulseFooter_ takes 9813 to 9815. Its srlClassicsSpinnerStyle (9814) is a separate number
     * from ClassicsFooter_srlClassicsSpinnerStyle (10009) and
     * ClassicsHeader_srlClassicsSpinnerStyle (10027), even though the suffix is the same.
     */
    @StyleableRes
    public static final int BallPulseFooter_srlAnimatingColor = 9813;

    @StyleableRes
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9814;

    @StyleableRes
    public static final int BallPulseFooter_srlNormalColor = 9815;

    /**
     * Banner_ covers 14 fields, 9816 through 9829, ordered by name: delay_time first and
     * title_textsize last.
     */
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

    /**
     * BaseChartView_ spans 24 fields, 9830 to 9853. The name order puts axisDateFormat first and
     * yLineCount last, which the values follow one by one.
     */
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
     * BaseProgressIndicator_ takes 10 values, 9854 to 9863. android_indeterminate comes first only
     * because its name sorts before hideAnimationBehavior; the android_ part gives no priority of
     * its own.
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

    /**
     * BezierRadarHeader_ uses 9864 to 9866, and BmfSlidingMenu_ below has the single value 9867.
     */
    @StyleableRes
    public static final int BezierRadarHeader_srlAccentColor = 9864;

    @StyleableRes
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9865;

    @StyleableRes
    public static final int BezierRadarHeader_srlPrimaryColor = 9866;

    @StyleableRes
    public static final int BmfSlidingMenu_bmf_menu_with = 9867;

    /**
     * BottomAppBar_ spans 17 fields, 9868 through 9884. elevation here (9870) is a different
     * number from BottomNavigationView_elevation (9888) and MaterialButton_elevation (11008).
     */
    @StyleableRes
    public static final int BottomAppBar_addElevationShadow = 9868;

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

    /**
     * BottomNavigationView_ covers 16 fields, 9885 through 9900, beginning with android_minHeight
     * by name order.
     */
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
     * BottomSheetBehavior_Layout_ is its own prefix, separate from any BottomSheetBehavior_ run,
     * and takes 24 values from 9901 to 9924.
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

    /**
     * ButtonBarLayout_ has one field (9925). Capability_ follows with two (9926 and 9927).
     */
    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 9925;

    @StyleableRes
    public static final int Capability_queryPatterns = 9926;

    @StyleableRes
    public static final int Capability_shortcutMatchRequired = 9927;

    /**
     * CardView_ covers 13 fields, 9928 through 9940. contentPadding (9936) and its four side
     * variants take the five values after it in name order.
     */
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

    /**
     * Carousel_ spans 11 fields, 9941 to 9951. carousel_touchUpMode (9949) sorts before
     * carousel_touchUp_dampeningFactor (9950) because an upper-case letter sorts before an
     * underscore.
     */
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

    @StyleableRes
    public static final int Carousel_carousel_touchUp_dampeningFactor = 9950;

    @StyleableRes
    public static final int Carousel_carousel_touchUp_velocityThreshold = 9951;

    /**
     * CheckedTextView_ takes 9952 to 9955, with android_checkMark first.
     */
    @StyleableRes
    public static final int CheckedTextView_android_checkMark = 9952;

    @StyleableRes
    public static final int CheckedTextView_checkMarkCompat = 9953;

    @StyleableRes
    public static final int CheckedTextView_checkMarkTint = 9954;

    @StyleableRes
    public static final int CheckedTextView_checkMarkTintMode = 9955;

    /**
     * Chip_ is one of the larger runs: 42 fields from 9956 to 9997. The seven android_ names come
     * first (9956 to 9962) only because they sort before checkedIcon.
     */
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

    /**
     * ChipGroup_ spans 9998 to 10004. The run passes 10000 at chipSpacingHorizontal, and the
     * values still rise by one per field across that point.
     */
    @StyleableRes
    public static final int ChipGroup_checkedChip = 9998;

    @StyleableRes
    public static final int ChipGroup_chipSpacing = 9999;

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

    /**
     * CircularProgressIndicator_ takes 10005 to 10007, directly after ChipGroup_ ends.
     */
    @StyleableRes
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 10005;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorInset = 10006;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorSize = 10007;

    /**
     * ClassicsFooter_ spans 18 fields, 10008 to 10025. ClassicsHeader_ below shares many suffixes
     * but each has its own number: srlAccentColor is 10008 here and 10026 there.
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
     * ClassicsHeader_ spans 22 fields, 10026 to 10047. It has suffixes the footer lacks, such as
     * srlEnableLastTime and srlTextSecondary, and the footer has srlTextNothing, so the two runs
     * are not parallel by position.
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

  /**
   * These fields are still members of the styleable group despite the shallower indentation. The
   * brace that closes that group comes only after the last TextInputView_ field, so they are read
   * as R2.styleable.ClassicsHeader_srlDrawableProgressSize and so on. The value keeps rising by
   * one from 10031 above to 10032 here.
   */
  @StyleableRes
  public static final int ClassicsHeader_srlDrawableProgressSize = 10032;

  @StyleableRes
  public static final int ClassicsHeader_srlDrawableSize = 10033;

  @StyleableRes
  public static final int ClassicsHeader_srlEnableLastTime = 10034;

  @StyleableRes
  public static final int ClassicsHeader_srlFinishDuration = 10035;

  @StyleableRes
  public static final int ClassicsHeader_srlPrimaryColor = 10036;

  @StyleableRes
  public static final int ClassicsHeader_srlTextFailed = 10037;

  @StyleableRes
  public static final int ClassicsHeader_srlTextFinish = 10038;

  @StyleableRes
  public static final int ClassicsHeader_srlTextLoading = 10039;

  @StyleableRes
  public static final int ClassicsHeader_srlTextPulling = 10040;

  @StyleableRes
  public static final int ClassicsHeader_srlTextRefreshing = 10041;

  @StyleableRes
  public static final int ClassicsHeader_srlTextRelease = 10042;

  @StyleableRes
  public static final int ClassicsHeader_srlTextSecondary = 10043;

  @StyleableRes
  public static final int ClassicsHeader_srlTextSizeTime = 10044;

  @StyleableRes
  public static final int ClassicsHeader_srlTextSizeTitle = 10045;

  @StyleableRes
  public static final int ClassicsHeader_srlTextTimeMarginTop = 10046;

  @StyleableRes
  public static final int ClassicsHeader_srlTextUpdate = 10047;

  /**
   * ClockFaceView_ takes 10048 and 10049, ClockHandView_ 10050 to 10052, and ClockView_ 10053 to
   * 10063.
   */
  @StyleableRes
  public static final int ClockFaceView_clockFaceBackgroundColor = 10048;

  @StyleableRes
  public static final int ClockFaceView_clockNumberTextColor = 10049;

  @StyleableRes
  public static final int ClockHandView_clockHandColor = 10050;

  @StyleableRes
  public static final int ClockHandView_materialCircleRadius = 10051;

  @StyleableRes
  public static final int ClockHandView_selectorSize = 10052;

  /**
   * ClockView_ uses 11 values, 10053 through 10063, with animator_play_time first and
   * text_title_size last.
   */
  @StyleableRes
  public static final int ClockView_animator_play_time = 10053;

  @StyleableRes
  public static final int ClockView_color_dial_high = 10054;

  @StyleableRes
  public static final int ClockView_color_dial_lower = 10055;

  @StyleableRes
  public static final int ClockView_color_dial_middle = 10056;

  @StyleableRes
  public static final int ClockView_radius_circle_dial = 10057;

  @StyleableRes
  public static final int ClockView_stroke_width_dial = 10058;

  @StyleableRes
  public static final int ClockView_text_size_dial = 10059;

  @StyleableRes
  public static final int ClockView_text_size_value = 10060;

  @StyleableRes
  public static final int ClockView_text_title_color = 10061;

  @StyleableRes
  public static final int ClockView_text_title_dial = 10062;

  @StyleableRes
  public static final int ClockView_text_title_size = 10063;

  /**
   * CollapsingToolbarLayout_ spans 24 fields, 10064 to 10087. The separate
   * CollapsingToolbarLayout_Layout_ prefix that follows takes 10088 and 10089.
   */
  @StyleableRes
  public static final int CollapsingToolbarLayout_collapsedTitleGravity = 10064;

  @StyleableRes
  public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 10065;

  @StyleableRes
  public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 10066;

  @StyleableRes
  public static final int CollapsingToolbarLayout_contentScrim = 10067;

  @StyleableRes
  public static final int CollapsingToolbarLayout_expandedTitleGravity = 10068;

  @StyleableRes
  public static final int CollapsingToolbarLayout_expandedTitleMargin = 10069;

  @StyleableRes
  public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 10070;

  @StyleableRes
  public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 10071;

  @StyleableRes
  public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 10072;

  @StyleableRes
  public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 10073;

  @StyleableRes
  public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 10074;

  @StyleableRes
  public static final int CollapsingToolbarLayout_expandedTitleTextColor = 10075;

  @StyleableRes
  public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 10076;

  @StyleableRes
  public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 10077;

  @StyleableRes
  public static final int CollapsingToolbarLayout_maxLines = 10078;

  @StyleableRes
  public static final int CollapsingToolbarLayout_scrimAnimationDuration = 10079;

  @StyleableRes
  public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10080;

  @StyleableRes
  public static final int CollapsingToolbarLayout_statusBarScrim = 10081;

  @StyleableRes
  public static final int CollapsingToolbarLayout_title = 10082;

  @StyleableRes
  public static final int CollapsingToolbarLayout_titleCollapseMode = 10083;

  @StyleableRes
  public static final int CollapsingToolbarLayout_titleEnabled = 10084;

  @StyleableRes
  public static final int CollapsingToolbarLayout_titlePositionInterpolator = 10085;

  @StyleableRes
  public static final int CollapsingToolbarLayout_titleTextEllipsize = 10086;

  @StyleableRes
  public static final int CollapsingToolbarLayout_toolbarId = 10087;

  /**
   * CollapsingToolbarLayout_Layout_ is a distinct prefix with two fields, 10088 and 10089.
   */
  @StyleableRes
  public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10088;

  @StyleableRes
  public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10089;

  /**
   * ColorPaletteView_ takes 10090 to 10094. Its title (10094) is not CollapsingToolbarLayout_title
   * (10082) or CommonCopyItemView_title (10109).
   */
  @StyleableRes
  public static final int ColorPaletteView_autoColor = 10090;

  @StyleableRes
  public static final int ColorPaletteView_blockSize = 10091;

  @StyleableRes
  public static final int ColorPaletteView_fallColor = 10092;

  @StyleableRes
  public static final int ColorPaletteView_riseColor = 10093;

  @StyleableRes
  public static final int ColorPaletteView_title = 10094;

  /**
   * ColorStateListItem_ shows the pure name order: alpha (10095) comes before android_alpha
   * (10096) because "al" sorts before "an", and lStar (10099) comes after android_lStar (10098).
   */
  @StyleableRes
  public static final int ColorStateListItem_alpha = 10095;

  @StyleableRes
  public static final int ColorStateListItem_android_alpha = 10096;

  @StyleableRes
  public static final int ColorStateListItem_android_color = 10097;

  @StyleableRes
  public static final int ColorStateListItem_android_lStar = 10098;

  @StyleableRes
  public static final int ColorStateListItem_lStar = 10099;

  /**
   * CommissionLevelWidget_ takes 10100 to 10105. amount comes before android_textColor because
   * "am" sorts before "an", so android_ names do not always lead a run.
   */
  @StyleableRes
  public static final int CommissionLevelWidget_amount = 10100;

  @StyleableRes
  public static final int CommissionLevelWidget_android_textColor = 10101;

  @StyleableRes
  public static final int CommissionLevelWidget_android_textSize = 10102;

  @StyleableRes
  public static final int CommissionLevelWidget_level = 10103;

  @StyleableRes
  public static final int CommissionLevelWidget_rate1 = 10104;

  @StyleableRes
  public static final int CommissionLevelWidget_rate2 = 10105;

  /**
   * CommonCopyItemView_ uses 10106 to 10109, and CompoundButton_ below uses 10110 to 10113.
   */
  @StyleableRes
  public static final int CommonCopyItemView_content = 10106;

  @StyleableRes
  public static final int CommonCopyItemView_icon = 10107;

  @StyleableRes
  public static final int CommonCopyItemView_isSetDefClick = 10108;

  @StyleableRes
  public static final int CommonCopyItemView_title = 10109;

  @StyleableRes
  public static final int CompoundButton_android_button = 10110;

  @StyleableRes
  public static final int CompoundButton_buttonCompat = 10111;

  @StyleableRes
  public static final int CompoundButton_buttonTint = 10112;

  @StyleableRes
  public static final int CompoundButton_buttonTintMode = 10113;

  /**
   * ConstraintLayout_Layout_ starts at 10239, 126 above CompoundButton_buttonTintMode (10113), and
   * runs for 115 fields to 10353. Lookups must use the names, not arithmetic across this jump.
   */
  @StyleableRes
  public static final int ConstraintLayout_Layout_android_elevation = 10239;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_height = 10240;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_margin = 10241;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_marginBottom = 10242;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_marginEnd = 10243;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 10244;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_marginLeft = 10245;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_marginRight = 10246;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_marginStart = 10247;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_marginTop = 10248;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_marginVertical = 10249;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_layout_width = 10250;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_maxHeight = 10251;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_maxWidth = 10252;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_minHeight = 10253;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_minWidth = 10254;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_orientation = 10255;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_padding = 10256;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_paddingBottom = 10257;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_paddingEnd = 10258;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_paddingLeft = 10259;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_paddingRight = 10260;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_paddingStart = 10261;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_paddingTop = 10262;

  @StyleableRes
  public static final int ConstraintLayout_Layout_android_visibility = 10263;

  /**
   * Here the android_ names end with android_visibility (10263) and the plain attribute names
   * begin. barrierAllowsGoneWidgets follows with the next value.
   */
  @StyleableRes
  public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10264;

  @StyleableRes
  public static final int ConstraintLayout_Layout_barrierDirection = 10265;

  @StyleableRes
  public static final int ConstraintLayout_Layout_barrierMargin = 10266;

  @StyleableRes
  public static final int ConstraintLayout_Layout_chainUseRtl = 10267;

  @StyleableRes
  public static final int ConstraintLayout_Layout_circularflow_angles = 10268;

  @StyleableRes
  public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 10269;

  @StyleableRes
  public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 10270;

  @StyleableRes
  public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 10271;

  @StyleableRes
  public static final int ConstraintLayout_Layout_circularflow_viewCenter = 10272;

  @StyleableRes
  public static final int ConstraintLayout_Layout_constraintSet = 10273;

  @StyleableRes
  public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10274;

  @StyleableRes
  public static final int ConstraintLayout_Layout_constraint_referenced_tags = 10275;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10276;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10277;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10278;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10279;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10280;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_horizontalBias = 10281;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_horizontalGap = 10282;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10283;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10284;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10285;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10286;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10287;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10288;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_verticalAlign = 10289;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_verticalBias = 10290;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_verticalGap = 10291;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_verticalStyle = 10292;

  @StyleableRes
  public static final int ConstraintLayout_Layout_flow_wrapMode = 10293;

  @StyleableRes
  public static final int ConstraintLayout_Layout_guidelineUseRtl = 10294;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layoutDescription = 10295;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constrainedHeight = 10296;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constrainedWidth = 10297;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 10298;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 10299;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 10300;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 10301;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 10302;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 10303;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 10304;

  /**
   * layout_constraintCircle here is 10305, while Layout_layout_constraintCircle further down is
   * 10908. The two prefixes carry parallel suffixes with unrelated numbers, so a constant from one
   * run cannot index the other.
   */
  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintCircle = 10305;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 10306;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 10307;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 10308;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 10309;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 10310;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 10311;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 10312;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 10313;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintHeight = 10314;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 10315;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 10316;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 10317;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 10318;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 10319;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 10320;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 10321;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 10322;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 10323;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 10324;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 10325;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 10326;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 10327;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 10328;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 10329;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintTag = 10330;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 10331;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 10332;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 10333;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 10334;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 10335;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 10336;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintWidth = 10337;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 10338;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 10339;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 10340;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 10341;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 10342;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 10343;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 10344;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 10345;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 10346;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 10347;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_goneMarginRight = 10348;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_goneMarginStart = 10349;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_goneMarginTop = 10350;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_marginBaseline = 10351;

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_optimizationLevel = 10352;

  /**
   * Last ConstraintLayout_Layout_ field, 10353. The ReactiveGuide_ and placeholder_ prefixes that
   * follow continue at 10354.
   */
  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 10353;

  /**
   * ConstraintLayout_ReactiveGuide_ takes 10354 to 10357, and ConstraintLayout_placeholder_ takes
   * 10358 and 10359.
   */
  @StyleableRes
  public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 10354;

  @StyleableRes
  public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 10355;

  @StyleableRes
  public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 10356;

  @StyleableRes
  public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 10357;

  @StyleableRes
  public static final int ConstraintLayout_placeholder_content = 10358;

  @StyleableRes
  public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 10359;

  /**
   * ConstraintOverride_ spans 27 fields, 10360 through 10386, all but a few of them android_
   * names.
   */
  @StyleableRes
  public static final int ConstraintOverride_android_alpha = 10360;

  @StyleableRes
  public static final int ConstraintOverride_android_elevation = 10361;

  @StyleableRes
  public static final int ConstraintOverride_android_id = 10362;

  @StyleableRes
  public static final int ConstraintOverride_android_layout_height = 10363;

  @StyleableRes
  public static final int ConstraintOverride_android_layout_marginBottom = 10364;

  @StyleableRes
  public static final int ConstraintOverride_android_layout_marginEnd = 10365;

  @StyleableRes
  public static final int ConstraintOverride_android_layout_marginLeft = 10366;

  @StyleableRes
  public static final int ConstraintOverride_android_layout_marginRight = 10367;

  @StyleableRes
  public static final int ConstraintOverride_android_layout_marginStart = 10368;

  @StyleableRes
  public static final int ConstraintOverride_android_layout_marginTop = 10369;

  @StyleableRes
  public static final int ConstraintOverride_android_layout_width = 10370;

  @StyleableRes
  public static final int ConstraintOverride_android_maxHeight = 10371;

  @StyleableRes
  public static final int ConstraintOverride_android_maxWidth = 10372;

  @StyleableRes
  public static final int ConstraintOverride_android_minHeight = 10373;

  @StyleableRes
  public static final int ConstraintOverride_android_minWidth = 10374;

  @StyleableRes
  public static final int ConstraintOverride_android_orientation = 10375;

  @StyleableRes
  public static final int ConstraintOverride_android_rotation = 10376;

  @StyleableRes
  public static final int ConstraintOverride_android_rotationX = 10377;

  @StyleableRes
  public static final int ConstraintOverride_android_rotationY = 10378;

  @StyleableRes
  public static final int ConstraintOverride_android_scaleX = 10379;

  @StyleableRes
  public static final int ConstraintOverride_android_scaleY = 10380;

  @StyleableRes
  public static final int ConstraintOverride_android_transformPivotX = 10381;

  @StyleableRes
  public static final int ConstraintOverride_android_transformPivotY = 10382;

  @StyleableRes
  public static final int ConstraintOverride_android_translationX = 10383;

  @StyleableRes
  public static final int ConstraintOverride_android_translationY = 10384;

  @StyleableRes
  public static final int ConstraintOverride_android_translationZ = 10385;

  @StyleableRes
  public static final int ConstraintOverride_android_visibility = 10386;

    /**
     * IndicatorSeekBar_ is still inside the styleable group even though the indentation returns to
     * four spaces. Its values start at 10770, 384 above ConstraintOverride_android_visibility
     * (10386), and run for 19 fields to 10788.
     */
    @StyleableRes
    public static final int IndicatorSeekBar_isb_thumb_drawable = 10770;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_thumb_size = 10771;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_thumb_text_color = 10772;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_marks_color = 10773;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_marks_drawable = 10774;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_marks_ends_hide = 10775;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_marks_size = 10776;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_marks_swept_hide = 10777;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_texts_array = 10778;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_texts_color = 10779;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_texts_size = 10780;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_tick_texts_typeface = 10781;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_ticks_count = 10782;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_track_background_color = 10783;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_track_background_size = 10784;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_track_progress_color = 10785;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_track_progress_size = 10786;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_track_rounded_corners = 10787;

    @StyleableRes
    public static final int IndicatorSeekBar_isb_user_seekable = 10788;

    /**
     * Insets_ takes eight values, 10789 to 10796. They are not the like-named BottomAppBar_ or
     * BottomSheetBehavior_Layout_ window-inset fields; for example,
     * paddingBottomSystemWindowInsets is 10792 here and 9881 under BottomAppBar_.
     */
    @StyleableRes
    public static final int Insets_marginLeftSystemWindowInsets = 10789;

    @StyleableRes
    public static final int Insets_marginRightSystemWindowInsets = 10790;

    @StyleableRes
    public static final int Insets_marginTopSystemWindowInsets = 10791;

    @StyleableRes
    public static final int Insets_paddingBottomSystemWindowInsets = 10792;

    @StyleableRes
    public static final int Insets_paddingLeftSystemWindowInsets = 10793;

    @StyleableRes
    public static final int Insets_paddingRightSystemWindowInsets = 10794;

    @StyleableRes
    public static final int Insets_paddingStartSystemWindowInsets = 10795;

    @StyleableRes
    public static final int Insets_paddingTopSystemWindowInsets = 10796;

    /**
     * KeyAttribute_ spans 19 fields, 10797 to 10815. KeyCycle_, KeyPosition_, KeyTimeCycle_ and
     * KeyTrigger_ follow, each with its own numbers for shared suffixes such as framePosition.
     */
    @StyleableRes
    public static final int KeyAttribute_android_alpha = 10797;

    @StyleableRes
    public static final int KeyAttribute_android_elevation = 10798;

    @StyleableRes
    public static final int KeyAttribute_android_rotation = 10799;

    @StyleableRes
    public static final int KeyAttribute_android_rotationX = 10800;

    @StyleableRes
    public static final int KeyAttribute_android_rotationY = 10801;

    @StyleableRes
    public static final int KeyAttribute_android_scaleX = 10802;

    @StyleableRes
    public static final int KeyAttribute_android_scaleY = 10803;

    @StyleableRes
    public static final int KeyAttribute_android_transformPivotX = 10804;

    @StyleableRes
    public static final int KeyAttribute_android_transformPivotY = 10805;

    @StyleableRes
    public static final int KeyAttribute_android_translationX = 10806;

    @StyleableRes
    public static final int KeyAttribute_android_translationY = 10807;

    @StyleableRes
    public static final int KeyAttribute_android_translationZ = 10808;

    @StyleableRes
    public static final int KeyAttribute_curveFit = 10809;

    @StyleableRes
    public static final int KeyAttribute_framePosition = 10810;

    @StyleableRes
    public static final int KeyAttribute_motionProgress = 10811;

    @StyleableRes
    public static final int KeyAttribute_motionTarget = 10812;

    @StyleableRes
    public static final int KeyAttribute_transformPivotTarget = 10813;

    @StyleableRes
    public static final int KeyAttribute_transitionEasing = 10814;

    @StyleableRes
    public static final int KeyAttribute_transitionPathRotate = 10815;

    /**
     * KeyCycle_ spans 21 fields, 10816 to 10836. Its framePosition is 10827, against 10810 under
     * KeyAttribute_.
     */
    @StyleableRes
    public static final int KeyCycle_android_alpha = 10816;

    @StyleableRes
    public static final int KeyCycle_android_elevation = 10817;

    @StyleableRes
    public static final int KeyCycle_android_rotation = 10818;

    @StyleableRes
    public static final int KeyCycle_android_rotationX = 10819;

    @StyleableRes
    public static final int KeyCycle_android_rotationY = 10820;

    @StyleableRes
    public static final int KeyCycle_android_scaleX = 10821;

    @StyleableRes
    public static final int KeyCycle_android_scaleY = 10822;

    @StyleableRes
    public static final int KeyCycle_android_translationX = 10823;

    @StyleableRes
    public static final int KeyCycle_android_translationY = 10824;

    @StyleableRes
    public static final int KeyCycle_android_translationZ = 10825;

    @StyleableRes
    public static final int KeyCycle_curveFit = 10826;

    @StyleableRes
    public static final int KeyCycle_framePosition = 10827;

    @StyleableRes
    public static final int KeyCycle_motionProgress = 10828;

    @StyleableRes
    public static final int KeyCycle_motionTarget = 10829;

    @StyleableRes
    public static final int KeyCycle_transitionEasing = 10830;

    @StyleableRes
    public static final int KeyCycle_transitionPathRotate = 10831;

    @StyleableRes
    public static final int KeyCycle_waveOffset = 10832;

    @StyleableRes
    public static final int KeyCycle_wavePeriod = 10833;

    @StyleableRes
    public static final int KeyCycle_wavePhase = 10834;

    @StyleableRes
    public static final int KeyCycle_waveShape = 10835;

    @StyleableRes
    public static final int KeyCycle_waveVariesBy = 10836;

    /**
     * KeyPosition_ covers 12 fields, 10837 to 10848.
     */
    @StyleableRes
    public static final int KeyPosition_curveFit = 10837;

    @StyleableRes
    public static final int KeyPosition_drawPath = 10838;

    @StyleableRes
    public static final int KeyPosition_framePosition = 10839;

    @StyleableRes
    public static final int KeyPosition_keyPositionType = 10840;

    @StyleableRes
    public static final int KeyPosition_motionTarget = 10841;

    @StyleableRes
    public static final int KeyPosition_pathMotionArc = 10842;

    @StyleableRes
    public static final int KeyPosition_percentHeight = 10843;

    @StyleableRes
    public static final int KeyPosition_percentWidth = 10844;

    @StyleableRes
    public static final int KeyPosition_percentX = 10845;

    @StyleableRes
    public static final int KeyPosition_percentY = 10846;

    @StyleableRes
    public static final int KeyPosition_sizePercent = 10847;

    @StyleableRes
    public static final int KeyPosition_transitionEasing = 10848;

    /**
     * KeyTimeCycle_ spans 21 fields, 10849 to 10869. It has waveDecay (10865), which KeyCycle_
     * does not, so the two runs do not line up position for position.
     */
    @StyleableRes
    public static final int KeyTimeCycle_android_alpha = 10849;

    @StyleableRes
    public static final int KeyTimeCycle_android_elevation = 10850;

    @StyleableRes
    public static final int KeyTimeCycle_android_rotation = 10851;

    @StyleableRes
    public static final int KeyTimeCycle_android_rotationX = 10852;

    @StyleableRes
    public static final int KeyTimeCycle_android_rotationY = 10853;

    @StyleableRes
    public static final int KeyTimeCycle_android_scaleX = 10854;

    @StyleableRes
    public static final int KeyTimeCycle_android_scaleY = 10855;

    @StyleableRes
    public static final int KeyTimeCycle_android_translationX = 10856;

    @StyleableRes
    public static final int KeyTimeCycle_android_translationY = 10857;

    @StyleableRes
    public static final int KeyTimeCycle_android_translationZ = 10858;

    @StyleableRes
    public static final int KeyTimeCycle_curveFit = 10859;

    @StyleableRes
    public static final int KeyTimeCycle_framePosition = 10860;

    @StyleableRes
    public static final int KeyTimeCycle_motionProgress = 10861;

    @StyleableRes
    public static final int KeyTimeCycle_motionTarget = 10862;

    @StyleableRes
    public static final int KeyTimeCycle_transitionEasing = 10863;

    @StyleableRes
    public static final int KeyTimeCycle_transitionPathRotate = 10864;

    @StyleableRes
    public static final int KeyTimeCycle_waveDecay = 10865;

    @StyleableRes
    public static final int KeyTimeCycle_waveOffset = 10866;

    @StyleableRes
    public static final int KeyTimeCycle_wavePeriod = 10867;

    @StyleableRes
    public static final int KeyTimeCycle_wavePhase = 10868;

    @StyleableRes
    public static final int KeyTimeCycle_waveShape = 10869;

    /**
     * KeyTrigger_ covers 13 fields, 10870 to 10882. motionTarget (10871) comes before
     * motion_postLayoutCollision (10872) because an upper-case letter sorts before an underscore.
     */
    @StyleableRes
    public static final int KeyTrigger_framePosition = 10870;

    @StyleableRes
    public static final int KeyTrigger_motionTarget = 10871;

    @StyleableRes
    public static final int KeyTrigger_motion_postLayoutCollision = 10872;

    @StyleableRes
    public static final int KeyTrigger_motion_triggerOnCollision = 10873;

    @StyleableRes
    public static final int KeyTrigger_onCross = 10874;

    @StyleableRes
    public static final int KeyTrigger_onNegativeCross = 10875;

    @StyleableRes
    public static final int KeyTrigger_onPositiveCross = 10876;

    @StyleableRes
    public static final int KeyTrigger_triggerId = 10877;

    @StyleableRes
    public static final int KeyTrigger_triggerReceiver = 10878;

    @StyleableRes
    public static final int KeyTrigger_triggerSlack = 10879;

    @StyleableRes
    public static final int KeyTrigger_viewTransitionOnCross = 10880;

    @StyleableRes
    public static final int KeyTrigger_viewTransitionOnNegativeCross = 10881;

    @StyleableRes
    public static final int KeyTrigger_viewTransitionOnPositiveCross = 10882;

    /**
     * Layout_ is a separate prefix from ConstraintLayout_Layout_ and spans 76 fields, 10883
     * through 10958. Its suffixes overlap heavily with that run but get new numbers.
     */
    @StyleableRes
    public static final int Layout_android_layout_height = 10883;

    @StyleableRes
    public static final int Layout_android_layout_marginBottom = 10884;

    @StyleableRes
    public static final int Layout_android_layout_marginEnd = 10885;

    @StyleableRes
    public static final int Layout_android_layout_marginLeft = 10886;

    @StyleableRes
    public static final int Layout_android_layout_marginRight = 10887;

    @StyleableRes
    public static final int Layout_android_layout_marginStart = 10888;

    @StyleableRes
    public static final int Layout_android_layout_marginTop = 10889;

    @StyleableRes
    public static final int Layout_android_layout_width = 10890;

    @StyleableRes
    public static final int Layout_android_orientation = 10891;

    @StyleableRes
    public static final int Layout_barrierAllowsGoneWidgets = 10892;

    @StyleableRes
    public static final int Layout_barrierDirection = 10893;

    @StyleableRes
    public static final int Layout_barrierMargin = 10894;

    @StyleableRes
    public static final int Layout_chainUseRtl = 10895;

    @StyleableRes
    public static final int Layout_constraint_referenced_ids = 10896;

    @StyleableRes
    public static final int Layout_constraint_referenced_tags = 10897;

    @StyleableRes
    public static final int Layout_guidelineUseRtl = 10898;

    @StyleableRes
    public static final int Layout_layout_constrainedHeight = 10899;

    @StyleableRes
    public static final int Layout_layout_constrainedWidth = 10900;

    @StyleableRes
    public static final int Layout_layout_constraintBaseline_creator = 10901;

    @StyleableRes
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 10902;

    @StyleableRes
    public static final int Layout_layout_constraintBaseline_toBottomOf = 10903;

    @StyleableRes
    public static final int Layout_layout_constraintBaseline_toTopOf = 10904;

    @StyleableRes
    public static final int Layout_layout_constraintBottom_creator = 10905;

    @StyleableRes
    public static final int Layout_layout_constraintBottom_toBottomOf = 10906;

    @StyleableRes
    public static final int Layout_layout_constraintBottom_toTopOf = 10907;

    @StyleableRes
    public static final int Layout_layout_constraintCircle = 10908;

    @StyleableRes
    public static final int Layout_layout_constraintCircleAngle = 10909;

    @StyleableRes
    public static final int Layout_layout_constraintCircleRadius = 10910;

    @StyleableRes
    public static final int Layout_layout_constraintDimensionRatio = 10911;

    @StyleableRes
    public static final int Layout_layout_constraintEnd_toEndOf = 10912;

    @StyleableRes
    public static final int Layout_layout_constraintEnd_toStartOf = 10913;

    @StyleableRes
    public static final int Layout_layout_constraintGuide_begin = 10914;

    @StyleableRes
    public static final int Layout_layout_constraintGuide_end = 10915;

    @StyleableRes
    public static final int Layout_layout_constraintGuide_percent = 10916;

    @StyleableRes
    public static final int Layout_layout_constraintHeight = 10917;

    @StyleableRes
    public static final int Layout_layout_constraintHeight_default = 10918;

    @StyleableRes
    public static final int Layout_layout_constraintHeight_max = 10919;

    @StyleableRes
    public static final int Layout_layout_constraintHeight_min = 10920;

    @StyleableRes
    public static final int Layout_layout_constraintHeight_percent = 10921;

    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_bias = 10922;

    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_chainStyle = 10923;

    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_weight = 10924;

    @StyleableRes
    public static final int Layout_layout_constraintLeft_creator = 10925;

    @StyleableRes
    public static final int Layout_layout_constraintLeft_toLeftOf = 10926;

    @StyleableRes
    public static final int Layout_layout_constraintLeft_toRightOf = 10927;

    @StyleableRes
    public static final int Layout_layout_constraintRight_creator = 10928;

    @StyleableRes
    public static final int Layout_layout_constraintRight_toLeftOf = 10929;

    @StyleableRes
    public static final int Layout_layout_constraintRight_toRightOf = 10930;

    @StyleableRes
    public static final int Layout_layout_constraintStart_toEndOf = 10931;

    @StyleableRes
    public static final int Layout_layout_constraintStart_toStartOf = 10932;

    @StyleableRes
    public static final int Layout_layout_constraintTop_creator = 10933;

    @StyleableRes
    public static final int Layout_layout_constraintTop_toBottomOf = 10934;

    @StyleableRes
    public static final int Layout_layout_constraintTop_toTopOf = 10935;

    @StyleableRes
    public static final int Layout_layout_constraintVertical_bias = 10936;

    @StyleableRes
    public static final int Layout_layout_constraintVertical_chainStyle = 10937;

    @StyleableRes
    public static final int Layout_layout_constraintVertical_weight = 10938;

    @StyleableRes
    public static final int Layout_layout_constraintWidth = 10939;

    @StyleableRes
    public static final int Layout_layout_constraintWidth_default = 10940;

    @StyleableRes
    public static final int Layout_layout_constraintWidth_max = 10941;

    @StyleableRes
    public static final int Layout_layout_constraintWidth_min = 10942;

    @StyleableRes
    public static final int Layout_layout_constraintWidth_percent = 10943;

    @StyleableRes
    public static final int Layout_layout_editor_absoluteX = 10944;

    @StyleableRes
    public static final int Layout_layout_editor_absoluteY = 10945;

    @StyleableRes
    public static final int Layout_layout_goneMarginBaseline = 10946;

    @StyleableRes
    public static final int Layout_layout_goneMarginBottom = 10947;

    @StyleableRes
    public static final int Layout_layout_goneMarginEnd = 10948;

    @StyleableRes
    public static final int Layout_layout_goneMarginLeft = 10949;

    @StyleableRes
    public static final int Layout_layout_goneMarginRight = 10950;

    @StyleableRes
    public static final int Layout_layout_goneMarginStart = 10951;

    @StyleableRes
    public static final int Layout_layout_goneMarginTop = 10952;

    @StyleableRes
    public static final int Layout_layout_marginBaseline = 10953;

    @StyleableRes
    public static final int Layout_layout_wrapBehaviorInParent = 10954;

    /**
     * The last four Layout_ fields, 10955 to 10958, have no android_ prefix, so maxHeight here is
     * unrelated to ConstraintLayout_Layout_android_maxHeight (10251).
     */
    @StyleableRes
    public static final int Layout_maxHeight = 10955;

    @StyleableRes
    public static final int Layout_maxWidth = 10956;

    @StyleableRes
    public static final int Layout_minHeight = 10957;

    @StyleableRes
    public static final int Layout_minWidth = 10958;

    /**
     * LinearLayoutCompat_ takes 10959 to 10967, and LinearLayoutCompat_Layout_ takes 10968 to
     * 10971.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 10959;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10960;

    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 10961;

    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 10962;

    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 10963;

    @StyleableRes
    public static final int LinearLayoutCompat_divider = 10964;

    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 10965;

    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 10966;

    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 10967;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10968;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 10969;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10970;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 10971;

    /**
     * LinearProgressIndicator_ (10972 to 10974), ListPopupWindow_ (10975, 10976),
     * LoadingImageView_ (10977 to 10979) and MDRootLayout_ (10980) follow one another without a
     * jump.
     */
    @StyleableRes
    public static final int LinearProgressIndicator_indeterminateAnimationType = 10972;

    @StyleableRes
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 10973;

    @StyleableRes
    public static final int LinearProgressIndicator_trackStopIndicatorSize = 10974;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10975;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 10976;

    @StyleableRes
    public static final int LoadingImageView_circleCrop = 10977;

    @StyleableRes
    public static final int LoadingImageView_imageAspectRatio = 10978;

    @StyleableRes
    public static final int LoadingImageView_imageAspectRatioAdjust = 10979;

    @StyleableRes
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 10980;

    /**
     * MaterialAlertDialog_ takes 10981 to 10985. MaterialAlertDialogTheme_ is a different prefix
     * and takes 10986 to 10991.
     */
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 10981;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 10982;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 10983;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 10984;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundTint = 10985;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10986;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 10987;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10988;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10989;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10990;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10991;

    /**
     * MaterialAutoCompleteTextView_ spans 10992 to 10998.
     */
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 10992;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_popupElevation = 10993;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 10994;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 10995;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 10996;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 10997;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_simpleItems = 10998;

    /**
     * MaterialButton_ spans 22 fields, 10999 to 11020, crossing 11000 at android_checkable.
     */
    @StyleableRes
    public static final int MaterialButton_android_background = 10999;

    @StyleableRes
    public static final int MaterialButton_android_checkable = 11000;

    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 11001;

    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 11002;

    @StyleableRes
    public static final int MaterialButton_android_insetRight = 11003;

    @StyleableRes
    public static final int MaterialButton_android_insetTop = 11004;

    @StyleableRes
    public static final int MaterialButton_backgroundTint = 11005;

    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 11006;

    @StyleableRes
    public static final int MaterialButton_cornerRadius = 11007;

    @StyleableRes
    public static final int MaterialButton_elevation = 11008;

    @StyleableRes
    public static final int MaterialButton_icon = 11009;

    @StyleableRes
    public static final int MaterialButton_iconGravity = 11010;

    @StyleableRes
    public static final int MaterialButton_iconPadding = 11011;

    @StyleableRes
    public static final int MaterialButton_iconSize = 11012;

    @StyleableRes
    public static final int MaterialButton_iconTint = 11013;

    @StyleableRes
    public static final int MaterialButton_iconTintMode = 11014;

    @StyleableRes
    public static final int MaterialButton_rippleColor = 11015;

    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 11016;

    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 11017;

    @StyleableRes
    public static final int MaterialButton_strokeColor = 11018;

    @StyleableRes
    public static final int MaterialButton_strokeWidth = 11019;

    @StyleableRes
    public static final int MaterialButton_toggleCheckedStateOnClick = 11020;

    /**
     * MaterialButtonToggleGroup_ takes 11021 to 11024. Its selectionRequired (11023) and
     * singleSelection (11024) differ from the ChipGroup_ fields of the same suffix (10002, 10004).
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_android_enabled = 11021;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 11022;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 11023;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 11024;

    /**
     * MaterialCalendarItem_ starts at 11036, 12 above MaterialButtonToggleGroup_singleSelection
     * (11024).
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 11036;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 11037;


        /**
         * NavigationView_ is still in the styleable group despite the deeper indentation and the
         * lack of blank lines. It starts at 11286, 249 above
         * MaterialCalendarItem_android_insetLeft (11037), and spans 27 fields to 11312.
         */
        @StyleableRes
        public static final int NavigationView_headerLayout = 11286;
        @StyleableRes
        public static final int NavigationView_itemBackground = 11287;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 11288;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 11289;
        @StyleableRes
        public static final int NavigationView_itemIconSize = 11290;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 11291;
        @StyleableRes
        public static final int NavigationView_itemMaxLines = 11292;
        @StyleableRes
        public static final int NavigationView_itemRippleColor = 11293;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 11294;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 11295;
        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 11296;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 11297;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 11298;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 11299;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 11300;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 11301;
        @StyleableRes
        public static final int NavigationView_itemTextAppearanceActiveBoldEnabled = 11302;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 11303;
        @StyleableRes
        public static final int NavigationView_itemVerticalPadding = 11304;
        /**
         * NavigationView_menu (11305) and BottomNavigationView_menu (9898) are separate keys.
         */
        @StyleableRes
        public static final int NavigationView_menu = 11305;
        @StyleableRes
        public static final int NavigationView_shapeAppearance = 11306;
        @StyleableRes
        public static final int NavigationView_shapeAppearanceOverlay = 11307;
        @StyleableRes
        public static final int NavigationView_subheaderColor = 11308;
        @StyleableRes
        public static final int NavigationView_subheaderInsetEnd = 11309;
        @StyleableRes
        public static final int NavigationView_subheaderInsetStart = 11310;
        @StyleableRes
        public static final int NavigationView_subheaderTextAppearance = 11311;
        @StyleableRes
        public static final int NavigationView_topInsetScrimEnabled = 11312;
        /**
         * NumberJumpyTextView_ takes 11313 to 11317, straight after NavigationView_ ends.
         */
        @StyleableRes
        public static final int NumberJumpyTextView_njt_digit = 11313;
        @StyleableRes
        public static final int NumberJumpyTextView_njt_duration = 11314;
        @StyleableRes
        public static final int NumberJumpyTextView_njt_frame = 11315;
        @StyleableRes
        public static final int NumberJumpyTextView_njt_is_use_animator = 11316;
        @StyleableRes
        public static final int NumberJumpyTextView_njt_is_use_thousand_separator = 11317;
        /**
         * OnClick_ takes 11318 and 11319. OnSwipe_ follows with 19 fields from 11320 to 11338.
         */
        @StyleableRes
        public static final int OnClick_clickAction = 11318;
        @StyleableRes
        public static final int OnClick_targetId = 11319;
        @StyleableRes
        public static final int OnSwipe_autoCompleteMode = 11320;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 11321;
        @StyleableRes
        public static final int OnSwipe_dragScale = 11322;
        @StyleableRes
        public static final int OnSwipe_dragThreshold = 11323;
        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 11324;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 11325;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 11326;
        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 11327;
        @StyleableRes
        public static final int OnSwipe_nestedScrollFlags = 11328;
        @StyleableRes
        public static final int OnSwipe_onTouchUp = 11329;
        @StyleableRes
        public static final int OnSwipe_rotationCenterId = 11330;
        @StyleableRes
        public static final int OnSwipe_springBoundary = 11331;
        @StyleableRes
        public static final int OnSwipe_springDamping = 11332;
        @StyleableRes
        public static final int OnSwipe_springMass = 11333;
        @StyleableRes
        public static final int OnSwipe_springStiffness = 11334;
        @StyleableRes
        public static final int OnSwipe_springStopThreshold = 11335;
        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 11336;
        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 11337;
        @StyleableRes
        public static final int OnSwipe_touchRegionId = 11338;
        /**
         * PairTextView_ spans 11339 to 11346. text1 and text2 (11341, 11342) come before
         * textColor1 because a shorter name that is a prefix sorts first.
         */
        @StyleableRes
        public static final int PairTextView_android_gravity = 11339;
        @StyleableRes
        public static final int PairTextView_marginSpace = 11340;
        @StyleableRes
        public static final int PairTextView_text1 = 11341;
        @StyleableRes
        public static final int PairTextView_text2 = 11342;
        @StyleableRes
        public static final int PairTextView_textColor1 = 11343;
        @StyleableRes
        public static final int PairTextView_textColor2 = 11344;
        @StyleableRes
        public static final int PairTextView_textSize1 = 11345;
        @StyleableRes
        public static final int PairTextView_textSize2 = 11346;
        /**
         * PatternLockView_ covers 11 fields, 11347 to 11357.
         */
        @StyleableRes
        public static final int PatternLockView_aspectRatio = 11347;
        @StyleableRes
        public static final int PatternLockView_aspectRatioEnabled = 11348;
        @StyleableRes
        public static final int PatternLockView_correctStateColor = 11349;
        @StyleableRes
        public static final int PatternLockView_dotAnimationDuration = 11350;
        @StyleableRes
        public static final int PatternLockView_dotCount = 11351;
        @StyleableRes
        public static final int PatternLockView_dotNormalSize = 11352;
        @StyleableRes
        public static final int PatternLockView_dotSelectedSize = 11353;
        @StyleableRes
        public static final int PatternLockView_normalStateColor = 11354;
        @StyleableRes
        public static final int PatternLockView_pathEndAnimationDuration = 11355;
        @StyleableRes
        public static final int PatternLockView_pathWidth = 11356;
        @StyleableRes
        public static final int PatternLockView_wrongStateColor = 11357;
        /**
         * PayPsdInputView_ covers 10 fields, 11358 to 11367. Its radius (11364) is one of several
         * radius fields here, each with its own number.
         */
        @StyleableRes
        public static final int PayPsdInputView_borderColor = 11358;
        @StyleableRes
        public static final int PayPsdInputView_divideLineWidth = 11359;
        @StyleableRes
        public static final int PayPsdInputView_focusedColor = 11360;
        @StyleableRes
        public static final int PayPsdInputView_maxCount = 11361;
        @StyleableRes
        public static final int PayPsdInputView_numColor = 11362;
        @StyleableRes
        public static final int PayPsdInputView_psdType = 11363;
        @StyleableRes
        public static final int PayPsdInputView_radius = 11364;
        @StyleableRes
        public static final int PayPsdInputView_rectAngle = 11365;
        @StyleableRes
        public static final int PayPsdInputView_squareSpaceWidth = 11366;
        @StyleableRes
        public static final int PayPsdInputView_textSize = 11367;
        /**
         * PictureLongScaleImageView_ takes 11368 to 11373, then PictureMediumBoldTextView_ has
         * 11374 and PictureRoundCornerRelativeLayout_ has 11375 to 11377.
         */
        @StyleableRes
        public static final int PictureLongScaleImageView_assetName = 11368;
        @StyleableRes
        public static final int PictureLongScaleImageView_panEnabled = 11369;
        @StyleableRes
        public static final int PictureLongScaleImageView_quickScaleEnabled = 11370;
        @StyleableRes
        public static final int PictureLongScaleImageView_src = 11371;
        @StyleableRes
        public static final int PictureLongScaleImageView_tileBackgroundColor = 11372;
        @StyleableRes
        public static final int PictureLongScaleImageView_zoomEnabled = 11373;
        @StyleableRes
        public static final int PictureMediumBoldTextView_stroke_Width = 11374;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 11375;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psCorners = 11376;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 11377;
        /**
         * The listing order departs from the number order here. This field is written before the
         * PopupWindow_ fields but holds 11381, while they hold 11378 to 11380. The order of fields
         * in the source therefore cannot be used to infer their values.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 11381;
        /**
         * PopupWindow_ holds 11378 to 11380 even though it is written after
         * PopupWindowBackgroundState_state_above_anchor (11381).
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 11378;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 11379;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 11380;
        /**
         * Preference_ (11382), ProblemDetailView_ (11383 to 11385), PropertySet_ (11386 to 11390),
         * QuickInputEditText_ (11391 to 11393) and RadialViewGroup_ (11394) continue in order from
         * 11382.
         */
        @StyleableRes
        public static final int Preference_useStockLayout = 11382;
        @StyleableRes
        public static final int ProblemDetailView_pdv_content = 11383;
        @StyleableRes
        public static final int ProblemDetailView_pdv_isOpen = 11384;
        @StyleableRes
        public static final int ProblemDetailView_pdv_title = 11385;
        @StyleableRes
        public static final int PropertySet_android_alpha = 11386;
        @StyleableRes
        public static final int PropertySet_android_visibility = 11387;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 11388;
        @StyleableRes
        public static final int PropertySet_motionProgress = 11389;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 11390;
        @StyleableRes
        public static final int QuickInputEditText_android_hint = 11391;
        @StyleableRes
        public static final int QuickInputEditText_maxValue = 11392;
        @StyleableRes
        public static final int QuickInputEditText_minValue = 11393;
        /**
         * RadialViewGroup_materialCircleRadius (11394) is distinct from
         * ClockHandView_materialCircleRadius (10051).
         */
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 11394;
        /**
         * RadiusImageView_ takes 11395 to 11399, RangeSlider_ 11400 and 11401, and
         * RecycleListView_ 11402 and 11403.
         */
        @StyleableRes
        public static final int RadiusImageView_riv_bottom_left = 11395;
        @StyleableRes
        public static final int RadiusImageView_riv_bottom_right = 11396;
        @StyleableRes
        public static final int RadiusImageView_riv_radius = 11397;
        @StyleableRes
        public static final int RadiusImageView_riv_top_left = 11398;
        @StyleableRes
        public static final int RadiusImageView_riv_top_right = 11399;
        @StyleableRes
        public static final int RangeSlider_minSeparation = 11400;
        @StyleableRes
        public static final int RangeSlider_values = 11401;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 11402;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 11403;
        /**
         * RecyclerView_ covers 12 fields, 11404 to 11415, starting with its three android_ names.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 11404;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 11405;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 11406;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 11407;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11408;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11409;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11410;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11411;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 11412;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 11413;
        @StyleableRes
        public static final int RecyclerView_spanCount = 11414;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 11415;
        /**
         * RiseFallTextView_ (11416) and RiseFallTextViewOld_ (11417, 11418) are separate prefixes.
         * The shorter prefix gets the lower number here, unlike the PopupWindow pair above.
         */
        @StyleableRes
        public static final int RiseFallTextView_colorType = 11416;
        @StyleableRes
        public static final int RiseFallTextViewOld_fallColor = 11417;
        @StyleableRes
        public static final int RiseFallTextViewOld_riseColor = 11418;
        /**
         * RoundAngleFrameLayout_ takes 11419 to 11423.
         */
        @StyleableRes
        public static final int RoundAngleFrameLayout_bottomLeftRadius = 11419;
        @StyleableRes
        public static final int RoundAngleFrameLayout_bottomRightRadius = 11420;
        @StyleableRes
        public static final int RoundAngleFrameLayout_fradius = 11421;
        @StyleableRes
        public static final int RoundAngleFrameLayout_topLeftRadius = 11422;
        @StyleableRes
        public static final int RoundAngleFrameLayout_topRightRadius = 11423;
        /**
         * RoundFrameLayout_, RoundImageLayout_, RoundLinearLayout_ and RoundRelativeLayout_ each
         * have their own radius key: 11424, 11429, 11430 and 11435.
         */
        @StyleableRes
        public static final int RoundFrameLayout_radius = 11424;
        @StyleableRes
        public static final int RoundFrameLayout_radiusBottomLeft = 11425;
        @StyleableRes
        public static final int RoundFrameLayout_radiusBottomRight = 11426;
        @StyleableRes
        public static final int RoundFrameLayout_radiusTopLeft = 11427;
        @StyleableRes
        public static final int RoundFrameLayout_radiusTopRight = 11428;
        @StyleableRes
        public static final int RoundImageLayout_radius = 11429;
        @StyleableRes
        public static final int RoundLinearLayout_radius = 11430;
        @StyleableRes
        public static final int RoundLinearLayout_radiusBottomLeft = 11431;
        @StyleableRes
        public static final int RoundLinearLayout_radiusBottomRight = 11432;
        @StyleableRes
        public static final int RoundLinearLayout_radiusTopLeft = 11433;
        @StyleableRes
        public static final int RoundLinearLayout_radiusTopRight = 11434;
        @StyleableRes
        public static final int RoundRelativeLayout_radius = 11435;
        @StyleableRes
        public static final int RoundRelativeLayout_radiusBottomLeft = 11436;
        @StyleableRes
        public static final int RoundRelativeLayout_radiusBottomRight = 11437;
        @StyleableRes
        public static final int RoundRelativeLayout_radiusTopLeft = 11438;
        @StyleableRes
        public static final int RoundRelativeLayout_radiusTopRight = 11439;
        /**
         * RoundedImageView_ spans 13 fields, 11440 to 11452. It is a separate prefix from
         * RadiusImageView_, even where both names carry riv_.
         */
        @StyleableRes
        public static final int RoundedImageView_android_scaleType = 11440;
        @StyleableRes
        public static final int RoundedImageView_riv_border_color = 11441;
        @StyleableRes
        public static final int RoundedImageView_riv_border_width = 11442;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius = 11443;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 11444;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 11445;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_left = 11446;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_right = 11447;
        @StyleableRes
        public static final int RoundedImageView_riv_mutate_background = 11448;
        @StyleableRes
        public static final int RoundedImageView_riv_oval = 11449;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode = 11450;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_x = 11451;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_y = 11452;
        /**
         * ScrimInsetsFrameLayout_ has 11453 and ScrollingViewBehavior_Layout_ has 11454, each a
         * one-field run.
         */
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 11453;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11454;
        /**
         * SearchBar_ spans 13 fields, 11455 to 11467. SearchView_ follows with 29 fields, 11468 to
         * 11496, and the two share suffixes such as android_hint with different numbers (11455 and
         * 11469).
         */
        @StyleableRes
        public static final int SearchBar_android_hint = 11455;
        @StyleableRes
        public static final int SearchBar_android_text = 11456;
        @StyleableRes
        public static final int SearchBar_android_textAppearance = 11457;
        @StyleableRes
        public static final int SearchBar_backgroundTint = 11458;
        @StyleableRes
        public static final int SearchBar_defaultMarginsEnabled = 11459;
        @StyleableRes
        public static final int SearchBar_defaultScrollFlagsEnabled = 11460;
        @StyleableRes
        public static final int SearchBar_elevation = 11461;
        @StyleableRes
        public static final int SearchBar_forceDefaultNavigationOnClickListener = 11462;
        @StyleableRes
        public static final int SearchBar_hideNavigationIcon = 11463;
        @StyleableRes
        public static final int SearchBar_navigationIconTint = 11464;
        @StyleableRes
        public static final int SearchBar_strokeColor = 11465;
        @StyleableRes
        public static final int SearchBar_strokeWidth = 11466;
        @StyleableRes
        public static final int SearchBar_tintNavigationIcon = 11467;
        /**
         * SearchView_ runs from 11468 to 11496, with android_focusable first and voiceIcon last.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 11468;
        @StyleableRes
        public static final int SearchView_android_hint = 11469;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 11470;
        @StyleableRes
        public static final int SearchView_android_inputType = 11471;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 11472;
        @StyleableRes
        public static final int SearchView_android_text = 11473;
        @StyleableRes
        public static final int SearchView_android_textAppearance = 11474;
        @StyleableRes
        public static final int SearchView_animateMenuItems = 11475;
        @StyleableRes
        public static final int SearchView_animateNavigationIcon = 11476;
        @StyleableRes
        public static final int SearchView_autoShowKeyboard = 11477;
        @StyleableRes
        public static final int SearchView_backHandlingEnabled = 11478;
        @StyleableRes
        public static final int SearchView_backgroundTint = 11479;
        @StyleableRes
        public static final int SearchView_closeIcon = 11480;
        @StyleableRes
        public static final int SearchView_commitIcon = 11481;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 11482;
        @StyleableRes
        public static final int SearchView_goIcon = 11483;
        @StyleableRes
        public static final int SearchView_headerLayout = 11484;
        @StyleableRes
        public static final int SearchView_hideNavigationIcon = 11485;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 11486;
        @StyleableRes
        public static final int SearchView_layout = 11487;
        @StyleableRes
        public static final int SearchView_queryBackground = 11488;
        @StyleableRes
        public static final int SearchView_queryHint = 11489;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 11490;
        @StyleableRes
        public static final int SearchView_searchIcon = 11491;
        @StyleableRes
        public static final int SearchView_searchPrefixText = 11492;
        @StyleableRes
        public static final int SearchView_submitBackground = 11493;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 11494;
        @StyleableRes
        public static final int SearchView_useDrawerArrowDrawable = 11495;
        @StyleableRes
        public static final int SearchView_voiceIcon = 11496;
        /**
         * ServerSpeedWidget_ takes 11497 and 11498.
         */
        @StyleableRes
        public static final int ServerSpeedWidget_name = 11497;
        @StyleableRes
        public static final int ServerSpeedWidget_server = 11498;
        /**
         * ShapeAppearance_ takes ten values, 11499 to 11508. The shapeAppearance suffix under
         * other prefixes, such as Chip_shapeAppearance (9993), is a different key.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 11499;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 11500;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 11501;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 11502;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 11503;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 11504;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 11505;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 11506;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 11507;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 11508;
        /**
         * ShapeableImageView_ spans 11 fields, 11509 to 11519.
         */
        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 11509;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 11510;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 11511;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 11512;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 11513;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 11514;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 11515;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 11516;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 11517;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 11518;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 11519;
        /**
         * SideSheetBehavior_Layout_ takes eight values, 11520 to 11527.
         */
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_elevation = 11520;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_maxHeight = 11521;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_maxWidth = 11522;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_backgroundTint = 11523;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_behavior_draggable = 11524;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 11525;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_shapeAppearance = 11526;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 11527;
        /**
         * SignInButton_ takes 11528 to 11530.
         */
        @StyleableRes
        public static final int SignInButton_buttonSize = 11528;
        @StyleableRes
        public static final int SignInButton_colorScheme = 11529;
        @StyleableRes
        public static final int SignInButton_scopeUris = 11530;
        /**
         * Slider_ spans 30 fields in all, 11531 to 11560. The run continues past the blank line
         * further down.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 11531;
        @StyleableRes
        public static final int Slider_android_stepSize = 11532;
        @StyleableRes
        public static final int Slider_android_value = 11533;
        @StyleableRes
        public static final int Slider_android_valueFrom = 11534;
        @StyleableRes
        public static final int Slider_android_valueTo = 11535;
        @StyleableRes
        public static final int Slider_haloColor = 11536;
        @StyleableRes
        public static final int Slider_haloRadius = 11537;
        @StyleableRes
        public static final int Slider_labelBehavior = 11538;
        @StyleableRes
        public static final int Slider_labelStyle = 11539;
        @StyleableRes
        public static final int Slider_minTouchTargetSize = 11540;
        @StyleableRes
        public static final int Slider_thumbColor = 11541;
        @StyleableRes
        public static final int Slider_thumbElevation = 11542;
        @StyleableRes
        public static final int Slider_thumbHeight = 11543;
        @StyleableRes
        public static final int Slider_thumbRadius = 11544;
        @StyleableRes
        public static final int Slider_thumbStrokeColor = 11545;
        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 11546;
        @StyleableRes
        public static final int Slider_thumbTrackGapSize = 11547;
        @StyleableRes
        public static final int Slider_thumbWidth = 11548;
        @StyleableRes
        public static final int Slider_tickColor = 11549;
        @StyleableRes
        public static final int Slider_tickColorActive = 11550;
        @StyleableRes
        public static final int Slider_tickColorInactive = 11551;
        @StyleableRes
        public static final int Slider_tickRadiusActive = 11552;
        @StyleableRes
        public static final int Slider_tickRadiusInactive = 11553;
        @StyleableRes
        public static final int Slider_tickVisible = 11554;

        /**
         * The blank line above does not start a new prefix. Slider_ continues here, one above
         * tickVisible (11554), and ends at trackStopIndicatorSize (11560).
         */
        @StyleableRes
        public static final int Slider_trackColor = 11555;
        @StyleableRes
        public static final int Slider_trackColorActive = 11556;
        @StyleableRes
        public static final int Slider_trackColorInactive = 11557;
        @StyleableRes
        public static final int Slider_trackHeight = 11558;
        @StyleableRes
        public static final int Slider_trackInsideCornerSize = 11559;
        @StyleableRes
        public static final int Slider_trackStopIndicatorSize = 11560;
        /**
         * SmartRefreshLayout_ spans 37 fields, 11561 to 11597. SmartRefreshLayout_Layout_ then
         * takes 11598 and 11599.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipChildren = 11561;
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipToPadding = 11562;
        @StyleableRes
        public static final int SmartRefreshLayout_srlAccentColor = 11563;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 11564;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 11565;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDragRate = 11566;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 11567;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 11568;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 11569;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 11570;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 11571;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 11572;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 11573;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMore = 11574;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 11575;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 11576;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 11577;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 11578;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 11579;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 11580;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableRefresh = 11581;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 11582;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 11583;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 11584;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 11585;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterHeight = 11586;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterInsetStart = 11587;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 11588;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 11589;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 11590;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderHeight = 11591;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 11592;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 11593;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 11594;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 11595;
        @StyleableRes
        public static final int SmartRefreshLayout_srlPrimaryColor = 11596;
        @StyleableRes
        public static final int SmartRefreshLayout_srlReboundDuration = 11597;
        /**
         * SmartRefreshLayout_Layout_ is a two-field prefix, 11598 and 11599.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11598;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11599;
        /**
         * Snackbar_ takes 11600 to 11602, and SnackbarLayout_ takes ten values, 11603 to 11612.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 11600;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 11601;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 11602;
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 11603;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 11604;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 11605;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11606;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 11607;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 11608;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 11609;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 11610;
        @StyleableRes
        public static final int SnackbarLayout_shapeAppearance = 11611;
        @StyleableRes
        public static final int SnackbarLayout_shapeAppearanceOverlay = 11612;
        /**
         * Spinner_ takes 11613 to 11617.
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 11613;
        @StyleableRes
        public static final int Spinner_android_entries = 11614;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 11615;
        @StyleableRes
        public static final int Spinner_android_prompt = 11616;
        @StyleableRes
        public static final int Spinner_popupTheme = 11617;
        /**
         * State_ (11618, 11619), StateListDrawable_ (11620 to 11625), StateListDrawableItem_
         * (11626) and StateSet_ (11627) are four separate prefixes in an unbroken run.
         */
        @StyleableRes
        public static final int State_android_id = 11618;
        @StyleableRes
        public static final int State_constraints = 11619;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 11620;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 11621;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 11622;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 11623;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 11624;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 11625;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 11626;
        @StyleableRes
        public static final int StateSet_defaultState = 11627;
        /**
         * StateTextView_ takes 11628 to 11634.
         */
        @StyleableRes
        public static final int StateTextView_color_disabled = 11628;
        @StyleableRes
        public static final int StateTextView_color_normal = 11629;
        @StyleableRes
        public static final int StateTextView_color_pressed = 11630;
        @StyleableRes
        public static final int StateTextView_color_selected = 11631;
        @StyleableRes
        public static final int StateTextView_radius_all = 11632;
        @StyleableRes
        public static final int StateTextView_radius_bottom = 11633;
        @StyleableRes
        public static final int StateTextView_radius_top = 11634;
        /**
         * SuperRecyclerView_ (11635), SuperTextView_ (11636, 11637) and SwipeRefreshLayout_
         * (11638) follow without a jump.
         */
        @StyleableRes
        public static final int SuperRecyclerView_emptyLayout = 11635;
        @StyleableRes
        public static final int SuperTextView_numberFormat = 11636;
        @StyleableRes
        public static final int SuperTextView_stringFormat = 11637;
        @StyleableRes
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 11638;
        /**
         * SwitchButton_ spans 22 fields, 11639 to 11660.
         */
        @StyleableRes
        public static final int SwitchButton_kswAnimationDuration = 11639;
        @StyleableRes
        public static final int SwitchButton_kswBackColor = 11640;
        @StyleableRes
        public static final int SwitchButton_kswBackDrawable = 11641;
        @StyleableRes
        public static final int SwitchButton_kswBackRadius = 11642;
        @StyleableRes
        public static final int SwitchButton_kswFadeBack = 11643;
        @StyleableRes
        public static final int SwitchButton_kswTextAdjust = 11644;
        @StyleableRes
        public static final int SwitchButton_kswTextExtra = 11645;
        @StyleableRes
        public static final int SwitchButton_kswTextOff = 11646;
        @StyleableRes
        public static final int SwitchButton_kswTextOn = 11647;
        @StyleableRes
        public static final int SwitchButton_kswTextThumbInset = 11648;
        @StyleableRes
        public static final int SwitchButton_kswThumbColor = 11649;
        @StyleableRes
        public static final int SwitchButton_kswThumbDrawable = 11650;
        @StyleableRes
        public static final int SwitchButton_kswThumbHeight = 11651;
        @StyleableRes
        public static final int SwitchButton_kswThumbMargin = 11652;
        @StyleableRes
        public static final int SwitchButton_kswThumbMarginBottom = 11653;
        @StyleableRes
        public static final int SwitchButton_kswThumbMarginLeft = 11654;
        @StyleableRes
        public static final int SwitchButton_kswThumbMarginRight = 11655;
        @StyleableRes
        public static final int SwitchButton_kswThumbMarginTop = 11656;
        @StyleableRes
        public static final int SwitchButton_kswThumbRadius = 11657;
        @StyleableRes
        public static final int SwitchButton_kswThumbRangeRatio = 11658;
        @StyleableRes
        public static final int SwitchButton_kswThumbWidth = 11659;
        @StyleableRes
        public static final int SwitchButton_kswTintColor = 11660;
        /**
         * SwitchCompat_ spans 14 fields, 11661 to 11674. Its thumbTint (11670) is a different key
         * from the thumbTint attr (1668).
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 11661;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 11662;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 11663;
        @StyleableRes
        public static final int SwitchCompat_showText = 11664;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 11665;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 11666;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 11667;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 11668;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 11669;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 11670;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 11671;
        @StyleableRes
        public static final int SwitchCompat_track = 11672;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 11673;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 11674;
        /**
         * SwitchMaterial_ has 11675 and TabItem_ has 11676 to 11678.
         */
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 11675;
        @StyleableRes
        public static final int TabItem_android_icon = 11676;
        @StyleableRes
        public static final int TabItem_android_layout = 11677;
        @StyleableRes
        public static final int TabItem_android_text = 11678;
        /**
         * TabLayout_ spans 27 fields, 11679 to 11705.
         */
        @StyleableRes
        public static final int TabLayout_tabBackground = 11679;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 11680;
        @StyleableRes
        public static final int TabLayout_tabGravity = 11681;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 11682;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 11683;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 11684;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 11685;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationMode = 11686;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 11687;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 11688;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 11689;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 11690;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 11691;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 11692;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 11693;
        @StyleableRes
        public static final int TabLayout_tabMode = 11694;
        @StyleableRes
        public static final int TabLayout_tabPadding = 11695;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 11696;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 11697;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 11698;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 11699;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 11700;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextAppearance = 11701;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 11702;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 11703;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 11704;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 11705;
        /**
         * TagFlowLayout_ takes 11706 and 11707.
         */
        @StyleableRes
        public static final int TagFlowLayout_max_select = 11706;
        @StyleableRes
        public static final int TagFlowLayout_tag_gravity = 11707;
        /**
         * TextAppearance_ spans 16 fields, 11708 to 11723. android_fontFamily (11708) and
         * fontFamily (11720) are two separate keys.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 11708;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 11709;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 11710;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 11711;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 11712;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 11713;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 11714;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 11715;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 11716;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 11717;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 11718;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 11719;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 11720;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 11721;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 11722;
        @StyleableRes
        public static final int TextAppearance_textLocale = 11723;
        /**
         * TextEffects_ spans 14 fields, 11724 to 11737.
         */
        @StyleableRes
        public static final int TextEffects_android_fontFamily = 11724;
        @StyleableRes
        public static final int TextEffects_android_shadowColor = 11725;
        @StyleableRes
        public static final int TextEffects_android_shadowDx = 11726;
        @StyleableRes
        public static final int TextEffects_android_shadowDy = 11727;
        @StyleableRes
        public static final int TextEffects_android_shadowRadius = 11728;
        @StyleableRes
        public static final int TextEffects_android_text = 11729;
        @StyleableRes
        public static final int TextEffects_android_textSize = 11730;
        @StyleableRes
        public static final int TextEffects_android_textStyle = 11731;
        @StyleableRes
        public static final int TextEffects_android_typeface = 11732;
        @StyleableRes
        public static final int TextEffects_borderRound = 11733;
        @StyleableRes
        public static final int TextEffects_borderRoundPercent = 11734;
        @StyleableRes
        public static final int TextEffects_textFillColor = 11735;
        @StyleableRes
        public static final int TextEffects_textOutlineColor = 11736;
        @StyleableRes
        public static final int TextEffects_textOutlineThickness = 11737;
        /**
         * TextInputEditText_ has a single key, 11738.
         */
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11738;
        /**
         * TextInputLayout_ is the longest run after Layout_ and ConstraintLayout_Layout_: 74
         * fields, 11739 through 11812.
         */
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 11739;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 11740;
        @StyleableRes
        public static final int TextInputLayout_android_maxEms = 11741;
        @StyleableRes
        public static final int TextInputLayout_android_maxWidth = 11742;
        @StyleableRes
        public static final int TextInputLayout_android_minEms = 11743;
        @StyleableRes
        public static final int TextInputLayout_android_minWidth = 11744;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 11745;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 11746;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 11747;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11748;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11749;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11750;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11751;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11752;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 11753;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 11754;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 11755;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 11756;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 11757;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 11758;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 11759;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 11760;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 11761;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 11762;
        @StyleableRes
        public static final int TextInputLayout_cursorColor = 11763;
        @StyleableRes
        public static final int TextInputLayout_cursorErrorColor = 11764;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 11765;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 11766;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 11767;
        @StyleableRes
        public static final int TextInputLayout_endIconMinSize = 11768;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 11769;
        @StyleableRes
        public static final int TextInputLayout_endIconScaleType = 11770;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 11771;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 11772;
        @StyleableRes
        public static final int TextInputLayout_errorAccessibilityLiveRegion = 11773;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 11774;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 11775;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 11776;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 11777;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 11778;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 11779;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 11780;
        @StyleableRes
        public static final int TextInputLayout_expandedHintEnabled = 11781;
        @StyleableRes
        public static final int TextInputLayout_helperText = 11782;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 11783;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 11784;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 11785;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 11786;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 11787;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 11788;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 11789;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 11790;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 11791;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 11792;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 11793;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 11794;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 11795;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 11796;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 11797;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 11798;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 11799;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 11800;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 11801;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 11802;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 11803;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 11804;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 11805;
        @StyleableRes
        public static final int TextInputLayout_startIconMinSize = 11806;
        @StyleableRes
        public static final int TextInputLayout_startIconScaleType = 11807;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 11808;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 11809;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 11810;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 11811;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 11812;
        /**
         * Last styleable field and the highest number in the file, 11813. The brace after it
         * closes the styleable group.
         */
        @StyleableRes
        public static final int TextInputView_TextInputViewEditHint = 11813;
  }


  public static final class string {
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
     * alart_c_close_all (6867) and alart_c_close_all_ (6868) differ only by the trailing
     * underscore and are separate constants, as is alart_c_close_all_pair (6869).
     */
    @StringRes public static final int alart_c_close_all = 6867;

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

    /**
     * The bac_ names begin here at 6885 and take every remaining value up to 7069.
     * bac_24h_deal_amount, bac_6_digit_code_received and bac_8_20_chars come before bac_about
     * because digits sort before letters.
     */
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

    /**
     * bac_installed_google_auth_app (7039) and bac_installed_google_auth_app2 (7040) are different
     * keys; the shorter name sorts first.
     */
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
     * Last string key, 7069. The brace below closes the string group.
     */
    @StringRes public static final int bac_level1_rebates_rate = 7069;

  }


  public static final class style {
    @StyleRes public static final int dialog_activity = 9450;

    @StyleRes public static final int dialog_progress = 9451;

    @StyleRes public static final int errorAppearance = 9452;

    @StyleRes public static final int errorNormalAppearance = 9453;

    @StyleRes public static final int gt4_captcha_dialog_style = 9454;

    @StyleRes public static final int helperAppearance = 9455;

    @StyleRes public static final int hintAppearance = 9456;

    @StyleRes public static final int itemModelLayoutStyle = 9457;

    @StyleRes public static final int itemModelMainTextStyle = 9458;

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

    /**
     * tc_primary_28sp_medium (9494) comes before tc_primary_medium (9495) because a digit sorts
     * before a letter. Position in this list is name order, not size order.
     */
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
     * Last style key, 9518, which is 253 below the first styleable value (9771).
     */
    @StyleRes public static final int transactionPercentStyle = 9518;

  }


  public static final class id {
    /**
     * ALT (4769) sorts before Alpha (4770) because the upper-case L in ALT has a lower code than
     * the lower-case l in Alpha.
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
     * _inputEditText (4794) falls between Translate (4793) and above (4797) because an
     * underscore's code lies between the upper-case and lower-case letters.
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
     * The accessibility_custom_action_ suffixes sort as text, not as numbers. action_1 is 4801 and
     * action_10 is 4802, so action_2 comes only after action_19, at 4812. A value therefore cannot
     * be derived from the index in the name.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 4800;

    @IdRes
    public static final int accessibility_custom_action_1 = 4801;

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

    /**
     * center (4962), centerCrop (4963) and center_crop (4966) are three distinct ids, as are
     * centerInside (4964) and center_inside (4968).
     */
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
     * Last decimal id, 5048. The next field is written in hexadecimal.
     */
    @IdRes
    public static final int date_picker = 5048;

    /**
     * The notation switches to hexadecimal here: 0x1537 is 5431, which is 383 above date_picker
     * (5048). Comparisons and switch labels treat both notations alike.
     */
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

    @IdRes
    public static final int match_constraint = 0x155e;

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

    @IdRes
    public static final int news_notices_one = 0x15db;

    @IdRes
    public static final int news_notices_three = 0x15dc;

    @IdRes
    public static final int news_notices_two = 0x15dd;

    @IdRes
    public static final int noState = 0x15de;

    @IdRes
    public static final int none = 0x15df;

    /**
     * id normal is 0x15e0, that is 5600, and is unrelated to color normal (2656).
     */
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

    /**
     * id rise is 0x1661, that is 5729, while the color of the same name is 2722.
     */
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

    /**
     * scale is 0x168b, that is 5771, a different constant from Scale (4790). Java names are
     * case-sensitive, so both can exist in one group.
     */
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
     * Last id, 0x16ac, that is 5804. The brace below closes the id group.
     */
    @IdRes
    public static final int sensors_analytics_pairing_code = 0x16ac;

  }


  /**
   * Integer resource keys take 71 consecutive values, 6292 through 6362. Each is the id of an
   * integer resource and must be read through the resources API; for example,
   * show_password_duration holds the key 6361, not a duration.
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


    public static final class color {
        /**
         * 0x00000803 is 2051. The leading zeros only pad the notation and do not change the value.
         */
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral10 = 0x00000803;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral100 = 0x00000804;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral12 = 0x00000805;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral17 = 0x00000806;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral20 = 0x00000807;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral22 = 0x00000808;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral24 = 0x00000809;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral30 = 0x0000080a;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral4 = 0x0000080b;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral40 = 0x0000080c;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral50 = 0x0000080d;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral6 = 0x0000080e;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral60 = 0x0000080f;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral70 = 0x00000810;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral80 = 0x00000811;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral87 = 0x00000812;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral90 = 0x00000813;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral92 = 0x00000814;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral94 = 0x00000815;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral95 = 0x00000816;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral96 = 0x00000817;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral98 = 0x00000818;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral99 = 0x00000819;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x0000081a;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x0000081b;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x0000081c;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant12 = 0x0000081d;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant17 = 0x0000081e;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x0000081f;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant22 = 0x00000820;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant24 = 0x00000821;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x00000822;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant4 = 0x00000823;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x00000824;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x00000825;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant6 = 0x00000826;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x00000827;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x00000828;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x00000829;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant87 = 0x0000082a;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x0000082b;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant92 = 0x0000082c;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant94 = 0x0000082d;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x0000082e;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant96 = 0x0000082f;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant98 = 0x00000830;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x00000831;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary0 = 0x00000832;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary10 = 0x00000833;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary100 = 0x00000834;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary20 = 0x00000835;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary30 = 0x00000836;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary40 = 0x00000837;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary50 = 0x00000838;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary60 = 0x00000839;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary70 = 0x0000083a;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary80 = 0x0000083b;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary90 = 0x0000083c;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary95 = 0x0000083d;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary99 = 0x0000083e;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary0 = 0x0000083f;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary10 = 0x00000840;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary100 = 0x00000841;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary20 = 0x00000842;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary30 = 0x00000843;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary40 = 0x00000844;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary50 = 0x00000845;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary60 = 0x00000846;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary70 = 0x00000847;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary80 = 0x00000848;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary90 = 0x00000849;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary95 = 0x0000084a;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary99 = 0x0000084b;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary0 = 0x0000084c;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary10 = 0x0000084d;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary100 = 0x0000084e;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary20 = 0x0000084f;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary30 = 0x00000850;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary40 = 0x00000851;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary50 = 0x00000852;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary60 = 0x00000853;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary70 = 0x00000854;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary80 = 0x00000855;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary90 = 0x00000856;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary95 = 0x00000857;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary99 = 0x00000858;
        @ColorRes
        public static final int m3_ref_palette_error0 = 0x00000859;
        @ColorRes
        public static final int m3_ref_palette_error10 = 0x0000085a;
        @ColorRes
        public static final int m3_ref_palette_error100 = 0x0000085b;
        @ColorRes
        public static final int m3_ref_palette_error20 = 0x0000085c;
        @ColorRes
        public static final int m3_ref_palette_error30 = 0x0000085d;
        @ColorRes
        public static final int m3_ref_palette_error40 = 0x0000085e;
        @ColorRes
        public static final int m3_ref_palette_error50 = 0x0000085f;
        @ColorRes
        public static final int m3_ref_palette_error60 = 0x00000860;
        @ColorRes
        public static final int m3_ref_palette_error70 = 0x00000861;
        @ColorRes
        public static final int m3_ref_palette_error80 = 0x00000862;
        @ColorRes
        public static final int m3_ref_palette_error90 = 0x00000863;
        @ColorRes
        public static final int m3_ref_palette_error95 = 0x00000864;
        @ColorRes
        public static final int m3_ref_palette_error99 = 0x00000865;
        @ColorRes
        public static final int m3_ref_palette_neutral0 = 0x00000866;
        @ColorRes
        public static final int m3_ref_palette_neutral10 = 0x00000867;
        @ColorRes
        public static final int m3_ref_palette_neutral100 = 0x00000868;
        @ColorRes
        public static final int m3_ref_palette_neutral12 = 0x00000869;
        @ColorRes
        public static final int m3_ref_palette_neutral17 = 0x0000086a;
        @ColorRes
        public static final int m3_ref_palette_neutral20 = 0x0000086b;
        @ColorRes
        public static final int m3_ref_palette_neutral22 = 0x0000086c;
        @ColorRes
        public static final int m3_ref_palette_neutral24 = 0x0000086d;
        @ColorRes
        public static final int m3_ref_palette_neutral30 = 0x0000086e;
        @ColorRes
        public static final int m3_ref_palette_neutral4 = 0x0000086f;
        @ColorRes
        public static final int m3_ref_palette_neutral40 = 0x00000870;
        @ColorRes
        public static final int m3_ref_palette_neutral50 = 0x00000871;
        @ColorRes
        public static final int m3_ref_palette_neutral6 = 0x00000872;
        @ColorRes
        public static final int m3_ref_palette_neutral60 = 0x00000873;
        @ColorRes
        public static final int m3_ref_palette_neutral70 = 0x00000874;
        @ColorRes
        public static final int m3_ref_palette_neutral80 = 0x00000875;
        @ColorRes
        public static final int m3_ref_palette_neutral87 = 0x00000876;
        @ColorRes
        public static final int m3_ref_palette_neutral90 = 0x00000877;
        @ColorRes
        public static final int m3_ref_palette_neutral92 = 0x00000878;
        @ColorRes
        public static final int m3_ref_palette_neutral94 = 0x00000879;
        @ColorRes
        public static final int m3_ref_palette_neutral95 = 0x0000087a;
        @ColorRes
        public static final int m3_ref_palette_neutral96 = 0x0000087b;
        @ColorRes
        public static final int m3_ref_palette_neutral98 = 0x0000087c;
        @ColorRes
        public static final int m3_ref_palette_neutral99 = 0x0000087d;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant0 = 0x0000087e;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant10 = 0x0000087f;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant100 = 0x00000880;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant20 = 0x00000881;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant30 = 0x00000882;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant40 = 0x00000883;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant50 = 0x00000884;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant60 = 0x00000885;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant70 = 0x00000886;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant80 = 0x00000887;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant90 = 0x00000888;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant95 = 0x00000889;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant99 = 0x0000088a;
        @ColorRes
        public static final int m3_ref_palette_primary0 = 0x0000088b;
        @ColorRes
        public static final int m3_ref_palette_primary10 = 0x0000088c;
        @ColorRes
        public static final int m3_ref_palette_primary100 = 0x0000088d;
        @ColorRes
        public static final int m3_ref_palette_primary20 = 0x0000088e;
        @ColorRes
        public static final int m3_ref_palette_primary30 = 0x0000088f;
        @ColorRes
        public static final int m3_ref_palette_primary40 = 0x00000890;
        @ColorRes
        public static final int m3_ref_palette_primary50 = 0x00000891;
        @ColorRes
        public static final int m3_ref_palette_primary60 = 0x00000892;
        @ColorRes
        public static final int m3_ref_palette_primary70 = 0x00000893;
        @ColorRes
        public static final int m3_ref_palette_primary80 = 0x00000894;
        @ColorRes
        public static final int m3_ref_palette_primary90 = 0x00000895;
        @ColorRes
        public static final int m3_ref_palette_primary95 = 0x00000896;
        @ColorRes
        public static final int m3_ref_palette_primary99 = 0x00000897;
        @ColorRes
        public static final int m3_ref_palette_secondary0 = 0x00000898;
        @ColorRes
        public static final int m3_ref_palette_secondary10 = 0x00000899;
        @ColorRes
        public static final int m3_ref_palette_secondary100 = 0x0000089a;
        @ColorRes
        public static final int m3_ref_palette_secondary20 = 0x0000089b;
        @ColorRes
        public static final int m3_ref_palette_secondary30 = 0x0000089c;
        @ColorRes
        public static final int m3_ref_palette_secondary40 = 0x0000089d;
        @ColorRes
        public static final int m3_ref_palette_secondary50 = 0x0000089e;
        @ColorRes
        public static final int m3_ref_palette_secondary60 = 0x0000089f;
        @ColorRes
        public static final int m3_ref_palette_secondary70 = 0x000008a0;
        @ColorRes
        public static final int m3_ref_palette_secondary80 = 0x000008a1;
        @ColorRes
        public static final int m3_ref_palette_secondary90 = 0x000008a2;
        @ColorRes
        public static final int m3_ref_palette_secondary95 = 0x000008a3;
        @ColorRes
        public static final int m3_ref_palette_secondary99 = 0x000008a4;
        @ColorRes
        public static final int m3_ref_palette_tertiary0 = 0x000008a5;
        @ColorRes
        public static final int m3_ref_palette_tertiary10 = 0x000008a6;
        @ColorRes
        public static final int m3_ref_palette_tertiary100 = 0x000008a7;
        @ColorRes
        public static final int m3_ref_palette_tertiary20 = 0x000008a8;
        @ColorRes
        public static final int m3_ref_palette_tertiary30 = 0x000008a9;
        @ColorRes
        public static final int m3_ref_palette_tertiary40 = 0x000008aa;
        @ColorRes
        public static final int m3_ref_palette_tertiary50 = 0x000008ab;
        @ColorRes
        public static final int m3_ref_palette_tertiary60 = 0x000008ac;
        @ColorRes
        public static final int m3_ref_palette_tertiary70 = 0x000008ad;
        @ColorRes
        public static final int m3_ref_palette_tertiary80 = 0x000008ae;
        @ColorRes
        public static final int m3_ref_palette_tertiary90 = 0x000008af;
        @ColorRes
        public static final int m3_ref_palette_tertiary95 = 0x000008b0;
        @ColorRes
        public static final int m3_ref_palette_tertiary99 = 0x000008b1;
        @ColorRes
        public static final int m3_ref_palette_white = 0x000008b2;
        @ColorRes
        public static final int m3_selection_control_ripple_color_selector = 0x000008b3;
        @ColorRes
        public static final int m3_simple_item_ripple_color = 0x000008b4;
        @ColorRes
        public static final int m3_slider_active_track_color = 0x000008b5;
        @ColorRes
        public static final int m3_slider_active_track_color_legacy = 0x000008b6;
        @ColorRes
        public static final int m3_slider_halo_color_legacy = 0x000008b7;
        @ColorRes
        public static final int m3_slider_inactive_track_color = 0x000008b8;
        @ColorRes
        public static final int m3_slider_inactive_track_color_legacy = 0x000008b9;
        @ColorRes
        public static final int m3_slider_thumb_color = 0x000008ba;
        @ColorRes
        public static final int m3_slider_thumb_color_legacy = 0x000008bb;
        @ColorRes
        public static final int m3_switch_thumb_tint = 0x000008bc;
        @ColorRes
        public static final int m3_switch_track_tint = 0x000008bd;
        @ColorRes
        public static final int m3_sys_color_dark_background = 0x000008be;
        @ColorRes
        public static final int m3_sys_color_dark_error = 0x000008bf;
        @ColorRes
        public static final int m3_sys_color_dark_error_container = 0x000008c0;
        @ColorRes
        public static final int m3_sys_color_dark_inverse_on_surface = 0x000008c1;
        @ColorRes
        public static final int m3_sys_color_dark_inverse_primary = 0x000008c2;
        @ColorRes
        public static final int m3_sys_color_dark_inverse_surface = 0x000008c3;
        @ColorRes
        public static final int m3_sys_color_dark_on_background = 0x000008c4;
        @ColorRes
        public static final int m3_sys_color_dark_on_error = 0x000008c5;
        @ColorRes
        public static final int m3_sys_color_dark_on_error_container = 0x000008c6;
        @ColorRes
        public static final int m3_sys_color_dark_on_primary = 0x000008c7;
        @ColorRes
        public static final int m3_sys_color_dark_on_primary_container = 0x000008c8;
        @ColorRes
        public static final int m3_sys_color_dark_on_secondary = 0x000008c9;
        @ColorRes
        public static final int m3_sys_color_dark_on_secondary_container = 0x000008ca;
        @ColorRes
        public static final int m3_sys_color_dark_on_surface = 0x000008cb;
        @ColorRes
        public static final int m3_sys_color_dark_on_surface_variant = 0x000008cc;
        @ColorRes
        public static final int m3_sys_color_dark_on_tertiary = 0x000008cd;
        @ColorRes
        public static final int m3_sys_color_dark_on_tertiary_container = 0x000008ce;
        @ColorRes
        public static final int m3_sys_color_dark_outline = 0x000008cf;
        @ColorRes
        public static final int m3_sys_color_dark_outline_variant = 0x000008d0;
        @ColorRes
        public static final int m3_sys_color_dark_primary = 0x000008d1;
        @ColorRes
        public static final int m3_sys_color_dark_primary_container = 0x000008d2;
        @ColorRes
        public static final int m3_sys_color_dark_secondary = 0x000008d3;
        @ColorRes
        public static final int m3_sys_color_dark_secondary_container = 0x000008d4;
        @ColorRes
        public static final int m3_sys_color_dark_surface = 0x000008d5;
        @ColorRes
        public static final int m3_sys_color_dark_surface_bright = 0x000008d6;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container = 0x000008d7;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container_high = 0x000008d8;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container_highest = 0x000008d9;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container_low = 0x000008da;
        @ColorRes
        public static final int m3_sys_color_dark_surface_container_lowest = 0x000008db;
        @ColorRes
        public static final int m3_sys_color_dark_surface_dim = 0x000008dc;
        @ColorRes
        public static final int m3_sys_color_dark_surface_variant = 0x000008dd;
        @ColorRes
        public static final int m3_sys_color_dark_tertiary = 0x000008de;
        @ColorRes
        public static final int m3_sys_color_dark_tertiary_container = 0x000008df;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_background = 0x000008e0;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_error = 0x000008e1;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_error_container = 0x000008e2;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x000008e3;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x000008e4;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x000008e5;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_background = 0x000008e6;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_error = 0x000008e7;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_error_container = 0x000008e8;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_primary = 0x000008e9;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x000008ea;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_secondary = 0x000008eb;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x000008ec;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_surface = 0x000008ed;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x000008ee;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x000008ef;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x000008f0;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_outline = 0x000008f1;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_outline_variant = 0x000008f2;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_primary = 0x000008f3;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_primary_container = 0x000008f4;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_secondary = 0x000008f5;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_secondary_container = 0x000008f6;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface = 0x000008f7;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_bright = 0x000008f8;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container = 0x000008f9;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x000008fa;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x000008fb;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x000008fc;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x000008fd;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_dim = 0x000008fe;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_variant = 0x000008ff;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_tertiary = 0x00000900;
        @ColorRes
        public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x00000901;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_background = 0x00000902;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_error = 0x00000903;
        /**
         * Last hexadecimal color key, 0x904, that is 2308.
         */
        @ColorRes
        public static final int m3_sys_color_dynamic_light_error_container = 0x00000904;


    /**
     * The decimal run starts at 2587, 279 above 2308, and the indentation returns to four spaces.
     * These fields are still in the color group, whose brace closes after
     * zma_color_toolbar_intermediary.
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
     * The digits and letters in the ps_color_ names play no part in the values. ps_color_0077F6 is
     * the resource key 2674, and the color it names must be read from resources.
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

    @ColorRes
    public static final int ps_color_99_black = 2687;

    @ColorRes
    public static final int ps_color_9b = 2688;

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

    /**
     * color rise is 2722, and rise_cvd, rise_cvd_10 and rise_cvd_14 take the next three values
     * (2723 to 2725) in name order.
     */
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

    @ColorRes
    public static final int warn = 2793;

    @ColorRes
    public static final int warning = 2794;

    @ColorRes
    public static final int white = 2795;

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

    /**
     * Last color key, 2825. The brace below closes the color group.
     */
    @ColorRes
    public static final int zma_color_toolbar_intermediary = 2825;
    }

  public static final class attr {
    /**
     * SharedValue (92) and SharedValueId (93) lead because upper-case names sort first. The first
     * value, 92, follows the array group's last value, 91.
     */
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

    @AttrRes
    public static final int animateRelativeTo = 151;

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

        /**
         * Still inside the attr group despite the deeper indentation. The value jumps from
         * autoShowKeyboard (169) to 1544 here and then rises by one per field to the end of the
         * group.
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
         * attr theme is 1654, while the color group's theme is 2780; the two are separate
         * constants.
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
        /**
         * windowActionBar through windowNoTitle (1768 to 1777) mirror the AppCompatTheme_
         * styleable names (9773 to 9782) but hold different numbers.
         */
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
         * Last attr key, 1784. The bool group continues at 1785.
         */
        @AttrRes
        public static final int zoom_duration = 1784;
  }


  public static final class bool {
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
     * Animation resource keys hold the lowest numbers in the file, 1 through 85, one per field in
     * name order.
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
     * Array resource keys take 86 to 91, between the last anim key (85) and the first attr key
     * (92).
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
}
