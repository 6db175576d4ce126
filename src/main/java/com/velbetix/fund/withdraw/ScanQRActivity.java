/*
 * Turns a QR scan into an activity result. The screen comes from the zxing capture library and
 * hosts a ScanQRFragment, whose decode callback ends the activity. onCreate passes the fragment
 * its layout id through arguments and hands it analyzeCallback, and both callback branches go
 * through finishWithResult.
 */
package com.velbetix.fund.withdraw;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;

import com.velbetix.fund.R;
import com.velbetix.lib.common.utils.StatusBarUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫描地址二维码
 * Returns the scanned text as "result_string" with "result_type" 1; a failed scan returns
 * result_type 2 and an empty string.
 */
public class ScanQRActivity extends CaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.StatusBarLightMode(this);
        setContentView(R.layout.bmf_activity_scan_login);
        ScanQRFragment scanQRFragment = new ScanQRFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", R.layout.bmf_fragment_scan_login);
        scanQRFragment.setArguments(bundle);
        scanQRFragment.setAnalyzeCallback(analyzeCallback);
        // The fragment goes into fl_zxing_container of bmf_activity_scan_login, so that layout
        // must be set first. The callback is set before commit so that decodes reach this activity
        // from the start.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, scanQRFragment).commit();
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            finishWithResult(1, result);
        }

        @Override
        public void onAnalyzeFailed() {
            finishWithResult(2, "");
        }
    };

    private void finishWithResult(int type, String result) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", type);
        bundle.putString("result_string", result);
        resultIntent.putExtras(bundle);
        // RESULT_OK goes out for a failed decode too, so a caller can tell the two outcomes apart
        // only by result_type.
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
