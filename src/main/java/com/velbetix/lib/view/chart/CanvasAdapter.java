/*
 * Maps values to canvas y and back, linearly, once computeKLineScale has fixed the pixel span and
 * the value range; the getters use whatever the last call stored.
 */
package com.velbetix.lib.view.chart;

/**
 * 画布高低值适配器 在价格值与画布y坐标之间换算
 */
public class CanvasAdapter {

    private float kLineScale;
    private float kLineBottom;
    private float kLineTop;
    private float kLineMaxHigh;
    private float kLineMinLow;

    public void computeKLineScale(
            float contentTop, float contentBottom, float contentMaxHigh, float contentMinLow) {
    /*不对矫正最高最低价 数据会显示异常*/
        if (contentMaxHigh == 0 && contentMinLow == 0) {
            contentMaxHigh++;
            contentMinLow--;
        } else if (contentMaxHigh == contentMinLow) {
            contentMaxHigh += contentMaxHigh;
            contentMinLow -= contentMinLow;
        }

        this.kLineTop = contentTop;
        this.kLineBottom = contentBottom;
        this.kLineMinLow = contentMinLow;
        this.kLineMaxHigh = contentMaxHigh;
        this.kLineScale = (contentBottom - contentTop) / (contentMaxHigh - contentMinLow);
    }

    public float getCanvasY(float value) {
        final float kLineScale = this.kLineScale;
        // Higher values give smaller y: with top 0, bottom 400 and range 0..10, the value 5 maps
        // to 200.
        return kLineBottom - (value - kLineMinLow) * kLineScale;
    }

    public float getPriceY(float canvasY) {
        // Inverse of getCanvasY, measured down from the top.
        return kLineMaxHigh - (canvasY - kLineTop) / kLineScale;
    }

    public float[] getCanvasY(float[] values) {
        final float[] result = new float[values.length];
        for (int index = 0; index < values.length; index++) {
            result[index] = kLineBottom - (values[index] - kLineMinLow) * kLineScale;
        }
        return result;
    }
}
