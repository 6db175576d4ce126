/*
 * Builds a labelled input row from one inflated layout: a title, an EditText, delete and eye
 * icons, a side button, a message line and an underline. The constructor reads styled attributes
 * into fields, inflates the layout, wires listeners, then configures the text field by inputType,
 * so the fields only take effect through that single pass. Focus swaps the title and underline
 * colours, and a text watcher strips CJK ideographs for some types. A Handler drives a one-second
 * countdown on the button; acountStart starts it, and it ends by running out, by stopTimer, or by
 * the view detaching from the window.
 */
package com.velbetix.lib.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.velbetix.lib.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

import java.util.Arrays;

public class EditInputItem extends LinearLayout {
    private static final String TAG = "EditInputItem";
    /**
     * Codes compared against inputType, which comes from the eii_inputType attribute.
     */
    private static final int TYPE_EMAIL = 3;
    private static final int TYPE_ENGLISH = 4;
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_PASSWORD = 2;

    /**
     * True when the password is shown in clear; it picks the starting eye state and is flipped by
     * each eye tap.
     */
    private boolean isOpen = false;
    /**
     * Controls the delete icon for types 1 and 3 only; type 2 always hides it.
     */
    private boolean isDel = false;
    private boolean isShowEye = true;

    private int inputType = 1;

    private String title = "";
    private String hint = "";
    private String btnText = "";

    /**
     * Packed ARGB colour ints, not resource ids; when the view is built without attributes they
     * stay 0, which is fully transparent.
     */
    private int lineColorRes = 0;
    private int lineColorHighlightRes = 0;
    private int titleColorHighlightRes = 0;

    /**
     * Field initialisers run right after the super constructor and before the attribute block, so
     * these defaults hold when attrs is null; rootViewBg and padding have no such default and stay
     * 0.
     */
    private int titleColor = this.getResources().getColor(R.color.tc_second);
    private int editColor = this.getResources().getColor(R.color.tc_primary);
    private int editHintColor = this.getResources().getColor(R.color.tc_second);
    private int editTextSize = this.getResources().getDimensionPixelSize(R.dimen.txt_big);
    private int rootViewBg;
    private int padding;
    private boolean isTimerBtn = false;
    /**
     * Cap applied by appendLengthFilter; it is 1024 unless android:maxLength is set.
     */
    private int maxLength = 1024;

    private EditText appCompatEditText;
    private ImageView delFlagView;
    private ImageView eyeFlagView;
    private TextView titleTv;
    private TextView msgTv;
    private View msgDividerView;
    private TextView btn;
    private View root;
    LinearLayout rootView;
    private View line;
    /**
     * Seconds left in the countdown; only message 2 resets it to 60.
     */
    private int msgCount = 60;

    /**
     * Starts the countdown by posting message 1 at once; it resumes from the current msgCount,
     * which is 60 unless a run was cut off by detaching from the window.
     */
    public void acountStart() {
        this.handler.sendEmptyMessage(1);
    }

    /**
     * Created during field initialisation, so it binds to the Looper of the thread building the
     * view and every tick runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each tick lowers msgCount first, then queues the next message a second later:
                // another tick while the count is 1 or more, else the reset. From 60 the label
                // reads 59s at once and 0s after 59 seconds, and the original text returns one
                // second after that.
                case 1:
                    if (EditInputItem.this.handler != null && EditInputItem.this.btn != null) {
                        --msgCount;
                        this.sendEmptyMessageDelayed(msgCount < 1 ? 2 : 1, 1000L);
                        EditInputItem.this.btn.setText(msgCount + "s");
                        EditInputItem.this.btn.setEnabled(false);
                    }
                    break;
                // Restores the configured label, re-enables the button and rearms the count at 60
                // for the next start.
                case 2:
                    if (EditInputItem.this.btn != null) {
                        msgCount = 60;
                        EditInputItem.this.btn.setText(EditInputItem.this.btnText);
                        EditInputItem.this.btn.setEnabled(true);
                    }
                default:
                    break;
            }
        }
    };

    public EditText getAppCompatEditText() {
        return this.appCompatEditText;
    }

    public ImageView getDelFlagView() {
        return this.delFlagView;
    }

    /**
     * The content has already passed through the length filter and the CJK stripping.
     */
    public String getText() {
        return this.appCompatEditText.getText().toString();
    }

    /**
     * setInputType with a password variation also changes the typeface, so the default typeface is
     * set back after it, and the cursor is moved to the end of the text.
     */
    public void hidePW() {
        this.appCompatEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.appCompatEditText.setTypeface(Typeface.DEFAULT);
        this.appCompatEditText.setSelection(this.appCompatEditText.getText().length());
    }

    public void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public EditInputItem(Context context) {
        this(context, null);
    }

