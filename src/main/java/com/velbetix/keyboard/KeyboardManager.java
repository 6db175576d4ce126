/*
 * Replaces the system soft keyboard for registered EditTexts with one keyboard panel added at the
 * bottom of the window's content view. bindToEditor records which BaseKeyboard serves each
 * EditText and stops the system input from opening on focus. showSoftKeyboard builds the panel on
 * first use (a top-view slot over a BaseKeyboardView), attaches it, swaps in that EditText's top
 * view and keyboard, and gives the keyboard its target. Key presses come back through onKey, which
 * edits the target's text at its selection. A global focus listener hides the panel once focus
 * lands outside the bound EditTexts, and release undoes the attachment and the bindings.
 */
package com.velbetix.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a {@link BaseKeyboard} at the bottom of the window in place of the system soft keyboard
 * for the EditTexts bound to it, with an optional view above the keys per EditText, and types the
 * pressed keys into the EditText it is shown for.
 */
public class KeyboardManager implements KeyboardView.OnKeyboardActionListener {

    private final Context mContext;
    /**
     * Weak keys let an EditText that nothing else references drop out of the bindings without a
     * call to release.
     */
    private final Map<EditText, BaseKeyboard> mKeyboards = new WeakHashMap<>();
    private final Map<EditText, View> mTopViews = new WeakHashMap<>();
    private LinearLayout mKeyboardContainer;
    private FrameLayout mTopViewContainer;
    private BaseKeyboardView mKeyboardView;
    /**
     * The keyboard now typing. onKey reads its EditText, and showSoftKeyboard clears the previous
     * keyboard's target when it switches keyboards.
     */
    private BaseKeyboard mShowingKeyboard;
    /**
     * Kept so the listener can be moved when the panel is attached to another content view, and
     * removed in release.
     */
    private ViewTreeObserver mFocusObserver;
    /**
     * newFocus is null when focus leaves the window; instanceof then fails and the panel hides.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener mFocusChangeListener = (oldFocus, newFocus) -> {
        // Focus that leaves the bound EditTexts closes the keyboard.
        if (!(newFocus instanceof EditText) || !mKeyboards.containsKey(newFocus)) {
            hideKeyboard();
        }
    };

    public KeyboardManager(Context context) {
        mContext = context;
    }

    public void bindToEditor(EditText editText, BaseKeyboard keyboard) {
        mKeyboards.put(editText, keyboard);
        // Focus alone never shows the custom keyboard; showSoftKeyboard must be called for that.
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * The view shown above the keys while the keyboard types into this EditText.
     */
    public void addTopView(EditText editText, View topView) {
        mTopViews.put(editText, topView);
    }

    /**
     * hideKeyboard leaves the panel attached but GONE, so visibility is checked along with the
     * parent.
     */
    public boolean isShowKeyboard() {
        return mKeyboardContainer != null && mKeyboardContainer.getParent() != null
                && mKeyboardContainer.getVisibility() == View.VISIBLE;
    }

    public void showSoftKeyboard(EditText editText) {
        // An EditText that was not bound is ignored, so bindToEditor must come first.
        BaseKeyboard keyboard = mKeyboards.get(editText);
        if (keyboard == null) {
            return;
        }
        // The content view is looked up from the EditText's own root, so the panel joins the
        // window that the EditText is in.
        ViewGroup content = editText.getRootView().findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes a system keyboard that may already be open for this window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        attachTo(content);

        // The previous EditText's top view is removed first; an EditText without a top view leaves
        // the slot empty.
        mTopViewContainer.removeAllViews();
        View topView = mTopViews.get(editText);
        if (topView != null) {
            // A view can have only one parent, so the top view is detached from its current parent
            // before it is added.
            if (topView.getParent() != null) {
                ((ViewGroup) topView.getParent()).removeView(topView);
            }
            mTopViewContainer.addView(topView);
        }
        if (mShowingKeyboard != null && mShowingKeyboard != keyboard) {
            mShowingKeyboard.setEditText(null);
        }
        keyboard.setEditText(editText);
        mShowingKeyboard = keyboard;
        // The same keyboard is not set again when focus moves between EditTexts that share it.
        if (mKeyboardView.getKeyboard() != keyboard) {
            mKeyboardView.setKeyboard(keyboard);
        }
        mKeyboardContainer.setVisibility(View.VISIBLE);
        // An EditText that implements KeyboardShowListener is told once the panel is visible.
        if (editText instanceof KeyboardShowListener) {
            ((KeyboardShowListener) editText).keyboardShow(editText);
        }
    }

