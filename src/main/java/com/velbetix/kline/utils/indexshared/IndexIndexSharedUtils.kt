/*
 * Each indicator object maps its @JvmStatic properties to keys in its own preferences file through
 * the two delegates, so Java sees static getters and setters. Every read goes to the preferences
 * and every write is committed at once, so nothing is cached here. The reset functions clear a
 * whole file, after which every key falls back to its default.
 */
package com.velbetix.kline.utils.indexshared

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Persisted periods and visibility flags of the sub-chart indicators, one preferences file per
 * indicator (as KlineIndexSharedUtils does for MA, EMA and BOLL). The property name is the key;
 * periods default to ParamsManager's defaults, flags to shown.
 */
object IndexIndexSharedUtils {

    /**
     * getValue reads the int stored under the property's own name in file db, or def when it is
     * absent; setValue writes it synchronously with commit. Renaming a property therefore changes
     * its key and loses the stored value.
     */
    private class Period(private val db: String, private val def: Int) : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = BaseIndexSharedUtils.getSP(db).getInt(property.name, def)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            BaseIndexSharedUtils.getEd(db).putInt(property.name, value).commit()
        }
    }

    /**
     * Same scheme for a visibility flag; a key never written reads as true.
     */
    private class Show(private val db: String) : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = BaseIndexSharedUtils.getSP(db).getBoolean(property.name, true)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            BaseIndexSharedUtils.getEd(db).putBoolean(property.name, value).commit()
        }
    }

    object IndexMACDShared {
        private const val DB = "DA_INDEX_MACD"
        /**
         * Java reads this as IndexMACDShared.getIndexMACDShort(), which gives 12 until a value is
         * saved.
         */
        @JvmStatic var indexMACDShort by Period(DB, 12)
        @JvmStatic var indexMACDShortIsShow by Show(DB)
        @JvmStatic var indexMACDLong by Period(DB, 26)
        @JvmStatic var indexMACDLongIsShow by Show(DB)
        @JvmStatic var indexMACDM by Period(DB, 9)
        @JvmStatic var indexMACDMIsShow by Show(DB)
        /**
         * Clearing the file resets all six values at once: the periods read back as 12, 26 and 9
         * and the flags as true.
         */
        @JvmStatic fun resetKlineMACD() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexKDJShared {
        private const val DB = "DA_INDEX_KDJ"
        /**
         * Unless saved, indexN reads 9 and indexM1 and indexM2 read 3.
         */
        @JvmStatic var indexN by Period(DB, 9)
        @JvmStatic var indexNIsShow by Show(DB)
        @JvmStatic var indexM1 by Period(DB, 3)
        @JvmStatic var indexM1IsShow by Show(DB)
        @JvmStatic var indexM2 by Period(DB, 3)
        @JvmStatic var indexM2IsShow by Show(DB)
        @JvmStatic fun resetIndexKDJ() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexRSIShared {
        private const val DB = "DA_INDEX_RSI"
        /**
         * The name indexN1 recurs in other objects; the keys do not clash because each object
         * writes to its own file.
         */
        @JvmStatic var indexN1 by Period(DB, 6)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic var indexN2 by Period(DB, 12)
        @JvmStatic var indexN2IsShow by Show(DB)
        @JvmStatic var indexN3 by Period(DB, 24)
        @JvmStatic var indexN3IsShow by Show(DB)
        @JvmStatic fun resetIndexRSI() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexDMAShared {
        private const val DB = "DA_INDEX_DMA"
        @JvmStatic var indexN1 by Period(DB, 10)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic var indexN2 by Period(DB, 50)
        @JvmStatic var indexN2IsShow by Show(DB)
        /**
         * indexN3 starts at 10, like indexN1, but each has its own key and can be changed on its
         * own.
         */
        @JvmStatic var indexN3 by Period(DB, 10)
        @JvmStatic var indexN3IsShow by Show(DB)
        @JvmStatic fun resetIndexDMA() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexOBVShared {
        private const val DB = "DA_INDEX_OBV"
        /**
         * The only period for this indicator; it defaults to 30.
         */
        @JvmStatic var indexN by Period(DB, 30)
        @JvmStatic var indexNIsShow by Show(DB)
        @JvmStatic fun resetIndexOBV() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexCCIShared {
        private const val DB = "DA_INDEX_CCI"
        @JvmStatic var indexN1 by Period(DB, 14)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic fun resetIndexCCI() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexBRARShared {
        private const val DB = "DA_INDEX_BRAR"
        @JvmStatic var indexN1 by Period(DB, 26)
        @JvmStatic var indexN1IsShow by Show(DB)
        /**
         * After a reset, indexN1 reads 26 again and the flag reads true.
         */
        @JvmStatic fun resetIndexBRAR() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexTRIXShared {
        private const val DB = "DA_INDEX_TRIX"
        @JvmStatic var indexN1 by Period(DB, 12)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic var indexN2 by Period(DB, 9)
        @JvmStatic var indexN2IsShow by Show(DB)
        @JvmStatic fun resetIndexTRIX() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexVRShared {
        private const val DB = "DA_INDEX_VR"
        @JvmStatic var indexN1 by Period(DB, 26)
        @JvmStatic var indexN1IsShow by Show(DB)
        /**
         * The second period defaults to 6, below the first at 26.
         */
        @JvmStatic var indexN2 by Period(DB, 6)
        @JvmStatic var indexN2IsShow by Show(DB)
        @JvmStatic fun resetIndexVR() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexEMVShared {
        private const val DB = "DA_INDEX_EMV"
        @JvmStatic var indexN1 by Period(DB, 14)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic var indexN2 by Period(DB, 9)
        @JvmStatic var indexN2IsShow by Show(DB)
        @JvmStatic fun resetIndexEMV() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexWRShared {
        private const val DB = "DA_INDEX_WR"
        @JvmStatic var indexN1 by Period(DB, 10)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic var indexN2 by Period(DB, 6)
        @JvmStatic var indexN2IsShow by Show(DB)
        /**
         * Clearing returns the periods to 10 and 6.
         */
        @JvmStatic fun resetIndexWR() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexROCShared {
        private const val DB = "DA_INDEX_ROC"
        @JvmStatic var indexN1 by Period(DB, 12)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic var indexN2 by Period(DB, 6)
        @JvmStatic var indexN2IsShow by Show(DB)
        @JvmStatic fun resetIndexROC() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexMTMShared {
        private const val DB = "DA_INDEX_MTM"
        @JvmStatic var indexN1 by Period(DB, 12)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic var indexN2 by Period(DB, 6)
        @JvmStatic var indexN2IsShow by Show(DB)
        @JvmStatic fun resetIndexMTM() = BaseIndexSharedUtils.clearShared(DB)
    }

    object IndexPSYShared {
        private const val DB = "DA_INDEX_PSY"
        @JvmStatic var indexN1 by Period(DB, 12)
        @JvmStatic var indexN1IsShow by Show(DB)
        @JvmStatic var indexN2 by Period(DB, 6)
        @JvmStatic var indexN2IsShow by Show(DB)
        /**
         * Clearing returns both periods to 12 and 6 and both flags to true.
         */
        @JvmStatic fun resetIndexPSY() = BaseIndexSharedUtils.clearShared(DB)
    }
}
