/*
 * Picks colours, colour resource IDs and drawable resource IDs for rise/fall and buy/sell UI from
 * two flags read from SharedStatusUtils, isKlineGR and isCvdGR. Most methods branch on isKlineGR
 * first and isCvdGR second, so each has four outcomes. In many rise/fall pairs, the two getters
 * trade resources when isKlineGR is false. Nothing is cached: the flags are read again on every
 * call, so a flag change shows only in views that call these methods again. Colours and drawables
 * are resolved against the context from BaseApplication.getInstance(), so the application instance
 * must exist before any resolving getter or background setter runs.
 */
package com.velbetix.lib.manager

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.shared.SharedStatusUtils

/**
 * Stateless singleton: every member either returns a value computed from the two flags or writes a
 * view's background, so it can be called from any screen without setup beyond the application
 * instance.
 */
object KResManager {

    /**
     * Turns a colour resource ID into an ARGB int through ContextCompat against the application
     * context, so callers get a resolved colour rather than an ID.
     */
    private fun getColor(@ColorRes res: Int): Int {
        return ContextCompat.getColor(BaseApplication.getInstance(), res)
    }

    /**
     * Can return null, so the public Drawable getters built on it are nullable too. Each call asks
     * ContextCompat for the drawable anew.
     */
    private fun getDrawable(@DrawableRes res: Int): Drawable? {
        return ContextCompat.getDrawable(BaseApplication.getInstance(), res)
    }

