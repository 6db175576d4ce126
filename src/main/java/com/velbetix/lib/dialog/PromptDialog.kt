/*
 * Shows a one-button prompt dialog with an optional icon, title and message, and a fixed width
 * that adapts to narrow screens. Every public show overload fills in its own defaults and ends in
 * the eight-argument show. That show builds a new instance, binds the content through setContent
 * and displays it. The init block sets the layout and width before any content is bound. The
 * button runs the caller's optional listener and then closes the dialog.
 */
package com.velbetix.lib.dialog

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velbetix.lib.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.java8.Consumer
import com.velbetix.lib.common.java8.Optional
import com.velbetix.lib.common.utils.ui.ScreenUtils
import kotlin.jvm.JvmStatic
import kotlin.math.min

/**
 * 带文本信息的提示对话框
 */
class PromptDialog private constructor(context: Context) : BaseDialogUtils(context) {
    /**
     * Hides the view when its current text is null or empty and shows it otherwise, so it must run
     * after the text has been assigned.
     */
    private fun goneIfEmpty(textView: TextView) {
        textView.visibility =
            if (TextUtils.isEmpty(textView.text)) View.GONE else View.VISIBLE
    }

    private fun setContent(
        @DrawableRes resId: Int,
        title: CharSequence,
        message: CharSequence,
        titleGravity: Int,
        gotItText: CharSequence?,
        msgGravity: Int,
        listener: Consumer<View>?
    ) {
        val iconImageView = mRoot.findViewById<ImageView>(R.id.iconImageView)
        val titleTextView = mRoot.findViewById<TextView>(R.id.titleTextView)
        val messageTextView = mRoot.findViewById<TextView>(R.id.messageTextView)
        val gotItTextView = mRoot.findViewById<TextView>(R.id.gotItTextView)
        iconImageView.setImageResource(resId)
        titleTextView.gravity = titleGravity
        titleTextView.text = title
        messageTextView.gravity = msgGravity
        messageTextView.text = message
        // A null or empty gotItText leaves the button text from the layout in place rather than
        // clearing it.
        if (!TextUtils.isEmpty(gotItText)) {
            gotItTextView.text = gotItText
        }
        // The caller's listener, if any, receives the clicked view first, and the dialog is
        // dismissed afterwards in every case, so the listener cannot keep it open.
        gotItTextView.setOnClickListener { v ->
            Optional.ofNullable(listener)
                .ifPresent { consumer -> consumer.accept(v) }
            dismiss()
        }
        // Drawable id 0 means "no icon", which is what every overload without an icon argument
        // passes.
        iconImageView.visibility =
            if (resId == 0) View.GONE else View.VISIBLE
        // This runs after both texts are set, so an empty title or message collapses that row
        // entirely.
        goneIfEmpty(titleTextView)
        goneIfEmpty(messageTextView)
    }

    override fun initData() {
        // nothing to init
    }

    init {
        setLayout(R.layout.dialog_prompt)
        initBuilder()

        setCancel(true)
        // Width is the smaller of 310dp and the screen width minus 40dp in total. For example, a
        // 720px screen at density 2 gives min(620, 640) = 620px, and a 600px screen gives 600 - 80
        // = 520px. Height wraps the content.
        val minSideMargin = ScreenUtils.dp2px(context, 40f)
        val screenWidthPx = ScreenUtils.getScreenWidth(context)
        val maxWidthPx = ScreenUtils.dp2px(context, 310f).toDouble()
        val width = min(maxWidthPx, (screenWidthPx - minSideMargin).toDouble())
        setWH(width.toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * The message is passed in the title position with an empty message, so the text appears
         * in the title view and the message view is hidden.
         */
        fun show(context: Context, message: String) {
            show(context, 0, message, "", null)
        }

        @JvmStatic
        fun show(context: Context, message: String, listener: Consumer<View>?) {
            show(context, 0, message, "", listener)
        }

        @JvmStatic
        fun show(context: Context, @StringRes messageId: Int) {
            val message = context.getString(messageId)
            show(context, message)
        }

        @JvmStatic
        fun show(context: Context, @StringRes titleId: Int, @StringRes messageId: Int) {
            // All arguments are Ints, so this resolves to the string-resource overload with icon 0
            // and no listener.
            show(context, 0, titleId, messageId, null)
        }

        @JvmStatic
        fun show(context: Context, title: String, message: String) {
            show(context, 0, title, message, null)
        }

        @JvmStatic
        fun show(
            context: Context, @DrawableRes iconId: Int,
            @StringRes titleId: Int, @StringRes messageId: Int,
            listener: Consumer<View>?
        ) {
            val title = context.getString(titleId)
            val message = context.getString(messageId)
            show(context, iconId, title, message, listener)
        }

        /**
         * The message is always centred, while the title uses the given gravity.
         */
        @JvmStatic
        fun show(
            context: Context,
            title: String, message: SpannableString, titleGravity: Int
        ) {
            show(
                context, 0, title, message, titleGravity,
                null, Gravity.CENTER, null
            )
        }

        fun show(
            context: Context,
            title: String, message: SpannableString, titleGravity: Int, msgGravity: Int
        ) {
            show(
                context, 0, title, message, titleGravity,
                null, msgGravity, null
            )
        }

        /**
         * All four resource ids are resolved to strings before delegating, so each must be a valid
         * string resource.
         */
        @JvmStatic
        fun show(
            context: Context, @DrawableRes iconId: Int, @StringRes titleId: Int,
            @StringRes messageId: Int, @StringRes gotItTextId: Int,
            listener: Consumer<View>?
        ) {
            val title = context.getString(titleId)
            val message = context.getString(messageId)
            val gotItText = context.getString(gotItTextId)
            show(context, iconId, title, message, gotItText, listener)
        }

        @JvmStatic
        fun show(
            context: Context, @DrawableRes drawableRes: Int,
            title: CharSequence, message: CharSequence,
            listener: Consumer<View>?
        ) {
            show(
                context, drawableRes, title, message,
                Gravity.CENTER, null, Gravity.CENTER, listener
            )
        }

        fun show(
            context: Context, @DrawableRes drawableRes: Int,
            title: CharSequence, message: CharSequence,
            gotItText: CharSequence?, listener: Consumer<View>?
        ) {
            show(
                context, drawableRes, title, message, Gravity.CENTER,
                gotItText, Gravity.CENTER, listener
            )
        }

        /**
         * Each call creates a fresh dialog instance, and nothing is reused between calls.
         */
        fun show(
            context: Context, @DrawableRes drawableRes: Int,
            title: CharSequence, message: CharSequence,
            titleGravity: Int, gotItText: CharSequence?,
            msgGravity: Int, listener: Consumer<View>?
        ) {
            val dialog = PromptDialog(context)
            dialog.setContent(drawableRes, title, message, titleGravity, gotItText, msgGravity, listener)
            dialog.show()
        }

        /**
         * Takes a plain String title and message with custom gravities, no icon, the default
         * button text and no listener.
         */
        fun show(
            context: Context, title: String, message: String,
            titleGravity: Int, msgGravity: Int
        ) {
            show(context, 0, title, message, titleGravity, null, msgGravity, null)
        }
    }
}
