/*
 * Reads and writes the app's UI, trading and session settings as static helpers over one private
 * SharedPreferences file named status_database. Each setting pairs a key constant with a getter
 * and a setter: the getter supplies the default used until the first write, and the setter
 * persists through either commit (synchronous, so the caller waits for the disk write) or apply
 * (the in-memory value changes at once and the disk write happens in the background). Methods that
 * take a Context open the file through that context, and the rest go through
 * BaseApplication.instance. Android returns one shared preferences instance per file name within a
 * process, so both families see the same values. Some keys are built at call time from a user id,
 * an Activity class name, an index or a caller-supplied string, some values are checked, trimmed
 * or encoded before storage, and setting the landscape flag also posts an EventBus event.
 */
package com.velbetix.lib.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.eventbus.TokenScrenChange;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state; every value lives in the preferences file, so settings survive process
 * restarts and are shared by every caller in the app.
 */
public class SharedStatusUtils {
    /**
     * Default for both asset-status getters when nothing has been stored yet, so a fresh install
     * reads 1 for getAssetStatus and getAssetStatusCoin.
     */
    public static final int STATUS_ONLY_HAVE_ASSET = 1;
    /**
     * The key strings below identify values already saved on devices, so renaming one makes values
     * written under the old string unreadable and the getter falls back to its default.
     */
    private static final String MANUAL_SERVER_URL2 = "MANUAL_SERVER_URL2";
    private static final String MANUAL_SERVER_POSITION2 = "MANUAL_SERVER_POSITION2";
    private static final String USE_MANUAL_SERVER2 = "USE_MANUAL_SERVER2";
    private static final String MANUAL_SOCKET_URL2 = "MANUAL_SOCKET_URL2";
    /**
     * Keys for the dynamic domain settings; their setters write only when the trimmed new value
     * differs from what the getter currently returns.
     */
    private static final String STATUS_DYNAMIC_FIRST_DOMAIN = "STATUS_DYNAMIC_FIRST_DOMAIN";
    private static final String DYNAMIC_SHARE_DOMAIN = "DYNAMIC_SHARE_DOMAIN";
    private static final String FAST_SHARE_DOMAIN = "FAST_SHARE_DOMAIN";
    private static final String KEY_SCREEN_SHOT_PERMISSION = "screen_shot_permission";
    private static final String FIRST_INSTALL = "first_install";//首次安装
    private static final String START_PAGE = "start_page";//起始页面
    public static final String KEY_DEVICE_ID = "key_device_id";//设备id
    private static final String KEY_USER = "key_user";//登录账号
    private static final String KEY_USER_LOGIN_NAME = "key_user_login_name";//登陆用户输入的名称 v1
    private static final String KEY_USER_LOGIN_NAME_v2 = "key_user_login_name_v2";//登陆用户输入的名称 v2
    private static final String KEY_TRANS_PORT_LANDS = "key_trans_port_lands";//横屏
    private static final String IS_HAVE_LOGGED_IN = "is_have_logged_in";//是否已登录
    private static final String ACCOUNT_NAME_FOR_REQUEST = "account_name_for_request";//请求用的账户名
    private static final String IS_ENABLE_WITHDRAW_WHITE_LIST = "is_enable_withdraw_white_list";//是否启用了提币白名单功能
    private static final String LIGHT_MODE = "bac_light_mode";//夜间模式
    private static final String LIGHT_MODE_V2 = "light_mode_auto";//夜间模式 跟随系统
    private static final String PROFESSION_MODE = "profession_mode";// 专业模式
    private static final String KLINE_MODE = "TP_KLINE_MODE";// K线
    private static final String CVD_MODE = "TP_CVD_MODE";// CVD
    private static final String CONTRACT_TRADE_TOKEN_PAIR = "CONTRACT_TRADE_TOKEN_PAIR";// 用户最后一次打开合约界面选择的币对
    private static final String MARGIN_TRADE_TOKEN_PAIR = "MARGIN_TRADE_TOKEN_PAIR";// 用户最后一次打开杠杆界面选择的币对
    private static final String MARGIN_TRADE_TOKEN_PAIR_CROSS = "MARGIN_TRADE_TOKEN_PAIR_CROSS";// 用户最后一次打开全仓杠杆界面选择的币对
    private static final String COIN_CONTRACT_TRADE_TOKEN_PAIR = "coin_CONTRACT_TRADE_TOKEN_PAIR";// 用户最后一次打开币本位合约界面选择的币对
    private static final String GIRD_TRADE_TOKEN_PAIR = "gird_TRADE_TOKEN_PAIR";// 用户最后一次打开网格界面选择的币对
    private static final String KLINE_GR_GUIDE = "KLINE_GR_GUIDE";// 是否展示K线指引
    private static final String SORTED_TIME_INDICATOR_OF_KLINE = "sorted_time_indicator_of_kline";//K线时间周期排序规则
    private static final String KLINE_BAR_INDICATOR1 = "KLINE_BAR_INDICATOR1";//K线指标成交量1
    private static final String KLINE_BAR_INDICATOR2 = "KLINE_BAR_INDICATOR2";//K线指标成交量2
    private static final String KLINE_BAR_INDICATOR3 = "KLINE_BAR_INDICATOR3";//K线指标成交量3
    public static final String KLINE_LAYOUT_DIRECTION = "kline_layout_direction";//k线从右往左展示
    public static final String KLINE_CANDLE_WIDTH = "KLINE_CANDLE_WIDTH";//k线宽度
    private static final String CURRENCY_TYPE = "CURRENCY_TYPE";//币种
    private static final String KEY_PAIR_SELECT = "key_pair_select";//key_pair_select
    private static final String KEY_COUNTRY = "key_country";//key_country
    private static final String KEY_LANGUAGE = "key_language";//key_language
    private static final String KEY_MAIN_ACTIVE_ID = "key_main_active_id";//key_main_active_id
    private static final String KEY_PORTRAIT_KLINE_STATUS = "key_portrait_kline_status";//key_portrait_kline_status
    private static final String KEY_BOT_DEFAULT_PAGE = "key_bot_default_page";//BOT默认界面
    private static final String KEY_RW_DETAILS_HINT = "rw_details_hint";// 币总详情的弹框提醒
    private static final String SHOW_TOKEN_TRADE_GUIDE_NOTIFY_COUNT = "show_token_trade_guide_notify_count";//展示币币交易页面操作指引层的次数
    private static final String SHOW_MARGIN_TRADE_GUIDE_NOTIFY_COUNT = "show_margin_trade_guide_notify_count";//展示杠杆交易页面操作指引层的次数
    private static final String SHOW_OTC_TRADE_GUIDE_NOTIFY_COUNT = "show_otc_trade_guide_notify_count";//展示OTC交易页面操作指引层的次数
    private static final String SHOW_CONTRACT_TRADE_GUIDE_NOTIFY_COUNT = "show_contract_trade_guide_notify_count";//展示合约交易页面操作指引层的次数
    private static final String SHOW_FLOATING_MARKET_GUIDE_NOTIFY = "show_contract_trade_guide_notify";//展示浮窗行情提示
    private static final String SHOW_FLOATING_MARKET_GUIDE_NOTIFY_2 = "show_contract_trade_guide_notify_2";//展示浮窗行情提示2
    private static final String SHOW_FLOATING_MARKET_GUIDE_NOTIFY_3 = "show_contract_trade_guide_notify_3";//展示浮窗行情提示3
    private static final String SHOW_FLOATING_MARKET_GUIDE_NOTIFY_FAVORITE = "show_floating_market_guide_notify_favorite";//展示收藏分类浮窗行情提示
    private static final String SHOW_GUIDE_NOTIFY = "show_guide_notify";//展示指引层
    private static final String SHOW_LITE_MODE_GUIDE_NOTIFY = "show_lite_mode_guide_notify";//是否显示极简模式的交易指引层
    private static final String SHOW_KLINE_CONTRACT_ENTRY_GUIDE_NOTIFY = "show_kline_contract_entry_guide_notify";// 是否展示已支持合约的提示框
    private static final String SHOW_KLINE_PRICE_COMPARE_ENTRY_GUIDE_NOTIFY = "show_kline_price_compare_entry_guide_notify";// 是否展示价格比较的提示框
    public static final String KEY_QUERY_IP = "key_query_ip";
    private static final String IS_SHOW_KLINE_30S_GUIDE_NOTIFY = "is_show_kline_30s_guide_notify";//是否展示K线30s指引
    private static final String IS_COLLECTED_USDT_IN_LITE_MODE = "is_collected_usdt_in_lite_mode";//极简模式下是否已经收藏了USDT
    private static final String SHOW_NOTIFICATION_NOTICE = "show_notification_notice";// 未开启通知权限对话框展示状态
    private static final String HOLD_REPO_SORT_RULE = "hold_repo_sort_rule";//持仓还币的排序规则
    private static final String SHOW_HINT_FROZEN_TIP = "show_hint_frozen_tip";//是否已显示冻结提示
    private static final String IS_SYNCED_FAVORITE_COIN_TO_LOCAL = "is_synced_favorite_coin_to_local";//是否已经把收藏的币同步到了本地
    private static final String IS_SHOW_PREVIEW_I18N = "is_show_preview_i18n";

