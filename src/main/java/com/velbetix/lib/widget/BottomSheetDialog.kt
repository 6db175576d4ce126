/*
 * Shows any RxBaseFragment subclass inside a full-width, bottom-anchored dialog with an optional
 * title and a close button. Callers use show, which packs the fragment class, its optional
 * arguments and a title string resource into the dialog's arguments, then shows the dialog tagged
 * with the class name. onCreateView styles the window and inflates the frame. onViewCreated then
 * creates the class by reflection and places it in the frame as a child fragment. getByTag finds
 * the dialog again through the same class-name tag.
 */
package com.velbetix.lib.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.velbetix.lib.R
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.helper.FragmentHelper

class BottomSheetDialog : DialogFragment() {

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window settings are applied here, before the returned view becomes the dialog's content,
        // because Window.requestFeature only works before content is set.
        dialog!!.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog!!.window
        dialogWindow!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Zero decor padding and a transparent background let the layout reach both screen edges,
        // which MATCH_PARENT width below relies on.
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = dialogWindow.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        attributes.windowAnimations = R.style.bmf_BottomInAndOutStyle
        // The attributes object is assigned back because that assignment is what makes the window
        // apply the changed values.
        dialogWindow.attributes = attributes
        return inflater.inflate(R.layout.dialog_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs arguments written by show: the class comes back as a Serializable, and the
        // cast throws when that entry is absent.
        val clazz: Class<*> = arguments?.getSerializable(ATTACH_FRAGMENT_CLASS) as Class<*>
        // newInstance needs a public no-argument constructor on the subclass.
        val fragment: RxBaseFragment = clazz.newInstance() as RxBaseFragment
        // getBundle yields null when show was given no fragment arguments, so the child then gets
        // no arguments.
        fragment.arguments = arguments?.getBundle(ATTACH_FRAGMENT_ARGUMENTS)
        FragmentHelper.replaceFragment(childFragmentManager, fragment, R.id.fl_content)
        val titleResId: Int = arguments?.getInt(TITLE_RES_ID)!!
        // NO_TITLE_RES_ID (-1) means the layout's own tv_title text is left unchanged.
        if ((NO_TITLE_RES_ID != titleResId)) {
            view.findViewById<TextView>(R.id.tv_title).setText(titleResId)
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    companion object {
        private const val TITLE_RES_ID = "TITLE_RES_ID"
        private const val ATTACH_FRAGMENT_CLASS = "ATTACH_FRAGMENT_CLASS"
        private const val ATTACH_FRAGMENT_ARGUMENTS = "ATTACH_FRAGMENT_ARGUMENTS"
        const val NO_TITLE_RES_ID = -1

        fun show(activity: FragmentActivity, @StringRes titleResId: Int,
                 fragmentArguments: Bundle?, fragmentClass: Class<out RxBaseFragment>): BottomSheetDialog {
            val dialog = BottomSheetDialog()
            val arguments = Bundle()
            if (null != fragmentArguments) {
                arguments.putBundle(ATTACH_FRAGMENT_ARGUMENTS, fragmentArguments)
            }
            arguments.putInt(TITLE_RES_ID, titleResId)
            arguments.putSerializable(ATTACH_FRAGMENT_CLASS, fragmentClass)
            dialog.arguments = arguments
            // The class name is the tag, so getByTag can find this dialog later; two dialogs for
            // the same class share one tag.
            dialog.show(activity.supportFragmentManager, fragmentClass.name)
            return dialog
        }

        fun show(activity: FragmentActivity, @StringRes titleResId: Int,
                 fragmentClass: Class<out RxBaseFragment>): BottomSheetDialog {
            // Same as the full overload, with no arguments for the embedded fragment.
            return show(activity, titleResId, null, fragmentClass)
        }

        fun getByTag(activity: FragmentActivity, fragmentClass: Class<out RxBaseFragment>): BottomSheetDialog {
            // The non-null cast throws when no fragment has this tag or when the tagged fragment
            // is not a BottomSheetDialog.
            return activity.supportFragmentManager.findFragmentByTag(fragmentClass.name) as BottomSheetDialog
        }
    }
}
