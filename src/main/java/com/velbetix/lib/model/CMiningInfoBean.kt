/*
 * Carries a reply result that starts null and can't be assigned outside the class.
 */
package com.velbetix.lib.model

class CMiningInfoBean : BaseModelBean() {
    var result: ResultBean? = null
        private set

}
