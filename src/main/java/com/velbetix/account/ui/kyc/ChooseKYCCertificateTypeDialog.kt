package com.velbetix.account.ui.kyc

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbetix.account.R
import com.velbetix.lib.bean.CountryBean
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase

/**
 * Bottom sheet listing only the certificate types the given country accepts. A tap marks that row
 * and reports the type through typeCheckListener.
 */
class ChooseKYCCertificateTypeDialog(activity: Activity, val country: CountryBean) :
    BottomDialogBase(activity) {
    companion object {
        const val TYPE_ID_CARD = 1
        const val TYPE_PASSPORT = 2
        const val TYPE_DRIVER_LICENSE = 3
    }

    /**
     * The type to preselect. 0 means nothing is chosen: no branch in setItemChecked matches it, so
     * every row stays unmarked.
     */
    private var type: Int = 0
    var typeCheckListener: (type: Int) -> Unit = {}
    private lateinit var idCardView: TextView
    private lateinit var passportView: TextView
    private lateinit var driverView: TextView
    private lateinit var ivDismiss: View

    /**
     * Each branch sets all three rows, so exactly one row carries the check mark and theme colour.
     * Any other value leaves the rows unchanged.
     */
    private fun setItemChecked(type: Int) {
        when (type) {
            TYPE_ID_CARD -> {
                idCardView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_check_mark, 0)
                passportView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                driverView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                idCardView.setTextColor(ContextCompat.getColor(context, R.color.theme))
                passportView.setTextColor(ContextCompat.getColor(context, R.color.strong))
                driverView.setTextColor(ContextCompat.getColor(context, R.color.strong))
            }
            TYPE_PASSPORT -> {
                idCardView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                passportView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_check_mark, 0)
                driverView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                idCardView.setTextColor(ContextCompat.getColor(context, R.color.strong))
                passportView.setTextColor(ContextCompat.getColor(context, R.color.theme))
                driverView.setTextColor(ContextCompat.getColor(context, R.color.strong))
            }
            TYPE_DRIVER_LICENSE -> {
                idCardView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                passportView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                driverView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_check_mark, 0)
                idCardView.setTextColor(ContextCompat.getColor(context, R.color.strong))
                passportView.setTextColor(ContextCompat.getColor(context, R.color.strong))
                driverView.setTextColor(ContextCompat.getColor(context, R.color.theme))
            }
        }
    }

    override fun onPostCreate() {
        setContentView(R.layout.dialog_choose_kyc_certificate_type)
        ivDismiss = findViewById(R.id.iv_dismiss)
        idCardView = findViewById(R.id.id_card)
        passportView =  findViewById(R.id.id_passport)
        driverView = findViewById(R.id.driver_license)

        // A row is visible only when the country's flag is exactly 1. Any other value hides it.
        idCardView.visibility = if (country?.id_card != 1) {View.GONE} else {View.VISIBLE}
        passportView.visibility = if (country?.passport != 1) {View.GONE} else {View.VISIBLE}
        driverView.visibility = if (country?.driver_license != 1) {View.GONE} else {View.VISIBLE}

        // The row is marked before the listener runs, so the mark is already set if the listener
        // dismisses the dialog.
        idCardView.setOnClickListener {
            setItemChecked(TYPE_ID_CARD)
            typeCheckListener.invoke(TYPE_ID_CARD)
        }
        passportView.setOnClickListener {
            setItemChecked(TYPE_PASSPORT)
            typeCheckListener.invoke(TYPE_PASSPORT)

        }
        driverView.setOnClickListener {
            setItemChecked(TYPE_DRIVER_LICENSE)
            typeCheckListener.invoke(TYPE_DRIVER_LICENSE)
        }
        BottomDialogSlideDismissHelper.enableSlideDismiss(this,contentView,ivDismiss)
        setItemChecked(type)
    }

    /**
     * Stores the preselected type before showing, so that onPostCreate can mark it.
     */
    fun show(type: Int) {
        this.type = type
        super.show()
    }
}
