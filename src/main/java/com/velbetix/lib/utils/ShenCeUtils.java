/*
 * Wraps the Sensors Data analytics SDK in static helpers that send named events with JSON
 * properties. init checks a feature switch. It then calls config, which picks the test or
 * production server from AppConfig.TEST_MODE, starts the SDK, registers the common properties,
 * tracks the install, sets hasInit and logs in the current account. Every track method returns
 * without sending while hasInit is false. The nested enums supply the strings written into the
 * page, obj, login_method, register_type and safety_verify_type properties, and the event names of
 * the login and register flow events. trackPageShow and trackPageClose share a static map from
 * page to its last show time, so a close reports a duration only after a matching show.
 */
package com.velbetix.lib.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.config.AppConfig;
import com.velbetix.lib.common.utils.FunctionSwitchManager;
import com.velbetix.lib.common.utils.LogUtils;
import com.velbetix.lib.common.utils.MMKVManager;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.common.utils.PairCorrectUtils;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.device.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.time.DateFormatUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点相关操作
 */
public class ShenCeUtils {

    /**
     * Tag for the LogUtils debug lines written by trackBtnClick, trackPageClose and trackPageShow.
     */
    private static final String TAG = "ShenCeUtils";
    /**
     * Production endpoint, which config uses only when AppConfig.TEST_MODE is exactly 0.
     */
    private final static String SA_SERVER_URL = "https://analytics.example/user/event/product"; //正式服

    /**
     * Test endpoint, which config uses for any nonzero AppConfig.TEST_MODE.
     */
    private final static String SA__TEST_SERVER_URL = "http://203.0.113.10:8106/user/event/product"; //测试服

    //保存当前页面显示的时间
    private static final HashMap<TrackPage, Long> sTrackPageDurationHashMap = new HashMap<>();

    //事件名称
    public enum EventName {
        /**
         * Each constant carries the event name that trackLoginProcess and trackRegProcess pass to
         * track by reading the field directly; toString returns the same string.
         */
        REGISTER_GEET_RT("register_geet_rt"),
        REGISTER_CHECK_RT("register_check_rt"),
        REGISTER_CONFIRM_RT("register_confirm_rt"),
        REGISTER_GEET_CHECK_RT("register_geet_check_rt"),
        REGISTER_USER_INFO_RT("register_user_info_rt"),
        REGISTER_GOOGLE_QUICK_CLICK("register_google_quick_click"),

        LOGIN_CLICK("login_click"),
        LOGIN_GEET_RT("login_geet_rt"),
        LOGIN_CHECK_RT("login_check_rt"),
        LOGIN_USER_INFO_RT("login_user_info_rt"),

        LOGIN_GOOGLE_QUICK_CLICK("login_google_quick_click"),
        LOGIN_GOOGLE_TOKEN_RT("login_google_token_rt"),
        LOGIN_GOOGLE_LOGIN_RT("login_google_login_rt"),

        LOGIN_ALY_QUICK_CLICK("login_aly_quick_click"),
        LOGIN_ALYSDK_CHECK_RT("login_alysdk_check_rt"),
        LOGIN_GET_ALYTOKEN_RT("login_get_alytoken_rt"),
        LOGIN_BIND_ALYTOKEN_RT("login_bind_alytoken_rt"),
        LOGIN_CHECK_SECOND_RT("login_check_second_rt"),
        LOGIN_SEND_CODE_RT("login_send_code_rt"),

        APP_LOGIN_SCAN_CLICK("app_login_scan_click"), //登录页-点击扫码登录按钮
        APP_QRCODE_RT("app_qrcode_rt"), //二维码请求
        APP_AUTH_LOGIN_BTN_CLICK("app_auth_login_btn_click"), //APP 授权登录页 - 点击确认登录
        APP_AUTH_LOGIN_RT("app_auth_login_rt"), //扫码结果反馈


        ;

        /**
         * Read directly as eventName.eventName by the flow methods, so whatever string is stored
         * here is the exact event name the SDK receives.
         */
        private String eventName;

        EventName(String eventName) {
            this.eventName = eventName;
        }

        @NonNull
        @Override
        public String toString() {
            return eventName;
        }
    }

    /**
     * 注册方式
     */
    public enum RegisterType {
        /**
         * UNKNOWN_TYPE maps to an empty string. trackShow, trackClick and trackRegProcess only
         * skip a null type, so passing this constant still writes a register_type key with an
         * empty value.
         */
        UNKNOWN_TYPE(""),
        EMAIL("email"),
        PHONE("phone"),
        GOOGLE("google"),
        ;

        /**
         * Read directly as registerType.type by the track methods rather than through toString;
         * both return the same value.
         */
        String type;

        RegisterType(String type) {
            this.type = type;
        }

        @NonNull
        @Override
        public String toString() {
            return type;
        }
    }


    /**
     * 页面名称
     */
    public enum TrackPage {

        /**
         * UNKNOWN_PAGE maps to an empty string. getTrackPageString turns both this constant and
         * null into "", so from_page is always present in click and show events.
         */
        UNKNOWN_PAGE(""),

        REGISTER_PAGE("register_page"),

        LOGIN_PAGE("login_page"),

        //快速入口
        QUICK_ENTRY_PAGE("quick_entry_page"),

        //金融理财
        FINANCIAL_PRODUCTS_PAGE("financial_products_page"),

        REGULAR_FINANCIAL_PAGE("regular_financial_page"),

        CURRENT_FINANCIAL_PAGE("current_financial_page"),

        //闪电交易
        FLASH_TRADE_PAGE("flash_trade_page"),

