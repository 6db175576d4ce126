/*
 * Collects the request command strings of the network package as public static final String
 * fields, grouped by blank lines into areas such as user and security settings, account reports,
 * orders, grid strategies, withdrawals and public market data. Most values are slash-separated
 * relative paths like "accountReport/dayProfit", while many are single camel-case words like
 * "userLogin", and the two forms sit side by side within the same groups. Field names often do not
 * spell out their values, so look a value up here rather than deriving it from a name. Each field
 * is a compile-time constant, so Java copies its text into every class that reads it, and a
 * changed value only reaches callers once they are recompiled.
 */
package com.velbetix.lib.network;

/**
 * 网络请求指令常量
 */
public class CommandConstant {
    /**
     * Login and activation commands mix both value forms: "userLogin" and "getUserInfo" stand
     * alone, while "user/reactiveAsk", "user/active" and "user/amVeteran" carry a "user/" prefix.
     */
    public static final String USER_LOGIN = "userLogin";
    public static final String USER_REACTIVEASK = "user/reactiveAsk";
    public static final String USER_ACTIVE = "user/active";
    public static final String VETERAN = "user/amVeteran";
    public static final String USER_USERINFO = "getUserInfo";
    public static final String USER_EDIT_PROFILE = "editProfile";
    /**
     * USER_SET_WITH_BIX holds "setPayWith", text that does not follow its field name.
     */
    public static final String USER_SET_WITH_BIX = "setPayWith";
    /**
     * Email and phone registration each have one value ending in "Ask" and one without, for
     * example "registerUserByPhoneAsk" and "registerUserByPhone", like the ask/confirm split of
     * the verification commands below.
     */
    public static final String ADD_USER_BY_EMAIL = "registerUserByEmail";
    public static final String ADD_USER_BY_EMAIL_ASK = "registerUserByEmailAsk";
    public static final String ADD_USER_BY_PHONE = "registerUserByPhone";
    public static final String ADD_USER_BY_PHONE_ASK = "registerUserByPhoneAsk";

    /**
     * Every value in this block starts with "accountReport/". The contract fields map to shorter
     * segments than their names suggest: ACCOUNT_REPORT_CONTRACT_FUNDING_FEES is
     * "accountReport/funds" and ACCOUNT_REPORT_CONTRACT_TRADE_FEES is "accountReport/fees".
     */
    public static final String ACCOUNT_REPORT_DAILY_PROFIT = "accountReport/dayProfit";
    public static final String ACCOUNT_REPORT_HOLD_COINS = "accountReport/holdCoins";
    public static final String ACCOUNT_REPORT_TRADE_PROFIT = "accountReport/tradeProfit";
    public static final String ACCOUNT_REPORT_TRANSFER_IN_OR_OUT = "accountReport/transferInOrOut";
    public static final String ACCOUNT_REPORT_CONTRACT_FUNDING_FEES = "accountReport/funds";
    public static final String ACCOUNT_REPORT_CONTRACT_TRADE_FEES = "accountReport/fees";
    public static final String ACCOUNT_REPORT_CONTRACT_TOTAL_PROFIT = "accountReport/contractTotalProfit";
    public static final String ACCOUNT_REPORT_CONTRACT_SUMMARY = "accountReport/contractSummary";
    public static final String ACCOUNT_REPORT_BALANCE_CHANGE = "accountReport/balanceChange";

