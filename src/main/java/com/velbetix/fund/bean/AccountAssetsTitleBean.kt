/*
 * Holds a single flag, isHideTitles, which stays false unless the Boolean constructor sets it.
 */
package com.velbetix.fund.bean

class AccountAssetsTitleBean {
    var isHideTitles = false

    constructor() {}
    constructor(isHideTitles: Boolean) {
        this.isHideTitles = isHideTitles
    }
}