        //首页
        HOME_PAGE("main_activity"),

        //行情
        MARKET_PAGE("quotation_page"),

        //现货交易
        SPOT_TRADE_PAGE("spot_trade_page"),

        //杠杆交易
        MARGIN_TRADE_PAGE("credit_trade_page"),

        //U本位、币本位合约
        BASE_U_TRADE_PAGE("base_u_trade_page"),
        /**
         * The reported value is the string argument, not the constant name: for example, HOME_PAGE
         * reports main_activity and MARKET_PAGE reports quotation_page. Renaming a constant keeps
         * the reported value, while editing the string changes what analytics receives.
         */
        BASE_COIN_TRADE_PAGE("base_coin_trade_page"),

        //K线页面
        KLINE_PAGE("kline_page"),

        //搜索
        SEARCH_COIN_PAGE("search"),

        //OTC
        OTC_PAGE("otc_page"),

        //OTC 广场
        TRADE_OTC_PAGE("trade_otc_page"),

        //快速 OTC
        MAIN_QUICK_OTC_PAGE("main_quick_otc_page"),

        // 用户资产页
        USER_ASSETS_PAGE("user_assets_page"),

        // 充币页
        RECHARGE_COIN_PAGE("recharge_coin_page"),

        // 提币页
        WITHDRAWAL_PAGE("withdrawal_page"),

        // 划转资产页
        TRANSFER_ASSETS_PAGE("transfer_assets_page"),

        // push 消息
        PUSH_PAGE("push"),

        // H5 页面
        H5_PAGE("h5_page"),

        // 激活合约账户
        ACTIVATE_CONTRACT_ACCOUNT_PAGE("activate_contract_account"),

        //首页轮播图
        MAIN_ACTIVITY_BANNER("main_activity_banner"),

        //帮助中心
        HELP_PAGE("help_page"),

        //客服中心
        CUSTOMER_SERVICE_PAGE("bcm_customer_service"),

        //个人中心
        USER_CENTER_PAGE("center_page"),

        //APP确认登录
        APP_CONFIRM_LOGIN_PAGE("app_confirm_login_page"),

        //修改合约订单
        MODIFY_FUTURE_ORDER_ACTIVITY("modify_future_order_activity"),

        //智能量化-首页
        QUANTIFICATION_PAGE("quantification_page"),

        //智能量化 —— 网格交易 —— 创建或修改 —— 现货限价
        QUANTIFICATION_GRID_SPOT_LIMIT_PAGE("quantification_grid_spot_limit_page"),

        //智能量化 —— 网格交易 —— 创建或修改 —— 现货无限
        QUANTIFICATION_GRID_SPOT_INFINITE_PAGE("quantification_grid_spot_infinite_page"),

        //智能量化 —— 网格交易 —— 创建或修改 —— UB中性
        QUANTIFICATION_BASE_U_NEUTRAL_PAGE("quantification_base_u_neutral_page"),

        //智能量化 —— 网格交易 —— 创建或修改 —— 套利
        QUANTIFICATION_ARBITRAGE_PAGE("quantification_arbitrage_page"),

        //智能量化 —— 网格交易 —— 创建或修改 —— 合约U本位
        QUANTIFICATION_BASE_U_PAGE("quantification_base_u_page"),

        //智能量化 —— 网格交易 —— 创建或修改 —— 合约币本位
        QUANTIFICATION_BASE_COIN_PAGE("quantification_base_coin_page"),

        //智能量化 —— 网格交易 —— 创建或修改 —— 定投
        QUANTIFICATION_INVESTMENT_PAGE("quantification_investment_page"),

        //邀请返佣
        INVITE_EBATE_PAGE("invite_ebate_page"),

        //活动中心
        ACTIVITY_CENTER_PAGE("activity_center_page"),

        //活动奖励中心
        REWARD_CENTER_PAGE("reward_center_page"),

        //弹框
        POPUP_PAGE("popup")

        ;

        /**
         * trackClose, trackShow, trackClick and trackLoginProcess read this field directly, while
         * trackBtnClick and trackPageShow call toString; both give the same string.
         */
        private final String pageName;

        TrackPage(String pageName) {
            this.pageName = pageName;
        }

        @NonNull
        @Override
        public String toString() {
            return pageName;
        }
    }


    //按钮名称
    public enum TrackBtn {
        /**
         * UNKNOWN_BTN maps to an empty string. The trackBtnClick overload that takes only a page
         * and custom fields passes it, so that event carries obj as "".
         */
        UNKNOWN_BTN(""),

        SIMPLE_VERSION("simple_version"),

        GO_BUY_BTN("go_buy"),

        GO_SELL_BTN("go_sell"),

        BUY_BTN("buy"),

        SELL_BTN("sell"),

        //交易对Item按钮
        PAIR_ITEM_BTN("pair_item"),

        CONTRACT_OPEN_BTN("contract_open"),

        //登录
        LOGIN_BTN("login_button"),

        //登录-使用Google登录按钮
        GOOGLE_LOGIN_BUTTON("google_login_button"),

        //登录-阿里云一键登录按钮
        ALY_LOGIN_BUTTON("aly_login_button"),

        //注册
        REGISTER_BTN("register_button"),

        // 搜索页
        SEARCH_BTN("search_button"),

        //充币页-资产
        RECHARGE_ASSETS_BTN("recharge_assets"),
        //充币页-币币
        RECHARGE_COIN_BTN("recharge_coin"),
        //充币页-合约
        RECHARGE_CONTRACT_BTN("recharge_contract"),

        // 提币页
        WITHDRAWAL_BTN("withdrawal"),

