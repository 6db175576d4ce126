/*
 * A composite text field that inflates a floating-label layout, an edit box and a trailing icon,
 * then configures them from XML attributes for the kind of input, the label hint, the placeholder
 * hint and extra end spacing. The trailing icon has two roles. In password mode it toggles the
 * text between masked and visible. Otherwise it appears only while there is text, and clicking it
 * clears the text. One internal watcher forwards every edit to an optional external listener,
 * updates the icon and drops any shown error. The isPassword and showPassword flags are shared by
 * init, the watcher and the click handler.
 */
package com.velbetix.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.mytextfield.TextInputLayout;
import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.SimpleTextWatcher;

import dev.b3nedikt.restring.TypeArrayExtKt;

public class TextInputView extends RelativeLayout {

    /**
     * These values are compared with the integer read from the TextInputViewInputType attribute.
     * TYPE_ALL is used when that attribute is absent, and it falls into the default branch just
     * like TYPE_ENGLISH.
     */
    private static final int TYPE_ALL = -1;
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_PASSWORD = 2;
    private static final int TYPE_EMAIL = 3;
    private static final int TYPE_ENGLISH = 4;
    private static final int TYPE_LOGIN = 5;

    private TextInputLayout textInputLayout;
    private AppCompatEditText edit;
    private ImageView operationIcon;
    private ImageView operationIconLogin;

    /**
     * Pixels added to the edit box's right padding and to the icon's end margin in init, and
     * subtracted again by removePaddingEndExtra. It is 0 when unset.
     */
    private int paddingEndExtra;
    /**
     * Only meaningful while isPassword is true; each icon click flips it.
     */
    private boolean showPassword = false;
    private boolean isPassword = false;
    /**
     * Stays TYPE_ENGLISH only when the view is built in code without attributes.
     */
    private int inputType = TYPE_ENGLISH;

    private String editHint;
    private String hint;

    /**
     * Optional external listener, which may be null. The inner watcher reads this field on every
     * event, so it can be set or replaced at any time.
     */
    private SimpleTextWatcher simpleTextWatcher;

    public TextInputView(Context context) {
        super(context);
        init(null);
    }

