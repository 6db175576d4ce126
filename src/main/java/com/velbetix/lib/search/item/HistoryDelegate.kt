/*
 * Renders the search history row: one adapter item holding a list of CoinModel objects, shown as a
 * nested SuperRecyclerView of coin chips limited to two flex lines. On each bind, convert gives
 * the inner list a fresh layout manager and holder factory. createHolder attaches the delegate's
 * one click listener to every chip. HistoryCoinHolder fills each chip and stores its alias symbol
 * as the view tag, so that listener can tell which coin was tapped.
 */
package com.velbetix.lib.search.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.widget.coin.CoinImageView
import com.velbetix.lib.widget.view.recycleview.FlexboxLayoutManagerMaxLines
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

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
 *   【图标】 -》  SearchHistory 历史记录 Delegate
 * </pre>
 */
open class HistoryDelegate(var mContext: Context, val listener: View.OnClickListener) : ItemViewDelegate<Any> {

    override fun convert(viewHolder: ViewHolder, coinModelList: Any?, position: Int) {
        // Any item that is not a list is skipped, leaving the recycled views as they were.
        if (coinModelList !is List<*>){
            return
        }
        val recyclerView = viewHolder.getView<SuperRecyclerView>(R.id.recyclerView)
        val flexboxLayoutManager = FlexboxLayoutManagerMaxLines(mContext)
        // A new layout manager is built on every bind, capped at two lines of chips.
        flexboxLayoutManager.maxLine = 2
        recyclerView.layoutManager = flexboxLayoutManager
        //设置RecyclerView内部子view的点击监听
        recyclerView.initView { parent -> createHolder(recyclerView, this, parent) }
        recyclerView.initData(coinModelList)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_history
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        // Claims a row only for a non-empty list whose first element is a CoinModel. An empty
        // list, or a list starting with another type, is not claimed here.
        return item is List<*> && item.size > 0 && item[0] is CoinModel
    }


    companion object {
        /**
         * Creates one coin chip of the history list. Every chip shares the delegate's listener.
         * The chip's tag, set in updateItem, is what tells chips apart.
         */
        @JvmStatic
        fun createHolder(recyclerView: SuperRecyclerView, delegate: HistoryDelegate, parent: ViewGroup?): HistoryCoinHolder {
            val historyCoinHolder = HistoryCoinHolder(recyclerView)
            historyCoinHolder.itemView.setOnClickListener(delegate.listener)
            return historyCoinHolder
        }
    }

    class HistoryCoinHolder(parent: ViewGroup?) :
        SuperViewHolder<CoinModel>(parent, R.layout.item_searched_coin) {
        override fun updateItem(bean: CoinModel) {
            val alias = AliasManager.getAliasSymbol(bean.coin_symbol)
            // The tag holds the display alias from AliasManager, not the raw coin_symbol, so the
            // shared click listener receives the alias.
            itemView.tag = alias
            val textView = itemView.findViewById<TextView>(R.id.coinTextView)
            textView.text = alias

            val coinImageView = itemView.findViewById<CoinImageView>(R.id.coinImageView)
            // The icon is keyed by the symbol taken from slashPair, while the text shows the
            // alias, so the two can differ.
            val symbol = PairUtils.getSymbol(bean.slashPair);
            coinImageView.initView(symbol)
        }
    }
}
