package com.velbetix.trade.activity.pend;

/**
 * UI types and server order_type values reuse the same numbers. For example, limit and
 * order_type_all are both 0, and all and order_type_no are both -1. Compare values only within one
 * group.
 */
public @interface PendType {
    //正常
    int limit = 0;
    //冰山
    int ice = 20;
    //计划
    int plan = 10;
    //跟踪
    int track = 30;
    //普通止赢盈
    int common = 5;
    //市场止赢盈
    int market = 1;
    //ui使用 止赢损与计划委托的集合 用于两块儿界面整合
    int stop_profit_loss = 40;
    //用来表示 查询所有的类型
    int all = -1;
    //返回给服务器使用的类型 查询所有
    int order_type_all = 0;
    int order_type_conditions_margin_all = 15;
    String order_type_str_limit = "limit";
    String order_type_str_market = "market";
    //订单类型。 1：市价。2：限价。4：条件单。
    int order_type_limit = 2;
    int order_type_market = 1;
    //逐仓条件单。
    int order_type_conditions_margin = 7;
    //跟踪委托。
    int order_type_trailing = 6;
    int order_type_no = -1;

    String order_type_str_trigger = "trigger";
    String order_type_str_trigger_limit = "trigger-limit";
    String order_type_str_trailing_stop = "trailing-stop";

    //跨仓条件单
    int order_type_conditions_cross = 8;
    //普通处理 条件单
    int order_type_conditions = 4;
    //通过逻辑判断 计算而得 表示合约风控接管
    int order_type_limit_fake = 9;
    //有些交易所没有 突破的概念，该类型用于合约类型
    int order_type_limit_maker = 10;
    //动态止损
    int order_type_dynamic_sp = 11;
}
