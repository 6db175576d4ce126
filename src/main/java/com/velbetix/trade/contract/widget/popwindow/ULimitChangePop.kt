/*
 * Adjusts an existing stop-profit or stop-loss plan order on a position, letting only the amount
 * and the limit/market choice be sent. showBottom must run first: it stores the plan in
 * mProfitBean, fills mData, draws the base popup, then locks the type, trigger and price widgets.
 * request builds mParam from the plan id, the amount and the market flag, and sends it once at a
 * time. The isRequesting flag guards against double sends, and every outcome is reported through
 * track, which reads the req_startTime and req_param saved just before the call.
 */
package com.velbetix.trade.contract.widget.popwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.BaseUStopProfitBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedHashMap

/**
 * 限价，市价调整弹窗
 */
class ULimitChangePop(context: Context) : BaseUControlProfitPop(context) {


    /**
     * Epoch milliseconds taken right before the call; track subtracts it from the current time to
     * get request_duration.
     */
    private var req_startTime: Long = 0
    private var req_param = ""


    init {
        mData= CustomRepoBean()
        req_param = ""
    }

    /**
     * 请求结果埋点
     */
    private fun track(is_success: Int, msg: String?) {
        val map = LinkedHashMap<String, Any>()
        map["api_name"] = "v3/cbu/order/planChange"
        map["request_duration"] = System.currentTimeMillis() - req_startTime
        map["req_startTime"] = DateUtils.formatYmdHms(req_startTime)
        map["req_param"] = req_param
        map["is_success"] = is_success
        // The msg key is added only for a non-empty message, so a successful call (null) is
        // tracked without it.
        if (!TextUtils.isEmpty(msg)) {
            map["msg"] = msg!!
        }
        ShenCeUtils.trackBtnClick(
            ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE,
            ShenCeUtils.TrackBtn.MODIFY,
            map
        )
    }

    override fun getRequestAllNum(): String {
        val tag = mData.tag
        // The plan's own amount is added to the close quantity on its side, e.g. profitClose "3"
        // plus amount "2" gives "5", returned in plain notation.
        val amount = if (mProfitBean.isStopProfitOrder()) tag.profitClose else tag.unprofitClose//平仓数量
        return BigDecimalUtils.getBigDecimalSafe(amount).add(BigDecimalUtils.getBigDecimalSafe(mProfitBean.amount))
            .toPlainString()
    }

    /**
     * 委托下单
     */
    override fun request(trigger: String?, num: String?, price: String?) {
        // A tap while a request is in flight is ignored; doFinally clears the flag.
        if (isRequesting) {
            return
        }
        isRequesting = true
        mParam["id"] = mProfitBean.id
        mParam["amount"] = num
        //1.市价 2.限价
        if (mCPopPriceInputCheckView.mIsChecked) {
            mParam["price"] = "0"
            mParam["book_type"] = 1
        } else {
            mParam["price"] = price
            mParam["book_type"] = 2
        }

        RequestParms.dealMapV3(mParam)

        // The snapshot is taken after dealMapV3, so tracking records the processed parameters.
        req_param = mParam.toString()
        req_startTime = System.currentTimeMillis()
        mProgressDialog.show()
        NetworkUtils.getRequestService("33186")
            .baseUStopProfitChange(mParam)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on both success and error, so the flag and the progress dialog
                // are always reset.
                isRequesting = false
                mProgressDialog.dismiss()
            }.doOnError {
                //系统繁忙，请稍后再试
                ToastUtils.show(R.string.bcm_server_busy)
                // The subscribe error consumer is empty; the toast and the failure tracking happen
                // here instead.
                track(0, it.message)
            }.subscribe({
                if (it.isSucc) {
                    ToastUtils.showShort(R.string.btr_place_order_success)
                    mOrderCallback.callback(true)
                    dismiss()

                    track(1, null)
                } else {
                    track(0, it.msg)
                    // On a business failure, ErrPath gets a callback that copies every returned
                    // entry into mParam, overwriting equal keys, then calls tradePlan.
                    ErrPath.handle(
                        mContext, it,
                        { map ->
                            for (key in map.keys) {
                                mParam[key] = map[key]!!
                            }
                            tradePlan()
                        })
                }
            }, {})
    }


    /**
     * Set only by showBottom; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mProfitBean: BaseUStopProfitBean

    /**
     * 止盈止损调整
     * @param v            anchor
     * @param data         持仓
     * @param child        止盈止损数据
     * @param currentPrice 当前价格
     */
    fun showBottom(
        v: View?,
        data: CustomRepoBean,
        child: BaseUStopProfitBean,
        currentPrice: String?
    ) {
        mProfitBean = child
        mData.toObtain(data, child)
        super.showBottom(v, mData, currentPrice)
        //只能查看，不能编辑
        radioButton1.isEnabled = false
        radioButton2.isEnabled = false
        radioGroup.run {
            if (child.isStopProfitOrder()) {
                check(R.id.radioButton1)
            } else {
                check(R.id.radioButton2)
            }
        }
        mCPopRateInputCheckView.setPrice(child.triggerPrice)
        mCPopRateInputCheckView.setEnable(false)
        mCPopRateInputCheckView.setAlpha(0.618f)
        mCPopPriceInputCheckView.setPrice(child.price, child.isMarketPrice())
        mCPopPriceInputCheckView.setEnable(false)
        mCPopPriceInputCheckView.setAlpha(0.618f)
        // INVISIBLE hides the rate row but keeps its layout space.
        windowView.findViewById<View>(R.id.ll_price_rate).visibility = View.INVISIBLE
    }

}
