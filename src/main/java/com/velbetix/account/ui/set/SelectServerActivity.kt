/*
 * A settings screen that lets the user switch between automatic and manual API server selection
 * and shows measured latencies. bindView caches the views, and initViews and initData later
 * dereference them with !!, so both must run after it. initViews restores the saved mode from
 * SharedStatusUtils and wires the auto switch, the radio group and the retest button. initData
 * gives each route widget its URL and name, starts the speed tests and registers a server-change
 * listener. Every mode or route change goes to HttpServerManager.useManualServer and updates
 * serverNameView, which is the only label showing the active server.
 */
package com.velbetix.account.ui.set

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import android.widget.RadioButton
import com.velbetix.lib.common.java8.BiConsumer
import android.widget.TextView
import com.velbetix.account.R
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.view.SuperRadioGroup
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.network.domain.HttpServerManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.widget.switch_button.SwitchButton
import kotlin.math.max

@SuppressLint(value = ["CheckResult"])
class SelectServerActivity : RxBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.bac_activity_select_server
    }

    private var serverNameView: TextView? = null
    private var autoSeverSwitch: SwitchButton? = null
    private var testSpeedView: TextView? = null
    private var apiSpeedView: TextView? = null

    private var superRadioGroup: SuperRadioGroup? = null
    private var route2ServerWidget: ServerSpeedWidget? = null
    private var route3ServerWidget: ServerSpeedWidget? = null
    override fun bindView() {
        super.bindView()
        serverNameView = v(R.id.serverNameView)
        autoSeverSwitch = v(R.id.autoSeverSwitch)
        testSpeedView = v(R.id.testSpeedView)
        apiSpeedView = v(R.id.apiSpeedView)

        superRadioGroup = v(R.id.manualSelectLayout)
        route2ServerWidget = v(R.id.route2ServerWidget)
        route3ServerWidget = v(R.id.route3ServerWidget)
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_primary)
        mTvNavTitle!!.text = getString(R.string.bac_select_server)
    }

    /**
     * Maps a radio button in the group back to the ServerSpeedWidget that holds it by walking up
     * the parent chain, since the URL and display name live on the widget. Returns null for a null
     * button or when no ancestor is a ServerSpeedWidget.
     */
    fun getSpeedWidget(radioButton: RadioButton?): ServerSpeedWidget? {
        var parent: ViewParent? = radioButton?.parent
        radioButton ?: return null
        while (parent != null) {
            if (parent is ServerSpeedWidget) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    override fun initData() {
        // These assignments replace any name or URL the widgets read from their XML attributes, so
        // the routes are fixed here.
        route2ServerWidget!!.serverUrl = "https://api-route2.example"
        route2ServerWidget!!.serverName = getString(R.string.bcm_server_spare1)
        route3ServerWidget!!.serverUrl = "https://api-route3.example"
        route3ServerWidget!!.serverName = getString(R.string.bcm_server_spare2)

        //开始测速
        testAllServerSpeed()

        val manager = HttpServerManager.getInstance()
        // Server changes reported by the manager are routed to handleServerChanged, which only
        // acts while auto mode is on.
        manager.setOnServerChangedListener(SelectServerStringConsumer(this,manager) as BiConsumer<String, Long>)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //初始化连接服务器
        val manager = HttpServerManager.getInstance()
        val manualServer = SharedStatusUtils.useManualServer()
        autoSeverSwitch!!.isChecked = !manualServer

        if (manualServer) {
            // A negative stored position is clamped to 0, so for example -1 checks the first route
            // rather than passing an invalid index to the group.
            val manualServerPosition = max(0.0, SharedStatusUtils.getManualServerPosition().toDouble()).toInt()
            superRadioGroup!!.setChecked(manualServerPosition, true)
            serverNameView!!.text = manager.getDomainName(SharedStatusUtils.getManualServer())
        } else {
            serverNameView!!.text = manager.getDomainName(HttpServerManager.getBaseApiUrl())
        }

        // Turning auto off retests every route, re-checks the stored manual position and hands
        // that widget's URL to the manager. Turning auto on clears manual mode with position -1
        // and a null URL, shows the base API domain and unchecks whichever route was checked.
        autoSeverSwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                //关闭自动选择,切换到手动，并选中保存的手动线路
                testAllServerSpeed()

                val manualServerPosition: Int =
                    max(0.0, SharedStatusUtils.getManualServerPosition().toDouble()).toInt()
                superRadioGroup!!.setChecked(manualServerPosition, true)
                val manualSelect = getSpeedWidget(superRadioGroup!!.getRadioButton(manualServerPosition))
                //告诉HTTP，域名,和第几个线路
                manager.useManualServer(true, manualServerPosition, manualSelect?.serverUrl)
                //给用户提示
                serverNameView!!.text = manualSelect?.serverName
            } else {
                //打开自动模式
                manager.useManualServer(false, -1, null)
                serverNameView!!.text = manager.getDomainName(HttpServerManager.getBaseApiUrl())
                //取消选中手动线路
                val checkedPosition = superRadioGroup!!.checkedPosition
                superRadioGroup!!.setChecked(checkedPosition, false)
            }
        }

        superRadioGroup!!.setOnCheckedListener(SelectServerRadioConsumer(this,manager) as BiConsumer<Int, RadioButton>)

        testSpeedView!!.setOnClickListener {
            //重新测试所有服务器
            testAllServerSpeed()
        }
    }

    /**
     * 测试所有服务器，及当前的Api的服务器
     */
    @SuppressLint(value = ["SetTextI18n"])
    private fun testAllServerSpeed() {
        // Only visible widgets are tested, and an index whose button has no enclosing widget is
        // skipped. The current API server is measured separately below.
        for (i in 0 until superRadioGroup!!.radioCount) {
            val widget = getSpeedWidget(superRadioGroup!!.getRadioButton(i))
            if (widget!=null&& widget.visibility == View.VISIBLE){
                widget.testSpeed()
            }
        }
        //测试the Api Speed
        HttpServerManager.getInstance().testCurrentApiSpeed().subscribe(
             {
                 //成功
                 apiSpeedView!!.text = "${it}ms"
                 apiSpeedView!!.setTextColor(KResManager.getTcRiseColor())
             },{
                 //失败
                 apiSpeedView!!.text = "timeout"
                 apiSpeedView!!.setTextColor(KResManager.getTcFallColor())
             }
         )
    }

    companion object{
        fun start(context:Context){
            context.startActivity(Intent(context, SelectServerActivity::class.java))
        }

        /**
         * Applies a manually checked route. It shows the widget's name, passes the position and
         * URL to the manager and then turns the auto switch off so the UI reflects manual mode.
         */
        @JvmStatic
        fun handleManualServerChecked(activity: SelectServerActivity,manager: HttpServerManager,it:Int?,button: RadioButton?){
            val speedWidget = activity.getSpeedWidget(button)
            activity.serverNameView!!.text = speedWidget?.serverName
            //给连接库设置上新的服务器
            manager.useManualServer(true, it!!, speedWidget?.serverUrl)
            //关闭自动模式
            activity.autoSeverSwitch!!.isChecked = false
        }

        /**
         * In manual mode the label keeps the chosen route's name, so server changes reported by
         * the manager are ignored there.
         */
        @JvmStatic
        fun  handleServerChanged(activity: SelectServerActivity,manager: HttpServerManager,s:String?,delay:Long?){
            if (activity.autoSeverSwitch!!.isChecked) {
                //只在自动模式下设置名字
                activity.serverNameView!!.text = manager.getDomainName(s)
            }
        }
    }
}
