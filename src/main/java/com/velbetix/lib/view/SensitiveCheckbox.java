/*
 * A checkbox that toggles whether sensitive account data is shown, with its starting state read
 * from AccountProxy. A user tap sends an eye-open or eye-close request and reverts the box until
 * that request succeeds, then reloads the user info. After a reload the account is saved; if a
 * listener is set, it is told and a SensitiveMsg carrying the new state is posted on EventBus.
 */
package com.velbetix.lib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.ActivityUtils;
import com.velbetix.lib.account.AccountProxy;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.eventbus.SensitiveMsg;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换敏感信息显示（眼睛）状态的Checkbox
 */
@SuppressLint("CheckResult")
public class SensitiveCheckbox extends AppCompatCheckBox implements CompoundButton.OnCheckedChangeListener {

    private Activity activity;
    private SensitiveCheckbox.OnUserInfoChangedListener onUserInfoChangedListener;

    public SensitiveCheckbox(Context context) {
        this(context, null);
    }


    /**
     * Hides the soft keyboard for the view's window; any exception is printed and swallowed.
     */
    public static void closeSoftKeyBoard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes made while the button is pressed go on, so the setChecked calls made below
        // normally return here without starting another request.
        if (!buttonView.isPressed()) {//判断是否是人为点击
            return;//不是的话，直接返回
        }
        closeSoftKeyBoard(this);
        // After a 500 ms delay the request starts and the box is immediately set back to its old
        // value. The success callback later applies isChecked, so a failed request leaves the old
        // state showing.
        postDelayed(() -> {
            if (isChecked) {
                // Eye-open is given the top activity while eye-close gets this view's context;
                // eye-open failures are also passed to ErrorUtils.
                Router.getAccountService().setEyeOpen(ActivityUtils.getTopActivity()).subscribe(result -> {
                    refreshUserInfo(true);
                    setChecked(isChecked);
                }, throwable -> {
                    throwable.printStackTrace();
                    ErrorUtils.onFailure(throwable);
                });
            } else {
                // setEyeClose already reports a failure; the box keeps its previous state.
                Router.getAccountService().setEyeClose(getContext()).subscribe(o -> {
                    refreshUserInfo(false);
                    setChecked(isChecked);
                }, Throwable::printStackTrace);
            }
            // 等请求成功后再切换到新状态
            setChecked(!isChecked);

        }, 500);
    }


    /**
     * Fetches user info with an empty parameter map; status is only carried into the posted
     * SensitiveMsg.
     */
    public void refreshUserInfo(final boolean status) {
        RxHttpV3.userPost("getUserInfo", new HashMap<>(),
                        UserInformationBean.ResultBean.class, null)
                .subscribe(result -> {
                    if (result.isSucc()) {
                        AccountManager.getInstance().saveOrUpdateAccount(result.getResult());
                        // The EventBus post sits inside the listener check, so without a listener
                        // no SensitiveMsg is sent.
                        if (onUserInfoChangedListener != null) {
                            onUserInfoChangedListener.onUserInfoChanged(result.getResult());
                            EventBus.getDefault().post(new SensitiveMsg(status));
                        }

                    }
                }, ErrorUtils::onFailure);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnUserInfoChangedListener(OnUserInfoChangedListener onUserInfoChangedListener) {
        this.onUserInfoChangedListener = onUserInfoChangedListener;
    }


    /**
     * The initial checked state is set before the listener is registered, so it does not reach
     * onCheckedChanged.
     */
    public SensitiveCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        AccountProxy accountProxy = new AccountProxy();
        setChecked(accountProxy.isEyeOpen());
        setOnCheckedChangeListener(this);
    }

    public interface OnUserInfoChangedListener {
        void onUserInfoChanged(UserInformationBean.ResultBean result);
    }
}
