/*
 * Loads and shows a paged list of bill entries. `getData` turns the current filter in
 * `mCurPendParamBean` into the shared `condition` map and posts it to "bills/getDetails". It
 * parses the result as a `CommPageBean` of `TokenBillItem`, writes rows and status into
 * `mPageBean`, and reports it via `mCallback`. The list mixes an optional String header, an
 * optional `nullBean` and bill items. The two adapter delegates tell the String and bill-item
 * kinds apart by type. `onRefresh` starts again at page 1, and `onLoadMore` asks for the page
 * after the last one that loaded.
 */
package com.velbetix.fund.bill.v2

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.velbetix.fund.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.manager.BillTypeV2Bean
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.model.TokenBillItem
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.disposables.Disposable

open class WalletBillModel(mContext: Context,bean: BillTypeV2Bean,treeId :String?):BillV2Model(mContext,bean,treeId){

    /**
     * Holds the running request. It is passed to `RxJavaUtils.dispose` and then replaced each time
     * a new page is requested.
     */
    var disposable: Disposable? = null
    /**
     * Text of the header row. When it is empty, no header row is added on page 1.
     */
    var filteredType = ""
    /**
     * Sent as `tree_id` when no bill type is selected.
     */
    var default_type = "-1"
    /**
     * Request parameters shared with subclasses. They are cleared and rebuilt on every `getData`,
     * and `TradeBillModel` reads "page" back from them in its success handler.
     */
    val condition  by lazy {
        mutableMapOf<String, Any>()
    }

