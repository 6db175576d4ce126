/*
 * Runs a zxing camera scan for QR login and returns the outcome to its caller. onCreate hosts a
 * ScanLoginFragment with a custom layout and the analyzeCallback below. A decoded text that parses
 * to a bean with a qr_id is checked with qrCodeQuery behind a non-cancelable dialog. The
 * response's "data" JSON is returned as result_type 1. Every other outcome returns result_type 2
 * with an empty string. Both outcomes use RESULT_OK, so callers must read the extras.
 */
package com.velbetix.account.ui.bixhome.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.ui.bixhome.bean.QRContentBean;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.StatusBarUtils;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描二维码登录页面
 * 功能描述：
 * 1.开启相机扫描
 * 2.调用授权登录接口，获取用户登录扫描二维码的登录详细信息
 */
public class ScanLoginActivity extends CaptureActivity {
    /**
     * Shared by both starters; RescanQRCodeActivity checks this code in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN_LOGIN = 9;


    /**
     * The Fragment variant delivers the result to the fragment's onActivityResult instead of the
     * activity's.
     */
    public static void startForResult(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ScanLoginActivity.class), REQUEST_CODE_SCAN_LOGIN);
    }

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ScanLoginActivity.class), REQUEST_CODE_SCAN_LOGIN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.StatusBarLightMode(this);
        setContentView(R.layout.bac_activity_scan_login);
        ScanLoginFragment scanLoginFragment = new ScanLoginFragment();

        //设置扫描界面使用的布局
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", R.layout.bac_fragment_scan_login);
        scanLoginFragment.setArguments(bundle);
        // The callback is set before the commit, so the fragment already has it when scanning
        // starts.
        scanLoginFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, scanLoginFragment).commit();
    }


    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        @SuppressLint("CheckResult")
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            QRContentBean qrContentBean = null;
            // A malformed string and a null bean both end in onAnalyzeFailed, which closes the
            // scanner rather than scanning again.
            try {
                qrContentBean = GsonUtils.getGson().fromJson(result, QRContentBean.class);
            } catch (Exception e) {
                onAnalyzeFailed();
                return;
            }
            if (null == qrContentBean) {
                onAnalyzeFailed();
                return;
            }
            // Only a non-empty qr_id marks a login code; any other decoded content fails at once.
            if (!TextUtils.isEmpty(qrContentBean.qr_id)) {
                //登录二维码，走授权流程
                ProgressDialog progressDialog = new ProgressDialog(ScanLoginActivity.this);
                progressDialog.setCancel(false);
                Map<String, Object> params = new HashMap<>();
                params.put("qr_id", qrContentBean.qr_id);
                // The dialog is shown after subscribing and is dismissed by doFinally on success
                // or error; doOnError reports failure through onAnalyzeFailed.
                RxHttpV3.userPost("qrCodeQuery", params, JsonObject.class, null)
                        .doFinally(progressDialog::dismiss)
                        .doOnError(e -> onAnalyzeFailed())
                        .subscribe(s -> {
                            // Success needs isSucc, a non-null result and a "data" member; missing
                            // any of them reports failure.
                            if (s.isSucc() && null != s.getResult()) {
                                JsonObject queryResult = s.getResult();
                                JsonElement data = queryResult.get("data");
                                if (null == data) {
                                    onAnalyzeFailed();
                                } else {
                                    Intent resultIntent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("result_type", 1);
                                    // The data element is serialized back to a JSON string so that
                                    // the caller can parse it as a QRContentBean.
                                    bundle.putString("result_string", data.toString());
                                    resultIntent.putExtras(bundle);
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                }
                            } else {
                                onAnalyzeFailed();
                            }
                        }, e -> {
                            // Already reported by doOnError.
                        });
                progressDialog.show();
                return;
            } else {//不是合法的授权登录二维码
                onAnalyzeFailed();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // Returns result_type 2 with an empty string, still as RESULT_OK, and closes the
            // scanner, so every failure ends the scan session.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

}
