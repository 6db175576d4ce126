/*
 * Request model that adds account handling to the common failure path for trade requests.
 */
package com.velbetix.trade.model

import android.content.Context
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.net.IRequestInterfaceFactory
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.network.net.BoxCommonRequestModel
import java.lang.reflect.Type

/**
 * 描述： 现货交易的网络请求执行
 */
class SpotTradeRequestModel<T>(mContext: Context?,
                               mIRequestInterfaceFactory: IRequestInterfaceFactory<*>,
                               cls: Type?): BoxCommonRequestModel<T>(mContext, mIRequestInterfaceFactory, cls, null) {

    public override fun onFail(err: ResponseError): Boolean {
        // The base handling runs first, and its result is returned unless one of the codes below
        // overrides it.
        val onFail = super.onFail(err)

        // Codes are compared as strings; any other code leaves only the base handling.
        when(err.code){
            "25523" -> {
                //未登陆跳转到登陆页面
                AccountManager.getInstance().exit()
                // Starts login from the application context; after this case the base result is
                // still returned.
                Router.getAccountService().startLogin(BaseApplication.getInstance())
            }
            "2011" -> {
                //账户已锁
                AccountManager.getInstance().exit()
                ToastUtils.showDia(mContext,mContext.getString(com.velbetix.trade.R.string.bcm_locked_account_notice))
                // Returns true here, whatever the base handling returned, after signing out and
                // showing the locked-account dialog.
                return true
            }
        }

        return onFail
    }
}