        // 提币页 -- 确认提币
        WITHDRAWAL_BTN_ACK("withdrawa_ack"),

        // 场外交易
        OTC_BTN("otc_button"),

        // 划转资产
        TRANSFER_BTN("transfer_button"),

        // 选择交易对
        SELECT_PAIR_BTN("select_pair"),

        // banner 点击
        BANNER_BTN("banner_click"),

        //修改按钮
        MODIFY("modify"),

        //创建按钮
        CREATE("create"),

        //发布海报；
        POSTER_INVITATION("poster_invitation"),

        //立即邀请好友；
        INVITE_FRIENDS("bac_invite_friends"),

        //购买按钮
        PURCHASE("purchase"),
        ;

        /**
         * Read directly as btnName by trackClick and trackLoginProcess, and through toString by
         * trackBtnClick.
         */
        private final String btnName;

        TrackBtn(String btnName) {
            this.btnName = btnName;
        }

        @NonNull
        @Override
        public String toString() {
            return btnName;
        }
    }

    /**
     * 安全验证方式
     */
    public enum SafeVerifyType {
        /**
         * There is no unknown constant here; trackLoginProcess leaves safety_verify_type out
         * entirely when it is given null.
         */
        SMS("sms"),
        EMAIL("email"),
        GOOGLE("google");

        String type;

        SafeVerifyType(String type) {
            this.type = type;
        }

        @NonNull
        @Override
        public String toString() {
            return type;
        }
    }


    /**
     * 登录类型
     */
    public enum LoginType {
        /**
         * UNKNOWN_TYPE maps to an empty string. Because the login flow methods only skip null,
         * passing it writes login_method as "".
         */
        UNKNOWN_TYPE(""),
        ACCOUNT("account"),
        PHONE("phone"),
        GOOGLE("google"),
        QUICK_LOGIN_PHONE("quick_login_phone"), // 一键登录（阿里云）
        QR_CODE_LOGIN("qr_code_login"), // 二维码登录
        ;

        String type;

        LoginType(String type) {
            this.type = type;
        }

        @NonNull
        @Override
        public String toString() {
            return type;
        }
    }


    /**
     * 初始化神策SDK
     */
    private static void config(Context context) {
        // Any nonzero TEST_MODE selects the test server, and only 0 selects production.
        String serverUrl = AppConfig.TEST_MODE != 0 ? SA__TEST_SERVER_URL : SA_SERVER_URL;
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);

        //关闭日志
        saConfigOptions.enableLog(false);
        // The SDK must be started before registerSuperProperties and trackAppInstall, because both
        // go through sharedInstance.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);

        //动态公共属性
        registerSuperProperties();

        // Runs after registerSuperProperties, so the common properties are already registered when
        // the install event is tracked.
        SensorsDataAPI.sharedInstance().trackAppInstall();

        // Set only after start, property registration and install tracking have all returned. If
        // any of them throws, init's catch leaves hasInit false.
        hasInit = true;

