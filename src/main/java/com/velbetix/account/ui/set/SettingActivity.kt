/*
 * Settings screen that shows and changes the user's currency, theme, chart colour scheme,
 * colour-vision mode and language, plus notification, server and cache rows. bindView finds the
 * views and creates one SingleChoiceDialog, initData builds one SingleChoiceDialogBean per setting
 * and fills each from saved state, and onClick loads the matching bean into that shared dialog
 * before showing it. The picked item comes back through onSingleChoiceItemClick, which tells the
 * settings apart by the bean's tag, saves the new value and posts an EventBus message. initData
 * depends on the views bound in bindView, and each bean's lastChoice is the shared record of the
 * current selection.
 */
package com.velbetix.account.ui.set

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.JsonElement
import com.velbetix.account.R
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.utils.NotificationUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.BoxLocale
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.data.HomeEntranceService
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.eventbus.CurrencyUnitChangedEvent
import com.velbetix.lib.eventbus.GREventMsg
import com.velbetix.lib.eventbus.NightModeChangePageEventMsg
import com.velbetix.lib.manager.BillTypeManager
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.NightModeManager
import com.velbetix.lib.network.domain.HttpServerManager
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.widget.OnSingleChoiceItemClickListener
import com.velbetix.lib.widget.SingleChoiceDialog
import com.velbetix.lib.widget.SingleChoiceDialogBean
import com.velbetix.lib.widget.switch_button.SwitchButton
import com.trello.rxlifecycle3.LifecycleTransformer
import dev.b3nedikt.restring.Restring
import org.greenrobot.eventbus.EventBus

/***
 * 设置的页面
 */
