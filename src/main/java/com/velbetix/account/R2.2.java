package com.velbetix.account;

import androidx.annotation.StyleableRes;

/**
 * Every field is a static final int with a literal initializer, so each is a compile-time constant
 * expression. Only such constants may appear as annotation arguments or switch case labels. Plain
 * int fields could not be used there. Java also inlines these values into any class that reads
 * them, so a changed value takes effect only after those callers are recompiled.
 */
public final class R2 {
    /**
     * The nested class name stays lowercase on purpose, so references read as R2.styleable.Name.
     * Renaming it would break every qualified reference to these fields. Within this class all
     * values are distinct. That must stay so, because two equal constants used as labels in one
     * switch will not compile.
     */
    public static final class styleable {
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
   * The ClockFaceView, ClockHandView and ClockView groups differ only after their shared "Clock"
   * start. Their values are consecutive, from 10048 to 10063, so a field picked from the wrong one
   * of these groups still compiles and simply gives a neighbouring index.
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

  /**
   * The suffix "title" occurs in several groups here: 10082 in this one, 10094 for
   * ColorPaletteView and 10109 for CommonCopyItemView. Each value belongs only with its own
   * group's name prefix, so never reuse one of these fields for another group.
   */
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
   * The CollapsingToolbarLayout_Layout entries continue the numbering right after
   * CollapsingToolbarLayout_toolbarId (10087), at 10088 and 10089. They are a separate group, even
   * though their names start with the same prefix. Do not treat a shared name prefix as membership
   * in one group.
   */
  @StyleableRes
  public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10088;

  @StyleableRes
  public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10089;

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

  @StyleableRes
  public static final int ColorStateListItem_alpha = 10095;

  /**
   * This entry and ColorStateListItem_alpha are two separate fields with separate values, 10096
   * and 10095. They are not aliases, and reading one index says nothing about the other.
   */
  @StyleableRes
  public static final int ColorStateListItem_android_alpha = 10096;

  @StyleableRes
  public static final int ColorStateListItem_android_color = 10097;

  @StyleableRes
  public static final int ColorStateListItem_android_lStar = 10098;

  @StyleableRes
  public static final int ColorStateListItem_lStar = 10099;

  /**
   * The values of the CommissionLevelWidget group (10100 to 10105) mix names with the android_
   * prefix and names without it, in alphabetical order. Position in the list, not meaning, decides
   * each value, so rate1 and rate2 are adjacent numbers only because of their names.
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

  @StyleableRes
  public static final int CommonCopyItemView_content = 10106;

  @StyleableRes
  public static final int CommonCopyItemView_icon = 10107;

  @StyleableRes
  public static final int CommonCopyItemView_isSetDefClick = 10108;

  @StyleableRes
  public static final int CommonCopyItemView_title = 10109;

  /**
   * This is the last entry before the numbering gap. The CompoundButton group ends at 10113, and
   * any value placed after it is not implied by the numbers above.
   */
  @StyleableRes
  public static final int CompoundButton_android_button = 10110;

  @StyleableRes
  public static final int CompoundButton_buttonCompat = 10111;

  @StyleableRes
  public static final int CompoundButton_buttonTint = 10112;

  @StyleableRes
  public static final int CompoundButton_buttonTintMode = 10113;

  /**
   * Numbering jumps here from 10113 (CompoundButton_buttonTintMode) straight to 10239, so values
   * are not contiguous across the whole class. Never derive one field by adding an offset to
   * another field. Always refer to each field by name.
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

  @StyleableRes
  public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 10353;

  /**
   * The ReactiveGuide entries sit directly after the ConstraintLayout_Layout group (10239 to
   * 10353, which is 115 entries). They continue from 10354 to 10357, and
   * ConstraintLayout_placeholder follows at 10358 and 10359. Only the full name prefix tells these
   * groups apart, not the value range.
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
   * The ConstraintOverride names repeat many ConstraintLayout_Layout suffixes, but the values
   * never overlap. For example, ConstraintLayout_Layout_android_layout_height is 10240 while
   * ConstraintOverride_android_layout_height is 10363. Copying a field from one group into code
   * written for the other silently selects a different index. The group runs from 10360 to 10386,
   * which is 27 entries.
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
    }
}
