/*
 * Reuses DropdownPendTokenMenu unchanged, adding no members or overrides.
 */
package com.velbetix.trade.activity.pend.v2.pop

import android.content.Context

class PopPendSuccessTokenMenu(context: Context) : DropdownPendTokenMenu(context) { 

}
