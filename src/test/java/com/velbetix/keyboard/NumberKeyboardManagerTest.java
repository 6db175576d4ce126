/*
 * Checks the number keyboard against a plain EditText in a bare activity: the manager is set up
 * for the activity, bound to the field and shown, then keys are pressed through the keyboard
 * view's own touch handling. The typed text and the shown state are asserted, and the manager is
 * released at the end.
 */
package com.velbetix.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberKeyboardManagerTest {

    @Test
    public void numberKeysTypeIntoTheBoundEditText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        NumberKeyboardManager manager = NumberKeyboardManager.init(activity);
        NumberKeyboardManager.getInstance().bindToEditor(editText);
        NumberKeyboardManager.getInstance().showSoftKeyboard(editText);
        editText.requestFocus();
        // Runs the work posted to the main looper by the calls above, so the keyboard is up before
        // its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isShowKeyboard());

        BaseKeyboardView view = find(activity.findViewById(android.R.id.content));
        // Types 1, 2, ., 5 to give 12.5, deletes the 5 and adds 7: 12.7.
        for (int code : new int[]{'1', '2', '.', '5', Keyboard.KEYCODE_DELETE, '7'}) {
            tap(view, code);
        }
        assertEquals("12.7", editText.getText().toString());

        // The done key hides the keyboard.
        tap(view, Keyboard.KEYCODE_DONE);
        assertFalse(manager.isShowKeyboard());
        manager.release();
    }

    /**
     * Presses the first key whose primary code matches, by touching its centre; key coordinates
     * sit inside the view's padding, hence the padding offsets.
     */
    private static void tap(BaseKeyboardView view, int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                long time = SystemClock.uptimeMillis();
                view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                // A release 50 ms after the press, at the same point, so the view handles it as a
                // tap on that key.
                view.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
                // Lets the view's posted handling and the text change run before the next tap.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /**
     * Depth-first search returning the first keyboard view found, or null when there is none.
     */
    private static BaseKeyboardView find(View view) {
        if (view instanceof BaseKeyboardView) {
            return (BaseKeyboardView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BaseKeyboardView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
