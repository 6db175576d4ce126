/*
 * Keeps two static lookup tables, one from coin code to display alias and one from coin code to
 * full name. requestAlias fills them first from the cached coin/nameList response, then from a
 * live request that also rewrites the cache. Entries are added or overwritten but never removed.
 * Lookups strip one leading 4 or 5 and fall back to the code itself when no entry exists, so they
 * still return a value before any data has loaded.
 */
package com.velbetix.lib.alias;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.bean.SymbolAliasBean;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.db.ApiCacheBean;
import com.velbetix.lib.model.BaseResultBeanV3;
import com.velbetix.lib.network.cache.CacheManager;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RetryStrategy;
import com.velbetix.lib.network.rx.RxHttpV3;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 货币别名与名称管理
 * */
@SuppressLint("CheckResult")
public class AliasManager {

    /**
     * Keyed by coin code; written by getDataFromCache and the requestAlias callback, read by the
     * lookup methods.
     */
    private static Map<String, String> aliasMap = new HashMap<>();
    private static Map<String, String> nameMap = new HashMap<>();

    /**
     * 获取交易对别名
     * BTC_USDT => MAX_USDT
     * @param symbol 交易对
     * @param separator 分隔符
     */
    public static String getAliasPair(String symbol,String separator) {
        if(TextUtils.isEmpty(symbol)){
            return symbol;
        }
        // Only the base part is passed through the alias table; the quote part is kept as is, so
        // BTC_USDT with BTC mapped to MAX and separator "/" gives MAX/USDT.
        String from = PairUtils.getSymbol(symbol);
        String to = PairUtils.getCurrency(symbol);
        String fromName = getAliasSymbol(from);
        // With no quote part the input comes back unchanged, so a bare coin code gets no alias
        // here.
        if(TextUtils.isEmpty(to)){
            return symbol;
        }
        return fromName + separator + to;
    }

    /**
     * 获取货币别名
     * BTC => MAX
     * @param coin 货币代码
     */
    public static String getAliasSymbol(String coin) {
        if (TextUtils.isEmpty(coin)) return coin;
        // coin 可能为 4BTC、5BTC
        if (coin.startsWith("4")) {
            coin = coin.replaceFirst("4", "");
        } else if (coin.startsWith("5")) {
            coin = coin.replaceFirst("5", "");
        }
        // A missing or empty alias leaves the stripped code as the result.
        String alias = aliasMap.get(coin);
        if (!TextUtils.isEmpty(alias)) {
            coin = alias;
        }
        return coin;
    }

    /**
     * 获取货币的名称
     */
    public static String getCoinName(String symbol){
        // Unlike getAliasSymbol, empty input returns the default show-text string resource instead
        // of the input.
        if(TextUtils.isEmpty(symbol)){
            return BaseApplication.instance.getString(R.string.bcm_default_show_text);
        }
        // symbol 可能为 4BTC、5BTC
        if (symbol.startsWith("4")) {
            symbol = symbol.replaceFirst("4", "");
        } else if (symbol.startsWith("5")) {
            symbol = symbol.replaceFirst("5", "");
        }
        String coinName = nameMap.get(symbol);
        if(!TextUtils.isEmpty(coinName)){
            symbol = coinName;
        }
        return symbol;
    }

    /**
     * Unwraps the cached response's result field as a SymbolAliasBean array and merges it into
     * both tables. The isSucc flag is not checked here. Any exception, such as malformed cached
     * JSON, is printed and leaves the tables as they were.
     */
    private static void getDataFromCache(){
        try {
            ApiCacheBean apiCacheBean = CacheManager.readCache("coin/nameList");

            if(apiCacheBean == null){
                return;
            }

            //数据转换进去
            BaseResultBeanV3 baseResultBeanV3 = GsonUtils.toBean(apiCacheBean.json, BaseResultBeanV3.class);
            if(baseResultBeanV3 == null){
                return;
            }

            SymbolAliasBean[] symbolAliasBeans = GsonUtils.toBean(baseResultBeanV3.result.toString(), SymbolAliasBean[].class);
            if(symbolAliasBeans == null){
                return;
            }

            for (SymbolAliasBean item : symbolAliasBeans) {
                // Empty aliases and names are skipped, so they never overwrite a value stored
                // earlier.
                if (!TextUtils.isEmpty(item.alias)) {
                    aliasMap.put(item.symbol, item.alias);
                }
                if (!TextUtils.isEmpty(item.name)) {
                    nameMap.put(item.symbol, item.name);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Loads the cache first, so lookups have data while the network request is pending.
     */
    public static void requestAlias(){

        //优先从缓存中获取别名
        getDataFromCache();

        // Failed requests are retried per RetryStrategy.binaryBackoff, and errors that remain go
        // to ErrorUtils.onFailure. doOnNext stores the raw response in the cache before parsing,
        // whether or not it reports success.
        RxHttpV3.publicPostV3("coin/nameList", Collections.emptyMap())
                .retryWhen(RetryStrategy::binaryBackoff)
                .doOnNext(jsonElement -> CacheManager.saveCache("coin/nameList",jsonElement.toString()))
                .map(jsonElement -> GsonUtils.toBean(jsonElement.toString(), BaseResultBeanV3.class))
                .subscribe(baseResultBeanV3 -> {
                    // An unsuccessful response leaves both tables untouched.
                    if(!baseResultBeanV3.isSucc()){
                        return;
                    }
                    SymbolAliasBean[] symbolAliasBeans = GsonUtils.toBean(baseResultBeanV3.result.toString(), SymbolAliasBean[].class);
                    if(symbolAliasBeans == null){
                        return;
                    }
                    for (SymbolAliasBean item : symbolAliasBeans) {
                        if (!TextUtils.isEmpty(item.alias)) {
                            aliasMap.put(item.symbol, item.alias);
                        }
                        if (!TextUtils.isEmpty(item.name)) {
                            nameMap.put(item.symbol, item.name);
                        }
                    }
                },ErrorUtils::onFailure);
    }

}
