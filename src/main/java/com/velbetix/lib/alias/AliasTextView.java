package com.velbetix.lib.alias;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自动别名的替换 TextView 控件
 * */
public class AliasTextView extends AppCompatTextView {

    public AliasTextView(@NonNull Context context) {
        this(context,null);
    }

    public AliasTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAliasPair(String symbol){
        // Only the base coin gets its alias, so BTC_USDT gives MAX/USDT when BTC maps to MAX.
        String aliasSymbol = AliasManager.getAliasPair(symbol, "/");
        setText(aliasSymbol);
    }

    public void setAliasSymbol(String name){
        String symbolName = AliasManager.getAliasSymbol(name);
        setText(symbolName);
    }
}
