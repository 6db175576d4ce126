/*
 * Maps a web URL to an in-app screen, opens that screen, and returns true when the URL was
 * handled. route checks each known page in a fixed order, applying a professional-mode check where
 * a page needs one. For trading-pair pages, route uses findPair to take the pair out of the path.
 * A page that needs an account opens at once when the user is logged in. Otherwise route stores
 * the launch in sAfterLoginRouteEvent and starts login; handleAfterLoginRouteEvent later fires it
 * once, and resetAfterLoginRouteEvent drops it.
 */
package com.velbetix.lib.web;

import android.app.Activity;
import android.text.TextUtils;

import com.velbetix.lib.R;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.utils.TradeUtils;

/**
 * Zendesk 链接跳转到应用内页面的处理器
 */
public class ZendeskJumpRouter {

    /**
     * Holds at most one deferred launch. A second login-gated route made before the first one
     * fires overwrites it. Both the handle and reset methods set it back to null.
     */
    private static BaseCallback<Object> sAfterLoginRouteEvent;

    /**
     * 找到交易币对
     */
    private static String findPair(String pairs) {
        // Input is the text after the base path, e.g. "BTC_USDT?x=1" or "BTC_USDT/". Split drops
        // trailing empty parts, so "BTC_USDT/" gives one part and returns "BTC_USDT".
        // "BTC_USDT/more" gives two parts, and "/" gives none, so both return an empty string,
        // which route treats as no pair.
        if (pairs.contains("/")) {
            String[] split = pairs.split("/");
            return split.length == 1 ? split[0] : "";
        } else if (pairs.contains("?")) {
            // With no slash, the query string is cut off, so "BTC_USDT?x=1" gives "BTC_USDT".
            return pairs.split("\\?")[0];
        } else {
            return pairs;
        }
    }

    /**
     * @describe: 处理发生在登录之后的路由事件
     */
    public static void handleAfterLoginRouteEvent() {
        if (sAfterLoginRouteEvent != null) {
            // The field is cleared after the callback runs, so a repeated call does nothing until
            // another deferred launch is stored.
            sAfterLoginRouteEvent.callback(null);
            sAfterLoginRouteEvent = null;
        }
    }

    /**
     * @describe: 中断和登录关联的路由事件的触发
     */
    public static void resetAfterLoginRouteEvent() {
        sAfterLoginRouteEvent = null;
    }