    /**
     * Phone binding, TOTP binding and phone unbinding each come as an ask value and a confirm
     * value, worded differently per pair: "askForBindPhone" goes with "confirmOneForBindPhone",
     * but "askUnbindPhone" goes with "confirmForUnbindPhone".
     */
    public static final String USER_BIND_PHONE_CONFIRM = "confirmOneForBindPhone";
    public static final String USER_BIND_PHONE_ASK = "askForBindPhone";
    public static final String USER_BIND_TOTP_CONFIRM = "confirmOneForBindTotp";
    public static final String USER_BIND_TOTP_ASK = "askForBindTotpAsk";
    public static final String USER_UNBIND_PHONE_CONFIRM = "confirmForUnbindPhone";
    public static final String USER_UNBIND_PHONE_ASK = "askUnbindPhone";
    public static final String REALNAME_GET = "getRealName";
    public static final String SINGLE_CONFIRM = "userSingleConfirm";
    public static final String RESET_LOGIN_CONFIRM = "resetUserLoginConfirm";
    public static final String LOGIN_CONFIRM = "userLoginConfirm";
    public static final String REST_CODE_PHONE_USER = "askForResetByPhone";
    /**
     * REGISTER_PHONE_VOICE_ASK1 is the only registration value with a "user/" prefix and a
     * trailing digit.
     */
    public static final String REGISTER_PHONE_VOICE_ASK1 = "user/addUserByPhoneVoiceAsk1";
    public static final String RESET_LOGIN_BY_EMAIL_ASK = "askForResetLoginByEmail";
    public static final String RESET_LOGIN_BY_EMAIL = "resetLoginPwdByEmail";
    public static final String UPDATE_PWD_BY_USER_ID = "updatePwdByUserId";
    public static final String SETTPWDPERIOD = "setUserTpwdPeriod";
    /**
     * Both ONE_KEY_ fields map to values beginning with "third", not with the field prefix.
     */
    public static final String ONE_KEY_LOGIN = "thirdLogin";
    public static final String ONE_KEY_SETPWD = "thirdSetPwd";

    public static final String OPEN_MARGINTRADING = "openCredit";
    public static final String OPEN_BOND_TRADE = "bonds/openUserBonds";//开通借贷债券

    /**
     * MDATA_UPDATE_FAVORITE and UPDATE_FAVORITES_CMD both hold "updateFavorite", so they compare
     * equal and yield the same text; editing one does not change the other. The batch form is
     * USER_UPDATE_FAVORITE_BATCH further down.
     */
    public static final String MDATA_UPDATE_FAVORITE = "updateFavorite";
    public static final String UPDATE_FAVORITES_CMD = "updateFavorite";
    public static final String FAVORITE_LIST = "favoriteList";//自选币对列表
    public static final String HOME_RANK_LIST = "top/pairs";//首页排行榜列表
    public static final String USER_AUTH_LOGIN_OUT = "userLogout";
    public static final String USER_AUTH_LOGIN2 = "auth/login2";
    public static final String APP_INFO_GET = "app/getConfigs";
    public static final String APPINFO_SET_FEATURES = "appInfo/setFeatures";
    public static final String GET_FAVOR_FEATURES = "app/getMyFeatures";
    public static final String COINTYPE_COINDESCRIBE = "coin/describe"; //币种描述
    public static final String CURRENCY_INFO_CURRENCY_RATE = "currency/rate";
    public static final String TRANSFER_ACCOUNT_LIST = "transfer/innerAcceptations"; //站内用户列表

    /**
     * Account-opening values are bare words ("openContract", "openCreditLend", and "openCredit"
     * above), while the credit settings in this block use the "transferAssets/", "borrowOrder/"
     * and "coinBorrow/" prefixes.
     */
    public static final String C_USER_OPEN = "openContract"; //合约账户开通
    public static final String CREDIT_OPEN_LEND = "openCreditLend";//借贷账户开通
    public static final String CREDIT_LEVERAGE = "transferAssets/setLeverage";//调整杠杆接口
    public static final String CREDIT_AUTO_BORROW_PRE = "borrowOrder/autobookPre"; //借币预下单
    public static final String CREDIT_COIN_BORROW_COIN_BORROW_LIMIT = "coinBorrow/coinBorrowLimit"; //借币限额
    public static final String CSTRATEGY_GRID_OPEN = "grid/open"; //合约网格开启接口
    public static final String CSTRATEGY_GRID_INFO = "grid/calc_pre_info"; //合约网格预计算接口
    public static final String C_MINING_INFO = "contractMining/info"; //合约挖矿信息

    /**
     * TRADE_BILLS holds "ledger" while TYPE_BILLSLIST_V2 holds "transfer/billsListV2"; despite the
     * similar names they are distinct values.
     */
    public static final String TRADE_BILLS = "ledger";
    public static final String TYPE_BILLSLIST_V2 = "transfer/billsListV2"; //调用的账单流水接口
    public static final String CANCEL_STRATEGY_TRADE = "strategy/cancelStrategyTrade"; //策略单取消
    public static final String GET_STRATEGY_TRADE = "strategy/getStrategyTrade"; //获取策略订单列表
    public static final String IMPORTANT_MSG = "important/msg";
    public static final String SHARE_URL_LIST = "inv/shareUrls";
    public static final String NOTICE_UNREAD_LIST = "notice/unreadList";

