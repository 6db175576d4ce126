package com.velbetix.account;

import androidx.annotation.StyleableRes;

/**
 * Every constant here is static final int, so it is a compile-time constant. It can appear in
 * annotation arguments and switch case labels, where a non-final field would not compile.
 */
public final class R2 {
    /**
     * Names follow StyleableName_attribute. Values run from 11286 to 11554 with no gaps and no
     * repeats, which makes 269 entries, one per name. Two names sharing a value would break any
     * switch that uses both as case labels.
     */
    public static final class styleable {
        /**
         * The StyleableRes annotation lets lint flag a plain int used where a styleable constant
         * is expected. Keep it on every entry so those checks still cover new ones.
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
         * The njt_ prefix is part of the attribute name itself, so the styleable name ends at the
         * first underscore here.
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
         * An android_ segment marks an attribute from the platform android namespace, so
         * android:gravity appears as android_gravity. Renaming it would no longer match the
         * platform attribute.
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
         * PayPsdInputView_radius (11364) is distinct from the RoundFrameLayout, RoundImageLayout,
         * RoundLinearLayout and RoundRelativeLayout radius entries (11424, 11429, 11430, 11435).
         * Only the styleable prefix tells them apart.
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
        /**
         * The mixed case in stroke_Width is kept as written. Resource names are case-sensitive, so
         * stroke_width would be a different name.
         */
        @StyleableRes
        public static final int PictureMediumBoldTextView_stroke_Width = 11374;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 11375;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psCorners = 11376;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 11377;
        /**
         * Source order does not follow value order here. This entry holds 11381, yet the three
         * PopupWindow entries after it hold 11378 to 11380, and Preference resumes at 11382. Never
         * work out a value from the lines around it.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 11381;
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 11378;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 11379;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 11380;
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
        /**
         * QuickInputEditText_android_hint, SearchBar_android_hint and SearchView_android_hint all
         * refer to the platform hint attribute but carry different values (11391, 11455, 11469).
         */
        @StyleableRes
        public static final int QuickInputEditText_android_hint = 11391;
        @StyleableRes
        public static final int QuickInputEditText_maxValue = 11392;
        @StyleableRes
        public static final int QuickInputEditText_minValue = 11393;
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 11394;
        /**
         * RadiusImageView and RoundedImageView both use the riv_ prefix, yet they are separate
         * styleables. RadiusImageView_riv_radius (11397) and RoundedImageView_riv_corner_radius
         * (11443) are not interchangeable.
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
        /**
         * RangeSlider and Slider are separate styleables. RangeSlider holds 11400 and 11401 here,
         * while Slider occupies 11531 to 11554.
         */
        @StyleableRes
        public static final int RangeSlider_minSeparation = 11400;
        @StyleableRes
        public static final int RangeSlider_values = 11401;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 11402;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 11403;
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
         * RiseFallTextView (11416) and RiseFallTextViewOld (11417, 11418) are separate styleables.
         * The Old suffix belongs to the styleable name, not the attribute.
         */
        @StyleableRes
        public static final int RiseFallTextView_colorType = 11416;
        @StyleableRes
        public static final int RiseFallTextViewOld_fallColor = 11417;
        @StyleableRes
        public static final int RiseFallTextViewOld_riseColor = 11418;
        /**
         * RoundAngleFrameLayout names its shared corner radius fradius, while the other Round
         * layouts use radius. Code reading several of these layouts has to use each name as it
         * stands.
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
         * These five RoundFrameLayout entries (11424 to 11428) have the same attribute suffixes as
         * the RoundLinearLayout (11430 to 11434) and RoundRelativeLayout (11435 to 11439) groups.
         * A copy between groups must also switch the prefix.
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
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 11453;
        /**
         * The styleable name ScrollingViewBehavior_Layout contains an underscore, so splitting at
         * the first underscore would give the wrong styleable. The attribute here is
         * behavior_overlapTop.
         */
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11454;
        /**
         * SearchBar and SearchView both define backgroundTint and hideNavigationIcon, under
         * different values (11458 and 11479, 11463 and 11485).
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
        @StyleableRes
        public static final int ServerSpeedWidget_name = 11497;
        @StyleableRes
        public static final int ServerSpeedWidget_server = 11498;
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
         * SideSheetBehavior_Layout is one styleable name. Its entries run from 11520 to 11527, and
         * the attribute starts after Layout_.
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
        @StyleableRes
        public static final int SignInButton_buttonSize = 11528;
        @StyleableRes
        public static final int SignInButton_colorScheme = 11529;
        @StyleableRes
        public static final int SignInButton_scopeUris = 11530;
        /**
         * Slider_android_value, valueFrom, valueTo and stepSize are platform attributes (11531 to
         * 11535). The Slider-specific attributes follow from 11536 to 11554, ending the class.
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
    }
}
