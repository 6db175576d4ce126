/*
 * Fetches home-screen data and hands each outcome to the View given at construction. getUserInfo
 * maps a successful response, a non-success response or a thrown error to the View's user-info
 * callbacks. requestMarketInfo loads a USDT ticker priced in CNY. The model requests take their
 * lifecycle transformer from the View.
 */
package com.velbetix.account.ui.bixhome

import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.TickerBean
import com.velbetix.lib.model.UserInformationBean
import com.velbetix.lib.model.VeteranBean
import com.velbetix.lib.mvp.child.TickerRequestModel
import com.velbetix.lib.mvp.child.VeteranModel
import com.velbetix.lib.mvp.model.BaseModel
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.network.rx.RxHttpV3
import com.trello.rxlifecycle3.LifecycleTransformer

class HomePresenter(view : HomeContract.View) : BasePresenter(), HomeContract.Presenter {

    private var view : HomeContract.View

    private var veteranModel : VeteranModel? = null

    init {
        this.view = view
    }

    fun getUserInfo() {
        RxHttpV3.userPost("getUserInfo", HashMap<String, Any>(),
            UserInformationBean.ResultBean::class.java, view)
            .subscribe(
                { response ->
                    if (response.isSucc) {
                        // The cast relies on the result having been parsed as the class passed to
                        // userPost; any other type throws here.
                        view.getUserInfoSuc(response.getResult() as UserInformationBean.ResultBean)
                    } else {
                        // A response that arrives but is not successful becomes an Error built
                        // from the response itself, separate from the thrown-error path.
                        view.getUserInfoFailed(BaseModelBean.Error.getErrorByResult(response , false))
                    }
                },
                { throwable ->  view.getUserInfoFailed(BaseModelBean.Error.getDefaultError(throwable , false)) },
            )
    }

    /**
     * Fixed query pair for requestMarketInfo; currencySymbol is also passed to the View as the
     * display currency.
     */
    private val coinSymbol : String = "USDT"
    private val currencySymbol : String = "CNY"
    override fun requestMarketInfo() {
        val model: BaseModel<TickerBean> = TickerRequestModel()
        val param: MutableMap<String, Any> = HashMap()
        param["coinSymbol"] = coinSymbol
        param["currency"] = currencySymbol
        model.getData(param, object : PModeCallBack<TickerBean>() {
            override fun <T> bindLifecycle(): LifecycleTransformer<T> {
                return  view.bindLifecycle()
            }

            override fun dataFailed(error: BaseModelBean.Error) {
                view.requestMarketInfoFailed(error)
            }

            override fun dataSuc(bean: TickerBean) {
                // Status 0 maps to true and any other value to false, so status 1 gives false; the
                // buy price is sent as its toString text.
                view.requestMarketInfoSuc(bean.result.status == 0,
                    bean.result.userBuyPrice.toString(), currencySymbol)
            }

        })
    }


    /**
     * The model is created on the first call and reused by later calls.
     */
    fun veteran() {
        if (veteranModel == null) {
            veteranModel = VeteranModel()
        }
        veteranModel?.getData(HashMap<String, Any>(), object : PModeCallBack<VeteranBean>() {
            override fun <T> bindLifecycle(): LifecycleTransformer<T> {
                return view.bindLifecycle()
            }

            override fun dataSuc(bean: VeteranBean) {
            }

            override fun dataFailed(error: BaseModelBean.Error) {
            }
        })
    }
}
