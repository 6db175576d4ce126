/*
 * Displays a row with a title, an optional icon and a content string, and passes that content to
 * CopyUtils.copy when the row or its copy button is tapped. Title, icon, content and whether
 * copying is on can come from XML attributes read once during construction. The public
 * setOnClickListener does not register anything with the view. It stores an extra listener that
 * the internal handlers call after copying, so a caller adds behaviour without replacing the copy.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.velbetix.lib.R
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.databinding.WidgetCommonCopyItemViewBinding
import com.velbetix.lib.viewbinding.LazyViewBindingProperty

/*
复制操作类
 */
class CommonCopyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleDef: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleDef
) {
    /**
     * 0 means "no drawable" to setCompoundDrawablesWithIntrinsicBounds, so it fills the unused
     * sides and is the fallback when the icon attribute has no resource.
     */
    private var RES_EMPTY = 0
    private var listener: OnClickListener? = null;
    private val binding by LazyViewBindingProperty { _: ViewGroup -> WidgetCommonCopyItemViewBinding.bind(this) }
    private var icon = RES_EMPTY;
    private var title = "";
    var content = ""
        set(value) {
            // The setter updates the shown text, so content set from code or from XML is always
            // the same as the value that gets copied.
            binding.tvCopyItemContent?.text = value
            field = value
        }
    var isSetDefClick = true;        //是否设置默认点击事件处理
    /**
     * The listener is stored, not registered; the handlers set in initView call it after copy, so
     * a caller's listener can never displace copying.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        listener = l;
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (null == attrs) return;
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonCopyItemView);
        val index = array.length();
        for (i in 0 until index) {
            // getIndex walks only the attributes actually set in XML, so unset ones keep their
            // field defaults.
            when (val attr = array.getIndex(i)) {
                R.styleable.CommonCopyItemView_icon -> { //图标
                    val res = array.getResourceId(attr, RES_EMPTY);
                    icon = res;
                    setIcon(icon);
                }
                R.styleable.CommonCopyItemView_title -> { //标题
                    title = array.getString(attr) ?: "";
                    setTitle(title);
                }
                R.styleable.CommonCopyItemView_content -> { //内容
                    content = array.getString(attr) ?: "";
                }
                R.styleable.CommonCopyItemView_isSetDefClick -> {
                    isSetDefClick = array.getBoolean(attr, true);
                }
            }
        }
        // A TypedArray has to be recycled once its values are read.
        array.recycle()
    }

    private fun initView() {
        super.setOnClickListener {
            copy()
            // The listener still runs when isSetDefClick is false; only the copy is skipped.
            listener?.onClick(it)
        };
        // The button gets its own handler because a clickable child consumes its clicks, so they
        // never reach the row's listener.
        binding.copyItemBtn.setOnClickListener {
            copy()
            listener?.onClick(it)
        }
        gravity = Gravity.CENTER;
    }

    /*设置图标*/
    private fun setIcon(res: Int) {
        binding.tvCopyItemTitle?.setCompoundDrawablesWithIntrinsicBounds(res, RES_EMPTY, RES_EMPTY, RES_EMPTY);
        icon = res;
    }

    /*设置标题*/
    private fun setTitle(des: String) {
        binding.tvCopyItemTitle?.text = des;
        title = des;
    }



    /*
    复制文字
     */
    private fun copy() {
        // Turning off isSetDefClick stops copying from both the row and the button.
        if (!isSetDefClick) return;
        binding.copyItemBtn.anim()
        CopyUtils.copy(context, content);
    }

    /**
     * Kotlin runs initializers in declaration order, so this block, placed last, sees binding and
     * the other fields already set; inflating first gives initAttrs and initView the child views
     * they bind to.
     */
    init {
        inflate(context, R.layout.widget_common_copy_item_view, this);
        initAttrs(attrs);
        initView();
    }

}
