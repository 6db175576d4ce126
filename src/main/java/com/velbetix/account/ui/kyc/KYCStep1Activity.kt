package com.velbetix.account.ui.kyc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.velbetix.account.R
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity
import com.velbetix.account.ui.countrylist.CountryListActivity
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bean.CountryBean
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.network.net.IPUtils

/**
 * First KYC step: pick a country and a certificate type, then pass both to KYCStep2Activity.
 */
class KYCStep1Activity : RxBaseActivity(), View.OnClickListener {
    private var mCountryCode: String? = null
    private var mCountryName: String? = null
    private var mCountryBean: CountryBean? = null
    private var tv_choose_country: TextView? = null
    private var tv_choose_certificate_type: TextView? = null

    /**
     * 0 means no type is chosen. Otherwise it holds one of the TYPE_ constants of
     * ChooseKYCCertificateTypeDialog.
     */
    private var mCertificateType = 0

    override fun bindView() {
        super.bindView()
        tv_choose_country = v(R.id.tv_choose_country, this) as TextView?
        tv_choose_certificate_type = v(R.id.tv_choose_certificate_type, this) as TextView?
        v<View>(R.id.tv_go_on, this)
        v<View>(R.id.rl_back, this)
    }

    override fun getLayoutId(): Int = R.layout.activity_kyc_step1

    /**
     * The IP-derived country is preselected only if it appears in the supported list. Otherwise
     * mCountryBean stays null.
     */
    override fun initData() {
        mCountryCode = IPUtils.getCountryCode()
        mCountryName = IPUtils.getCountryName()
        for (ipCountryBean in IPUtils.getSupportCountries(this)) {
            if (TextUtils.equals(ipCountryBean.code, mCountryCode)) {
                mCountryBean = ipCountryBean
                break
            }
        }
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        (v(R.id.head_title_tv) as TextView).text = resources.getString(R.string.bac_kyc)
    }

    /**
     * An IP country with no supported match is cleared, so startKYC asks the user to pick a
     * country instead of going on with it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        if (mCountryBean != null) {
            // With an empty code or name, the country field stays blank even though mCountryBean
            // is set, and startKYC will still ask for a country.
            if (TextUtils.isEmpty(mCountryCode) || TextUtils.isEmpty(mCountryName)) {
                return
            }
            tv_choose_country!!.text = mCountryName
        } else {
            mCountryCode = null
            mCountryName = null
        }
    }

    @SuppressLint("SetTextI18n")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code used when opening CountryListActivity in onClick.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                mCountryCode = data!!.getStringExtra("code")
                mCountryName = data.getStringExtra("country")
                mCountryBean = data.getParcelableExtra("country_bean")
                tv_choose_country!!.text = mCountryName
                // The certificate type is reset because the new country may not accept the earlier
                // choice.
                tv_choose_certificate_type!!.text = ""
                mCertificateType=0
            }
        }
    }


    override fun onClick(v: View) {
        if (R.id.tv_choose_country == v.id) {
            val i = Intent(mContext, CountryListActivity::class.java)
            startActivityForResult(i, 200)
        } else if (R.id.tv_choose_certificate_type == v.id) {
            if (mCountryBean == null) {
                toastShort(R.string.bac_choose_country)
                return
            }
            // The dialog is built on each tap with the current country, so its rows match that
            // country's accepted types.
            val dialog = ChooseKYCCertificateTypeDialog(this, mCountryBean!!)
            dialog.typeCheckListener = {
                mCertificateType = it
                when (it) {
                    ChooseKYCCertificateTypeDialog.TYPE_ID_CARD -> tv_choose_certificate_type!!.setText(
                        R.string.bac_id_card)
                    ChooseKYCCertificateTypeDialog.TYPE_PASSPORT ->tv_choose_certificate_type!!.setText(
                        R.string.bac_passport)
                    ChooseKYCCertificateTypeDialog.TYPE_DRIVER_LICENSE -> tv_choose_certificate_type!!.setText(
                        R.string.bac_driver_license)
                }
                dialog.dismiss()

            }
            // Passing the stored type re-marks the earlier choice when the dialog reopens.
            dialog.show(mCertificateType)
        } else if (R.id.tv_go_on == v.id) {
            startKYC()
        } else if (R.id.rl_back == v.id) {
            finish()
        }
    }

    private fun startKYC() {
        if (TextUtils.isEmpty(mCountryName)) {
            ToastUtils.show(R.string.bac_choose_country)
            return
        }
        if (mCertificateType == 0){
            ToastUtils.show(R.string.bac_choose_certificate_type)
            return
        }
        startKYCReal()
    }

    private fun startKYCReal() {
        val step2Intent = Intent()
        step2Intent.setClass(this, KYCStep2Activity::class.java)
        step2Intent.putExtra("countryCode", mCountryCode)
        step2Intent.putExtra("countryName", mCountryName)
        step2Intent.putExtra("countryBean",mCountryBean)
        step2Intent.putExtra("certificateType",mCertificateType)
        startActivity(step2Intent)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // With no logged-in account nothing opens. An account without a login password is sent
            // to set one instead of starting KYC.
            val account = AccountManager.getInstance().account ?: return
            if (account.noPwd()) {
                ChangeLoginPwdActivity.showDialogSetLoginPwd(context)
                return
            }
            val step1Intent = Intent(context, KYCStep1Activity::class.java)
            if (context !is Activity) {
                step1Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(step1Intent)
        }
    }
}
