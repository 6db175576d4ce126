/*
 * Sends the cloud push device id, the signed-in user's id and a language code as the "pushid/save"
 * command through BaseUserModle; getData builds that parameter map and passes it to the inherited
 * getData.
 */
package com.velbetix.lib.mvp.child

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.gson.JsonElement
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.mvp.model.BaseUserModle
import com.velbetix.lib.mvp.model.IModel

/**
 * 告诉服务器 Ali推送的deviceid
 */
class BurstAlertModel : BaseUserModle<JsonElement>() {

    // 0: 中文, 2: 韩文, 其余: 英文
    private val lang: String
        get() {
            // Any language type other than the two matched here falls through to "en".
            when (BaseApplication.language_type) {
                BaseApplication.LANGUAGE_CHINESE -> return "zh"
                BaseApplication.LANGUAGE_KOREA -> return "ko"
            }
            return "en"
        }

    override fun getCmd(): String {
        return "pushid/save"
    }

    fun getData(callBack: IModel.ModelCallBack<BaseModelBeanV3<JsonElement>>?) {
        // With no signed-in account nothing is sent and callBack is never called.
        val accountInfo = AccountManager.getInstance().account ?: return
        val map = HashMap<String, Any>()
        val deviceId = PushServiceFactory.getCloudPushService().deviceId
        map["push_id"] = deviceId
        // The user id is sent as a string, not as a number.
        map["user_id"] = accountInfo.user_id.toString()
        map["lang"] = lang
        super.getData(map, callBack)
    }

}
