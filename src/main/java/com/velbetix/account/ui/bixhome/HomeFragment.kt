/*
 * Runs the home screen: a login-status header, an entry grid, a notice ticker, a banner carousel
 * and a tabbed ranking list under a collapsing app bar. initData first shows cached notices.
 * loadData then posts notice/list and asks CommonPresenter for adv/list. The results flow through
 * updateView and suc into updateBanner, and both are saved to CacheManager so the next start can
 * show them before the network answers. Views bound in bindView are dereferenced with !! in
 * initViews, initData and every callback, so bindView has to run first. onResume, onPause and
 * onHiddenChanged drop and restore PairsMarketManager subscriptions and send page show/close
 * tracking. A QR scan goes from the scan icon through the camera permission and ScanLoginActivity,
 * then returns via onActivityResult to handleQrContent.
 */
package com.velbetix.account.ui.bixhome

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velbetix.account.R
import com.velbetix.account.model.PushItemBean
import com.velbetix.account.model.PushListBean
import com.velbetix.account.ui.accountdrawer.OnlineService
import com.velbetix.account.ui.bixhome.bean.QRContentBean
import com.velbetix.account.ui.bixhome.entrance.BixHomeGridWidget
import com.velbetix.account.ui.bixhome.scan.ConfirmLoginActivity
import com.velbetix.account.ui.bixhome.scan.ScanLoginActivity
import com.velbetix.account.ui.bixhome.widget.BindSafeBottomDialog
import com.velbetix.account.ui.bixhome.widget.HomeLoginStatusLayout
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity
import com.velbetix.account.ui.homerank.HomeRankListFragment
import com.velbetix.account.ui.homerank.HomeRankListPageAdapter
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.account.ui.news.NewsActivity
import com.velbetix.account.widget.NewsNoticesContainer
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.AppUtil
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.common.utils.ui.DisplayUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.eventbus.AccountDrawerStateMsg
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.OpenMsgCenterEventMsg
import com.velbetix.lib.eventbus.SwitchAccountDrawerEventMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.NewsUnreadManager
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.UserInformationBean
import com.velbetix.lib.model.WebBannerBean
import com.velbetix.lib.model.WebUrlBean
import com.velbetix.lib.mvp.CommonConstract
import com.velbetix.lib.mvp.CommonPresenter
import com.velbetix.lib.network.cache.CacheManager
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.search.SearchCoinPairActivity
import com.velbetix.lib.shared.UserInfoObserve
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.AppBarScrollWatcher
import com.velbetix.lib.utils.PushUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.WebUrlBeanParseUtils
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.lib.utils.networkmonitor.MonitorListener
import com.velbetix.lib.utils.networkmonitor.NetworkMonitor
import com.velbetix.lib.web.JSBridgeWebActivity
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.banner.Banner
import com.velbetix.lib.widget.banner.Transformer
import com.velbetix.lib.widget.banner.loader.BannerImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.functions.Action1

/**
 * Acts as the HomeContract view for user-info callbacks, the CommonConstract view for generic
 * request results (suc/failed) and a network MonitorListener whose change callback does nothing.
 */
@SuppressLint("CheckResult")
class HomeFragment : RxBaseFragment() ,HomeContract.View, CommonConstract.View ,MonitorListener{
    
    /**
     * Backing list for the banner. The click and page listeners index it with banner positions, so
     * it must hold exactly the items passed to setImages. updateBanner only appends, so suc clears
     * it first. Example: the cache shows 3 items, then adv/list returns 3, giving 3 again, not 6.
     * If adv/list returns 0 items, nothing is cleared and the cached 3 stay.
     */
    private val bannerDatas = mutableListOf<WebUrlBean>()
    
    private var bixHomePresenter: HomePresenter? = null
    private var homeLoginStatusLayout: HomeLoginStatusLayout? = null
    
    private var dispose: Disposable? = null
    private var homeGridWidget: BixHomeGridWidget? = null
    
    private var activityImageView: ImageView? = null
    private var scanImageView: ImageView? = null
    
    private var searchCoinTextView: View? = null
    
    /**
     * Created in initData; updateView empties and refills it on every notice response, keeping
     * only rows that have content_.
     */
    private var noties: MutableList<PushItemBean>? = null
    private var newsNoticesContainer: NewsNoticesContainer? = null
    private var banner: Banner? = null
    
    private var mQrScanReportDisposable: Disposable? = null
    private var refreshLayout: SmartRefreshLayout? = null
    
