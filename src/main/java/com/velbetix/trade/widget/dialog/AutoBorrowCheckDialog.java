/*
 * Bottom dialog with two switches: one for automatic borrowing, stored locally and reported
 * through the callback, and one for automatic repayment, read from and written to the server.
 * onCreate binds the views and asks the server for the repayment state. show reads the stored
 * borrow flag, updates the status text and attaches both switch listeners, and the dismiss
 * listener removes them again, so each show attaches them anew. Code-driven changes to the
 * repayment switch go through setBackChecked, whose mSettingBack guard stops the listener from
 * sending them back to the server.
 */
package com.velbetix.trade.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.model.CommonStringResultBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttp;
import com.velbetix.lib.shared.SharedUserUtils;
import com.velbetix.lib.widget.BottomDialogBase;
import com.velbetix.trade.R;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AutoBorrowCheckDialog  extends BottomDialogBase {
    private Switch mSwitchBorrow;

    private Switch mSwitchBack;

    private TextView tvIsOpen;

    private BaseCallback<Boolean>  mCallback;

    /**
     * True only while setBackChecked is changing mSwitchBack, so the change listener can tell
     * code-driven changes from user taps.
     */
    private boolean mSettingBack;

    /**
     * The listener fires synchronously inside setChecked, so raising the flag just around that
     * call is enough to mark the change as code-driven.
     */
    private void setBackChecked(boolean checked) {
        mSettingBack = true;
        mSwitchBack.setChecked(checked);
        mSettingBack = false;
    }


    public AutoBorrowCheckDialog(Context context , BaseCallback<Boolean> callback) {
        super(context);

        mCallback = callback;
    }

    @SuppressLint("CheckResult")
    private void getAutoRefund() {
        Map<String,Object> args = new HashMap<>();
        RxHttp.v1Credit("borrowOrder/getAutoRefund",args)
                .map(object -> {
                    Gson gson = GsonUtils.getGson();
                    return gson.fromJson(object.toString(),CommonStringResultBean.class);
                } )
                .filter(info -> {
                    return ErrorUtils.filterError(info);
                })
                .subscribe(new Consumer<CommonStringResultBean>() {
                    @Override
                    public void accept(CommonStringResultBean info) throws Exception {
                        setBackChecked(TextUtils.equals("1",info.result.get(0).result));
                    }
                }, throwable -> { });
    }


    private TextView tv_tip_off;


    /**
     * Switches the tip text and the colored status label between the opened and not-opened states.
     */
    private void updateView(Boolean isOpen) {
        if (isOpen) {
            tv_tip_off.setText(getContext().getString(R.string.btr_lever_availability_formula));
            tvIsOpen.setTextColor(ContextCompat.getColor(getContext(), R.color.success));
            tvIsOpen.setText(String.format("( %s )", getContext().getString(R.string.account_trade_opened)));
        } else {
            tv_tip_off.setText(R.string.btr_lever_availability_off);
           tvIsOpen.setTextColor(ContextCompat.getColor(getContext(),R.color.tc_secondary));
           tvIsOpen.setText(String.format("( %s )", getContext().getString(R.string.account_trade_not_open)));
        }
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.btr_dialog_aoto_borrow);
        mSwitchBorrow = findViewById(R.id.switch_auto_borrow);
        mSwitchBack = findViewById(R.id.switch_auto_back);
        tv_tip_off = findViewById(R.id.tv_tip_off);
        tvIsOpen = findViewById(R.id.tv_isopen);
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.rl_account_switch).setOnClickListener((view -> {
            dismiss();
        }));

        // Removing the listeners lets the next show set the borrow switch from the stored value
        // without firing its listener.
        setOnDismissListener(dialog -> {
            mSwitchBorrow.setOnCheckedChangeListener(null);
            mSwitchBack.setOnCheckedChangeListener(null);
        });

        // The request starts before show attaches the repayment listener. A later response still
        // goes through setBackChecked, so it never triggers setAutoRefund.
        getAutoRefund();

    }



    @SuppressLint("CheckResult")
    private void setAutoRefund(boolean auto_refund) {
        Map<String,Object> args = new HashMap<>();
        // The new state is sent as 1 for on and 0 for off.
        args.put("auto_refund",auto_refund?1:0);
        RxHttp.v1Credit("borrowOrder/setAutoRefund",args)
                .map(object -> {
                    Gson gson = GsonUtils.getGson();
                    return gson.fromJson(object.toString(),CommonStringResultBean.class);
                } )
                .filter(info -> {
                    // On a rejected response the switch goes back to its previous state through
                    // the guard, so the revert is not sent to the server.
                    boolean ok = ErrorUtils.filterError(info);
                    if (!ok) {
                        setBackChecked(!auto_refund);
                    }
                    return ok;
                })
                .subscribe(new Consumer<CommonStringResultBean>() {
                    // The response is not used further; after a filtered-out error the switch
                    // is set back to its previous state.
                    @Override
                    public void accept(CommonStringResultBean info) throws Exception {

                    }
                }, throwable -> setBackChecked(!auto_refund));
    }


    @Override
    public void show() {

        // Set before the listener below is attached, so restoring the stored value neither writes
        // it back nor calls the callback.
        Boolean isChecked = SharedUserUtils.isMarginAutoBorrow(getContext());
        mSwitchBorrow.setChecked(isChecked);
        updateView(isChecked);
        mSwitchBorrow.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            // Persists the choice, refreshes the status text and reports the new value to the
            // callback.
            SharedUserUtils.setMarginAutoBorrow(getContext(),
                    isChecked1);
            updateView(isChecked1);
            if (mCallback != null) {
                mCallback.callback(isChecked1);
            }
        });

        //手动切换自动还款开关
        mSwitchBack.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            // User taps send the new state to the server; guarded changes made by setBackChecked
            // are skipped.
            if (!mSettingBack) {
                setAutoRefund(isChecked1);
            }
        });

        super.show();
    }
}
