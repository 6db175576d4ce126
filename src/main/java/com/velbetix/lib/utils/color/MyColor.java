/*
 * Copies theme colours from resources into static ints so views can use them without a Context.
 * Every field reads 0 until init runs. After that the fields keep the values from the Context's
 * resources at that moment, so a later theme or configuration change needs another init call.
 */
package com.velbetix.lib.utils.color;

import android.content.Context;
import android.content.res.Resources;

import com.velbetix.lib.R;

public class MyColor {
    public static int theme ;//主题色
    public static int tc_tertiary ;
    public static int separator ;//分割线
    public static int bg_primary ;//基础背景色
    public static int bg_e_tertiary ;//悬浮背景色
    public static int bg_page ;//页面
    public static int btn_negative;//负向
    public static int bg_floating2;

    public static void init(Context context){
        Resources resource = context.getResources();
        theme = resource.getColor(R.color.theme);
        tc_tertiary = resource.getColor(R.color.tc_tertiary);
        separator = resource.getColor(R.color.separator);
        bg_primary = resource.getColor(R.color.bg_primary);
        bg_e_tertiary = resource.getColor(R.color.bg_e_tertiary);
        bg_page = resource.getColor(R.color.bg_page);
        bg_floating2 = resource.getColor(R.color.bg_floating2);
        btn_negative = resource.getColor(R.color.btn_negative);
    }
}
