/*
 * Code entry that draws maxCount rounded boxes in place of the usual EditText text, highlights the
 * box at the caret while focused, and paints each entered character centred in its box. Each text
 * change updates the position and length, fires the complete or incomplete callback, and redraws.
 * The caret is held at the end so input always appends. When the window becomes visible, a new
 * six-digit string from CopyUtils.paste is filled in.
 */
package com.velbetix.lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.CopyUtils;
import com.velbetix.lib.common.utils.ui.ScreenUtils;

/**
 * des:验证码输入
 *
 */

public class VerificationCodeInputView extends AppCompatEditText {

    private Paint borderPaint; //正常状态下的画笔
    private Paint numberPaint; //实心的画笔
    private Paint focusedPaint; //焦点状态下的画笔
    private int radius = 10;

    private String inputContent;
    private int textLength = 0;
    /**
     * Sets both the box count and the input length limit and can be overridden by the maxCount
     * attribute. Box widths in drawBorder divide by it as well.
     */
    private int maxCount = 6;
    private int height;
    private int width;

    private int numColor = 0XFF0000FF;
    private int borderColor = 0xFF888888;
    private int focusedColor = 0xFF0000FF;
    private int squareSpaceWith;
    private int squareWith;
    private int textSize;

    private RectF rectF = new RectF();
    private RectF focusedRecF = new RectF();
    private int rectAngle = 0;
    /**
     * Index of the box to highlight, set from the caret end in onTextChanged.
     */
    private int position = 0; //获焦位置
    /**
     * Half the view height, set in onSizeChanged and used as the base of the text baseline.
     */
    private float startY;
    private final int paddingNum;

