/*
 * A bottom popup that lists the given strings, lets the user tap one, and reports the choice
 * through two callbacks, both of which do nothing by default. The constructor sets up the window
 * and then builds the list in initView. The current selection is passed on to the adapter along
 * with the items.
 */
package com.velbetix.lib.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.R
import com.velbetix.lib.pop.BasePopupWindow
import java.util.ArrayList

/**
 * @name BottomSelectPop.kt
 * @packge com.velbetix.lib.widget
 * @describe 底部选择pop
 */
class BottomSelectPop(
    val activity: Activity, val datas: ArrayList<String>,
    val select: String, var callBackPosition: (Int) -> Unit = {},
    var callback: (String) -> Unit = {}
) : BasePopupWindow(activity) {
    private  lateinit var recycleView:RecyclerView
    private  lateinit var tvCancel:TextView
    init {
        // Runs before initView, which looks up its views in mRootView.
        builderPopupWindow(R.layout.btr_pop_select, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        setScreenAlphaDismissEvent()
        mRootView.isFocusableInTouchMode = true
        setOutSideTouch(true)
        setBackListener()
        setAnimation(R.style.BottomTransAnimStyle)
        initDatas()
        initView()
    }

    override fun initDatas() {
    }

    override fun initView() {
        recycleView =  mRootView.findViewById<RecyclerView>(R.id.recycleView)
        tvCancel =  mRootView.findViewById<TextView>(R.id.tv_cancel)
        val adapter = SelectPopAdapter(activity, datas,select)
        recycleView.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        recycleView.adapter = adapter
        val dec = DividerItemDecoration(activity,DividerItemDecoration.VERTICAL)
        dec.setDrawable(ColorDrawable(ContextCompat.getColor(activity,R.color.separator)))
        recycleView.addItemDecoration(dec)
        // The popup is dismissed before the callbacks run; the text callback gets the entry of
        // datas at the clicked position and fires before the position callback.
        adapter.onItemClickListener = {
            dismmis()
            callback(datas[it])
            callBackPosition(it)
        }
        // Cancel only dismisses; neither callback is called.
        tvCancel.setOnClickListener {
            dismmis()
        }
    }
}