    /**
     * Grid strategy values live under "strategy/", and several end in "Upgrade":
     * "gridRankUpgrade", "gridTradeUpgrade", "gridPairsUpgrade", plus GET_STRATEGY_GRIDASK's
     * "strategy/gridAskUpgrade", which is declared in the withdrawal block below.
     */
    public static final String STRATEGY_GRID_RANK = "strategy/gridRankUpgrade"; //新版网格级别数据
    public static final String STRATEGY_GRID_PAIRS = "strategy/getGridPair";
    public static final String GET_STRATEGY_GRIDTRADE = "strategy/gridTradeUpgrade"; //新版网格交易
    public static final String GET_STRATEGY_GRIDTRADE_UNLIMIT = "strategy/gridUnlimitedTrade"; //新版网格无限网格
    public static final String GET_STRATEGY_GRIDTRADE_AUTO = "strategy/gridAutoTradeConfirm"; //新版自动提交网格策略单
    public static final String STRATEGY_GRID_JOIN = "strategy/agreeToJoin";
    public static final String STRATEGY_GRID_QUERY = "strategy/gridQuery";
    public static final String STRATEGY_GRID_SUPORT_TEST = "strategy/gridPairsUpgrade";
    public static final String GRID_AUTO_TRADE_ASK = "strategy/gridAutoTradeAsk"; //自动推荐网格参数值接口
    public static final String USERFUL_Link = "adv/list"; //基础信息 文章列表
    public static final String USEFUL_LINK_ACTIVE_LIST =
            "activeCenter/list"; //基础信息 活动中心列表
    public static final String ORDERPENDING_ORDERDETAIL = "orderDetail"; //订单详情
    /**
     * ORDERPENDING_PENDINGHISTORYLIST and ORDERPENDING_ORDERPENDINGLIST both hold "orders", so the
     * two names give one and the same command text.
     */
    public static final String ORDERPENDING_PENDINGHISTORYLIST = "orders";
    public static final String ORDERPENDING_CANCELTRADE = "order/delete"; //服务器订单-取消
    public static final String ORDERPENDING_TRADE = "order";             //服务器订单
    public static final String ORDERPENDING_DELNOTE = "orderpending/delNote";
    public static final String ORDERPENDING_DPL_TRADE = "order/dplTrade";
    public static final String ORDERPENDING_CANCEL_STRATEGYTRADE = "order/cancelStrategyTrade"; //策略订单列表取消
    /**
     * Has the same description as ORDERPENDING_CANCELTRADE but a different value,
     * "order/dplCancelTrade", which pairs with ORDERPENDING_DPL_TRADE's "order/dplTrade".
     */
    public static final String ORDERPENDING_CANCELTRADE_DPL = "order/dplCancelTrade"; //服务器订单-取消
    /**
     * Order note commands use the "orderpending/" prefix, unlike the "order/" and "orders" values
     * used for the orders themselves.
     */
    public static final String ORDERPENDING_UPDATENOTE = "orderpending/updateNote";
    public static final String ORDERPENDING_ADDNOTE = "orderpending/addNote";
    public static final String ORDERPENDING_GETNOTES = "orderpending/getNotes";
    public static final String ORDERPENDING_ORDERPENDINGLIST = "orders";

    /**
     * Withdrawal allow-list values all start with "tx/" and come in status/change pairs:
     * "withdrawAclStatus" with "withdrawAclChangeStatus", and "addrAclStatus" with
     * "addrAclChangeStatus"; addresses go in and out through "addWithdrawAddr" and
     * "delWithdrawAddr".
     */
    public static final String GET_IS_ENABLE_WITHDRAW_WHITE_LIST = "tx/withdrawAclStatus";
    public static final String SET_ENABLE_WITHDRAW_WHITE_LIST = "tx/withdrawAclChangeStatus";
    public static final String REMOVE_WITHDRAW_WHITE_LIST_ADDRESS = "tx/delWithdrawAddr";
    public static final String GET_FREE_AUTH_WITHDRAW_ADDR_STATUS = "tx/addrAclStatus";
    public static final String SET_FREE_AUTH_WITHDRAW_ADDR_STATUS = "tx/addrAclChangeStatus";
    public static final String ADD_WITHDRAW_WHITE_LIST_ADDRESS = "tx/addWithdrawAddr";
    public static final String GET_STRATEGY_GRIDASK = "strategy/gridAskUpgrade";
    public static final String TRANSFER_CHECK_USER_24H_WITHDRAW = "tx/withdrawCheck";

