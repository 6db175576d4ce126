/*
 * String constants, each five digits, used as port keys, plus a nested @Port annotation marking
 * parameters that must hold one of the listed values. Because retention is SOURCE, the check
 * happens in lint only and leaves nothing at runtime.
 */
package com.velbetix.lib.network;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Interface fields are implicitly public static final, so any class reads them as PortType.KEY_X.
 */
public interface PortType {
    String COPY_TRADING = "33065";
    String KEY_ASSET = "33030";

    String KEY_USER = "33018";

    String KEY_MDATA = "30023";

    String KEY_ARBITRAGE = "33037";

    //mdata mdata/v2/futures
    String KEY_MDATA_V2 = "33123";

    /**
     * 委托计划
     */
    String KEY_CPLAN = "33060";
    /**
     * 合约划转
     */
    String KEY_ODERPENDING = "33016";

    String KEY_FLASH = "33094";

    String KEY_CUNBIBAO = "33033";
    // 获取短信和邮箱
    String KEY_GT = "33007";
    //合约-资金划转
    String KEY_TRANSFER = "33020";
    //登录 注册用的
    String KEY_PUBLIC = "33029";
    /**
     * credit 旧版个别接口
     */
    String KEY_CREDIT = "33017";

    /**
     * 跟单交易
     */
    String KEY_CTRADE = "33046";

    String KEY_BETTOR = "33026";

    String KEY_STRAGER = "33036";
    /**
     * vote
     */
    String KEY_VOTE = "33035";

    /**
     * cquery
     */
    String KEY_CQUERY = "33050";

    String KEY_TOKEN = "33064";

    // 划转
    String KEY_TRANS = "33068";

    /**
     * 远程交易
     */

    String KEY_CTA = "33082";

    /**
     * 现货对话框
     */
    String KEY_SPOT = "33366";
    //for 阿里划转服务器
    String KEY_TRANS_66 = "33366";

    //delivery 60 划转服务器
    String KEY_DELIVERY = "28691";

    //转账交易 -
    String KEY_TRANSFER_HOST = "11269";

    //对冲 33083
    String KEY_BOT_MAKDER = "33083";

    //币本位
    String KEY_CBU_ORDER = "33186";

    //合约账户
    String KEY_ACCOUNT_TRANSFER = "33078";
    //币币划转
    String KEY_ORDER_HOST = "33185";

    @StringDef({
            KEY_BETTOR,
            KEY_ODERPENDING,
            KEY_CREDIT,
            KEY_STRAGER,
            KEY_CUNBIBAO,
            KEY_CTRADE,
            KEY_VOTE,
            KEY_CPLAN,
            KEY_GT,
            KEY_CQUERY,
            KEY_PUBLIC,
            KEY_DELIVERY,
            KEY_TRANSFER_HOST,
            KEY_ARBITRAGE,
            KEY_TOKEN,
            KEY_TRANS,
            KEY_CTA,
            KEY_SPOT,
            KEY_TRANS_66,
            KEY_BOT_MAKDER,
            KEY_CBU_ORDER,
            KEY_ORDER_HOST,
            KEY_ACCOUNT_TRANSFER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Port {
    }
}
