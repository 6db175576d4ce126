/*
 * Builds a horizontal input row from a title, an edit field, a unit label and a button. The
 * constructor first reads the XML attributes into private fields, then inflates the layout and
 * copies those fields onto the bound views in one pass. Later setters write straight to the views,
 * while the button click and text watcher go through stored references so they can be replaced at
 * any time.
 */
package com.velbetix.trade.widget

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetCommonInputViewBinding
import kotlin.jvm.JvmOverloads

class CommonInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is made on first access from this view's children, so it must not be touched
     * before initView has inflated them.
     */
    private val binding by LazyViewBindingProperty<ViewGroup, WidgetCommonInputViewBinding> {
        WidgetCommonInputViewBinding.bind(this)
    }

    private var title = ""
    private var isShowTitle = false
    private var unit = ""
    private var isShowUnit = true
    private var btnText = ""
    private var isShowBtn = true
    private var hint = ""
    private var btnListener: View.OnClickListener? = null
    private var textWatcher: TextWatcher? = null
    private var inputType = 0

    var text: String
        get() = binding.etWidgetCiv.text.toString()
        set(value) = binding.etWidgetCiv.setText(value)

    /**
     * Attributes must be parsed first, because initView reads the fields they fill.
     */
    init {
        initAttrs(attrs)
        initView()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonInputView)
        // Only attributes present in the XML are visited, so absent ones keep the defaults above:
        // unit and button shown, title hidden.
        for (i in 0 until ta.indexCount) {
            val attr = ta.getIndex(i)
            when (attr) {
                R.styleable.CommonInputView_civ_title -> {
                    title = ta.getString(attr).toString()
                }
                R.styleable.CommonInputView_civ_show_title -> {
                    isShowTitle = ta.getBoolean(attr, false)
                }

                R.styleable.CommonInputView_civ_unit -> {
                    unit = ta.getString(attr).toString()
                }
                R.styleable.CommonInputView_civ_show_unit -> {
                    isShowUnit = ta.getBoolean(attr, true)
                }

                R.styleable.CommonInputView_civ_btn_text -> {
                    btnText = ta.getString(attr).toString()
                }
                R.styleable.CommonInputView_civ_show_btn -> {
                    isShowBtn = ta.getBoolean(attr, true)
                }

                R.styleable.CommonInputView_civ_hint -> {
                    hint = ta.getString(attr).toString()
                }

                R.styleable.CommonInputView_civ_input_type -> {
                    inputType = ta.getInt(attr, 0)
                }
            }
        }
        ta.recycle()
    }

    private fun initView() {
        orientation = HORIZONTAL
        // 设置默认背景
        if (background == null) {
            // A background from XML or a style is kept, and the stroke selector is applied only
            // when there is none.
            setBackgroundResource(R.drawable.selector_input_stroke_bg)
        }
        // inflate adds the layout as children of this LinearLayout, which the lazy binding then
        // binds to.
        inflate(context, R.layout.widget_common_input_view, this)
        binding.tvWidgetCivTitle.text = title
        // The label shows the alias symbol for the unit code, not the raw string.
        binding.tvWidgetCivUnit.text = AliasManager.getAliasSymbol(unit)
        binding.tvWidgetCivBtn.text = btnText
        // 控件显隐
        binding.tvWidgetCivTitle.isVisible = isShowTitle
        binding.tvWidgetCivUnit.isVisible = isShowUnit
        binding.tvWidgetCivBtn.isVisible = isShowBtn
        // 按钮显隐时 分隔线显隐
        binding.vWidgetCivLine.isVisible = isShowBtn
        // 设置输入框类型
        if (inputType != 0) {
            // Attribute code 2 gives integers and 4 gives decimals. Any other nonzero code gives
            // email text, and 0 leaves the layout's own input type.
            binding.etWidgetCiv.inputType = when (inputType) {
                2 -> InputType.TYPE_CLASS_NUMBER
                4 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        binding.etWidgetCiv.hint = hint
        // btnListener is read at click time, so setBtnListener also works after construction.
        binding.tvWidgetCivBtn.setOnClickListener {
            btnListener?.onClick(it)
        }
        // The row's selected state follows the field's focus, so a state-based background can show
        // focus.
        binding.etWidgetCiv.setOnFocusChangeListener { _, hasFocus ->
            isSelected = hasFocus
        }
    }

    fun setDigit(digit: Int) {
        binding.etWidgetCiv.setmDigit(digit)
    }

    fun setTextWatcher(t: TextWatcher) {
        // Only one watcher is attached at a time, because the previous one is removed before the
        // new one is added.
        if (textWatcher != null)
            binding.etWidgetCiv.removeTextChangedListener(textWatcher)
        textWatcher = t
        binding.etWidgetCiv.addTextChangedListener(t)
    }

    fun setBtnListener(l: View.OnClickListener) {
        btnListener = l
    }

    fun setTitle(title: String) {
        this.title = title
        binding.tvWidgetCivTitle.text = title
    }

    /**
     * Takes raw InputType flags, unlike the attribute codes handled in initView.
     */
    fun setInputType(type: Int) {
        binding.etWidgetCiv.inputType = type
    }

    fun setHint(hint: String) {
        this.hint = hint
        binding.etWidgetCiv.hint = hint
    }

    /**
     * Stores the unit without updating the label; setUnitInvalidate also refreshes the shown
     * symbol.
     */
    fun setUnit(unit: String) {
        this.unit = unit
    }

    fun setUnitInvalidate(unit: String) {
        this.unit = unit
        binding.tvWidgetCivUnit.text = AliasManager.getAliasSymbol(unit)
    }
}
