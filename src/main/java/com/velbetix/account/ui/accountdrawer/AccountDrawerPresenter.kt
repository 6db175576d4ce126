/*
 * Sends the account drawer's requests and routes each outcome to one view callback. getUserInfo
 * and loginOut post through RxHttpV3.userPost, passing the view along. A successful result goes to
 * the success callback, while an unsuccessful result or a thrown error becomes a
 * BaseModelBean.Error for the failure callback. versionInfo delegates to a lazily created
 * VersionInfoModel whose callback binds to the view's lifecycle, and the companion's getVerifyInfo
 * yields filtered real-name data without any view.
 */
package com.velbetix.account.ui.accountdrawer

import com.velbetix.account.model.RealNameVerifyBean
import com.velbetix.lib.model.AboutBean
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.UserInformationBean
import com.velbetix.lib.mvp.child.VersionInfoModel
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.trello.rxlifecycle3.LifecycleTransformer

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.util.HashMap

/**
 * Every request callback reports back into this view.
 */
internal class AccountDrawerPresenter(private var view: AccountDrawerConstract.View) : BasePresenter(), AccountDrawerConstract.Presenter {

    /**
     * Created on the first versionInfo call and reused by later calls.
     */
    private var versionInfoModel: VersionInfoModel? = null

    override fun getUserInfo() {
        // getUserInfo sends an empty parameter map.
        val params: Map<String, Any> = HashMap()
        RxHttpV3.userPost("getUserInfo", params, UserInformationBean.ResultBean::class.java, view)
            .subscribe(Consumer { result ->
                if (result.isSucc) {
                    // A successful result is expected to carry a payload, and !! asserts it is
                    // non-null.
                    view.getUserInfoSuc(result.result!!)
                } else {
                    val error: BaseModelBean.Error = BaseModelBean.Error.getErrorByResult(result, false)
                    view.getUserInfoFailed(error)
                }
            }, Consumer { throwable ->
                val error: BaseModelBean.Error = BaseModelBean.Error.getDefaultError(throwable, false)
                view.getUserInfoFailed(error)
            })
    }

    override fun loginOut(map: Map<String, Any>) {
        // The payload is typed as String, but only isSucc is read.
        RxHttpV3.userPost("userLogout", map, String::class.java, view)
            .subscribe(Consumer { result ->
                if (result.isSucc) {
                    view.loginOutSuc()
                } else {
                    val error: BaseModelBean.Error = BaseModelBean.Error.getErrorByResult(result, false)
                    view.loginOutFiled(error)
                }
            }, Consumer { throwable ->
                val error: BaseModelBean.Error = BaseModelBean.Error.getDefaultError(throwable, false)
                view.loginOutFiled(error)
            })
    }

    override fun versionInfo(map: Map<String, Any>, showDialog: Boolean) {
        if (versionInfoModel == null) versionInfoModel = VersionInfoModel()
        versionInfoModel?.getData(map,object : BasePresenter.PModeCallBack<AboutBean.ResultBeanX.ResultBean>(){
            // Delegates to the view so the model's request follows the view's lifecycle; the
            // qualified this reaches the presenter's view field.
            override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
                return this@AccountDrawerPresenter.view.bindLifecycle()
            }

            override fun dataFailed(error: BaseModelBean.Error) {
                view.versionInfoFaild(error)
            }

            override fun dataSuc(bean: AboutBean.ResultBeanX.ResultBean) {
                // showDialog is captured from the versionInfo call and returned with the result.
                view.versionInfoSuc(bean, showDialog)
            }
        })
    }

    companion object {
        fun getVerifyInfo(): Observable<RealNameVerifyBean.ResultBeanX.ResultBean> {
            // Passes null where the other calls pass a view. Results that ErrorUtils.filterError
            // rejects are dropped, so subscribers get no item for them, and the remaining results
            // are cast to the concrete result type.
            return RxHttpV3.userPost("getRealName", HashMap(), RealNameVerifyBean.ResultBeanX.ResultBean::class.java, null)
                .filter { o ->
                    ErrorUtils.filterError(o)
                }
                .map { o -> o.result as RealNameVerifyBean.ResultBeanX.ResultBean }
        }
    }
}
