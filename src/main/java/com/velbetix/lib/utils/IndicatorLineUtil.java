/*
 * Adjusts TabLayout tab widths and side margins. Each method reads the mTabStrip field by
 * reflection and rewrites the layout params of the tab views inside it. The three methods share
 * the same lookup and dp conversion and differ only in which tabs they touch and how width is set:
 * equal weighted shares, width following content, or only the first and last tab. If the field or
 * its value cannot be read, they return without changing anything.
 */
package com.velbetix.lib.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class IndicatorLineUtil {
    /**
     * 反射使用  外部到  leftDip   rightDip 填dp 单位
     */
    public static  void setIndicator(TabLayout tabs , int leftDip, int rightDip){
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the exact runtime class, so for a TabLayout subclass
            // the field is not found and the method returns.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if(tabStrip == null){
            return;
        }
        // Lets get read the field even if it is not public, which would otherwise raise
        // IllegalAccessException.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }


        // Uses system display metrics rather than the tab's context, and the cast truncates: 10 dp
        // at density 2.75 is 27.5, giving 27 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins set the gap between tabs.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 and height -1 (MATCH_PARENT) splits the strip equally among
            // all tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,-1, 1.0f);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * 反射使用  外部到  leftDip   rightDip 填dp 单位
     * 根据文字长度来
     */
    public static  void setIndicatorCalculer(TabLayout tabs , int leftDip, int rightDip){
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if(tabStrip == null){
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }


        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // -2 is WRAP_CONTENT, so each tab is as wide as its content rather than an equal share
            // as in setIndicator.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     *             反射使用  外部到  leftDip   rightDip 填dp 单位
     * 只对外层的两层进行 操作处理
     *
     * @param tabs      tabLayout
     * @param leftDip   left
     * @param rightDip  right
     */
    public static void setIndicatorParent(TabLayout tabs , int leftDip, int rightDip){
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if(tabStrip == null){
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }


        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        int count = llTab.getChildCount();

            // Only the first tab is changed here, and tabs in between keep their params.
            if(count > 0){
                View child = llTab.getChildAt(0);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }

        // Targets the last tab. With a single tab, count-1 is 0, so the same child is set twice
        // with identical values.
        if(count >= 1){
            View child = llTab.getChildAt(count-1);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
