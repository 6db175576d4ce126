/*
 * Keeps an in-memory cache of favorited trading pairs that mirrors the LitePal CoinModel table,
 * and applies favorite toggles through the server when logged in or straight to the database
 * otherwise. The constructor runs a one-time migration and then loads the cache, so every other
 * method can assume the list and map are non-null. addFavorite and cancelFavorite write the row
 * first, then adjust the list and the map together and post EventBus events for data changes and
 * for the list becoming empty or non-empty. The list order is persisted in each row's sort column
 * by resetSort and sent to the server by reportSort once setSortChanged has flagged a change. The
 * lite-mode USDT entry has no row; it is a flag in SharedStatusUtils with its own toggle path.
 */
package com.velbetix.lib.utils.favorite;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.PairCorrectUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.db.CoinModel;
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent;
import com.velbetix.lib.eventbus.FavoritePairsEmptyChangedEventMsg;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.manager.FavoritePairsFetcher;
import com.velbetix.lib.model.BaseErrorBeanV3;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.MarketBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.network.rx.RxJavaUtils;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.HandlerManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.FluentQuery;
import org.litepal.LitePal;

public class FavoriteLocalUtils {
    private static final String TAG = "FavoriteLocalUtils";

    /**
     * Eager singleton: the constructor's database queries run on whichever thread first touches
     * this class.
     */
    private static final FavoriteLocalUtils sFavoriteLocalUtils = new FavoriteLocalUtils();

    /**
     * Sentinel coin id with no CoinModel row; addFavoriteOnlyUpdateDB and
     * changeLiteModeUsdtCoinFav map it to the shared-preference flag instead of the database.
     */
    public static final String LITE_MODE_USDT_COIN_ID = "-100";

    /**
     * String values written into the favorities and localFavorite columns.
     */
    public static final String KEY_CANCEL = "0";
    public static final String KEY_FAV = "1";

    /**
     * Loaded in ascending sort order; addFavorite inserts new pairs at index 0, and reportSort
     * uses index + 1 as the position.
     */
    private List<CoinModel> mFavoriteCoinList;

    /**
     * Keyed "coin/currency", e.g. "BTC/USDT", and holds the same CoinModel objects as the list, so
     * both must change together.
     */
    private Map<String, CoinModel> mFavoriteCoinMap;
    /**
     * Set only by setSortChanged; cleared after a successful report, or without a request when no
     * user is logged in.
     */
    private boolean isSortChanged = false;

    private Disposable reportSortDisposable;

    private FavoriteLocalUtils() {
        syncFavoriteToLocalIfNeed();
        reloadFavoriteCoinData();
    }

    public static FavoriteLocalUtils getInstance() {
        return sFavoriteLocalUtils;
    }

    /**
     * Chooses the action from cache membership, not from the database row, and shows a matching
     * toast.
     */
    private void chagneMark(String coin_symbol, String currency_symbol) {
        if (isFavorite(coin_symbol, currency_symbol)) {
            cancelFavorite(coin_symbol, currency_symbol);
            ToastUtils.show(R.string.bcm_canceled_favorite);
        } else {
            addFavorite(coin_symbol, currency_symbol);
            ToastUtils.show(R.string.bcm_add_favorite_success);
        }
    }

    /**
     * 收起页，usdt币种改变收藏标记
     */
    private void changeLiteModeUsdtCoinMark() {
        if (isLiteModeUsdtCoinFavorite()) {
            SharedStatusUtils.setIsCollectedUsdtInLiteMode(false);
            ToastUtils.show(R.string.bcm_canceled_favorite);
        } else {
            SharedStatusUtils.setIsCollectedUsdtInLiteMode(true);
            ToastUtils.show(R.string.bcm_add_favorite_success);
        }
    }

    /**
     * Returns null when no row matches the pair.
     */
    private CoinModel getCoinModelFromDatabase(String coin_symbol, String currency_symbol) {
        return LitePal.where("coin_symbol=? and currency_symbol=?", coin_symbol, currency_symbol).findFirst(CoinModel.class);
    }

