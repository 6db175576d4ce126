/*
 * Shows a small popup of actions for one market pair: remove from favorites, pin to top, edit a
 * note, and an optional manage entry. The constructor inflates the layout, binds the views and
 * wires the click handlers. show() then stores the pair and its pinned state, refreshes the icons
 * and places the popup at the touch point. Each action works on the stored pair and then closes
 * the popup. A progress dialog may cover the favorite change and is closed by the change's
 * callback or when the popup is dismissed.
 */
package com.velbetix.market.ui.market.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.pop.BasePopupWindow
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.lib.utils.favorite.FavoriteSortHelper
import com.velbetix.market.R

class FavPopImp(
    activity: Activity,
    val marketPairType: MarketTreeManager.MarketPairType,
    val onClickEditCallback: BaseCallback<Any?>? = null
) : BasePopupWindow(activity), IFavPop {

    /**
     * Lazy, so the dialog is created on first access, which is either a favorite change or a
     * dismiss.
     */
    private val mProDialog: ProgressDialog by lazy {
        ProgressDialog(mActivity)
    }
    lateinit var tvManageFav: TextView
    lateinit var tvNote: TextView
    lateinit var tvFav: TextView
    lateinit var ivTop: TextView
    private var data: MarketBean.ResultBean? = null
    /**
     * True when the pair is already pinned; initDatas hides the pin button in that case.
     */
    private var isTop: Boolean = false

    /**
     * initView must run before initDatas, because initDatas reads the lateinit tvNote and ivTop
     * and would throw if they were still unbound.
     */
    init {
        builderPopupWindow(R.layout.bmk_pop_home_fav, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        setBackListener()
        setScreenAlphaDismissEvent()
        initView()
        initDatas()
    }

    override fun changeFav(isFav: Boolean){
        // The progress dialog is shown only for logged-in users, but it is dismissed in the change
        // callback either way.
        if (AccountManager.getInstance().isLogin){
            mProDialog?.show()
        }
        FavoriteLocalUtils.getInstance()
            .changeFav(data?.coin_symbol, data?.currency_symbol) { favResult
                -> mProDialog?.dismiss()
        }
        ShenCeUtils.trackFav(
            mActivity,
            isFav,
            "",
            data?.slashPair,
            "行情列表_长按"
        )
        // The popup closes right away and does not wait for the favorite change to finish.
        dismmis()
    }

    override fun editAlert() {}


    override fun editNote() {
        dismmis()
    }

    override fun topping() {
        // The !! throws if topping runs before show has set data.
        FavoriteSortHelper.pinToTop(marketPairType, data!!)
        dismmis()
    }

    override fun initDatas() {

        tvNote.setCompoundDrawablesWithIntrinsicBounds(0,
            if (isNote()) R.drawable.vector_note_true20 else R.drawable.vector_note_false20,0,0)

        ivTop?.visibility = if (isTop) View.GONE else View.VISIBLE
    }

    private fun isNote(): Boolean {
        return false
    }

    override fun initView() {
        tvManageFav = mRootView.findViewById(R.id.tv_pop_home_ma)
        tvNote = mRootView.findViewById(R.id.tv_pop_home_note)
        tvFav = mRootView.findViewById(R.id.tv_pop_home_fav)
        ivTop = mRootView.findViewById(R.id.iv_pop_home_top)

        // The manage entry is shown only when a callback was passed in.
        tvManageFav.visibility = if (onClickEditCallback != null) View.VISIBLE else View.GONE
        tvFav.setOnClickListener { changeFav(false) }
        tvManageFav?.setOnClickListener {
            onClickEditCallback?.callback(null)
            dismmis()
        }
        tvNote.setOnClickListener { editNote() }
        ivTop.setOnClickListener { topping() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Also closes the progress dialog, so it does not outlive the popup.
        mProDialog?.dismiss()
    }

    fun setOnDismissCallback(baseCallback: BaseCallback<Any?>) {
        mPopupWindow.setOnDismissListener { baseCallback.callback(null) }
    }


    override fun show(
        data: MarketBean.ResultBean,
        isTop: Boolean,
        view: View,
        x: Int,
        y: Int
    ) {
        this.data = data
        this.isTop = isTop
        // Refreshes the note icon and the pin visibility for the new pair before measuring.
        initDatas()
        // Centre the popup horizontally on the touch point
        mRootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // measure with UNSPECIFIED gives the content width before display; for example, a touch at
        // x = 500 with a width of 200 puts the left edge at 400.
        mPopupWindow.showAtLocation(
            view, Gravity.TOP or Gravity.LEFT,
            x - mRootView.measuredWidth/2, y
        )
    }
}
