/*
 * Declares no members of its own and carries only what BaseModelBean defines.
 */
package com.velbetix.account.model

import com.velbetix.lib.model.BaseModelBean

class SingleConfirmBean : BaseModelBean() {
}
