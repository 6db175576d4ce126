package com.velbetix.lib.widget

/**
 * Receives the tapped row index together with the dialog bean's tag.
 */
interface OnSingleChoiceItemClickListener {
    /**
     *
     * @param tag  为dialog弹窗bean的tag,用于区分不同的弹窗
     * @param position  为点击条目的下标
     */
    fun onSingleChoiceItemClick(tag: Int?, position: Int)
}
