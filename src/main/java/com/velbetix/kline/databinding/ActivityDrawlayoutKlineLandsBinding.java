/*
 * Gives typed access to the views of the landscape K-line screen, whose root is a LinearLayout.
 * Both inflate methods create the view tree and then hand it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up all twelve child views by id in a fixed
 * order and only calls the private constructor once every lookup has succeeded. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.KLineView;
import com.velbetix.kline.R;
import com.velbetix.kline.widget.kline.indexoption.LandscapeIndexOptionView;
import com.velbetix.kline.widget.tickerindex.LandscapeTickerView;
import com.velbetix.lib.widget.view.StatefulLayout;

/**
 * 横屏 K 线界面
 */
public final class ActivityDrawlayoutKlineLandsBinding implements ViewBinding {
    /**
     * The same view passed to bind, kept as a LinearLayout because bind casts it to that type
     * before constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 抽屉开关按钮
     */
    @NonNull
    public final ImageView drawIconIv;

    /**
     * Found by the kLineLayout id. Like every other field here it is never null once construction
     * succeeds, because bind stops at the first missing view.
     */
    @NonNull
    public final StatefulLayout kLineLayout;

    /**
     * The chart view itself, looked up third in bind, so a layout lacking it fails before the
     * ticker and later views are checked.
     */
    @NonNull
    public final KLineView kLineView;

    @NonNull
    public final LandscapeTickerView landTickerView;

    /**
     * 横屏交易币币种
     */
    @NonNull
    public final TextView landTokenCurrencyTv;

    /**
     * 交易对 图标
     */
    @NonNull
    public final ImageView landTokenIconImg;

    /**
     * 交易对 名称
     */
    @NonNull
    public final TextView landTokenNameTv;

    /**
     * Has no counterpart check beyond its id lookup, so a layout that declares land_token_subtitle
     * with a view type other than TextView fails with a ClassCastException inside bind rather than
     * the missing-view error.
     */
    @NonNull
    public final TextView landTokenSubtitle;

    @NonNull
    public final LandscapeIndexOptionView landscapeIndexOptionView;

    /**
     * 全屏退出按钮
     */
    @NonNull
    public final AppCompatEffectImageView landscapeQuitImg;

    /**
     * 翻转 K线图
     */
    @NonNull
    public final AppCompatEffectImageView reverseKLineView;

    /**
     * k 线 设置
     */
    @NonNull
    public final AppCompatEffectImageView settingsKLineView;

    /**
     * Private, so bind is the only way to create an instance; it passes only views whose lookups
     * returned non-null.
     */
    private ActivityDrawlayoutKlineLandsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView drawIconIv, @NonNull StatefulLayout kLineLayout,
            @NonNull KLineView kLineView, @NonNull LandscapeTickerView landTickerView,
            @NonNull TextView landTokenCurrencyTv, @NonNull ImageView landTokenIconImg,
            @NonNull TextView landTokenNameTv, @NonNull TextView landTokenSubtitle,
            @NonNull LandscapeIndexOptionView landscapeIndexOptionView,
            @NonNull AppCompatEffectImageView landscapeQuitImg,
            @NonNull AppCompatEffectImageView reverseKLineView,
            @NonNull AppCompatEffectImageView settingsKLineView) {
        this.rootView = rootView;
        this.drawIconIv = drawIconIv;
        this.kLineLayout = kLineLayout;
        this.kLineView = kLineView;
        this.landTickerView = landTickerView;
        this.landTokenCurrencyTv = landTokenCurrencyTv;
        this.landTokenIconImg = landTokenIconImg;
        this.landTokenNameTv = landTokenNameTv;
        this.landTokenSubtitle = landTokenSubtitle;
        this.landscapeIndexOptionView = landscapeIndexOptionView;
        this.landscapeQuitImg = landscapeQuitImg;
        this.reverseKLineView = reverseKLineView;
        this.settingsKLineView = settingsKLineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the new tree is not added to any hierarchy; the caller
     * must add getRoot() somewhere before it is shown.
     */
    @NonNull
    public static ActivityDrawlayoutKlineLandsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is true only when a parent is given: with a null parent and true, the addView
     * call below throws a NullPointerException.
     */
    @NonNull
    public static ActivityDrawlayoutKlineLandsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes LayoutInflater return the new root rather than
        // the parent, which bind needs; the parent still supplies layout parameters, and attaching
        // is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_drawlayout_kline_lands, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and the first null ends them, so only one id is ever reported: if
     * both kLineView and settingsKLineView are absent, the message names kLineView.
     */
    @NonNull
    public static ActivityDrawlayoutKlineLandsBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.draw_icon_iv;
            ImageView drawIconIv = ViewBindings.findChildViewById(rootView, id);
            if (drawIconIv == null) {
                break missingId;
            }

            id = R.id.kLineLayout;
            StatefulLayout kLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (kLineLayout == null) {
                break missingId;
            }

            id = R.id.kLineView;
            KLineView kLineView = ViewBindings.findChildViewById(rootView, id);
            if (kLineView == null) {
                break missingId;
            }

            id = R.id.land_ticker_view;
            LandscapeTickerView landTickerView = ViewBindings.findChildViewById(rootView, id);
            if (landTickerView == null) {
                break missingId;
            }

            id = R.id.land_token_currency_tv;
            TextView landTokenCurrencyTv = ViewBindings.findChildViewById(rootView, id);
            if (landTokenCurrencyTv == null) {
                break missingId;
            }

            id = R.id.land_token_icon_img;
            ImageView landTokenIconImg = ViewBindings.findChildViewById(rootView, id);
            if (landTokenIconImg == null) {
                break missingId;
            }

            id = R.id.land_token_name_tv;
            TextView landTokenNameTv = ViewBindings.findChildViewById(rootView, id);
            if (landTokenNameTv == null) {
                break missingId;
            }

            id = R.id.land_token_subtitle;
            TextView landTokenSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (landTokenSubtitle == null) {
                break missingId;
            }

            id = R.id.landscape_index_option_view;
            LandscapeIndexOptionView landscapeIndexOptionView = ViewBindings.findChildViewById(rootView, id);
            if (landscapeIndexOptionView == null) {
                break missingId;
            }

            id = R.id.landscape_quit_img;
            AppCompatEffectImageView landscapeQuitImg = ViewBindings.findChildViewById(rootView, id);
            if (landscapeQuitImg == null) {
                break missingId;
            }

            id = R.id.reverseKLineView;
            AppCompatEffectImageView reverseKLineView = ViewBindings.findChildViewById(rootView, id);
            if (reverseKLineView == null) {
                break missingId;
            }

            id = R.id.settingsKLineView;
            AppCompatEffectImageView settingsKLineView = ViewBindings.findChildViewById(rootView, id);
            if (settingsKLineView == null) {
                break missingId;
            }

            // Reached only after all twelve lookups found a view; the cast assumes the layout's
            // root is a LinearLayout.
            return new ActivityDrawlayoutKlineLandsBinding((LinearLayout) rootView, drawIconIv,
                    kLineLayout, kLineView, landTickerView, landTokenCurrencyTv, landTokenIconImg,
                    landTokenNameTv, landTokenSubtitle, landscapeIndexOptionView, landscapeQuitImg,
                    reverseKLineView, settingsKLineView);
        }
        // Resources.getResourceName turns the int id into its package:type/entry name, which makes
        // the error readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so that is what a caller must
        // catch to handle a layout without one of these ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
