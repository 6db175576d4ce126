/*
 * Sends an unbind-security request to the right screen or prompt. The first step is to show a
 * progress dialog and fetch the apply list. If the first item has status 1, a "submitted" prompt
 * is shown; status 3 opens the failure screen with the item's content. Anything else, including an
 * empty list, goes on to checkAccount. In that call, state 0 opens step 1 with the returned bean,
 * while states 2020, 2150 and 3217 show specific prompts or toasts and all other states go to
 * ErrorUtils.filterError.
 */
package com.velbetix.account.ui.unbindsafe

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.velbetix.account.R
import com.velbetix.account.model.SecurityItemCheckAccountBean
import com.velbetix.account.model.SecurityItemExamineStatusBean
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.network.rx.ErrorUtils

/**
 * The Disposables returned by both subscribe calls are not kept.
 */
@SuppressLint("CheckResult")
object SecurityLossManager {

    fun verifySecurityItems(context: Context) {
        val dialog = ProgressDialog(context)
        dialog.show()
        SecurityItemPresenter.applyList()
                .doFinally { dialog.dismiss() }
                .subscribe({
                    if (it.isSucc) {
                        // Only the first item is checked; a null result, null items or an empty
                        // list skip straight to checkAccount.
                        if (it.result != null && it.result.items != null && it.result.items.size > 0) {
                            val bean = it.result.items[0] as SecurityItemExamineStatusBean
                            // Statuses other than 1 and 3 fall through to the account check.
                            when (bean.status) {
                                1 -> {
                                    val msg = context.getString(R.string.security_item_prompt_submitted_hint)
                                    XPopup.Builder(context).asCustom(SecurityItemPromptPopup(context, msg)).show()
                                    return@subscribe
                                }

                                3 -> {
                                    val content = bean.content
                                    SecurityItemUnbindFailActivity.start(context, content)
                                    return@subscribe
                                }
                            }
                        }

                        // This nested request also dismisses the shared dialog when it ends.
                        SecurityItemPresenter.checkAccount()
                                .doFinally { dialog.dismiss() }
                                .filter { bean ->
                                    if (bean.getState() == 0) {
                                        return@filter true
                                    } else {
                                        when (bean.state) {
                                            2020 -> {
                                                val msg = context.getString(R.string.security_item_prompt_auth_hint)
                                                XPopup.Builder(context).asCustom(SecurityItemPromptPopup(context, msg)).show()
                                            }

                                            2150 -> {
                                                val msg = context.getString(R.string.security_item_prompt_support_hint)
                                                XPopup.Builder(context).asCustom(SecurityItemPromptPopup(context, msg)).show()
                                            }
                                            3217->{
                                                ToastUtils.showShort(R.string.sub_account_unbind_prompt)
                                            }
                                            else ->{
                                                ErrorUtils.filterError(bean)
                                            }
                                        }

                                        return@filter false
                                    }
                                }
                                .subscribe({ bean ->
                                    if (bean.isSucc) {
                                        // The result is cast to SecurityItemCheckAccountBean and
                                        // handed to step 1.
                                        SecurityItemUnbindStep1Activity.start(context, bean.result as SecurityItemCheckAccountBean)
                                    }
                                }, { ErrorUtils.onFailure(it) })
                    }
                }, { ErrorUtils.onFailure(it) })
    }
}
