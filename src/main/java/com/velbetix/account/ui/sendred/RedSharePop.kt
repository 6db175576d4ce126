/*
 * Shows a bottom popup for a generated red packet with three actions: cancel, share as an image,
 * or copy a link. show fills the popup, loads the coin icon and stores the packet's random value.
 * It also inflates a second, share-only layout that carries a QR code of the link. share copies
 * the loaded icon into that layout and turns the layout into a bitmap handed to ShareUtils, so it
 * needs the views and link that show sets up.
 */
package com.velbetix.account.ui.sendred

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.velbetix.account.R
import com.velbetix.account.ui.sendred.bean.GenerateRedBean
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.common.utils.QRCodeGenerate
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.config.ServerUrls
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.widget.share.BaseSharePop
import com.velbetix.lib.widget.share.BitmapBuilder
import com.velbetix.lib.widget.share.ShareBottomView
import com.velbetix.lib.widget.share.ShareUtils

class RedSharePop(activity: Activity) : BaseSharePop(activity) {

    /**
     * Share-only layout built in show; it is never added to the popup and is only rendered to a
     * bitmap.
     */
    private lateinit var mShareV: View
    private lateinit var imgCoin: ImageView
    private lateinit var imgCoinShare: ImageView

    private lateinit var shareBitmap: Bitmap
    /**
     * Packet's random value from show; it is empty until then and becomes a path segment of the
     * link.
     */
    private var shareText = ""
    private val context: BaseApplication
        /**
         * Resolved on every access to the application instance, so Glide loads started with it
         * follow the application lifecycle rather than the activity's.
         */
        private get() = BaseApplication.getInstance()

    override fun getLayout(): Int {
        return R.layout.bma_pop_share_red
    }

    override fun initView() {}
    override fun initShareBottomView(): ShareBottomView? {
        return null
    }

    override fun share() {
        // The icon was loaded only into the popup's image, so its current drawable is copied into
        // the share layout before rendering; this is the placeholder if loading has not finished.
        imgCoinShare.setImageDrawable(imgCoin.drawable)
        getShareBitmap(mShareV)
        ShareUtils.instance.shareBitmap(shareBitmap)
    }

    fun show(bean: GenerateRedBean) {
        mRootView.findViewById<TextView>(R.id.tv_user_name).text = bean.nickname
        mRootView.findViewById<TextView>(R.id.tv_red_desc).text = bean.desc
        mRootView.findViewById<TextView>(R.id.tv_coin_amount).text =
            NumberFormatUtils.formatLeast2dot(bean.amount.toString())
        mRootView.findViewById<TextView>(R.id.tv_coin_symbol).text =
            AliasManager.getAliasSymbol(bean.coin_symbol)
        imgCoin = mRootView.findViewById(R.id.img_coin)
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context)
            .load(UrlUtils.getSymbolIconUrl(bean.coin_symbol))
            .placeholder(context.resources.getDrawable(R.drawable.vector_token_placeholder))
        requestBuilder.into(imgCoin)
        // Must be set before initLayout, whose QR code is built from getShareText.
        shareText =  bean.random
        mRootView.findViewById<View>(com.velbetix.lib.R.id.tv_cancel).setOnClickListener { v ->
            dismmis()
        }
        mRootView.findViewById<View>(R.id.tv_share).setOnClickListener { v ->
            share()
            dismmis()
        }
        mRootView.findViewById<View>(R.id.tv_copy_share_link).setOnClickListener { v ->
            CopyUtils.copy(
                context,
                getShareText()
            )
            dismmis()
        }
        mShareV = initLayout(bean)
        setScreenAlpha(0.4f)
        isScreenDark = false
        showAtBottom(mActivity.window.decorView)
    }

    private fun getShareBitmap(shV: View) {
        // Renders the share layout into a fixed 480 by 810 dp bitmap, converted to pixels for the
        // current screen, whatever size the popup has.
        shareBitmap = BitmapBuilder.getBitmapFromView(
            shV,
            ScreenUtils.dp2Px(context, 480f).toInt(),
            ScreenUtils.dp2Px(context, 810f).toInt()
        )
    }

    private fun getShareText(): String {
        // Joins the red-packet base address, the packet value and the current user id as path
        // segments, then adds the language and the user's invite code as query parameters; the QR
        // code and the copy action both use this text.
        val text = ServerUrls.getRedPaperUrl() + "/" + shareText + "/" +
                AccountManager.getInstance().account.user_id + "?lang=" +
                LanguageUtils.getLangForJson() + "&invite_code=" +
                AccountManager.getInstance().account.invite_code
        return text
    }

    private fun initLayout(bean: GenerateRedBean): View {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.bma_bg_red_share, null)
        view.findViewById<TextView>(R.id.tv_user_name).text = bean.nickname
        view.findViewById<TextView>(R.id.tv_red_desc).text = bean.desc
        view.findViewById<TextView>(R.id.tv_coin_amount).text =
            NumberFormatUtils.formatLeast2dot(bean.amount.toString())
        view.findViewById<TextView>(R.id.tv_coin_symbol).text =
            AliasManager.getAliasSymbol(bean.coin_symbol)
        imgCoinShare = view.findViewById(R.id.img_coin)
        val bitmap = QRCodeGenerate.generateQRCode(
            getShareText(),
            ScreenUtils.dp2Px(context, 80f).toInt(),
            ScreenUtils.dp2Px(context, 80f).toInt()
        )
        view.findViewById<ImageView>(R.id.iv_contract_share_qr)
            .setImageBitmap(bitmap)
        return view
    }
}