    private static final String IS_SHOW_PRICE_ALERT_IN_THIS_LOGIN_PERIOD = "is_show_price_alert_in_this_login_period";//是否显示价格异动 本次登录期间
    private static final String FIRST_SHOW_HORIZONTAL_NOTICE_DIALOG = "first_show_horizontal_notice_dialog";//是否是第一次显示更新公告的水平对话框
    private static final String FIRST_SHOW_LEVERAGE_TRADING_NOTICE_DIALOG = "first_show_leverage_trading_notice_dialog";//是否是第一次显示杠杠交易公告的水平对话框
    private static final String DEFAULT_ACCOUNT_CONTRACT = "default_account_contract";//合约：默认交易账户
    private static final String FIRST_CPLANPEND = "First_CPlanPend";
    private static final String CONTRACT_ORDER_CONFIRM_IN_THIS_LOGIN_PERIOD = "contract_order_confirm_in_this_login_period";//合约:二次确认框
    private static final String FLASH_CLOSE_CONFIRM_IN_THIS_LOGIN_PERIOD = "flash_close_confirm_in_this_login_period";//合约:二次确认框
    private static final String CLOSE_POSITION_CONFIRM_IN_THIS_LOGIN_PERIOD = "close_position_confirm_in_this_login_period";//合约:二次确认框
    private static final String SPOT_ORDER_CONFIRM_IN_THIS_LOGIN_PERIOD = "spot_order_confirm_in_this_login_period";//币币:二次确认框
    private static final String FIRST_SHOW_NEWEST_DIALOG = "first_show_newest_dialog";//首页是否是第一次显示最新通知的对话框
    private static final String ALI_PUSH_ALIAS = "ali_push_alias";//阿里推送的别名
    private static final String ALI_PUSH_TAGS = "ali_push_tags";//阿里push标签 多个
    private static final String PUSH_UNREGISTER_TAG = "push_unregister_tag";//推送未注册标志
    private static final String KEY_C_IS_SHOWUNITC = "key_c_is_ShowUnitC";//资产界面的C币 USDT USD显示
    private static final String KEY_C_IS_SHOWUNITC_BASE_COIN = "key_c_is_ShowUnitC_basecoin";
    private static final String KEY_C_IS_SHOWUNITC_U = "key_c_is_ShowUnitC_u";
    public static final String KEY_SHOW_CONTRACT_BBO = "key_show_contract_bbo";//合约的盘口
    private static final String KEY_APP_UPDATE_TIME = "update_time";// APP更新信息时间戳
    public static final String KEY_SHOW_MARGINCROSS = "key_ShowMarginCross";//资产界面 划转  逐仓展示
    private static final String SHARE_C_COINVALUE = "Contract_PremiumManager";
    private static final String SHARE_C_time_preminum = "SHARE_C_time_preminum";
    private static final String KEY_REDLIMITMANAGER = "key_RedLimitManager";
    private static final String KEY_HIDE_LEND_OTHER_PAIR = "key_hide_other_pair";// 合约隐藏其他交易对

    private static final String FIAT_TRADING_INSTRUCTIONS_NOT_NOTIFY_IN_30_DAYS_TIMESTAMP = "fiat_trading_instructions_not_notify_in_30_days_timestamp";// 法币交易说明弹窗 30天内不显示
    private static final String FIAT_TRADING_INSTRUCTIONS_NOT_NOTIFY_IN_1_DAY_TIMESTAMP = "fiat_trading_instructions_not_notify_in_1_day_timestamp";// 法币交易说明弹窗 24小时内不显示

    private static final String IS_HIDE_OTHER_CONTRACT = "is_hide_other_contract";// 隐藏其他币种 合约
    private static final String IS_HIDE_OTHER_MARGIN_ORDER = "is_hide_other_margin_order";// 隐藏其他币种 杠杆
    private static final String IS_HIDE_OTHER_CC_ORDER = "is_hide_other_cc_order";// 隐藏其他币种 币币委托

    private static final String KEY_MONEY_HIDE = "status_money_hide_key";//隐藏资产
    private static final String STATUS_ASSET_KEY = "status_asset";
    private static final String STATUS_ASSET_KEY_COIN = "status_asset_coin";

    private static final String STATUS_SMALL_ASSETS_SHOW_KEY = "status_small_assets_show_key"; // 小额资产是否显示
    private static final String MARKET_TAB_LAST_POSITION = "market_tab_last_position";//行情最后记录的tab
    private static final String MY_TRUSTEESHIP_SHOW_MONEY = "my_trusteeship_show_money";//我的托管是否显示金额
    private static final String STATUS_DYNAMIC_DOMAIN = "DYNAMIC_DOMAIN";//动态域名
    private static final String STATUS_DYNAMIC_DOMAIN_HOST = "DYNAMIC_DOMAIN_HOST";
    /**
     * Fallback returned by the string getters that do not pass their own default, including
     * getString(String).
     */
    private static final String DEFAULT_STRING = "";
    private static final String CONTRACT_FAVORITE_CLASSIFY_IS_SHOW = "contract_favorite_classify_is_show";//合约收藏分类是否展示
    private static final String SPOT_FAVORITE_CLASSIFY_IS_SHOW = "spot_favorite_classify_is_show";//币币收藏分类是否展示
    private static final String MARGIN_FAVORITE_CLASSIFY_IS_SHOW = "margin_favorite_classify_is_show";//杠杆收藏分类是否展示

    /**
     * Public, so the same key string can be used from outside this class against the
     * status_database file.
     */
    public static final String KEY_APP_RUNNING_TIME = "KEY_app_running_time";

    /**
     * Every method without a Context argument goes through this, so it depends on
     * BaseApplication.instance already being set; before that, those calls throw
     * NullPointerException at getSharedPreferences.
     */
    private static Context getContext() {
        return BaseApplication.instance;
    }


    public static boolean isProfession() {
        return isProfession(getContext());
    }

    public static boolean isProfession(Context context) {
        // Professional mode is on by default, so an install that never called setProfession reads
        // true.
        return getShared(context).getBoolean(PROFESSION_MODE, true);
    }

    public static boolean isKlineGR() {
        // Defaults to true and is written by setKlineGR with apply; the CVD flag below is a
        // separate key with the opposite default, false.
        return getShared(getContext()).getBoolean(KLINE_MODE, true);
    }

    // 存储和K线无关的CVD模式
    public static void setCvdGR(boolean isGr) {
        // Written with commit, so the new value is on disk before this returns, unlike setKlineGR,
        // which uses apply.
        getEditor(getContext()).putBoolean(CVD_MODE, isGr).commit();
    }

    public static boolean isCvdGR() {
        return getShared(getContext()).getBoolean(CVD_MODE, false);
    }

    public static void setKlineGR(boolean isKlineGR) {
        getEditor(getContext()).putBoolean(KLINE_MODE, isKlineGR).apply();
    }

    public static boolean isFirstShowHorizontalNoticeDialog() {
        return false;
    }