    open fun getData(page: Int) {
        condition.clear()
        // Sends an empty symbol when `mCoinId` is "0", and the coin otherwise.
        condition["symbol"] = if ("0" == mCurPendParamBean.mCoinId) "" else mCurPendParamBean.mCoin
        condition["in_or_out"] = in_or_out
        condition["tree_id"] = if (mCurPendParamBean.billType != null) mCurPendParamBean.billType!!.id else default_type
        condition["size"] = 20
        condition["page"] = page
        condition["account_type"] = 1
        condition["from_time"] = mCurPendParamBean.begin_timeTxt
        condition["to_time"] = mCurPendParamBean.end_timeTxt
        // No header row is shown when no bill type is chosen or its id is 32, 5 or 21; otherwise
        // the header is the type's name.
        filteredType =if (mCurPendParamBean.billType != null && mCurPendParamBean.billType!!.id == 32 || mCurPendParamBean.billType != null && mCurPendParamBean.billType!!.id == 5 ||
            mCurPendParamBean.billType != null && mCurPendParamBean.billType!!.id == 21) ""
           else mCurPendParamBean.billType?.name ?: ""
        RxJavaUtils.dispose(disposable)
        // The raw JSON result is converted with Gson into `CommPageBean<TokenBillItem>` through an
        // unchecked cast.
        disposable = RxHttpV3.transPost("bills/getDetails", condition, JsonElement::class.java, null)
            .map { jsonElementBaseModelBeanV3 ->
                GsonUtils.getGson().fromJson<Any>(jsonElementBaseModelBeanV3.result,object  : TypeToken<CommPageBean<TokenBillItem>>() {}.type) as CommPageBean<TokenBillItem>
            }
            .subscribe({ fundBean -> //suc
                mPageBean.page = page
                // `page` is set only here, on success, so a failed load leaves it unchanged.
                mPageBean.count = fundBean.count
                // Page 1 replaces the list. A non-empty `filteredType` goes first, followed by
                // `nullBean` if the page has no rows; later pages only append.
                if (mPageBean.page == 1) {
                    mPageBean.mData.clear()
                    if (!TextUtils.isEmpty(filteredType)) {
                        mPageBean.mData.add(filteredType)
                        if (fundBean.rows==null||fundBean.rows.isEmpty()) {
                            mPageBean.mData.add(mFragment!!.nullBean)
                        }
                    }
                }
                // Null rows add nothing, but status and callback still report success.
                if (fundBean.rows != null) {
                    mPageBean.mData.addAll(fundBean.rows)
                }
                mPageBean.status = BaseChildFragmengModel.PageBean.status_suc
                mCallback.callback(mPageBean)
            }) { fail ->
                mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                // On failure `mData` is left as it was; only the status changes before the
                // callback.
                mCallback.callback(mPageBean)
            }
    }
    /**
     * The adapter picks a delegate by `isForViewType`: String items become the header, and
     * `TokenBillItem` items become bill rows.
     */
    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        adapter.addItemViewDelegate(FilteredTypeDelegate(mContext))
        adapter.addItemViewDelegate(SpotBillItemDelegate(mContext,mBillType))
    }

     /**
      * Shows any String item as the filter header text.
      */
     class FilteredTypeDelegate(mCt:Context):ItemViewDelegate<Any>{
         val mContext = mCt
        override fun getItemViewLayoutId(): Int {
           return R.layout.item_filtered_type
        }


        override fun isForViewType(item: Any?, position: Int): Boolean {
            return item is String
        }

        override fun convert(holder: ViewHolder?, t: Any?, position: Int) {
            if (t !is String) return
            holder!!.setText(R.id.tv_filtered_type, t)
        }
    }

    /**
     * Binds one `TokenBillItem` row. `mFrag` supplies the bill-type lookup used for the type
     * label.
     */
    class SpotBillItemDelegate(mCt:Context,val mFrag:IBillType):ItemViewDelegate<Any>{
        var mContext = mCt
        override fun getItemViewLayoutId(): Int {
           return R.layout.item_bill
        }

        override fun isForViewType(item: Any?, position: Int): Boolean {
            return item is TokenBillItem
        }

        override fun convert(holder: ViewHolder?, item: Any?, position: Int) {
            if (item !is TokenBillItem) return
            val billBean = item
            holder!!.setBackgroundColor(R.id.rl_item_bill_root, ContextCompat.getColor(mContext, R.color.transparent))
            holder.setText(R.id.item_bill_time_tv, DateUtils.formatDateAndTime(billBean.createdAt))
            holder.setText(R.id.item_bill_token_tv, AliasManager.getAliasSymbol(billBean.symbol))
            holder.setVisible(R.id.item_bill_fee_tv, false)
            val mBillTypeBean = mFrag.getBillType(billBean.bill_type)
            // Prefers the type's `bill_info_comment` and falls back to `bill_info_alias`. The
            // label is left blank when the lookup returns null.
            val type = if (mBillTypeBean==null) "" else if (TextUtils.isEmpty(mBillTypeBean.bill_info_comment)) mBillTypeBean.bill_info_alias else mBillTypeBean.bill_info_comment
            holder.setText(R.id.item_bill_type_tv, type)
            // Colour comes from the sign text: "-12.5" contains "-" and gets the fall colour,
            // while "12.5" gets the rise colour.
            holder.setTextColor(
                R.id.item_bill_trans_tv,
                if (billBean.change_amount.contains("-")) KResManager.tcFallColor else KResManager.tcRiseColor)
            holder.setText(R.id.item_bill_trans_tv, DataUtils.formatThousand(billBean.change_amount))
            // Balance after the change comes from the item's `result` field, formatted with
            // thousands separators.
            holder.setText(R.id.item_bill_balance_tv, mContext.getResources().getString(R.string.bmf_account_balance) + " " + DataUtils.formatThousand(billBean.result))
            // The note line appears only for bill types 6, 31 and 32 with a non-empty comment. It
            // is hidden otherwise, so a reused view does not keep an old note.
            if (!TextUtils.isEmpty(billBean.comment) && (billBean.bill_type == 6 || billBean.bill_type == 31 || billBean.bill_type == 32)) {
                holder.setVisible(R.id.item_bill_comment, true)
                holder.setText(R.id.item_bill_comment, mContext.getString(R.string.pop_fav_note) + ": " + billBean.comment)
            } else {
                holder.setVisible(R.id.item_bill_comment, false)
            }
            val icon = holder.getView<ImageView>(R.id.item_bill_icon_img)
            // Loads the symbol's icon by URL, showing a placeholder drawable until it loads.
            Glide.with(mContext)
                .load(UrlUtils.getSymbolIconUrl(billBean.symbol))
                .placeholder(ContextCompat.getDrawable(mContext, R.drawable.vector_token_placeholder))
                .into(icon)
        }

    }

    /**
     * Requests the page after the last one that loaded, so page 3 leads to 4. After a failed load
     * the same page is requested again.
     */
    override fun onLoadMore() {
        getData(mPageBean.page + 1)
    }

    /**
     * Page 1 clears the list and rebuilds the header on success.
     */
    override fun onRefresh() {
        getData(1)
    }

}
