/*
 * Shows a title bar over a two-tab pager, with notices in tab 0 and activities in tab 1, plus a
 * mark-all-read action that is visible only on the notices tab. The start helpers launch the
 * screen, and one of them passes an extra that opens the activities tab first. readAll posts to
 * notice/readAll while a progress dialog is shown, then asks NewsUnreadManager to refresh on
 * success. Dismissing the dialog disposes the request, whether the dialog is closed by the user or
 * by doFinally.
 */
package com.velbetix.account.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.google.android.material.tabs.TabLayout
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityNewsBinding
import com.velbetix.account.ui.bixhome.bean.NewsTypeBean
import com.velbetix.account.widget.dialog.news.NewsModel
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.NewsUnreadManager
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.adapter.CommPageAdapter
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import java.util.ArrayList
import java.util.HashMap

class NewsActivity : RxBaseActivity() {
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityNewsBinding.bind(findRootView(activity))
    }

    override fun getLayoutId(): Int = R.layout.activity_news
    override fun initViews(savedInstanceState: Bundle?) {
        mTvNavTitle!!.setText(R.string.bac_activities_and_notices)
        binding.tabMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Stores the selected index and shows the mark-read view only on tab 0, the notices
            // page.
            override fun onTabSelected(tab: TabLayout.Tab) {
                SharedStatusUtils.setMarketTabLastPosition(tab.position)
                if (tab.position == 0) {
                    binding.tvMarkRead.visibility = View.VISIBLE
                } else {
                    binding.tvMarkRead.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.tabMain.setupWithViewPager(binding.vpMain)
        val commPageAdapter = CommPageAdapter(
            supportFragmentManager,
            ArrayList<IFragmentBean>().apply {
                // Notices page, built as a NewsModel for the type with id "1".
                add(NewsModel(mContext, NewsTypeBean().apply {
                    name2 = getString(R.string.bac_notice)
                    id = "1"
                }))
                add(object : IFragmentBean {
                    override fun getmFragment(): RxBaseFragment = ActivitiesFragment()

                    override fun getmTitle(): String = getString(R.string.bac_activities)

                })
            }
        )
        binding.vpMain.adapter = commPageAdapter
        binding.tvMarkRead.setOnClickListener { readAll() }
        // Set after the adapter is attached, so index 1 exists. A missing extra defaults to false,
        // which opens tab 0.
        binding.vpMain.currentItem =
            if (intent.getBooleanExtra("isDefaultActivityTab", false)) 1 else 0
    }

    private fun readAll() {
        val progressDialog = ProgressDialog(this)
        progressDialog.show()
        // The subscription is kept so the dialog's dismiss listener can cancel it. If the user
        // closes the dialog before a response, the refresh in the success branch never runs.
        val disposable =
            RxHttpV3.publicPostV3("notice/readAll", HashMap<String, Any>()).map {
                // The response is parsed through the type token, but the success branch only
                // triggers an unread refresh and does not read the parsed value.
                GsonUtils.getGson()
                    .fromJson<BaseModelBeanV3<String>>(it, BaseModelBeanStringType().type)
            }.doFinally {
                progressDialog.dismiss()
            }.doOnError {
                it.printStackTrace()
            }.subscribe({
                NewsUnreadManager.request()
            }, {})
        progressDialog.setOnDismissListener {
            disposable.dispose()
        }
    }

    override fun initData() {

    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NewsActivity::class.java))
        }

        /**
         * The flag is stored under the same extra key that initViews reads to pick the starting
         * tab.
         */
        fun start(context: Context, isToActivityTab: Boolean) {
            context.startActivity(
                Intent(
                    context,
                    NewsActivity::class.java
                ).apply { putExtra("isDefaultActivityTab", isToActivityTab) }
            )
        }
    }
}