    public static void setFirstShowHorizontalNooticeDialog(boolean is) {
        getEditor(getContext()).putBoolean(FIRST_SHOW_HORIZONTAL_NOTICE_DIALOG, is).apply();
    }

    public static boolean isFirstShowLeverageTradingNoticeDialog() {
        return false;
    }

    public static void setFirstShowLeverageTradingNoticeDialog(boolean is) {
        getEditor(getContext()).putBoolean(FIRST_SHOW_LEVERAGE_TRADING_NOTICE_DIALOG, is).apply();
    }

    public static boolean getShowRechargeGuide() {
        // Uses an inline key literal, not a constant; the getter and setShowRechargeGuide must
        // keep the same string, or reads fall back to the true default.
        return getShared(getContext()).getBoolean("setShowRechargeGuide", true);
    }

    public static boolean getShowWithdrawGuide() {
        return getShared(getContext()).getBoolean("setShowWithdrawGuide", true);
    }


    public static void setShowRechargeGuide(boolean is) {
        getEditor(getContext()).putBoolean("setShowRechargeGuide", is).commit();
    }

    public static void setShowWithdrawGuide(boolean is) {
        getEditor(getContext()).putBoolean("setShowWithdrawGuide", is).commit();
    }

    public static void setRedLimit(String str) {
        // Stores the caller's string as is through the generic putString, so it is committed
        // synchronously and getRedLimit returns it, or an empty string if nothing was saved.
        SharedStatusUtils.putString(KEY_REDLIMITMANAGER, str);
    }

    public static String getRedLimit() {
        return SharedStatusUtils.getString(KEY_REDLIMITMANAGER);
    }

    public static void setPremiumBean(String str) {
        // The raw string is stored unchanged; setPremiumBeanUpdateTime records a caller-supplied
        // time under a separate key, and the two are not written together atomically.
        SharedStatusUtils.putString(SHARE_C_COINVALUE, str);
    }

    public static void setPremiumBeanUpdateTime(long time) {
        SharedStatusUtils.putLong(SHARE_C_time_preminum, time);
    }

    public static String getCurrency() {
        // Returns an empty string until setCurrency has stored a value.
        return getShared(getContext()).getString(CURRENCY_TYPE, DEFAULT_STRING);
    }

    public static void setCurrency(String currency) {
        getEditor(getContext()).putString(CURRENCY_TYPE, currency).apply();
    }

    public static boolean getIsShowKLine30SGuideNotify() {
        return getShared(getContext()).getBoolean(IS_SHOW_KLINE_30S_GUIDE_NOTIFY, false);
    }

    public static boolean getSmallAssetsShowStatus(Context context) {
        // Opens the same status_database file by its literal name and reads a literal key equal to
        // STATUS_SMALL_ASSETS_SHOW_KEY, so this is the same value getShared(context) would see; it
        // defaults to true.
        return context.getSharedPreferences("status_database", Context.MODE_PRIVATE).getBoolean("status_small_assets_show_key", true);
    }

    public static int getBotDefalutPage(Context context) {
        // Page 1 is the default until setBotDefalutPage commits another value.
        return getShared(context).getInt(KEY_BOT_DEFAULT_PAGE, 1);
    }

    public static void setBotDefalutPage(Context context, int page) {
        getEditor(context).putInt(KEY_BOT_DEFAULT_PAGE, page).commit();
    }

    public static void setIsShowKLine30SGuideNotify(boolean status) {
        getEditor(getContext()).putBoolean(IS_SHOW_KLINE_30S_GUIDE_NOTIFY, status).commit();
    }

    public static void setSmallAssetsShowStatus(Context context, boolean show) {
        context.getSharedPreferences("status_database", Context.MODE_PRIVATE).edit().putBoolean("status_small_assets_show_key", show).apply();
    }

    public static void setShowFlashCloseConfirmInThisLoginPeriod(Context context, Boolean is) {
        // The Boolean argument is unboxed for putBoolean, so passing null throws
        // NullPointerException; the same holds for the other login-period confirm setters below,
        // which also take Boolean.
        getEditor(context).putBoolean(FLASH_CLOSE_CONFIRM_IN_THIS_LOGIN_PERIOD, is).commit();
    }

    public static boolean isShowFlashCloseConfirmInThisLoginPeriod(Context context) {
        // Defaults to true, so the confirmation is shown until a setter commits false; the three
        // similar flags below follow the same rule, each under its own key.
        return getShared(context).getBoolean(FLASH_CLOSE_CONFIRM_IN_THIS_LOGIN_PERIOD, true);
    }

    public static void setShowClosePositionConfirmInThisLoginPeriod(Context context, Boolean is) {
        getEditor(context).putBoolean(CLOSE_POSITION_CONFIRM_IN_THIS_LOGIN_PERIOD, is).commit();
    }

    public static boolean isShowClosePositionConfirmInThisLoginPeriod(Context context) {
        return getShared(context).getBoolean(CLOSE_POSITION_CONFIRM_IN_THIS_LOGIN_PERIOD, true);
    }

    public static void setShowCOrderConfirmInThisLoginPeriod(Context context, Boolean is) {
        getEditor(context).putBoolean(CONTRACT_ORDER_CONFIRM_IN_THIS_LOGIN_PERIOD, is).commit();
    }

    public static boolean isShowCOrderConfirmInThisLoginPeriod(Context context) {
        return getShared(context).getBoolean(CONTRACT_ORDER_CONFIRM_IN_THIS_LOGIN_PERIOD, true);
    }

    public static void setShowSpotOrderConfirmInThisLoginPeriod(Context context, Boolean is) {
        getEditor(context).putBoolean(SPOT_ORDER_CONFIRM_IN_THIS_LOGIN_PERIOD, is).commit();
    }

    public static boolean isShowSpotOrderConfirmInThisLoginPeriod(Context context) {
        return getShared(context).getBoolean(SPOT_ORDER_CONFIRM_IN_THIS_LOGIN_PERIOD, true);
    }

    public static void setMarketTabLastPosition(int position) {
        // Committed synchronously; getMarketTabLastPosition returns 0, the first tab, until this
        // has been called.
        getEditor(getContext()).putInt(MARKET_TAB_LAST_POSITION, position).commit();
    }

    public static int getMarketTabLastPosition() {
        return getShared(getContext()).getInt(MARKET_TAB_LAST_POSITION, 0);
    }

    public static void setManualServerPosition(int position) {
        // Position and URL are stored under separate keys with apply, so a reader may see one
        // updated before the other if they are read between the two setter calls.
        getEditor().putInt(MANUAL_SERVER_POSITION2, position).apply();
    }

    public static int getManualServerPosition() {
        return getShared().getInt(MANUAL_SERVER_POSITION2, 0);
    }

    public static void setManualServer(String url) {
        getEditor().putString(MANUAL_SERVER_URL2, url).apply();
    }

    public static String getManualServer() {
        // Returns an empty string when no manual server URL has been saved.
        return getShared().getString(MANUAL_SERVER_URL2, "");
    }

    /**
     * Websocket URL of the manual server, used for all three push types while the manual server is
     * on; "" keeps the built-in socket domains.
     */
    public static String getManualSocketServer() {
        return getShared().getString(MANUAL_SOCKET_URL2, "");
    }

    /**
     * The getter and setter share the name useManualServer and differ only by the argument; the
     * flag defaults to false, so the manual URLs are ignored until it is switched on.
     */
    public static boolean useManualServer() {
        return getShared().getBoolean(USE_MANUAL_SERVER2, false);
    }

    public static void useManualServer(boolean use) {
        getEditor().putBoolean(USE_MANUAL_SERVER2, use).apply();
    }

    public static void saveLoginName(Context context, String name) {
        // v1 and v2 login names are independent keys; saving one leaves the other unchanged, and
        // each getter returns an empty string until its own setter has run.
        getEditor(context).putString(KEY_USER_LOGIN_NAME, name).commit();
    }

    public static String getLoginName(Context context) {
        return getShared(context).getString(KEY_USER_LOGIN_NAME, DEFAULT_STRING);
    }

