/*
 * Shows a title and a message in a centered dialog that cannot be cancelled, inside an activity of
 * its own. launch puts both strings into the intent extras, initData reads them back, and
 * initViews builds and shows the dialog from them. The dialog's button dismisses the dialog and
 * finishes the activity. initViews reads mTitle and mContent, so initData must have run first or
 * the lateinit access throws.
 */
package com.velbetix.lib.widget.push

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView

import com.velbetix.lib.R
import com.velbetix.lib.base.RxBaseActivity

class DialogActivity : RxBaseActivity() {

    companion object {

        val key_title = "key_title"
        val key_content = "key_content"

        fun launch(context: Context, title: String, content: String) {
            val intent = Intent(context, DialogActivity::class.java)
            intent.putExtra(key_title, title)
            intent.putExtra(key_content, content)
            // NEW_TASK lets a context that is not an activity start this screen; CLEAR_TOP brings
            // an existing instance forward instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    private lateinit var mDialog: Dialog
    private lateinit var mTitle: String
    private lateinit var mContent: String
    override fun getLayoutId(): Int = R.layout.activity_dialog

    override fun initData() {
        // A missing extra becomes an empty string, so the lateinit fields are always set after
        // this runs.
        mTitle = intent.getStringExtra(key_title) ?: ""
        mContent = intent.getStringExtra(key_content) ?: ""
    }

    override fun initToolBar() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The button closes both the dialog and this activity, so no empty activity stays behind.
        // Passing null for buttonText keeps the layout's own button text.
        mDialog = cDialogOne(mContext, mTitle, mContent, null, View.OnClickListener {
            mDialog.dismiss()
            finish()
        })
    }


    override fun onDestroy() {
        // mDialog is only assigned in initViews, so the check avoids an exception if the activity
        // dies first; dismissing here keeps a showing dialog from outliving its activity window.
        if (::mDialog.isInitialized && mDialog.isShowing) {
            mDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * requestWindowFeature must come before setContentView, which is why cDialogOne calls this
     * before setting the view.
     */
    private fun setCDialog(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false) //dialog 弹出后点击屏幕或物理返回键是否消失
        dialog.setCancelable(false)
    }

    fun cDialogOne(context: Context, title: String, content: String, buttonText: String?, listener: View.OnClickListener?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_c_normal_one, null, false)
        val dialog = Dialog(context)
        setCDialog(dialog)
        dialog.setContentView(view)
        val viewTitle = view.findViewById<TextView>(R.id.dialog_title)
        val viewContent = view.findViewById<TextView>(R.id.dialog_content)
        val viewBtOk = view.findViewById<TextView>(R.id.dialog_bt_ok)
        viewTitle.setText(title)
        viewContent.setText(content)
        // A null or empty buttonText leaves the button text from the layout unchanged.
        if (!TextUtils.isEmpty(buttonText)) {
            viewBtOk.setText(buttonText)
        }
        // Without a listener the button only dismisses the dialog and leaves the hosting activity
        // open.
        if (listener != null) {
            viewBtOk.setOnClickListener(listener)
        } else {
            viewBtOk.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
        }
        // The dialog is shown here, so callers receive a dialog that is already on screen.
        dialog.show()
        return dialog
    }


}
