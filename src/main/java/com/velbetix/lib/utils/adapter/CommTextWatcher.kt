/*
 * Adapts TextWatcher to three nullable lambda properties. Each override passes its arguments
 * straight to the matching lambda and skips it when unset. The class is open, so a subclass can
 * override the methods instead.
 */
package com.velbetix.lib.utils.adapter

import android.text.Editable
import android.text.TextWatcher

open class CommTextWatcher : TextWatcher {

    var afterTextChanged: ((p0: Editable?) -> Unit)? =
        null
    var beforeTextChanged: ((p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit)? =
        null
    var onTextChanged: ((p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit)? =
        null


    override fun afterTextChanged(p0: Editable?) {
        afterTextChanged?.invoke(p0)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        beforeTextChanged?.invoke(p0, p1, p2, p3)
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        onTextChanged?.invoke(p0, p1, p2, p3)
    }
}
