/*
 * Asks the signed-in user to approve a login that was requested through a scanned QR code. start
 * serializes the QRContentBean to JSON in the intent, and initData parses it back to show the
 * province and IP. The grant button tracks the click, then posts qrCodeAuthLogin with the QR
 * fields behind a progress dialog. Success shows a toast and closes the screen. State 2126 sends
 * the user to RescanQRCodeActivity, and any other failure is tracked and handed to
 * ErrorUtils.filterError.
 */
package com.velbetix.account.ui.bixhome.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.velbetix.account.R;
import com.velbetix.account.ui.bixhome.bean.QRContentBean;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.MMKVManager;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.widget.EnableAlphaButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权登录
 *
 */
public class ConfirmLoginActivity extends RxBaseActivity {
    private static final String QR_CONTENT = "qrContent";

    private SuperTextView loginInfoTextView;
    private EnableAlphaButton grantLoginButton;
    private QRContentBean qrContentBean;
    private TextView cancelLoginButton;
    /**
     * Set on each grant tap and passed to every result tracking call for that request.
     */
    private long authReqStartTime;


    public static void start(Context context, QRContentBean qrContentBean) {
        Intent intent = new Intent(context, ConfirmLoginActivity.class);
        intent.putExtra(QR_CONTENT, GsonUtils.getGson().toJson(qrContentBean));
        context.startActivity(intent);
    }

    @Override
    public void bindView() {
        super.bindView();
        loginInfoTextView = v(R.id.loginInfoTextView);
        grantLoginButton = v(R.id.authorizeLoginButton);
        cancelLoginButton = v(R.id.cancelLoginButton);
    }


    @Override
    public int getLayoutId() {
        return R.layout.bac_activity_confirm_login;
    }


    @Override
    public void initData() {
        String stringExtra = getIntent().getStringExtra(QR_CONTENT);
        // Missing or invalid JSON leaves qrContentBean null and the info text unfilled; the grant
        // button still works but then sends empty params.
        if (!GsonUtils.isValidJson(stringExtra)) return;
        qrContentBean = GsonUtils.getGson().fromJson(stringExtra, QRContentBean.class);
        if (qrContentBean == null) return;
        loginInfoTextView.setStringFormatText(qrContentBean.ip_province, qrContentBean.login_ip_address);
    }


    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
        getMTvNavTitle().setText(R.string.bac_authorize_to_login);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        grantLoginButton.setOnClickListener(view -> {

            ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.APP_AUTH_LOGIN_BTN_CLICK,
                    ShenCeUtils.TrackPage.APP_CONFIRM_LOGIN_PAGE, null, ShenCeUtils.LoginType.QR_CODE_LOGIN,
                    MMKVManager.Companion.getInstance().getAccount(), -1, 1, null, null);
            authReqStartTime = System.currentTimeMillis();
            Map<String, Object> params = new HashMap<>();
            // With no parsed bean the request goes out with an empty parameter map.
            if (null != qrContentBean) {
                params.put("key", qrContentBean.key);
                params.put("qr_id", qrContentBean.qr_id);
                params.put("platform", qrContentBean.platform);
                params.put("device_id", qrContentBean.device_id);
                params.put("device_name", qrContentBean.device_name);
            }

            // Only responses for which onGrantFailure returns true reach onGrantSuccess. doFinally
            // dismisses the dialog whether the request succeeds, fails or is filtered out. Network
            // errors are tracked with result 0 and then passed to ErrorUtils.onFailure.
            RxHttpV3.userPost("qrCodeAuthLogin", params, JsonElement.class, null)
                    .doOnSubscribe(disposable -> showpProgressDialog())
                    .filter(this::onGrantFailure)
                    .doFinally(this::dismisspProgressDialog)
                    .doOnError(e -> ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.APP_AUTH_LOGIN_RT, null, null,
                            ShenCeUtils.LoginType.QR_CODE_LOGIN, MMKVManager.Companion.getInstance().getAccount(), authReqStartTime, 0,
                            "接口拉取失败：" +
                                    "e=" + e.getMessage(), "qrCodeAuthLogin"))
                    .subscribe(r -> onGrantSuccess(r), ErrorUtils::onFailure);
        });
        cancelLoginButton.setOnClickListener(view -> {
            // Cancelling just closes the screen; no request is sent.
            finish();
        });
    }

    /**
     * Tracks the request as successful (result 1), using the same start time as the failure paths,
     * before closing.
     */
    private void onGrantSuccess(BaseModelBeanV3<JsonElement> result) {
        ToastUtils.showShort(R.string.bac_granted_login_success);
        ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.APP_AUTH_LOGIN_RT, null, null,
                ShenCeUtils.LoginType.QR_CODE_LOGIN, MMKVManager.Companion.getInstance().getAccount(), authReqStartTime, 1, null, "qrCodeAuthLogin");
        finish();
    }

    private boolean onGrantFailure(BaseModelBeanV3<JsonElement> baseModelBeanV3) {
        // Despite the name, true means the response passes downstream to onGrantSuccess; a
        // successful response always returns true without tracking.
        if (baseModelBeanV3.isSucc()) {
            return true;
        }

        // The state is turned into a String so it can be compared with "2126" below.
        String code = "" + baseModelBeanV3.getState();

        ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.APP_AUTH_LOGIN_RT, null, null,
                ShenCeUtils.LoginType.QR_CODE_LOGIN, MMKVManager.Companion.getInstance().getAccount(), authReqStartTime, 0,
                "code=" + code + "msg=" + baseModelBeanV3.getMsg(), "qrCodeAuthLogin");

        // state 2126: let the user scan the QR code again
        if (TextUtils.equals(code, "2126")) {
            RescanQRCodeActivity.start(this);
            finish();
            return false;
        }

        // For any other state, ErrorUtils.filterError decides whether the response still continues
        // to onGrantSuccess.
        return ErrorUtils.filterError(baseModelBeanV3);
    }


}
