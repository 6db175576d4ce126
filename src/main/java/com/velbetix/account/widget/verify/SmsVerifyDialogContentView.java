/*
 * Lays out the body of an SMS code dialog: a title naming the bound phone, a prompt split into
 * four pieces, a send button with a resend countdown, a checkbox that changes how the phone is
 * shown, and a voice code widget. The host calls setParams with the login parameters first, then
 * startTimer after each send. setParams sets up the voice widget and the title, and each timer
 * tick reads those params to decide when to reveal the voice widget. Clicks on the send button go
 * to the OnSendClickListener, and nothing is sent here. stopTimer resets the button and stops both
 * this countdown and the voice widget's.
 */
package com.velbetix.account.widget.verify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.lib.account.AccountProxy;
import com.velbetix.lib.common.utils.ui.StarTextUtils;
import com.velbetix.lib.model.LoginParams;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.view.SensitiveCheckbox;
import com.velbetix.lib.widget.account.PhoneVoiceVerifyWidget;

/**
 * 短信验证的对话框内容布局
 */
public class SmsVerifyDialogContentView extends FrameLayout {
    TextView title, button, flexText1;
    TextView flexText2, flexText3, flexText4;
    SensitiveCheckbox sensitiveCheckbox;
    PhoneVoiceVerifyWidget voiceCodeWidget;
    /**
     * Created by the first startTimer and reused by later calls; each start counts down again from
     * future.
     */
    private CountDownTimer smsCodeTimer;
    /**
     * Countdown length of 60 000 ms, also the base for the elapsed time checked in
     * shouldVisibleVoiceCodeLayout.
     */
    private long future = 1000 * 60;
    private long interval = 1000;
    private OnSendClickListener onSendClickListener;
    /**
     * Suffix appended to the whole seconds shown on the button.
     */
    private String mUnit = "s";
    /**
     * Null until setParams runs; while it is null, ticks never reveal the voice widget.
     */
    private LoginParams params;


    public SmsVerifyDialogContentView(Context context) {
        this(context, null);
    }

    public SmsVerifyDialogContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsVerifyDialogContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("CheckResult")
    private void initView() {
        inflate(getContext(), R.layout.bac_view_sms_verify_dialog_content, this);
        title = findViewById(R.id.title);
        button = findViewById(R.id.tv_send_code);
        flexText1 = findViewById(R.id.flexText1);
        flexText2 = findViewById(R.id.flexText2);
        flexText3 = findViewById(R.id.flexText3);
        flexText4 = findViewById(R.id.flexText4);
        voiceCodeWidget = findViewById(R.id.voiceCodeWidget);
        sensitiveCheckbox = findViewById(R.id.sensitiveCheckbox);

        String prompt = getContext().getString(R.string.bac_6_digit_code_received);
        // Splits the prompt into four pieces of a rounded quarter length, with the last piece
        // taking the rest: a 10-character prompt gives 10/4 + 0.5 = 3, so the pieces are 0-3, 3-6,
        // 6-9 and 9-10; the prompt needs at least three characters for the third cut to stay in
        // range.
        int pieceLength = (int) (prompt.length() / 4f + 0.5f);
        flexText1.setText(prompt.substring(0, pieceLength));
        flexText2.setText(prompt.substring(pieceLength, pieceLength * 2));
        flexText3.setText(prompt.substring(pieceLength * 2, pieceLength * 3));
        flexText4.setText(prompt.substring(pieceLength * 3));

        button.setOnClickListener(v -> {
            if (onSendClickListener != null) {
                onSendClickListener.sendClick();
            }
        });

        // When the checkbox reports changed user info, the title is rebuilt from AccountProxy's
        // phone display rather than from params.phone.
        sensitiveCheckbox.setOnUserInfoChangedListener(userInfoBean -> {
            String phoneDisplay = new AccountProxy().getPhoneDisplay();
            title.setText(getContext().getString(R.string.bac_enter_bind_phone, phoneDisplay));
        });
    }

    /**
     * 在列表倒计时后展示语音验证码，目前仅大陆国家/地区发送type允许的情况下才需要。
     */
    private void shouldVisibleVoiceCodeLayout(long millisUntilFinished) {
        // Runs on every tick and only ever shows the widget; with future at 60 000, it appears at
        // the first tick below 50 000 ms left, about 11 s after the start, and only when
        // params.isCn() holds and the type is not 4.
        if (params == null) {
            return;
        }
        if (params.type == 4) {
            return;
        }
        // 倒计时超过10秒
        if (params.isCn() && future - millisUntilFinished > 10000) {
            voiceCodeWidget.setVisibility(VISIBLE);
        }
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public interface OnSendClickListener {
        void sendClick();
    }

    /**
     * params must be non-null, since its phone field is read directly.
     */
    public void setParams(LoginParams params) {
        this.params = params;
        String phone = params.phone;
        boolean eyeOpen = new AccountProxy().isEyeOpen();
        // Masks the phone through StarTextUtils unless AccountProxy reports the eye as open.
        String displayPhone = !eyeOpen ? StarTextUtils.getStarPhone(phone) : phone;
        voiceCodeWidget.initView(params);
        title.setText(getContext().getString(R.string.bac_enter_bind_phone, displayPhone));
        // Types 7, 1 and 2 hide the checkbox; other types show it, and if it is already checked
        // the title shows the raw phone instead of the masked one.
        if (params.type == 7 || params.type == 1 || params.type == 2) {
            sensitiveCheckbox.setVisibility(GONE);
        } else {
            sensitiveCheckbox.setVisibility(VISIBLE);
            if (sensitiveCheckbox.isChecked()) {
                title.setText(getContext().getString(R.string.bac_enter_bind_phone, phone));
            }
        }
    }

    public void startTimer() {
        if (smsCodeTimer == null) {
            // Ticks every 1 000 ms over future; the button shows whole seconds left, so 59 400 ms
            // becomes 59 followed by mUnit.
            smsCodeTimer = new CountDownTimer(future, interval) {
                @Override
                public void onFinish() {
                    button.setText(R.string.bac_send_auth_code);
                    button.setEnabled(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    button.setText(getContext().getString(R.string.bcm_resend_auth_code, millisUntilFinished / 1000 + mUnit));
                    shouldVisibleVoiceCodeLayout(millisUntilFinished);
                }
            };
        }
        smsCodeTimer.start();
        // The button stays disabled until onFinish or stopTimer enables it again, so another send
        // cannot be clicked during the countdown.
        button.setEnabled(false);
    }

    public void stopTimer() {
        button.setEnabled(true);
        if (smsCodeTimer != null) {
            // onFinish is called directly so the button gets its send label back at once; cancel
            // then stops further ticks.
            smsCodeTimer.onFinish();
            smsCodeTimer.cancel();
        }
        // Also stops the voice widget's own timer, whether or not the widget was shown.
        voiceCodeWidget.stopTimer();
    }
}
