/*
 * Shows a searchable list of countries parsed from "city.json" through Gson, and returns the
 * tapped entry's code and phone code to the caller as an activity result. initData builds the
 * master list and an adapter holding a separate mutable copy; initViews attaches that adapter and
 * then wires the listeners, so initData must run before initViews. Search text rebuilds the
 * adapter copy from the master list, and an empty query restores the full list.
 */
package com.velbetix.account.ui.sms.chosecity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbetix.account.R
import com.velbetix.account.model.CityBean
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.utils.FileUtils
import com.velbetix.lib.widget.CancelSearchView
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.ArrayList
import java.util.Locale

class ChoseCityActivity  : RxBaseActivity() {
    var countrySearch : CancelSearchView?=null
    var countryRv : RecyclerView?=null
    private var mAdapter: ChooseCityAdapter?=null
    /**
     * Master list parsed from the JSON; it is never modified, so filtering always starts again
     * from every entry.
     */
    var mCityList: List<CityBean>? = null
    /**
     * Code passed in by the caller and given to the adapter as the current choice; a tap
     * overwrites it before it is returned.
     */
    private var mChooseCode: String? = null
    override fun bindView() {
        super.bindView()
        countrySearch = v(R.id.country_search) as CancelSearchView?
        countryRv= v(R.id.country_rv) as RecyclerView?
    }

    /**
     * Rebuilds the adapter data in master-list order: an entry is kept if either name contains the
     * query, otherwise if its phoneCode contains it, so a query of "86" keeps any entry whose
     * phone code contains "86".
     */
    fun filterList(condition: String) {
        mAdapter!!.datas.clear()
        for (i in mCityList!!.indices) {
            val bean = mCityList!![i]
            if (isContainsByLanguage(condition, bean)) {
                mAdapter!!.datas.add(bean)
            } else {
                val phoneCode: String = bean.phoneCode
                val flag = phoneCode.contains(condition)
                if (flag) {
                    mAdapter!!.datas.add(bean)
                }
            }
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_country_list
    }

    override fun initData() {
        // startForResult puts an empty string here when no code was given.
        mChooseCode = intent.getStringExtra("intent_code")
        val gson = Gson()
        mCityList = gson.fromJson(FileUtils.readString(this, "city.json"),
            object : TypeToken<List<CityBean?>?>() {}.type
        )
        // The adapter starts with its own ArrayList, so clearing and filtering it never touches
        // mCityList.
        mAdapter = ChooseCityAdapter(this, R.layout.item_country_list, ArrayList())
        mAdapter!!.setChooseCode(mChooseCode)
        mAdapter!!.datas.addAll(mCityList!!)
    }

    fun initListener() {
        mAdapter!!.setOnItemClickListener(object :MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // position indexes the currently filtered data, not the master list.
                val countryBean = mAdapter!!.datas[position]
                mChooseCode = countryBean!!.code
                val phoneCode = countryBean.phoneCode
                val intent = Intent()
                intent.putExtra(KEY_CODE, mChooseCode)
                intent.putExtra("phoneCode", phoneCode)
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {

                return false
            }
        })
        countrySearch!!.setTextChangeListener (object :CancelSearchView.TextChangeListener{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Trimming drops every leading and trailing char at or below a space, so a query
                // of only spaces counts as empty.
                val condition = s.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(condition)) {
                    mAdapter!!.datas.clear()
                    mAdapter!!.datas.addAll(mCityList!!)
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    filterList(condition)
                }
            }
        })

    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        mTvNavTitle!!.setText(R.string.bac_choose_country)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        countryRv!!.layoutManager = LinearLayoutManager(mContext,
            LinearLayoutManager.VERTICAL,
            false)
        // The adapter set here was created in initData.
        countryRv!!.adapter = mAdapter
        initListener()
    }


    /**
     * Both sides are uppercased with the default locale, so "fr" matches an English name "France"
     * because "FRANCE" contains "FR".
     */
    fun isContainsByLanguage(condition: String, bean: CityBean): Boolean {
        return bean.zh.uppercase(Locale.getDefault())
            .contains(condition.uppercase(Locale.getDefault())) || bean.en.uppercase(
            Locale.getDefault()
        ).contains(condition.uppercase(Locale.getDefault()))
    }

    companion object {
        const val KEY_COUNTRY="country"

        const val KEY_CODE = "code"

        @JvmStatic
        fun startForResult(activity: Activity,countryCode:String?,requestCode:Int){
            val intent = Intent(activity,ChoseCityActivity::class.java)
            intent.putExtra("intent_code",if (TextUtils.isEmpty(countryCode)) "" else countryCode)
            activity.startActivityForResult(intent,requestCode)
        }
    }


}
