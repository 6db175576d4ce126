/*
 * Typed view holder for a small dialog layout rooted in a LinearLayout, with three text views and
 * a dismiss image. Inflation by either overload always goes through bind, which checks the four
 * ids in order and either builds the holder or throws, naming the first one missing.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class DialogChooseKycCertificateTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Read from driver_license; like the other fields it is final and set once in bind.
     */
    @NonNull
    public final TextView driverLicense;

    @NonNull
    public final TextView idCard;

    @NonNull
    public final TextView idPassport;

    @NonNull
    public final ImageView ivDismiss;

    private DialogChooseKycCertificateTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView driverLicense, @NonNull TextView idCard, @NonNull TextView idPassport,
            @NonNull ImageView ivDismiss) {
        this.rootView = rootView;
        this.driverLicense = driverLicense;
        this.idCard = idCard;
        this.idPassport = idPassport;
        this.ivDismiss = ivDismiss;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseKycCertificateTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseKycCertificateTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below; passing attachToParent true with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_choose_kyc_certificate_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseKycCertificateTypeBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        // The block label lets any failed lookup jump to the error path below; id then holds the
        // id that failed.
        missingId: {
            id = R.id.driver_license;
            TextView driverLicense = ViewBindings.findChildViewById(rootView, id);
            if (driverLicense == null) {
                break missingId;
            }

            id = R.id.id_card;
            TextView idCard = ViewBindings.findChildViewById(rootView, id);
            if (idCard == null) {
                break missingId;
            }

            id = R.id.id_passport;
            TextView idPassport = ViewBindings.findChildViewById(rootView, id);
            if (idPassport == null) {
                break missingId;
            }

            id = R.id.iv_dismiss;
            ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
            if (ivDismiss == null) {
                break missingId;
            }

            // All four children were found; casting the root throws ClassCastException if it is
            // not a LinearLayout.
            return new DialogChooseKycCertificateTypeBinding((LinearLayout) rootView, driverLicense,
                    idCard, idPassport, ivDismiss);
        }
        // With both id_card and iv_dismiss absent, only id_card, the earlier lookup, is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