    private CoinModel getCoinModelFromDatabase(String coin_id) {
        return LitePal.where("coin_id=?", coin_id).findFirst(CoinModel.class);
    }

    /**
     * Copies favorities into localFavorite for every favorited row, keeping guest favorites in a
     * separate column; syncLocalToFavorite copies them back.
     */
    private void syncFavoriteToLocal() {
        ContentValues values = new ContentValues();
        values.put("localFavorite", KEY_FAV);
        String[] whereArgs = new String[]{"favorities = " + KEY_FAV};
        LitePal.updateAll(CoinModel.class, values, whereArgs);
    }

    /**
     * Returns false only when the pair has no row. When logged in, the row's username is set to
     * the user id, which reloadFavoriteCoinData filters on.
     */
    public boolean addFavorite(String coin_symbol, String currency_symbol) {
        CoinModel coinModel = getCoinModelFromDatabase(coin_symbol, currency_symbol);
        if (coinModel == null) return false;
        coinModel.setFavorities(KEY_FAV);
        coinModel.setSort(1);
        if (AccountManager.getInstance().isLogin())
            coinModel.setUsername(String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));
        coinModel.update(coinModel.getId());
        // A pair already in the cache is not added twice; the non-empty event fires only when this
        // insert fills an empty list.
        if (getFavoriteCoin(coin_symbol, currency_symbol) == null) {
            if (mFavoriteCoinList.isEmpty()) {
                HandlerManager.getMainHandler().post(() -> EventBus.getDefault().post(new FavoritePairsEmptyChangedEventMsg(false)));
            }
            mFavoriteCoinMap.put(coin_symbol + "/" + currency_symbol, coinModel);
            // Inserting at index 0 and then renumbering puts the new pair first: [A, B] plus C
            // becomes [C, A, B] with sorts 1, 2, 3.
            mFavoriteCoinList.add(0, coinModel);
        }
        resetSort();
        EventBus.getDefault().post(new FavoriteDataChangedEvent());
        return true;
    }

    /**
     * Updates the database only; the cache and events are untouched, so the caller must reload.
     * Returns LitePal's updated-row count, or -1 for an empty id, the sentinel id or a missing
     * row.
     */
    public int addFavoriteOnlyUpdateDB(String coin_id, int sort) {
        if (TextUtils.isEmpty(coin_id)) return -1;
        if (LITE_MODE_USDT_COIN_ID.equals(coin_id)) {
            SharedStatusUtils.setIsCollectedUsdtInLiteMode(true);
            return -1;
        }
        CoinModel coinModel = getCoinModelFromDatabase(coin_id);

        if (coinModel == null) return -1;
        coinModel.setFavorities(KEY_FAV);
        coinModel.setSort(sort);
        Account account = AccountManager.getInstance().getAccount();
        if (account != null)
            coinModel.setUsername(account.getUser_id() + "");
        return coinModel.update(coinModel.getId());
    }

    /**
     * Clears favorities and username on every row but leaves localFavorite and the in-memory cache
     * as they are; the USDT flag is reset only for a logged-in user.
     */
    public void cancelAllFavoriteCoin() {
        if (AccountManager.getInstance().isLogin()) {
            SharedStatusUtils.setIsCollectedUsdtInLiteMode(false);
        }
        ContentValues values = new ContentValues();
        values.put("favorities", KEY_CANCEL);
        values.put("username", "");
        LitePal.updateAll(CoinModel.class, values);
    }

    /**
     * Returns false only for a missing row; sort goes back to its column default, and the empty
     * event fires only when this removal empties the list.
     */
    public boolean cancelFavorite(String coin_symbol, String currency_symbol) {
        CoinModel coinModel = getCoinModelFromDatabase(coin_symbol, currency_symbol);

        if (coinModel == null) return false;
        coinModel.setFavorities(KEY_CANCEL);
        coinModel.setToDefault("sort");
        if (AccountManager.getInstance().isLogin())
            coinModel.setUsername(String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));
        coinModel.update(coinModel.getId());
        CoinModel cachedCoin = getFavoriteCoin(coin_symbol, currency_symbol);
        if (cachedCoin != null) {
            mFavoriteCoinMap.remove(coin_symbol + "/" + currency_symbol);
            mFavoriteCoinList.remove(cachedCoin);
            if (mFavoriteCoinList.isEmpty()) {
                EventBus.getDefault().post(new FavoritePairsEmptyChangedEventMsg(true));
            }
        }
        EventBus.getDefault().post(new FavoriteDataChangedEvent());
        return true;
    }

    /**
     * Only pairs found in the cache are removed and updated; all matching rows are then changed by
     * a single UPDATE, and one data-changed event follows.
     */
    public void cancelFavoriteBatch(ArrayList<MarketBean.ResultBean> dataList) {
        StringBuilder sb = new StringBuilder();
        List<String> coinIds = new ArrayList<>();
        for (MarketBean.ResultBean resultBean : dataList) {
            String coin_id = resultBean.getId();
            String coin_symbol = resultBean.getCoin_symbol();
            String currency_symbol = resultBean.getCurrency_symbol();

            CoinModel coinModel = getFavoriteCoin(coin_symbol, currency_symbol);
            if (coinModel == null) continue;

            mFavoriteCoinMap.remove(coin_symbol + "/" + currency_symbol);
            mFavoriteCoinList.remove(coinModel);
            if (mFavoriteCoinList.isEmpty()) {
                EventBus.getDefault().post(new FavoritePairsEmptyChangedEventMsg(true));
            }
            // Builds "coin_id = ? or " per pair; the delete below strips the final connector, so
            // two ids give "coin_id = ? or coin_id = ? ".
            sb.append("coin_id = ?");
            sb.append(" or ");
            coinIds.add(String.valueOf(coin_id));
        }
        // nothing was removed, so there is no row to update
        if (coinIds.isEmpty()) return;
        sb.delete(sb.length() - 4, sb.length() - 1);

        ContentValues values = new ContentValues();
        values.put("favorities", KEY_CANCEL);
        values.put("username", "");
        values.put("sort", 0);
        List<String> whereArgs = new ArrayList<>();
        // LitePal takes the where clause as the first element of the conditions array and its
        // bound arguments after it.
        whereArgs.add(sb.toString());
        whereArgs.addAll(coinIds);
        LitePal.updateAll(CoinModel.class, values, whereArgs.toArray(new String[0]));
        EventBus.getDefault().post(new FavoriteDataChangedEvent());
    }

    /**
     * Expects "COIN/CURRENCY"; a string without a slash throws ArrayIndexOutOfBoundsException when
     * reading coins[1].
     */
    public void changeFav(String linePair, BaseCallback<Boolean> baseCallback) {
        String[] coins = linePair.split("/");
        changeFav(coins[0], coins[1], baseCallback);
    }

    public void changeFav(String coin_symbol, String currency_symbol, BaseCallback<Boolean> baseCallback) {
        changeFav(getCoinModelFromDatabase(coin_symbol, currency_symbol), baseCallback);
    }

    /**
     * Logged in, the local mark flips only after the server accepts the change; as a guest it
     * flips at once. The callback gets true when the mark changed and false for a null model, a
     * server error or a failed request.
     */
    @SuppressLint("CheckResult")
    public void changeFav(CoinModel coinModel, BaseCallback<Boolean> baseCallback) {
        if (AccountManager.getInstance().isLogin() && coinModel != null) {
            Map<String, Object> params = new HashMap<>();
            // The action is chosen from the cached mark that chagneMark flips: a favorited pair is
            // deleted, any other pair is added.
            params.put(isFavorite(coinModel.getCoin_symbol(), coinModel.getCurrency_symbol()) ? "del_str" : "add_str", coinModel.getCoin_id());
            RxHttpV3.publicPostV3("favorite/addOrDel", params)
                    .map(data -> GsonUtils.getGson().fromJson(data, BaseErrorBeanV3.class))
                    .subscribe(v -> {
                                // A rejected response leaves the cache and database unchanged.
                                if (!ErrorUtils.filterError(v)) {
                                    baseCallback.callback(false);
                                    return;
                                }
                                chagneMark(coinModel.getCoin_symbol(), coinModel.getCurrency_symbol());
                                baseCallback.callback(true);
                            },
                            throwable -> baseCallback.callback(false));
        } else {
            if (coinModel == null) {
                baseCallback.callback(false);
                return;
            }
            chagneMark(coinModel.getCoin_symbol(), coinModel.getCurrency_symbol());
            baseCallback.callback(true);
        }
    }

    /**
     * 收起页：切换usdt的收藏状态
     */
    @SuppressLint("CheckResult")
    public void changeLiteModeUsdtCoinFav(BaseCallback<Boolean> baseCallback) {
        // Same flow as changeFav, with the sentinel id sent to the server and the
        // shared-preference flag as the local mark.
        if (AccountManager.getInstance().isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put(isLiteModeUsdtCoinFavorite() ? "del_str" : "add_str", LITE_MODE_USDT_COIN_ID);
            RxHttpV3.publicPostV3("favorite/addOrDel", params)
                    .map(data -> GsonUtils.getGson().fromJson(data, BaseErrorBeanV3.class))
                    .subscribe(v -> {
                                if (!ErrorUtils.filterError(v)) {
                                    baseCallback.callback(false);
                                    return;
                                }
                                changeLiteModeUsdtCoinMark();
                                baseCallback.callback(true);
                            },
                            throwable -> baseCallback.callback(false));
        } else {
            changeLiteModeUsdtCoinMark();
            baseCallback.callback(true);
        }
    }

    public CoinModel getFavoriteCoin(String coin_symbol, String currency_symbol) {
        return mFavoriteCoinMap.get(coin_symbol + "/" + currency_symbol);
    }

    /**
     * Returns a copy so callers cannot reorder the cache, though the CoinModel elements are
     * shared.
     */
    public List<CoinModel> getFavoriteList() {
        return new ArrayList<>(mFavoriteCoinList);
    }

    public boolean isFavorite(String coin_symbol, String currency_symbol) {
        return getFavoriteCoin(coin_symbol, currency_symbol) != null;
    }

    public boolean isLiteModeUsdtCoinFavorite() {
        return SharedStatusUtils.getIsCollectedUsdtInLiteMode();
    }

    /**
     * With an account, only rows whose username matches its user id are loaded; as a guest every
     * favorited row is loaded. The map is rebuilt from the new list, and the float market window
     * is shown on the main thread afterwards.
     */
    public synchronized void reloadFavoriteCoinData() {
        Account account = AccountManager.getInstance().getAccount();
        FluentQuery fluentQuery;
        if (account == null) {
            fluentQuery = LitePal.where("favorities = " + KEY_FAV);
        } else {
            fluentQuery = LitePal.where("favorities = " + KEY_FAV + " and username = ?", account.getUser_id() + "");
        }
        // The list is null only during construction, so the first load posts no empty-state event;
        // later loads post one only when emptiness flips.
        if (mFavoriteCoinList != null) {
            boolean wasEmpty = mFavoriteCoinList.isEmpty();
            mFavoriteCoinList = fluentQuery.order(" sort asc").find(CoinModel.class);
            if (wasEmpty && !mFavoriteCoinList.isEmpty()) {
                EventBus.getDefault().post(new FavoritePairsEmptyChangedEventMsg(false));
            } else if (!wasEmpty && mFavoriteCoinList.isEmpty()) {
                EventBus.getDefault().post(new FavoritePairsEmptyChangedEventMsg(true));
            }

        } else {
            mFavoriteCoinList = fluentQuery.order(" sort asc").find(CoinModel.class);
        }
        mFavoriteCoinMap = new HashMap<>();
        for (int i = 0; i < mFavoriteCoinList.size(); i++) {
            CoinModel coinModel = mFavoriteCoinList.get(i);
            mFavoriteCoinMap.put(coinModel.getCoin_symbol() + "/" + coinModel.getCurrency_symbol(), coinModel);
        }
        HandlerManager.getMainHandler().post(() -> Router.getMarketService().showFloatMarketWindow(BaseApplication.instance));
    }

    /**
     * With no callback, the report is skipped while FavoritePairsFetcher is fetching.
     */
    public void reportSort() {
        reportSort(null);
    }

    /**
     * 重置数据库里Sort字段
     */
    public void resetSort() {
        // Writes position + 1 to each row one update at a time, so sort matches list order.
        for (int i = 0; i < mFavoriteCoinList.size(); i++) {
            CoinModel coinModel = mFavoriteCoinList.get(i);
            coinModel.setSort(i + 1);
            coinModel.update(coinModel.getId());
        }
    }

    /**
     * The callback, when given, is invoked on every path: directly when nothing changed or no user
     * is logged in, otherwise through doFinally after the request ends with success or failure.
     */
    public void reportSort(BaseCallback<Object> baseCallback) {
        if (baseCallback == null) {
            FavoritePairsFetcher fetcher = FavoritePairsFetcher.Companion.getInstance();
            if (fetcher.isFetching()) return;
        }

        if (!isSortChanged) {
            if (baseCallback != null) {
                baseCallback.callback(null);
            }
            return;
        }

        if (!AccountManager.getInstance().isLogin()) {
            isSortChanged = false;
            if (baseCallback != null) {
                baseCallback.callback(null);
            }
            return;
        }

        HashMap<String, Object> requestData = new HashMap<>();
        HashMap<String, Object> sortMap = new HashMap<>();
        // Keys are corrected pair names and values are 1-based positions, e.g. the third list item
        // maps to 3.
        for (int i = 0; i < mFavoriteCoinList.size(); i++) {
            CoinModel coinModel = mFavoriteCoinList.get(i);
            String tag = PairCorrectUtils.INSTANCE.correctRequestContractPair(coinModel.getLinePair());
            sortMap.put(tag, i + 1);
        }
        requestData.put("sort_map", sortMap);
        // Cancels any report still in flight so only the latest order is sent.
        RxJavaUtils.dispose(reportSortDisposable);
        reportSortDisposable = RxHttpV3.publicPost("favorite/updateSort", requestData, JsonElement.class, null)
                .doFinally(() -> {
                    if (baseCallback != null) {
                        baseCallback.callback(null);
                    }
                })
                .filter(ErrorUtils::filterErrorNoToast)
                .subscribe(v -> {
                    // Cleared only when the response passes filterErrorNoToast; on an error the
                    // flag stays set and the next call retries.
                    isSortChanged = false;
                });
    }

    /**
     * The in-flight report carries the old order, so it is cancelled.
     */
    public void setSortChanged() {
        isSortChanged = true;
        RxJavaUtils.dispose(reportSortDisposable);
    }

    /**
     * Runs until the preference flag is set; the copy happens only for a guest, but the flag is
     * set either way, so it never runs again.
     */
    public void syncFavoriteToLocalIfNeed() {
        if (SharedStatusUtils.getIsSyncedFavoriteCoinToLocal())
            return;
        if (!AccountManager.getInstance().isLogin())
            syncFavoriteToLocal();
        SharedStatusUtils.setSyncedFavoriteCoinToLocal();
    }

    /**
     * Restores favorities from localFavorite without touching username or reloading the cache.
     */
    public void syncLocalToFavorite() {
        ContentValues values = new ContentValues();
        values.put("favorities", KEY_FAV);
        String[] whereArgs = new String[]{"localFavorite = " + KEY_FAV};
        LitePal.updateAll(CoinModel.class, values, whereArgs);
    }
}
