package com.velbetix.lib.model

/**
 * 套利收益返回体,周,月,日
 */
data class ArbitrageBenefitResp(
    var benefitDays: ArrayList<BenefitBean> = ArrayList(),
    var benefitMonths: ArrayList<BenefitBean> = ArrayList(),
    var benefitWeeks: ArrayList<BenefitBean> = ArrayList()
)
