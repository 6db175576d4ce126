/*
 * Hosts the app's five bottom tabs (home, market, trade, contract, funds) in one container, with
 * an account drawer beside them, and keeps the selected radio button, the shown fragment and the
 * drawer lock in step through RadioIndex. initData must build the fragment list before initViews
 * indexes it. Tab changes arrive from button clicks, EventBus messages, an Rx signal and news
 * intents; all of them go through fragmentReplace and then regain. A presenter callback delivers
 * festival banner data, which is matched to the user's language and shown in a prebuilt dialog.
 */
package com.velbetix.app.ui.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbetix.account.widget.dialog.OpenNotificationDialog
import com.velbetix.app.R
import com.velbetix.app.model.FestAvtiveBean
import com.velbetix.keyboard.NumberKeyboardManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.event.PushChatMsg
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.NotificationUtils
import com.velbetix.lib.common.utils.ScreenShotsUtils
import com.velbetix.lib.common.utils.StatusBarUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.ServerUrls
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.eventbus.AccountDrawerStateMsg
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.MainTabChangeEvent
import com.velbetix.lib.eventbus.NightModeChangePageEventMsg
import com.velbetix.lib.eventbus.OpenAccountDrawerEventMsg
import com.velbetix.lib.eventbus.SwitchAccountDrawerEventMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.AppLimitLevelManager
import com.velbetix.lib.manager.BillTypeManager
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.manager.alert.AlertPriceManager
import com.velbetix.lib.model.WebBannerBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.shared.SpManager
import com.velbetix.lib.shared.UserInfoObserve
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DialogUtils
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.rxutils.Rx
import com.velbetix.lib.utils.rxutils.SubUtil
import com.velbetix.lib.utils.rxutils.sub
import com.velbetix.lib.widget.FullScreenDrawerLayout
import com.trello.rxlifecycle3.LifecycleTransformer
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("CheckResult")
class MainActivity : RxBaseActivity(), View.OnClickListener, MainContract.View {

    @BindView(R.id.drawer_container)
    @JvmField
    var drawerContainer: FullScreenDrawerLayout? = null

    @BindView(R.id.main_radioGroup)
    @JvmField
    var mainRadioGroup: RadioGroup? = null

    @BindView(R.id.main_btn_home)
    @JvmField
    var mainBtnHome: RadioButton? = null

    @BindView(R.id.main_btn_market)
    @JvmField
    var mainBtnMarket: RadioButton? = null

    @BindView(R.id.main_btn_trade)
    @JvmField
    var mainBtnTrade: RadioButton? = null

    @BindView(R.id.main_btn_contract)
    @JvmField
    var mainBtnContract: RadioButton? = null

    @BindView(R.id.main_btn_funds)
    @JvmField
    var mainBtnFunds: RadioButton? = null

    @BindView(R.id.left_account_drawer_page)
    @JvmField
    var drawerPage: View? = null
    /**
     * Tab fragments in fixed order: 0 home, 1 market, 2 trade, 3 contract, 4 funds. Every
     * RadioIndex value and every index passed to fragmentReplace refers to this order.
     */
    private var fragments: MutableList<Fragment>? = null

    private var presenter: MainContract.Presenter? = null
    /**
     * Index of the tab now shown, from 0 to 4; regain maps it back to the matching radio button.
     */
    private var RadioIndex = 0