    public static final String API_LANDING_PAIRS = "landingPairs";

    public static final String ADDRESS_INFO_GET = "address/getInfo";

    public static final String MARGIN_TRADE_CANCEL = "trade/cancel"; //全仓逐仓统一接口
    public static final String MARGIN_TRADE_TRADE = "trade/trade";

    public static final String TRADING_RECORD = "fills";
    public static final String FILLS_DETAIL = "fills/detail";
    public static final String BILLS = "bills/getDetails";
    public static final String CQUERY_BILLS =
            "query/getMyBills"; //合约：账单指令 getMyBills
    public static final String PAIR_AREA = "pairArea/getPairArea";
    public static final String GET_PAIRS_BY_AREA = "pairArea/getPairsByArea";
    public static final String GET_ALL_PAIRS = "pairArea/getAllPairs";

    public static final String USER_PUSHID_SAVE = "pushid/save";

    public static final String NEED_SECOND_VERIFY = "userNeedSecondVerify";

    public static final String FUTURES_EXAM_LIST = "question/openContracts";

    public static final String RED_PACKET_RECORD = "redPacket/packetRecord";
    public static final String RED_PACKET_DETAIL = "redPacket/detail";
    public static final String RED_ADD = "redPacket/add";
    public static final String RED_PACKET_LIMIT = "redPacket/packetLimit";

    public static final String AUTH_UPDATE_SECOND = "setAuthNotVerify";
    public static final String AUTH_WEB_MANAGE = "getWebMange";
    public static final String AUTH_DELETE_DEVICE = "delDevice";

    public static final String COMMISSION_LINK_LIST = "inv/list";//获取用户邀请码
    public static final String COMMISSION_HISTORY = "inv/his";//获取返佣历史
    public static final String TODAY_INV = "inv/total";//全平台交易量

    public static final String CUNBIBAO = "lockInfoList";

    /**
     * These lock values, like CUNBIBAO's "lockInfoList", are bare words with no prefix.
     */
    public static final String CBB_LOCk_AVAILABLE = "lockAvailable";
    public static final String CBB_LOCK = "lock";
    public static final String CBB_LOCK_HISTORY_LIST = "lockHistoryList";
    public static final String CBB_LOCKINFO = "lockInfo";

    public static final String EDIT_LANG = "editLang";

    public static final String QR_CODE_QUERY = "qrCodeQuery";
    public static final String QR_CODE_REPORT = "qrCodeReport";
    public static final String ACCREDIT_QR = "qrCodeAuthLogin";

    public static final String HOT_PAIR_LIST = "hotPair/list";//币币交易-首页收藏

    public static final String RESET_BY_PHONE = "resetLoginByPhoneOne";
    public static final String TRANSFER_INVITE_FRIEND = "transfer/confirmInnerInvite";
    public static final String TRANSFER_DELETE_FRIEND = "transfer/delInnerInvite";
    public static final String BORROW_ORDER_SET_AUTO_REFUND = "borrowOrder/setAutoRefund"; //设置自动续借
    public static final String BORROW_ORDER_GET_AUTO_REFUND = "borrowOrder/getAutoRefund"; //获取自动续借
    public static final String COIN_BORROW_LIST = "coinBorrow/coinBorrowList";
    public static final String COINBORROW_PAIRLIST = "coinBorrow/pairList";
    public static final String COIN_COLLATERALS = "coin/collaterals";
    public static final String COLLATERAL_SET = "usersetting/collateral/set ";

    public static final String PHONE_CONFIRM_ASK = "askForPhoneConfirm";//独立的短信验证码发送请求
    public static final String PHONE_CONFIRM_VOICE_ASK = "askForPhoneConfirmVoice";//独立的语音验证码发送请求

    public static final String EMAIL_CONFIRM_ASK = "askForEmailConfirm";//独立的邮箱验证码发送请求

    /*设置账户间划转的指令*/
    public final static String TRANSFERASSETS_CREDIT2CREDIT = "transferAssets/credit2credit";

    /**
     * From here on fields are written "public final static"; modifier order makes no difference in
     * Java, so these are the same kind of compile-time constant as the fields above.
     */
    public final static String TRANSFER_ASSETS_CAL_ASSETS_NO_FULLs = "transferAssets/calAssetsNoFull";

