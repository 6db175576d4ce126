package com.velbetix.lib.common.toast.style;

/**
 *    desc   : 吐司样式接口
 */
public interface IToastStyle {

    /**
     * 提示布局的重心
     */
    int getGravity();

    /**
     * Y轴偏移
     */
    int getYOffset();

    /**
     * X轴偏移
     */
    int getXOffset();

    /**
     * 背景的圆角大小
     */
    int getCornerRadius();

    /**
     * 背景颜色
     */
    int getBackgroundColor();

    /**
     * 消息文本颜色
     */
    int getTextColor();

    /**
     * 消息文本大小
     */
    float getTextSize();

    /**
     * 消息文本最大的行数
     * <p>
     * 超出范围的文字将用省略号代替
     */
    int getMaxLines();

    /**
     * 内间距
     */
    int getPaddingLeft();
    /**
     * Top, right and bottom paddings are read separately; an implementation may derive right and
     * bottom from left and top.
     */
    int getPaddingTop();
    int getPaddingRight();
    int getPaddingBottom();

    /**
     * 消息显示时的 Z 轴阴影
     */
    int getZ();
}
