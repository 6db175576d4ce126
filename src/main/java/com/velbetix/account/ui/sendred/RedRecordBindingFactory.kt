/*
 * Builds the red-record fragment's view binding from its already created view; requireView throws
 * if called before the view exists.
 */
package com.velbetix.account.ui.sendred

import androidx.fragment.app.Fragment
import com.velbetix.account.databinding.FragmentRedRecordBinding

internal class RedRecordBindingFactory : Function1<Fragment, FragmentRedRecordBinding> {
    override fun invoke(fragment: Fragment): FragmentRedRecordBinding =
        FragmentRedRecordBinding.bind(fragment.requireView())
}
