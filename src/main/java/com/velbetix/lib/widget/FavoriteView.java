/*
 * Shows and toggles a favourite star, either for one trading pair or, when mIsUsdtCoin is set, for
 * a single USDT-area entry. setTokenPair parses the pair and paints the icon from
 * FavoriteLocalUtils. A click asks FavoriteLocalUtils to toggle the state, repaints in its
 * callback and sends a tracking event, and the icon is refreshed each time the window becomes
 * visible. Call setIsUsdtCoin before setTokenPair, because that flag decides which state source
 * the icon reads.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.velbetix.lib.R;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.db.CoinModel;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;

import org.litepal.LitePal;

public class FavoriteView extends AppCompatImageView implements View.OnClickListener {

    /**
     * Stored as symbol/currency after any underscore is replaced. It stays null until setTokenPair
     * accepts a value, and later calls that fail leave the last accepted value.
     */
    private String mTokenPair;

    private ProgressDialog mProgressDialog;

    private String mPage = "";

    //是不是初级模式usdt专区
    private boolean mIsUsdtCoin;

    public FavoriteView(Context context) {
        this(context, null);
    }

    public FavoriteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoriteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    private void setImg(boolean isFav) {
        if(isFav){
            setImageResource(R.drawable.vector_favorite_big);
        }else {
            setImageResource(R.drawable.vector_unfavorite_big);
        }
    }

    /**
     * Reads the pair's favourite state, or, when mIsUsdtCoin is set, the single USDT-area flag
     * while ignoring both symbols.
     */
    private void setTokenPair(@NonNull String symbol, @NonNull String currencySymbol) {
        boolean isFav = false;
        if(!mIsUsdtCoin){
            isFav = FavoriteLocalUtils.getInstance().isFavorite(symbol, currencySymbol);
        }else{
            isFav = FavoriteLocalUtils.getInstance().isLiteModeUsdtCoinFavorite();
        }
        setImg(isFav);
    }

    private void throwArgExc(@NonNull String tokenPair) {
    }

    /**
     * Accepts either separator: ETH_USDT becomes ETH/USDT and splits into ETH and USDT. A value
     * with neither separator, or one like ETH/ whose split yields fewer than two parts, returns
     * without changing the stored pair or the icon.
     */
    public void setTokenPair(@NonNull String tokenPair) {
        if (!tokenPair.contains("/")) {
            if (!tokenPair.contains("_")) {
                throwArgExc(tokenPair);
                return;
            }
            tokenPair = tokenPair.replace("_", "/");
        }
        String[] split = tokenPair.split("/");
        if (split.length < 2) {
            throwArgExc(tokenPair);
            return;
        }
        mTokenPair = tokenPair;
        setTokenPair(split[0], split[1]);
    }

    public Account getAccount(){
        return AccountManager.getInstance().getAccount();
    }

    public boolean isLogin(){
        Account account = getAccount();
        return (account != null);
    }

    public void setIsUsdtCoin(boolean isUsdtCoin){
        mIsUsdtCoin = isUsdtCoin;
    }

    /**
     * Looks up the first CoinModel row matching both halves of the stored pair, so a pair must
     * already be set by setTokenPair.
     */
    public CoinModel getCoinModel() {
        String[] split = mTokenPair.split("/");
        return LitePal.where(" coin_symbol=? and currency_symbol=?",
                split[0], split[1]).findFirst(CoinModel.class);
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is shown only for a logged-in account; it is created once and
        // reused, and the callbacks dismiss it if it exists.
        if(AccountManager.getInstance().isLogin()){
            if(mProgressDialog == null){
                mProgressDialog = new ProgressDialog(getContext());
            }
            mProgressDialog.show();
        }
        if(!mIsUsdtCoin){
            CoinModel model = getCoinModel();
            FavoriteLocalUtils.getInstance().changeFav(model, (result) -> {
                if(mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
                setImg(FavoriteLocalUtils.getInstance().isFavorite(model.getCoin_symbol(), model.getCurrency_symbol()));
            });
            String[] symbolArr = mTokenPair.split("/");
            // isAdd is the negation of the favourite state read right after changeFav is called;
            // it is sent to tracking with the pair and mPage.
            boolean isAdd = !FavoriteLocalUtils.getInstance().isFavorite(symbolArr[0], symbolArr[1]);
            ShenCeUtils.trackFav(getContext(),isAdd,"",mTokenPair,mPage);
        }else{
            FavoriteLocalUtils.getInstance().changeLiteModeUsdtCoinFav((result) -> {
                if(mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
                boolean isAdd = FavoriteLocalUtils.getInstance().isLiteModeUsdtCoinFavorite();
                setImg(isAdd);
            });
            boolean isAdd = !FavoriteLocalUtils.getInstance().isLiteModeUsdtCoinFavorite();
            ShenCeUtils.trackFav(getContext(),isAdd,"","USDT",mPage);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Repaints on becoming visible so that changes made elsewhere show up; this is skipped
        // until a pair is set.
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && !TextUtils.isEmpty(mTokenPair)) {
            String[] split = mTokenPair.split("/");
            if (split.length > 1) {
                if(!mIsUsdtCoin){
                    setTokenPair(split[0], split[1]);
                }else{
                    setImg(FavoriteLocalUtils.getInstance().isLiteModeUsdtCoinFavorite());
                }
            }
        }
    }

    public void setPage(String page){
        this.mPage = page;
    }
}