    public TextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    /**
     * Masks the text again. The typeface is reset after the input type change, and the cursor is
     * put back at the end of the text.
     */
    private void hidePW() {
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edit.setTypeface(Typeface.DEFAULT);
        edit.setSelection(edit.getText().length());
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The attributes are read before inflating because their values are applied to the
            // inflated children below.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextInputView);
            inputType = typedArray.getInt(R.styleable.TextInputView_TextInputViewInputType, TYPE_ALL);
            hint = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.TextInputView_TextInputViewHint);
            editHint = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.TextInputView_TextInputViewEditHint);
            paddingEndExtra = typedArray.getDimensionPixelSize(R.styleable.TextInputView_TextInputViewLinesPaddingEndExtra, 0);
            typedArray.recycle();
        }
        View.inflate(getContext(), R.layout.view_text_input, this);
        edit = findViewById(R.id.text_input_edit);
        textInputLayout = findViewById(R.id.text_input_layout);
        operationIcon = findViewById(R.id.operation_icon);
        operationIconLogin = findViewById(R.id.operation_icon_login);
        // Starts from the non-password state with the icon hidden; only TYPE_PASSWORD turns the
        // eye icon back on.
        isPassword(false);

        switch (inputType) {
            case TYPE_NUMBER:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TYPE_PASSWORD:
                isPassword(true);
                break;
            case TYPE_EMAIL:
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            // Login fields get the email keyboard and also hide the second, login-specific icon.
            case TYPE_LOGIN:
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                operationIconLogin.setVisibility(View.GONE);
                break;
            // TYPE_ENGLISH, TYPE_ALL and any unknown value keep whatever input type the layout
            // file sets.
            case TYPE_ENGLISH:
            default:
        }

        // hint becomes the floating label and editHint the placeholder inside the box; both are
        // null when no attributes were given.
        textInputLayout.setHint(hint);
        edit.setHint(editHint);
        // For example, a right padding of 16 px with paddingEndExtra 8 becomes 24 px, and the
        // icon's end margin below grows by the same 8 px.
        edit.setPadding(edit.getPaddingLeft(), edit.getPaddingTop(), edit.getPaddingRight() + paddingEndExtra, edit.getPaddingBottom());

        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) operationIcon.getLayoutParams();
        marginLayoutParams.setMarginEnd(marginLayoutParams.getMarginEnd() + paddingEndExtra);
        operationIcon.setLayoutParams(marginLayoutParams);

        // Registered once. Before and after callbacks are forwarded unchanged, while onTextChanged
        // also drives the icon and the error state.
        edit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (simpleTextWatcher!=null) {
                    simpleTextWatcher.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                if (simpleTextWatcher!=null) {
                    simpleTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (simpleTextWatcher!=null) {
                    simpleTextWatcher.onTextChanged(s, start, before, count);
                }
                // The clear icon follows emptiness only for enabled, non-password fields; a
                // password field keeps its eye icon whatever the text.
                if (!isPassword && isEnabled()) {
                    if (TextUtils.isEmpty(s)) {
                        operationIcon.setVisibility(View.GONE);
                    } else {
                        operationIcon.setVisibility(View.VISIBLE);
                    }
                }
                // Any edit removes a shown error, and setError("") also collapses the error area.
                if (!TextUtils.isEmpty(textInputLayout.getError())) {
                    setError("");
                }
            }
        });

        operationIcon.setOnClickListener(v -> operation());

    }

    /**
     * In password mode this swaps between the eye and eye-closed images and the matching input
     * type. Otherwise it empties the text, which fires onTextChanged and so hides the icon.
     */
    private void operation() {
        if (isPassword) {
            showPassword = !showPassword;
            if (showPassword) {
                operationIcon.setImageResource(R.drawable.vector_eye);
                showPW();
            } else {
                operationIcon.setImageResource(R.drawable.vector_eye_close);
                hidePW();
            }
        } else {
            edit.setText("");
        }
    }

    /**
     * Shows the password as plain text, keeping the default font and putting the cursor at the
     * end.
     */
    private void showPW() {
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        edit.setTypeface(Typeface.DEFAULT);
        edit.setSelection(edit.getText().length());
    }

    public AppCompatEditText getAppCompatEditText() {
        return edit;
    }

    public CharSequence getError() {
        return textInputLayout.getError();
    }

    public String getText() {
        return edit.getText().toString();
    }

    public void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * A setter despite its name. The eye icon is shown only if the view is enabled at call time.
     * Passing false hides the icon but leaves the current input type and showPassword unchanged.
     */
    public void isPassword(boolean isPassword) {
        this.isPassword = isPassword;
        if (isPassword) {
            if (isEnabled()) {
                operationIcon.setVisibility(View.VISIBLE);
                operationIcon.setImageResource(R.drawable.vector_eye_close);
            }
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            operationIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Focus is requested first so the keyboard that appears types into this field.
     */
    public void popSoftInput(Activity activity) {
        edit.requestFocus();
        KeyboardUtils.showSoftInput(activity);
    }

    /**
     * Subtracts the same paddingEndExtra that init added to the padding and the margin.
     */
    public void removePaddingEndExtra() {
        edit.setPadding(edit.getPaddingLeft(), edit.getPaddingTop(), edit.getPaddingRight() - paddingEndExtra, edit.getPaddingBottom());

        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) operationIcon.getLayoutParams();
        marginLayoutParams.setMarginEnd(marginLayoutParams.getMarginEnd() - paddingEndExtra);
        operationIcon.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables the inner layout too, but does not change the icon's visibility.
        super.setEnabled(enabled);
        textInputLayout.setEnabled(enabled);
    }

    public void setError(String errorText) {
      textInputLayout.setError( errorText );
      // Null or empty text clears the message and turns the error area off.
      textInputLayout.setErrorEnabled( !TextUtils.isEmpty(errorText) );
    }


    public void setErrorNotice(@StyleRes int errorTextLayout, String errorText) {
        // The style is applied before the message so the message is shown with it.
        textInputLayout.setErrorTextAppearance( errorTextLayout );
        textInputLayout.setError( errorText );
        textInputLayout.setErrorEnabled( !TextUtils.isEmpty(errorText) );
    }




    public void setHelperText(String helperText) {
        this.textInputLayout.setHelperText(helperText);
    }

    public void setOnTextChangedListener(SimpleTextWatcher simpleTextWatcher) {
        this.simpleTextWatcher = simpleTextWatcher;
    }

    public void setText(String text) {
        edit.setText(text);
    }

    /**
     * When isMoveSelection is true, text must not be null because its length is read to place the
     * cursor at the end.
     */
    public void setText(String text, boolean isMoveSelection) {
        edit.setText(text);
        if (isMoveSelection) {
            edit.setSelection(text.length());
        }
    }
}
