package androidx.appcompat.app;

import android.app.Activity;

/**
 * The appcompat delegate of the app's activities, which ViewPumpAppCompatDelegate wraps. It sits
 * in this package because AppCompatDelegateImpl is package-private.
 */
public class MyCompatDelegateImpl extends AppCompatDelegateImpl {

    public MyCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }
}
