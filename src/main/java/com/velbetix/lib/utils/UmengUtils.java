package com.velbetix.lib.utils;

/**
 * Event key constants. Code refers to each key by its constant name, but the string value is the
 * key itself. Renaming a constant is a local change, while editing a value changes the key.
 */
public class UmengUtils {

    public static final String KEY_DEPOSIT = "ymtj_czym_32341234";//充值页
    public static final String KEY_WITHDRAWAL = "ymtj_txym_234213421";//提现页
    public static final String KEY_VOTE = "ymtj_tpsb_234213412";//投票

    //提现
    public static final String KEY_WITHDRAW = "ymtj_txan_134234231";//确定提现

    //反佣
    public static final String KEY_FANYONG = "ymtj_fyym_13242341";//反佣页 反佣按钮

    //牛熊币
    public static final String KEY_GULIJIN = "ymtj_gljym_23412323";//牛熊币首页进入谷粒账户
    public static final String KEY_ICE_BUY = "ymtj_bsmr_2342314";//牛熊市买入确认按钮
    public static final String KEY_ICE_SELL = "ymtj_bsmc_23441234";//牛熊市卖出确认按钮

    //点击币种 切换各个页面
    public static final String KEY_CUNBIBAO = "ymtj_cbbym_2342412";//存币页
    public static final String KEY_CHANGE_THEME_DAY = "ymtj_change_theme_day";//切换白 白天背景
    public static final String KEY_CHANGE_THEME_NIGHT = "ymtj_change_theme_night";//切换白 夜间背景


    public static final String KEY_PORTRAITKLINE_START = "ymtj_spkx_start_23412223";//竖屏k线页面展示
    public static final String KEY_LOCK_BTN = "ymtj_ggjy_scan_2342334";//借贷理财页 借贷按钮
    public static final String KEY_LOAN_BTN = "ymtj_ggjy_jkym_jkan_23424234";//借款页 借款按钮
    public static final String KEY_LOAN_PAGE_START = "ymtj_ggjy_jkym_start_234787234";//借款页 argument 4-35 start
    public static final String KEY_LEND_BTN = "ymtj_ggjy_fkym_fkan_243412342";//放款页 放款按钮
    public static final String KEY_LEND_PAGE_START = "ymtn_ggjy_fkym_start_23423423";//放款页 argument 3-10 start

    //合约 计算器
    public static final String KEY_C_JSQ = "ymtj_contract_jsq";
    //合约 存入
    public static final String KEY_C_DEPOSIT = "ymtj_contract_deposit";
    //合约 买入
    public static final String KEY_C_BUY = "ymtj_contract_buy";
    //合约 卖出
    public static final String KEY_C_SELL = "ymtj_contract_sell";
    // 合约 币种页买入
    public static final String KEY_COIN_C_BUY = "ymtj_coin_contract_buy";
    //合约 币种页卖出
    public static final String KEY_COIN_C_SELL = "ymtj_coin_contract_sell";
    //平仓
    public static final String KEY_C_CLOSE_SPACE = "ymtj_contract_close_space";
    //杠杆
    public static final String KEY_C_LEVERAGE = "ymtj_contract_leverage";

    /** ymtj_trade_click_amount_input : 交易页-买入卖出点击数量输入框 ymtj_trade_click_money_input : 交易页-买入卖出点击金额输入框 ymtj_trade_click_price : 交易页-涨跌幅点击价格 */
    public static final String YMTJ_TRADE_CLICK_AMOUNT_INPUT = "ymtj_trade_click_amount_input"; // 交易页-买入卖出点击数量输入框

    public static final String YMTJ_TRADE_CLICK_MONEY_INPUT = "ymtj_trade_click_money_input"; // 交易页-买入卖出点击金额输入框

    public static final String YMTJ_TRADE_CLICK_PRICE = "ymtj_trade_click_price"; // 交易页-涨跌幅点击价格

    /** ymtj_hpkx_start : 横屏板块的进入统计 ymtj_hxjh_lock : 横屏-0元解锁交互 argument : 0602070000 (进入平台) ymtj_hxjh_into : 横屏-新人指南(外) argument : 0602070000(平台)	0602120000（邀请好友）	0602130000(入门学堂) ymtj_hxjh_into_drawar : 横屏-侧边栏气泡 argument : 0602070000 (活动入口) ymtj_hxjh_into_by_banner : 横屏-banner argument : 0602070000(banner1)	0602120000（banner2）	0602130000(banner3) */
    public static final String KEY_LANDSCAPEKLINE_START= "ymtj_hpkx_start_24214214"; // 横屏板块的进入统计

    /**
     * The argument codes in these notes go with the event. They are not part of the key string.
     */
    public static final String YMTJ_HXJH_LOCK = "ymtj_hxjh_lock"; // 横屏-0元解锁交互 argument : 0602070000 (进入平台)

    public static final String YMTJ_HXJH_INTO = "ymtj_hxjh_into"; // 横屏-新人指南(外) argument : 0602070000(平台) 0602120000（邀请好友） 0602130000(入门学堂)

    public static final String YMTJ_HXJH_INTO_DRAWAR = "ymtj_hxjh_into_drawar"; // 横屏-侧边栏气泡 argument : 0602070000 (活动入口)

    public static final String YMTJ_HXJH_INTO_BY_BANNER = "ymtj_hxjh_into_by_banner"; // 横屏-banner argument : 0602070000(banner1) 0602120000（banner2） 0602130000(banner3)

    public static final String KEY_NOTE_INTO="ymtj_note_into";//信仰危机接入

    public static final String KEY_UPDATTE_TO_WEB="ymtj_update_to_web";//检查更新或更新时

    /**十一个埋点*/
    public static final String KEY_TRIGGER_BUY = "ymtj_jhmr_2342134134";//跳转
    public static final String KEY_TRIGGER_SELL = "ymtj_jhmc_23412341";//跳转
    public static final String KEY_LIMIT_BUY = "ymtj_xjmr_12341234";//单币种交易对
    public static final String KEY_LIMIT_SELL = "ymtj_xjmc_234123412";//单币种交易对
    public static final String KEY_MAEGIN_TRIGGER_BUY = "ymtj_ggjy_jhmr_24324112";//跳转
    public static final String KEY_MAEGIN_TRIGGER_SELL = "ymtn_ggjy_jhmc_23432412";//跳转
    public static final String KEY_MAEGIN_LIMIT_BUY = "ymtj_ggjy_xjmr_234342";//跳转
    public static final String KEY_MAEGIN_LIMIT_SELL = "ymtj_ggjy_xjmc_2342134";//跳转
    public static final String KEY_MAEGIN_ICE_BUY = "ymtj_ggjy_bsmr_23424134";//跳转
    public static final String KEY_MAEGIN_ICE_SELL = "ymtj_ggjy_bsmc_2341234123";//跳转
    public static final String KEY_UNLOCK_BTN = "ymtj_unlock_btn_242141234";//点击暗号



    public static void OnEvent(String key) {
    }
}
