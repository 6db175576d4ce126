/*
 * An EditText that installs one internal focus listener at construction and passes each focus
 * change to three places: the linked view's selected state, the single listener set through
 * setOnFocusChangeListener, and every listener added to a list. The override of
 * setOnFocusChangeListener only stores the listener, so callers can never replace the internal
 * dispatcher. On each focus change the linked view is updated first, then the single listener
 * runs, then the list runs in the order listeners were added.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取最后EditText得到焦点的一类
 */
public class LastInputEditText extends AppCompatEditText {

    /**
     * Slot filled by setOnFocusChangeListener; it runs before any listener in mListenerList.
     */
    View.OnFocusChangeListener mOnFocusChangeListener;
    /**
     * Listeners are only ever appended, never removed, and a listener added twice is called twice
     * per change.
     */
    List<View.OnFocusChangeListener> mListenerList = new ArrayList<View.OnFocusChangeListener>();
    private View linkView;

    public void OnFocusChangeListener(View.OnFocusChangeListener l) {
        mListenerList.add(l);
    }

    private void init() {
        // Must go through super, because this class's own setOnFocusChangeListener only records
        // the listener and would not register anything with the view.
        super.setOnFocusChangeListener((v, hasFocus) -> {
            if (linkView != null) {
                // Skips the case where this view was linked to itself, so only another view's
                // selected state mirrors this view's focus.
                if (linkView != v) {
                    linkView.setSelected(hasFocus);
                }
            }

            if (mOnFocusChangeListener != null) {
                mOnFocusChangeListener.onFocusChange(v, hasFocus);
            }
            for (int i = 0; i < mListenerList.size(); i++) {
                mListenerList.get(i).onFocusChange(v, hasFocus);
            }
        });
    }

    public View getLinkView() {
        return linkView;
    }

    @Override
    public void onSelectionChanged(final int selStart, final int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    public void setLinkView(View linkView) {
        this.linkView = linkView;
    }

    /**
     * Replaces only the single slot; passing null clears that slot but leaves the list and the
     * linked-view update working.
     */
    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener l) {
        this.mOnFocusChangeListener = l;
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        super.setText(text, type);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LastInputEditText(Context context) {
        super(context);
        init();
    }
}
