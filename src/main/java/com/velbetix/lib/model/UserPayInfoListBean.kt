/*
 * Extends BaseModelBean with a result list of UserPayInfo entries, empty by default.
 */
package com.velbetix.lib.model

import java.util.ArrayList

class UserPayInfoListBean : BaseModelBean() {
    var result = ArrayList<UserPayInfo>()
}
