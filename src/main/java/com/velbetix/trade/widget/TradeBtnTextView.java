/*
 * A centered, clickable trade button whose label, text color and background follow the login state
 * and the trade side. flush rebuilds all three from type, coin and AccountManager's login flag.
 * setType and setCoin call flush after updating their field. onVisibilityChanged calls it again
 * whenever the view becomes visible, so a login change made while the view was hidden shows up.
 * The remaining lifecycle overrides only call super.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.wdiget.AppCompatEffectTextView;
import androidx.core.content.ContextCompat;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.trade.R;

public class TradeBtnTextView extends AppCompatEffectTextView {

    /**
     * Set to BUY in the constructor; any value other than BUY gets the sell label and the sell
     * background.
     */
    private TradeEnumType.TradeType type;
    private String coin;

    public TradeBtnTextView(Context context) {
        // Every constructor goes through the three-argument one, so the defaults are set in one
        // place.
        this(context,null);
    }

    public TradeBtnTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeBtnTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        type=TradeEnumType.TradeType.BUY;
        // Starts with the same background that flush uses for the logged-out state.
        setBackground(getResources().getDrawable(R.drawable.selector_btn_theme_corners_press));
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void RGChange(){
        flush();
    }

    public void flush(){
        //判断用户登录状态
        String text="";
        // When logged out, the button ignores type and coin and shows only the register-or-login
        // prompt.
        boolean isLogin=AccountManager.getInstance().isLogin();
        if(isLogin){
            // The buy or sell label is followed by the coin's alias symbol; an empty or null coin
            // gives the label alone.
            text=getContext().getString(type==TradeEnumType.TradeType.BUY?R.string.btr_buy:R.string.btr_sell)+(TextUtils.isEmpty(coin)?"":AliasManager.getAliasSymbol(coin));
        }else{
            text=getContext().getString(R.string.btr_register_or_login);
        }
        setText(text);
        setTextColor(ContextCompat.getColor(getContext(),isLogin?R.color.white:R.color.btn_strong));

        // Logged out uses the theme selector whatever the side; logged in, the side picks the buy
        // or sell resource from KResManager.
        setBackgroundResource(!isLogin?R.drawable.selector_btn_theme_corners_press
                :type==TradeEnumType.TradeType.BUY? KResManager.INSTANCE.getBuyBtnBgRes(): KResManager.INSTANCE.getSellBtnBgRes());
    }


    public TradeBtnTextView setType(TradeEnumType.TradeType type) {
        this.type = type;
        flush();
        return this;
    }

    public TradeEnumType.TradeType getType() {
        return type;
    }

    public TradeBtnTextView setCoin(String coin) {
        this.coin = coin;
        flush();
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Runs when this view or an ancestor changes visibility; it refreshes only when the
        // changed view becomes VISIBLE.
        if(visibility==View.VISIBLE)flush();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
