/*
 * Exposes a title and a ChildFragment through IFragmentBean. By default, each presenter gets a new
 * ChildFragment.newInstance(). bindToFragment must be called to hand this presenter to the
 * fragment through setPresenter. Subclasses supply the list data through initData and the item
 * types through initItemView. The other hooks are empty defaults.
 */
package com.velbetix.lib.widget.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

abstract class ChildFragmentPresenter(private val title: String, private val type: Int, var mFragment: ChildFragment = ChildFragment.newInstance()) :
    IFragmentBean {
    var mBindToLifecycle: LifecycleTransformer<*>? = null

    fun bindToFragment() {
        mFragment.setPresenter(this)
    }

    /**
     * fragment中的控件初始化工作
     */
    fun initview(state: Bundle) {}

    /**
     * fragment中的数据初始化工作
     */
    abstract fun initData(): List<Any>

    /**
     * fragment中的item构建
     */
    abstract fun initItemView(adapter: MultiItemTypeAdapter<Any>)

    /**
     * fragment中的item事件监听
     */
    fun onClickItem(obj: Any) {}

    /**
     * 获取头部view
     */
    fun getMenuView(): View? {
        return null
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    /**
     * 可见时回调
     */
    fun onVisible() {}

    override fun getmFragment(): RxBaseFragment {
        // mFragment is a var, so after a reassignment this returns the new fragment, and
        // bindToFragment must be called again to bind it.
        return mFragment
    }

    override fun getmTitle(): String {
        return title
    }

}
