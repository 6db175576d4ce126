package com.velbetix.lib.viewbinding

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The view an activity passed to setContentView: the only child of its content frame.
 */
fun findRootView(activity: Activity): View {
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        ?: error("Activity has no content view")
    check(contentView.childCount == 1) {
        "Content view of ${activity.javaClass.simpleName} has ${contentView.childCount} children, expected 1"
    }
    return contentView.getChildAt(0)
}

@JvmName("findRootViewOf")
fun Activity.findRootView(): View = findRootView(this)

/**
 * Binding of this activity's content view through vbFactory, e.g. `viewBinding(XBinding::bind)`.
 */
fun <T : ViewBinding> ComponentActivity.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<ComponentActivity, T> =
    ActivityViewBindingProperty { activity: ComponentActivity -> vbFactory(findRootView(activity)) }

/**
 * Binding of this fragment's view through vbFactory, e.g. `viewBinding(XBinding::bind)`.
 */
fun <T : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<Fragment, T> =
    FragmentViewBindingProperty { fragment: Fragment -> vbFactory(fragment.requireView()) }

fun <T : ViewBinding> ComponentActivity.viewBindingActivity(vbFactory: (View) -> T): ViewBindingProperty<ComponentActivity, T> =
    viewBinding(vbFactory)

@JvmName("viewBindingActivityFromActivity")
fun <T : ViewBinding> ComponentActivity.viewBindingActivity(viewBinder: (ComponentActivity) -> T): ViewBindingProperty<ComponentActivity, T> =
    ActivityViewBindingProperty(viewBinder)

/**
 * Binding of this view group's own content through T's static bind(View), e.g.
 * `viewBinding<XBinding>()` in a custom view that inflated X into itself.
 */
inline fun <reified T : ViewBinding> ViewGroup.viewBinding(): ViewBindingProperty<ViewGroup, T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    return LazyViewBindingProperty { group: ViewGroup -> T::class.java.cast(bind.invoke(null, group))!! }
}

fun <T : ViewBinding> Fragment.viewBindingFragment(vbFactory: (View) -> T): ViewBindingProperty<Fragment, T> =
    viewBinding(vbFactory)

/**
 * Puts value into the intent's extras under key.
 */
operator fun Intent.set(key: String, value: Parcelable?) {
    putExtra(key, value)
}
