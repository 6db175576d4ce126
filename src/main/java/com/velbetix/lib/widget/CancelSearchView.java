/*
 * A search box with a cancel button. The constructor inflates the layout into this FrameLayout,
 * makes the cancel button finish the hosting Activity, and relays every text change of the field
 * to the single TextChangeListener. That listener can be set, replaced or cleared with null at any
 * time, since each callback reads the field only when it fires. The other methods act directly on
 * the inner field or button.
 */
package com.velbetix.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velbetix.lib.databinding.WidgetCancelSearchViewBinding;

/**
 * A search field with a cancel button beside it. Cancel closes the screen that hosts the view;
 * hideCancelTTV() removes the button where closing the screen is not wanted.
 */
public class CancelSearchView extends FrameLayout {

    private final WidgetCancelSearchViewBinding binding;
    private TextChangeListener textChangeListener;

    public CancelSearchView(Context context) {
        this(context, null);
    }

    public CancelSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CancelSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true places the layout's views directly inside this view.
        binding = WidgetCancelSearchViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.cancelTv.setOnClickListener(v -> {
            // If no Activity turns up in the context chain, the tap does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangeListener != null) {
                    textChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext, because a view's context may be a
     * wrapper, such as a theme wrapper, around the Activity; returns null when the chain reaches a
     * context that is not a wrapper without meeting an Activity.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setHint(String hint) {
        binding.edit.setHint(hint);
    }

    /**
     * The text typed so far.
     */
    public Editable getEditText() {
        return binding.edit.getText();
    }

    public void setEditText(String text) {
        binding.edit.setText(text);
    }

    /**
     * Puts the cursor after the last character.
     */
    public void setEndSelection() {
        Editable text = binding.edit.getText();
        // Null text counts as empty, so the cursor goes to position 0.
        binding.edit.setSelection(text == null ? 0 : text.length());
    }

    public void clearEditFocus() {
        binding.edit.clearFocus();
    }

    public void hideCancelTTV() {
        // GONE rather than INVISIBLE, so the button stops taking space in the layout.
        binding.cancelTv.setVisibility(View.GONE);
    }

    /**
     * The TextWatcher callbacks of the search field.
     */
    public interface TextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
