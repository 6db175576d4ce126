/*
 * Shows a bottom dialog with a vertical list of string choices and an optional title and
 * description line. onCreate sets the layout, turns on slide-to-dismiss, and builds the
 * RecyclerView, whose adapter is given mList. setSingleChoiceDialogBean then refills that same
 * list object in place and passes the bean on to the adapter. The views and the list are lateinit
 * fields assigned in onCreate, so calling either setter before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velbetix.lib.R
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper

class SingleChoiceDialog(val mContext: Context) :
    BottomDialogBase(mContext) {
    private lateinit var tv_title: TextView
    private lateinit var tv_func_desc: TextView
    private lateinit var mRv: RecyclerView
    private lateinit var mList: ArrayList<String>

    override fun onCreate() {
        setContentView(R.layout.bmf_dialog_single_choice)
        // The iv_dismiss view is passed to the slide-dismiss helper along with the content view.
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, contentView, findViewById(R.id.iv_dismiss))
        initData()
    }

    private fun initData() {
        tv_title = findViewById(R.id.tv_title)
        tv_func_desc = findViewById(R.id.tv_func_desc)
        mRv = findViewById(R.id.single_choice_list)
        mList = ArrayList()
        mRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter keeps this list object, so setSingleChoiceDialogBean changes it with
        // clear/addAll instead of replacing it, then calls notifyDataSetChanged.
        mRv.adapter = SingleChoiceAdapter(context, mList)
    }

    fun setOnSingleChoiceItemClickListener(onSingleChoiceItemClickListener: OnSingleChoiceItemClickListener){
        (mRv.adapter as SingleChoiceAdapter).setOnSingleChoiceItemClickListener(onSingleChoiceItemClickListener)
    }

    fun setSingleChoiceDialogBean(singleChoiceDialogBean: SingleChoiceDialogBean){
        mList.clear()
        mList.addAll(singleChoiceDialogBean.choiceList)
        (mRv.adapter as SingleChoiceAdapter).setSingleChoiceDialogBean(singleChoiceDialogBean)
        (mRv.adapter as SingleChoiceAdapter).notifyDataSetChanged()
        // A null or empty title sets the view to GONE, so it takes no space. funcDesc below is
        // handled the same way.
        if(!singleChoiceDialogBean.title.isNullOrEmpty()){
            tv_title.visibility = View.VISIBLE
            tv_title.text = singleChoiceDialogBean.title
        }else{
            tv_title.visibility = View.GONE
        }
        if(!singleChoiceDialogBean.funcDesc.isNullOrEmpty()){
            tv_func_desc.visibility = View.VISIBLE
            tv_func_desc.text = singleChoiceDialogBean.funcDesc
        }else{
            tv_func_desc.visibility = View.GONE
        }
    }
}
