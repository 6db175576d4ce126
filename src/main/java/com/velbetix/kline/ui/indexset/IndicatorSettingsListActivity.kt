/*
 * Shows a vertical list of K-line indicators split into a main-indicator section and a
 * sub-indicator section, each headed by a title row. initData must fill mData before initViews
 * hands the list to a MultiItemTypeAdapter. The adapter picks TitleDelegate or IndicatorDelegate
 * for each row by the item's class. Tapping an indicator row opens
 * IndicatorSettingsContentActivity with the tapped Item, and tapping a title does nothing.
 */
package com.velbetix.kline.ui.indexset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velbetix.kline.R
import com.velbetix.kline.databinding.ActivityIndicatorSettingsListBinding
import com.velbetix.kline.widget.kline.flag.IndexFlag
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.io.Serializable
import java.util.ArrayList

class IndicatorSettingsListActivity : RxBaseActivity(), View.OnClickListener {
    /**
     * Binds lazily to the activity's root view, so it is only usable after the layout from
     * getLayoutId has been set.
     */
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityIndicatorSettingsListBinding.bind(findRootView(activity))
    }
    /**
     * A flat list mixing titles and indicators. Its indices equal adapter positions, which the
     * click listener relies on.
     */
    private lateinit var mData: ArrayList<Item>
    override fun getLayoutId(): Int = R.layout.activity_indicator_settings_list

    override fun initData() {
        mData = ArrayList()
        // The name arrays and the simple-name arrays are paired by index, so each pair must keep
        // the same length and order. If a simple-name array were shorter, the loops below would
        // throw ArrayIndexOutOfBoundsException.
        val mainNames = arrayOf(
                getString(R.string.bkl_index_ma_name),
                getString(R.string.bkl_index_ema_name),
                getString(R.string.bkl_index_boll_name)
        )
        val subNames = arrayOf(
                getString(R.string.bkl_index_macd_name),
                getString(R.string.bkl_index_kdj_name),
                getString(R.string.bkl_index_rsi_name),
                getString(R.string.bkl_index_obv_name),
                getString(R.string.bkl_index_dma_name),
                getString(R.string.bkl_index_trix_name),
                getString(R.string.bkl_index_vr_name),
                getString(R.string.bkl_index_brar_name),
                getString(R.string.bkl_index_emv_name),
                getString(R.string.bkl_index_wr_name),
                getString(R.string.bkl_index_roc_name),
                getString(R.string.bkl_index_mtm_name),
                getString(R.string.bkl_index_psy_name),
                getString(R.string.bkl_index_cci_name)
        )

        val mainSimpleNames = arrayOf(
                getString(R.string.bkl_ma),
                getString(R.string.bkl_ema),
                getString(R.string.bkl_boll)
        )
        val subSimpleNames = arrayOf(
                getString(R.string.bkl_macd),
                getString(R.string.bkl_kdj),
                getString(R.string.bkl_rsi),
                getString(R.string.bkl_obv),
                getString(R.string.bkl_dma),
                getString(R.string.bkl_trix),
                getString(R.string.bkl_vr),
                getString(R.string.bkl_brar),
                getString(R.string.bkl_emv),
                getString(R.string.bkl_wr),
                getString(R.string.bkl_roc),
                getString(R.string.bkl_mtm),
                getString(R.string.bkl_psy),
                getString(R.string.bkl_cci)
        )

        // mainIndex is incremented inside the constructor call, so the flag lookup uses mainIndex
        // - 1, the same index as the simple name. For example, the second name gets
        // mainSimpleNames[1] and KlineIndexFlag.getFlagByIndex(1).
        var mainIndex = 0
        mData.add(TitleItem(getString(R.string.bkl_main_indicator)))
        mainNames.forEach {
            mData.add(
                MainIndicatorItem(
                    it,
                    mainSimpleNames[mainIndex++],
                    KlineIndexFlag.getFlagByIndex(mainIndex - 1)
                )
            )
        }
        var subIndex = 0
        // This title lands at position 4, after the first title and three main items, so the
        // finished list holds 19 rows. Sub flags come from IndexFlag instead of KlineIndexFlag.
        mData.add(TitleItem(getString(R.string.bkl_sub_indicator)))
        subNames.forEach {
            mData.add(
                SubIndicatorItem(
                    it,
                    subSimpleNames[subIndex++],
                    IndexFlag.getFlagByIndex(subIndex - 1)
                )
            )
        }
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        // The !! throws if the base activity has not set mTvNavTitle before initToolBar runs.
        mTvNavTitle!!.setText(R.string.bkl_indicator_settings)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.rvIndicators.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // The adapter wraps mData itself with no header rows, so adapter positions index mData
        // directly.
        val adapter = MultiItemTypeAdapter<Item>(this, mData).apply {
            addItemViewDelegate(TitleDelegate())
            addItemViewDelegate(IndicatorDelegate())
            setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                    // For example, positions 0 and 4 are titles and are ignored.
                    val item = mData[position]
                    if (item is TitleItem) {
                        return
                    }
                    IndicatorSettingsContentActivity.start(this@IndicatorSettingsListActivity, item)
                }

                override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                    // Returning false leaves the long press unconsumed.
                    return false
                }

            })
        }
        binding.rvIndicators.adapter = adapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the back icon's id finishes the activity, and other ids are ignored.
            R.id.iv_nav_back -> finish()
        }
    }

    /**
     * Renders section headers and claims only TitleItem rows.
     */
    class TitleDelegate : ItemViewDelegate<Item> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.item_indicator_settings_list_title
        }

        override fun isForViewType(item: Item, position: Int): Boolean {
            return item is TitleItem
        }

        override fun convert(holder: ViewHolder, o: Item, position: Int) {
            holder.setText(R.id.title_name, o.name)
        }

    }

    /**
     * Main and sub indicators share one row layout that shows only the full name, not simpleName.
     */
    class IndicatorDelegate : ItemViewDelegate<Item> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.item_indicator_settings_list_indicator
        }

        override fun isForViewType(item: Item, position: Int): Boolean {
            return item is MainIndicatorItem || item is SubIndicatorItem
        }

        override fun convert(holder: ViewHolder, o: Item, position: Int) {
            holder.setText(R.id.indicator_name, o.name)
        }

    }

    /**
     * Serializable so that an instance can be handed to the content screen. TitleItem reuses its
     * name as simpleName.
     */
    abstract class Item(var name: String, var simpleName: String) : Serializable
    class TitleItem(name: String) : Item(name, name)

    /**
     * Main indicators carry a KlineIndexFlag and sub indicators an IndexFlag, so code reading an
     * Item must check its subclass to get the flag.
     */
    class MainIndicatorItem(name: String, simpleName: String, var flag: KlineIndexFlag) : Item(name, simpleName)
    class SubIndicatorItem(name: String, simpleName: String, var flag: IndexFlag) : Item(name, simpleName)

    companion object {
        /**
         * Launches the list from any Context with no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    IndicatorSettingsListActivity::class.java
                )
            )
        }
    }
}