    private var festDialog: Dialog? = null
    private var imgBgActive: ImageView? = null
    /**
     * Set only by activeRequstSuc; the festival dialog's click handler, image loading and tracking
     * params all dereference it, so they depend on that call having run first.
     */
    private var mFestAvtiveBean: FestAvtiveBean? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no press has
     * been recorded yet.
     */
    var firstTime: Long = 0
    private var mNumberKeyboardManager: NumberKeyboardManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // On re-creation, such as after the night-mode recreate(), the switch-mode flag in the
        // intent is cleared before initData reads it.
        if (savedInstanceState != null) {
            intent.putExtra("intent_code", false)
        }
        // Passing null instead of the saved bundle means the framework restores no saved state,
        // including fragments; initViews and initData rebuild the tabs from scratch.
        super.onCreate(null)
        com.velbetix.lib.base.MainPresenter.queryFuturesExams().subscribe()
        BillTypeManager.getInstance().checkData(null)
        Router.getMarketService().showFloatMarketWindow(this)
    }

    override fun initToolBar() {
        // The status bar is made transparent first, and then its icon style is chosen to match the
        // light or dark theme.
        StatusBarUtils.setStatusBarColor(this, R.color.transparent)
        if (SharedStatusUtils.isLightMode()) {
            StatusBarUtils.StatusBarLightMode(this) // 设置亮色模式
        } else {
            StatusBarUtils.StatusBarDarkMode(this) // 设置暗黑模式
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Each tab button gets a top drawable selector from the light or the dark set, according
        // to the current theme; the selector's checked state shows which tab is active.
        if (SharedStatusUtils.isLightMode()) {
            mainBtnHome!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_bix_home
                ),
                null,
                null
            )
            mainBtnMarket!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_home
                ),
                null,
                null
            )
            mainBtnTrade!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_trans
                ),
                null,
                null
            )
            mainBtnContract!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_margin
                ),
                null,
                null
            )
            mainBtnFunds!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_funds
                ),
                null,
                null
            )
        } else {
            mainBtnHome!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_bix_home_dark
                ),
                null,
                null
            )
            mainBtnMarket!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_home_dark
                ),
                null,
                null
            )
            mainBtnTrade!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_trans_dark
                ),
                null,
                null
            )
            mainBtnContract!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_margin_dark
                ),
                null,
                null
            )
            mainBtnFunds!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_main_nav_draw_funds_dark
                ),
                null,
                null
            )
        }

        val intent = intent
        // The starting tab comes from the stored start-page setting, so it must be between 0 and 4
        // for the fragments lookup below.
        RadioIndex = SharedStatusUtils.getStartPage()
        val mAccountDrawerFragment = Router.getAccountService().accountDrawerFragment
        // The account drawer fragment goes into the drawer page and the start tab's fragment into
        // the main container; fragments must already be filled by initData at this point.
        FragmentHelper.replaceFragment(supportFragmentManager, mAccountDrawerFragment, R.id.left_account_drawer_page)
        FragmentHelper.replaceFragment(supportFragmentManager, fragments!![RadioIndex], R.id.main_empty)

        regain()
        AlertPriceManager.getInstance().setLanguageTags(mContext)

        // Tracks the drawer's open and closed state in isSwitchMode and reports each transition
        // over EventBus for other screens.
        drawerContainer!!.addDrawerListener(object : FullScreenDrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                isSwitchMode = false
                EventBus.getDefault().post(AccountDrawerStateMsg(false))
            }

            override fun onDrawerOpened(drawerView: View) {
                isSwitchMode = true
                EventBus.getDefault().post(OpenAccountDrawerEventMsg())
            }

            override fun onDrawerStateChanged(newState: Int) {
                super.onDrawerStateChanged(newState)
                // AccountDrawerStateMsg(true) is posted while the END drawer is settling but not
                // yet reported open, which is before onDrawerOpened fires.
                if (!drawerContainer!!.isDrawerOpen(Gravity.END) && newState == DrawerLayout.STATE_SETTLING) {
                    EventBus.getDefault().post(AccountDrawerStateMsg(true))
                }
            }
        })
        if (intent.getBooleanExtra("open_news_dialog", false)) {
            openNewsDialog(intent)
        }
    }

    override fun initData() {
        // Copies the launch flag into the application-wide switch-mode field, then resets it in
        // the intent so a later read of the same intent sees false.
        BaseApplication.gIsSwitchAppMode = intent.getBooleanExtra("intent_code", false)
        intent.putExtra("intent_code", false)
        mNumberKeyboardManager = NumberKeyboardManager.init(this)
        // The order in which fragments are added here sets the tab indices that onClick, regain
        // and onTabChange use.
        fragments = ArrayList()
        (fragments as ArrayList<Fragment>).add(Router.getAccountService().homeFragment)
        (fragments as ArrayList<Fragment>).add(Router.getMarketService().getMarketFragment())
        (fragments as ArrayList<Fragment>).add(Router.getTradeService().tradeFragment)
        (fragments as ArrayList<Fragment>).add(Router.getTradeService().contractFragment)
        (fragments as ArrayList<Fragment>).add(Router.getFundService().fundFragment)
        presenter = MainPresenter(this)
        EventBus.getDefault().register(this)
        logSentFriendRequestEvent()

        initDialog()
        checkPermission()
        // A "bix_home_show_more" signal from elsewhere in the app jumps to the market tab; the
        // subscription is bound to this activity and released by SubUtil.unbind in onDestroy.
        Rx.listen("bix_home_show_more").sub(this) {
            bixHomeShowMore()
        }
        ScreenShotsUtils.register()
        // After a 3 second delay, the notification-permission dialog is offered if notifications
        // are off and the activity is not finishing.
        mainRadioGroup!!.postDelayed({
            if (!isFinishing) {
                if (!NotificationUtils.checkNotification(this)) {
                    OpenNotificationDialog(this).show()
                }
            }
        }, 3000)
    }

    fun checkPermission() {}

    /**
     * Market is index 1; regain is called because this switch is not triggered by a button press,
     * so the radio group needs updating by hand.
     */
    private fun bixHomeShowMore() {
        fragmentReplace(1)
        RadioIndex = 1
        regain()
    }

    /**
     * Shows the fragment at index in the main container. Every tab switch goes through here, so
     * the drawer lock is updated together with the visible tab.
     */
    private fun fragmentReplace(index: Int) {
        FragmentHelper.switchFragment(supportFragmentManager, fragments, index, R.id.main_empty)
        // the account drawer is only left unlocked on the home tab
        if (index == 0) {
            drawerContainer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
        } else {
            drawerContainer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    override fun finish() {
        isSwitchMode = false
        super.finish()
    }

    @OnClick(
        R.id.main_btn_trade, R.id.main_btn_home, R.id.main_btn_market, R.id.main_btn_contract,
        R.id.main_btn_funds
    )
    /**
     * Each branch switches only when the tapped tab differs from RadioIndex, so tapping the
     * current tab does nothing. The radio group checks the tapped button by itself, so regain is
     * not called here.
     */
    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.main_btn_home -> {
                if (RadioIndex != 0) {
                    fragmentReplace(0)
                    RadioIndex = 0
                }
            }
            R.id.main_btn_market -> {
                if (RadioIndex != 1) {
                    fragmentReplace(1)
                    RadioIndex = 1
                }
            }
            R.id.main_btn_trade -> {
                if (RadioIndex != 2) {
                    fragmentReplace(2)
                    RadioIndex = 2
                }
            }

            R.id.main_btn_contract -> {
                if (RadioIndex != 3) {
                    fragmentReplace(3)
                    RadioIndex = 3
                }
            }

            R.id.main_btn_funds -> {
                // A logged-out tap opens login and leaves RadioIndex unchanged; when this activity
                // resumes, onResume's regain checks the previous tab's button again.
                if (!isLogin()) {
                    Router.getAccountService().startLogin(this@MainActivity)
                    return
                }
                if (RadioIndex != 4) {
                    fragmentReplace(4)
                    RadioIndex = 4
                    // Only after switching to funds: if email or Google binding is missing, the
                    // server is asked whether binding is mandatory, and the prompt is skipped for
                    // child accounts.
                    if (!(account!!.isBindEmail && account!!.isBindGoogle)) {
                        AppInfoService.isForceBindGoogleRemote {
                            if (!account!!.isChildAccount) {
                                Router.getAccountService().forceBindGoogle(this@MainActivity)
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChange(tabChangeEvent: MainTabChangeEvent) {
        // The event's tab must be a valid index into fragments, because trade and contract events
        // read fragments[RadioIndex] below.
        RadioIndex = tabChangeEvent.tab
        regain()
        fragmentReplace(tabChangeEvent.tab)
        // For the trade (2) and contract (3) tabs a missing account type defaults to TOKEN, and
        // the selection is applied 300 ms later, after the fragment switch.
        if (2 == RadioIndex || 3 == RadioIndex) {
            if (tabChangeEvent.type == null) tabChangeEvent.type = TradeEnumType.AccountType.TOKEN
            // The fragment is read now, before the 300 ms delay, so a tab change inside that
            // window still hands the token to this event's fragment.
            val targetFragment = fragments!![RadioIndex]
            mainRadioGroup!!.postDelayed(
                {
                    Router.getTradeService().setTradeSelectToken(
                        tabChangeEvent.trackFromPage,
                        targetFragment, tabChangeEvent.type.flag
                    )
                }, 300
            )
        }
        // The event's own callback runs after the switch. Then the activity is started again if it
        // is not on top of the stack or the app is in the background, so the changed tab becomes
        // visible.
        tabChangeEvent.event()
        // 在MainActivity启动后，还没Show的情况下，maintab发生变化，判断并重新启动MainActivity
        if (!ActivityStackHelper.getInstance()
                .isTopActivity(cls) || BaseApplication.getInstance().isAppBackground
        ) {
            start(this)
        }
    }

    /**
     * True only on the home tab (index 0) while the END drawer is closed.
     */
    val isInBixHomePage: Boolean
        get() {
            if (RadioIndex != 0) {
                return false
            }
            return !drawerContainer!!.isDrawerOpen(Gravity.END)
        }

    override fun onBackPressed() {
        // An open drawer is closed first. Otherwise the back press uses a 2000 ms window: a press
        // at 10,000 ms with firstTime 0 shows the toast and stores 10,000; a second press at
        // 11,500 ms (1,500 ms later) sends the task to the background instead of finishing.
        if (drawerContainer!!.isDrawerOpen(Gravity.END)) {
            drawerContainer!!.closeDrawers()
        } else {
            val secondTime = System.currentTimeMillis()
            if (secondTime - firstTime > 2000) {
                ToastUtils.showShort(mContext, getString(R.string.bac_press_again_to_exit_app))
                // Each first press also clears the stored lock-success flag before the exit toast
                // window starts.
                SharedUserUtils.setLockSuc(this, false)
                firstTime = secondTime
            } else {
                moveTaskToBack(true)
            }
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        // Rx subscriptions bound through this activity last until onDestroy, not until pause or
        // stop.
        return bindUntilDestroy<T>()
    }

    override fun onResume() {
        super.onResume()
        // The app limit level is checked with the server on every resume, and regain resyncs the
        // radio buttons with RadioIndex after any change made while paused.
        AppInfoService.appLimitLevel { bean ->
            AppLimitLevelManager.checkLimit(mContext, bean)
        }
        regain()
    }

    override fun onStart() {
        super.onStart()
        // Asks the presenter to contact the inform service on every start; results come back
        // through activeRequstSuc or activeRequstFaild.
        presenter!!.InformService()
    }

    fun logSentFriendRequestEvent() {}
    /**
     * A new intent delivered to the running activity goes through the same news-dialog check used
     * at launch in initViews.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openNewsDialog(intent)
    }

    private fun openNewsDialog(intent: Intent) {
        if (intent.getBooleanExtra("open_news_dialog", false)) {
            // 关闭右侧抽屉
            drawerContainer!!.closeDrawers()
            // The news dialog is attached to the home fragment, so the home tab is shown first if
            // another tab is active; intent_type defaults to 0 when absent.
            if (RadioIndex != 0) {
                fragmentReplace(0)
                RadioIndex = 0
                regain()
            }
            Router.getAccountService().openNewsDialog(
                fragments!![0], intent.getIntExtra(
                    "intent_type", 0
                )
            )
        }
    }

    /**
     * Clears the group first so that exactly one button matching RadioIndex ends up checked; an
     * index outside 0 to 4 leaves none checked.
     */
    fun regain() {
        mainRadioGroup!!.clearCheck()
        when (RadioIndex) {
            0 -> mainBtnHome!!.isChecked = true
            1 -> mainBtnMarket!!.isChecked = true
            2 -> mainBtnTrade!!.isChecked = true
            3 -> mainBtnContract!!.isChecked = true
            4 -> mainBtnFunds!!.isChecked = true
            else -> {}
        }
    }


    override fun onRestart() {
        super.onRestart()
        // Reloads favorite pairs whenever the activity comes back from being stopped.
        FavoritePairsFetcher.getInstance().fetchData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReFlush(msg: AccountEventMsg?) {
        // Any account event that leaves the user logged out closes the account drawer.
        if (!isLogin()) {
            drawerContainer!!.closeDrawers()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun pushChatJump(event: PushChatMsg) {
        // The sticky event is removed before it is handled, so a later registration (for example
        // after recreate) does not deliver it again. An empty room id opens the buy page; any
        // other value opens that room's group chat.
        EventBus.getDefault().removeStickyEvent(event)
        if (TextUtils.isEmpty(event.roomId)) Router.getShortcutBuyService()
            .startBuyPage(
                this, "",
                ShenCeUtils.TrackPage.HOME_PAGE
            ) else Router.getShortcutBuyService().startGroupChatPage(
            this, event.roomId, event.orderId
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Reverses the registrations made in initData and saves the user preferences JSON;
        // mNumberKeyboardManager is created in initData, so it is non-null here.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        SubUtil.unbind(this)
        ScreenShotsUtils.unregister()
        SpManager.saveSpUserJson()
        UserInfoObserve.clearObservers()
        mNumberKeyboardManager!!.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchAccountDrawer(msg: SwitchAccountDrawerEventMsg) {
        // Opening from a message sets isSwitchMode right away, without waiting for the drawer
        // listener's onDrawerOpened callback.
        if (msg.isOpen) {
            isSwitchMode = true
            drawerContainer!!.openDrawer(Gravity.END, true)
        } else {
            isSwitchMode = false
            drawerContainer!!.closeDrawers()
        }
    }

    /**
     * The dialog is built once in initData and reused; its content is filled later from
     * mFestAvtiveBean each time activeRequstSuc shows it.
     */
    private fun initDialog() {
        festDialog = DialogUtils.festDialog(
            mContext,
            R.layout.pop_festival,
            R.style.alpha_scale_center,
            object : DialogUtils.IViewInit {
                override fun initView(view: View) {
                    val tvPopFestDetail = view.findViewById<TextView>(R.id.tv_pop_fest_detail)
                    val imgClose = view.findViewById<ImageView>(R.id.img_close)
                    imgClose.setOnClickListener(this)
                    tvPopFestDetail.setOnClickListener(this)
                    imgBgActive = view.findViewById(R.id.img_main)
                    imgBgActive!!.setOnClickListener(this)
                }

                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.img_close -> DialogUtils.dismiss(festDialog)
                        // Tapping the image or the detail text opens the bean's URL and title in a
                        // web page, closes the dialog and records a popup click.
                        R.id.tv_pop_fest_detail, R.id.img_main -> {
                            Router.getAccountService().startWebActivity(
                                mContext, mFestAvtiveBean!!.url,
                                mFestAvtiveBean!!.title
                            )
                            DialogUtils.dismiss(festDialog)
                            ShenCeUtils.trackBtnClick(
                                ShenCeUtils.TrackPage.POPUP_PAGE,
                                festDialogTrackParam
                            )
                            DialogUtils.dismiss(festDialog)
                        }
                    }
                }
            })
        festDialog!!.setCancelable(true)
        // The image is loaded on every show, from the resource base URL plus the bean's imgsrc,
        // and only while the activity is alive, because Glide.with rejects a destroyed activity.
        festDialog!!.setOnShowListener { dialog: DialogInterface? ->
            if (!isFinishing && !isDestroyed) Glide.with(
                this
            ).load(
                ServerUrls.getResourceUrl() +
                        mFestAvtiveBean!!.imgsrc
            ).into(imgBgActive!!)
        }
    }

    /**
     * Builds a new map on each read from the current mFestAvtiveBean and account ID; it is used
     * both for the show event and for the click event.
     */
    private val festDialogTrackParam: HashMap<String, Any>
        get() {
            val param = HashMap<String, Any>()
            param["popup_id"] = mFestAvtiveBean!!.id
            param["popup_type"] = "ad"
            param["popup_title"] = mFestAvtiveBean!!.trackName
            param["to_user_id"] = AccountManager.getInstance().accountUserID
            return param
        }

    override fun activeRequstSuc(bean: WebBannerBean) {
        // Walks the response down to the first item of the first result and stops quietly on any
        // null or empty level, so the dialog appears only when a full banner entry exists.
        val results = bean.result ?: return
        if (CollectionUtils.isEmpty(results)) return
        val item = results[0].result ?: return
        val plssBeans = item.items
        if (CollectionUtils.isEmpty(plssBeans)) {
            return
        }
        val plss = plssBeans[0] ?: return
        val languageFlag: String = LanguageUtils.getLanguageFlag()
        // The Korean language flag "ko-kr" is mapped to "en-ww" before matching; every other flag,
        // including "en-ww" itself, is used unchanged.
        val urlBean = parseWebUrlBean(
            plss.url,
            if ("ko-kr" == languageFlag) "en-ww" else languageFlag
        )
        // The bean is assigned after the null check, so a response with no matching language
        // keeps any earlier bean.
        if (urlBean == null) return
        // The matched bean is given the banner's name, track name and id (as a string) before the
        // dialog is shown, because the show listener and the tracking params read them.
        mFestAvtiveBean = urlBean
        mFestAvtiveBean!!.title = plss.name
        mFestAvtiveBean!!.trackName = plss.trackName
        mFestAvtiveBean!!.id = "" + plss.id
        festDialog!!.show()
        ShenCeUtils.trackPageShow(ShenCeUtils.TrackPage.POPUP_PAGE, festDialogTrackParam)
    }

    override fun activeRequstFaild(e: Exception, msg: String) {}
    /**
     * The url argument holds a JSON array of beans, one per language. The list is scanned in order
     * and the first bean whose lang equals the given flag is returned, or null if none matches.
     */
    fun parseWebUrlBean(
        url: String?,
        lang: String
    ): FestAvtiveBean? {
        val beans: List<FestAvtiveBean> = Gson().fromJson(
            url,
            object : TypeToken<List<FestAvtiveBean?>?>() {}.type
        )
        val max = beans.size
        for (i in 0 until max) {
            if (lang == beans[i].lang) {
                return beans[i]
            }
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun settingPageSwitchNightMode(msg: NightModeChangePageEventMsg?) {
        // Sets isSwitchMode and an alpha window animation before recreate(); the re-created
        // instance then goes through onCreate with a saved bundle, which clears intent_code.
        isSwitchMode = true
        window.setWindowAnimations(R.style.Activity_AlphaAnimStyle)
        recreate()
    }

    private fun preAddFragment() {
        RadioIndex = SharedStatusUtils.getStartPage()
        // 起始页为资金页时预加载全部fragment，否则预加载除资金页外的fragment
        if (RadioIndex == 4) {
            FragmentHelper.preAddFragment(
                supportFragmentManager, fragments,
                RadioIndex, R.id.main_empty
            )
        } else {
            val fragment: MutableList<Fragment> = ArrayList()
            for (i in fragments!!.indices) {
                if (i != 4) {
                    fragment.add(fragments!![i])
                }
            }
            FragmentHelper.preAddFragment(
                supportFragmentManager, fragment,
                RadioIndex, R.id.main_empty
            )
        }
    }

    companion object {
        /**
         * Kept in the companion object, so every instance shares it. It is set on drawer open and
         * night-mode switch, and cleared on drawer close and in finish.
         */
        private var isSwitchMode = false


        @JvmStatic
        val cls: Class<MainActivity>
            get() = MainActivity::class.java

        /**
         * Starts this activity from any context with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            var intent: Intent? = null
            intent = Intent(context, cls)
            context.startActivity(intent)
        }
    }
}
