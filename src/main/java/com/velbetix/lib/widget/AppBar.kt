/*
 * A Toolbar subclass that swaps the platform title area for its own inflated layout: a title with
 * optional left and right icons, an optional subtitle, and two menu slots that each show either
 * text or an icon. The constructor reads the custom XML attributes into the private fields.
 * initView then inflates the layout, copies those fields onto the bound views once, and wires the
 * click handlers. Listener fields are read on every click, so the setOn...Listener methods work at
 * any time; later display changes go through the setters, which write straight to the views.
 */
package com.velbetix.lib.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Toolbar
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.velbetix.lib.R
import com.velbetix.lib.databinding.WidgetAppBarBinding
import com.velbetix.lib.viewbinding.LazyViewBindingProperty

class AppBar : Toolbar {
    /**
     * Bound lazily against this view itself; the child views only exist once initView has inflated
     * the layout, which it does before its first use of binding.
     */
    private val binding: WidgetAppBarBinding by LazyViewBindingProperty {
        WidgetAppBarBinding.bind(this)
    }
    /**
     * Values taken from XML attributes; strings start empty and drawables null, which initView
     * treats as "hide" or "leave as the layout has it".
     */
    private var mTitle: String? = ""
    private var mSubtitle: String? = ""
    private var mBackIcon: Drawable? = null
    private var mMenu1: String? = ""
    private var mMenuIcon1: Drawable? = null
    private var mMenu2: String? = ""
    private var mMenuIcon2: Drawable? = null
    /**
     * Optional click callbacks; they are read on every click, so setting them after construction
     * still takes effect.
     */
    private var mBackListener: (() -> Unit)? = null
    private var mTitleListener: (() -> Unit)? = null
    private var mMenu1Listener: (() -> Unit)? = null
    private var mMenu2Listener: (() -> Unit)? = null
    private var mLeftIcon: Drawable? = null
    private var mRightIcon: Drawable? = null

    constructor(context: Context) : this(context, null)

