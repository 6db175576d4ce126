/*
 * Popup that lists activity status filters in a vertical list and reports the tapped entry through
 * mCallback. Construction builds the window, the views and the five default entries. It sets curId
 * to -1, so no row is highlighted yet. Each show call copies datasList into the adapter, records
 * curId and opens the popup. Rows whose id equals curId get a highlighted background.
 */
package com.velbetix.account.ui.bixhome.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.account.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.pop.BasePopupWindow

class ActivitiesFilterPop(val mContext: Activity?) : BasePopupWindow(mContext) {
    var mCallback: BaseCallback<MenuMode>? = null
    var curId = 0
    lateinit var mRecyclerView: RecyclerView
    /**
     * This is initialised before the init block runs because it is declared above it, so initDatas
     * can append to it during construction.
     */
    var datasList: MutableList<MenuMode> = ArrayList()
    private lateinit var adapter: OptionAdapter
    /**
     * Adds the five default options in the order of the status ids 0 to 4. Calling it again would
     * append the same entries a second time.
     */
    public override fun initDatas() {
        datasList.add(MenuMode(STATUS_ALL, BaseApplication.instance.getString(R.string.bac_all_status)))
        datasList.add(
            MenuMode(
                STATUS_NOT_END,
                BaseApplication.instance.getString(R.string.bac_not_show_ended)
            )
        )
        datasList.add(MenuMode(STATUS_START, BaseApplication.instance.getString(R.string.bac_coming_soon)))
        datasList.add(MenuMode(STATUS_GOING, BaseApplication.instance.getString(R.string.bac_underway)))
        datasList.add(MenuMode(STATUS_END, BaseApplication.instance.getString(R.string.bac_ended)))
    }

    public override fun initView() {
        mRecyclerView = mRootView.findViewById(R.id.recycv_coin_option)
        mRecyclerView.setLayoutManager(LinearLayoutManager(mContext))
        adapter = OptionAdapter()
        mRecyclerView.setAdapter(adapter)
    }

    /**
     * Replaces the default options with the caller's list. That list stays in datasList for later
     * calls to the two-argument show.
     */
    fun show(view: View, list: List<MenuMode>, curId: Int) {
        datasList.clear()
        datasList.addAll(list)
        show(view, curId)
    }

    fun show(view: View, curId: Int) {
        this.curId = curId
        // updateDatas copies the list, so later changes to datasList only appear after the next
        // show call.
        adapter.updateDatas(datasList)
        showDown(view)
    }

    inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.MyViewHolder>() {
        var datas: MutableList<MenuMode> = ArrayList()
        private var mInflater: LayoutInflater? = null

        private fun getItem(position: Int): MenuMode {
            return datas!![position]
        }

        override fun getItemCount(): Int {
            return if (datas != null) datas!!.size else 0
        }

        fun updateDatas(list: List<MenuMode>) {
            this.datas!!.clear()
            this.datas!!.addAll(list)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = getItem(position)
            holder.tcName.text = item.name
            // A tap only passes the item to mCallback; it neither updates curId nor dismisses the
            // popup here. With no callback set, the tap does nothing.
            holder.itemView.setOnClickListener { if (null != mCallback) mCallback!!.callback(item) }
            // The background is set on every bind, so a recycled row never keeps the highlight of
            // its previous item.
            holder.itemView.setBackgroundResource(if (curId == item.id) R.color.bg_e_quaternary else R.color.transparent)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            if (null == mInflater) {
                mInflater = LayoutInflater.from(mContext)
            }
            val view = mInflater!!.inflate(R.layout.bac_item_activities_filter, parent, false)
            return MyViewHolder(view)
        }

        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {
            var tcName: TextView

            init {
                tcName = itemView.findViewById(R.id.tv_menu_name)
            }

            override fun onClick(v: View) {
            }
        }
    }

    class MenuMode(var id: Int, var name: String) {
        var tag: Any? = null
    }

    companion object {
        val STATUS_ALL = 0
        val STATUS_NOT_END = 1
        val STATUS_START = 2
        val STATUS_GOING = 3
        val STATUS_END = 4
    }

    /**
     * The steps run in order. The window is built from the layout first, then initView looks up
     * the list in mRootView and creates the adapter that show relies on.
     */
    init {
        builderPopupWindow(R.layout.bac_pop_activities_filter_option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setScreenAlphaDismissEvent()
        setAnimation(R.style.Base_Animation_AppCompat_Dialog)
        setBackListener()
        initView()
        initDatas()
        curId = -1
    }
}
