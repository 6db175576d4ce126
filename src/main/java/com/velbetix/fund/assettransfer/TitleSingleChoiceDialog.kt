/*
 * A bottom dialog that shows a vertical list of string choices through a SingleChoiceAdapter, with
 * a dismiss view and slide-to-dismiss. onCreate must run before either setter, because mRv and
 * mList are lateinit and only assigned there; calling a setter earlier throws
 * UninitializedPropertyAccessException. setSingleChoiceDialogBean refills the list the adapter
 * already holds, then passes the bean to the adapter and redraws it.
 */
package com.velbetix.fund.assettransfer

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.fund.R
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.lib.widget.OnSingleChoiceItemClickListener
import com.velbetix.lib.widget.SingleChoiceAdapter
import com.velbetix.lib.widget.SingleChoiceDialogBean

class TitleSingleChoiceDialog(val mContext: Context) : BottomDialogBase(mContext) {
    private lateinit var mRv: RecyclerView
    private lateinit var mList: ArrayList<String>
    override fun onCreate() {
        super.onCreate()
        setContentView(R.layout.bmf_dialog_title_single_choice)
        setCancel(true)
        mRv = contentView.findViewById(R.id.single_choice_list)
        mList = ArrayList()
        mRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter keeps this same mList instance, so later updates must mutate it in place
        // rather than assign a new list.
        mRv.adapter = SingleChoiceAdapter(context, mList)
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            this,
            contentView,
            contentView.findViewById(R.id.iv_dismiss)
        )
    }

    fun setOnSingleChoiceItemClickListener(onSingleChoiceItemClickListener: OnSingleChoiceItemClickListener) {
        (mRv.adapter as SingleChoiceAdapter).setOnSingleChoiceItemClickListener(
            onSingleChoiceItemClickListener
        )
    }

    fun setSingleChoiceDialogBean(singleChoiceDialogBean: SingleChoiceDialogBean) {
        mList.clear()
        // A null choiceList throws here after clear has already run, which leaves the list empty.
        mList.addAll(singleChoiceDialogBean.choiceList!!)
        (mRv.adapter as SingleChoiceAdapter).setSingleChoiceDialogBean(singleChoiceDialogBean)
        (mRv.adapter as SingleChoiceAdapter).notifyDataSetChanged()
    }
}