    public void hideKeyboard() {
        if (mKeyboardContainer != null) {
            // The panel stays attached with its current target until release.
            mKeyboardContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the keyboard off the window and forgets every bound EditText.
     */
    public void release() {
        hideKeyboard();
        // Calls on an observer that is no longer alive throw, hence the isAlive check.
        if (mFocusObserver != null && mFocusObserver.isAlive()) {
            mFocusObserver.removeOnGlobalFocusChangeListener(mFocusChangeListener);
        }
        mFocusObserver = null;
        if (mKeyboardContainer != null && mKeyboardContainer.getParent() != null) {
            ((ViewGroup) mKeyboardContainer.getParent()).removeView(mKeyboardContainer);
        }
        // After this, showSoftKeyboard does nothing until EditTexts are bound again; the built
        // panel is kept for reuse.
        mKeyboards.clear();
        mTopViews.clear();
        mShowingKeyboard = null;
    }

    private void attachTo(ViewGroup content) {
        // Built once and reused across content views. The clickable container takes touches on its
        // empty areas so they do not reach the views beneath.
        if (mKeyboardContainer == null) {
            mKeyboardContainer = new LinearLayout(mContext);
            mKeyboardContainer.setOrientation(LinearLayout.VERTICAL);
            mKeyboardContainer.setClickable(true);
            mTopViewContainer = new FrameLayout(mContext);
            mKeyboardView = new BaseKeyboardView(mContext, null);
            mKeyboardView.setPreviewEnabled(false);
            mKeyboardView.setOnKeyboardActionListener(this);
            mKeyboardContainer.addView(mTopViewContainer, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mKeyboardContainer.addView(mKeyboardView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Moving to a new content view also moves the focus listener to that view tree, so hiding
        // follows the window the panel is in.
        if (mKeyboardContainer.getParent() != content) {
            if (mKeyboardContainer.getParent() != null) {
                ((ViewGroup) mKeyboardContainer.getParent()).removeView(mKeyboardContainer);
            }
            // Bottom gravity pins the panel to the lower edge over the content.
            content.addView(mKeyboardContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            if (mFocusObserver != null && mFocusObserver.isAlive()) {
                mFocusObserver.removeOnGlobalFocusChangeListener(mFocusChangeListener);
            }
            mFocusObserver = content.getViewTreeObserver();
            mFocusObserver.addOnGlobalFocusChangeListener(mFocusChangeListener);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Presses with no target are dropped, for example after release or when no keyboard has
        // been shown.
        EditText editText = mShowingKeyboard == null ? null : mShowingKeyboard.getEditText();
        if (editText == null) {
            return;
        }
        // Done only hides the panel; focus stays where it is.
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            hideKeyboard();
            return;
        }
        Editable text = editText.getText();
        // Selection ends may come in either order and are -1 without a selection, so they are
        // sorted and clamped to 0. For example, start 5 and end 2 give the range 2 to 5.
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        // Delete removes the selection. With a bare cursor at 4 it removes the character at index
        // 3; at 0 it does nothing.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            // Any other code is inserted as one character in place of the selection. For example,
            // code 46 over the range 2 to 5 leaves '.' at index 2.
            text.replace(start, end, String.valueOf((char) primaryCode));
        }
    }

    /**
     * The remaining listener callbacks are empty; keys act only through onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