    /**
     * Buy gets the rise selectors when isKlineGR is true and the fall selectors when it is false.
     * For example, isKlineGR false with isCvdGR true gives selector_btn_fall_cvd_corners_press.
     * getSellBtnBgRes is the exact mirror, so buy and sell never share a resource under the same
     * flags.
     */
    fun getBuyBtnBgRes(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_btn_rise_cvd_corners_press
            } else R.drawable.selector_btn_rise_corners_press
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_btn_fall_cvd_corners_press
            } else R.drawable.selector_btn_fall_corners_press
        }
    }

    fun getSellBtnBgRes(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_btn_fall_cvd_corners_press
            } else R.drawable.selector_btn_fall_corners_press
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_btn_rise_cvd_corners_press
            } else R.drawable.selector_btn_rise_corners_press
        }
    }

    /**
     * Only the colour family swaps with isKlineGR. Buy always gets a left-radius shape and sell a
     * right-radius shape, so the two halves of a split control keep their corners in either mode.
     */
    fun getRadiusBuyBg(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_rise_cvd_radius_left
            } else R.drawable.shape_rise_radius_left
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_fall_cvd_radius_left
            } else R.drawable.shape_fall_radius_left
        }
    }

    fun getRadiusSellBg(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_fall_cvd_radius_right
            } else R.drawable.shape_fall_radius_right
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_rise_cvd_radius_right
            } else R.drawable.shape_rise_radius_right
        }
    }


    /** The rise/fall colours and their resources as properties, for callers that read them so. */
    @get:JvmName("tcRiseColorProperty") val tcRiseColor: Int get() = getTcRiseColor()
    /**
     * Each getter gets a new JVM name because a Kotlin property named tcFallColor would compile to
     * getTcFallColor(), which clashes with the function of that name. Every read calls the
     * function again, so the value follows the current flags.
     */
    @get:JvmName("tcFallColorProperty") val tcFallColor: Int get() = getTcFallColor()
    @get:JvmName("tcRiseColorResProperty") val tcRiseColorRes: Int get() = getTcRiseColorRes()
    @get:JvmName("tcFallColorResProperty") val tcFallColorRes: Int get() = getTcFallColorRes()

    /**
     * Returns an ID, not a colour, so the caller must resolve it. Its four outcomes match
     * getTcFallColor: for example, isKlineGR false and isCvdGR false gives R.color.tc_rise.
     */
    fun getTcFallColorRes(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.color.fall_cvd
            } else {
                R.color.tc_fall
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) R.color.rise_cvd else R.color.tc_rise
        }
    }


    /**
     * Mirror of getTcFallColorRes. When isKlineGR is false, the rise ID is a fall colour, so
     * anything choosing between the two must keep using these getters rather than naming colours
     * directly.
     */
    fun getTcRiseColorRes(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.color.rise_cvd
            } else {
                R.color.tc_rise
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) R.color.fall_cvd else R.color.tc_fall
        }
    }


    /**
     * A null background is not a GradientDrawable, so it takes the else path.
     * View.setBackgroundColor recolours an existing ColorDrawable but replaces any other drawable,
     * such as a selector, with a plain colour, which drops its shape and states.
     */
    fun setBackgroundFallColor(view: View) {
        val background = view.background
        if (background is GradientDrawable) {
            //防止修改时影响其他 视图
            val gradientDrawable = background as GradientDrawable
            // mutate() must come before setColor. Reordering the two calls would write the colour
            // into the state this drawable may share with others built from the same resource.
            gradientDrawable.mutate()
            gradientDrawable.setColor(getTcFallColor())
        } else {
            view.setBackgroundColor(getTcFallColor())
        }
    }

    /**
     * Same four choices as getTcRiseColorRes, but already resolved. When changing a branch here,
     * change the matching ID getter too, or the property and ID paths will disagree.
     */
    fun getTcRiseColor(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.rise_cvd)
            } else {
                getColor(R.color.tc_rise)
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.fall_cvd)
            } else {
                getColor(R.color.tc_fall)
            }
        }

    }

    /**
     * With isKlineGR true and isCvdGR false this yields tc_fall; with isKlineGR false it yields
     * the rise colours, mirroring getTcRiseColor.
     */
    fun getTcFallColor(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.fall_cvd)
            } else {
                getColor(R.color.tc_fall)
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.rise_cvd)
            } else {
                getColor(R.color.tc_rise)
            }
        }

    }

    /**
     * Selector for a 20-radius rise background; getFallResRadius20 returns the same four selectors
     * with rise and fall swapped.
     */
    fun getRiseResRadius20(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_rise_cvd_bg_e_secondary_20
            } else {
                R.drawable.selector_rise_e_secondary_20
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_fall_cvd_bg_e_secondary_20
            } else {
                R.drawable.selector_fall_e_secondary_20
            }
        }

    }

    /**
     * Same flow as setBackgroundFallColor but with the rise colour. Call it again after a flag
     * change, because the colour is written into the drawable once and not re-read.
     */
    fun setBackgroundRiseColor(view: View) {
        val background = view.background
        if (background is GradientDrawable) {
            //防止修改时影响其他 视图
            val gradientDrawable = background as GradientDrawable
            gradientDrawable.mutate()
            gradientDrawable.setColor(getTcRiseColor())
        } else {
            view.setBackgroundColor(getTcRiseColor())
        }
    }


    /**
     * Unlike the tc getters, the isKlineGR-false branch does not borrow the rise selectors. It
     * picks separate _gr fall variants, so all four outcomes are distinct resources.
     */
    fun getCheckedFallBgRes(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_fall_cvd_bg_gray_r6
            } else {
                R.drawable.selector_fall_bg_gray_r6
            }
        } else {
            //cvd
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_fall_gr_cvd_bg_gray_r6
            } else {
                R.drawable.selector_fall_gr_bg_gray_r6
            }
        }
    }

    /**
     * Counterpart of getCheckedFallBgRes: the rise family, with its own _gr variants when
     * isKlineGR is false.
     */
    fun getCheckedRiseBgRes(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_rise_cvd_bg_gray_r6
            } else {
                R.drawable.selector_rise_bg_gray_r6
            }
        } else {
            //cvd
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_rise_gr_cvd_bg_gray_r6
            } else {
                R.drawable.selector_rise_gr_bg_gray_r6
            }
        }
    }

    /**
     * With isCvdGR false this returns shape_jacinth when isKlineGR is true and
     * shape_maker_dark_green when it is false. getMarkerBtnUp returns the same pair in the
     * opposite order.
     */
    fun getMarkerBtnDown(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_fall_cvd_r6
            } else {
                R.drawable.shape_jacinth
            }
        } else {
            //cvd
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_rise_cvd_r6
            } else {
                R.drawable.shape_maker_dark_green
            }
        }
    }

    /**
     * The exact mirror of getMarkerBtnDown across all four flag combinations.
     */
    fun getMarkerBtnUp(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_rise_cvd_r6
            } else {
                R.drawable.shape_maker_dark_green
            }
        } else {
            //cvd
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_fall_cvd_r6
            } else {
                R.drawable.shape_jacinth
            }
        }
    }


    /**
     * Same background handling as setBackgroundFallColor, but with the _10 colours from
     * getAlphaTcFallColor.
     */
    fun setBackgroundAlphaFallColor(view: View) {
        val background = view.background
        if (background is GradientDrawable) {
            //防止修改时影响其他 视图
            val gradientDrawable = background as GradientDrawable
            gradientDrawable.mutate()
            gradientDrawable.setColor(getAlphaTcFallColor())
        } else {
            view.setBackgroundColor(getAlphaTcFallColor())
        }
    }

    /**
     * Rise counterpart of setBackgroundAlphaFallColor. Its colour comes from getAlphaTcRiseColor.
     */
    fun setBackgroundAlphaRiseColor(view: View) {
        val background = view.background
        if (background is GradientDrawable) {
            //防止修改时影响其他 视图
            val gradientDrawable = background as GradientDrawable
            gradientDrawable.mutate()
            gradientDrawable.setColor(getAlphaTcRiseColor())
        } else {
            view.setBackgroundColor(getAlphaTcRiseColor())
        }
    }

    /**
     * K线跌色

     */
    fun getAlphaTcFallColor(): Int {
        // Picks among the _10 colour resources with the same branching as getTcFallColor. For
        // example, isKlineGR false and isCvdGR true resolves rise_cvd_10.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.fall_cvd_10)
            } else {
                getColor(R.color.tc_fall_10)
            }
        } else {

            return if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.rise_cvd_10)
            } else {
                getColor(R.color.tc_rise_10)
            }

        }

    }

    /**
     * K线涨色
     */
    fun getAlphaTcRiseColor(): Int {
        // Mirror of getAlphaTcFallColor: rise _10 colours when isKlineGR is true, fall _10 colours
        // when it is false.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.rise_cvd_10)
            } else {
                getColor(R.color.tc_rise_10)
            }
        } else {

            return if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.fall_cvd_10)
            } else {
                getColor(R.color.tc_fall_10)
            }

        }

    }

    fun getKLineIndicator1(): Int {
        // The four indicator colours ignore both flags and resolve the same resource whatever the
        // mode.
        return getColor(R.color.k_indicator01)
    }

    fun getKLineIndicator2(): Int {
        return getColor(R.color.k_indicator02)
    }

    fun getKLineIndicator3(): Int {
        return getColor(R.color.k_indicator03)
    }

    fun getKLineIndicator4(): Int {
        return getColor(R.color.k_indicator04)
    }

    /**
     * 深度图中买卖区分图片
     */
    fun getAskBidDepthIcon(): Int {
        // The depth-chart icons keep their meaning in both modes. Instead of swapping with a
        // counterpart, they switch to _gr variants when isKlineGR is false, each with a _cvd form.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) R.drawable.ic_ask_bid_type_cvd else R.drawable.ic_ask_bid_type
        } else {
            if (SharedStatusUtils.isCvdGR()) R.drawable.ic_ask_bid_type_gr_cvd else R.drawable.ic_ask_bid_type_gr
        }
    }

    /**
     * 深度图中卖区分图片
     */
    fun getAskDepthIcon(): Int {
        // Same pattern as getAskBidDepthIcon, for the ask icon.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) R.drawable.ic_depth_ask_type_cvd else R.drawable.ic_depth_ask_type
        } else {
            if (SharedStatusUtils.isCvdGR()) R.drawable.ic_depth_ask_type_gr_cvd else R.drawable.ic_depth_ask_type_gr
        }
    }

    /**
     * 深度图中买区分图片
     */
    fun getBidDepthIcon(): Int {
        // Same pattern, for the bid icon.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) R.drawable.ic_depth_bid_type_cvd else R.drawable.ic_depth_bid_type
        } else {
            if (SharedStatusUtils.isCvdGR()) R.drawable.ic_depth_bid_type_gr_cvd else R.drawable.ic_depth_bid_type_gr
        }
    }

    /**
     * cshare涨跌图
     */
    fun getCShareUp(): Int {

        // Up returns the up shape when isKlineGR is true and the down shape when it is false.
        // getCShareDown does the reverse, so the two never return the same shape under the same
        // flags.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) R.drawable.btr_shape_share_direction_up_cvd else R.drawable.btr_shape_share_direction_up
        } else {
            if (SharedStatusUtils.isCvdGR()) R.drawable.btr_shape_share_direction_down_cvd else R.drawable.btr_shape_share_direction_down
        }


    }

    fun getCShareDown(): Int {
        // Mirror of getCShareUp.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) R.drawable.btr_shape_share_direction_down_cvd else R.drawable.btr_shape_share_direction_down
        } else {
            if (SharedStatusUtils.isCvdGR()) R.drawable.btr_shape_share_direction_up_cvd else R.drawable.btr_shape_share_direction_up
        }

    }

    fun getArrowsUp(): Int {
        // These arrow getters do not swap with each other. When isKlineGR is false they take
        // _reverse drawables of the same arrow, so getArrowsUp always returns an up-arrow
        // resource.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.arrow_up_green_cvd
            } else {
                R.drawable.arrow_up_green
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.vector_arrow_up_green_reverse_cvd
            } else {
                R.drawable.vector_arrow_up_green_reverse
            }
        }
    }

    fun getArrowsDown(): Int {
        // Like getArrowsUp: the _reverse forms of the down arrow when isKlineGR is false.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.vector_arrows_low_orange_cvd
            } else {
                R.drawable.vector_arrows_low_orange
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.vector_arrows_low_orange_reverse_cvd
            } else {
                R.drawable.vector_arrows_low_orange_reverse
            }
        }
    }

    fun getAddMarginBgRes(): Int {
        // Margin selectors switch to _rg variants, not the opposite button, when isKlineGR is
        // false.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_add_space_cvd
            } else {
                R.drawable.selector_add_space
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_add_space_rg_cvd
            } else {
                R.drawable.selector_add_space_rg
            }
        }
    }

    fun getSubMarginBgRes(): Int {
        // Sub counterpart of getAddMarginBgRes, with the same _rg and _cvd pattern.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_sub_space_cvd
            } else {
                R.drawable.selector_sub_space
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_sub_space_rg_cvd
            } else {
                R.drawable.selector_sub_space_rg
            }

        }

    }
    fun getErrorColor(): Int {
        // Reads only isCvdGR. It yields fall_cvd or fall whatever isKlineGR is, so the error
        // colour does not follow the rise/fall swap.
        return getColor(if (SharedStatusUtils.isCvdGR())  R.color.fall_cvd  else  R.color.fall)

    }

    fun getErrorColorId(): Int {
        // The ID form of getErrorColor, with the same single-flag choice.
        return if (SharedStatusUtils.isCvdGR()) R.color.fall_cvd else R.color.fall

    }

    /**
     * With isCvdGR true, the rise and fall radius getters share the _cvd_r6 shapes and swap them
     * on isKlineGR. With it false, each picks its own drawables.
     */
    fun getRiseResRadius2(): Int {
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_rise_cvd_r6
            } else {
                R.drawable.shape_bg_rise_6
            }
        } else {
            return if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_fall_cvd_r6
            } else {
                R.drawable.shape_bg_fall_6
            }
        }
    }

    fun getFallResRadius2(): Int {
        // The non-cvd outcomes are red_light_bg and bg_green_light, not shape_bg_fall_6 or
        // shape_bg_rise_6.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_fall_cvd_r6
            } else {
                R.drawable.red_light_bg
            }
        } else {
            return if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_rise_cvd_r6
            } else {
                R.drawable.bg_green_light
            }
        }
    }


    fun getFallResRadius20(): Int {
        // Mirror of getRiseResRadius20.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_fall_cvd_bg_e_secondary_20
            } else {
                R.drawable.selector_fall_e_secondary_20
            }
        } else {
            return if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_rise_cvd_bg_e_secondary_20
            } else {
                R.drawable.selector_rise_e_secondary_20
            }
        }
    }


    fun getKFallColor(): Int {
        // The non-cvd cases use the k_fall and k_rise colours rather than tc_fall and tc_rise. The
        // cvd cases share fall_cvd and rise_cvd with the tc getters.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.fall_cvd)
            } else {
                getColor(R.color.k_fall)
            }
        } else {
            return if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.rise_cvd)
            } else {
                getColor(R.color.k_rise)
            }
        }

    }


    fun getKRiseColor(): Int {
        // Mirror of getKFallColor.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.rise_cvd)
            } else {
                getColor(R.color.k_rise)
            }
        } else {
            return if (SharedStatusUtils.isCvdGR()) {
                getColor(R.color.fall_cvd)
            } else {
                getColor(R.color.k_fall)
            }
        }
    }


    fun getKlinePercentRiseBg(): Int {
        // The non-cvd fall outcome is shape_bg_fall_r2, while the rise outcome is shape_bg_rise_6.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_rise_cvd_r6
            } else {
                R.drawable.shape_bg_rise_6
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_fall_cvd_r6
            } else {
                R.drawable.shape_bg_fall_r2
            }
        }
    }
    fun getKlinePercentFallBg(): Int {
        // Mirror of getKlinePercentRiseBg over the same four drawables.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_fall_cvd_r6
            } else {
                R.drawable.shape_bg_fall_r2
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_bg_rise_cvd_r6
            } else {
                R.drawable.shape_bg_rise_6
            }
        }
    }
    fun getProgressRiseBarDrawable(): Drawable? {
        // Returns a drawable, not an ID, so it can be null. Each call resolves a fresh one from
        // the resource.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                getDrawable(R.drawable.selector_progress_bar_theme_rise_cvd)
            } else {
                getDrawable(R.drawable.selector_progress_bar_theme_rise)
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                getDrawable(R.drawable.selector_progress_bar_theme_fall_cvd)
            } else {
                getDrawable(R.drawable.selector_progress_bar_theme_fall)
            }
        }
    }
    fun getProgressFallBarDrawable(): Drawable? {
        // Mirror of getProgressRiseBarDrawable.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                getDrawable(R.drawable.selector_progress_bar_theme_fall_cvd)
            } else {
                getDrawable(R.drawable.selector_progress_bar_theme_fall)
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) {
                getDrawable(R.drawable.selector_progress_bar_theme_rise_cvd)
            } else {
                getDrawable(R.drawable.selector_progress_bar_theme_rise)
            }
        }
    }


    fun getProcessFallColorRes(): Int {
        // The non-cvd cases pick bg_zebra_sell or bg_zebra_buy, and the cvd cases pick the _14
        // colours. The result is an ID left for the caller to resolve.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.color.fall_cvd_14
            } else {
                R.color.bg_zebra_sell
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) R.color.rise_cvd_14 else R.color.bg_zebra_buy
        }
    }


    fun getProcessRiseColorRes(): Int {
        // Mirror of getProcessFallColorRes.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.color.rise_cvd_14
            } else {
                R.color.bg_zebra_buy
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) R.color.fall_cvd_14 else R.color.bg_zebra_sell
        }
    }

    fun getSeekBarBgRes(): Int {
        // Uses _gr variants of the seek-bar shape when isKlineGR is false.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.shape_contract_seek_bar_bg_cvd
            } else {
                R.drawable.shape_contract_seek_bar_bg
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) R.drawable.shape_contract_seek_bar_bg_gr_cvd else R.drawable.shape_contract_seek_bar_bg_gr
        }

    }

    fun getProgressBarBgRes(): Int {
        // Same _gr and _cvd pattern as getSeekBarBgRes, for the progress bar.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.grid_doing_progressbar_cvd
            } else {
                R.drawable.grid_doing_progressbar
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) R.drawable.grid_doing_progressbar_gr_cvd else R.drawable.grid_doing_progressbar_gr
        }

    }

    fun getKlineDepthProgressBarRes(): Int {
        // Picks the _gr-named depth selectors when isKlineGR is true and the plain ones when it is
        // false, each with a _cvd form when isCvdGR is true.
        return if (SharedStatusUtils.isKlineGR()) {
            if (SharedStatusUtils.isCvdGR()) {
                R.drawable.selector_progress_depth_gr_cvd
            } else {
                R.drawable.selector_progress_depth_gr
            }
        } else {
            if (SharedStatusUtils.isCvdGR()) R.drawable.selector_progress_depth_cvd else R.drawable.selector_progress_depth
        }
    }

}