    private var newsNoticesListIcon: View? = null
    private var view_warn: View? = null
    /**
     * Kept in a field so the same instance registered with NewsUnreadManager in initData can be
     * removed in onDestroy; true shows the unread dot, false hides it.
     */
    private val unreadDotStatusCallback = Action1<Boolean> { isVisible: Boolean? -> view_warn!!.visibility = if (isVisible!!) View.VISIBLE else View.GONE }
    /**
     * Used both as notice_type in the notice/list request and as the category passed to browseID
     * when a notice is marked read, so both refer to the same notice category.
     */
    private val noticeType = "1"
    
    private var show_drawer_icon: ImageView? = null
    
    private var tlRankList: TabLayout? = null
    private var homeRankListViewPager: ViewPager? = null
    private var mAppBarLayout: AppBarLayout? = null
    private var mvpCommonPresenter: CommonConstract.Presenter? = null
    /**
     * Rebuilt by updateRankList. It is the shared target of isOutSideScrolling updates from the
     * pager scroll state, the AppBar watcher and the drawer messages, and it receives
     * pull-to-refresh and hidden-state calls.
     */
    private val rankListFragments = mutableListOf<BaseRefreshFragment>()
    /**
     * Starting at -1 means the first real position selected always differs, so the first banner
     * shown is always reported.
     */
    private var mBannerLastPositionForTrack = -1//banner记录滚动定位，用于统计
    
    
    /**
     * Parses the scan result as QRContentBean. A non-null isKTX counts as a valid code: it is
     * reported, ConfirmLoginActivity opens and result 1 is tracked. Anything else shows the
     * illegal-code toast and tracks 0. A null input makes Gson return null, so it takes the else
     * branch. Malformed JSON throws into the catch, which shows the same toast and appends the
     * exception message to the tracked reason.
     */
    private fun handleQrContent(qrContent: String?) {
        try {
            val qrContentBean: QRContentBean? = GsonUtils.getGson().fromJson(qrContent, QRContentBean::class.java)
            if (qrContentBean != null && qrContentBean.isKTX != null) {//如果是KTX的二维码
                //上报二维码有效性
                qrScanLoginReport(qrContentBean)
                ConfirmLoginActivity.start(context, qrContentBean)
                ShenCeUtils.trackLoginProcess(
                    ShenCeUtils.EventName.APP_QRCODE_RT, null, null,
                    ShenCeUtils.LoginType.QR_CODE_LOGIN, MMKVManager.getInstance().getAccount(), -1L, 1,
                    null, null
                )
            } else {//非KTX识别二维码
                ToastUtils.showShort(requireActivity().getString(R.string.bac_illegal_qr_code))
                //没有明确失败原因时，传这个
                ShenCeUtils.trackLoginProcess(
                    ShenCeUtils.EventName.APP_QRCODE_RT, null, null,
                    ShenCeUtils.LoginType.QR_CODE_LOGIN, MMKVManager.getInstance().getAccount(), -1L, 0,
                    "未识别二维码", null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(requireActivity().getString(R.string.bac_illegal_qr_code))
            //没有明确失败原因时，传这个
            ShenCeUtils.trackLoginProcess(
                ShenCeUtils.EventName.APP_QRCODE_RT, null, null,
                ShenCeUtils.LoginType.QR_CODE_LOGIN, MMKVManager.getInstance().getAccount(), -1L, 0,
                "未识别二维码：${e.message}", null
            )
        }
    }
    
    val KEY_USEFULLINK_BANNER = "key_usefulLink_banner"
    
    /**
     * Shows the cached banner items right away; if nothing is cached it returns and the banner
     * waits for the adv/list response handled in suc.
     */
    private fun initBanner() {
        val bannerEntities: List<WebBannerBean.ResultBeanX.ResultBean.ItemsBean> =
            CacheManager.readCacheEasyV2(KEY_USEFULLINK_BANNER, object : TypeToken<List<WebBannerBean.ResultBeanX.ResultBean.ItemsBean>>() {}.type)
                    as List<WebBannerBean.ResultBeanX.ResultBean.ItemsBean>? ?: return
        updateBanner(bannerEntities)
    }
    
    /**
     * Requests page 1 with 10 notices of noticeType in the current cookie language. filterError
     * drops error responses before they reach subscribe. An empty rows list returns early, so the
     * notices already shown, cached or earlier, stay. The cache key includes the language, which
     * is the key initData reads back, so a language switch does not show notices in another
     * language.
     */
    private fun loadNotice() {
        val hashMap: MutableMap<String, Any> = HashMap()
        hashMap["page"] = 1
        hashMap["size"] = 10
        hashMap["notice_type"] = noticeType
        hashMap["lang"] = NewsUnreadManager.getLangForCookie()
        RxHttpV3.publicPostV3("notice/list", hashMap)
            .map { jsonObject: JsonObject? ->
                GsonUtils.getGson().fromJson<BaseModelBeanV3<PushListBean>>(
                    jsonObject,
                    object : TypeToken<BaseModelBeanV3<PushListBean>>() {}.type
                )
            }
            .filter { v: BaseModelBeanV3<PushListBean> -> ErrorUtils.filterError(v) }
            .map { response: BaseModelBeanV3<PushListBean> -> response.result }
            .doOnError { }
            .subscribe({ bean: PushListBean ->
                if (CollectionUtils.isEmpty(bean.rows)) return@subscribe
                //先缓存
                CacheManager.saveCache(
                    "notice/list" + NewsUnreadManager.getLangForCookie(),
                    GsonUtils.getGson().toJson(bean)
                )
                updateView(bean)
            }, { e: Throwable -> e.printStackTrace() })
    }
    
    /**
     * Disposing the previous report first leaves at most one report in flight, for the latest
     * scan; its response is not used.
     */
    private fun qrScanLoginReport(qrContentBean: QRContentBean) {
        //先取消之前的任务
        RxJavaUtils.dispose(mQrScanReportDisposable)
        val map: MutableMap<String, Any> = HashMap()
        map["qr_id"] = qrContentBean.qr_id
        map["key"] = qrContentBean.key
        mQrScanReportDisposable = RxHttpV3
            .userPost("qrCodeReport", map, String::class.java, null)
            .subscribe()
    }
    
    /**
     * Runs only when logged in: refreshes the header and asks the presenter for user info, which
     * comes back in getUserInfoSuc or getUserInfoFailed.
     */
    private fun requestInfo() {
        if (isLogin) {
            homeLoginStatusLayout!!.refreshData()
            bixHomePresenter!!.getUserInfo()
        }
    }
    
    /**
     * The camera permission is requested on every scan tap. If granted, ScanLoginActivity starts
     * for a result that comes back in onActivityResult under REQUEST_CODE_SCAN_LOGIN. If denied, a
     * toast shows and failure result 0 is tracked.
     */
    private fun scan2Login() {
        RxPermissions(requireActivity())
            .request(Manifest.permission.CAMERA)
            .subscribe { isGranted: Boolean ->
                if (isGranted) {
                    ScanLoginActivity.startForResult(this)
                } else {
                    ToastUtils.showShort(R.string.bcm_camera_permission_notice)
                    //没有明确失败原因时，传这个
                    ShenCeUtils.trackLoginProcess(
                        ShenCeUtils.EventName.APP_QRCODE_RT, null, null,
                        ShenCeUtils.LoginType.QR_CODE_LOGIN, MMKVManager.getInstance().getAccount(), -1L, 0,
                        "相机权限未打开", null
                    )
                }
            }
    }
    
    /**
     * Keeps only type 5 items whose url parses into a WebUrlBean, copying name, trackName and id
     * onto it. Example: items of types 5, 5, 3, 5 where one type 5 url fails to parse add 2
     * entries. The banner is restarted only when the list is non-empty, and its background is made
     * transparent then.
     */
    private fun updateBanner(bannerBeans: List<WebBannerBean.ResultBeanX.ResultBean.ItemsBean>) {
        val bannerBean: MutableList<WebUrlBean> = ArrayList()
        for (itemsBean in bannerBeans) {
            when (itemsBean.type) {
                5 -> {
                    val webUrlBean = WebUrlBeanParseUtils.parseWebUrlBean(itemsBean.url)
                    if (webUrlBean != null) {
                        webUrlBean.setName(itemsBean.name)
                        webUrlBean.setTrackName(itemsBean.trackName)
                        webUrlBean.id = itemsBean.id.toString() + ""
                        bannerBean.add(webUrlBean)
                    }
                }
                else -> {
                }
            }
        }
        // Appends rather than replaces; callers that need a fresh list clear bannerDatas before
        // calling.
        bannerDatas.addAll(bannerBean)
        if (!bannerDatas.isEmpty()) {
            banner!!.setBackgroundColor(Color.TRANSPARENT)
            banner!!.setImages(bannerDatas)
            banner!!.start()
        }
    }
    
    /**
     * Set by openNewsDialog(type). The news icon click passes true to NewsActivity only when it
     * equals 1, then resets it to -1 so a later plain tap opens the list normally.
     */
    private var mNewsDialogPage = -1
    /**
     * Builds one page per title by index: 0 is the favorites container from the market service, 1
     * to 4 are descending sorts by hold, new coin, volume and price change, and 5 is the ascending
     * price-change sort.
     */
    private fun updateRankList() {
        val titles = HomeTradeAreaListManager.instance.titles
        rankListFragments.clear()
        val itemCount = titles.size
        for (i in 0 until itemCount) {
            when (i) {
                0 -> rankListFragments.add(Router.getMarketService().getHomeFavoriteContainerFragment())
                1 -> rankListFragments.add(HomeRankListFragment.newInstance(PairsMarketManager.Sort.HOLD_COIN, PairsMarketManager.Order.DESC))
                2 -> rankListFragments.add(HomeRankListFragment.newInstance(PairsMarketManager.Sort.NEW_COIN, PairsMarketManager.Order.DESC))
                3 -> rankListFragments.add(HomeRankListFragment.newInstance(PairsMarketManager.Sort.DEAL_VOLUME, PairsMarketManager.Order.DESC))
                4 -> rankListFragments.add(HomeRankListFragment.newInstance(PairsMarketManager.Sort.PRICE_CHANGE, PairsMarketManager.Order.DESC))
                5 -> rankListFragments.add(HomeRankListFragment.newInstance(PairsMarketManager.Sort.PRICE_CHANGE, PairsMarketManager.Order.ASC))
            }
        }
        tlRankList!!.setupWithViewPager(homeRankListViewPager)
        tlRankList!!.isSmoothScrollingEnabled = true
        val adapter = HomeRankListPageAdapter(requireContext(), childFragmentManager, rankListFragments, titles)
        homeRankListViewPager!!.adapter = adapter
        // Setting the limit to the page count keeps every tab page alive, so switching tabs does
        // not recreate them. Example: 6 tabs give a limit of 6.
        homeRankListViewPager!!.offscreenPageLimit = rankListFragments.size
        homeRankListViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) = Unit
            // While the pager is being dragged or is settling, every child is flagged as scrolled
            // from outside; returning to idle clears the flag.
            override fun onPageScrollStateChanged(state: Int) {
                for (fragment in rankListFragments) {
                    fragment.isOutSideScrolling = state != ViewPager.SCROLL_STATE_IDLE
                }
            }
            
        })
    }
    
    /**
     * Expects bean.rows to be non-null; rows whose content_ is null are skipped before the list
     * goes to the ticker.
     */
    private fun updateView(bean: PushListBean) {
        noties!!.clear()
        for (pushItemBean: PushItemBean in bean.rows!!) {
            if (pushItemBean.content_ != null) noties!!.add(pushItemBean)
        }
        newsNoticesContainer!!.setContentList(noties)
    }
    
    
    /**
     * Ties Rx requests that use this transformer to the fragment's destroy event.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> = bindUntilDestroy()
    
    override fun bindView() {
        searchCoinTextView = v(R.id.tv_search)
        homeLoginStatusLayout = v(R.id.headerWidget)
        homeLoginStatusLayout!!.setmActivity(activity as RxBaseActivity?)
        homeGridWidget = v(R.id.bixHomeGridWidget)
        newsNoticesContainer = v(R.id.news_notices_container)
        banner = v(R.id.banner)
        tlRankList = v(R.id.tl_rank_list)
        homeRankListViewPager = v(R.id.home_rank_list_view_pager)
        activityImageView = v(R.id.activityImageView)
        scanImageView = v(R.id.scanImageView)
        refreshLayout = v(R.id.smartRefreshLayout)
        newsNoticesListIcon = v(R.id.news_notices_list_icon)
        // Disabled for touch, but callOnClick runs the listener directly whatever the enabled
        // state, so activityImageView, openNewsDialog and the OpenMsgCenterEventMsg handler can
        // still open the news list through it.
        newsNoticesListIcon!!.isEnabled = false
        view_warn = v(R.id.view_warn)
        show_drawer_icon = v(R.id.show_drawer_icon)
        show_drawer_icon!!.setOnClickListener {
            showDrawer()
        }
        mAppBarLayout = v(R.id.mAppBarLayout)
    }
    
    override fun change(isAvail: Boolean) = Unit
    
    /**
     * Any failed CommonPresenter request, including adv/list, only shows its message as a short
     * toast.
     */
    override fun failed(
        map: Map<String, Any>,
        cmd: String,
        e: Exception,
        msg: String,
        vararg others: String
    ) = toastShort(context, msg)
    
    override fun getLayoutId(): Int = R.layout.bac_fragment_home
    
    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.HOME_PAGE
    }
    
    override fun getUserInfoFailed(error: BaseModelBean.Error) = Unit
    
    /**
     * Stores the returned account in AccountManager before calling UserInfoObserve.update.
     */
    override fun getUserInfoSuc(bean: UserInformationBean.ResultBean) {
        AccountManager.getInstance().saveOrUpdateAccount(bean)
        UserInfoObserve.update()
    }
    
    /**
     * The presenters are created before loadData because loadData dereferences mvpCommonPresenter
     * with !!. Cached notices for the current language are shown at once, and the loadNotice
     * response replaces them later.
     */
    override fun initData() {
        noties = ArrayList()
        bixHomePresenter = HomePresenter(this)
        mvpCommonPresenter = CommonPresenter(this)
        loadData()
        //获取资讯角标
        NewsUnreadManager.addUnreadDotStatusCallback(unreadDotStatusCallback)
        NewsUnreadManager.request()
        //获取资讯
        CacheManager.readCacheEasy("notice/list" + NewsUnreadManager.getLangForCookie())?.let {
            updateView(
                GsonUtils.getGson().fromJson(it.json, PushListBean::class.java)!!
            )
        }
    }
    
    override fun initToolbar() = Unit
    
    override fun initViews(savedInstanceState: Bundle?) {
        
        // Top padding equal to the status bar height keeps the content below the status bar.
        v<View>(R.id.fragment_root).setPadding(0, ScreenUtils.getStatusBarHeight(requireContext()), 0, 0)
        
        homeGridWidget!!.refreshData()
        
        searchCoinTextView!!.setOnClickListener { SearchCoinPairActivity.start(context) }
        
        // Reuses the news icon's click handler.
        activityImageView!!.setOnClickListener { newsNoticesListIcon!!.callOnClick() }
        //客服
        v<View>(R.id.img_customer).setOnClickListener {
            OnlineService.startOnlineService(activity, ShenCeUtils.TrackPage.HOME_PAGE)
        }
        // Disabling the icon for 500 ms ignores fast repeat taps, so the permission request or
        // login page is not started twice. Logged-in users go to scanning; others get a failure
        // track and the login page.
        scanImageView!!.setOnClickListener {
            scanImageView!!.isEnabled = false
            scanImageView!!.postDelayed({ scanImageView!!.isEnabled = true }, 500)
            if (isLogin) {
                ShenCeUtils.trackLoginProcess(
                    ShenCeUtils.EventName.APP_LOGIN_SCAN_CLICK, null, null,
                    ShenCeUtils.LoginType.QR_CODE_LOGIN, MMKVManager.getInstance().getAccount(), -1L, 1,
                    null, null
                )
                scan2Login()
            } else {
                //未登录
                ShenCeUtils.trackLoginProcess(
                    ShenCeUtils.EventName.APP_LOGIN_SCAN_CLICK, null, null,
                    ShenCeUtils.LoginType.QR_CODE_LOGIN, null, -1L, 0,
                    "APP未登录", null
                )
                LoginActivity.start(requireContext())
            }
        }
        
        newsNoticesListIcon!!.setOnClickListener {
            //跳转新闻列表
            NewsActivity.start(requireActivity(), mNewsDialogPage == 1)
            mNewsDialogPage = -1
        }
        
        banner!!.setBannerStyle(Banner.CIRCLE_INDICATOR)
        banner!!.setImageLoader(BannerImageLoader())
        banner!!.setBannerAnimation(Transformer.Default)
        banner!!.isAutoPlay(true)
        // BANNER_FLOW_TIME gives 3000 ms between automatic page turns.
        banner!!.setDelayTime(BANNER_FLOW_TIME)
        banner!!.setIndicatorGravity(Banner.CENTER)
        
        // The position indexes bannerDatas directly. An empty url does nothing. If checkUrlAndGo
        // handles the url, the method returns, so no web page opens and no click is tracked;
        // otherwise the web page opens and the click is tracked with the banner's id, trackName
        // and url.
        banner!!.setOnBannerListener { position: Int ->
            val webUrlBean = bannerDatas[position]
            val url = WebUrlBeanParseUtils.parseUrl(webUrlBean)
            val title = webUrlBean.name
            if (TextUtils.isEmpty(url)) return@setOnBannerListener
            if (NewsUnreadManager.checkUrlAndGo(requireContext(), url)) return@setOnBannerListener
            startJSBridgeWebActivity(context, mTrackPage, HomeFragment::class.java.name, url, title)
            val params: MutableMap<String, Any> = HashMap()
            params["banner_id"] = webUrlBean.id
            params["banner_name"] = webUrlBean.trackName
            params["banner_url"] = url
            ShenCeUtils.trackBtnClick(ShenCeUtils.TrackPage.MAIN_ACTIVITY_BANNER, ShenCeUtils.TrackBtn.BANNER_BTN, params)
        }
        //轮播图PV/UV统计
        banner!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            // toRealPosition maps the looping pager position back to a data index. A page is
            // reported only when its index differs from the last reported one and the banner is
            // visible while the app is on its home page. Exceptions, such as an index outside
            // bannerDatas, are caught and printed.
            override fun onPageSelected(position: Int) {
                try {
                    val realPosition = banner!!.toRealPosition(position)
                    //避免重复上报
                    if (realPosition == mBannerLastPositionForTrack) return
                    //必须确保当前轮播图可见
                    if (DisplayUtils.isUserVisible(banner) && Router.getAppService().isInHomePage) {
                        val webUrlBean = bannerDatas[realPosition]
                        val url = WebUrlBeanParseUtils.parseUrl(webUrlBean)
                        val params: MutableMap<String, Any> = HashMap()
                        params["banner_id"] = webUrlBean.id
                        params["banner_name"] = webUrlBean.trackName
                        params["banner_url"] = url
                        ShenCeUtils.trackPageShow(ShenCeUtils.TrackPage.MAIN_ACTIVITY_BANNER, params)
                        mBannerLastPositionForTrack = realPosition
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            
            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        initBanner()
        // finishRefresh(200) ends the indicator after 200 ms, whether or not the requests have
        // finished. It then reloads notices and banners, the grid, the header when logged in,
        // market subscriptions, every rank page, all pairs and favorites.
        refreshLayout!!.setOnRefreshListener {
            if (refreshLayout != null) {
                refreshLayout!!.finishRefresh(200)
                loadData()
                homeGridWidget!!.refreshData()
                
                if (isLogin) {
                    homeLoginStatusLayout!!.refreshData()
                }
                // 更新自选和行情数据
                PairsMarketManager.getInstance().refreshRegister()
                for (fragment in rankListFragments) {
                    fragment.onPullDownRefresh()
                }
                GetAllPairsModel.updateMarketAll()
                FavoritePairsFetcher.getInstance().fetchData()
            }
        }
        
        // A null bean falls back to OFFICE with an empty title. An unread notice is marked read
        // and reported through browseID before the url checks, even if its url turns out empty and
        // nothing opens.
        newsNoticesContainer!!.setOnNewsNoticesItemClickListener(object : NewsNoticesContainer.OnNewsNoticesItemClickListener {
            override fun nNewsNoticesItemClick(bean: PushItemBean?) {
                var url: String
                var title: String
                if (bean != null) {
                    url = bean.content_!!.url ?: ""
                    title = bean.content_!!.title ?: ""
                } else {
                    url = OFFICE
                    title = ""
                }
                if (bean != null && bean.isUnRead()) {
                    bean.setReaded()
                    NewsUnreadManager.browseID(noticeType, bean.id!!)
                }
                if (TextUtils.isEmpty(url)) return
                if (NewsUnreadManager.checkUrlAndGo(requireContext(), url)) return
                startJSBridgeWebActivity(context, mTrackPage, HomeFragment::class.java.name, url, title)
            }
        })
        // The tabs are built last, after every listener is set. Starting the watcher here is its
        // first access, which creates the lazy instance from the already bound mAppBarLayout.
        updateRankList()
        mAppBarScrollWatcher.start()
    }
    
    // 根据AppBar的滚动状态，设置子fragment的外部滚动标记
    private val mAppBarScrollWatcher by lazy{
        AppBarScrollWatcher(mAppBarLayout!!) { isOutside: Boolean ->
            for (fragment in rankListFragments) {
                fragment.isOutSideScrolling = isOutside
            }
        }
    }
    
    /**
     * Refreshes notices and requests adv/list with empty parameters; that result arrives in suc
     * with cmd "adv/list".
     */
    override fun loadData() {
        loadNotice()
        val paramsMap: MutableMap<String, Any> = HashMap()
        mvpCommonPresenter!!.request(paramsMap, "adv/list")
    }
    
    /**
     * Opening the drawer stops notice flipping and banner auto-play and flags every rank page as
     * scrolled from outside. Closing reverses this, but restarts auto-play only when there is
     * banner data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountDrawerStateMsg(msg: AccountDrawerStateMsg) {
        if (msg.isOpen) {
            if (newsNoticesContainer != null) newsNoticesContainer!!.stopFlipping()
            banner!!.stopAutoPlay()
            //抽屉打开时，暂停滑动
            for (fragment in rankListFragments) {
                fragment.isOutSideScrolling = true
            }
        } else {
            if (newsNoticesContainer != null) newsNoticesContainer!!.startFlipping()
            if (!bannerDatas.isEmpty()) {
                banner!!.startAutoPlay()
            }
            //通知fragment滑动
            for (fragment in rankListFragments) {
                fragment.isOutSideScrolling = false
            }
        }
        LogUtils.d("onAccountDrawerStateMsg", "isOpen: " + msg.isOpen)
    }
    
    /**
     * Only the scan-login request code is handled; when data is present, its extras are assumed to
     * exist and the result_string value goes to handleQrContent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == ScanLoginActivity.REQUEST_CODE_SCAN_LOGIN) {
            val extras = data.extras
            handleQrContent(extras!!.getString("result_string"))
        }
    }
    
    /**
     * The EventBus and NetworkMonitor registrations made here are undone in onDestroy, so the
     * subscribers stay active for the whole fragment life, hidden or not.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        NetworkMonitor.INSTANCE.addListener(this)
    }
    
    /**
     * Also stops the banner, removes the unread-dot callback added in initData and stops the
     * AppBar watcher started in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        banner!!.stopAutoPlay()
        NetworkMonitor.INSTANCE.removeListener(this)
        NewsUnreadManager.removeUnreadDotStatusCallback(unreadDotStatusCallback)
        mAppBarScrollWatcher.stop()
    }
    
    /**
     * Hiding drops market subscriptions, disposes dispose, reports the favorites sort order and
     * tracks a page close. Showing refreshes user info, restores subscriptions and tracks a page
     * show. Each rank page gets onHidden either way.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        MyLog.info("onHiddenChanged", hidden)
        super.onHiddenChanged(hidden)
        if (hidden) {
            //关闭页面时，反注册
            PairsMarketManager.getInstance().unregisterAll()
            RxJavaUtils.dispose(dispose)
            //跨页面切换时，收藏列表排序结果上报
            FavoriteLocalUtils.getInstance().reportSort()
        } else {
            requestInfo()
            PairsMarketManager.getInstance().refreshRegister()
        }
        if (!hidden) {
            ShenCeUtils.trackPageShow(mTrackPage)
        } else {
            ShenCeUtils.trackPageClose(mTrackPage)
        }
        
        //无论如何，都要通知子fragment
        for (fragment in rankListFragments) {
            fragment.onHidden(hidden)
        }
    }
    
    /**
     * Lets the first onResume skip refreshRegister; later resumes restore the subscriptions that
     * onPause removed.
     */
    private var isFirstResume = true
    
    /**
     * Mirrors onResume: disposes dispose, drops market subscriptions, and tracks a close only when
     * the page is not hidden, since onHiddenChanged already tracked it otherwise.
     */
    override fun onPause() {
        super.onPause()
        RxJavaUtils.dispose(dispose)
        PairsMarketManager.getInstance().unregisterAll()
        if (!isHidden) {
            ShenCeUtils.trackPageClose(mTrackPage)
        }
    }
    
    /**
     * Runs on every account event. It resets the shown flags so prompts can appear again for the
     * new state, then refreshes the header, grid and user info. It stops when there is no stored
     * account; otherwise it sets the push alias from user_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(msg: AccountEventMsg?) {
        //用户信息相关状态重置
        BindSafeBottomDialog.isShowed = false
        ChangeLoginPwdActivity.isShowed = false
        //处理登录状态
        homeLoginStatusLayout!!.refreshLayout()
        // 功能入口刷新
        homeGridWidget!!.refreshData()
        //用户信息相关
        requestInfo()
        //处理Push
        val bean = AccountManager.getInstance().account ?: return
        PushUtils.setAlias(context, bean.user_id.toLong())
        
        //绑定提示弹窗
        if (!bean.isBindGoogle || !bean.isBindEmail) {
            // The isShowed check happens when the delay is posted. After 1500 ms the dialog is
            // skipped for child accounts or a destroyed activity. Example: an account without
            // Google binding but with email gets the dialog unless it is a child account.
            if (!BindSafeBottomDialog.isShowed) {
                refreshLayout!!.postDelayed(
                    {
                        if (bean.isChildAccount) return@postDelayed
                        if (AppUtil.isDestroy(mActivity)) return@postDelayed
                        BindSafeBottomDialog(mActivity!!).show()
                    }, 1500
                )
            }
        }
        //获取角标
        NewsUnreadManager.request()
    }
    
    /**
     * requestInfo runs on every resume. Subscriptions, header refresh and show tracking happen
     * only when the page is not hidden.
     */
    override fun onResume() {
        super.onResume()
        requestInfo()
        if (!isHidden) {
            if (!isFirstResume) {
                PairsMarketManager.getInstance().refreshRegister()
            }
            //刷新用户状态
            homeLoginStatusLayout!!.refreshLayout()
            ShenCeUtils.trackPageShow(mTrackPage)
        }
        isFirstResume = false
    }
    
    /**
     * Returns when the view is gone. Otherwise it records the page type, then after 100 ms hides
     * the keyboard and opens the news list through the icon's click handler, which reads
     * mNewsDialogPage.
     */
    override fun openNewsDialog(type: Int) {
        if (view == null) return
        mNewsDialogPage = type
        requireView().postDelayed(fun() {
            KeyboardUtils.hideSoftInput(requireView())
            
            newsNoticesListIcon!!.callOnClick()
        }, 100)
    }
    
    override fun requestMarketInfoFailed(error: BaseModelBean.Error) = Unit
    
    override fun requestMarketInfoSuc(isOnline: Boolean, unitPrice: String, unit: String) = Unit
    
    fun showDrawer() {
        EventBus.getDefault().post(SwitchAccountDrawerEventMsg(true))
    }
    
    /**
     * Only adv/list is handled. Old banners are cleared only when items are non-empty, and the
     * items are cached with the language before updateBanner appends the usable ones.
     */
    override fun suc(map: Map<String, Any>, cmd: String, bean: String, vararg others: String) {
        if (TextUtils.equals(cmd, "adv/list")) {
            val bannerEntities =
                Gson().fromJson(bean, WebBannerBean.ResultBeanX.ResultBean::class.java).items
            if (bannerEntities.size > 0) bannerDatas.clear()
            CacheManager.saveCacheWithLang(KEY_USEFULLINK_BANNER, bannerEntities)
            updateBanner(bannerEntities!!)
        }
    }
    
    /**
     * Opens the news list through the icon handler; mNewsDialogPage is not set here, so it opens
     * with whatever value is pending, normally -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openNewsDialog(msg: OpenMsgCenterEventMsg?) {
        newsNoticesListIcon!!.callOnClick()
    }
    
    
    companion object {
        const val OFFICE = "https://www.exchange.example/"
        const val BANNER_FLOW_TIME = 3000
        
        /**
         * Registers the "appPushPersonalPostAction" handler under requesterIdentify before
         * starting the page with the same identifier, so that page's H5 calls with this action go
         * to ActivityRouter.onH5JumpAppPage with the given trackPage. The trailing false is passed
         * straight to JSBridgeWebActivity.startActivity.
         */
        @JvmStatic
        fun startJSBridgeWebActivity(
            context: Context?, trackPage: ShenCeUtils.TrackPage?, requesterIdentify: String?,
            url: String?, title: String?
        ) {
            JSBridgeWebActivity.registerHandler(requesterIdentify, "appPushPersonalPostAction") { s: String, function: CallBackFunction? ->
                ActivityRouter.onH5JumpAppPage(
                    context,
                    s,
                    trackPage
                )
            }
            JSBridgeWebActivity.startActivity(
                context,
                url,
                title,
                requesterIdentify,
                false
            )
        }
    }
}