    /**
     * Attributes are read before inflation because initView decides what to show from the fields
     * that initAttrs fills.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
        initView()
    }

    private fun initListener() {
        // A custom back listener replaces the default entirely; without one, the click calls
        // onBackPressed only when the context is itself an Activity, so a bar created with a
        // wrapped context does nothing.
        setNavigationOnClickListener {
            if (null != mBackListener) {
                mBackListener?.invoke()
                return@setNavigationOnClickListener
            }
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }
        binding.clAppBar.setOnClickListener {
            mTitleListener?.invoke()
        }
        // The text view and icon view of each menu slot share one callback, so whichever of the
        // two is showing triggers it.
        binding.tvAppBarMenu1.setOnClickListener { mMenu1Listener?.invoke() }
        binding.ivAppBarMenu1.setOnClickListener { mMenu1Listener?.invoke() }
        binding.tvAppBarMenu2.setOnClickListener { mMenu2Listener?.invoke() }
        binding.ivAppBarMenu2.setOnClickListener { mMenu2Listener?.invoke() }

    }

    fun initAttrs(attrs: AttributeSet?) {
        // With no attributes (the one-argument constructor) this returns before the default back
        // icon is set, so such a bar gets no navigation icon.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppBar)
        val count = typedArray.indexCount
        // getIndex only visits attributes actually present in the XML, so fields for absent
        // attributes keep their defaults.
        for (i in 0 until count) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                R.styleable.AppBar_title -> mTitle = typedArray.getString(attr)
                R.styleable.AppBar_subtitle -> mSubtitle = typedArray.getString(attr)
                R.styleable.AppBar_back_icon -> mBackIcon = typedArray.getDrawable(attr)
                R.styleable.AppBar_menu_name -> mMenu1 = typedArray.getString(attr)
                R.styleable.AppBar_menu_icon -> mMenuIcon1 = typedArray.getDrawable(attr)
                R.styleable.AppBar_menu2_name -> mMenu2 = typedArray.getString(attr)
                R.styleable.AppBar_menu2_icon -> mMenuIcon2 = typedArray.getDrawable(attr)
                R.styleable.AppBar_left_icon -> mLeftIcon = typedArray.getDrawable(attr)
                R.styleable.AppBar_right_icon -> mRightIcon = typedArray.getDrawable(attr)
            }
        }
        if (null == mBackIcon) {
            mBackIcon =
                context.resources.getDrawable(R.drawable.ic_vector_back)
        }
        typedArray.recycle()
    }

    fun initView() {
        inflate(context, R.layout.widget_app_bar, this)
        setNavigationIcon(mBackIcon)
        // These go to the overrides below, which write into the inflated text views and never call
        // super, so the Toolbar's built-in title is never set through them.
        setTitle("")
        setSubtitle("")
        binding.tvAppBarTitle.text = mTitle
        when {
            mSubtitle.isNullOrEmpty() -> {
                binding.tvAppBarSubtitle.visibility = View.GONE
            }
            else -> {
                binding.tvAppBarSubtitle.visibility = View.VISIBLE
                binding.tvAppBarSubtitle.text = mSubtitle
            }
        }
        when {
            mLeftIcon == null -> {
                binding.ivAppBarTitleLeftIcon.visibility = View.GONE
            }
            else -> {
                binding.ivAppBarTitleLeftIcon.visibility = View.VISIBLE
                binding.ivAppBarTitleLeftIcon.setImageDrawable(mLeftIcon)
            }
        }
        when {
            mRightIcon == null -> {
                binding.ivAppBarTitleRightIcon.visibility = View.GONE
            }
            else -> {
                binding.ivAppBarTitleRightIcon.visibility = View.VISIBLE
                binding.ivAppBarTitleRightIcon.setImageDrawable(mRightIcon)
            }
        }
        when {
            // Text takes priority over icon: with menu_name "Save" and a menu_icon both set, only
            // the text view is shown; with neither set, both views keep the visibility the layout
            // gives them.
            mMenu1.isNullOrEmpty() -> {
                if (null != mMenuIcon1) {
                    binding.ivAppBarMenu1.visibility = View.VISIBLE
                    binding.ivAppBarMenu1.setImageDrawable(mMenuIcon1)
                }
            }
            else -> {
                binding.tvAppBarMenu1.visibility = View.VISIBLE
                binding.tvAppBarMenu1.text = mMenu1
            }
        }
        when {
            mMenu2.isNullOrEmpty() -> {
                if (null != mMenuIcon2) {
                    binding.ivAppBarMenu2.visibility = View.VISIBLE
                    binding.ivAppBarMenu2.setImageDrawable(mMenuIcon2)
                }
            }
            else -> {
                binding.tvAppBarMenu2.visibility = View.VISIBLE
                binding.tvAppBarMenu2.text = mMenu2
            }
        }
        initListener()
    }

    fun setLeftIcon(@DrawableRes res: Int) {
        // -1 is the value for hiding the icon; any other value is used as a drawable resource.
        if (res == -1) {
            binding.ivAppBarTitleLeftIcon.visibility = View.GONE
        } else {
            binding.ivAppBarTitleLeftIcon.visibility = View.VISIBLE
            binding.ivAppBarTitleLeftIcon.setImageResource(res)
        }
    }

    fun setMenu(name: String?) {
        when {
            // An empty name only hides the text view and does not bring back the icon, so the slot
            // can end up blank.
            name.isNullOrEmpty() -> {
                binding.tvAppBarMenu1.visibility = View.GONE
            }
            else -> {
                binding.ivAppBarMenu1.visibility = View.GONE
                binding.tvAppBarMenu1.visibility = View.VISIBLE
                binding.tvAppBarMenu1.text = name
            }
        }
    }

    fun setMenu2(name: String?) {
        when {
            name.isNullOrEmpty() -> {
                binding.tvAppBarMenu2.visibility = View.GONE
            }
            else -> {
                binding.ivAppBarMenu2.visibility = View.GONE
                binding.tvAppBarMenu2.visibility = View.VISIBLE
                binding.tvAppBarMenu2.text = name
            }
        }
    }
    fun setMenu2Visible(visible:Boolean){
        // Only the icon view of the second slot is toggled; text set through setMenu2 is left as
        // it is.
        if (visible){
            binding.ivAppBarMenu2?.visibility = View.VISIBLE
        }else{
            binding.ivAppBarMenu2?.visibility = View.GONE
        }
    }

    fun setOnBackListener(l: () -> Unit) {
        this.mBackListener = l
    }

    fun setOnMenu1Listener(l: () -> Unit) {
        this.mMenu1Listener = l
    }

    fun setOnMenu2Listener(l: () -> Unit) {
        this.mMenu2Listener = l
    }

    fun setOnTitleListener(l: () -> Unit) {
        this.mTitleListener = l
    }

    /**
     * Changes the text only; a subtitle view hidden at construction for lack of a subtitle
     * attribute stays hidden, whereas setSubTitle also updates visibility.
     */
    override fun setSubtitle(subTitle: CharSequence?) {
        binding.tvAppBarSubtitle?.text = subTitle
    }

    fun setRightIcon(@DrawableRes res: Int) {
        if (res == -1) {
            binding.ivAppBarTitleRightIcon.visibility = View.GONE
        } else {
            binding.ivAppBarTitleRightIcon.visibility = View.VISIBLE
            binding.ivAppBarTitleRightIcon.setImageResource(res)
        }
    }

    fun setSubTitle(subTitle: String?) {
        when {
            subTitle.isNullOrEmpty() -> {
                binding.tvAppBarSubtitle.visibility = View.GONE

            }
            else -> {
                binding.tvAppBarSubtitle.visibility = View.VISIBLE
                binding.tvAppBarSubtitle.text = subTitle
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvAppBarTitle?.text = title
    }

    override fun setSubtitle(resId: Int) {
        binding.tvAppBarSubtitle?.setText(resId)
    }

    override fun setTitle(resId: Int) {
        binding.tvAppBarTitle?.setText(resId)
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.tvAppBarTitle?.setTextColor(color)
    }

    fun setLeftIcon(url: String) {
        // The view is made visible at once, and Glide fills in the image asynchronously when it
        // has loaded.
        if (url.isNullOrEmpty()) {
            binding.ivAppBarTitleLeftIcon.visibility = View.GONE
        } else {
            binding.ivAppBarTitleLeftIcon.visibility = View.VISIBLE
            Glide.with(context).load(url).into(binding.ivAppBarTitleLeftIcon)
        }
    }
}
