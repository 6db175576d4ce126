package com.velbetix.kline.adapter;

import android.graphics.RectF;

import com.velbetix.kline.KRangeHolder;
import com.velbetix.lib.common.java8.FloatFunction;

/**
 * k线坐标到画布坐标的转换
 */
public interface KLineConvert {

    /**
     * k线x坐标转换
     */
    float getCanvasX(KRangeHolder holder, int position);

    /**
     * k线real y轴坐标管理
     */
    FloatFunction getCanvasYFunction(RectF rect, float maxPrice, float minPrice);

    /**
     * 获取文字x轴坐标
     */
    float getDateX(float left, int position);

    /**
     * 根据y轴坐标获取值(数量、价格)
     */
    FloatFunction getKLineYFunction(RectF rect, float maxPrice, float minPrice);


    /**
     * 判断触摸点是否落在该k线上
     */
    boolean isCursorHere(float canvasX, float touchX);
}
