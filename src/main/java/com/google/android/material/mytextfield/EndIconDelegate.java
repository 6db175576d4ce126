package com.google.android.material.mytextfield;

import androidx.annotation.NonNull;

/**
 * Sets up the end icon of a {@link TextInputLayout}.
 */
abstract class EndIconDelegate {

    final TextInputLayout textInputLayout;

    EndIconDelegate(@NonNull TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /**
     * Applies this delegate's end icon, click action and content description to the layout.
     */
    abstract void initialize();
}