    public static void saveLoginNameV2(Context context, String name) {
        getEditor(context).putString(KEY_USER_LOGIN_NAME_v2, name).commit();
    }

    public static String getLoginNameV2(Context context) {
        return getShared(context).getString(KEY_USER_LOGIN_NAME_v2, DEFAULT_STRING);
    }

    public static void saveLoginAccount(Context context, String name) {
        // Stores the account under KEY_USER, separate from both login-name keys.
        getEditor(context).putString(KEY_USER, name).commit();
    }

    public static String getLoginAccount(Context context) {
        return getShared(context).getString(KEY_USER, DEFAULT_STRING);
    }

    public static void setDeviceId(String deviceId) {
        // Written with apply; getDeviceId returns an empty string until a device id has been
        // stored.
        getEditor().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    public static String getDeviceId() {
        return getShared().getString(KEY_DEVICE_ID, DEFAULT_STRING);
    }

    public static int getStartPage() {
        return 0;
    }

    public static void setStartPage(int page) {
        getEditor(getContext()).putInt(START_PAGE, page).apply();
    }

    public static void setFirstInstall(int lastVersion) {
        getEditor(getContext()).putInt(FIRST_INSTALL, lastVersion).apply();
    }

    public static boolean isLightMode(Context context) {
        // Light mode is the default when nothing is stored.
        return getShared(context).getBoolean(LIGHT_MODE, true);
    }

    public static void setLightMode(boolean isLightMode) {
        getEditor(getContext()).putBoolean(LIGHT_MODE, isLightMode).apply();
    }

    public static void setAutoMode(Boolean status) {
        // Follow-system mode is kept under its own key and defaults to true independently of the
        // LIGHT_MODE flag; this code does not combine the two values.
        getEditor(getContext()).putBoolean(LIGHT_MODE_V2, status).apply();
    }

    public static boolean isAutoMode() {
        return getShared(getContext()).getBoolean(LIGHT_MODE_V2, true);
    }

    public static void setContractTradeTokenPair(Context context, String pair) {
        // Each trade screen keeps its last pair under a separate key, so setting the contract pair
        // does not affect the margin, cross-margin, coin-contract or grid pair.
        getShared(context).edit().putString(CONTRACT_TRADE_TOKEN_PAIR, pair).apply();
    }

    public static void setCoinContractTradeTokenPair(Context context, String pair) {
        getShared(context).edit().putString(COIN_CONTRACT_TRADE_TOKEN_PAIR, pair).apply();
    }

    public static String getContractTradeTokenPairs(Context context) {
        // Defaults to "BTC/USDT" when no contract pair is stored; the coin-contract getter below
        // defaults to "BTC/USD" instead.
        return getShared(context).getString(CONTRACT_TRADE_TOKEN_PAIR, "BTC/USDT");
    }

    public static String getCoinContractTradeTokenPairs(Context context) {
        return getShared(context).getString(COIN_CONTRACT_TRADE_TOKEN_PAIR, "BTC/USD");
    }

    public static void setGridTradeTokenPair(Context context, String pair) {
        getShared(context).edit().putString(GIRD_TRADE_TOKEN_PAIR, pair).apply();
    }

    public static String getGridTradeTokenPairs(Context context) {
        return getShared(context).getString(GIRD_TRADE_TOKEN_PAIR, "BTC/USDT");
    }

    public static void setMarginTradeTokenPair(Context context, String pair) {
        getShared(context).edit().putString(MARGIN_TRADE_TOKEN_PAIR, pair).apply();
    }

    public static String getMarginTradeTokenPairs(Context context) {
        return getShared(context).getString(MARGIN_TRADE_TOKEN_PAIR, "BTC/USDT");
    }

    public static void setMarginCrossTradeTokenPair(Context context, String pair) {
        // Pairs starting with "*" are ignored and the previously saved pair is kept; for example
        // "*BTC/USDT" is dropped, while "BTC/USDT" is written. A null pair throws
        // NullPointerException here.
        if (pair.startsWith("*")) {
            return;
        }
        getShared(context).edit().putString(MARGIN_TRADE_TOKEN_PAIR_CROSS, pair).apply();
    }

    public static String getMarginCrossTradeTokenPairs(Context context) {
        return getShared(context).getString(MARGIN_TRADE_TOKEN_PAIR_CROSS, "BTC/USDT");
    }

    public static SharedPreferences getShared(Context context) {
        // Public entry point for the Context-based methods; because the file name is fixed, any
        // Context of this app reaches the same store.
        return context.getSharedPreferences("status_database", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getShared(context).edit();
    }

    private static SharedPreferences getShared() {
        // Used by the methods without a Context argument; it reaches the same file through the
        // application instance.
        return getContext().getSharedPreferences("status_database", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getShared().edit();
    }


    public static boolean isLandscape(Context context) {
        return getShared(context).getBoolean(KEY_TRANS_PORT_LANDS, false);
    }


    public static void setIsLandscape(Context context, boolean isLandscape) {
        // Committed before the event is posted, so subscribers that call isLandscape while
        // handling TokenScrenChange already see the new value.
        getEditor(context).putBoolean(KEY_TRANS_PORT_LANDS, isLandscape).commit();

        // 通知横竖屏设置已改变
        TokenScrenChange event = new TokenScrenChange();
        // A new event is posted on every call, even when the stored value did not change.
        EventBus.getDefault().post(event);
    }

    public static boolean getIsHaveLoggedIn() {
        return getShared(getContext()).getBoolean(IS_HAVE_LOGGED_IN, false);
    }

    public static void setIsHaveLoggedIn(boolean isHaveLoggedIn) {
        getEditor(getContext()).putBoolean(IS_HAVE_LOGGED_IN, isHaveLoggedIn).commit();
    }

    public static String getAccountName() {
        return getShared(getContext()).getString(ACCOUNT_NAME_FOR_REQUEST, "");
    }

    public static boolean getIsEnableWithdrawWhiteList() {
        // The key is the current account user id followed by the suffix, for example user 123
        // gives "123is_enable_withdraw_white_list", so each account keeps its own flag; the setter
        // must build the key the same way.
        return getShared(getContext()).getBoolean(AccountManager.getInstance().getAccountUserID() + IS_ENABLE_WITHDRAW_WHITE_LIST, false);
    }

    public static void setIsEnableWithdrawWhiteList(boolean isEnableWithdrawWhiteList) {
        getEditor(getContext()).putBoolean(AccountManager.getInstance().getAccountUserID() + IS_ENABLE_WITHDRAW_WHITE_LIST, isEnableWithdrawWhiteList).commit();
    }

    public static void setAccountName(String accountName) {
        // Null or empty names are skipped and leave the saved name unchanged; other names are
        // trimmed before the commit, so " alice " is stored as "alice".
        if (TextUtils.isEmpty(accountName)) {
            return;
        }
        getEditor(getContext()).putString(ACCOUNT_NAME_FOR_REQUEST, accountName.trim()).commit();
    }

    public static boolean readKLineDirection() {
        return getShared().getBoolean(KLINE_LAYOUT_DIRECTION, false);
    }

    public static void saveKLineDirection(boolean direction) {
        getEditor().putBoolean(KLINE_LAYOUT_DIRECTION, direction).apply();
    }

    public static void saveKLineWidth(float width) {
        getEditor().putFloat(KLINE_CANDLE_WIDTH, width).apply();
    }

    public static float readKLineWidth() {
        // 默认值20
        return getShared().getFloat(KLINE_CANDLE_WIDTH, 20f);
    }

    public static boolean isFirstShowGuide(String key) {
        return getShared(getContext()).getBoolean(key, true);
    }

    public static void setFirstShowGuide(String key) {
        getEditor(getContext()).putBoolean(key, false).apply();
    }

    public static boolean isShowKlineGuide() {
        return getShared(getContext()).getBoolean(KLINE_GR_GUIDE, true);
    }

    public static void setShowKlineGuide(boolean isShowKlineGuide) {
        getEditor(getContext()).putBoolean(KLINE_GR_GUIDE, isShowKlineGuide).apply();
    }

    public static long getLoginTime(long key) {
        // The key is the number followed by "login", so 42 reads "42login"; it returns 0 when
        // setLoginTime has never run for that number.
        return getShared(getContext()).getLong(String.valueOf(key).concat("login"), 0);
    }

    public static void setLoginTime(long key) {
        // Stores the current wall-clock time in milliseconds, not a caller-supplied value, under
        // the same key pattern getLoginTime reads.
        getEditor(getContext()).putLong(String.valueOf(key).concat("login"), System.currentTimeMillis()).apply();
    }

    public static void putLong(String key, long value) {
        // Generic helpers that take any key; putLong and putString commit synchronously, and
        // getLong returns 0 for a missing key.
        getEditor(getContext()).putLong(key, value).commit();
    }

    public static long getLong(String key) {
        return getShared(getContext()).getLong(key, 0);
    }

    public static void putString(String key, String value) {
        getEditor(getContext()).putString(key, value).commit();
    }

    public static String getAliPushAlias() {
        return getShared(getContext()).getString(ALI_PUSH_ALIAS, "");
    }

    public static void setAliPushAlias(String aliPushAlias) {
        getEditor(getContext()).putString(ALI_PUSH_ALIAS, aliPushAlias).commit();
    }

    public static void setAliPushTags(Set<String> set) {
        getEditor(getContext()).putStringSet(ALI_PUSH_TAGS, set).commit();
    }

    public static Set<String> getAliPushTags() {
        // When nothing is stored, a fresh empty set is returned. A set returned for a stored value
        // comes from SharedPreferences and should not be modified in place; callers copy it before
        // changing it and save the copy with setAliPushTags.
        return getShared(getContext()).getStringSet(ALI_PUSH_TAGS, new HashSet<String>());
    }

    public static void setUShowUSDT(boolean IsShow) {
        // USDT display in the U view defaults to false; the margin-cross flag below defaults to
        // true and the base-coin flag to false.
        getEditor().putBoolean(KEY_C_IS_SHOWUNITC_U, IsShow).commit();
    }

    public static boolean isUShowUSDT() {
        return getShared().getBoolean(KEY_C_IS_SHOWUNITC_U, false);
    }

    public static void setShowUnitC(boolean IsShow) {
        getEditor().putBoolean(KEY_C_IS_SHOWUNITC, IsShow).commit();
    }

    public static void setShowMarginCross(boolean IsShow) {
        getEditor().putBoolean(KEY_SHOW_MARGINCROSS, IsShow).commit();
    }

    public static boolean isShowMarginCross() {
        return getShared().getBoolean(KEY_SHOW_MARGINCROSS, true);
    }

    public static void setShowUSD(boolean IsShow) {
        getEditor().putBoolean(KEY_C_IS_SHOWUNITC_BASE_COIN, IsShow).commit();
    }

    public static boolean isShowUSD() {
        return getShared().getBoolean(KEY_C_IS_SHOWUNITC_BASE_COIN, false);
    }

    public static String getString(String key, String Default) {
        // Returns the caller's default when the key is missing; the one-argument overload below
        // passes DEFAULT_STRING.
        return getShared(getContext()).getString(key, Default);
    }

    public static String getString(String key) {
        return getString(key, DEFAULT_STRING);
    }

    public static long getUpdateTime() {
        return getShared(getContext()).getLong(KEY_APP_UPDATE_TIME, 0);
    }

    public static void setUpdateTime() {
        // Records the current time in milliseconds, so getUpdateTime returns when this was last
        // called, or 0 if never.
        getEditor(getContext()).putLong(KEY_APP_UPDATE_TIME, System.currentTimeMillis()).apply();
    }

    public static boolean isShowScreenShotPermission() {
        // Defaults to true, so the screenshot permission prompt is shown until the setter commits
        // false.
        return getShared().getBoolean(KEY_SCREEN_SHOT_PERMISSION, true);
    }

    public static void setShowScreenShotPermission(boolean isShowScreenShotPermission) {
        getEditor().putBoolean(KEY_SCREEN_SHOT_PERMISSION, isShowScreenShotPermission).commit();
    }

    public static String getDynamicDomain() {
        return getShared(getContext()).getString(STATUS_DYNAMIC_DOMAIN, "https://www.app-domain.example");
    }

    public static void setDynamicDomain(String domain) {
        // Compares the trimmed new value with the current value, which is the default until a
        // write happens, and commits only when they differ; passing the default or the value
        // already saved writes nothing.
        String oldDomain = getDynamicDomain();
        // A null domain throws NullPointerException at trim; the host, first-domain, share-domain
        // and fast-share setters below follow the same compare-then-commit pattern.
        if (!domain.trim().equals(oldDomain)) {
            getEditor(getContext()).putString(STATUS_DYNAMIC_DOMAIN, domain.trim()).commit();
        }
    }

    public static String getDynamicDomainHost() {
        return getShared(getContext()).getString(STATUS_DYNAMIC_DOMAIN_HOST, "www.app-domain.example");
    }

    public static void setDynamicDomainHost(String str) {
        String oldDomainHost = getDynamicDomainHost();
        if (!str.trim().equals(oldDomainHost)) {
            getEditor(getContext()).putString(STATUS_DYNAMIC_DOMAIN_HOST, str.trim()).commit();
        }
    }

    public static String getDynamicFirstDomain() {
        return getShared(getContext()).getString(STATUS_DYNAMIC_FIRST_DOMAIN, "www.app-domain.example");
    }

    public static void setDynamicFirstDomain(String str) {
        String oldFirstDomainHost = getDynamicFirstDomain();
        if (!str.trim().equals(oldFirstDomainHost)) {
            getEditor(getContext()).putString(STATUS_DYNAMIC_FIRST_DOMAIN, str.trim()).commit();
        }
    }

    public static String getDynamicShareDomain() {
        return getShared(getContext()).getString(DYNAMIC_SHARE_DOMAIN, "https://www.app-domain.example");
    }

    public static void setDynamicShareDomain(String domain) {
        String oldShareUrl = getDynamicShareDomain();
        if (!domain.trim().equals(oldShareUrl)) {
            getEditor(getContext()).putString(DYNAMIC_SHARE_DOMAIN, domain.trim()).commit();
        }
    }

    public static String getFastShareDomain(){
        return getShared(getContext()).getString(FAST_SHARE_DOMAIN, "https://www.app-domain.example");
    }

    public static void setFastShareDomain(String fastShareDomain){
        String oldfastShareDomain = getFastShareDomain();
        if (!fastShareDomain.trim().equals(oldfastShareDomain)) {
            getEditor(getContext()).putString(FAST_SHARE_DOMAIN, fastShareDomain.trim()).commit();
        }
    }

    public static void setProfession(boolean isProfession) {
        getEditor(getContext()).putBoolean(PROFESSION_MODE, isProfession).apply();
    }

    public static String getPairSelect(Context context, String defalut) {
        // Only a value that splits on "/" into exactly two parts is returned; otherwise the
        // caller's default is used. If nothing is stored and the default is null, split throws
        // NullPointerException.
        String key_pair_select = getShared(context).getString(KEY_PAIR_SELECT, defalut);
        String[] pairNameArr = key_pair_select.split("/");
        // String.split drops trailing empty parts: "BTC/USDT" gives two parts and passes, "BTC/"
        // gives one part and falls back, "/USDT" gives two parts and passes, and "A/B/C" gives
        // three and falls back.
        if (pairNameArr == null || pairNameArr.length != 2) {
            return defalut;
        }
        return key_pair_select;
    }

    public static void setPairSelect(Context context, String pair) {
        // Applies the same two-part rule before saving, so an invalid pair is ignored and the
        // previous selection stays; a null pair throws NullPointerException.
        String[] pairNameArr = pair.split("/");
        if (pairNameArr == null || pairNameArr.length != 2) {
            return;
        }
        getEditor(context).putString(KEY_PAIR_SELECT, pair).commit();
    }

    public static String getCountry(Context context) {
        return getShared(context).getString(KEY_COUNTRY, DEFAULT_STRING);
    }

    public static String getLanguage(Context context) {
        return getShared(context).getString(KEY_LANGUAGE, DEFAULT_STRING);
    }

    public static void setLanguage(Context context, String language, String country) {
        // The lock on LanguageUtils.class is held across both commits, so other code synchronized
        // on that class cannot run between the language write and the country write.
        synchronized (LanguageUtils.class) {
            getEditor(context).putString(KEY_LANGUAGE, language).commit();
            getEditor(context).putString(KEY_COUNTRY, country).commit();
        }
    }

    public static void removeLanguage(Context context) {
        // Two separate commits; afterwards getLanguage and getCountry both return an empty string.
        getEditor(context).remove(KEY_LANGUAGE).commit();
        getEditor(context).remove(KEY_COUNTRY).commit();
    }

    public static void setShowMainActive(Context context, int currentActive) {
        getEditor(context).putInt(KEY_MAIN_ACTIVE_ID, currentActive).commit();
    }

    /**
     * Guide counters start at 0 and store whatever count the caller passes; nothing here
     * increments them.
     */
    public static int getShowTokenTradeGuideNotifyCount() {
        return getShared(getContext()).getInt(SHOW_TOKEN_TRADE_GUIDE_NOTIFY_COUNT, 0);
    }

    public static boolean isFirstShowNewestDialog() {
        return getShared(getContext()).getBoolean(FIRST_SHOW_NEWEST_DIALOG, true);
    }

    public static void setShowTokenTradeGuideNotifyCount(int count) {
        getEditor(getContext()).putInt(SHOW_TOKEN_TRADE_GUIDE_NOTIFY_COUNT, count).apply();
    }

    public static int getShowMarginTradeGuideNotifyCount() {
        return getShared(getContext()).getInt(SHOW_MARGIN_TRADE_GUIDE_NOTIFY_COUNT, 0);
    }

    public static void setShowMarginTradeGuideNotifyCount(int count) {
        getEditor(getContext()).putInt(SHOW_MARGIN_TRADE_GUIDE_NOTIFY_COUNT, count).apply();
    }

    public static int getShowOTCTradeGuideNotifyCount() {
        return getShared(getContext()).getInt(SHOW_OTC_TRADE_GUIDE_NOTIFY_COUNT, 0);
    }

    public static void setShowOTCTradeGuideNotifyCount(int count) {
        getEditor(getContext()).putInt(SHOW_OTC_TRADE_GUIDE_NOTIFY_COUNT, count).apply();
    }

    public static int getShowContractTradeGuideNotifyCount() {
        return getShared(getContext()).getInt(SHOW_CONTRACT_TRADE_GUIDE_NOTIFY_COUNT, 0);
    }

    public static void setShowContractTradeGuideNotifyCount(int count) {
        getEditor(getContext()).putInt(SHOW_CONTRACT_TRADE_GUIDE_NOTIFY_COUNT, count).apply();
    }

    public static void setFirstShowNewestDialog(boolean is) {
        getEditor(getContext()).putBoolean(FIRST_SHOW_NEWEST_DIALOG, is).apply();
    }

    public static boolean getShowFloatingMarketGuideNotify() {
        return getShared(getContext()).getBoolean(SHOW_FLOATING_MARKET_GUIDE_NOTIFY, true);
    }

    public static boolean getShowFloatingMarketGuideNotify2() {
        return getShared(getContext()).getBoolean(SHOW_FLOATING_MARKET_GUIDE_NOTIFY_2, true);
    }

    public static boolean getShowFavoriteFloatingMarketGuideNotify(int index) {
        // The index is appended to the key, so index 2 reads
        // "show_floating_market_guide_notify_favorite2"; each index has its own flag, which
        // defaults to true.
        return getShared(getContext()).getBoolean(SHOW_FLOATING_MARKET_GUIDE_NOTIFY_FAVORITE + index, true);
    }

    public static void setShowFloatingMarketGuideNotify(boolean show) {
        getEditor(getContext()).putBoolean(SHOW_FLOATING_MARKET_GUIDE_NOTIFY, show).apply();
    }

    public static void setShowFloatingMarketGuideNotify2(boolean show) {
        getEditor(getContext()).putBoolean(SHOW_FLOATING_MARKET_GUIDE_NOTIFY_2, show).apply();
    }

    public static void setShowFavoriteFloatingMarketGuideNotify(int index, boolean show) {
        getEditor(getContext()).putBoolean(SHOW_FLOATING_MARKET_GUIDE_NOTIFY_FAVORITE + index, show).apply();
    }

    public static boolean getShowFloatingMarketGuideNotify3() {
        return getShared(getContext()).getBoolean(SHOW_FLOATING_MARKET_GUIDE_NOTIFY_3, true);
    }

    public static void setShowFloatingMarketGuideNotify3(boolean show) {
        getEditor(getContext()).putBoolean(SHOW_FLOATING_MARKET_GUIDE_NOTIFY_3, show).apply();
    }

    public static boolean isShowRWDetailsHint() {
        return getShared().getBoolean(KEY_RW_DETAILS_HINT, true);
    }

    public static void setShowRWDetailsHint(boolean isShowRwDetailsHint) {
        getEditor().putBoolean(KEY_RW_DETAILS_HINT, isShowRwDetailsHint).commit();
    }

    public static boolean getShowNotificationNotice() {
        return getShared(getContext()).getBoolean(SHOW_NOTIFICATION_NOTICE, true);
    }

    public static void setShowNotificationNotice(boolean isShowNotificationNotice) {
        getEditor(getContext()).putBoolean(SHOW_NOTIFICATION_NOTICE, isShowNotificationNotice).apply();
    }

    public static void setShowGuideNotify(Activity activity, int anchor, boolean show) {
        // The key is the Activity's class name, then "show_guide_notify", then the anchor, so each
        // anchor in each Activity class has its own flag, shared by all instances of that class.
        getEditor(getContext()).putBoolean(activity.getClass().getName() + SHOW_GUIDE_NOTIFY + anchor, show).apply();
    }

    public static boolean getShowGuideNotify(Activity activity, int anchor) {
        return getShared(getContext()).getBoolean(activity.getClass().getName() + SHOW_GUIDE_NOTIFY + anchor, true);
    }

    public static boolean getShowLiteModeGuideNotify() {
        return getShared(getContext()).getBoolean(SHOW_LITE_MODE_GUIDE_NOTIFY, true);
    }

    public static void setShowLiteModeGuideNotify(boolean show) {
        getEditor(getContext()).putBoolean(SHOW_LITE_MODE_GUIDE_NOTIFY, show).commit();
    }

    public static boolean getShowKlineContractEntryGuideNotify() {
        return getShared(getContext()).getBoolean(SHOW_KLINE_CONTRACT_ENTRY_GUIDE_NOTIFY, true);
    }

    public static void setShowKlineContractEntryGuideNotify(boolean show) {
        getEditor(getContext()).putBoolean(SHOW_KLINE_CONTRACT_ENTRY_GUIDE_NOTIFY, show).commit();
    }

    public static boolean getShowPriceCompareEntryGuideNotify() {
        return getShared(getContext()).getBoolean(SHOW_KLINE_PRICE_COMPARE_ENTRY_GUIDE_NOTIFY, true);
    }

    public static void setShowPriceCompareEntryGuideNotify(boolean show) {
        getEditor(getContext()).putBoolean(SHOW_KLINE_PRICE_COMPARE_ENTRY_GUIDE_NOTIFY, show).commit();
    }

    // K线时间周期排序规则，按默认列表中的下标保存
    public static void setSortedTimesOfPortraitKline(List<String> sortedTimeStr) {
        // Stores each label's position in the default list rather than the label itself, because
        // the labels come from string resources whose text can change, for example with the
        // language.
        List<Integer> index = new ArrayList<>(sortedTimeStr.size());
        List<String> defaultList = getDefaultTimesOfPortraitKline();
        for (String time : sortedTimeStr) {
            // A label not present in getDefaultTimesOfPortraitKline gives indexOf -1, which
            // getSortedTimesOfPortraitKline cannot map back to a label, so callers must pass
            // labels from that list.
            index.add(defaultList.indexOf(time));
        }
        // Saved as a JSON array of positions, for example "[0,3,5]", and read back with Gson as
        // ArrayList<Integer>.
        getEditor(getContext()).putString(SORTED_TIME_INDICATOR_OF_KLINE, GsonUtils.getGson().toJson(index)).commit();
    }

    public static ArrayList<String> getDefaultTimesOfPortraitKline() {
        // The order of these twelve entries defines the positions saved by
        // setSortedTimesOfPortraitKline, so inserting or reordering entries changes the meaning of
        // every order already stored.
        String[] array = {
                getContext().getString(R.string.bcm_minute),
                getContext().getString(R.string.bcm_1m),
                getContext().getString(R.string.bcm_5m),
                getContext().getString(R.string.bcm_15m),
                getContext().getString(R.string.bcm_30m),
                getContext().getString(R.string.bcm_1h),
                getContext().getString(R.string.bcm_2h),
                getContext().getString(R.string.bcm_4h),
                getContext().getString(R.string.bcm_6h),
                getContext().getString(R.string.bcm_12h),
                getContext().getString(R.string.bcm_1d),
                getContext().getString(R.string.bcm_1mon)
        };
        return new ArrayList<>(Arrays.asList(array));
    }

    public static ArrayList<String> getSortedTimesOfPortraitKline() {
        String timeStr = getShared(getContext()).getString(SORTED_TIME_INDICATOR_OF_KLINE, "");
        List<Integer> list = null;
        // An empty stored string skips parsing; the list then stays null and the default order
        // below is used.
        if (!TextUtils.isEmpty(timeStr)) {
            list = GsonUtils.getGson().fromJson(timeStr, new TypeToken<ArrayList<Integer>>() {
            }.getType());
        }

        // Covers a missing value, a stored "[]" and a JSON value that Gson parses to null.
        if (list == null || list.isEmpty()) {
            // Default order: position 0 is bcm_minute, 3 is bcm_15m, 5 is bcm_1h, 7 is bcm_4h and
            // 10 is bcm_1d, followed by the remaining periods in their own order.
            list = Arrays.asList(0, 3, 5, 7, 10, 1, 2, 4, 6, 8, 9, 11);
        }

        ArrayList<String> data = new ArrayList<>(list.size());
        List<String> defaultList = getDefaultTimesOfPortraitKline();
        for (Integer key : list) {
            // Each stored position must be between 0 and 11; any other number makes get throw
            // IndexOutOfBoundsException.
            data.add(defaultList.get(key));
        }
        return data;
    }

    public static int getBarIndicator1(int defaultPosition) {
        // The caller supplies the default position, which is returned until a saveBarIndicator
        // method stores a value for that slot.
        return getShared().getInt(KLINE_BAR_INDICATOR1, defaultPosition);
    }

    public static void saveBarIndicator1(int position) {
        getEditor().putInt(KLINE_BAR_INDICATOR1, position).apply();
    }

    public static int getBarIndicator2(int defaultPosition) {
        return getShared().getInt(KLINE_BAR_INDICATOR2, defaultPosition);
    }

    public static void saveBarIndicator2(int position) {
        getEditor().putInt(KLINE_BAR_INDICATOR2, position).apply();
    }

    public static int getBarIndicator3(int defaultPosition) {
        return getShared().getInt(KLINE_BAR_INDICATOR3, defaultPosition);
    }

    public static int getAssetStatus(Context context) {
        // Literal key equal to STATUS_ASSET_KEY.
        return context.getSharedPreferences("status_database", Context.MODE_PRIVATE).getInt("status_asset", STATUS_ONLY_HAVE_ASSET);
    }

    public static void setAssetStatus(Context context, int status) {
        // Writes the literal key "status_asset", which matches what getAssetStatus reads; the coin
        // variant below follows the same pattern with "status_asset_coin".
        context.getSharedPreferences("status_database", Context.MODE_PRIVATE).edit().putInt("status_asset", status).apply();
    }

    public static int getAssetStatusCoin(Context context) {
        // Literal key equal to STATUS_ASSET_KEY_COIN, with the same default.
        return context.getSharedPreferences("status_database", Context.MODE_PRIVATE).getInt("status_asset_coin", STATUS_ONLY_HAVE_ASSET);
    }

    public static void setAssetStatusCoin(Context context, int status) {
        context.getSharedPreferences("status_database", Context.MODE_PRIVATE).edit().putInt("status_asset_coin", status).apply();
    }

    public static void saveBarIndicator3(int position) {
        getEditor().putInt(KLINE_BAR_INDICATOR3, position).apply();
    }

    public static void setPortraitKlineStatus(Context context, int newStatus) {
        // Defaults to 0 until setPortraitKlineStatus commits another value.
        getEditor(context).putInt(KEY_PORTRAIT_KLINE_STATUS, newStatus).commit();
    }

    public static int getPortraitKlineStatus(Context context) {
        return getShared(context).getInt(KEY_PORTRAIT_KLINE_STATUS, 0);
    }

    public static boolean getIsCollectedUsdtInLiteMode() {
        // The user id is appended after the suffix here, the opposite order from the
        // withdraw-whitelist key, so each pair of getter and setter must keep its own order.
        return getShared(getContext()).getBoolean(IS_COLLECTED_USDT_IN_LITE_MODE + AccountManager.getInstance().getAccountUserID(), false);
    }

    public static void setIsCollectedUsdtInLiteMode(boolean isCollected) {
        getEditor(getContext()).putBoolean(IS_COLLECTED_USDT_IN_LITE_MODE + AccountManager.getInstance().getAccountUserID(), isCollected).commit();
    }


    public static void setHoldRepoSortRule(int rule) {
        // Sort rule 0 is returned until a rule is committed.
        getEditor(getContext()).putInt(HOLD_REPO_SORT_RULE, rule).commit();
    }

    public static int getHoldRepoSortRule() {
        return getShared(getContext()).getInt(HOLD_REPO_SORT_RULE, 0);
    }

    public static boolean isShowedHintFrozen() {
        return getShared(getContext()).getBoolean(SHOW_HINT_FROZEN_TIP, false);
    }

    public static void setShowedHintFrozen(boolean isShowed) {
        getEditor(getContext()).putBoolean(SHOW_HINT_FROZEN_TIP, isShowed).apply();
    }

    public static boolean getIsSyncedFavoriteCoinToLocal() {
        return getShared(getContext()).getBoolean(IS_SYNCED_FAVORITE_COIN_TO_LOCAL, false);
    }

    public static void setSyncedFavoriteCoinToLocal() {
        // Only ever writes true; getIsSyncedFavoriteCoinToLocal returns false until this has been
        // called once.
        getEditor(getContext()).putBoolean(IS_SYNCED_FAVORITE_COIN_TO_LOCAL, true).commit();
    }


    public static boolean getIsShowPreviewI18n() {
        return getShared(getContext()).getBoolean(IS_SHOW_PREVIEW_I18N, false);
    }

    public static void setIsShowPreviewI18n(boolean isShowPreviewI18n) {
        getEditor(getContext()).putBoolean(IS_SHOW_PREVIEW_I18N, isShowPreviewI18n).commit();
    }

    public static boolean isShowPriceAlertInThisLoginPeriod(Context context) {
        // Defaults to true, so price alerts are shown until the setter commits false.
        return getShared(context).getBoolean(IS_SHOW_PRICE_ALERT_IN_THIS_LOGIN_PERIOD, true);
    }

    public static void setShowPriceAlertInThisLoginPeriod(Context context, boolean is) {
        getEditor(context).putBoolean(IS_SHOW_PRICE_ALERT_IN_THIS_LOGIN_PERIOD, is).commit();
    }

    public static boolean isLightMode() {
        return isLightMode(getContext());
    }

    public static void setShowConfirmDialog(Context context, String key, Boolean is) {
        // The caller chooses the key, so any string can become a flag in the shared file; a null
        // Boolean throws NullPointerException on unboxing.
        getEditor().putBoolean(key, is).commit();
    }

    public static boolean isShowConfirmDialog(Context context, String key) {
        // Reads the same caller-chosen key as isShowConfirmDialog2, but an unset key reads true
        // here and false there.
        return getShared().getBoolean(key, true);
    }

    public static boolean isShowConfirmDialog2(Context context, String key) {
        return getShared().getBoolean(key, false);
    }

    public static void setPushUnregisterTag(String key) {
        // Committed synchronously; getPushUnregisterTag returns an empty string when no tag has
        // been stored.
        getEditor(getContext()).putString(PUSH_UNREGISTER_TAG, key).commit();
    }

    public static String getPushUnregisterTag() {
        return getShared(getContext()).getString(PUSH_UNREGISTER_TAG, "");
    }

    public static void setHideLendOtherPair(boolean isHide) {
        // Hiding other pairs is off by default; the flag is written with apply.
        SharedStatusUtils.getEditor(getContext()).putBoolean(KEY_HIDE_LEND_OTHER_PAIR, isHide).apply();
    }

    public static boolean isHideLendOtherPair() {
        return SharedStatusUtils.getShared(getContext()).getBoolean(KEY_HIDE_LEND_OTHER_PAIR, false);
    }

    public static void setDefaultContract(boolean isCoinContract) {
        // Stored with apply and defaults to false when read.
        SharedStatusUtils.getEditor(getContext()).putBoolean(DEFAULT_ACCOUNT_CONTRACT, isCoinContract).apply();
    }

    public static void setFirstCPlanPend(boolean isFirstCPlanPend) {
        SharedStatusUtils.getEditor(getContext()).putBoolean(FIRST_CPLANPEND, isFirstCPlanPend).apply();
    }

    public static boolean isFirstCPlanPend() {
        return SharedStatusUtils.getShared(getContext()).getBoolean(FIRST_CPLANPEND, false);
    }

    public static boolean getIsFiatTradingInstructionsNotNotifyIn30Days() {
        // 0 means the 30-day option was never chosen, and the check below then returns false.
        long timestamp = SharedStatusUtils.getShared(getContext()).getLong(FIAT_TRADING_INSTRUCTIONS_NOT_NOTIFY_IN_30_DAYS_TIMESTAMP, 0);
        long beginTime = System.currentTimeMillis();
        // The L suffixes keep the multiplication in long: 30 days is 2,592,000,000 ms, which is
        // above the int maximum of 2,147,483,647.
        long validityTime = 30L * 24L * 60L * 60L * 1000L;
        // True while less than 30 days have passed since the saved time: a value saved ten days
        // ago gives true, and one saved 31 days ago gives false. If the clock moves back before
        // the saved time, the difference is negative and the result is true.
        return timestamp != 0 && (beginTime - timestamp < validityTime);
    }

    public static void setFiatTradingInstructionsNotNotifyIn30Days() {
        // Saves the current time; getIsFiatTradingInstructionsNotNotifyIn30Days measures the
        // 30-day window from it.
        SharedStatusUtils.getEditor(getContext()).putLong(FIAT_TRADING_INSTRUCTIONS_NOT_NOTIFY_IN_30_DAYS_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    public static boolean getIsFiatTradingInstructionsNotNotifyIn1Day() {
        long timestamp = SharedStatusUtils.getShared(getContext()).getLong(FIAT_TRADING_INSTRUCTIONS_NOT_NOTIFY_IN_1_DAY_TIMESTAMP, 0);
        long beginTime = System.currentTimeMillis();
        // 24 hours is 86,400,000 ms; the check below follows the same rule as the 30-day version.
        long validityTime = 24L * 60L * 60L * 1000L;
        return timestamp != 0 && (beginTime - timestamp < validityTime);
    }

    public static void setFiatTradingInstructionsNotNotifyIn1Day() {
        SharedStatusUtils.getEditor(getContext()).putLong(FIAT_TRADING_INSTRUCTIONS_NOT_NOTIFY_IN_1_DAY_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    public static boolean getIsFiatTradingInstructionsNotNotify() {
        // The notice is suppressed if either window is still active, so choosing the one-day
        // option does not end an unexpired 30-day one.
        return getIsFiatTradingInstructionsNotNotifyIn30Days() || getIsFiatTradingInstructionsNotNotifyIn1Day();
    }

    public static void setAppRunningTime(long milliseconds) {
        // Opens the status_database file directly by name, which is the same store getShared()
        // uses; getAppRunningTime returns 0 until a value is saved.
        getContext().getSharedPreferences("status_database", Context.MODE_PRIVATE).edit().putLong(KEY_APP_RUNNING_TIME, milliseconds).apply();
    }

    public static long getAppRunningTime() {
        return getContext().getSharedPreferences("status_database", Context.MODE_PRIVATE).getLong(KEY_APP_RUNNING_TIME, 0L);
    }

    public static void setHideOtherContract(boolean isHide) {
        // Written with apply; this flag and the margin and coin-to-coin order flags below all
        // default to false.
        SharedStatusUtils.getEditor(getContext()).putBoolean(IS_HIDE_OTHER_CONTRACT, isHide).apply();
    }

    public static boolean isHideOtherContract() {
        return SharedStatusUtils.getShared(getContext()).getBoolean(IS_HIDE_OTHER_CONTRACT, false);
    }

    public static void setHideOtherMarginOrder(boolean isHide) {
        SharedStatusUtils.getEditor(getContext()).putBoolean(IS_HIDE_OTHER_MARGIN_ORDER, isHide).apply();
    }

    public static boolean isHideOtherMarginOrder() {
        return SharedStatusUtils.getShared(getContext()).getBoolean(IS_HIDE_OTHER_MARGIN_ORDER, false);
    }

    public static void setHideOtherCCOrder(boolean isHide) {
        SharedStatusUtils.getEditor(getContext()).putBoolean(IS_HIDE_OTHER_CC_ORDER, isHide).apply();
    }

    public static boolean isHideOtherCCOrder() {
        return SharedStatusUtils.getShared(getContext()).getBoolean(IS_HIDE_OTHER_CC_ORDER, false);
    }

    public static boolean getMoneyHideStatus(Context context) {
        // Reads a literal key equal to KEY_MONEY_HIDE and defaults to true; the setter's parameter
        // is named show, but it writes the same flag.
        return context.getSharedPreferences("status_database", Context.MODE_PRIVATE).getBoolean("status_money_hide_key", true);
    }

    public static void setMoneyHideStatus(Context context, boolean show) {
        context.getSharedPreferences("status_database", Context.MODE_PRIVATE).edit().putBoolean("status_money_hide_key", show).apply();
    }

    public static boolean getContractFavoriteClassifyIsShow() {
        // Contract and spot favorite categories default to shown, while the margin category below
        // defaults to hidden.
        return getShared(getContext()).getBoolean(CONTRACT_FAVORITE_CLASSIFY_IS_SHOW, true);
    }

    public static void setContractFavoriteClassifyIsShow(boolean isShow) {
        getEditor(getContext()).putBoolean(CONTRACT_FAVORITE_CLASSIFY_IS_SHOW, isShow).commit();
    }

    public static boolean getSpotFavoriteClassifyIsShow() {
        return getShared(getContext()).getBoolean(SPOT_FAVORITE_CLASSIFY_IS_SHOW, true);
    }

    public static void setSpotFavoriteClassifyIsShow(boolean isShow) {
        getEditor(getContext()).putBoolean(SPOT_FAVORITE_CLASSIFY_IS_SHOW, isShow).commit();
    }

    public static boolean getMarginFavoriteClassifyIsShow() {
        return getShared(getContext()).getBoolean(MARGIN_FAVORITE_CLASSIFY_IS_SHOW, false);
    }

    public static void setMarginFavoriteClassifyIsShow(boolean isShow) {
        getEditor(getContext()).putBoolean(MARGIN_FAVORITE_CLASSIFY_IS_SHOW, isShow).commit();
    }

    public static boolean getMyTrusteeshipShowMoney() {
        // Defaults to true when nothing has been stored under MY_TRUSTEESHIP_SHOW_MONEY.
        return getShared(getContext()).getBoolean(MY_TRUSTEESHIP_SHOW_MONEY, true);
    }
}
