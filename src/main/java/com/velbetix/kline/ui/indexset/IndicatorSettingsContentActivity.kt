/*
 * Lets the user edit the period values and visibility flags of one chart indicator, which is
 * chosen by the item passed to start. initData reads that item and fills mData with one Item row
 * per setting. Each row gets its current value, on/off flag and allowed range from the matching
 * shared-settings object. initViews binds mData to a RecyclerView whose row listeners write edits
 * straight back into those Item objects. Save copies the rows into the same shared-settings object
 * by row index and closes the screen; Reset calls the indicator's reset and rebuilds the rows.
 * Main-chart items (KlineIndexFlag) and sub-chart items (IndexFlag) take parallel add, reset and
 * save paths, picked by the item's subtype.
 */
package com.velbetix.kline.ui.indexset

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.velbetix.kline.R
import com.velbetix.kline.databinding.ActivityIndicatorSettingsContentBinding
import com.velbetix.kline.ui.indexset.model.IndexStateModel
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexBRARShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexCCIShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexDMAShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexEMVShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexKDJShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexMACDShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexMTMShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexOBVShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexPSYShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexROCShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexRSIShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexTRIXShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexVRShared
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexWRShared
import com.velbetix.kline.utils.indexshared.KlineIndexSharedUtils.KlineBOLLShared
import com.velbetix.kline.utils.indexshared.KlineIndexSharedUtils.KlineEMAShared
import com.velbetix.kline.utils.indexshared.KlineIndexSharedUtils.KlineMAShared
import com.velbetix.kline.widget.kline.flag.IndexFlag
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Relies on RxBaseActivity's init callbacks. initToolBar and initViews both read the lateinit
 * mIndicatorItem, so initData must run before either of them, or the access throws.
 */
class IndicatorSettingsContentActivity : RxBaseActivity() {

