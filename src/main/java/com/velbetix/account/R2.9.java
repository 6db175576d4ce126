package com.velbetix.account;
import androidx.annotation.ColorRes;

/**
 * Holds only static final int fields with literal values. Each is a compile-time constant, so it
 * can be used as a switch case label or an annotation argument. Java copies such values into every
 * class that reads them, so a change here only reaches callers once they are recompiled.
 */
public final class R2 {

    /**
     * Each value is one more than the field before it, in the order written. That order sorts
     * names character by character, not by number. So neutral10 = 0x803 is followed by neutral100
     * = 0x804 and neutral12 = 0x805. Adding or removing a name would shift the value of every
     * field after it.
     */
    public static final class color {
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
        /**
         * Sorting by characters places "4" after "30", so neutral4 (0x80b) follows neutral30
         * (0x80a). Any lookup that assumes tone order must not rely on declaration order.
         */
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
        /**
         * The dynamic neutral set above has no tone 0. It runs from 0x803 to 0x819, which is 0x16
         * + 1 = 23 entries. That is why the variant set begins at 0x81a with its own tone 0.
         */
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
        /**
         * The dynamic primary set has 13 tones, from 0x832 to 0x83e (0x83e − 0x832 + 1 = 13). The
         * neutral sets above have 23 and 24 entries. Code that walks palettes must not assume
         * every set has the same tones.
         */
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
        /**
         * From here on the palettes have no "dynamic" in their name. They sort after the dynamic
         * block only because "dynamic" comes before "error" in character order.
         */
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
        /**
         * This neutral set has 24 tones, including tone 0, from 0x866 to 0x87d. It is one longer
         * than the dynamic neutral set, so the tone sets of the two families differ.
         */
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
        /**
         * This non-dynamic neutral variant set has only 13 tones, from 0x87e to 0x88a. It lacks 4,
         * 6, 12, 17, 22, 24, 87, 92, 94, 96 and 98, which its dynamic counterpart has.
         */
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
        /**
         * White stands alone after the tertiary tones; "white" sorts after "tertiary". It has no
         * numbered tone.
         */
        @ColorRes
        public static final int m3_ref_palette_white = 0x000008b2;
        /**
         * These are component colours rather than palette tones. They share the same running
         * sequence, so they also sit in name order: selection, simple, slider, switch.
         */
        @ColorRes
        public static final int m3_selection_control_ripple_color_selector = 0x000008b3;
        @ColorRes
        public static final int m3_simple_item_ripple_color = 0x000008b4;
        @ColorRes
        public static final int m3_slider_active_track_color = 0x000008b5;
        /**
         * The legacy slider entries each follow their non-legacy name, because the extra "_legacy"
         * suffix sorts after the shorter name.
         */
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
        /**
         * The system colour roles start here. Dark roles come first, then dynamic dark, then
         * dynamic light. This is because "dark" sorts before "dynamic", and "dynamic_dark" before
         * "dynamic_light".
         */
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
        /**
         * The surface roles are ordered by name: bright, container, its high/highest/low/lowest
         * forms, then dim and variant. Their order says nothing about lightness.
         */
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
        /**
         * The dynamic dark roles repeat the dark role names one for one. They run from 0x8e0 to
         * 0x901, matching the 0x8be to 0x8df span above, which is 34 entries each.
         */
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
        /**
         * Only the first three dynamic light roles fall in this class, ending at error_container =
         * 0x904. Code should not expect the other light roles to be members here.
         */
        @ColorRes
        public static final int m3_sys_color_dynamic_light_background = 0x00000902;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_error = 0x00000903;
        @ColorRes
        public static final int m3_sys_color_dynamic_light_error_container = 0x00000904;
    }
}
