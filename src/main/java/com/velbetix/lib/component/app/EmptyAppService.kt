/*
 * Implements AppService as a placeholder that opens, restarts and checks nothing. Each method
 * ignores its arguments and shows the same short toast instead. isInHomePage also returns false
 * after its toast, so callers always see the app as not on its home page.
 */
package com.velbetix.lib.component.app

import android.content.Context
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils

class EmptyAppService : AppService {
  override fun startMainActivity(context: Context?, isSwitchAppMode: Boolean) {
    // The toast uses BaseApplication.instance, not the passed context, so it still appears when
    // context is null.
    ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
  }

  override fun startMainActivity(context: Context?) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
  }

  override fun restartApp(context: Context?) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
  }

  override fun isInHomePage(): Boolean {
    ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
    return false
  }

  override fun startStartPageActivity(context: Context?) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
  }

  override fun startMainActivityAndOpenNewsDialog(context: Context?, type: Int) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
  }

  override fun startCoinPairListForResult(context: Context?, coinPair: String?, type: Int, requestCode: Int) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
  }
}
