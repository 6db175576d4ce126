/*
 * Sends a command as a POST, choosing an RxHttpV3 endpoint family by the exact cmd string and
 * falling back to publicPost for any cmd not listed. The chosen observable is retried through
 * RetryStrategy.binaryBackoff. Successful responses go straight to ViewCallBack.suc. Terminal
 * errors are turned into a message by processException and passed to ViewCallBack.failed wrapped
 * in a new Exception.
 */
package com.velbetix.lib.mvp;

import com.google.gson.JsonElement;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.rx.RetryStrategy;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.Map;

public class CommonModel extends MVPBaseModel implements CommonConstract.Model {

    @Override
    public void request(Map<String, Object> p, String cmd, final CommonConstract.ViewCallBack viewCallBack) {
        Observable<BaseModelBeanV3<JsonElement>> callObservable;
        // Branches are tested top to bottom by exact equality: "openCredit" reaches creditPost,
        // while "openCreditLend" matches the earlier userPost branch. A new cmd must be added to
        // one of these lists, or it goes to publicPost.
        if ("tx/withdrawLimit".equals(cmd) || "bills/getDetails".equals(cmd)
                || "transfer/deleteWithdrawAddress".equals(cmd)) {
            callObservable = RxHttpV3.transPost(cmd, p, JsonElement.class, viewCallBack);
        } else if ("updateFavorite".equals(cmd) || "favoriteList".equals(cmd)) {
            callObservable = RxHttpV3.mdataPost(cmd, p, JsonElement.class, viewCallBack);
        }else if ("getUserInfo".equals(cmd) ||"setPayWith".equals(cmd)
                ||"user/reactiveAsk".equals(cmd)
                ||"user/active".equals(cmd)||"openCreditLend".equals(cmd)
                ||"setUserTpwdPeriod".equals(cmd) || "askForPhoneConfirm".equals(cmd)){
            callObservable = RxHttpV3.userPost(cmd, p, JsonElement.class, viewCallBack);

        }else if ("orders".equals(cmd) ||cmd.equals("orderDetail")
                ||"orders".equals(cmd)
                ||"orderpending/addNote".equals(cmd)
                ||"orderpending/delNote".equals(cmd)
                ||"orderpending/getNotes".equals(cmd)
                ||"orderpending/updateNote".equals(cmd)) {
            callObservable = RxHttpV3.v1Post(cmd, p, JsonElement.class, viewCallBack);
        }else if ("order".equals(cmd) || cmd.equals("order/delete")){
            callObservable = RxHttpV3.v1Post(cmd, p, JsonElement.class, viewCallBack);
        }else if ("lockHistoryList".equals(cmd)
                ||"lockInfo".equals(cmd)||"lock".equals(cmd)
                ||"lockInfoList".equals(cmd)
                ||"lockAvailable".equals(cmd)) {
            callObservable = RxHttpV3.cunbibaoPost(cmd, p, JsonElement.class, viewCallBack);
        }else if ("vote/getVoteRecord".equals(cmd)||"vote/vote".equals(cmd)||"vote/getConfig".equals(cmd)) {
            callObservable = RxHttpV3.userPost(cmd, p, JsonElement.class, viewCallBack);
        }
        else if ("openCredit".equals(cmd)
                || "coinBorrow/coinBorrowList".equals(cmd)
                || "transferAssets/calAssetsNoFull".equals(cmd)
        ) {
            callObservable = RxHttpV3.creditPost(cmd, p, JsonElement.class, viewCallBack);
        }else if ("strategy/getStrategyTrade".equals(cmd)
                ||"strategy/cancelStrategyTrade".equals(cmd)) {
            callObservable = RxHttpV3.strategyPost(cmd, p, JsonElement.class, viewCallBack);
        }
        else if ("strategy/strategyTrade".equals(cmd)
                || "strategy/icebergTrade".equals(cmd)
                || "trade/trade".equals(cmd)
                || "trade/cancel".equals(cmd)
        ) {
            callObservable = RxHttpV3.creditPost(cmd, p, JsonElement.class, viewCallBack);
        }
        else {
            callObservable = RxHttpV3.publicPost(cmd, p, JsonElement.class, viewCallBack);
        }

        // The same viewCallBack passed to RxHttpV3 also receives the result. Retrying happens
        // before subscribe, so failed sees an error only once the backoff strategy stops retrying.
        callObservable.retryWhen(RetryStrategy::binaryBackoff).subscribe(viewCallBack::suc, throwable -> {
            String msg = processException(throwable);
            viewCallBack.failed(new Exception(throwable), msg);
        });
    }
}