    /**
     * The bare value "transfer" is a separate command from the "transfer/..." values such as
     * "transfer/innerTransfer", even though it matches their prefix.
     */
    public final static String TRANSFER = "transfer"; //站外划转

    public final static String APPLY_LEVEL2_REBATES = "inv/apply/back/two"; //APPLY LV2 REBATES

    public final static String STATEGY_ICEBERG_TRADE = "strategy/icebergTrade"; //读冰山下单指令

    public final static String STRATEGY_PLAN_TRADE = "strategy/strategyTrade"; //读计划委托下单指令

    public final static String USER_SET_EMAIL_VERIFY = "setUserEmailVerify"; //修改邮箱验证

    public final static String TRANSFER_HISTORY_INTERNAL = "transfer/innerHistory";

    public final static String TRANSFER_TOTAL_ASSETS = "accounts";

    public final static String SAVE_REAL_NAME = "saveRealName";

    public final static String TRANSFER_DELETE_WITHDRAW_ADDRESS = "transfer/deleteWithdrawAddress"; //删除常用地址

    public final static String VOTE_GET_CONFIG = "vote/getConfig";   //投票指令

    public final static String VOTE_VOTE = "vote/vote";  //投票指令

    public final static String VOTE_GETVOTERECORD = "vote/getVoteRecord";  //投票指令

    /**
     * Withdrawal and deposit lists, limits and outbound info share the "tx/" prefix, whereas
     * in-site transfers use "transfer/".
     */
    public static final String TRANSFER_OUT_LIST = "tx/withdrawList"; //会员范围内的提现列表

    public static final String TRANSFER_IN_LIST = "tx/depositList";

    public static final String TRANSFER_TRANSFEROURLIMIT_CMD = "tx/withdrawLimit"; //查询站内可转账额度

    public static final String TRANSFER_TRANSFER_OUTINFO = "tx/withdrawOutInfo"; //转出到外部地址

    public static final String TRANSFER_ACCOUNT_TRANSFER = "transfer/innerTransfer"; //站内转账

    public static final String TRANSFER_QUICK_ORDER_KYC = "quick/order/kyc";

    public static final String TRANSFER_QUICK_USER_PAY_INFO = "quick/user/pay_info";

    public final static String STRATEGY_MARGIN_GRID_FORCE_PRICE = "margin/gridForcePrice"; //全仓/逐仓网格-查询预估爆仓价

    public final static String PUBLIC_PAIR_LIST = "pairTypeTree/list";

    public final static String GET_RATE = "inv/rate";

    public final static String OFFICIAL_LIST = "official/list";

    public final static String PUBLIC_TRADE_AREA_LIST = "coinType/tradeAreaList"; //获取区域交易对接口

    public static final String PUBLIC_MESSAGECENTER_LIST = "notice/list"; //公告中心列表

    public static final String PUBLIC_APP_VERSION_VERSION_INFO = "app/versionInfo"; //获取服务器版本信息

    public static final String SAMPLE_MARKET_COINS = "coin/coinList";

    public static final String USER_UPDATE_FAVORITE_BATCH = "updateFavoriteBatch";

    public static final String LIST_MAIN_COINS = "coin/listMainCoins";

    public static final String PUBLIC_APPVERSION_PAIRTYPELIST = "coinType/pairTypeList";

    public static final String HOLD_COIN_PAIRS =
            "pair/holdCoinPairs"; //获取持仓币的可买和可卖币对：get the pairs contain hold coins of background user

    public static final String ERR_GET_ERRORS = "defines/errors"; //获取错误信息字典

    public static final String ERROR_INFO_ADD = "errorInfo/add";

    public static final String STRATEGY_MARGIN_GRID_TRADE = "margin/gridTrade"; //双向网格策略签约接口

    public static final String QUERY_PREMIUM_INDEX_KLINE =
            "query/premiumIndexKline";

    public static final String ACTIVE_VIP_USER_INFO = "vip/info";

    /**
     * BASE_FUTURES_INFO is the only value that begins with "/" and contains an "api/v1" segment,
     * so its text has a different shape from every other command here.
     */
    public static final String BASE_FUTURES_INFO =
            "/api/v1/pu/pair/setting"; //合约配置信息

    /**
     * bac_cancel_account holds "destroyUser", text that does not follow its field name.
     */
    public static final String bac_cancel_account = "destroyUser";

    public static final String domainError = "domainError"; //域名报错
}
