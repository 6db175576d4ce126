/*
 * Shows the supported country list so the user can pick one, and hands the choice back to the
 * caller as an activity result. startForResult launches it with the current code under
 * "intent_code". initData loads the countries and fills a ChooseCountryAdapter marked with that
 * code, and initViews attaches the adapter and wires the listeners. Typing in the search box
 * filters the adapter, or restores the full list when the trimmed text is empty. Tapping a row
 * puts the code, name and bean into the result intent and finishes.
 */
package com.velbetix.account.ui.countrylist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.account.R
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bean.CountryBean
import com.velbetix.lib.network.net.IPUtils
import com.velbetix.lib.widget.CancelSearchView
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class CountryListActivity: RxBaseActivity() {
    private var mAdapter: ChooseCountryAdapter? = null
    //当前选中的区号
    private var mChooseCode: String? = null
    private var mChooseName: String? = null

    @JvmField
    var mCountryList: List<CountryBean>? = null

    var countrySearch: CancelSearchView? = null
    var countryRv: RecyclerView? = null

    override fun bindView() {
        super.bindView()
        countrySearch = v(R.id.country_search)
        countrySearch!!.setHint(getString(R.string.bac_search_keyword_notice))

        countryRv = v(R.id.country_rv)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_country_list
    }

    override fun initData() {
        mChooseCode = intent.getStringExtra("intent_code")
        mCountryList = IPUtils.getSupportCountries(this)
        // The adapter starts on an empty ArrayList and is filled through datas, so datas stays a
        // mutable list that later searches clear and refill.
        mAdapter = ChooseCountryAdapter(this, R.layout.item_country_list, ArrayList())
        // Passes the incoming code to the adapter; it is "" when the screen is launched through
        // startForResult with no code.
        mAdapter!!.setChooseCode(mChooseCode)
        mAdapter!!.datas.addAll(mCountryList!!)
    }

    /**
     * Dereferences mAdapter and countrySearch with !!, so it must run after bindView and initData
     * have set them; initViews calls it last.
     */
    fun initListener() {
        mAdapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The row is read from the adapter's datas, not from mCountryList, so the position
                // is taken against the adapter's own list.
                val bean: CountryBean = mAdapter!!.datas[position]
                mChooseCode = bean.code
                mChooseName = bean.name
                val intent = Intent()
                intent.putExtra(KEY_CODE, mChooseCode)
                intent.putExtra(KEY_COUNTRY, mChooseName)
                intent.putExtra("country_bean", bean)
                // Returns RESULT_OK with the code under KEY_CODE, the name under KEY_COUNTRY and
                // the whole bean under "country_bean", for the caller's onActivityResult.
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                // Returning false leaves long presses unconsumed.
                return false
            }
        })
        countrySearch!!.setTextChangeListener(object :CancelSearchView.TextChangeListener{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val str = s.toString()

                // This trims characters with code <= 32 from both ends. It first advances first to
                // the first visible char, then firstFound switches to moving last back. "  ab " gives "ab";
                // all-blank input ends with first > last, so target is "".
                var first = 0
                var last = str.length - 1
                var firstFound = false
                while (first <= last) {
                    val ch = str[if (!firstFound) first else last]

                    if (ch.toInt() <= 32) {
                        if (!firstFound) {
                            ++first
                        } else {
                            --last
                        }
                    } else {
                        if (!firstFound) {
                            firstFound = true
                        } else {
                            // Both ends now sit on visible characters, so the scan stops.
                            break
                        }
                    }
                }
                
                val target = str.subSequence(first, last + 1).toString()

                // A blank query such as "   " trims to "", and datas is rebuilt from the full list
                // instead of being filtered with an empty string.
                if (TextUtils.isEmpty(target)) {
                    mAdapter!!.datas.clear()
                    mAdapter!!.datas.addAll(mCountryList!!)
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    mAdapter!!.filterList(target)
                }
            }

        })
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        mTvNavTitle!!.setText(R.string.bac_choose_country)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Lays the countries out as a vertical, non-reversed list.
        countryRv!!.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        countryRv!!.adapter = mAdapter
        initListener()
    }

    companion object {
        const val KEY_COUNTRY = "country"
        const val KEY_CODE = "code"
        fun startForResult(activity: Activity, countryCode: String?, requestCode: Int) {
            val intent = Intent(activity, CountryListActivity::class.java)
            // A null or empty code is sent as "", so initData gets a non-null string from this
            // entry point.
            intent.putExtra("intent_code", if (TextUtils.isEmpty(countryCode)) "" else countryCode)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
