/*
 * Shows the help page for one strategy, with every text, image and flag taken from the given
 * ITypeModel. The first help text either stands alone or ends in a "show more" link whose tap
 * calls clickQuery on the strategy. Below it are an optional image and a second help text, and an
 * example title shown only when the strategy asks for it.
 */
package com.velbetix.trade.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.model.ITypeModel
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.FragmentStrategyHelpBinding

class StrategyHelpFragment(private val currentStrategy: ITypeModel) : RxBaseFragment() {

    private val binding: FragmentStrategyHelpBinding by FragmentViewBindingProperty(
        viewBindingFactory = {
            FragmentStrategyHelpBinding.bind(it.requireView())
        }
    )

    override fun getLayoutId() = R.layout.fragment_strategy_help

    override fun initToolbar() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Strategies without a "see more" link get the first help text as it is, with no span and
        // no link handling.
        if (currentStrategy.isNotShowHelpSeeMore()) {
            binding.tvStrategyHelp1.text = context?.getText(currentStrategy.getHelpTextRes1())
        } else {
            val strategyNext = context?.getString(R.string.show_more)
            // The link text is joined after a space. The span runs from the first place the link
            // text occurs to the end, so "Buy low" plus "More" gives "Buy low More" with the span
            // covering indices 8 to 12.
            val strategyContext = "${context?.getText(currentStrategy.getHelpTextRes1())} $strategyNext"
            val spannableString = SpannableString(strategyContext)
            spannableString.setSpan(
                CustomClickSpan(requireContext(), currentStrategy),
                strategyContext.indexOf(strategyNext!!), strategyContext.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvStrategyHelp1.text = spannableString
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
            binding.tvStrategyHelp1.movementMethod = LinkMovementMethod.getInstance()
        }



        // A resource id of 0 means the strategy has no help image, so the image view is hidden.
        if (currentStrategy.getHelpImgRes() != 0) {
            binding.ivStrategyHelp.visibility = View.VISIBLE
            binding.ivStrategyHelp.setImageDrawable(
                context?.let {
                    AppCompatResources.getDrawable(
                        it, currentStrategy.getHelpImgRes()
                    )
                }
            )
        } else {
            binding.ivStrategyHelp.visibility = View.GONE
        }

        binding.tvStrategyHelp2.text = context?.getText(currentStrategy.getHelpTextRes2())
        binding.tvExample.visibility =
            if (currentStrategy.isShowHelpExampleTitle()) View.VISIBLE else View.GONE
    }

    override fun initData() {

    }

    /**
     * Draws the "show more" link in the info color with no underline, and passes each tap to the
     * strategy's clickQuery.
     */
    class CustomClickSpan(val context: Context, private val currentStrategy: ITypeModel) :
        ClickableSpan() {
        override fun onClick(widget: View) = currentStrategy.clickQuery()
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.info)
            ds.isUnderlineText = false
        }
    }
}
