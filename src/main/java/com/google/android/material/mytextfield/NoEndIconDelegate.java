package com.google.android.material.mytextfield;

import androidx.annotation.NonNull;

/**
 * A no-op {@link EndIconDelegate}, which resets {@link TextInputLayout} to its default end icon config.
 */
class NoEndIconDelegate extends EndIconDelegate {
    /**
     * Build an instance of {@link NoEndIconDelegate}.
     * @param textInputLayout {@link TextInputLayout} that this delegate is attached to.
     */
    public NoEndIconDelegate(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void initialize() {
        // Nulling the listener, drawable and content description together leaves no end icon
        // image, click action or accessibility label behind.
        textInputLayout.setEndIconOnClickListener(/* listener= */ null);
        textInputLayout.setEndIconDrawable(/* endIconDrawable= */ null);
        textInputLayout.setEndIconContentDescription(/* endIconContentDescription= */ null);
    }
}
