/*
 * Custom-draws keys for a KeyboardView whose keyboard is a BaseKeyboard with a key style. The
 * platform view draws first, and then onRefreshKey paints every key again on top of it. Each key's
 * background, label, text size and text color come from the key style, with the view's own
 * r-prefixed fields used when the style returns null. Label and icon placement uses the parent's
 * private mPadding rectangle, read by reflection. The canvas is moved to each key's origin and
 * moved back after that key is drawn.
 */
package com.velbetix.keyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.Log;

import java.util.List;

public class BaseKeyboardView extends KeyboardView {

    private static final String TAG = "BaseKeyboardView";

    /**
     * Fallback values that onRefreshKey uses for any key whose style lookup returns null.
     */
    private Drawable rKeyBackground;
    private int rShadowColor;
    private float rShadowRadius;
    private int rKeyTextColor;
    private int rKeyTextSize;
    private int rLabelTextSize;

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument form passes 0 for both default style values.
        init(context, attrs, 0,0);
    }

    public BaseKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr,0);
    }

    /**
     * The four-argument View constructor exists only from API 21, so this overload must not be
     * used on older platforms.
     */
    @TargetApi(21)
    public BaseKeyboardView(Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs,
                      int defStyleAttr, int defStyleRes) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Custom painting needs a BaseKeyboard with a non-null key style. Without one, only the
        // platform drawing runs.
        if(getKeyboard() == null || !( getKeyboard() instanceof BaseKeyboard)
                || ((BaseKeyboard)getKeyboard()).getKeyStyle() == null  ){
            Log.e(TAG, "");
            super.onDraw(canvas);
        }else{
            // The platform pass runs first so that onRefreshKey paints over its output.
            super.onDraw(canvas);
            onRefreshKey(canvas);
        }
    }

    // Upper-cases short labels while the keyboard is shifted
    private CharSequence adjustCase(CharSequence label) {
        // For example, "a" becomes "A" while shifted, but "abc" is returned as it is because only
        // labels shorter than three characters are changed.
        if (getKeyboard().isShifted() && label != null
                && label.length() < 3 && Character.isLowerCase(label.charAt(0))) {
            return label.toString().toUpperCase();
        }
        return label;
    }

    private void drawBackground(Drawable background, Canvas canvas, Keyboard.Key key) {
        int[] drawableState = key.getCurrentDrawableState();
        // A key whose first code is 0 keeps the background's existing state instead of taking the
        // key's pressed or checked state.
        if (key.codes[0] != 0) {
            background.setState(drawableState);
        }
        // Bounds are in keyboard coordinates, because the canvas is not translated here.
        background.setBounds(key.x, key.y, key.x + key.width, key.height + key.y);
        background.draw(canvas);
    }

    private void drawCo(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if(keyboard == null){
            return ;
        }
        List<Keyboard.Key> keys = keyboard.getKeys();
        if(keys == null || keys.size()<=0){
            return;
        }
        Keyboard currentKeyboard = getKeyboard();
        if(currentKeyboard == null){
            return ;
        }
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setAntiAlias(true);
        List<Keyboard.Key> currentKeys = currentKeyboard.getKeys();
        if(currentKeys == null || currentKeys.size()<=0){
            return;
        }
        Paint labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        labelPaint.setAntiAlias(true);
        for (int i = 0; i < currentKeys.size(); i++) {
            Keyboard.Key key =  currentKeys.get(i);
            // Only the key's first code is checked, and keys with any other code are not drawn by
            // this pass.
            switch (key.codes[0]) {
                case Keyboard.KEYCODE_DELETE: //删除
                    // The delete icon is stretched to fill the whole key rectangle.
                    Drawable deleteIcon = getContext().getResources().getDrawable(R.drawable.ic_abc_del);
                    deleteIcon.setBounds(key.x, key.y, key.x + key.width, key.height + key.y);
                    deleteIcon.draw(canvas);
                    break;
                case 73: //I
                case 79: //O
                    Drawable letterBackground = getContext().getResources().getDrawable(R.drawable.ic_abc_del);
                    letterBackground.setBounds(key.x, key.y, key.x + key.width, key.height + key.y);
                    letterBackground.draw(canvas);
                    if(key.label != null) {
                        labelPaint.setTextSize(Utils.dipToPx(getContext(), 18));
                        labelPaint.setColor(getContext().getResources().getColor(R.color.white));
                        Rect keyRect = new Rect(key.x, key.y, key.x + key.width, key.height + key.y);
                        Paint.FontMetricsInt fontMetricsInt = labelPaint.getFontMetricsInt();
                        // This centers the text vertically. For a key from top 0 to bottom 100
                        // with font top -20 and bottom 5, the baseline is (100 + 0 - 5 + 20) / 2 =
                        // 57.
                        int baseline = (keyRect.bottom + keyRect.top
                                - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(key.label.toString(),
                                keyRect.centerX(),
                                baseline,
                                labelPaint);
                    }
                    break;
                case Keyboard.KEYCODE_DONE: //完成
                    Drawable doneBackground = getContext().getResources().getDrawable(R.drawable.ic_abc_del);
                    doneBackground.setBounds(key.x, key.y, key.x + key.width, key.height + key.y);
                    doneBackground.draw(canvas);
                    if(key.label != null) {
                        labelPaint.setTextSize(Utils.dipToPx(getContext(), 18));
                        labelPaint.setColor(getContext().getResources().getColor(R.color.white));
                        Rect keyRect = new Rect(key.x, key.y, key.x + key.width, key.height + key.y);
                        Paint.FontMetricsInt fontMetricsInt = labelPaint.getFontMetricsInt();
                        int baseline = (keyRect.bottom + keyRect.top
                                - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(key.label.toString(),
                                keyRect.centerX(),
                                baseline,
                                labelPaint);
                    }
                    break;
            }
        }
    }

    private void drawaText(Canvas canvas, Keyboard.Key key) {
        CharSequence label = key.label;
        if(label == null){
            return  ;
        }
        label.toString();
    }

    /**
     * The field is looked up by name through ReflectionUtils. When the lookup gives null,
     * initValue is returned instead, and otherwise the result is cast to T without a check.
     */
    private  <T> T getFieldValue(String fieldName, T initValue) {
        Object obj = ReflectionUtils.getFieldValue(this, fieldName);
        if (obj != null) {
            initValue = (T) obj;
        }
        return initValue;
    }



    private void onRefreshKey(Canvas canvas) {
        // This reads the parent view's private padding rectangle, which centers labels and icons
        // inside each key below.
        Rect mPadding = (Rect) ReflectionUtils.getFieldValue(this, "mPadding");

        // The view padding is added to each key's translation, so keys are drawn relative to the
        // padded content area.
        int pl = getPaddingLeft();
        int pt = getPaddingTop();

        BaseKeyboard keyboard = (BaseKeyboard) getKeyboard();
        keyboard.getEditText();
        BaseKeyboard.KeyStyle keyStyle = keyboard.getKeyStyle();

        List<Keyboard.Key> keys = getKeyboard().getKeys();

        int keyCount = keys.size();

        // One Paint is reused for every key, so its size, color and shadow are set again on each
        // pass.
        Paint mPaint = new Paint();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        mPaint.setAntiAlias(true);

        for(int i=0; i<keyCount; i++) {
            Keyboard.Key key = keys.get(i);

            // The style's background wins, and rKeyBackground is used otherwise. Giving it the
            // key's current drawable state lets pressed and other states show.
            Drawable keyBackground = keyStyle.getKeyBackound(key);
            if (keyBackground == null) {
                keyBackground = rKeyBackground;
            }
            keyBackground.setState(key.getCurrentDrawableState());

            String label = null;
            // A label from the style wins over key.label. Whichever one is chosen then goes
            // through adjustCase for shift.
            CharSequence keyLabel = keyStyle.getKeyLabel(key);
            if (keyLabel == null) {
                keyLabel = key.label;
            }
            if (keyLabel != null) {
                label = adjustCase(keyLabel).toString();
            }

            // Draw key and label
            Rect bounds = keyBackground.getBounds();
            // The background is drawn at the origin of the translated canvas, so its bounds are
            // reset to the key size only when they differ.
            if (key.width != bounds.right ||
                    key.height != bounds.bottom) {
                keyBackground.setBounds(0, 0, key.width, key.height);
            }

            // Moves the origin to the key's top-left corner. The matching translate at the end of
            // the loop body undoes this.
            canvas.translate(pl + key.x, pt + key.y);
            keyBackground.draw(canvas);

            if (label != null) {
                Float keyTextSize = keyStyle.getKeyTextSize(key);
                if (keyTextSize != null) {
                    mPaint.setTextSize(keyTextSize);
                    mPaint.setTypeface(Typeface.DEFAULT);
                } else {
                    // Without a style size, a multi-character label on a key with a single code
                    // uses rLabelTextSize. For example, "abc" with one code gets the label size,
                    // while "a" gets rKeyTextSize.
                    if (label.length() > 1 && key.codes.length < 2) {
                        mPaint.setTextSize(rLabelTextSize);
                        mPaint.setTypeface(Typeface.DEFAULT);
                    } else {
                        mPaint.setTextSize(rKeyTextSize);
                        mPaint.setTypeface(Typeface.DEFAULT);
                    }
                }

                // Text color from the key style, otherwise the view default
                Integer keyTextColor = keyStyle.getKeyTextColor(key);
                if (keyTextColor != null) {
                    mPaint.setColor(keyTextColor);
                } else {
                    mPaint.setColor(rKeyTextColor);
                }
                // Draw the text
                mPaint.setShadowLayer(rShadowRadius, 0, 0, rShadowColor);

                // X is the middle of the padded width: width 100 with padding 10 and 10 gives 10 +
                // 80 / 2 = 50. Y is the padded middle plus (textSize - descent) / 2: height 80
                // with padding 5 and 5, size 20 and descent 4 gives 5 + 35 + 8 = 48.
                canvas.drawText(label, mPadding.left + (key.width - mPadding.left - mPadding.right) / 2,
                        mPadding.top + (key.height - mPadding.top - mPadding.bottom) / 2 +
                                (mPaint.getTextSize() - mPaint.descent()) / 2, mPaint);

                mPaint.setShadowLayer(0, 0, 0, 0);
            } else if (key.icon != null) {
                // Center the icon inside the padded key area
                final int drawableHeight = key.icon.getIntrinsicHeight();
                final int drawableWidth = key.icon.getIntrinsicWidth();
                // This centers the icon in the padded area. Width 100, padding 10 and 10, and an
                // icon width of 40 give 10 + (100 - 20 - 40) / 2 = 30.
                final int drawableX = mPadding.left + (key.width - mPadding.left -
                        mPadding.right - drawableWidth) / 2;
                final int drawableY = mPadding.top + (key.height - mPadding.top - mPadding.bottom - drawableHeight) / 2;
                canvas.translate(drawableX, drawableY);
                key.icon.setBounds(0, 0, key.icon.getIntrinsicWidth(), key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
                // The icon offset is undone before the key translation is reversed.
                canvas.translate(-drawableX, -drawableY);
            }
            // This restores the canvas origin so that the next key's translation starts from the
            // view's origin again.
            canvas.translate(-key.x - pl, -key.y - pt);
        }

    }

}
