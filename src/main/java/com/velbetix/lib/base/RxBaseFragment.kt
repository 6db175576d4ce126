package com.velbetix.lib.base

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.db.Account
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.TradeUtils
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxFragment

abstract class RxBaseFragment : RxFragment() {
    @JvmField
    var TAG: String = javaClass.simpleName
    @JvmField
    var rootView: View? = null

    // 为 true 时复用已创建的 rootView
    @JvmField
    var useCacheView = false
    var isPrepared = false
    private var bind: Unbinder? = null
    @JvmField
    var mActivity: FragmentActivity? = null

    @JvmField
    protected var isVisible = false
    @JvmField
    var isViewCreated = false
    private var type_id = 0
    private var isFirstCreate = true

    /**
     * @return LayoutResId
     */
    abstract fun getLayoutId(): Int

    open fun bindView() {}
    open fun initToolbar() {}

    /**
     * view已经初始化 可以在view背后调用DB多数据初始化
     */
    abstract fun initData()
    abstract fun initViews(state: Bundle?)

    fun isViewCreated(): Boolean {
        return isViewCreated
    }

    open fun getType_id(): Int {
        return type_id
    }

    fun setType_id(type_id: Int) {
        this.type_id = type_id
    }

    ///////////////////////////////////////////////////////////////////////////
    // ShenCe
    ///////////////////////////////////////////////////////////////////////////
    open fun getTrackPage(): ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE

    @JvmField
    protected var mTrackFromPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE
    @JvmField
    protected var mTrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE
    open var trackFromPage: ShenCeUtils.TrackPage
        get() = mTrackFromPage
        set(fromPage) {
            mTrackFromPage = fromPage
        }

    fun getSelectSymbol(accountType: TradeEnumType.AccountType?): String {
        return TradeUtils.getSelectSymbol(context, accountType)
    }

    fun getSelectCurrency(accountType: TradeEnumType.AccountType?): String {
        return TradeUtils.getSelectCurrency(context, accountType)
    }

    val isLogin: Boolean
        get() = account != null

    val account: Account?
        get() = AccountManager.getInstance().account

    open fun loadData() {}

    fun netAvailable() {
    }

    fun netUnavailable() {
    }

    private var netConnMgr: ConnectivityManager? = null
    private var netCallback: ConnectivityManager.NetworkCallback? = null

    fun initNetChangeReload() {
        val connMgr =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        netConnMgr = connMgr
        val networkRequestBuilder = NetworkRequest.Builder()
        connMgr.requestNetwork(networkRequestBuilder.build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                activity?.runOnUiThread { netAvailable() }
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                activity?.runOnUiThread { netUnavailable() }
            }
        }.also { netCallback = it })
    }

    fun <T> bindUntilDestroy(): LifecycleTransformer<T> {
        return bindUntilEvent(FragmentEvent.DESTROY)
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    // ///////////////////////////////////////////////////////////////////////////
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity as FragmentActivity
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null || !useCacheView) {
            rootView = inflater.inflate(getLayoutId(), container, false)
            mActivity = supportActivity
            isFirstCreate = true
        }
        bind = ButterKnife.bind(this, rootView!!)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFirstCreate || !useCacheView) {
            isFirstCreate = false
            mTrackPage = getTrackPage()
            bindView()
            initData()
            initToolbar()
            initViews(arguments)
        }
        isViewCreated = true
    }

    open fun refresh() {}
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            isVisible = true
            onVisible()
        } else {
            isVisible = false
            onInvisible()
        }
    }

    open fun onVisible() {}

    open fun onInvisible() {}
    override fun onDestroyView() {
        super.onDestroyView()
        bind!!.unbind()
        isViewCreated = false
    }

    override fun onDestroy() {
        super.onDestroy()
        netCallback?.let { netConnMgr?.unregisterNetworkCallback(it) }
        netCallback = null
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 工具方法
    // ///////////////////////////////////////////////////////////////////////////
    /**
     * toast
     *
     * @param context Context
     * @param msg     msg
     */
    fun toastShort(context: Context?, msg: String?) {
        if (context == null) return
        ToastUtils.showShort(context, msg)
    }

    /**
     * findViewById in parentView
     */
    fun <T : View> v(@IdRes rId: Int, parentView: View?): T {
        return parentView!!.findViewById(rId)
    }

    fun <T : View> v(
        @IdRes rId: Int,
        parentView: View?,
        clicK: View.OnClickListener?
    ): T {
        val view: View? = v<View>(rId, parentView)
        view!!.setOnClickListener(clicK)
        return view as T
    }

    fun <T : View> v(@IdRes rId: Int): T {
        return v(rId, rootView)
    }

    fun <T : View> v(
        @IdRes rId: Int,
        clicK: View.OnClickListener?
    ): T {
        return v(rId, rootView, clicK)
    }

    fun <T : View> findRootChildView(@IdRes rId: Int): T = v(rId)

    fun findRootChildViewAndBindClick(@IdRes rId: Int, clicK: View.OnClickListener?): View = v(rId, clicK)

    fun <T : View> `$`(id: Int): T {
        return rootView!!.findViewById(id)
    }

    val supportActivity: FragmentActivity?
        get() = super.getActivity()

    val applicationContext: Context?
        get() {
            if (mActivity == null) {
                if (activity == null) {
                    return null
                }
                return requireActivity().applicationContext
            }
            return mActivity!!.applicationContext
        }

    private var titleName = ""

    open fun getTitleName(): String {
        return titleName
    }

    fun setTitleName(titleName: String) {
        this.titleName = titleName
    }
}
