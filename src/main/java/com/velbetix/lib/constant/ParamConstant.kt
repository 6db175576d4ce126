/*
 * Collects the string keys used to pass fixed extras to single screens, mostly for asset,
 * fund-management and identity-verification flows. Sender and receiver must use the same constant.
 */
package com.velbetix.lib.constant

/**
 * 单个Activity需要传递固定参数，用这里定义常量
 */
object ParamConstant {

    const val IS_CN = "is_cn"
    //资产明细类型
    const val ASSETS_DETAIL_TYPE = "assets_detail_type"

    //资金管理充值/提现类型
    const val DEPOSIT_WITHDRAW_TYPE = "deposit_withdraw_type"

    //资金管理账户类型
    const val FINANCIAL_MANAGEMENT_TYPE = "financial_management_type"
    //闪兑账户类型
    const val FLASH_EXCHANGE_TYPE = "flash_exchange_type"

    const val SUCCESS = "sucess"
    const val FAIL = "fail"

    /**
     * From here on, each key's text is exactly its identifier, in camel or snake case as written,
     * so the extra's name can be read off the constant.
     */
    const val identity = "identity"
    const val isTakePhoto = "isTakePhoto"
    const val imgPath = "imgPath"
    const val latest_photo = "latest_photo"

    const val id_type = "id_type"
    const val real_name_id = "real_name_id"
    const val real_name = "real_name"
    const val identity_frond_side = "identity_frond_side"
    const val identity_other_side = "identity_other_side"
    const val countryName = "countryName"
    const val countryCode = "countryCode"
    const val param = "param"
    const val countryJson = "countryJson"
    const val certificateType = "certificateType"
    const val birthday = "birthday"
    const val iqaLicense = "iqaLicense"
    const val countryBean = "countryBean"
}
