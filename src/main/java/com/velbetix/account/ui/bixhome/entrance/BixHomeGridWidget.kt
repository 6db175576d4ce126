/*
 * Shows home entrance features as a four-column grid that reloads whenever the view is attached to
 * a window. Each load disposes the previous request and passes the received list through
 * HomeEntranceUtils.intersectLocal. It hands the result to initData, and HomeEntranceHolder builds
 * the rows. Detaching disposes any pending request.
 */
package com.velbetix.account.ui.bixhome.entrance

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView
import com.velbetix.lib.data.HomeEntranceService
import com.velbetix.lib.data.MainFeature
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.utils.HomeEntranceUtils
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
class BixHomeGridWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SuperRecyclerView(context, attrs) {
    private fun initGridList(res: List<MainFeature>) {
        initData(HomeEntranceUtils.intersectLocal(res))
    }

    private val spanCount = 4

    /**
     * Holds the current subscription so that a newer refresh or a detach can cancel it before its
     * result arrives.
     */
    private var request: Disposable? = null

    init {
        initView { viewGroup -> HomeEntranceHolder(viewGroup) }
        layoutManager = GridLayoutManager(context, spanCount)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshData()
    }

    override fun onDetachedFromWindow() {
        request?.dispose()
        request = null
        super.onDetachedFromWindow()
    }

    fun refreshData() {
        // isInEditMode is true in layout previews, so the service call is skipped there.
        if (isInEditMode) {
            return
        }
        request?.dispose()
        request = HomeEntranceService.getFeatures(1)
            .subscribe({ res ->
                initGridList(
                    res
                )
            }) { e -> ErrorUtils.onFailure(e) }
    }
}
