/*
 * Bottom popup that lists one coin's markets and refreshes them from PairsMarketManager every 500
 * ms. showPop starts polling that manager for the coin's data, sorts it by amount off the main
 * thread, and hands each result to the adapter on the main thread. The popup is shown only when
 * the first result arrives. Dismissing it unregisters the manager and stops the polling.
 */
package com.velbetix.kline.widget.comparison

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.kline.R
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.model.MarketBean.ResultBean
import com.velbetix.lib.pop.BasePopupWindow
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.coin.CoinImageView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PriceComparisonPop(activity: Activity ) : BasePopupWindow(activity) {

    val activity: Activity = activity
    lateinit var coinImageView: CoinImageView
     lateinit var tv_title:TextView

    var datas = ArrayList<ResultBean>()
    lateinit var adapter: PriceComparisonAdapter
    lateinit var recycle: RecyclerView
     lateinit var close: ImageView

     init {
        // The root view must be built before initView, which looks up its children.
        builderPopupWindow(R.layout.bkl_widget_price_comparison, ScreenUtils.getScreenWidth(mActivity), ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackListener()
        setScreenAlphaDismissEvent()
        setOutSideTouch(false)
         setSoftInput()
        setAnimation(R.style.BottomTransAnimStyle)
        initDatas()
        initView()
    }


    override fun initDatas() {
        // Registration happens once, in the constructor; onDismiss undoes it with unregisterAll.
        PairsMarketManager.getInstance().refreshRegister()
    }

    override fun initView() {
        coinImageView = mRootView.findViewById(R.id.coinImageView)
        tv_title = mRootView.findViewById(R.id.tv_title)
        recycle = mRootView.findViewById(R.id.rv_market)
        close = mRootView.findViewById(R.id.iv_close)

        recycle.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)
        adapter = PriceComparisonAdapter(mActivity,datas)
        recycle.adapter = adapter
        close.setOnClickListener {
            dismmis()
        }
    }

    override fun onDismiss() {
         super.onDismiss()
         PairsMarketManager.getInstance().unregisterAll()
         disposa?.dispose()
         disposa = null
     }

    /**
     * Replaces the list's contents in place, since the adapter holds this same list object, then
     * shows the popup only if it is not already visible.
     */
    private fun notifyDateChanged(items : List<ResultBean>){
        datas.clear()
        datas.addAll(items)
        adapter.notifyDataSetChanged()
        if (isShow) return

        showAtBottom(activity.window.decorView)
    }

    var disposa : Disposable? = null
    fun showPop(coinSymbol: String,onClickListener: View.OnClickListener){
        // Stops any earlier coin's polling so only one subscription writes to datas.
        disposa?.dispose()
      coinImageView.initView(coinSymbol)
        tv_title.text = coinSymbol + " " + mActivity.getString(R.string.portrait_price_comparison)
        adapter.onItemClickListener = onClickListener

        // The first tick fires at once, then every 500 ms. onBackpressureLatest keeps only the
        // newest tick if sorting falls behind. The disposable is kept so that onDismiss or the
        // next showPop can stop it.
        disposa = Flowable.interval(0, 500, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .map {
                SortHelper.instance.sort(
                    PairsMarketManager.getInstance().getSearchDatasFromCoinSymbol(coinSymbol),
                    SortHelper.MarketOrder.AMOUNT,
                    true
                )
            }
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                notifyDateChanged(list)
            }



    }
}
