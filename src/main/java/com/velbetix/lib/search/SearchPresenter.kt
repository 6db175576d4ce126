/*
 * Builds the mixed row list of the pair search screen. searchPair fetches every pair for an empty
 * keyword, or the matches for the upper-cased keyword, and splits them by isContract() into spot
 * and contract lists. It then appends rows to the caller's dataList. The layout follows
 * currentTabBean.marketPairType, which callers may set beforehand: ALL gives capped sections with
 * titles and show-more rows, while SPOT or CONTRACT gives one full sorted list. This class only
 * appends to dataList and never clears it.
 */
package com.velbetix.lib.search

import android.text.TextUtils
import androidx.annotation.StringRes
import com.velbetix.lib.R
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.search.bean.NullSearchItem
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import java.util.Locale

/**
 * <pre>
 *                       _oo0oo_
 *                      o8888888o
 *                      88" . "88
 *                      (| -_- |)
 *                      0\  =  /0
 *                    ___/`---'\___
 *                  .' \\|     |// '.
 *                 / \\|||  :  |||// \
 *                / _||||| -:- |||||- \
 *               |   | \\\  -  /// |   |
 *               | \_|  ''\---/''  |_/ |
 *               \  .-\__  '-'  ___/-. /
 *             ___'. .'  /--.--\  `. .'___
 *          ."" '<  `.___\_<|>_/___.' >' "".
 *         | | :  `- \`.;`\ _ /`;.`/ - ` : | |
 *         \  \ `_.   \_ __\ /__ _/   .-` /  /
 *     =====`-.____`.___ \_____/___.-`___.-'=====
 *                       `=---='
 *   【通用】search页面 -> Presenter实现类
 * </pre>
 */
class SearchPresenter {
    /**
     * searchPair reads this to choose the layout and also adds this same instance to dataList as
     * the tab row.
     */
    val currentTabBean = TabBean()

    // 【通用】横切面样式：空白页面
    private val mNoDataBean = NullSearchItem()

    /**
     * 调用添加集合
     */
    private fun addResultToDataList(
        keywords: String, resultList: MutableList<MarketBean.ResultBean>,
        dataList: MutableList<Any>
    ) {
        // An empty tab shows the one shared empty-page row instead of results.
        if (resultList.isEmpty()) {
            dataList.add(mNoDataBean)
            return
        }
        // 根据keywords对集合进行排序
        SortHelper.getInstance().sortCoinBeanListBySearchMatch(keywords, resultList)
        dataList.addAll(resultList)
    }

    /**
     * Adds one ALL-tab section: the title, at most five sorted pairs, then show-more. An empty
     * list adds nothing, not even the title. Example: 8 spot pairs give the title, pairs 1 to 5
     * and a ShowMoreBean carrying 8, the full count the caller passed.
     */
    private fun addTotalResultToDataList(
        keywords: String, titleBean: TitleBean,
        resultList: MutableList<MarketBean.ResultBean>,
        showMoreBean: ShowMoreBean,
        dataList: MutableList<Any>
    ) {
        if (resultList.isEmpty()) {
            return
        }
        dataList.add(titleBean)
        // 根据keywords对集合进行排序
        SortHelper.getInstance().sortCoinBeanListBySearchMatch(keywords, resultList)
        // 只取前5条数据
        dataList.addAll(if (resultList.size > 5) resultList.subList(0, 5) else resultList)
        dataList.add(showMoreBean)
    }

    /**
     * 按关键字搜索交易对，并按当前Tab类型填充数据
     */
    fun searchPair(keywords: String, dataList: MutableList<Any>) {
        // 如果关键字为空，默认展示所有数据；
        val all = if (TextUtils.isEmpty(keywords)) {
            PairsMarketManager.getInstance().getAllPairs()
        } else {
            // Locale.ROOT keeps the upper-casing independent of the device language.
            PairsMarketManager.getInstance().getSearchedData(keywords.uppercase(Locale.ROOT))
        }

        // 如果all=空，代表没找到数据 直接添加nodata
        if (CollectionUtils.isEmpty(all)) {
            // With no pairs at all, only the empty row is added, without the tab row.
            dataList.add(mNoDataBean)
            return
        }

        // 过滤合约和现货
        val spotList: MutableList<MarketBean.ResultBean> = ArrayList()
        val contractList: MutableList<MarketBean.ResultBean> = ArrayList()
        for (temp in all) {
            if (temp.isContract()) {
                contractList.add(temp)
            } else {
                spotList.add(temp)
            }
        }

        // On every other path the tab row comes first, ahead of any results or empty row.
        dataList.add(currentTabBean)
        val marketPairType = currentTabBean.marketPairType
        when (marketPairType) {
            MarketTreeManager.MarketPairType.ALL -> {
                // 查询在all 既没有合约也没有现货数据
                if (spotList.isEmpty() && contractList.isEmpty()) {
                    dataList.add(mNoDataBean)
                    return
                }
                // 添加数据
                addTotalResultToDataList(
                    keywords, TitleBean(R.string.bcm_spot), spotList,
                    ShowMoreBean(MarketTreeManager.MarketPairType.SPOT, spotList.size), dataList
                )
                // Contracts follow spot. A side with no pairs is left out entirely and gets no
                // empty row.
                addTotalResultToDataList(
                    keywords, TitleBean(R.string.bcm_contract), contractList,
                    ShowMoreBean(MarketTreeManager.MarketPairType.CONTRACT, contractList.size), dataList
                )
            }
            // The single-type tabs show their whole list, sorted, with no title and no cap.
            MarketTreeManager.MarketPairType.CONTRACT -> {
                addResultToDataList(keywords, contractList, dataList)
            }
            MarketTreeManager.MarketPairType.SPOT -> {
                addResultToDataList(keywords, spotList, dataList)
            }
            else -> {
            }
        }
    }


    /**
     * 交易对Tab
     */
    class TabBean {
        /**
         * Defaults to ALL, so a search before any tab change shows both sections.
         */
        var marketPairType: MarketTreeManager.MarketPairType = MarketTreeManager.MarketPairType.ALL
    }

    /**
     * 交易对 高级Title
     */
    class TitleBean(@StringRes val strRes: Int = 0)

    /**
     * 交易对 查看更多
     */
    class ShowMoreBean(val marketPairType: MarketTreeManager.MarketPairType, val size: Int)
}
