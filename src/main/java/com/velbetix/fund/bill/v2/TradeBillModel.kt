/*
 * Loads the paged token bill list through a lazily built RequestFundV2 request, and reuses the
 * parent's list-building rules with `account_type` 2 instead of 1. `getData` refills the inherited
 * `condition` map, replaces the running request and then sets `filteredType`. `onSuc` and `onFail`
 * update the shared `mPageBean` and report it through `mCallback`.
 */
package com.velbetix.fund.bill.v2

import android.content.Context
import android.text.TextUtils
import com.velbetix.fund.network.IRequestFund
import com.velbetix.fund.network.RequestFundV2
import com.velbetix.lib.manager.BillTypeV2Bean
import com.velbetix.lib.model.ErrorBeanV2
import com.velbetix.lib.model.TokenBill
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import io.reactivex.Observable
import okhttp3.RequestBody

class TradeBillModel(mContext: Context, bean: BillTypeV2Bean, treeId: String?) : WalletBillModel(mContext, bean, treeId){




    /**
     * Built on first use, so the first `getData` call creates it. The same object serves every
     * later page request.
     */
    val mRequestFundV2 by lazy {
        object : RequestFundV2<TokenBill>(null,"33064"){
            /**
             * Marks the page as failed and notifies the callback before handing the error to the
             * base class.
             */
            override fun onFail(err: ErrorBeanV2): Boolean {
                mPageBean.status = BaseChildFragmengModel.PageBean.status_fail;
                mCallback.callback(mPageBean)
                return super.onFail(err)
            }

            override fun call(requestInterface: IRequestFund, parms: RequestBody): Observable<TokenBill> {
                return requestInterface.assetTokenBills(parms)
            }

            override fun onSuc(billBean: TokenBill) {
                val result = billBean.result

                // The page is read back from the shared `condition` map, so it holds whatever the
                // latest `getData` call stored there.
                mPageBean.page = condition["page"] as Int
                mPageBean.count = result.count
                // On page 1, a header row is added first when `filteredType` is non-empty, and
                // `nullBean` is added when no rows came back. For example, name "X" with no rows
                // gives `mData` = ["X", nullBean].
                if (mPageBean.page == 1) {
                    mPageBean.mData.clear()
                    if (!TextUtils.isEmpty(filteredType)) {
                        mPageBean.mData.add(filteredType)
                        if (result.rows==null||result.rows.isEmpty()) {
                            mPageBean.mData.add(mFragment!!.nullBean)
                        }
                    }
                }
                if (result.rows != null) {
                    mPageBean.mData.addAll(result.rows)
                }
                mPageBean.status = BaseChildFragmengModel.PageBean.status_suc
                mCallback.callback(mPageBean)
            }

        }
    }
    override fun getData(page: Int) {
        condition.clear()
        condition["symbol"] = if ("0" == mCurPendParamBean.mCoinId) "" else mCurPendParamBean.mCoin
        condition["in_or_out"] = in_or_out
        condition["tree_id"] = if (mCurPendParamBean.billType != null) mCurPendParamBean.billType!!.id else default_type
        condition["size"] = 20
        condition["page"] = page
        condition["from_time"] = mCurPendParamBean.begin_timeTxt
        condition["to_time"] = mCurPendParamBean.end_timeTxt
        condition["account_type"] = 2
        RxJavaUtils.dispose(disposable)
        disposable = mRequestFundV2.request(condition)
        // No header row is shown when no bill type is chosen or its id is 246, 228 or 237;
        // otherwise the header is the type's name.
        filteredType =if (mCurPendParamBean.billType != null && mCurPendParamBean.billType!!.id == 246 || mCurPendParamBean.billType != null && mCurPendParamBean.billType!!.id == 228 ||
            mCurPendParamBean.billType != null && mCurPendParamBean.billType!!.id == 237) ""
        else
            mCurPendParamBean.billType?.name ?: ""
    }
}