class SettingActivity : RxBaseActivity(),SetContract.View, View.OnClickListener,
    OnSingleChoiceItemClickListener {
    private var llClearCache: LinearLayout? = null
    var tvCacheSize: TextView? = null
    private var ll_notification_setting: LinearLayout? = null
    private var ll_select_server: LinearLayout? = null
    private var tv_selected_server: TextView? = null
    private var status_night_model: TextView? = null

    /**
     * 语言的布局，点击会切换语言
     */
    private var setLanguageLayout: LinearLayout? = null
    /**
     * 语言的text
     */
    private var setLanguageTv: TextView? = null
    /**
     * 颜色的text控件
     */
    private var status_color: TextView? = null
    /**
     * 色弱的text控件
     */
    private var status_cvd: TextView? = null
    private var switch_notification: SwitchButton? = null
    private var exchangeRate: TextView? = null
    private var mProgressDialog: ProgressDialog? = null
    private var singleChoiceDialog: SingleChoiceDialog? = null
    private var exchangeRateBean: SingleChoiceDialogBean? = null
    private var nightModelBean: SingleChoiceDialogBean? = null
    private var languageBean: SingleChoiceDialogBean? = null
    private var colorBean: SingleChoiceDialogBean? = null
    private var cvdBean: SingleChoiceDialogBean? = null
    /**
     * Index of the language found in storage when the page loaded, set by setLanguage;
     * restartLanguage skips the whole app restart when the selection equals it. It stays 0 if no
     * language was saved.
     */
    private var languageImmediately = 0

    /**
     * Tags are stored in each bean and returned by the dialog, so a single listener can tell which
     * setting was picked.
     */
    companion object {
        const val TAG_EXCHANGE_RATE = 1
        const val TAG_LANGUAGE = 2
        const val TAG_NIGHT_MODEL = 3
        const val TAG_INDEX_MODEL = 4
        const val TAG_LANGUAGE_NOTIFY = 5
        const val TAG_COLOR_MODEL = 6
        const val TAG_CVD_MODEL = 7
    }

    /**
     * Rx streams bound through this view are cut off when the activity is destroyed.
     */
    override fun <T: Any> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun bindView() {
        super.bindView()
        ll_notification_setting = v(R.id.ll_notification_setting)
        // Rows found with this activity as the second argument are the ones handled in onClick;
        // rows found without it get their own listeners in initViews or none at all.
        v<View>(R.id.ll_color_setting, this)
        llClearCache = v(R.id.ll_clear_cache)
        tvCacheSize = v(R.id.tv_cache_size)
        ll_select_server = v(R.id.ll_select_server)
        tv_selected_server = v(R.id.tv_selected_server)
        status_night_model = v(R.id.status_night_model)
        setLanguageTv = v(R.id.set_language_tv)
        status_color = v(R.id.status_color)
        status_cvd = v(R.id.status_cvd)
        switch_notification = v(R.id.switch_notification)
        setLanguageLayout = v(R.id.ll_set_language_layout,this)
        v<View>(R.id.ll_exchange_rate_container, this)
        v<View>(R.id.ll_switch_night_mode_layout, this)
        v<View>(R.id.ll_cvd_setting, this)
        exchangeRate = v(R.id.exchange_rate_text)
        // The label follows the saved flag: true shows green-up-red-down, which is index 0 in
        // colorBean, so the label and the dialog selection agree.
        status_color!!.setText(if (SharedStatusUtils.isKlineGR()) R.string.bcm_green_up_red_down else R.string.bcm_red_up_green_down)
        // A true CVD flag shows the colour-vision label, which is index 1 in cvdBean.
        status_cvd!!.setText(if (SharedStatusUtils.isCvdGR()) R.string.bac_cvd_mode else R.string.bac_normal_color_mode)

        // A single dialog instance serves all five choices; a bean is swapped in before every
        // show.
        singleChoiceDialog = SingleChoiceDialog(this)
        singleChoiceDialog!!.setOnSingleChoiceItemClickListener(this)
    }

    /**
     * The order of each list sets the indexes that exChangeRate, restartLanguage, setChangeRate,
     * setLanguage and getNightModelPos map to values, so reordering any list means changing those
     * mappings too.
     */
    override fun initData() {
        val exchangeRate = ArrayList<String>()
        val nightModel = ArrayList<String>()
        val color = ArrayList<String>()
        val cvd = ArrayList<String>()
        val language = ArrayList<String>()
        exchangeRate.add("USD")
        exchangeRate.add("JPY")
        exchangeRate.add("CNY")
        exchangeRate.add("KRW")
        language.add(ValueConstant.LANGUAGE_EN)
        language.add(ValueConstant.LANGUAGE_JA)
        language.add(ValueConstant.LANGUAGE_ZH)
        language.add(ValueConstant.LANGUAGE_KO)
        language.add(ValueConstant.LANGUAGE_ZH_HANT)
        nightModel.add(getString(R.string.bac_follow_sys))
        nightModel.add(getString(R.string.bac_light_mode))
        nightModel.add(getString(R.string.bac_dark_mode))
        color.add(getString(R.string.bcm_green_up_red_down))
        color.add(getString(R.string.bcm_red_up_green_down))
        cvd.add(getString(R.string.bac_normal_color_mode))
        cvd.add(getString(R.string.bac_cvd_mode))
        // The selection starts at -1, meaning nothing is selected, and stays there unless
        // setChangeRate recognises the saved currency.
        exchangeRateBean = SingleChoiceDialogBean(TAG_EXCHANGE_RATE, exchangeRate, -1, getString(R.string.bac_exchange_rate_setting))
        // The last argument is one description per option, empty by default, and only "follow
        // system" gets one; with three options it becomes [follow-system description, empty,
        // empty].
        nightModelBean = SingleChoiceDialogBean(TAG_NIGHT_MODEL, nightModel,
            getNightModelPos(), getString(R.string.bac_theme_setting), getString(R.string.bac_theme_setting_func_desc),
            MutableList<String>(nightModel.size) { "" }.also { it[0] = getString(R.string.bac_theme_setting_follow_sys_desc) })
        // Index 0 is green-up when the saved flag is true; the CVD bean uses index 1 for CVD on.
        colorBean = SingleChoiceDialogBean(TAG_COLOR_MODEL, color, if (SharedStatusUtils.isKlineGR()) 0 else 1, getString(R.string.bac_color_setting),
            getString(R.string.bac_color_setting_func_desc))
        cvdBean = SingleChoiceDialogBean(TAG_CVD_MODEL,cvd, if (SharedStatusUtils.isCvdGR()) 1 else 0, getString(R.string.bac_cvd),
            getString(R.string.bac_cvd_func_desc))
        // Starts at index 0 until setLanguage overrides it from storage.
        languageBean = SingleChoiceDialogBean(TAG_LANGUAGE, language, 0, getString(R.string.bac_language_setting))
        // These three calls run last because they read and write the beans built above.
        setLanguage()
        setChangeRate()
        setNightModel()
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        mTvNavTitle!!.setText(R.string.bac_setting)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Clearing asks for confirmation first; on OK the label is set to zero directly instead of
        // re-reading the size, then the APIBooster cache and the Restring strings are cleared.
        llClearCache!!.setOnClickListener {
            val dialog = TwoBtnDialog(mContext)
            dialog.setTitle(mContext.getString(R.string.bac_clear_cache))
            dialog.setContent(getString(R.string.bac_clear_cache_confirm))
            dialog.setCallBack(object : BaseDialogUtils.CallBack {
                override fun cancel() {}

                override fun ok() {
                    tvCacheSize!!.text = "0.00B"
                    APIBooster.getInstance().requestClearCache()
                    Restring.clearStrings()
                }
            })
            dialog.show()
        }
        // The byte count is formatted into a size string with two decimal places.
        tvCacheSize!!.setText(ConvertUtils.byte2FitMemorySize(APIBooster.getInstance().cacheSize, 2))
        ll_notification_setting!!.setOnClickListener { NotificationUtils.openNotification(this) }
        ll_select_server!!.setOnClickListener { SelectServerActivity.start(this) }
    }

    /**
     * Each branch only swaps the bean in the shared dialog; the choice itself is applied in
     * onSingleChoiceItemClick.
     */
    override fun onClick(v: View) {
        if (R.id.ll_exchange_rate_container == v.id) {
            singleChoiceDialog!!.setSingleChoiceDialogBean(exchangeRateBean!!)
            singleChoiceDialog!!.show()
        } else if (R.id.ll_switch_night_mode_layout == v.id) {
            singleChoiceDialog!!.setSingleChoiceDialogBean(nightModelBean!!)
            singleChoiceDialog!!.show()
        }else if (R.id.ll_color_setting == v.id) {
            singleChoiceDialog!!.setSingleChoiceDialogBean(colorBean!!)
            singleChoiceDialog!!.show()
        }else if (R.id.ll_cvd_setting == v.id) {
            singleChoiceDialog!!.setSingleChoiceDialogBean(cvdBean!!)
            singleChoiceDialog!!.show()
        } else if (R.id.ll_set_language_layout == v.id) {
            singleChoiceDialog!!.setSingleChoiceDialogBean(languageBean!!)
            singleChoiceDialog!!.show()
        }
    }

    /**
     * Re-read on every resume because both values can change outside this page: in the system
     * notification settings or in SelectServerActivity.
     */
    override fun onResume() {
        super.onResume()
        switch_notification!!.setChecked(NotificationUtils.checkNotification(this))
        tv_selected_server!!.setText(HttpServerManager.getInstance().getDomainName(HttpServerManager.getBaseApiUrl()))
    }

    /**
     * 切换单选框选项时回调。
     * @param tag
     * 用于区别同一个[OnSingleChoiceItemClickListener]在不同场景下的使用。目前支持以下tag值：
     * [TAG_EXCHANGE_RATE]、[TAG_NIGHT_MODEL]、[TAG_LANGUAGE]、[TAG_COLOR_MODEL]、[TAG_CVD_MODEL]
     * @param position 单选框点击选项。
     */
    override fun onSingleChoiceItemClick(tag: Int?, position: Int) {
        // The dialog is dismissed before the early returns below, so picking the option already
        // selected just closes it and changes nothing.
        singleChoiceDialog!!.dismiss()
        when(tag){
            // Unlike the other cases there is no same-choice check, so picking the current
            // currency still saves it again and posts the event.
            TAG_EXCHANGE_RATE -> {
                exchangeRateBean!!.lastChoice = position
                exchangeRate!!.text = exchangeRateBean!!.choiceList[position]
                exChangeRate()
            }
            TAG_NIGHT_MODEL -> {
                if (position == nightModelBean!!.lastChoice){
                    return
                }
                nightModelBean!!.lastChoice = position
                status_night_model!!.text = nightModelBean!!.choiceList[position]
                switchNightMode(position)
            }
            TAG_LANGUAGE -> {
                if (position == languageBean!!.lastChoice){
                    return
                }
                languageBean!!.lastChoice = position
                setLanguageTv!!.text = languageBean!!.choiceList[position]
                restartLanguage()
            }
            TAG_COLOR_MODEL -> {
                if (position == colorBean!!.lastChoice){
                    return
                }
                colorBean!!.lastChoice = position
                status_color!!.text = colorBean!!.choiceList[position]
                // Position 0 is green-up-red-down, so any other position means red-up.
                switchRisingMode(position!=0)
            }
            TAG_CVD_MODEL -> {
                if (position == cvdBean!!.lastChoice){
                    return
                }
                cvdBean!!.lastChoice = position
                status_cvd!!.text = cvdBean!!.choiceList[position]
                // Position 1 is the CVD entry in the list built in initData.
                switchCVDMode(position!=0)
            }
        }
    }

    /**
     * 汇率
     */
    private fun exChangeRate() {
        // Maps the index to a currency code in the same order as setChangeRate. For an index with
        // no branch nothing is saved, but the event below is still posted.
        when (exchangeRateBean!!.lastChoice) {
            0 -> SharedStatusUtils.setCurrency("USD")
            1 -> SharedStatusUtils.setCurrency("JPY")
            2 -> SharedStatusUtils.setCurrency("CNY")
            3 -> SharedStatusUtils.setCurrency("KRW")
            4 -> SharedStatusUtils.setCurrency("IDR")
            5 -> SharedStatusUtils.setCurrency("EUR")
            6 -> SharedStatusUtils.setCurrency("AED")
            7 -> SharedStatusUtils.setCurrency("TRY")
        }
        //发送汇率变化通知
        EventBus.getDefault().post(CurrencyUnitChangedEvent())
    }

    //切换为红跌绿涨或绿跌红涨
    private fun switchRisingMode(isRedUp:Boolean){
        // The stored flag means green-up, so it is the inverse: position 0 gives isRedUp false,
        // which stores true, and that matches how bindView and initData read it back.
        SharedStatusUtils.setKlineGR(!isRedUp)
        EventBus.getDefault().post(GREventMsg())
    }

    //切换为普通或色弱模式
    private fun switchCVDMode(isCVD: Boolean){
        SharedStatusUtils.setCvdGR(isCVD)
        // Colour and CVD changes post the same GREventMsg, so anyone listening must re-read both
        // flags.
        EventBus.getDefault().post(GREventMsg())
    }

    //切换语言
    private fun restartLanguage() {
        // Compares with the language in force when the page opened, not with the previous pick, so
        // the restart runs only when the language actually differs from the active one.
        if (languageImmediately == languageBean!!.lastChoice) {
            return
        }
        // Each branch saves the language and country of the chosen locale and keeps the language
        // code so it can be sent to the server.
        var lang = ""
        when (languageBean!!.lastChoice) {
            0 -> {
                lang = BoxLocale.ENGLISH.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.ENGLISH.country)
            }
            1 -> {
                lang = BoxLocale.JAPANESE.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.JAPANESE.country)
            }
            2 -> {
                lang = BoxLocale.SIMPLIFIED_CHINESE.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.SIMPLIFIED_CHINESE.country)
            }
            3 -> {
                lang = BoxLocale.KOREAN.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.KOREAN.country)
            }
            4 -> {
                lang = BoxLocale.TRADITIONAL_CHINESE.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.TRADITIONAL_CHINESE.country)
            }
            5 -> {
                lang = BoxLocale.RUSSIAN.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.RUSSIAN.country)
            }
            6 -> {
                lang = BoxLocale.VIETNAMESE.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.VIETNAMESE.country)
            }
            7 -> {
                lang = BoxLocale.INDONESIA.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.INDONESIA.country)
            }
            8 -> {
                lang = BoxLocale.SPANISH.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.SPANISH.country)
            }
            9 -> {
                lang = BoxLocale.PORTUGUESE.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.PORTUGUESE.country)
            }
            10 -> {
                lang = BoxLocale.TURKISH.language
                SharedStatusUtils.setLanguage(mContext, lang, BoxLocale.TURKISH.country)
            }
        }
        // The progress dialog is shown first and stays up through the delayed restart in
        // switchLangMode, which is the only place it is dismissed.
        showDialog()
        sentLang(lang)
        switchLangMode()
    }

    /**
     * Sends a POST to "editLang" with a body of {"lang": code}; the response is discarded, so the
     * local switch goes ahead whatever the server returns.
     */
    private fun sentLang(lang: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["lang"] = lang
        RxHttpV3.userPost("editLang", map, JsonElement::class.java,null)
            .doFinally { }.subscribe { _ -> }
    }

    /**
     * Created lazily on first use and reused after that.
     */
    private fun showDialog(){
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(mContext)
        }
        mProgressDialog!!.show()
    }

    private fun dismissDialog(){
        // Does nothing if the dialog was never created.
        mProgressDialog?.dismiss()
    }

    /**
     * Matches the saved currency code to its index in the same order as exChangeRate; an unknown
     * code leaves the label from the layout and lastChoice at -1.
     */
    private fun setChangeRate() {
        val localCurrency = CurrencyUtils.getName()
        if (TextUtils.equals(localCurrency, "USD")) {
            exchangeRate!!.text = "USD"
            exchangeRateBean!!.lastChoice = 0
        } else if (TextUtils.equals(localCurrency, "JPY")) {
            exchangeRate!!.text = "JPY"
            exchangeRateBean!!.lastChoice = 1
        } else if (TextUtils.equals(localCurrency, "CNY")) {
            exchangeRate!!.text = "CNY"
            exchangeRateBean!!.lastChoice = 2
        } else if (TextUtils.equals(localCurrency, "KRW")) {
            exchangeRate!!.text = "KRW"
            exchangeRateBean!!.lastChoice = 3
        } else if (TextUtils.equals(localCurrency, "IDR")) {
            exchangeRate!!.text = "IDR"
            exchangeRateBean!!.lastChoice = 4
        } else if (TextUtils.equals(localCurrency, "EUR")) {
            exchangeRate!!.text = "EUR"
            exchangeRateBean!!.lastChoice = 5
        } else if (TextUtils.equals(localCurrency, "AED")) {
            exchangeRate!!.text = "AED"
            exchangeRateBean!!.lastChoice = 6
        } else if (TextUtils.equals(localCurrency, "TRY")) {
            exchangeRate!!.text = "TRY"
            exchangeRateBean!!.lastChoice = 7
        }
    }

    /**
     * Follow-system is checked first, so it wins over the light or dark flag; the returned index
     * lines up with the nightModel list (0 follow system, 1 light, 2 dark).
     */
    private fun getNightModelPos(): Int {
        return if (NightModeManager.isFollowSystem()) {
            0
        } else if (NightModeManager.isLightModel()) {
            1
        } else {
            2
        }
    }

    /**
     * Relies on lastChoice already being 0 to 2, as getNightModelPos sets it in initData.
     */
    private fun setNightModel() {
        val nightModelList: List<String> = nightModelBean!!.choiceList
        status_night_model!!.text = nightModelList[nightModelBean!!.lastChoice]
    }

    /**********************************根据已保存的语言显示当前语言  */
    private fun setLanguage() {
        // If no language is saved the method returns early, leaving the layout's label, lastChoice
        // 0 and languageImmediately 0.
        val lang = SharedStatusUtils.getLanguage(mContext)
        val country = SharedStatusUtils.getCountry(mContext)
        if (TextUtils.isEmpty(lang)) {
            return
        }
        if (BoxLocale.ENGLISH.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_english)
            languageBean!!.lastChoice = 0
            languageImmediately = 0
        } else if (BoxLocale.JAPANESE.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_japanese)
            languageBean!!.lastChoice = 1
            languageImmediately = 1
        } else if (BoxLocale.SIMPLIFIED_CHINESE.language == lang && BoxLocale.SIMPLIFIED_CHINESE.country == country) {
            // Unlike the other branches, this label comes from the choice list entry itself rather
            // than from a string resource.
            setLanguageTv!!.text = languageBean!!.choiceList[2]
            languageBean!!.lastChoice = 2
            languageImmediately = 2
        } else if (BoxLocale.KOREAN.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_korean)
            languageBean!!.lastChoice = 3
            languageImmediately = 3
        } else if (BoxLocale.TRADITIONAL_CHINESE.language == lang && BoxLocale.TRADITIONAL_CHINESE.country == country) {
            setLanguageTv!!.setText(R.string.bcm_language_chinese_hant)
            languageBean!!.lastChoice = 4
            languageImmediately = 4
        } else if (BoxLocale.RUSSIAN.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_russian)
            languageBean!!.lastChoice = 5
            languageImmediately = 5
        } else if (BoxLocale.VIETNAMESE.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_vietnam)
            languageBean!!.lastChoice = 6
            languageImmediately = 6
        } else if (BoxLocale.INDONESIA.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_indonesia)
            languageBean!!.lastChoice = 7
            languageImmediately = 7
        } else if (BoxLocale.SPANISH.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_spanish)
            languageBean!!.lastChoice = 8
            languageImmediately = 8
        } else if (BoxLocale.PORTUGUESE.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_portuguese)
            languageBean!!.lastChoice = 9
            languageImmediately = 9
        } else if (BoxLocale.TURKISH.language == lang) {
            setLanguageTv!!.setText(R.string.bcm_language_turkish)
            languageBean!!.lastChoice = 10
            languageImmediately = 10
        }
    }

    /**
     * 切换语言时核心方法
     */
    private fun switchLangMode() {
        // Applies the new locale to the whole app, reloads the market tree and bill type data,
        // closes every other screen, refreshes the home features, and after 5000 ms opens the main
        // activity and finishes this one.
        BaseApplication.getInstance().changeAppLanguage()

        // 更新行情树语言切换
        MarketTreeManager.reloadAreaPairListMapCache()
        MarketTreeManager.requestMarketTree(true, null)
        MarketTreeManager.restartIntervalCheck()

        BillTypeManager.getInstance().checkData(null)

        //关闭除SettingActivity之外的所有界面
        for (activity in ActivityStackHelper.getInstance().activities) {
            // Compares the exact class, so this activity is left open while all others in the
            // stack are finished.
            if (activity.javaClass != SettingActivity::class.java) {
                activity.finish()
            }
        }
        HomeEntranceService.clearFeaturesCache()
        // The features request is started with its result ignored; the main activity opens after
        // the fixed delay even if the request has not finished.
        HomeEntranceService.getFeaturesFromServer(1).subscribe()
        // The delay is posted on the language row's view, so it runs on the main thread.
        setLanguageLayout!!.postDelayed({
            Router.getAppService().startMainActivity(mContext)
            dismissDialog()
            finish()
        }, 5000)
    }

    /**
     * Maps dialog position to the NightModeManager argument: 0 (follow system) becomes 2, 1
     * (light) becomes 0 and 2 (dark) becomes 1. Only the matching line calls setLightMode, so
     * exactly one call is made; the other lines carry the earlier result forward.
     */
    private fun switchNightMode(position: Int) {
        var coloChanged = if(position == 0) NightModeManager.setLightMode(2) else false
        coloChanged = if(position == 1) NightModeManager.setLightMode(0) else coloChanged
        coloChanged = if(position == 2) NightModeManager.setLightMode(1) else coloChanged
        // takeIf gives null when nothing changed, so the event, the analytics call and recreate()
        // run only on a real theme change.
        coloChanged.takeIf { coloChanged }?.run {
            //主题变化通知
            EventBus.getDefault().post(NightModeChangePageEventMsg())
            //友盟统计
            UmengUtils.OnEvent(if (!NightModeManager.isLightModel()) "ymtj_change_theme_night" else "ymtj_change_theme_day")
            // Recreating rebuilds this screen so it is drawn with the new theme.
            recreate()
        }
    }
}