    public EditInputItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditInputItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML; when it is built in
            // code, the field initialisers stay in force.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.editInputItem);
            this.inputType = typedArray.getInt(R.styleable.editInputItem_eii_inputType, 1);
            this.isOpen = typedArray.getBoolean(R.styleable.editInputItem_isOpen, false);
            this.title = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.editInputItem_title);
            this.hint = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.editInputItem_hint);
            this.titleColor = typedArray.getColor(R.styleable.editInputItem_title_color, this.getResources().getColor(R.color.tc_second));
            this.editColor = typedArray.getColor(R.styleable.editInputItem_edit_color, this.getResources().getColor(R.color.tc_primary));
            this.editHintColor = typedArray.getColor(R.styleable.editInputItem_edit_hint_color, this.getResources().getColor(R.color.tc_second));
            this.editTextSize = typedArray.getDimensionPixelSize(R.styleable.editInputItem_edit_text_size, this.getResources().getDimensionPixelSize(R.dimen.txt_big));
            this.isDel = typedArray.getBoolean(R.styleable.editInputItem_isDel, false);
            this.isShowEye = typedArray.getBoolean(R.styleable.editInputItem_is_show_eye, true);
            this.btnText = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.editInputItem_btn_text);
            this.rootViewBg = typedArray.getColor(R.styleable.editInputItem_root_bg, this.getResources().getColor(R.color.bg_page));
            // The same value is later applied to both the left and right padding of this view.
            this.padding = typedArray.getDimensionPixelSize(R.styleable.editInputItem_padding_right_left, this.getResources().getDimensionPixelOffset(R.dimen.space_30dp));
            this.isTimerBtn = typedArray.getBoolean(R.styleable.editInputItem_is_timer_btn, false);
            this.maxLength = typedArray.getInt(R.styleable.editInputItem_android_maxLength, 1024);
            // These three are read with getInt, so the attribute must hold a colour value; each
            // default is the colour itself, resolved from resources.
            this.lineColorRes = typedArray.getInt(R.styleable.editInputItem_lineColor, ContextCompat.getColor(context, R.color.tc_feature));
            this.lineColorHighlightRes = typedArray.getInt(R.styleable.editInputItem_lineColorHighlight, ContextCompat.getColor(context, R.color.tc_theme));
            this.titleColorHighlightRes = typedArray.getInt(R.styleable.editInputItem_titleColorHighlight, ContextCompat.getColor(context, R.color.colorAccent));
            // recycle must come after the last read, because the TypedArray is not usable
            // afterwards.
            typedArray.recycle();
        }

        // With attachToRoot true, inflate returns this view itself, so root is this and the
        // padding below is set on it.
        this.root = LayoutInflater.from(context).inflate(R.layout.my_input_item_layout, this, true);
        this.rootView = this.root.findViewById(R.id.root_view);
        this.titleTv = this.root.findViewById(R.id.input_title);
        this.btn = this.root.findViewById(R.id.tv_input_btn);
        this.msgTv = this.root.findViewById(R.id.input_msg);
        this.eyeFlagView = this.root.findViewById(R.id.input_eye_flag);
        this.delFlagView = this.root.findViewById(R.id.input_delete);
        this.appCompatEditText = this.root.findViewById(R.id.my_input_edit_text);
        this.msgDividerView = this.root.findViewById(R.id.msg_divider_view_1);
        this.btn.setText(this.btnText);
        this.titleTv.setText(this.title);
        this.titleTv.setTextColor(this.titleColor);
        this.rootView.setBackgroundColor(this.rootViewBg);
        this.line = this.root.findViewById(R.id.my_input_line);
        this.line.setBackgroundColor(this.lineColorRes);
        this.root.setPadding(this.padding, 0, this.padding, 0);
        // Must run after the EditText is found, since it reads and extends that field's filters.
        appendLengthFilter();
        this.appCompatEditText.setHint(this.hint);
        this.appCompatEditText.setTextColor(this.editColor);
        this.appCompatEditText.setHintTextColor(this.editHintColor);
        // The size is applied in pixels because editTextSize came from getDimensionPixelSize.
        this.appCompatEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.editTextSize);
        // Clearing the field runs the text watcher on an empty Editable, which its length check
        // skips.
        this.delFlagView.setOnClickListener(v -> EditInputItem.this.appCompatEditText.setText(""));
        // Switches between masked and clear based on isOpen, then flips isOpen so the next tap
        // goes the other way.
        this.eyeFlagView.setOnClickListener(v -> {
            if (EditInputItem.this.isOpen) {
                EditInputItem.this.eyeFlagView.setImageResource(R.drawable.vector_eye_close);
                EditInputItem.this.hidePW();
                EditInputItem.this.isOpen = false;
            } else {
                EditInputItem.this.eyeFlagView.setImageResource(R.drawable.vector_eye);
                EditInputItem.this.showPW();
                EditInputItem.this.isOpen = true;
            }

        });
        // Type 1 is plain text and type 3 is email (33). Type 2 is a password, which starts masked
        // unless isOpen is set and is always masked when the eye is hidden. Any other value,
        // including 4, keeps the layout's own input type. INVISIBLE (4) keeps the eye's space;
        // GONE (8) removes the delete icon.
        if (TYPE_NUMBER == this.inputType) {
            this.appCompatEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            this.eyeFlagView.setVisibility(INVISIBLE);
            this.delFlagView.setVisibility(this.isDel ? VISIBLE : GONE);
        } else if (TYPE_PASSWORD == this.inputType) {
            this.delFlagView.setVisibility(GONE);
            if (this.isShowEye) {
                this.eyeFlagView.setVisibility(VISIBLE);
                if (!this.isOpen) {
                    this.eyeFlagView.setImageResource(R.drawable.vector_eye_close);
                    this.hidePW();
                } else {
                    this.eyeFlagView.setImageResource(R.drawable.vector_eye);
                    this.showPW();
                }
            } else {
                this.hidePW();
            }
        } else if (TYPE_EMAIL == this.inputType) {
            this.appCompatEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            this.eyeFlagView.setVisibility(INVISIBLE);
            this.delFlagView.setVisibility(this.isDel ? VISIBLE : GONE);
        }

        // Colours are read from the fields at each focus change, so setLineColor and
        // setLineColorHighlightRes take effect at the next change, not at once.
        this.appCompatEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditInputItem.this.titleTv.setTextColor(EditInputItem.this.titleColorHighlightRes);
                EditInputItem.this.line.setBackgroundColor(EditInputItem.this.lineColorHighlightRes);
            } else {
                EditInputItem.this.titleTv.setTextColor(EditInputItem.this.titleColor);
                EditInputItem.this.line.setBackgroundColor(EditInputItem.this.lineColorRes);
            }

        });
        this.appCompatEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                int i;
                // Stripping runs for types 4, 2 and 3 but not for 1. Deleting from s inside
                // afterTextChanged calls this watcher again with the shorter text, which is then
                // rescanned.
                if ((EditInputItem.this.inputType == TYPE_ENGLISH || EditInputItem.this.inputType == TYPE_PASSWORD || EditInputItem.this.inputType == TYPE_EMAIL) && s.length() > 0) {
                    for (i = 0; i < s.length(); ++i) {
                        char c = s.charAt(i);
                        // strip CJK unified ideographs (U+4E00..U+9FFF)
                        if (c >= 19968 && c <= 40959) {
                            s.delete(i, i + 1);
                        }
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * defStyleRes is dropped, and only the three-argument path runs.
     */
    @TargetApi(21)
    public EditInputItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Copies the existing filters into an array one slot longer and puts the LengthFilter last, so
     * filters from the layout are kept; with none, the result holds only the new filter.
     */
    private void appendLengthFilter() {
        InputFilter[] filters = this.appCompatEditText.getFilters();
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(this.maxLength);
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = filter;
        this.appCompatEditText.setFilters(newFilters);
    }

    /**
     * Drops all pending ticks so none reach a detached view; msgCount and the button keep their
     * last state until acountStart or stopTimer runs.
     */
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Focus is requested first so the keyboard opens for this field.
     */
    public void popSoftInput(Activity activity) {
        this.appCompatEditText.requestFocus();
        KeyboardUtils.showSoftInput(activity);
    }

    public void setDelFlagView(ImageView delFlagView) {
        this.delFlagView = delFlagView;
    }

    /**
     * Unlike setInputEnable, this leaves the field enabled and only stops it from taking focus.
     */
    public void setEditable(boolean editable) {
        this.appCompatEditText.setFocusable(editable);
        this.appCompatEditText.setFocusableInTouchMode(editable);
    }

    public void setHint(CharSequence hint) {
        this.appCompatEditText.setHint(hint);
    }

    public void setInputEnable(boolean isEnable) {
        this.appCompatEditText.setEnabled(isEnable);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse; the underline
     * is not repainted here.
     */
    public void setLineColor(String lineColor) {
        this.lineColorRes = Color.parseColor(lineColor);
    }

    public void setLineColorHighlightRes(String lineColorHighlightRes) {
        this.lineColorHighlightRes = Color.parseColor(lineColorHighlightRes);
    }

    public void setMsg(CharSequence msg) {
        this.msgTv.setText(msg);
    }

    /**
     * Takes a colour resource id and resolves it against the view's context.
     */
    public void setMsgColor(@ColorRes int color) {
        this.msgTv.setTextColor(ContextCompat.getColor(this.getContext(), color));
    }

    public void setOnBtnClickListener(OnClickListener listener) {
        this.btn.setOnClickListener(listener);
    }

    /**
     * Places the cursor after the new text.
     */
    public void setText(String text) {
        this.appCompatEditText.setText(text);
        this.appCompatEditText.setSelection(this.appCompatEditText.getText().length());
    }

    public void setTitle(CharSequence title) {
        this.titleTv.setText(title);
    }

    public void showMsgDividerView(boolean isShow) {
        this.msgDividerView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Uses the visible-password variation and restores the typeface and end cursor as hidePW does.
     */
    public void showPW() {
        this.appCompatEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        this.appCompatEditText.setTypeface(Typeface.DEFAULT);
        this.appCompatEditText.setSelection(this.appCompatEditText.getText().length());
    }

    /**
     * Clears any queued tick before posting the reset, so the countdown does not continue after
     * message 2 has restored the button.
     */
    public void stopTimer() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.sendEmptyMessage(2);
        }

    }

    public interface OnBtnClickListener {
        void btnClickListener(View view);
    }
}
