// Stand-in for the lib_zxing library (not served by any registry): the base of the scan screens; the
// subclasses set their layout and put a CaptureFragment into it.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public class CaptureActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
