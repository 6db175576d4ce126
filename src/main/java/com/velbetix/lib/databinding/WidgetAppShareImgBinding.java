/*
 * Binds widget_app_share_img_, a ConstraintLayout that holds one required image view,
 * ivWidgetSharedGalleryItem. inflate creates the tree and calls bind, which finds that child,
 * throws with its resource name if it is absent, and otherwise wraps it together with the root.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class WidgetAppShareImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWidgetSharedGalleryItem;

    private WidgetAppShareImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivWidgetSharedGalleryItem) {
        this.rootView = rootView;
        this.ivWidgetSharedGalleryItem = ivWidgetSharedGalleryItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetAppShareImgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetAppShareImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here; attaching needs a non-null
        // parent and happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_app_share_img_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetAppShareImgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id = R.id.iv_widget_shared_gallery_item;
        ImageView ivWidgetSharedGalleryItem = ViewBindings.findChildViewById(rootView, id);
        if (ivWidgetSharedGalleryItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout; any other type makes this cast throw
        // ClassCastException after the child was found.
        return new WidgetAppShareImgBinding((ConstraintLayout) rootView,
                ivWidgetSharedGalleryItem);
    }
}
