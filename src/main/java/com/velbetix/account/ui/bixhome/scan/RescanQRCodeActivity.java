/*
 * Recovers from a rejected QR login by letting the user scan again. The button opens
 * ScanLoginActivity for a result, and onActivityResult passes the returned result_string to
 * handleQrContent. A bean that parses with a non-null isKTX opens ConfirmLoginActivity and closes
 * this screen; anything else shows the illegal QR code toast and keeps this screen open for
 * another try.
 */
package com.velbetix.account.ui.bixhome.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velbetix.account.R;
import com.velbetix.account.ui.bixhome.bean.QRContentBean;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.widget.EnableAlphaButton;

/**
 * 登录二维码重新扫描
 * 提示用户rescan，扫描结果不是合法的登录二维码时提示用户
 */
public class RescanQRCodeActivity extends RxBaseActivity {
    private EnableAlphaButton rescanQrButton;


    public static void start(Context context) {
        context.startActivity(new Intent(context, RescanQRCodeActivity.class));
    }


    @Override
    public void bindView() {
        super.bindView();
        rescanQrButton = findViewById(R.id.rescanQrButton);
    }



    @Override
    public int getLayoutId() {
        return R.layout.bac_activity_rescan_qrcode;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
        getMTvNavTitle().setText(R.string.bac_authorize_to_login);
    }



    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        rescanQrButton.setOnClickListener(v -> {
            // Started from this activity, so the result comes back to onActivityResult here with
            // REQUEST_CODE_SCAN_LOGIN.
            ScanLoginActivity.startForResult(this);
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; in the shown code ScanLoginActivity returns RESULT_OK on both
        // success and failure, so success is judged only by parsing result_string.
        if (null != data && requestCode == ScanLoginActivity.REQUEST_CODE_SCAN_LOGIN) {
            Bundle bundle = data.getExtras();
            handleQrContent(bundle.getString("result_string"));
        }
    }

    private void handleQrContent(String result) {
        try {
            QRContentBean qrContentBean = GsonUtils.getGson().fromJson(result, QRContentBean.class);
            // A null isKTX is treated the same as an unparseable result.
            if (null == qrContentBean || null == qrContentBean.isKTX) {
                ToastUtils.showShort(R.string.bac_illegal_qr_code);
            } else {
                ConfirmLoginActivity.start(RescanQRCodeActivity.this, qrContentBean);
                finish();
            }
        } catch (Exception e) {
            // Parse exceptions show the same toast as an invalid bean, so malformed JSON does not
            // crash the screen.
            e.printStackTrace();
            ToastUtils.showShort(R.string.bac_illegal_qr_code);
        }
    }

}