    /**
     * Returns true only when a page was opened or a login was started for a deferred page. It
     * returns false for non-http input, a failed professional-mode check (which also shows a
     * toast), an unmatched URL, an empty pair, or any exception.
     */
    public static boolean route(String url, Activity activity) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return false;
        }

        // canHandle never changes, so each handled branch returns true, and the fall-through at
        // the end returns its negation, false.
        boolean canHandle = true;
        try {
            // Each page is matched three ways: the URL ends with the path, ends with the path plus
            // a slash, or contains the path followed by a query string.
            if (url.endsWith("/finance/investment") || url.contains("/finance/investment?") || url.endsWith("/finance/investment/")) {
                Router.getFundService().startPrivateBank(activity, 0);
                return canHandle;
            }
            if (url.endsWith("/exchange/margin") || url.contains("/exchange/margin?") || url.endsWith("/exchange/margin/")) {
                // Trading pages need professional mode; otherwise a notice toast is shown and the
                // URL counts as not handled.
                if (!SharedStatusUtils.isProfession()) {
                    ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                    return false;
                }
                // This URL carries no pair, so the pair currently selected for the margin account
                // is used.
                TradeUtils.toTrade(ShenCeUtils.TrackPage.H5_PAGE, activity, TradeEnumType.AccountType.MARGIN, TradeUtils.getSelectPair(activity, TradeEnumType.AccountType.MARGIN), true);
                return canHandle;
            }
            if (url.endsWith("/exchange/basic") || url.contains("/exchange/basic?") || url.endsWith("/exchange/basic/")) {
                if (!SharedStatusUtils.isProfession()) {
                    ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                    return false;
                }
                TradeUtils.toTrade(ShenCeUtils.TrackPage.H5_PAGE, activity, TradeEnumType.AccountType.TOKEN, TradeUtils.getSelectPair(activity, TradeEnumType.AccountType.TOKEN), true);
                return canHandle;
            }
            // Reached only when the exact /exchange/basic forms above did not match, so text
            // follows the path. Example: ".../exchange/basic/ETH_USDT?lang=en" splits to
            // "ETH_USDT?lang=en", findPair gives "ETH_USDT", and the underscore becomes a slash to
            // open the token trade page for "ETH/USDT".
            if (url.contains("/exchange/basic/")) {
                if (!SharedStatusUtils.isProfession()) {
                    ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                    return false;
                }
                String[] strings = url.split("/exchange/basic/");
                String pairs = findPair(strings[1]);
                // An empty pair skips this branch, and the method falls through to return false.
                if (!TextUtils.isEmpty(pairs)) {
                    String pair = pairs.replace("_", "/");
                    TradeUtils.toTrade(ShenCeUtils.TrackPage.H5_PAGE, activity, TradeEnumType.AccountType.TOKEN, pair, true);
                    return canHandle;
                }
            } else {
                if (url.endsWith("/exchange") || url.contains("/exchange?") || url.endsWith("/exchange/")) {
                    if (!SharedStatusUtils.isProfession()) {
                        ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                        return false;
                    }
                    // The bare exchange path switches the main screen to page index 1 without
                    // choosing an account type or pair.
                    TradeUtils.goToMainAndSwitchPage(activity, 1);
                    return canHandle;
                }
                if (url.endsWith("/account/wallet/deposit") || url.contains("/account/wallet/deposit?") || url.endsWith("/account/wallet/deposit/")) {
                    // Built as a callback so that the same launch can run now or after login.
                    BaseCallback<Object> callback = obj -> Router.getFundService().startRechargeCoinOptionActivityForRecharge(activity, ShenCeUtils.TrackPage.UNKNOWN_PAGE);
                    if (AccountManager.getInstance().isLogin()) {
                        callback.callback(null);
                    } else {
                        // Stored before login starts and fired only through
                        // handleAfterLoginRouteEvent. The URL still counts as handled, so true is
                        // returned.
                        sAfterLoginRouteEvent = callback;
                        Router.getAccountService().startLogin(activity);
                    }
                    return canHandle;
                }
                if (url.endsWith("/v2/fast_index") || url.contains("/v2/fast_index?") || url.endsWith("/v2/fast_index/")) {
                    Router.getShortcutBuyService().startBuyPage(activity, null);
                    return canHandle;
                }
                if (url.endsWith("/event-center") || url.contains("/event-center?") || url.endsWith("/event-center/")) {
                    if (!SharedStatusUtils.isProfession()) {
                        ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                        return false;
                    }
                    BaseCallback<Object> callback = obj -> Router.getAccountService().startNewestActivitiesActivity(activity);
                    if (AccountManager.getInstance().isLogin()) {
                        callback.callback(null);
                    } else {
                        sAfterLoginRouteEvent = callback;
                        Router.getAccountService().startLogin(activity);
                    }
                    return canHandle;
                }
                if (url.endsWith("/futures") || url.contains("/futures?") || url.endsWith("/futures/")) {
                    if (!SharedStatusUtils.isProfession()) {
                        ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                        return false;
                    }
                    // Uses the overload that takes a tracking page and switches to page index 3.
                    TradeUtils.goToMainAndSwitchPage(ShenCeUtils.TrackPage.H5_PAGE, activity, 3);
                    return canHandle;
                }

                // These checks come after the bare /futures forms, so they see URLs with more text
                // after /futures/. A "/futures/5" URL opens the CONTRACT_COIN account and
                // "/futures/4" opens CONTRACT. The split needs text after the segment; a URL
                // ending in "/futures/5" has no second part, throws, and the catch makes it return
                // false.
                if (url.contains("/futures/5")) {
                    if (!SharedStatusUtils.isProfession()) {
                        ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                        return false;
                    }
                    String[] strings = url.split("/futures/5/");
                    String pairs = findPair(strings[1]);
                    if (!TextUtils.isEmpty(pairs)) {
                        String pair = pairs.replace("_", "/");
                        TradeUtils.toTrade(ShenCeUtils.TrackPage.H5_PAGE, activity, TradeEnumType.AccountType.CONTRACT_COIN, pair, true);
                        return canHandle;
                    }
                } else if (url.contains("/futures/4")) {
                    if (!SharedStatusUtils.isProfession()) {
                        ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                        return false;
                    }
                    String[] strings = url.split("/futures/4/");
                    String pairs = findPair(strings[1]);
                    if (!TextUtils.isEmpty(pairs)) {
                        String pair = pairs.replace("_", "/");
                        TradeUtils.toTrade(ShenCeUtils.TrackPage.H5_PAGE, activity, TradeEnumType.AccountType.CONTRACT, pair, true);
                        return canHandle;
                    }
                }
            }
        } catch (Exception e) {
            // Errors from splitting or navigation are printed, and the URL is then reported as
            // unhandled.
            e.printStackTrace();
        }
        return !canHandle;
    }
}
