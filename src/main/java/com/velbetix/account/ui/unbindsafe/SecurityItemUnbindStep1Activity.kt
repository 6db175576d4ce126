/*
 * Shows which security items an account has bound, lets the user tick the ones to unbind and then
 * opens a verification dialog for the items that remain. The account bean arrives as the "result"
 * extra and is read in initData; initViews then uses it in setData to choose which rows are
 * visible. Pressing submit builds a new CommonVerifyDialog each time. When the user enters a code,
 * the dialog posts applyFlag plus that code through SecurityItemPresenter. On success it opens
 * step 2 with the returned applyId and key, then closes this screen.
 */
package com.velbetix.account.ui.unbindsafe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import com.velbetix.account.R
import com.velbetix.account.databinding.AccountActivitySecurityItemUnbindStep1Binding
import com.velbetix.account.model.SecurityItemCheckAccountBean
import com.velbetix.account.model.SecurityItemRemoveVerifyBean
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.viewbinding.viewBindingActivity

class SecurityItemUnbindStep1Activity : RxBaseActivity(), View.OnClickListener {
    private val binding by viewBindingActivity { activity: ComponentActivity ->
        AccountActivitySecurityItemUnbindStep1Binding.bind(activity.findRootView())
    }
    /**
     * Null until initData reads the extra, and startVarify dereferences it with !!.
     */
    private var result: SecurityItemCheckAccountBean? = null
    private lateinit var verifyDialog: CommonVerifyDialog

    /**
     * CheckBox改变状态监听
     */
    private val checkBoxCheckedStateListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            binding.tvSubmit.isEnabled =
                binding.cbGoogle.isChecked || binding.cbPhone.isChecked || binding.cbEmail.isChecked
        }

    /**
     * Hides every row first, then shows rows again according to the bits in infoFlag.
     */
    private fun setData() {
        //全部设置为不可见
        binding.run {
            cbPhone.visibility = View.GONE
            tvPhoneNum.visibility = View.GONE
            cbGoogle.visibility = View.GONE
            cbEmail.visibility = View.GONE
            tvEmailNum.visibility = View.GONE
        }

        //根据不同的值显示
        result?.run {
            // The phone row needs both bit 2 and bit 1 set, plus a true answer from the isShowSMS
            // callback.
            if (infoFlag and 2 != 0 && infoFlag and 1 != 0) { //短信和本地都绑定，且允许显示短信
                AppInfoService.isShowSMS {
                    if (it) {
                        binding.cbPhone.visibility = View.VISIBLE
                        binding.tvPhoneNum.visibility = View.VISIBLE

                    } else {
                        binding.cbPhone.visibility = View.GONE
                        binding.tvPhoneNum.visibility = View.GONE
                    }
                }

            }

            if (infoFlag and 4 != 0) {
                binding.cbGoogle.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(phone)) { //手机号
                binding.tvPhoneNum.text = getString(R.string.bind_phone) + phone
            }

            if (!TextUtils.isEmpty(email)) { //邮箱
                binding.tvEmailNum.text = getString(R.string.bac_bind_email) + email
            }
        }
    }
    private fun startVarify() {
        verifyDialog = CommonVerifyDialog(this@SecurityItemUnbindStep1Activity).also { dialog ->
            /**
             * 提交验证码处理
             */
            dialog.setMBaseCallback { verifyType, verifyValue ->
                val params: MutableMap<String, Any?> = LinkedHashMap()

                // Both Google and phone ticked gives 6. Google alone gives 4. Any other ticked
                // state, including phone alone, gives 2.
                val applyFlag = if (binding.cbGoogle.isChecked
                    && binding.cbPhone.isChecked
                ) {
                    6
                } else if (binding.cbGoogle.isChecked) {
                    4
                } else {
                    2
                }
                params["applyFlag"] = applyFlag

                // verifyType 2 sends emailCode and 0 sends phoneCode. Any other value is sent as
                // googleCode.
                when (verifyType) {
                    2 -> params["emailCode"] = verifyValue
                    0 -> params["phoneCode"] = verifyValue
                    else -> params["googleCode"] = verifyValue
                }

                dialog.showpProgressDialog()
                // doFinally also closes the progress indicator, so it is closed after errors as
                // well as after a normal result.
                SecurityItemPresenter.removeVerifyByCustomer(params)
                    .doFinally { dialog.dismisspProgressDialog() }
                    .subscribe({
                        dialog.dismisspProgressDialog()
                        if (it.isSucc) {
                            // The result is cast to SecurityItemRemoveVerifyBean, so a successful
                            // response must carry that type.
                            SecurityItemUnbindStep2Activity.start(dialog.mContext,
                                (it.result as SecurityItemRemoveVerifyBean).applyId,
                                (it.result as SecurityItemRemoveVerifyBean).key)
                            dialog.dismiss()
                            this@SecurityItemUnbindStep1Activity.finish()
                        } else {
                            // On failure the dialog stays open and confirmFailed is called, so the
                            // user can enter the code again.
                            ErrorUtils.filterError(it)
                            dialog.confirmFailed()
                        }
                    }, ErrorUtils::onFailure)
            }
        }
        val userServer = AccountProxy()
        val loginParams = LoginParams()
        loginParams.type = 8
        loginParams.phone = result?.phone
        loginParams.email = result?.email
        // Bit 1 is local, 2 is phone and 4 is Google. These lines throw if result was never set.
        val accountHasLocal = result?.infoFlag!! and 1 != 0
        val accountHasPhone = result?.infoFlag!! and 2 != 0
        val accountHasGoogle = result?.infoFlag!! and 4 != 0
        // A method is offered only if the account has it and it is not being removed. For example,
        // with infoFlag 7 and only Google ticked, phone is offered, Google is not, and local is
        // offered.
        verifyDialog.show(
            CommonVerifyDialog.FROM_CUSTOM,
            accountHasPhone && !(binding.cbPhone.isChecked),
            accountHasGoogle && !(binding.cbGoogle.isChecked),
            accountHasLocal,
            loginParams
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.account_activity_security_item_unbind_step1
    }

    override fun initData() {
        // Must run before initViews, because setData reads this value.
        result = intent.getSerializableExtra("result") as SecurityItemCheckAccountBean?
    }

    override fun initToolBar() {
        //设置状态栏
        setLightStutasBarStyle()
        binding.ivNavBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.cbGoogle.setOnCheckedChangeListener(checkBoxCheckedStateListener)
        binding.cbPhone.setOnCheckedChangeListener(checkBoxCheckedStateListener)
        binding.cbEmail.setOnCheckedChangeListener(checkBoxCheckedStateListener)
        setData()
    }

    /**
     * The back icon closes the screen, and submit starts verification. Any other view is ignored.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.iv_nav_back) {
            finish()
        } else if (viewId == R.id.tv_submit) {
            startVarify()
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context, result: SecurityItemCheckAccountBean) {
            // Passes the bean as a Serializable extra under "result", the key that initData reads
            // back.
            context.startActivity(Intent(context, SecurityItemUnbindStep1Activity::class.java).run {
                putExtra("result", result)
            })
        }
    }
}
