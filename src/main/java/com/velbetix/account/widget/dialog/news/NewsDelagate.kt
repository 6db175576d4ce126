/*
 * Renders one notice per row in the notice list and handles taps on it. convert fills the label,
 * title, body and time, and colours the title by read state. A tap on an unread notice marks it
 * read, runs callback and records the browse with NewsUnreadManager. A web URL then opens in
 * JSBridgeWebActivity, with a message handler for that page registered under this class name; any
 * other URL goes to NewsUnreadManager.checkUrlAndGo. The owner learns of each state change through
 * callback and dissmissCallback.
 */
package com.velbetix.account.widget.dialog.news

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.velbetix.account.R
import com.velbetix.account.model.PushItemBean
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.account.widget.dialog.DrawerAppSharePop
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.manager.NewsUnreadManager
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.zendesk.WebUrl
import com.velbetix.lib.web.JSBridgeWebActivity
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.functions.Action0

class NewsDelagate(context: Context, lab: String) : ItemViewDelegate<Any>, View.OnClickListener {
    /**
     * Run when a tap marks an unread notice read, before the browse ID is recorded.
     */
    var callback: Action0?=null
    /**
     * Run after a web notice is opened, or after checkUrlAndGo returns true.
     */
    var dissmissCallback: Action0?=null
    lateinit var context: Context
    private var lang: String
/**
 * Label text written into every row's item_notice_lab view.
 */
private var newStr: String

    init {
        this.context = context
        lang = LanguageUtils.getLanguageFlag()
        newStr = lab
    }

    fun getApplicationContext(): Context? {
        return if (context == null) BaseApplication.getInstance() else context.applicationContext
    }

    override fun onClick(v: View) {
        v.tag
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_notice_list_dialog
    }

    /**
     * Claims only PushItemBean items, so convert never draws any other type.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is PushItemBean
    }

    override fun convert(holder: ViewHolder, bean: Any, position: Int) {
        if (bean !is PushItemBean) {
            return
        }
        val title = holder.getView<TextView>(R.id.item_notice_list_dialog_title)
        val content = holder.getView<TextView>(R.id.item_notice_list_dialog_content)
        val time = holder.getView<TextView>(R.id.item_notice_list_dialog_time)

        holder.setText(R.id.item_notice_lab, newStr)
        val viewWarn = holder.getView<View>(R.id.view_warn)
        val impKey = bean

        // Unread rows get the strong title colour and read rows the normal one; the warning view
        // is hidden in both cases.
        if (impKey.isUnRead()) {
            viewWarn.setVisibility(View.GONE)
            title.setTextColor(ContextCompat.getColor(context, R.color.strong))
        } else {
            viewWarn.visibility = View.GONE
            title.setTextColor(ContextCompat.getColor(context, R.color.normal))
        }

        // When content_ is null, the title and body views are left unchanged.
        val content_ = impKey.content_
        if (content_ != null) {
            title.setText(content_.title)
            content.setText(content_.context)
        }
        // Shows month, day and time of day to the second.
        time.setText(DateUtils.formatDateAndTime(impKey.push_time, "MM-dd HH:mm:ss"))
        holder.itemView.setOnClickListener(View.OnClickListener {
            // setReaded flips the state, so later taps skip the callback and browseID; a missing
            // id is recorded as 0.
            if (impKey.isUnRead()) {
                impKey.setReaded()
                if (callback != null) {
                    callback!!.call()
                }
                NewsUnreadManager.browseID(impKey.notice_type.toString(), impKey.id ?: 0L)
            }
            // With no URL, the tap only marks the notice read.
            if (TextUtils.isEmpty(impKey.content_?.url)) {
                return@OnClickListener
            }
            // Web URLs open in JSBridgeWebActivity and always dismiss the dialog; any other URL
            // dismisses it only when checkUrlAndGo returns true.
            if (Patterns.WEB_URL.matcher(impKey.content_?.url).matches()) {
                // Handles actions posted by the opened web page
                JSBridgeWebActivity.registerHandler(NewsDelagate::class.java.getName(), "appPushPersonalPostAction") { data, _ ->
                    MyLog.info("appPushPersonalPostAction", data)
                    // Dispatches on the message's type field and ignores unknown types; when the
                    // field is missing, get returns null and asString throws.
                    val jsonObject: JsonObject = GsonUtils.toBean(data, JsonObject::class.java)
                    val type: String = jsonObject.get("type").asString
                    if (TextUtils.equals(type, "loginJump")) {
                        LoginActivity.start(context)
                    } else if (TextUtils.equals(type, "BackToPreviousPage")) {
                        // BackToPreviousPage and JumpToAsset both close the web page; JumpToAsset
                        // then also calls TradeUtils.switchFund(0).
                        ActivityStackHelper.getInstance().removeActivity(JSBridgeWebActivity::class.java)
                    } else if (TextUtils.equals(type, "JumpToAsset")) {
                        ActivityStackHelper.getInstance().removeActivity(JSBridgeWebActivity::class.java)
                        TradeUtils.switchFund(0)
                    } else if (TextUtils.equals(type, "share")) {
                        // The popup is attached to whatever activity is on top when the message
                        // arrives, not to context.
                        val link: String = WebUrl.getInviteLink()
                        val pop = DrawerAppSharePop(
                            ActivityUtils.getTopActivity(),
                            link
                        )
                        pop.show()
                    }
                }
                // Passes the same class-name key used in registerHandler above, so the page's
                // messages reach that handler.
                JSBridgeWebActivity.startActivity(context, impKey.content_?.url, impKey.content_?.title, NewsDelagate::class.java.getName(), false)
                if (dissmissCallback != null) {
                    dissmissCallback!!.call()
                }
            } else {
                // The !! cannot throw here, because a null or empty URL already returned above.
                if (NewsUnreadManager.checkUrlAndGo(context, impKey.content_?.url!!)) {
                    if (dissmissCallback != null) {
                        dissmissCallback!!.call()
                    }
                }
            }
        })
    }
}
