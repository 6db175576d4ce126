package com.velbetix.trade.activity.rate.bean;

import java.util.ArrayList;

/**
 * 资金费率列表
 */
public class UBaseFundRateHistoryBean extends ArrayList<FundRateBean> {
}
