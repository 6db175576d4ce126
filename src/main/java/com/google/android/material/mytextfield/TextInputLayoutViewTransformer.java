/*
 * Reword calls getViewType and getSupportedAttributes to learn which views and attributes to
 * collect, then calls transform with the resource id each attribute held in the layout. The text
 * is re-read through the view's own Resources on each call, so the hint and helper text follow
 * whatever strings those resources now return.
 */
package com.google.android.material.mytextfield;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import dev.b3nedikt.reword.ViewTransformer;

/**
 * Reword transformer that sets the hint and helper text of a {@link TextInputLayout} from the
 * string resources its layout attributes name, so they follow the strings Restring holds.
 */
public final class TextInputLayoutViewTransformer implements ViewTransformer<TextInputLayout> {

    /**
     * Shared instance; the private constructor makes every registration use this one object, and
     * it keeps no per-view state.
     */
    public static final TextInputLayoutViewTransformer INSTANCE = new TextInputLayoutViewTransformer();

    private static final String ATTRIBUTE_HINT = "hint";
    private static final String ATTRIBUTE_HELPER_TEXT = "helperText";

    /**
     * The same set object is handed out on every getSupportedAttributes call, and Reword collects
     * only these two attribute names.
     */
    private final Set<String> mSupportedAttributes =
            new HashSet<>(Arrays.asList(ATTRIBUTE_HINT, ATTRIBUTE_HELPER_TEXT));

    private TextInputLayoutViewTransformer() {
    }

    @NonNull
    @Override
    public Class<TextInputLayout> getViewType() {
        return TextInputLayout.class;
    }

    @NonNull
    @Override
    public Set<String> getSupportedAttributes() {
        return mSupportedAttributes;
    }

    @Override
    public void transform(@NonNull TextInputLayout view, @NonNull Map<String, Integer> attrs) {
        // A missing key means the layout did not set that attribute, so the current hint is left
        // alone; getText keeps any styling the string resource carries.
        Integer hint = attrs.get(ATTRIBUTE_HINT);
        if (hint != null) {
            view.setHint(view.getResources().getText(hint));
        }
        Integer helperText = attrs.get(ATTRIBUTE_HELPER_TEXT);
        if (helperText != null) {
            view.setHelperText(view.getResources().getText(helperText));
        }
    }
}
