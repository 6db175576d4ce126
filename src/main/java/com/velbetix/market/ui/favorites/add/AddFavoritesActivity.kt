/*
 * Shows a screen with tabs bound to a view pager, plus back, close and search controls. initViews
 * links the tabs to the pager, then waits for MarketPairManagerV3.getPairData before attaching a
 * CommFPageAdapter built from fragmentList. bindView wires search and close after the base class
 * binds its views.
 */
package com.velbetix.market.ui.favorites.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.manager.MarketPairManagerV3
import com.velbetix.lib.search.SearchCoinPairActivity
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.market.R
import com.velbetix.market.databinding.ActivityAddFavoritesBinding

class AddFavoritesActivity : RxBaseActivity(){

    companion object{
        /**
         * Opens the screen through ActivityRouter instead of calling startActivity directly.
         */
        fun start(context: Context){
            var intent = Intent(context, AddFavoritesActivity::class.java)
            ActivityRouter.router(context, intent)
        }
    }

    /**
     * The binding is created from the activity's root view, so it depends on the layout from
     * getLayoutId already being set.
     */
    private val binding by ActivityViewBindingProperty { activity ->
        ActivityAddFavoritesBinding.bind(activity.findRootView())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_favorites
    }

    override fun initData() {
    }

    override fun initToolBar() {
      setLightStutasBarStyle(R.color.bg_tertiary)
    }

    override fun initViews(savedInstanceState: Bundle?) {
     var tabLayout = binding.tabMain
     var vpMain = binding.vpMain
        // setupWithViewPager follows adapter changes, so the tabs fill in once the callback below
        // sets the adapter.
        tabLayout.setupWithViewPager(vpMain)
        // The adapter is set only when pair data arrives, and the callback value x is not used.
        MarketPairManagerV3.getPairData { x ->
            mCommFPageAdapter = CommFPageAdapter(supportFragmentManager, fragmentList) //自定义的FPageAdapter
            binding.vpMain.adapter = mCommFPageAdapter
            // With the limit equal to the page count, pages stay alive when swiped away.
            binding.vpMain.offscreenPageLimit = fragmentList.size
        }

        binding.backImg.setOnClickListener {
            finish()
        }

    }

    override fun isAnim(): Boolean {
        return true
    }

    /**
     * Shared with the getPairData callback, and the adapter stays null until that callback runs.
     */
    var mCommFPageAdapter: CommFPageAdapter? = null
    val fragmentList: MutableList<RxBaseFragment> = ArrayList()

    override fun bindView() {
        super.bindView()

        v<View>(R.id.search) {
            SearchCoinPairActivity.start(this)
        }


        // Close goes through onBackPressed, so back handling applies, while the back image calls
        // finish directly.
        v<View>(R.id.close) {
            onBackPressed()
        }
    }
}
