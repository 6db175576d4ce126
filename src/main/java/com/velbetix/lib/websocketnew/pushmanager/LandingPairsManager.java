/*
 * Keeps the list of newly listed trading pairs from the landingPairs endpoint and decides, from
 * each pair's time_left and the fetch time, whether it still counts as new. requestLandingPairList
 * replaces the list, stamps upDateTime and saves a CoinModel row for each pair not yet stored.
 * addLandingPairToPushData then merges live pairs into a market list, while getLandingPairBean and
 * removeLandingPair look pairs up by symbol. The single instance comes from getInstance.
 */
package com.velbetix.lib.websocketnew.pushmanager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.db.CoinModel;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.LandingPairBean;
import com.velbetix.lib.model.MarketBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RetryStrategy;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("CheckResult")
public class LandingPairsManager {

    /**
     * Pairs from the last non-empty fetch, already filtered to time_left > 0.
     */
    private List<LandingPairBean.ResultBeanX.LandingPair> landingPairList = new ArrayList<>();

    /**
     * Joins coin_symbol and currency_symbol with "_" (ABC and USDT give ABC_USDT) and returns the
     * first entry equal to pair, or null when none match.
     */
    private MarketBean.ResultBean containsLandingPair(List<MarketBean.ResultBean> listt, String pair) {
        for (MarketBean.ResultBean resultBean : listt) {
            String finPair = resultBean.getCoin_symbol() + "_" + resultBean.getCurrency_symbol();
            if (TextUtils.equals(finPair, pair)) {
                return resultBean;
            }
        }
        return null;
    }

    /**
     * Local time in milliseconds when landingPairList was last replaced; each pair's time_left
     * counts down from here.
     */
    private long upDateTime;

    private static volatile LandingPairsManager instance_ = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock makes sure only one is created.
     */
    public static LandingPairsManager getInstance() {
        if (null == instance_) {
            synchronized (LandingPairsManager.class) {
                if (null == instance_) {
                    instance_ = new LandingPairsManager();
                }
            }
        }
        return instance_;
    }

    private LandingPairsManager() {
    }

    /**
     * Adds a row only for pairs with no row under that coin_id, leaving existing rows alone. The
     * pair must hold an underscore: ABC_USDT becomes coin ABC and currency USDT.
     */
    private void updateCoinModel(List<LandingPairBean.ResultBeanX.LandingPair> list) {
        for (LandingPairBean.ResultBeanX.LandingPair pair : list) {
            CoinModel coinModel = LitePal.where(" coin_id=?", pair.getPair()).findFirst(CoinModel.class);
            if (coinModel == null) {
                coinModel = new CoinModel();
                coinModel.setToDefault("sort");
                coinModel.setCoin_id(pair.getPair());
                coinModel.setFavorities("0");
                coinModel.setCoin_symbol(pair.getPair().split("_")[0]);
                coinModel.setCurrency_symbol(pair.getPair().split("_")[1]);
                coinModel.save();
            }
        }
    }


    /**
     * Mutates the given list in place. A still-new pair missing from it is inserted at index 0, so
     * the last such pair ends up first. A present one is reset to price 0 and +0.00% and flagged
     * new. A present expired one loses its new flag.
     */
    public void addLandingPairToPushData(List<MarketBean.ResultBean> list) {
        for (LandingPairBean.ResultBeanX.LandingPair pair : landingPairList) {
            MarketBean.ResultBean model = containsLandingPair(list, pair.getPair());
            if (isNewCoin(pair)) {
                if (model == null) {
                    list.add(0, MarketBean.ResultBean.newLandingPair(pair));
                } else {
                    model.setLast("0");
                    model.setNewCoin(true);
                    model.setPercent("+0.00%");
                    model.setOnLineTime(pair.getPushTime());
                }
            } else if (model != null) {
                model.setNewCoin(false);
            }
        }

    }

    /**
     * Turns ABC/USDT into ABC_USDT before matching. An expired match is dropped, a refetch starts
     * and null is returned, as when nothing matches. Breaking right after the removal stops the
     * loop before it advances over the changed list.
     */
    public LandingPairBean.ResultBeanX.LandingPair getLandingPairBean(String pair) {
        String symbol = pair.replace("/", "_");
        for (LandingPairBean.ResultBeanX.LandingPair landingPair : landingPairList) {
            String finPair = landingPair.getPair();
            if (TextUtils.equals(symbol, finPair)) {  //找到了该新币
                if (isNewCoin(landingPair)) {
                    return landingPair;
                } else {
                    landingPairList.remove(landingPair); //超过了，从当前列表中移除
                    requestLandingPairList();
                }
                break;
            }
        }
        return null;
    }

    public long getUpDateTime() {
        return upDateTime;
    }

    /**
     * Remaining time is time_left minus milliseconds since upDateTime: time_left 60000 fetched
     * 20000 ms ago leaves 40000, so true; after 60000 ms it is false.
     */
    public boolean isNewCoin(LandingPairBean.ResultBeanX.LandingPair pair) {
        long limit = pair.time_left;
        long deltaTime = System.currentTimeMillis() - upDateTime;
        limit = limit - deltaTime;
        return limit > 0;
    }

    /**
     * Same slash-to-underscore matching; removes only the first match and breaks before iterating
     * on.
     */
    public void removeLandingPair(String pair) {
        String symbol = pair.replace("/", "_");
        for (LandingPairBean.ResultBeanX.LandingPair landingPair : landingPairList) {
            String finPair = landingPair.getPair();
            if (TextUtils.equals(symbol, finPair)) {  //找到了该新币，从列表中移除
                landingPairList.remove(landingPair);
                break;
            }
        }
    }


    /**
     * Set on subscribe and cleared in doFinally, so calls made while a request runs return at
     * once.
     */
    private boolean isRequest = false;

    public void requestLandingPairList() {
        if (isRequest) {
            return;
        }
        // Error responses are filtered out, entries with time_left <= 0 are removed from the
        // result list itself, and an empty result is dropped so the previous list stays. Failures
        // retry via binaryBackoff.
        RxHttpV3.publicPost("landingPairs", Collections.emptyMap(), LandingPairBean.ResultBeanX.class, null)
                .doOnNext(resultBeanBaseModelBeanV3 -> MyLog.info(resultBeanBaseModelBeanV3))
                .filter(ErrorUtils::filterError)
                .map(BaseModelBeanV3::getResult)
                .map(landingPairs -> {  //去掉无效的新币列表。
                    List<LandingPairBean.ResultBeanX.LandingPair> newList = landingPairs;
                    Iterator<LandingPairBean.ResultBeanX.LandingPair> it = newList.iterator();
                    while (it.hasNext()) {
                        LandingPairBean.ResultBeanX.LandingPair bean = it.next();
                        if (bean.time_left <= 0) {
                            it.remove();
                        }
                    }
                    return newList;
                })
                .filter(landingPairs -> landingPairs.size() > 0)
                .doOnSubscribe(new Consumer<Disposable>() {

                    @Override
                    public void accept(Disposable disposable) {
                        isRequest = true;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        isRequest = false;
                    }
                })
                .retryWhen(errors -> RetryStrategy.binaryBackoff(errors))
                .subscribe(list -> {
                    // Keeps the same list object; stamping upDateTime here makes time_left count
                    // from arrival, not from the request.
                    landingPairList.clear();
                    landingPairList.addAll(list);
                    upDateTime = System.currentTimeMillis();
                    updateCoinModel(list);
                });
    }

}
