/*
 * Holds one page of saved withdrawal addresses in ResultBean.rows; the outer class declares no
 * members of its own. Each ItemsBean is Parcelable, so a chosen address can travel between Android
 * components in an Intent or Bundle and be rebuilt through CREATOR. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them: nine strings and one nested ChainInfo.
 */
package com.velbetix.fund.bean

import android.os.Parcel
import android.os.Parcelable
import com.velbetix.lib.model.MainCoinListBean

/**
 * Saved withdrawal addresses (tx/getWithdrawAddr): one page in rows.
 */
class WithdrawWhiteListBean {

    class ResultBean {
        /**
         * Null until set, and because the list is mutable, callers can add or remove rows in
         * place.
         */
        var rows: MutableList<ItemsBean>? = null

        class ItemsBean : Parcelable {
            var id: String? = null

            /**
             * Remark the user gave the address.
             */
            var name: String? = null
            var general_symbol: String? = null
            var full_name: String? = null
            var address: String? = null
            var address_tag: String? = null
            var chain_type: String? = null
            var chain: MainCoinListBean.ChainInfo? = null
            var createdAt: String? = null

            /**
             * "1" marks a whitelist address; anything else is a common address.
             */
            var addr_type: String? = null

            /**
             * Leaves every field null; the Parcel constructor calls it first and then fills the
             * fields.
             */
            constructor()

            constructor(parcel: Parcel) : this() {
                id = parcel.readString()
                name = parcel.readString()
                general_symbol = parcel.readString()
                full_name = parcel.readString()
                address = parcel.readString()
                address_tag = parcel.readString()
                chain_type = parcel.readString()
                // The only non-string field. It is read with ChainInfo's class loader so the
                // unparceled object can be instantiated, and a null chain written by writeToParcel
                // comes back as null.
                chain = parcel.readParcelable(MainCoinListBean.ChainInfo::class.java.classLoader)
                createdAt = parcel.readString()
                addr_type = parcel.readString()
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The write order must match the read order in the Parcel constructor.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(general_symbol)
                parcel.writeString(full_name)
                parcel.writeString(address)
                parcel.writeString(address_tag)
                parcel.writeString(chain_type)
                parcel.writeParcelable(chain, flags)
                parcel.writeString(createdAt)
                parcel.writeString(addr_type)
            }

            /**
             * Naming the companion CREATOR gives ItemsBean the static CREATOR field that Android
             * uses to rebuild it from a parcel.
             */
            companion object CREATOR : Parcelable.Creator<ItemsBean> {
                override fun createFromParcel(parcel: Parcel): ItemsBean {
                    return ItemsBean(parcel)
                }

                override fun newArray(size: Int): Array<ItemsBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