    companion object {
        /**
         * Extra key written by start and read back in initData.
         */
        private const val INDICATOR_ITEM = "INDICATOR_ITEM"

        /**
         * The item is read back with getSerializableExtra and cast, so what is passed here must
         * come back as an IndicatorSettingsListActivity.Item. Otherwise initData fails with a
         * ClassCastException.
         */
        fun start(context: Context, indicatorItem: IndicatorSettingsListActivity.Item) {
            val intent = Intent(context, IndicatorSettingsContentActivity::class.java)
            intent.putExtra(INDICATOR_ITEM, indicatorItem)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in initData. Its subtype and flag decide which rows, reset and save branch
     * apply. Any item that is not a MainIndicatorItem is cast to SubIndicatorItem, so it must be
     * one of the two.
     */
    private lateinit var mIndicatorItem: IndicatorSettingsListActivity.Item

    /**
     * Bound from the activity's root view on first access; it is first used in initViews.
     */
    private val binding: ActivityIndicatorSettingsContentBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityIndicatorSettingsContentBinding.bind(findRootView(activity))
    }
    
    /**
     * Holds one row per editable setting, in a fixed order per indicator. The save methods read
     * rows back only by index (mData[0], mData[1], ...), so each add method's order must match its
     * save method. The adapter is built over this list, which is why reset clears and refills it
     * instead of replacing it.
     */
    private val mData = ArrayList<Item>()

    override fun getLayoutId(): Int {
        return R.layout.activity_indicator_settings_content
    }

    override fun initData() {
        // Rows are built here, so they already exist when initViews attaches the adapter.
        mIndicatorItem = intent.getSerializableExtra(INDICATOR_ITEM) as IndicatorSettingsListActivity.Item
        addIndicator()
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        val name = mIndicatorItem.simpleName
        // The toolbar shows simpleName, while tvIndicatorName in the body shows the full name.
        mTvNavTitle!!.text = name
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The adapter attached next reads mData, which initData has already filled.
        binding.rvIndicators.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        setAdapter()
        val name = mIndicatorItem.name
        binding.tvIndicatorName.text = name
        setIndicatorIntroduce()
        binding.tvReset.setOnClickListener {
            resetIndicator()
        }
        binding.tvSave.setOnClickListener {
            // Only values already clamped by each row's text watcher can reach the store, because
            // clamping happens as the user types. The screen closes right after writing.
            saveIndicator()
            finish()
        }
    }

    private fun addIndicator() {
        // Main-chart items go one way; every other item is treated as a sub-chart item.
        if (mIndicatorItem is IndicatorSettingsListActivity.MainIndicatorItem) {
            addMainIndicator()
        }else {
            addSubIndicator()
        }
    }

    private fun addMainIndicator() {
        val flag: KlineIndexFlag = (mIndicatorItem as IndicatorSettingsListActivity.MainIndicatorItem).flag
        when(flag){
            KlineIndexFlag.MA -> addMAIndicator()
            KlineIndexFlag.EMA -> addEMAIndicator()
            KlineIndexFlag.BOLL -> addBOLLIndicator()
            // CLOSE adds no rows, so the list stays empty and a later save writes nothing.
            KlineIndexFlag.CLOSE -> {}
        }

    }

    private fun addMAIndicator() {
        // MA and EMA are the only indicators whose rows pass showCheckbox = true, so only their
        // visibility can be toggled on this screen. Each of the four periods accepts 2 to 1000.
        // The label is the shared cycle text followed by the row number.
        mData.add(Item(KlineMAShared.getKLineMa1IsShow(), R.color.k_indicator01, getString(R.string.bkl_index_average_cycle) + "1", KlineMAShared.getKLineMa1(), 2, 1000, true))
        mData.add(Item(KlineMAShared.getKLineMa2IsShow(), R.color.k_indicator02, getString(R.string.bkl_index_average_cycle) + "2", KlineMAShared.getKLineMa2(), 2, 1000, true))
        mData.add(Item(KlineMAShared.getKLineMa3IsShow(), R.color.k_indicator03, getString(R.string.bkl_index_average_cycle) + "3", KlineMAShared.getKLineMa3(), 2, 1000, true))
        mData.add(Item(KlineMAShared.getKLineMa4IsShow(), R.color.k_indicator04, getString(R.string.bkl_index_average_cycle) + "4", KlineMAShared.getKLineMa4(), 2, 1000, true))
    }

    private fun addEMAIndicator() {
        mData.add(Item(KlineEMAShared.getKLineEMa1IsShow(), R.color.k_indicator01, getString(R.string.bkl_index_average_cycle) + "1", KlineEMAShared.getKLineEMa1(), 2, 1000, true))
        mData.add(Item(KlineEMAShared.getKLineEMa2IsShow(), R.color.k_indicator02, getString(R.string.bkl_index_average_cycle) + "2", KlineEMAShared.getKLineEMa2(), 2, 1000, true))
        mData.add(Item(KlineEMAShared.getKLineEMa3IsShow(), R.color.k_indicator03, getString(R.string.bkl_index_average_cycle) + "3", KlineEMAShared.getKLineEMa3(), 2, 1000, true))
        mData.add(Item(KlineEMAShared.getKLineEMa4IsShow(), R.color.k_indicator04, getString(R.string.bkl_index_average_cycle) + "4", KlineEMAShared.getKLineEMa4(), 2, 1000, true))
    }

    private fun addBOLLIndicator() {
        // A single row with range 2..120 and a hidden checkbox, so its isShow is saved back
        // exactly as loaded.
        mData.add(Item(KlineBOLLShared.getKLineBollIsShow(), R.color.k_indicator01, getString(R.string.bkl_index_calculate_cycle), KlineBOLLShared.getKLineBoll(), 2, 120))
    }

    private fun addSubIndicator() {
        // The cast throws if the item is neither a MainIndicatorItem nor a SubIndicatorItem.
        val flag: IndexFlag = (mIndicatorItem as IndicatorSettingsListActivity.SubIndicatorItem).flag
        when(flag){
            IndexFlag.MACD -> addMACDIndicator()
            IndexFlag.KDJ -> addKDJIndicator()
            IndexFlag.RSI -> addRSIIndicator()
            IndexFlag.OBV -> addOBVIndicator()
            IndexFlag.DMA -> addDMAIndicator()
            IndexFlag.TRIX -> addTRIXIndicator()
            IndexFlag.VR -> addVRIndicator()
            IndexFlag.BRAR -> addBRARIndicator()
            IndexFlag.EMV -> addEMVIndicator()
            IndexFlag.WR -> addWRIndicator()
            IndexFlag.ROC -> addROCIndicator()
            IndexFlag.MTM -> addMTMIndicator()
            IndexFlag.PSY -> addPSYIndicator()
            IndexFlag.CCI -> addCCIIndicator()
            IndexFlag.CLOSE -> {}
        }
    }

    private fun addMACDIndicator() {
        // Each shared property is nullable and forced with !!, so a null stored value throws when
        // the screen opens. The rows are short, long and M in that order, each 2..200, matching
        // indexes 0, 1 and 2 in saveMACDIndicator.
        mData.add(Item(IndexMACDShared.indexMACDShortIsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_macd_short), IndexMACDShared.indexMACDShort!!, 2, 200))
        mData.add(Item(IndexMACDShared.indexMACDLongIsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_macd_long), IndexMACDShared.indexMACDLong!!, 2, 200))
        mData.add(Item(IndexMACDShared.indexMACDMIsShow!!, R.color.k_indicator03, getString(R.string.bkl_index_average_cycle), IndexMACDShared.indexMACDM!!, 2, 200))
    }

    private fun addKDJIndicator() {
        // The calculation period N goes up to 90, while the two averaging periods only go up to
        // 30.
        mData.add(Item(IndexKDJShared.indexNIsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_calculate_cycle), IndexKDJShared.indexN!!, 2, 90))
        mData.add(Item(IndexKDJShared.indexM1IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_average_cycle) + "1", IndexKDJShared.indexM1!!, 2, 30))
        mData.add(Item(IndexKDJShared.indexM2IsShow!!, R.color.k_indicator03, getString(R.string.bkl_index_average_cycle) + "2", IndexKDJShared.indexM2!!, 2, 30))
    }

    private fun addRSIIndicator() {
        // The upper bound grows per row: 120, 250 and 500.
        mData.add(Item(IndexRSIShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_average_cycle) + "1", IndexRSIShared.indexN1!!, 2, 120))
        mData.add(Item(IndexRSIShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_average_cycle) + "2", IndexRSIShared.indexN2!!, 2, 250))
        mData.add(Item(IndexRSIShared.indexN3IsShow!!, R.color.k_indicator03, getString(R.string.bkl_index_average_cycle) + "3", IndexRSIShared.indexN3!!, 2, 500))
    }

    private fun addOBVIndicator() {
        mData.add(Item(IndexOBVShared.indexNIsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_average_day), IndexOBVShared.indexN!!, 2, 100))
    }

    private fun addDMAIndicator() {
        mData.add(Item(IndexDMAShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_average_cycle) + "1", IndexDMAShared.indexN1!!, 2, 60))
        mData.add(Item(IndexDMAShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_average_cycle) + "2", IndexDMAShared.indexN2!!, 2, 250))
        mData.add(Item(IndexDMAShared.indexN3IsShow!!, R.color.k_indicator03, getString(R.string.bkl_index_average_cycle) + "3", IndexDMAShared.indexN3!!, 2, 100))
    }

    private fun addTRIXIndicator() {
        mData.add(Item(IndexTRIXShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_average_cycle) + "1", IndexTRIXShared.indexN1!!, 2, 100))
        mData.add(Item(IndexTRIXShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_average_cycle) + "2", IndexTRIXShared.indexN2!!, 2, 100))
    }

    private fun addVRIndicator() {
        mData.add(Item(IndexVRShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_calculate_cycle) + "1", IndexVRShared.indexN1!!, 2, 100))
        mData.add(Item(IndexVRShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_calculate_cycle) + "2", IndexVRShared.indexN2!!, 2, 100))
    }

    private fun addBRARIndicator() {
        mData.add(Item(IndexBRARShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_calculate_cycle), IndexBRARShared.indexN1!!, 2, 120))
    }

    private fun addEMVIndicator() {
        mData.add(Item(IndexEMVShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_average_cycle) + "1", IndexEMVShared.indexN1!!, 2, 90))
        mData.add(Item(IndexEMVShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_average_cycle) + "2", IndexEMVShared.indexN2!!, 2, 60))
    }

    private fun addWRIndicator() {
        mData.add(Item(IndexWRShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_wr1), IndexWRShared.indexN1!!, 2, 100))
        mData.add(Item(IndexWRShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_wr2), IndexWRShared.indexN2!!, 2, 100))
    }

    private fun addROCIndicator() {
        mData.add(Item(IndexROCShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_calculate_cycle) + "1", IndexROCShared.indexN1!!, 2, 120))
        mData.add(Item(IndexROCShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_calculate_cycle) + "2", IndexROCShared.indexN2!!, 2, 60))
    }

    private fun addMTMIndicator() {
        mData.add(Item(IndexMTMShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_calculate_cycle) + "1", IndexMTMShared.indexN1!!, 2, 120))
        mData.add(Item(IndexMTMShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_calculate_cycle) + "2", IndexMTMShared.indexN2!!, 2, 60))
    }

    private fun addPSYIndicator() {
        mData.add(Item(IndexPSYShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_calculate_cycle) + "1", IndexPSYShared.indexN1!!, 2, 100))
        mData.add(Item(IndexPSYShared.indexN2IsShow!!, R.color.k_indicator02, getString(R.string.bkl_index_calculate_cycle) + "2", IndexPSYShared.indexN2!!, 2, 100))
    }

    private fun addCCIIndicator() {
        // The only row whose minimum is 1 rather than 2.
        mData.add(Item(IndexCCIShared.indexN1IsShow!!, R.color.k_indicator01, getString(R.string.bkl_index_calculate_cycle), IndexCCIShared.indexN1!!, 1, 100))
    }

    /**
     * Order matters here. The shared settings are reset first, then mData is cleared and rebuilt
     * from them, so the rows show the reset values; rebuilding first would show the old ones. The
     * reset call runs at once, not on Save, and any unsaved edits in the rows are dropped.
     */
    private fun resetIndicator() {
        if (mIndicatorItem is IndicatorSettingsListActivity.MainIndicatorItem) {
            resetMainIndicator()
        }else {
            resetSubIndicator()
        }
        mData.clear()
        addIndicator()
        // The list changed in place, so a full refresh rebinds every row to its new Item and swaps
        // in fresh listeners.
        binding.rvIndicators.adapter?.notifyDataSetChanged()
    }

    private fun resetMainIndicator() {
        val flag: KlineIndexFlag = (mIndicatorItem as IndicatorSettingsListActivity.MainIndicatorItem).flag
        when(flag){
            KlineIndexFlag.MA -> KlineMAShared.resetKlineMA()
            KlineIndexFlag.EMA -> KlineEMAShared.resetKlineEMA()
            KlineIndexFlag.BOLL -> KlineBOLLShared.resetKlineBOLL()
            KlineIndexFlag.CLOSE -> {}
        }
    }

    private fun resetSubIndicator() {
        val flag: IndexFlag = (mIndicatorItem as IndicatorSettingsListActivity.SubIndicatorItem).flag
        when(flag){
            IndexFlag.MACD -> IndexMACDShared.resetKlineMACD()
            IndexFlag.KDJ -> IndexKDJShared.resetIndexKDJ()
            IndexFlag.RSI -> IndexRSIShared.resetIndexRSI()
            IndexFlag.OBV-> IndexOBVShared.resetIndexOBV()
            IndexFlag.DMA -> IndexDMAShared.resetIndexDMA()
            IndexFlag.TRIX -> IndexTRIXShared.resetIndexTRIX()
            IndexFlag.VR-> IndexVRShared.resetIndexVR()
            IndexFlag.BRAR -> IndexBRARShared.resetIndexBRAR()
            IndexFlag.EMV-> IndexEMVShared.resetIndexEMV()
            IndexFlag.WR -> IndexWRShared.resetIndexWR()
            IndexFlag.ROC -> IndexROCShared.resetIndexROC()
            IndexFlag.MTM -> IndexMTMShared.resetIndexMTM()
            IndexFlag.PSY -> IndexPSYShared.resetIndexPSY()
            IndexFlag.CCI -> IndexCCIShared.resetIndexCCI()
            IndexFlag.CLOSE -> {}
        }
    }

    /**
     * Writes the current rows into the shared settings for the item's flag. For CLOSE nothing is
     * written.
     */
    private fun saveIndicator() {
        if (mIndicatorItem is IndicatorSettingsListActivity.MainIndicatorItem) {
            saveMainIndicator()
        }else {
            saveSubIndicator()
        }
    }

    private fun saveMainIndicator() {
        val flag: KlineIndexFlag = (mIndicatorItem as IndicatorSettingsListActivity.MainIndicatorItem).flag
        when(flag){
            KlineIndexFlag.MA -> saveMAIndicator()
            KlineIndexFlag.EMA -> saveEMAIndicator()
            KlineIndexFlag.BOLL -> saveBOLLIndicator()
            KlineIndexFlag.CLOSE -> {}
        }
    }

    /**
     * Rows 0 to 3 map to MA periods 1 to 4, mirroring the order in which addMAIndicator created
     * them. Values are written first, then the visibility flags.
     */
    private fun saveMAIndicator() {
        KlineMAShared.setKLineMa1(mData[0].value)
        KlineMAShared.setKLineMa2(mData[1].value)
        KlineMAShared.setKLineMa3(mData[2].value)
        KlineMAShared.setKLineMa4(mData[3].value)
        KlineMAShared.setKLineMa1IsShow(mData[0].isShow)
        KlineMAShared.setKLineMa2IsShow(mData[1].isShow)
        KlineMAShared.setKLineMa3IsShow(mData[2].isShow)
        KlineMAShared.setKLineMa4IsShow(mData[3].isShow)
    }

    private fun saveEMAIndicator() {
        KlineEMAShared.setKLineEMa1(mData[0].value)
        KlineEMAShared.setKLineEMa2(mData[1].value)
        KlineEMAShared.setKLineEMa3(mData[2].value)
        KlineEMAShared.setKLineEMa4(mData[3].value)
        KlineEMAShared.setKLineEMa1IsShow(mData[0].isShow)
        KlineEMAShared.setKLineEMa2IsShow(mData[1].isShow)
        KlineEMAShared.setKLineEMa3IsShow(mData[2].isShow)
        KlineEMAShared.setKLineEMa4IsShow(mData[3].isShow)
    }

    private fun saveBOLLIndicator() {
        KlineBOLLShared.setKLineBoLL(mData[0].value)
        KlineBOLLShared.setKLineBoLLIsShow(mData[0].isShow)
    }

    private fun saveSubIndicator() {
        val flag: IndexFlag = (mIndicatorItem as IndicatorSettingsListActivity.SubIndicatorItem).flag
        when(flag){
            IndexFlag.MACD -> saveMACDIndicator()
            IndexFlag.KDJ -> saveKDJIndicator()
            IndexFlag.RSI -> saveRSIIndicator()
            IndexFlag.OBV -> saveOBVIndicator()
            IndexFlag.DMA -> saveDMAIndicator()
            IndexFlag.TRIX -> saveTRIXIndicator()
            IndexFlag.VR -> saveVRIndicator()
            IndexFlag.BRAR -> saveBRARIndicator()
            IndexFlag.EMV -> saveEMVIndicator()
            IndexFlag.WR -> saveWRIndicator()
            IndexFlag.ROC -> saveROCIndicator()
            IndexFlag.MTM -> saveMTMIndicator()
            IndexFlag.PSY -> savePSYIndicator()
            IndexFlag.CCI -> saveCCIIndicator()
            IndexFlag.CLOSE -> {}
        }
    }

    /**
     * Uses the same index mapping as addMACDIndicator: 0 is short, 1 is long, 2 is M.
     */
    private fun saveMACDIndicator() {
        IndexMACDShared.indexMACDShort = mData[0].value
        IndexMACDShared.indexMACDLong = mData[1].value
        IndexMACDShared.indexMACDM = mData[2].value
        IndexMACDShared.indexMACDShortIsShow = mData[0].isShow
        IndexMACDShared.indexMACDLongIsShow = mData[1].isShow
        IndexMACDShared.indexMACDMIsShow = mData[2].isShow
    }

    private fun saveKDJIndicator() {
        IndexKDJShared.indexN = mData[0].value
        IndexKDJShared.indexM1 = mData[1].value
        IndexKDJShared.indexM2 = mData[2].value
        IndexKDJShared.indexNIsShow = mData[0].isShow
        IndexKDJShared.indexM1IsShow = mData[1].isShow
        IndexKDJShared.indexM2IsShow = mData[2].isShow
    }

    private fun saveRSIIndicator() {
        IndexRSIShared.indexN1 = mData[0].value
        IndexRSIShared.indexN2 = mData[1].value
        IndexRSIShared.indexN3 = mData[2].value
        IndexRSIShared.indexN1IsShow = mData[0].isShow
        IndexRSIShared.indexN2IsShow = mData[1].isShow
        IndexRSIShared.indexN3IsShow = mData[2].isShow
    }

    private fun saveOBVIndicator() {
        IndexOBVShared.indexN = mData[0].value
        IndexOBVShared.indexNIsShow = mData[0].isShow
    }

    private fun saveDMAIndicator() {
        IndexDMAShared.indexN1 = mData[0].value
        IndexDMAShared.indexN2 = mData[1].value
        IndexDMAShared.indexN3 = mData[2].value
        IndexDMAShared.indexN1IsShow = mData[0].isShow
        IndexDMAShared.indexN2IsShow = mData[1].isShow
        IndexDMAShared.indexN3IsShow = mData[2].isShow
    }

    private fun saveTRIXIndicator() {
        IndexTRIXShared.indexN1 = mData[0].value
        IndexTRIXShared.indexN2 = mData[1].value
        IndexTRIXShared.indexN1IsShow = mData[0].isShow
        IndexTRIXShared.indexN2IsShow = mData[1].isShow
    }

    private fun saveVRIndicator() {
        IndexVRShared.indexN1 = mData[0].value
        IndexVRShared.indexN2 = mData[1].value
        IndexVRShared.indexN1IsShow = mData[0].isShow
        IndexVRShared.indexN2IsShow = mData[1].isShow
    }

    private fun saveBRARIndicator() {
        IndexBRARShared.indexN1 = mData[0].value
        IndexBRARShared.indexN1IsShow = mData[0].isShow
    }

    private fun saveEMVIndicator() {
        IndexEMVShared.indexN1 = mData[0].value
        IndexEMVShared.indexN2 = mData[1].value
        IndexEMVShared.indexN1IsShow = mData[0].isShow
        IndexEMVShared.indexN2IsShow = mData[1].isShow
    }

    private fun saveWRIndicator() {
        IndexWRShared.indexN1 = mData[0].value
        IndexWRShared.indexN2 = mData[1].value
        IndexWRShared.indexN1IsShow = mData[0].isShow
        IndexWRShared.indexN2IsShow = mData[1].isShow
    }

    private fun saveROCIndicator() {
        IndexROCShared.indexN1 = mData[0].value
        IndexROCShared.indexN2 = mData[1].value
        IndexROCShared.indexN1IsShow = mData[0].isShow
        IndexROCShared.indexN2IsShow = mData[1].isShow
    }

    private fun saveMTMIndicator() {
        IndexMTMShared.indexN1 = mData[0].value
        IndexMTMShared.indexN2 = mData[1].value
        IndexMTMShared.indexN1IsShow = mData[0].isShow
        IndexMTMShared.indexN2IsShow = mData[1].isShow
    }

    private fun savePSYIndicator() {
        IndexPSYShared.indexN1 = mData[0].value
        IndexPSYShared.indexN2 = mData[1].value
        IndexPSYShared.indexN1IsShow = mData[0].isShow
        IndexPSYShared.indexN2IsShow = mData[1].isShow
    }

    private fun saveCCIIndicator() {
        IndexCCIShared.indexN1 = mData[0].value
        IndexCCIShared.indexN1IsShow = mData[0].isShow
    }

    private fun setAdapter() {
        // The adapter receives mData itself and binds each Item into
        // item_indicator_settings_content_indicator. Views are recycled, so convert detaches the
        // previous row's listeners before touching the views. Otherwise, setting the checkbox or
        // text for the new row would fire listeners still tied to the old row's Item and overwrite
        // its values.
        binding.rvIndicators.adapter = object : CommonAdapter<Item>(this@IndicatorSettingsContentActivity, R.layout.item_indicator_settings_content_indicator, mData) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: ViewHolder, content: Item, position: Int) {
                //是否显示
                val cbIsShow = holder.getView<CheckBox>(R.id.cb_is_show)
                // Cleared before isChecked is set, so a recycled view's old listener cannot copy
                // this row's state into another Item.
                cbIsShow.setOnCheckedChangeListener(null)
                cbIsShow.isChecked = content.isShow
                // Only MA and EMA rows show the checkbox. Hidden rows still apply their isShow to
                // the value field's colour and enabled state below.
                if (content.showCheckbox) {
                    cbIsShow.visibility = View.VISIBLE
                }else{
                    cbIsShow.visibility = View.GONE
                }
                //替换颜色
                val drawable = GradientDrawable()
                // A new rounded swatch is created on each bind, filled with the row's line colour
                // resource.
                drawable.setColor(resources.getColor(content.lineColor))
                drawable.cornerRadius = 20F
                holder.setImageDrawable(R.id.iv_line_color, drawable)
                //名字
                holder.setText(R.id.tv_name, content.name)
                //值
                val etValue = holder.getView<EditText>(R.id.et_value)
                (etValue.getTag(R.id.et_value) as? TextWatcher)?.let { etValue.removeTextChangedListener(it) }
                // The previous watcher was just removed through the view tag. A field whose series
                // is hidden keeps its value but cannot be edited.
                etValue.setTextColor(resources.getColor(if (content.isShow) R.color.tc_primary else R.color.tc_tertiary))
                etValue.isEnabled = content.isShow
                // setText runs before the new watcher is attached, so filling in the stored value
                // neither triggers clamping nor writes back to the Item.
                etValue.setText(content.value.toString()+"")
                // A new watcher is created per bind and captures this row's content and etValue,
                // so edits always land on the Item currently shown.
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Empty text counts as 0, which is below every row's minimum, so the row's
                        // value becomes the minimum while the text is left for further typing. For
                        // example, on an MA row (2..1000) an empty field saves 2 and "1500"
                        // becomes 1000.
                        var value = if (TextUtils.isEmpty(s.toString())) 0 else Integer.parseInt(s.toString())
                        // Only the upper bound rewrites the text and shows a warning. The lower
                        // bound is applied silently so typing can continue, for example "1" on the
                        // way to "15" briefly stores 2 on a 2..1000 row.
                        var isOutOfBounds = false
                        if (value < content.minValue) {
                            value = content.minValue
                        }else if(value > content.maxValue){
                            value = content.maxValue
                            isOutOfBounds = true
                        }
                        // On RSI row 3 (2..500), typing "600" shows the toast "2~500" and replaces
                        // the text with "500". That setText fires this watcher again with 500,
                        // which is in range, so the nested call only stores 500 and the recursion
                        // ends after one level. The cursor is then moved to the end of the text.
                        if (isOutOfBounds) {
                            ToastUtils.showShort(this@IndicatorSettingsContentActivity, "" + content.minValue + "~" + content.maxValue)
                            etValue.setText(value.toString())
                            etValue.setSelection(value.toString().length)
                        }
                        // Runs on every change, including the nested call, so the Item always
                        // holds the last clamped value, which is what Save reads.
                        content.value = value
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
                // The watcher is kept in the view's tag under R.id.et_value so that the next bind
                // of this recycled view can find and remove it.
                etValue.addTextChangedListener(watcher)
                etValue.setTag(R.id.et_value, watcher)
                // Toggling changes only isShow and the field's look. The typed value is kept, so
                // checking the box again makes it editable with the same number.
                cbIsShow.setOnCheckedChangeListener { _, isChecked ->
                    content.isShow = isChecked
                    etValue.setTextColor(resources.getColor(if (content.isShow) R.color.tc_primary else R.color.tc_tertiary))
                    etValue.isEnabled = content.isShow
                }
            }
        }
    }

    private fun setIndicatorIntroduce() {
        var stateModel: IndexStateModel?
        if (mIndicatorItem is IndicatorSettingsListActivity.MainIndicatorItem) {
            // Main items look up their state through getKlineIndexState and sub items through
            // getIndexState. A null result throws at the !! below. getContent returns a string
            // resource id, which getString resolves.
            stateModel = IndexStateFactory.getKlineIndexState((mIndicatorItem as IndicatorSettingsListActivity.MainIndicatorItem).flag)
        }else{
            stateModel = IndexStateFactory.getIndexState((mIndicatorItem as IndicatorSettingsListActivity.SubIndicatorItem).flag)
        }
        binding.tvIndicatorIntroduce.text = getString(stateModel!!.getContent())
    }

    /**
     * A mutable row model shared by the list and the adapter: the row listeners change value and
     * isShow, and the save methods read them back. minValue and maxValue are inclusive limits
     * enforced by the text watcher. showCheckbox defaults to false, so only rows that pass true
     * can have their visibility toggled.
     */
    data class Item(
        var isShow: Boolean,
        var lineColor: Int,
        var name: String,
        var value: Int,
        var minValue: Int,
        var maxValue: Int,
        var showCheckbox: Boolean = false
    )
}
