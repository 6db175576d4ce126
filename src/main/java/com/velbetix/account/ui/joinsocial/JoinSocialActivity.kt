/*
 * Shows a screen that loads entries from the "official/list" endpoint, keeps only those of type 9
 * or 10, and lists them through OfficialDomainAdapter, which reads the same dataList object that
 * this activity refills. It also wires a copy button for the community email text and a row that
 * opens an in-app web page whose URL is built from the dynamic domain and the cookie language. The
 * request's Disposable is kept in sub and disposed in onDestroy.
 */
package com.velbetix.account.ui.joinsocial

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityJoinSocialBinding
import com.velbetix.account.model.Domain
import com.velbetix.account.model.DomainResp
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.network.domain.DynamicDomain
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.viewbinding.viewBindingActivity
import com.velbetix.lib.web.JSBridgeWebActivity
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

class JoinSocialActivity  : RxBaseActivity() {
    var  dataList:ArrayList<Domain> = arrayListOf()
    private val binding by viewBindingActivity(ActivityJoinSocialBinding::bind)
    var sub: Disposable?=null
    /**
     * The adapter is built lazily around this same list instance, so dataList must be cleared and
     * refilled in place rather than reassigned, or the adapter would keep showing the old list.
     */
    val adapter:OfficialDomainAdapter  by lazy {
        OfficialDomainAdapter(this,dataList)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_join_social
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_tertiary)
    }
    override fun initData() {
        binding.recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycleView.adapter = adapter
         val map: MutableMap<String, Any> = HashMap()
        // The request is sent with an empty parameter map; filter drops any response that
        // ErrorUtils.filterError rejects, so the subscriber only gets responses that pass it.
        sub = RxHttpV3.bettorPost("official/list", map, DomainResp::class.java, null).filter {
            ErrorUtils.filterError(
                it
            )
        }.map {
            it.result as DomainResp
        }.subscribe({
             dataList.clear()
                // Type 10 entries come before type 9 ones, and the sort is stable within a type;
                // for example types [9, 3, 10, 9] become [10, 9, 9].
                dataList.addAll(it.filter { it.type ==9 || it.type ==10 }.sortedByDescending { it.type })
                adapter.notifyDataSetChanged()
        }, {
            ErrorUtils.onFailure(it)
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The copy button below copies whatever this TextView currently shows, so changing the
        // text here also changes what gets copied.
        binding.joinSocial.communityContentEmail.text="community@mail.example"
        binding.llOfficialVerifiChannel.setOnClickListener {
            JSBridgeWebActivity.startActivity(this@JoinSocialActivity,
                DynamicDomain.getDynamicDomain()+"/"+ LanguageUtils.getLangForCookie2()+"/utils/official-verification",
                getString(R.string.title_official_verifi_channel),
                JoinSocialActivity::class.java.getName(), false)
        }

        binding.joinSocial.copyCommunityEmail.setOnClickListener {
            CopyUtils.copy(this,binding.joinSocial.communityContentEmail.text.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the request stops a late response from touching dataList or the adapter after
        // the activity is gone.
        sub?.dispose()
    }
}
