package com.velbetix.account;
import androidx.annotation.StyleableRes;

/**
 * Holds only int constants. The class is final, so no subclass can add or shadow entries. Every
 * field is static final with a literal initializer, which makes each one a compile-time constant.
 * That lets it appear in annotation arguments and switch case labels, where an ordinary field
 * could not.
 */
public final class R2 {
  /**
   * Entries are reached as R2.styleable.Name. The nesting keeps these names apart from any sibling
   * holder in R2 that uses the same name.
   */
  public static final class styleable {
    @StyleableRes
    public static final int IndicatorSeekBar_isb_thumb_drawable = 10770;

    /**
     * Within a group, values rise by one per declaration. The IndicatorSeekBar entries run from
     * 10770 to 10788, which is 10788 - 10770 + 1 = 19 fields.
     */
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
     * The Insets group continues straight after the previous group, at 10788 + 1 = 10789. Every
     * field in this holder has a distinct value. A duplicate would make two case labels in one
     * switch collide and stop that switch from compiling.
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
     * The KeyAttribute group covers 10797 to 10815, 19 entries. Like the KeyCycle, KeyPosition,
     * KeyTimeCycle and KeyTrigger groups after it, it mixes android_ prefixed names with
     * unprefixed ones under one group prefix.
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
     * KeyCycle reuses attribute names already present under KeyAttribute but gets its own values,
     * 10816 to 10836. A KeyAttribute constant and the KeyCycle constant with the same suffix are
     * never equal, so one must not stand in for the other.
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
     * KeyTimeCycle runs from 10849 to 10869, 21 entries. It has waveDecay, which KeyCycle lacks,
     * and lacks waveVariesBy, which KeyCycle has. Counts per group therefore differ even where the
     * suffixes look alike.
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
     * KeyTrigger spans 10870 to 10882, 13 entries. Its last value is followed directly by the
     * first Layout value, 10883.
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
     * The Layout group is the largest here: 10883 to 10958, 10958 - 10883 + 1 = 76 entries. Adding
     * or removing one entry in the middle would shift every later value by one, through to the end
     * of this holder.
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

    /**
     * The three circle entries sit together at 10908, 10909 and 10910. They are still separate
     * constants, so code must not derive one from another by adding an offset.
     */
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

    @StyleableRes
    public static final int Layout_maxHeight = 10955;

    @StyleableRes
    public static final int Layout_maxWidth = 10956;

    @StyleableRes
    public static final int Layout_minHeight = 10957;

    @StyleableRes
    public static final int Layout_minWidth = 10958;

    /**
     * The LinearLayoutCompat group (10959 to 10967) and the LinearLayoutCompat_Layout group (10968
     * to 10971) share a prefix but are separate groups. Tell them apart by the full name, not the
     * leading part.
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

    /**
     * LinearLayoutCompat_Layout_android_layout_height (10969) and Layout_android_layout_height
     * (10883) differ, even though both names end in android_layout_height.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10968;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 10969;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10970;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 10971;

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

    /**
     * LoadingImageView has three entries, 10977 to 10979, and MDRootLayout has one, 10980. A group
     * can be as small as a single field.
     */
    @StyleableRes
    public static final int LoadingImageView_circleCrop = 10977;

    @StyleableRes
    public static final int LoadingImageView_imageAspectRatio = 10978;

    @StyleableRes
    public static final int LoadingImageView_imageAspectRatioAdjust = 10979;

    @StyleableRes
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 10980;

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

    /**
     * The MaterialAlertDialogTheme group (10986 to 10991) follows the MaterialAlertDialog group
     * (10981 to 10985). Both have the MaterialAlertDialog prefix, so search by the full group name
     * to avoid matching both.
     */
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
     * The MaterialButton group spans 10999 to 11020, 22 entries. Its first two values cross from
     * four to five digits, which changes nothing about how they are used.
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
     * MaterialButtonToggleGroup has four entries, 11021 to 11024.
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
     * The numbering is not contiguous here. This value follows 11024 with a step of 12, not 1, so
     * subtracting constants from different groups does not give a count of fields. Within the
     * MaterialCalendarItem group the step is still 1, from 11036 to 11037.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 11036;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 11037;

  }
}
