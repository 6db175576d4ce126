/*
 * A compound view that requests a voice call carrying a verification code, then locks the request
 * link for two minutes. initView must be called after construction to attach the click handlers.
 * When a feature switch is on, a tap first runs the account service's initGeetest on the top
 * activity, and then requestVoiceCode chooses a login, register or bind request from the params'
 * type. A success starts a countdown that re-enables the link when it ends. Both outcomes are
 * reported through FuncTrackUtil using the start time and API name held in fields, and detaching
 * the view cancels the timer.
 */
package com.velbetix.lib.widget.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.velbetix.lib.R;
import com.velbetix.lib.account.AccountPresenter;
import com.velbetix.lib.apm.api.FuncTrackUtil;
import com.velbetix.lib.common.utils.FunctionSwitchManager;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.model.LoginParams;

import java.util.Collections;
import java.util.Map;

@SuppressLint("CheckResult")
public class PhoneVoiceVerifyWidget extends FrameLayout {

    /**
     * Set when each request is sent and read by both callbacks, so the reported duration is
     * measured from the send.
     */
    private long reqStartTime;
    /**
     * The API name reported with each outcome, assigned per request type just before the call.
     */
    private String mApiName;

    public PhoneVoiceVerifyWidget(@NonNull Context context) {
        this(context, null);
    }

    public PhoneVoiceVerifyWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_phone_voice_verify, this);
        voiceCodeTextView = findViewById(R.id.voiceCodeTextView);
        solutionTextView = findViewById(R.id.solutionTextView);
    }

    private TextView voiceCodeTextView;
    private TextView solutionTextView;

    /**
     * Defaults to type 1, which requestVoiceCode routes to the login voice request.
     */
    public void initView() {
        LoginParams loginParams = new LoginParams();
        loginParams.type = 1;
        initView(loginParams);
    }

    /**
     * Only the latest timer is held, and it is the one stopTimer cancels.
     */
    private CountDownTimer voiceCodeTimer;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    public void stopTimer() {
        if (voiceCodeTimer != null) {
            voiceCodeTimer.cancel();
        }
    }

    /**
     * No tap does anything until this runs, because the constructor attaches no listeners.
     */
    public void initView(LoginParams loginParams) {
        voiceCodeTextView.setOnClickListener(v -> {
            if (FunctionSwitchManager.Companion.getInstance().isGeeTestFunctionOpen()) {

                // The check is shown on whichever activity is on top, not on this view's own
                // context.
                Activity activity = ActivityUtils.getTopActivity();
                Router.getAccountService().initGeetest(activity, geeTestResult -> {
                    requestVoiceCode(loginParams, geeTestResult);
                });
            } else {
                // With the switch off, the request carries an empty result map.
                requestVoiceCode(loginParams, Collections.emptyMap());
            }
        });

        solutionTextView.setOnClickListener(v -> {
            Router.getAccountService().startSolutionActivity(getContext());
        });
    }

    private void requestVoiceCode(LoginParams loginParams, Map<String, String> geeTestResult) {
        reqStartTime = System.currentTimeMillis();
        // Types 1 and 5 share the login request, 2 registers, and 3 binds the given country and
        // phone; any other type sends nothing.
        switch (loginParams.type) {
            case 1:
            case 5:
                mApiName = "askForPhoneConfirmVoice";
                AccountPresenter.loginPhoneVoiceAsk(geeTestResult)
                        .subscribe(element -> {
                            onVoiceCallSuccess();
                        }, e -> {
                            // A failure is reported with status 0 and the error message, and the
                            // link stays enabled so the user can retry.
                            FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, e.getMessage(), reqStartTime, mApiName);
                        });
                break;
            case 2:
                mApiName = "user/addUserByPhoneVoiceAsk1";
                AccountPresenter.registerPhoneVoiceAsk(loginParams, geeTestResult)
                        .subscribe(bean -> {
                            onVoiceCallSuccess();
                        }, e -> {
                            FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, e.getMessage(), reqStartTime, mApiName);
                        });
                break;
            case 3:
                mApiName = "askForPhoneConfirmVoice";
                AccountPresenter.bindPhoneVoiceAsk(loginParams.country, loginParams.phone, geeTestResult)
                        .subscribe(r -> {
                            onVoiceCallSuccess();
                        }, e -> {
                            FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, e.getMessage(), reqStartTime, mApiName);
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 语音验证码倒计时
     */
    private void onVoiceCallSuccess() {
        //倒计时中禁止点击获取验证码按钮
        voiceCodeTextView.setEnabled(false);
        voiceCodeTextView.setAlpha(0.4F);
        //倒计时120秒
        voiceCodeTimer = new CountDownTimer(60 * 2 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                voiceCodeTextView.setText(getContext().getString(R.string.bcm_resend_auth_code,
                        millisUntilFinished / 1000 + "s"));
            }

            @Override
            public void onFinish() {
                voiceCodeTextView.setText(R.string.bcm_voice_sms_code);
                voiceCodeTextView.setEnabled(true);
                voiceCodeTextView.setAlpha(1);
            }
        }.start();
        // Success is reported with status 1 as soon as the countdown starts.
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, mApiName);
    }
}
