package com.velbetix.account;

import androidx.annotation.StyleableRes;

/**
 * Holder for resource constants, grouped in nested classes by resource kind; only the styleable
 * group appears here. Every field is a static final int with a literal value, so each is a
 * compile-time constant. Classes that read one have the number copied into their own bytecode.
 * Changing a value here does not reach callers that were compiled earlier until they are rebuilt.
 */
public final class R2 {
    public static final class styleable {
        /**
         * Entries run in strict ascending order, one apart, with no gaps: 11555 through 11813
         * inclusive, which is 259 constants. An entry's value is 11555 plus its zero-based
         * position. For example, SmartRefreshLayout_android_clipChildren is the seventh entry, at
         * position 6, so it is 11555 + 6 = 11561. Inserting or removing one entry mid-list breaks
         * that pattern unless every later value shifts with it.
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
         * Names follow Owner_attribute. When android_ comes right after the owner, the entry
         * refers to an attribute from the android namespace rather than one declared by the app or
         * a library. Within one owner, attributes are sorted alphabetically, so the android_
         * entries here come before the srl ones only because 'a' sorts before 's'.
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
         * SmartRefreshLayout_Layout is a separate owner from SmartRefreshLayout. Sorting is by
         * owner name first and attribute second, so this group follows every SmartRefreshLayout_
         * entry. A plain sort on the whole field name would have put it ahead of the srl entries,
         * because uppercase 'L' sorts before lowercase 's'.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11598;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11599;
        /**
         * Snackbar comes before SnackbarLayout because owners are compared as names: the shorter
         * name that is a prefix of the longer one sorts first. Sorting on the full field name
         * would reverse them, since '_' sorts after 'L'. A new entry has to be placed by this
         * owner-then-attribute order to keep the values ascending with the list.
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
         * The same owner ordering places State, StateListDrawable, StateListDrawableItem, StateSet
         * and StateTextView in that sequence, each shorter prefix ahead of its longer forms.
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
        @StyleableRes
        public static final int SuperRecyclerView_emptyLayout = 11635;
        @StyleableRes
        public static final int SuperTextView_numberFormat = 11636;
        @StyleableRes
        public static final int SuperTextView_stringFormat = 11637;
        @StyleableRes
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 11638;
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
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 11675;
        @StyleableRes
        public static final int TabItem_android_icon = 11676;
        @StyleableRes
        public static final int TabItem_android_layout = 11677;
        @StyleableRes
        public static final int TabItem_android_text = 11678;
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
        @StyleableRes
        public static final int TagFlowLayout_max_select = 11706;
        @StyleableRes
        public static final int TagFlowLayout_tag_gravity = 11707;
        /**
         * TextAppearance and TextEffects both carry android_fontFamily and other shadow and text
         * attributes of the same name. The owner prefix keeps the field names distinct, and each
         * copy gets its own value: 11708 here and 11724 under TextEffects.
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
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11738;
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
         * Highest value in the block: 11555 + 258 = 11813, the 259th entry. An entry appended
         * after it in sort order continues at 11814.
         */
        @StyleableRes
        public static final int TextInputView_TextInputViewEditHint = 11813;
    }
}
