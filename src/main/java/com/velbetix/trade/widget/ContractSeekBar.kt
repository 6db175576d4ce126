/*
 * Wraps an IndicatorSeekBar to pick a whole multiplier between min and max, with end labels such
 * as 2X and 50X. The inner bar runs from 0 to max minus min. Both the progress property and the
 * listener wrapper add min back, so callers see only real values. setMin and setMax each recompute
 * that range from the other's current field, so either call order gives the right range.
 */
package com.velbetix.trade.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velbetix.lib.view.seekbar.IndicatorSeekBar
import com.velbetix.lib.view.seekbar.OnSeekChangeListener
import com.velbetix.lib.view.seekbar.SeekParams
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetContractSeekBarBinding
import kotlin.jvm.JvmOverloads

class ContractSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by LazyViewBindingProperty<ViewGroup, WidgetContractSeekBarBinding> {
        WidgetContractSeekBarBinding.bind(this)
    }
    /**
     * This flag is read only in setMax, so it must be set before setMax for the four middle labels
     * to fill. It is still false during construction.
     */
    var isShowValues: Boolean = false
    private val valueFormat = "%d%s"
    private val unit = "X"
    private var min: Int = 2
    private var max: Int = 50
    /**
     * After setMax, slot k holds (k + 1) * max / 10, truncated, because i is incremented before
     * the right side is evaluated. With max 50, the labels show 10, 20, 30 and 40.
     */
    private val values = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0)

    init {
        initView()
    }

    fun initView() {
        inflate(context, R.layout.widget_contract_seek_bar, this)
        // With the defaults, setMax leaves the inner range at 50 - 2 = 48.
        setMin(min)
        setMax(max)
    }

    fun refreshRG() {}

    var progress: Int
        get() = binding.seekWidgetSeek.progress + min
        set(progress) {
            // With min 2, setting 10 stores 8 on the inner bar, and the getter adds the 2 back.
            binding.seekWidgetSeek.progress = progress - min
        }

    fun setMax(max: Int) {
        this.max = max
        binding.tvWidgetSeekMax.text = String.format(valueFormat, max, unit)
        binding.seekWidgetSeek.max = max - min
        if (isShowValues) {
            val step = max / 10f
            var i = 0
            values.forEach {
                values[i++] = (i * step).toInt()
            }
            binding.tvWidgetSeekValue2.text = String.format(valueFormat, values[1], unit)
            binding.tvWidgetSeekValue4.text = String.format(valueFormat, values[3], unit)
            binding.tvWidgetSeekValue6.text = String.format(valueFormat, values[5], unit)
            binding.tvWidgetSeekValue8.text = String.format(valueFormat, values[7], unit)
        }
    }

    fun setMin(min: Int) {
        this.min = min
        binding.tvWidgetSeekMin.text = String.format(valueFormat, min, unit)
        binding.seekWidgetSeek.max = max - min
    }

    inner class OnSeekBarChangeListener {
        var mOnProgressChanged: ((IndicatorSeekBar, Int, Boolean) -> Unit)? = null
        var mOnStartTrackingTouch: ((IndicatorSeekBar) -> Unit)? = null
        var mOnStopTrackingTouch: ((IndicatorSeekBar) -> Unit)? = null

        fun onProgressChanged(seekBar: IndicatorSeekBar, progress: Int, fromUser: Boolean) {
            // min is read when the callback runs, so a later setMin also shifts the reported
            // value.
            mOnProgressChanged?.invoke(seekBar, progress + min, fromUser)
        }

        fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            mOnStartTrackingTouch?.invoke(seekBar)
        }

        fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            mOnStopTrackingTouch?.invoke(seekBar)
        }
    }

    /**
     * Replaces any earlier listener on the inner bar and forwards its seeking, start and stop
     * events to l.
     */
    fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener) {
        binding.seekWidgetSeek.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val seekBar = seekParams.seekBar
                l.onProgressChanged(seekBar, seekParams.progress, seekParams.fromUser)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                l.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                l.onStopTrackingTouch(seekBar)
            }
        })
    }
}