        // Must come after hasInit is set, because login does nothing while hasInit is false. A
        // null or empty user id is skipped, so a logged-out user stays anonymous.
        login(AccountManager.getInstance().getAccountUserID());
    }

    /**
     * 页面名称
     */
    @NonNull
    public static String getTrackPageString(TrackPage trackPage) {
        // Example: getTrackPageString(TrackPage.LOGIN_PAGE) returns login_page, while null or
        // UNKNOWN_PAGE return "".
        return trackPage != null && trackPage != TrackPage.UNKNOWN_PAGE ?
                trackPage.toString() : "";
    }

    /**
     * Shared gate for every track method and login. It is set by config after a successful start
     * and cleared by init when startup throws.
     */
    public static boolean hasInit = false;

    /**
     * 启动初始化方法
     */
    public static void init(Context context) {
        // The catch covers both the feature switch lookup and config, including exceptions that
        // registerSuperProperties does not catch itself. Any failure leaves hasInit false, so
        // later track calls are dropped.
        try {
            //如果功能开关关闭，神策埋点关闭
            if (!FunctionSwitchManager.Companion.getInstance().isSensorsDataFunctionOpen()) {
                // Returning here never starts the SDK, so hasInit keeps its current value and
                // every track call stays a no-op.
                return;
            }
            config(context);
            MyLog.verbose("ServiceInit==ShenCe====init");
        } catch (Exception e) {
            MyLog.verbose("ServiceInit==ShenCe====init==Exception=" + e.getMessage());
            // Resets the flag in case config threw after setting it, for example inside login.
            hasInit = false;
        }
    }

    /**
     * 用户登录
     */
    public static void login(String accountUserID) {
        // Calls made before init succeeds are silently ignored; they are not queued for later.
        if (hasInit) {
            if (!TextUtils.isEmpty(accountUserID)) {
                // The id is trimmed before it becomes the SDK login id, so ids that differ only in
                // surrounding spaces map to the same user.
                SensorsDataAPI.sharedInstance().login(accountUserID.trim());
            }
        }
    }

    /**
     * 事件公共属性
     */
    public static void registerSuperProperties() {

        //如果功能开关关闭，神策埋点关闭
        if (!FunctionSwitchManager.Companion.getInstance().isSensorsDataFunctionOpen()) {
            // Checks the switch itself, so it can be called directly, not only from config,
            // without touching the SDK when tracking is disabled.
            return;
        }

        // Only JSONException is caught here. Other exceptions reach the caller, which during
        // startup is config and then init's catch.
        try {
            //渠道
            String channel = DeviceUtils.getChannel(BaseApplication.instance);
            JSONObject properties = new JSONObject();
            properties.put("AppName", AppUtils.getAppName());
            properties.put("Channel", channel);
            properties.put("current_device", DeviceUtils.getDeviceId());
            //未开启专业版时上报1，否则上报0
            properties.put("is_lite", !SharedStatusUtils.isProfession() ? 1 : 0);
            // The channel, app name, device id and is_lite flag are read once per call, so a later
            // change such as switching professional mode needs another call to be reflected.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加收藏
     *
     * @param context 调用处 Activity 或者 Fragment
     * @param token   币种代币缩写
     * @param symbol  所选币种代币的交易对
     * @param page    所在页面
     */
    public static void trackAddCollection(Context context, String token, String symbol, String page) {
        // Only page and the normalized symbol are put into the AddCollection event.
        if (hasInit) {
            // The symbol is passed through PairCorrectUtils.correctRequestPair before sending, so
            // the event uses the same pair format as requests.
            SensorsDataAPI.sharedInstance(context).track("AddCollection",
                    PropertyBuilder.newInstance()
                            .append("page", page)
                            .append("symbol", PairCorrectUtils.INSTANCE.correctRequestPair(symbol)).toJSONObject());
        }
    }

    /**
     * 神策事件：button按钮点击
     *
     * @param fromPage  来源页面
     * @param trackPage 当前页面
     * @param trackBtn  按钮标识
     */
    public static void trackBtnClick(TrackPage fromPage, TrackPage trackPage, TrackBtn trackBtn) {
        // Delegates with no custom fields. fromPage may be null, which becomes from_page "".
        trackBtnClick(fromPage, trackPage, trackBtn, null);
    }

    /**
     * 神策事件：button按钮点击
     *
     * @param trackPage 当前页面
     * @param trackBtn  按钮标识
     */
    public static void trackBtnClick(TrackPage trackPage, TrackBtn trackBtn) {
        // Delegates with no source page and no custom fields.
        trackBtnClick(null, trackPage, trackBtn, null);
    }

    /**
     * 神策事件：button按钮点击，按钮标识为空
     *
     * @param trackPage  当前页面
     * @param trackParam 自定义打点字段
     */
    public static void trackBtnClick(TrackPage trackPage, Map<String, Object> trackParam) {
        // Delegates with UNKNOWN_BTN, so the click event has obj set to an empty string and relies
        // on trackParam for detail.
        trackBtnClick(null, trackPage, TrackBtn.UNKNOWN_BTN, trackParam);
    }


    /**
     * 神策事件：button按钮点击
     *
     * @param trackPage  当前页面
     * @param trackBtn   按钮标识
     * @param trackParam 自定义打点字段
     */
    public static void trackBtnClick(TrackPage trackPage, TrackBtn trackBtn, Map<String, Object> trackParam) {
        // Delegates with no source page.
        trackBtnClick(null, trackPage, trackBtn, trackParam);
    }

    /**
     * 神策事件：button按钮点击
     *
     * @param fromPage   来源页面
     * @param page       当前页面
     * @param btn        按钮标识
     * @param trackParam 自定义打点字段
     */
    public static void trackBtnClick(TrackPage fromPage, TrackPage page, TrackBtn btn, Map<String, Object> trackParam) {
        // page and btn must be non-null because toString is called on them directly. A null one
        // throws inside this try, and the event is dropped after a printed stack trace.
        try {
            if (hasInit) {
                LogUtils.d(TAG, "trackBtnClick: fromPage=" + (fromPage == null ? "" : fromPage) + ", page=" + page + ", btn=" + btn + ", trackParam=" + trackParam);
                // Example: trackBtnClick(null, LOGIN_PAGE, LOGIN_BTN, null) builds from_page "",
                // page login_page and obj login_button.
                PropertyBuilder propertyBuilder = PropertyBuilder.newInstance()
                        .append("from_page", getTrackPageString(fromPage))
                        .append("page", page.toString())
                        .append("obj", btn.toString());
                // Custom fields are appended after from_page, page and obj.
                propertyBuilder.append(trackParam);
                // Sends the shared click event name also used by trackClick, but this version
                // always includes from_page and may carry custom fields.
                SensorsDataAPI.sharedInstance(BaseApplication.instance).track("click", propertyBuilder.toJSONObject());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改K线图
     *
     * @param context   调用处 Activity 或者 Fragment
     * @param symbol    币种代币的交易对
     * @param kGraphType K线图种类
     */
    public static void trackChangeKGraph(Context context, String symbol, String kGraphType) {
        // token is derived from the pair by PairUtils.getSymbol, while symbol is the normalized
        // pair. page is a fixed label, not a TrackPage value.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("ChangeKGraph",
                    PropertyBuilder.newInstance()
                            .append("page", "K线")
                            .append("token", PairUtils.getSymbol(symbol))
                            .append("symbol", PairCorrectUtils.INSTANCE.correctRequestPair(symbol))
                            .append("k_graph_type", kGraphType).toJSONObject());
        }
    }

    /**
     * 神策事件：页面关闭
     *
     * @param trackPage 当前页面
     * @param duration  显示时长
     * @param account   账号
     */
    public static void trackClose(TrackPage trackPage, long duration, String account) {
        // Unlike trackPageClose, this sends the caller's duration as given, including 0, and never
        // touches the stored show times.
        if (hasInit) {
            JSONObject properties = new JSONObject();
            try {
                // A null page leaves the key out, and an empty account is also left out, so the
                // event can carry only event_duration.
                if (trackPage != null) {
                    properties.put("page", trackPage.pageName);
                }
                properties.put("event_duration", duration);

                if (!TextUtils.isEmpty(account)) {
                    properties.put("account", account);
                }

                SensorsDataAPI.sharedInstance(BaseApplication.instance).track("close", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 神策事件：page页面关闭回调
     *
     * @param trackPage 当前页面
     */
    public static void trackPageClose(TrackPage trackPage) {
        // The outer try turns any exception into a printed stack trace, so a failed close never
        // reaches the page lifecycle code that calls it.
        try {
            if (hasInit) {
                //判断当前页面显示时间，根据时间计算显示时长
                long duration = 0;
                // A missing entry or 0 means no trackPageShow for this page since the last close,
                // so no duration can be measured.
                Long pageShowTime = sTrackPageDurationHashMap.get(trackPage);
                if (pageShowTime == null || pageShowTime == 0) {
                    duration = 0;
                } else {
                    // Uses the same elapsedRealtime clock that trackPageShow stores, so the
                    // difference is not affected by wall clock changes. Example: shown at 120000
                    // ms and closed at 125500 ms gives an event_duration of 5500.
                    long systemTime = SystemClock.elapsedRealtime();
                    //计算页面显示时长
                    duration = systemTime - pageShowTime;
                }
                
                //将页面显示初始化
                sTrackPageDurationHashMap.put(trackPage, 0L);
                // The entry is reset to 0 before the zero check, so a second close without a new
                // show sends nothing.
                LogUtils.d(TAG, "trackPageClose: page=" + trackPage + ", duration=" + duration);
                // A null page never gets past here, because trackPageShow throws before storing a
                // null key; its lookup finds nothing and duration stays 0.
                if (duration == 0) {
                    return;
                }
                PropertyBuilder propertyBuilder = PropertyBuilder.newInstance()
                        .append("page", trackPage.toString())
                        .append("event_duration", duration);
                // Uses the same close event name as trackClose.
                SensorsDataAPI.sharedInstance(BaseApplication.instance).track("close", propertyBuilder.toJSONObject());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除收藏
     *
     * @param context 调用处 Activity 或者 Fragment
     * @param token   币种代币缩写
     * @param symbol  所选币种代币的交易对
     * @param page    所在页面
     */
    public static void trackDeleteCollection(Context context, String token, String symbol, String page) {
        // Mirrors trackAddCollection with the DeleteCollection event and the same two properties.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("DeleteCollection",
                    PropertyBuilder.newInstance()
                            .append("page", page)
                            .append("symbol", PairCorrectUtils.INSTANCE.correctRequestPair(symbol)).toJSONObject());
        }
    }

    /**
     * 添加或删除收藏
     *
     * @param context 调用处 Activity 或者 Fragment
     * @param isAdd   true: 添加收藏，false: 删除收藏
     * @param token   币种代币缩写
     * @param symbol  所选币种代币的交易对
     * @param page    所在页面
     */
    public static void trackFav(Context context, boolean isAdd, String token, String symbol, String page) {
        // The delegate checks hasInit again, so both entry points stay no-ops before init.
        if (hasInit) {
            if (isAdd) {
                trackAddCollection(context, token, symbol, page);
            } else {
                trackDeleteCollection(context, token, symbol, page);
            }
        }
    }

    /**
     * 充币
     * 神策事件
     */
    public static void trackDeposit(Context context, String token) {
        // Sends the token as given, with a fixed page label.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("Deposit",
                    PropertyBuilder.newInstance()
                            .append("page", "充币")
                            .append("token", token).toJSONObject());
        }
    }

    /**
     * 神策事件：点击通知
     *
     * @param pushId       消息唯一标识
     * @param pushType     推送类型
     * @param toUserId     接收消息用户ID
     * @param pushTitle    消息标题
     * @param pushSendTime 消息发送时间
     * @param pushEndTime  消息结束时间
     */
    public static void trackClickPush(Context context, String pushId, String pushType, String toUserId, String pushTitle, String pushSendTime, String pushEndTime) {
        // All six push fields are appended as given, with no null or empty filtering, unlike the
        // JSONObject based methods.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("click_push",
                    PropertyBuilder.newInstance()
                            .append("push_id", pushId)
                            .append("push_type", pushType)
                            .append("to_user_id", toUserId)
                            .append("push_title", pushTitle)
                            .append("push_send_time", pushSendTime)
                            .append("push_end_time", pushEndTime)
                            .toJSONObject());
        }
    }

    /**
     * 神策事件：进入充币页
     *
     * @param coinSymbol <文本格式> 币种缩写代码
     */
    public static void trackClickRechargePage(Context context, String coinSymbol) {
        // coinSymbol is sent unchanged; it is not normalized like the pair based events.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("click_recharge_page",
                    PropertyBuilder.newInstance()
                            .append("page", "充币")
                            .append("coin_symbol", coinSymbol)
                            .toJSONObject());
        }
    }

    /**
     * 合约持仓列表平仓事件
     *
     * @param context
     * @param pair
     * @param orderSide
     * @param isLimit
     * @param positionMode
     * @param positionId
     */
    public static void trackFuture(Context context, String pair, String orderSide, boolean isLimit,
                                   String positionMode, String positionId) {
        // Positions closed from the list are reported through the seven-argument overload with a
        // fixed text in the order_type slot. That overload also returns early when the user is not
        // logged in.
        if (hasInit) {
            trackFuture(context, pair, orderSide, isLimit, "持仓列表平仓", positionMode, positionId);
        }
    }

    /**
     * 合约页面平仓按钮
     *
     * @param context 调用处 Activity 或者 Fragment
     * @param symbol  选择的币种的交易对
     */
    public static void trackFutureClosePosition(Context context, String symbol) {
        // Reports the normalized pair with a fixed close_positions label.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("FutureClosePosition",
                    PropertyBuilder.newInstance()
                            .append("page", "合约")
                            .append("symbol", PairCorrectUtils.INSTANCE.correctRequestPair(symbol))
                            .append("close_positions", "平仓").toJSONObject());
        }
    }

    /**
     * 合约页面开仓按钮
     *
     * @param context 调用处 Activity 或者 Fragment
     * @param symbol  币种的交易对
     */
    public static void trackFutureOpenPosition(Context context, String symbol) {
        // Reports the normalized pair with a fixed open_positions label.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("FutureOpenPosition",
                    PropertyBuilder.newInstance()
                            .append("page", "合约")
                            .append("symbol", PairCorrectUtils.INSTANCE.correctRequestPair(symbol))
                            .append("open_positions", "开仓").toJSONObject());
        }
    }

    /**
     * 邀请
     *
     * @param context   调用处 Activity 或者 Fragment
     * @param page_from 是否是首次
     * @param page      所在页面
     */
    public static void trackInvite(Context context,boolean page_from, String page) {
        // The boolean is sent under the $is_first_time key together with the caller's page text.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("Invite",
                    PropertyBuilder.newInstance().append("page", page)
                            .append("$is_first_time", page_from)
                            .toJSONObject());
        }
    }

    /**
     * 登录流程类事件
     *
     * @param eventName        事件名称
     * @param loginType        登录类型
     * @param phoneOrMail      手机号或邮箱
     * @param requestStartTime 请求开始时间
     * @param isSuccess        是否成功 0失败 1成功
     * @param resultMsg        失败原因
     * @param apiName          请求API名称
     * @param verifyType       安全验证方式
     */
    public static void trackLoginProcess(@NonNull EventName eventName, LoginType loginType, String phoneOrMail, long requestStartTime, int isSuccess, String resultMsg, String apiName, ShenCeUtils.SafeVerifyType verifyType) {
        // Properties are added one at a time, so keys with null or empty inputs are absent rather
        // than sent as empty.
        if (hasInit) {
            JSONObject properties = new JSONObject();
            try {
                if (loginType != null) {
                    properties.put("login_method", loginType.type);
                }
                if (!TextUtils.isEmpty(phoneOrMail)) {
                    properties.put("account", phoneOrMail);
                }
                // is_success is always included, with 0 for failure and 1 for success, even when
                // everything else is omitted.
                properties.put("is_success", isSuccess);

                if (!TextUtils.isEmpty(resultMsg)) {
                    properties.put("msg", resultMsg);
                }
                // requestStartTime must come from System.currentTimeMillis, because the duration
                // is measured against that clock. Example: a start at T and a call at T+850 give
                // request_duration 850. A value of 0 or less skips both timing keys.
                if (requestStartTime > 0) {
                    properties.put("request_duration", System.currentTimeMillis() - requestStartTime);
                    properties.put("req_startTime", DateUtils.formatYmdHms(requestStartTime));
                }
                if (!TextUtils.isEmpty(apiName)) {
                    properties.put("api_name", apiName);
                }

                if (verifyType != null){
                    properties.put("safety_verify_type", verifyType.type);
                }

                // eventName must be non-null. Only JSONException is caught, so a
                // NullPointerException here reaches the caller.
                SensorsDataAPI.sharedInstance(BaseApplication.instance).track(eventName.eventName, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 登录流程类事件
     *
     * @param eventName        事件名称
     * @param pageName         当前页面
     * @param btnName          按钮标识
     * @param loginType        登录类型
     * @param phoneOrMail      手机号或邮箱
     * @param requestStartTime 请求开始时间
     * @param isSuccess        是否成功 0失败 1成功
     * @param resultMsg        失败原因
     * @param apiName          请求API名称
     */
    public static void trackLoginProcess(@NonNull EventName eventName, TrackPage pageName, TrackBtn btnName, LoginType loginType, String phoneOrMail, long requestStartTime, int isSuccess, String resultMsg, String apiName) {
        // Differs from the other overload by adding page and obj, falling back to the stored
        // account, and having no safety verification field.
        if (hasInit) {
            JSONObject properties = new JSONObject();
            try {
                if (pageName != null) {
                    properties.put("page", pageName.pageName);
                }
                if (btnName != null) {
                    properties.put("obj", btnName.btnName);
                }
                if (loginType != null) {
                    properties.put("login_method", loginType.type);
                }
                // When phoneOrMail is empty, the account stored in MMKVManager is used instead, so
                // this event normally carries an account.
                if (!TextUtils.isEmpty(phoneOrMail)) {
                    properties.put("account", phoneOrMail);
                }else {
                    //兜底
                    properties.put("account", MMKVManager.Companion.getInstance().getAccount());
                }
                properties.put("is_success", isSuccess);

                if (!TextUtils.isEmpty(resultMsg)) {
                    properties.put("msg", resultMsg);
                }
                // Same timing rule as the other overload: both keys appear only for a positive
                // start time taken from the wall clock.
                if (requestStartTime > 0) {
                    properties.put("request_duration", System.currentTimeMillis() - requestStartTime);
                    properties.put("req_startTime", DateUtils.formatYmdHms(requestStartTime));
                }
                if (!TextUtils.isEmpty(apiName)) {
                    properties.put("api_name", apiName);
                }

                SensorsDataAPI.sharedInstance(BaseApplication.instance).track(eventName.eventName, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册流程类事件
     *
     * @param eventName        事件名称
     * @param registerType
     * @param phoneOrMail      手机号或邮箱
     * @param requestStartTime 请求开始时间
     * @param isSuccess        是否成功 0失败 1成功
     * @param resultMsg        失败原因
     * @param apiName          请求API名称
     */
    public static void trackRegProcess(@NonNull EventName eventName, RegisterType registerType, String phoneOrMail, long requestStartTime, int isSuccess, String resultMsg, String apiName) {
        // Follows the same pattern as trackLoginProcess, with register_type in place of
        // login_method and no fallback account.
        if (hasInit) {
            JSONObject properties = new JSONObject();
            try {
                if (registerType != null){
                    properties.put("register_type", registerType.type);
                }

                if (!TextUtils.isEmpty(phoneOrMail)) {
                    properties.put("account", phoneOrMail);
                }
                properties.put("is_success", isSuccess);

                if (!TextUtils.isEmpty(resultMsg)) {
                    properties.put("msg", resultMsg);
                }
                // Example: a request started 1200 ms before this call reports request_duration
                // 1200, together with its start formatted by DateUtils.formatYmdHms.
                if (requestStartTime > 0) {
                    properties.put("request_duration", System.currentTimeMillis() - requestStartTime);
                    properties.put("req_startTime", DateUtils.formatYmdHms(requestStartTime));
                }
                if (!TextUtils.isEmpty(apiName)) {
                    properties.put("api_name", apiName);
                }
                SensorsDataAPI.sharedInstance(BaseApplication.instance).track(eventName.eventName, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册
     *
     * @param context
     * @param registerType email、phone、google 其一
     * @param inputAccount 用户输入的邮箱账号或手机号码
     * @param inviteCode
     * @param registerId   注册用户的UserId
     */
    public static void trackRegister(Context context, RegisterType registerType, String inputAccount, String inviteCode, String registerId) {
        // registerType is dereferenced directly and there is no try here, so it must be non-null
        // or the exception reaches the caller.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("register",
                    PropertyBuilder.newInstance()
                            .append("register_type", registerType.type)
                            .append("account", inputAccount)
                            .append("invitation_code", inviteCode)
                            .append("register_id", registerId).toJSONObject());
        }
    }

    /**
     * trackShow
     *
     * @param trackPage
     * @param registerType
     */
    public static void trackShow(TrackPage trackPage, RegisterType registerType) {
        // Uses the show event name like trackPageShow, but stores no show time, so trackPageClose
        // reports nothing for a page shown only through this method.
        if (hasInit) {
            JSONObject properties = new JSONObject();
            try {
                if (trackPage != null) {
                    properties.put("page", trackPage.pageName);
                }
                if (registerType != null) {
                    properties.put("register_type", registerType.type);
                }

                SensorsDataAPI.sharedInstance(BaseApplication.instance).track("show", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 合约下单事件，仅登录时上报
     *
     * @param context      调用处 Activity 或者 Fragment
     * @param pair         币种的代码交易对
     * @param orderSide    买或卖
     * @param isLimit      是否是限价
     * @param orderType    永续合约交易下单的方式类型
     * @param positionMode 仓位模式
     * @param positionId
     */
    public static void trackFuture(Context context, String pair, String orderSide, boolean isLimit, String orderType,
                                   String positionMode, String positionId) {
        // The seven-argument overload is the one that actually sends the Future event.
        if (hasInit) {
            // The event is dropped entirely for users who are not logged in.
            if (!AccountManager.getInstance().isLogin())
                return;
            // at_time is the device wall clock at call time formatted with commons-lang
            // DateFormatUtils, not a server time.
            String dateTime = DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // Maps the boolean to one of two fixed labels for the limit property.
            String limit = isLimit ? "限价" : "市价";
            SensorsDataAPI.sharedInstance(context).track("Future",
                    PropertyBuilder.newInstance()
                            .append("page", "合约")
                            .append("pair", PairCorrectUtils.INSTANCE.correctRequestPair(pair))
                            .append("order_side", orderSide)  // 永续合约交易方向
                            .append("limit", limit)  // 限价 市价
                            .append("at_time", dateTime)
                            .append("Position_mode", positionMode)
                            .append("order_type", orderType)    // order_type
                            .append("Position_ID", positionId)
                            .toJSONObject());
        }
    }

    /**
     * 现货下单事件，按是否杠杆分别上报
     *
     * @param context    调用处 Activity 或者 Fragment
     * @param orderType  现货交易下单的方式类型
     * @param pair       币种的代码交易对
     * @param isLeverage true: 杠杆交易，false: 币币交易
     * @param leverage   杠杆
     */
    public static void trackSpotToken(Context context, String orderType, String pair,
                                      String subToken, boolean isLeverage, String leverage) {
        // Routes to Spot_Leverage or Spot_Token depending on isLeverage. Only the leverage branch
        // forwards the leverage value.
        if (hasInit) {
            if (isLeverage) {
                trackSpot_Leverage(context, orderType, pair, subToken, leverage);
            } else {
                trackSpot_Token(context, orderType, pair, subToken);
            }
        }
    }

    /**
     * 杠杆交易订单记录
     */
    public static void trackSpot_Leverage(Context context, String orderType,
                                          String pair, String subToken, String leverage) {
        // Reports the normalized pair, order type and leverage under a fixed page label.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("Spot_Leverage",
                    PropertyBuilder.newInstance()
                            .append("page", "交易_杠杆")
                            .append("pair", PairCorrectUtils.INSTANCE.correctRequestPair(pair))
                            .append("order_type", orderType)    // order_type
                            .append("leverage", leverage)  // 杠杆值
                            .toJSONObject());
        }
    }

    /**
     * 币币交易账户
     */
    public static void trackSpot_Token(Context context, String orderType, String pair, String subToken) {
        // Reports the normalized pair and order type under a fixed page label.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("Spot_Token",
                    PropertyBuilder.newInstance()
                            .append("page", "交易_币币")
                            .append("pair", PairCorrectUtils.INSTANCE.correctRequestPair(pair))
                            .append("order_type", orderType)    // 交易方式
                            .toJSONObject());
        }
    }

    /**
     * 查看交易对行情
     *
     * @param context 调用处 Activity 或者 Fragment
     * @param symbol  币种代码
     */
    public static void trackViewSymbol(Context context, String symbol, String marketDomain) {
        // Like trackChangeKGraph, it splits token from the pair and normalizes symbol, and also
        // sends marketDomain as market.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("ViewSymbol",
                    PropertyBuilder.newInstance().append("page", "行情")
                            .append("token", PairUtils.getSymbol(symbol))
                            .append("symbol", PairCorrectUtils.INSTANCE.correctRequestPair(symbol))
                            .append("market", marketDomain)
                            .toJSONObject());
        }
    }

    /**
     * 提币
     *
     * @param context 调用处 Activity 或者 Fragment
     * @param token
     * @param isSuccess 是否成功
     */
    public static void trackWithdrawal(Context context, String token, boolean isSuccess) {
        // isSuccess is sent as a boolean value, not the 0 or 1 integer used by the flow events.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("Withdrawal",
                    PropertyBuilder.newInstance()
                            .append("page", "提币")
                            .append("token", token)
                            .append("isSuccess", isSuccess).toJSONObject());
        }
    }

    /**
     * click 事件
     *
     * @param trackPage    当前页面
     * @param trackBtn     按钮标识
     * @param registerType 注册方式
     * @param phoneOrMail  手机号或邮箱
     */
    public static void trackClick(TrackPage trackPage, TrackBtn trackBtn, RegisterType registerType, String phoneOrMail) {
        // This click variant skips every null or empty input and never writes from_page, unlike
        // trackBtnClick.
        if (hasInit) {
            JSONObject properties = new JSONObject();
            try {
                if (trackPage != null) {
                    properties.put("page", trackPage.pageName);
                }
                if (trackBtn != null) {
                    properties.put("obj", trackBtn.btnName);
                }
                if (registerType != null) {
                    properties.put("register_type", registerType.type);
                }
                if (!TextUtils.isEmpty(phoneOrMail)) {
                    properties.put("account", phoneOrMail);
                }
                SensorsDataAPI.sharedInstance(BaseApplication.instance).track("click", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示push 推送
     *
     * @param pushId       消息唯一标识
     * @param pushType     推送类型
     * @param toUserId     接收消息用户ID
     * @param pushTitle    消息标题
     * @param pushSendTime 消息发送时间
     * @param pushEndTime  消息结束时间
     */
    public static void trackShowPush(Context context, String pushId, String pushType, String toUserId, String pushTitle, String pushSendTime, String pushEndTime) {
        // Same fields as trackClickPush, sent as the show_push event.
        if (hasInit) {
            SensorsDataAPI.sharedInstance(context).track("show_push",
                    PropertyBuilder.newInstance()
                            .append("push_id", pushId)
                            .append("push_type", pushType)
                            .append("to_user_id", toUserId)
                            .append("push_title", pushTitle)
                            .append("push_send_time", pushSendTime)
                            .append("push_end_time", pushEndTime)
                            .toJSONObject());
        }
    }

    /**
     * Delegates with no source page and no custom fields, so the show time is still recorded for
     * trackPageClose.
     */
    public static void trackPageShow(TrackPage trackPage) {
        trackPageShow(null, trackPage, null);
    }

    /**
     * page页面显示回调，用于计算page页面显示时长信息
     *
     * @param trackPage 当前页面
     */
    public static void trackPageShow(TrackPage trackPage, Map<String, Object> trackParam) {
        // Delegates with no source page.
        trackPageShow(null, trackPage, trackParam);
    }

    /**
     * page页面显示回调，用于计算page页面显示时长信息
     *
     * @param trackPage 当前页面
     */
    public static void trackPageShow(TrackPage fromPage, TrackPage trackPage) {
        // Delegates with no custom fields.
        trackPageShow(fromPage, trackPage, null);
    }

    /**
     * page页面显示回调，用于计算page页面显示时长信息
     *
     * @param fromPage   来源页面
     * @param page       当前页面
     * @param trackParam 自定义打点字段
     */
    public static void trackPageShow(TrackPage fromPage, TrackPage page, Map<String, Object> trackParam) {
        // page must be non-null because toString is called on it; a null throws inside this try
        // before any show time is stored.
        try {
            if (hasInit) {
                LogUtils.d(TAG, "trackPageShow: fromPage=" + (fromPage == null ? "" : fromPage) + ", page=" + page + ", trackParam=" + trackParam);
                PropertyBuilder propertyBuilder = PropertyBuilder.newInstance()
                        .append("from_page", getTrackPageString(fromPage))
                        .append("page", page.toString());
                // Custom fields are appended after from_page and page.
                propertyBuilder.append(trackParam);
                // The show time is stored only after track returns, and a later show of the same
                // page overwrites it, so trackPageClose measures from the most recent show.
                SensorsDataAPI.sharedInstance(BaseApplication.instance).track("show", propertyBuilder.toJSONObject());

                //当前页面显示的时间赋值
                sTrackPageDurationHashMap.put(page, SystemClock.elapsedRealtime());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
