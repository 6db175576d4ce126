/*
 * Maps each server K-line record to a chart RawDataItem in the same order, keeping the time and
 * converting open, high, low, close and volume to Float; an empty list gives an empty result.
 */
@file:JvmName("ExtKt")

package com.velbetix.kline.widget.kline

import com.velbetix.apibooster.data.bean.KLineData
import com.velbetix.kline.model.RawDataItem
import java.util.ArrayList

/**
 * 转换 接口数据 到 模型
 *
 */
fun toKLineRawData(list: ArrayList<KLineData>): List<RawDataItem> {
    val rawDataList = arrayListOf<RawDataItem>()
    list.forEach {
        rawDataList.add(
            RawDataItem(
                it.time,
                it.open.toFloat(),
                it.high.toFloat(),
                it.low.toFloat(),
                it.close.toFloat(),
                it.volume.toFloat(),
            )
        )
    }
    return rawDataList
}
