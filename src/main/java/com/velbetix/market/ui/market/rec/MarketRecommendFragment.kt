/*
 * Shows two recommended trading pairs as checkable RecPairView cards and adds the checked ones to
 * favorites. When logged in it posts to favorite/addOrDel first and then stores them locally;
 * otherwise it stores them locally only. The fragment is the check listener of both cards, so
 * callback recounts the checked cards to set the add button's text and enabled state. Between
 * onStartRefresh and onStopRefresh, a once-per-second timer pulls each pair's market detail from
 * PairsMarketManager and updates the cards' prices on the main thread.
 */
package com.velbetix.market.ui.market.rec

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.search.SearchCoinPairActivity
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.market.R
import com.velbetix.market.databinding.FragmentMarketRecommendBinding
import com.velbetix.market.ui.market.FloatingMarketWindow
import com.velbetix.market.widget.RecPairView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class MarketRecommendFragment(private val isCardBgPage: Boolean) : BaseRefreshFragment(), BaseCallback<Boolean> {

    override fun getLayoutId(): Int = R.layout.fragment_market_recommend

    private val binding: FragmentMarketRecommendBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentMarketRecommendBinding.bind(fragment.requireView())
    }

    private val mProDialog: ProgressDialog by lazy {
        ProgressDialog(mActivity)
    }
    /**
     * Holds the price-polling timer; it is disposed before each restart and on stop, so only one
     * timer runs.
     */
    private var disposable: Disposable? = null

    override fun initData() {
    }

    override fun initToolbar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvAddCollection.setOnClickListener {
            if (isLogin) {
                batchAddToRemoteFavorite()
            } else {
                batchAddToLocalFavorite()
            }
        }
        binding.tvAddOtherCollection.setOnClickListener {
            SearchCoinPairActivity.start(requireActivity(), true)
        }
        if (!isCardBgPage) {
            binding.rpvRecPair1.setBgGray()
            binding.rpvRecPair2.setBgGray()
        } else {
            binding.rpvRecPair1.setBgPage()
            binding.rpvRecPair2.setBgPage()
        }
        binding.rpvRecPair1.setOnCheckedChangeListener(this)
        binding.rpvRecPair2.setOnCheckedChangeListener(this)
        // The label starts with a count of 2 before any check change reaches callback.
        binding.tvAddCollection.text = getString(R.string.bmk_add_to_collection_with_count, "2")
        Router.getMarketService().showFloatMarketWindow(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog may still be showing when the view goes, for example while a remote add is
        // pending.
        mProDialog.dismiss()
    }

    // 手动批量地添加到本地
    private fun batchAddToLocalFavorite() {
        // Each card is added only if it is checked and not already a local favorite, then the
        // floating market window is shown.
        addLocalFavorite(binding.rpvRecPair1)
        addLocalFavorite(binding.rpvRecPair2)
        FloatingMarketWindow.getInstance(requireContext()).show()
    }

    private fun addLocalFavorite(v: RecPairView) {
        if (FavoriteLocalUtils.getInstance().getFavoriteCoin(v.getCoinSymbol(), v.getCurrencySymbol()) == null && v.isCheck) {
            FavoriteLocalUtils.getInstance().addFavorite(v.getCoinSymbol(), v.getCurrencySymbol())
        }
    }

    private fun batchAddToRemoteFavorite() {
        mProDialog.show()
        val inputStr = StringBuilder()
        if (binding.rpvRecPair1.isCheck) {
            inputStr.append(binding.rpvRecPair1.getPairName())
            inputStr.append(",")
        }
        if (binding.rpvRecPair2.isCheck) {
            inputStr.append(binding.rpvRecPair2.getPairName())
            inputStr.append(",")
        }
        // Removes the comma left by the last append, so "A,B," becomes "A,B".
        inputStr.deleteCharAt(inputStr.length - 1)
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["add_str"] = inputStr.toString()
        // The response is parsed into BaseErrorBeanV3 and passed on only when
        // ErrorUtils.filterError accepts it; only then are the checked cards also stored locally.
        // doFinally dismisses the dialog on both success and error, and errors are only logged.
        RxHttpV3.publicPostV3("favorite/addOrDel", paramsMap).map { jsonObject: JsonObject -> GsonUtils.getGson().fromJson(jsonObject, BaseErrorBeanV3::class.java) }
                .filter { baseErrorBeanV3: BaseErrorBeanV3 -> ErrorUtils.filterError(baseErrorBeanV3) }
                .doFinally { mProDialog.dismiss() }
                .subscribe({ batchAddToLocalFavorite() }, { throwable: Throwable -> LogUtils.d("MarketRecommend", "addOrDel error: " + throwable.message) })
    }

    override fun onStartRefresh(isPullDownRefresh: Boolean) {
        super.onStartRefresh(isPullDownRefresh)
        LogUtils.d("refreshStateChange", "rec onStartRefresh");

        // Disposing first keeps a repeated start from leaving an earlier timer running.
        RxJavaUtils.dispose(disposable)
        // Emits at once and then every 1000 ms; ticks are scheduled on the single RxJava scheduler
        // and handled on the main thread, where the cards are read and updated.
        disposable = Flowable
            .interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(ExecutorUtils.getRxJavaSchedulerSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.rpvRecPair1.updatePrice(PairsMarketManager.getInstance().getMarketDetail(binding.rpvRecPair1.getPairName()!!))
                binding.rpvRecPair2.updatePrice(PairsMarketManager.getInstance().getMarketDetail(binding.rpvRecPair2.getPairName()!!))
            }

    }

    override fun onStopRefresh() {
        super.onStopRefresh()
        LogUtils.d("refreshStateChange", "rec onStopRefresh");
        // Stops price polling until the next onStartRefresh.
        RxJavaUtils.dispose(disposable)
    }

    /**
     * Called by either card when its check state changes; the Boolean is ignored and both cards
     * are read directly. With one card checked the button shows count 1 and is enabled; with none
     * it shows 0 and is disabled.
     */
    override fun callback(data: Boolean?) {
        binding.tvAddCollection.isEnabled = binding.rpvRecPair1.isCheck || binding.rpvRecPair2.isCheck
        var count = 0
        if (binding.rpvRecPair1.isCheck) {
            count++
        }
        if (binding.rpvRecPair2.isCheck) {
            count++
        }
        binding.tvAddCollection.text = getString(R.string.bmk_add_to_collection_with_count, count.toString())
    }

}