    /**
     * 密码输入完成监听事件
     */
    private PasswordListener mListener;
    private final Context mContext;
    private String oldClipText;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paddingNum = 2;
        mContext = context;
        getAtt(attrs);
        initPaint();
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // Runs after getAtt so the limit matches the maxCount attribute rather than the default 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        // Redraws on a focus change because drawItemFocused draws the highlight only while
        // focused.
        setOnFocusChangeListener((v, hasFocus) -> postInvalidate());

    }

    /**
     * 获取View的属性
     */
    private void getAtt(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        // Each attribute falls back to the field's current value, so the defaults above apply when
        // it is absent; textSize falls back to 0.
        maxCount = typedArray.getInt(R.styleable.PayPsdInputView_maxCount, maxCount);
        borderColor = typedArray.getColor(R.styleable.PayPsdInputView_borderColor, borderColor);
        numColor = typedArray.getColor(R.styleable.PayPsdInputView_numColor, numColor);
        radius = typedArray.getDimensionPixelOffset(R.styleable.PayPsdInputView_radius, radius);
        rectAngle = typedArray.getDimensionPixelOffset(R.styleable.PayPsdInputView_rectAngle, rectAngle);
        focusedColor = typedArray.getColor(R.styleable.PayPsdInputView_focusedColor, focusedColor);
        squareSpaceWith = typedArray.getDimensionPixelOffset(R.styleable.PayPsdInputView_squareSpaceWidth, squareSpaceWith);
        textSize = typedArray.getDimensionPixelOffset(R.styleable.PayPsdInputView_textSize, textSize);
        typedArray.recycle();
    }

    /**
     * 初始化画笔(实心和空心)
     */
    private void initPaint() {
        numberPaint = getPaint(ScreenUtils.dp2px(getContext(), 5), Paint.Style.FILL, numColor);
        focusedPaint = getPaint(ScreenUtils.dp2px(getContext(), 1), Paint.Style.STROKE, focusedColor);
        // The paints copy their colors from the fields here, so a later color change needs new
        // paints, as setBorderColor does.
        borderPaint = getPaint(ScreenUtils.dp2px(getContext(), 1), Paint.Style.STROKE, borderColor);
    }


    private Paint getPaint(int strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h; //Controls height
        width = w; //Control width
        startY = h / 2f;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selStart == selEnd) {
            // A collapsed caret is pushed to the end so typing and deleting act on the last box; a
            // ranged selection is left alone.
            setSelection(getText().length());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text is never painted. drawBorder must
        // run first because it computes squareWith, which the other two steps read.
        drawBorder(canvas);
        drawItemFocused(canvas, position);
        drawPsdCircle(canvas);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        inputContent = text.toString().trim();
        // Caret end after the edit: typing the third character gives start 2 and lengthAfter 1, so
        // position 3 highlights the fourth box.
        position = start + lengthAfter;
        textLength = text.toString().length();
        // Length comes from the untrimmed text; a callback fires on every change, and it is the
        // complete one only when the length equals maxCount.
        if (textLength == maxCount) {
            if (mListener != null) {
                mListener.onPasswordComplete();
            }
        } else {
            if (mListener != null) {
                mListener.onPasswordUnComplete();
            }
        }
        invalidate();
    }


    /**
     * 绘制边框，按maxCount个格子计算边框的宽度以及间隙
     */
    private void drawBorder(Canvas canvas) {
        //控件宽度-总的宽度空间
        squareWith = (width - squareSpaceWith * (maxCount - 1)) / maxCount;
        //密码框个数
        for (int i = 0; i < maxCount; i++) {
            // squareWith is the view width minus maxCount-1 gaps, split evenly, so maxCount must
            // be positive. Example: width 600, gap 12 and six boxes give (600-60)/6 = 90, so box 1
            // spans 102 to 192.
            rectF = new RectF();
            // The outer edges are inset 2 px, as are the top and bottom, so the stroke is not
            // clipped; the last box in the example ends at 598.
            if (i == 0) {
                rectF.set(2, 2, squareWith * (i + 1), height - 2);
            } else if (i == maxCount - 1) {
                rectF.set((squareWith + squareSpaceWith) * i, 2, (squareWith) * (i + 1) + squareSpaceWith * i - 2, height - 2);
            } else {
                rectF.set((squareWith + squareSpaceWith) * i, 2, (squareWith) * (i + 1) + squareSpaceWith * i, height - 2);
            }
            canvas.drawRoundRect(rectF, rectAngle, rectAngle, borderPaint);
        }

    }

    /**
     * 编辑框获取焦点时，绘制边框
     *
     * @param canvas   画布
     * @param position 焦点位置（输入长度）
     */
    private void drawItemFocused(Canvas canvas, int position) {
        // No highlight is drawn once all boxes are filled, since position then equals maxCount;
        // the geometry matches drawBorder's box at that index.
        if (position <= maxCount - 1 && isFocused()) {
            if (position == 0) {
                focusedRecF.set(2, 2, squareWith * (position + 1), height - 2);
            } else if (position == maxCount - 1) {
                focusedRecF.set((squareWith + squareSpaceWith) * position, 2, (squareWith) * (position + 1) + squareSpaceWith * position - 2, height - 2);
            } else {
                focusedRecF.set((squareWith + squareSpaceWith) * position, 2, (squareWith) * (position + 1) + squareSpaceWith * position, height - 2);
            }
            canvas.drawRoundRect(focusedRecF, rectAngle, rectAngle, focusedPaint);

        }
    }

    /**
     * 绘制输入的数字
     */
    private void drawPsdCircle(Canvas canvas) {

        // The value named startX is the text baseline y: half the height plus half the width of
        // "0", a rough vertical centring.
        float startX = startY;
        float textLen = textSize;
        numberPaint.setTextSize(textLen);
        Typeface mFont = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        numberPaint.setTypeface(mFont);

        float number_w_h_x = numberPaint.measureText("0") / 2;
        float number_w_h_y = numberPaint.measureText("0") / 2;

        startX = startX + number_w_h_y;

        char[] charPsd = inputContent.toCharArray();
        for (int i = 0; i < charPsd.length; i++) {

            // x centres a "0"-wide glyph in box i: left edge plus half the box minus half the
            // glyph, for example 102 + 45 - 10 = 137 for box 1 with a 20 px glyph.
            float startH = i * squareSpaceWith + squareWith * i + (squareWith / 2f) - number_w_h_x;

            String p = String.valueOf(charPsd[i]);
            canvas.drawText(p, startH, startX, numberPaint);
        }

    }


    /**
     * 清空内容，提供给外部使用
     */
    public void cleanPsd() {
        // Goes through onTextChanged, which resets position to 0 and sends onPasswordUnComplete
        // when a listener is set.
        setText("");
    }

    /**
     * 设置密码边框颜色， 提供给外部使用
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint = getPaint(ScreenUtils.dp2px(getContext(), 1), Paint.Style.STROKE, borderColor);
        invalidate();
    }


    /**
     * 密码输入完成回调
     */
    public interface PasswordListener {
        /**
         * 密码输入完成
         */
        void onPasswordComplete();

        void onPasswordUnComplete();
    }

    public void setOnPasswordListener(PasswordListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Snapshot of the paste result at attach time, used later to ignore an unchanged value.
        oldClipText = CopyUtils.paste(mContext);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            String clipText = CopyUtils.paste(mContext);
            // Skips a value equal to the snapshot or an empty one; only exactly six digits are
            // filled in, whatever maxCount is.
            if (TextUtils.equals(oldClipText, clipText)) return;
            if (TextUtils.isEmpty(clipText)) return;
            if (TextUtils.isDigitsOnly(clipText) && clipText.length() == 6) {
                setText(clipText);
            }
        }
    }
}
